// Stand-in for kisstools MsgToastUtil: shows a message as a short toast.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.widget.Toast;

public class MsgToastUtil {
    public static void MsgBox(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
