// Stand-in for the kisstools library (com.jalberia.kisstools): holds the application Context
// that its static helpers (NetworkHelper, DeviceUtil, FileUtil) use. Call init once at start.
package com.jalberia.kisstools.utils;

import android.content.Context;

public class KissTools {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    static Context context() {
        if (context == null) {
            throw new IllegalStateException("KissTools.init(Context) was not called");
        }
        return context;
    }
}
