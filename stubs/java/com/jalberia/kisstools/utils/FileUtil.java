// Stand-in for kisstools FileUtil: values kept in SharedPreferences (one preferences file per
// name; the value comes before the key), and a file existence check.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class FileUtil {
    private static SharedPreferences prefs(String file) {
        return KissTools.context().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void writeShared(String file, boolean value, String key) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static void writeShared(String file, String value, String key) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static void writeShared(String file, long value, String key) {
        prefs(file).edit().putLong(key, value).apply();
    }

    public static boolean readSharedBoolean(String file, String key) {
        return prefs(file).getBoolean(key, false);
    }

    public static String readSharedString(String file, String key) {
        return prefs(file).getString(key, "");
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
