package com.dralero.smartpos.aidl.qrscan;

import java.io.Serializable;

/**
 * Look of the scan screen, handed to the terminal's capture activity as the
 * QuickScannerZbar.ScanUiBeanFlag extra; this client sets nothing on it.
 */
public class ScanUiBeanZbar implements Serializable {
}
