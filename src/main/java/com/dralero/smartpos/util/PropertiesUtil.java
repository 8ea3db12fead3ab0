package com.dralero.smartpos.util;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties is not in the public SDK).
 */
public class PropertiesUtil {

    /**
     * Returns the property's value, or "" when it is unset or cannot be read.
     */
    public static String getSystemProperties(String key) {
        try {
            // Reflection is used because the class is hidden; any failure falls back to "".
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class, String.class);
            // The receiver is null because get is static; "" is the default for an unset key.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
