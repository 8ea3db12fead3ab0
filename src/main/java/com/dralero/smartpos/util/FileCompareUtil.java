package com.dralero.smartpos.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class FileCompareUtil {

    /**
     * True when both files can be read and hold the same bytes.
     */
    public static boolean isSameFile(String path1, String path2) {
        try {
            // Both files are read wholly into memory; a missing or unreadable file gives false.
            return Arrays.equals(Files.readAllBytes(Paths.get(path1)), Files.readAllBytes(Paths.get(path2)));
        } catch (IOException e) {
            return false;
        }
    }
}
