/*
 * An ImageView built in code whose constructor sets its maximum width and height from the given
 * values.
 */
package com.jalberia.onemoreagain.control;

import android.content.Context;
import android.widget.ImageView;

/**
 * 指定最大宽高的ImageView，图片按这个大小解码
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context, int width, int height) {
        super(context);
        setMaxWidth(width);
        setMaxHeight(height);
    }
}
