/*
 * Supplies image pages for a pager of AdvertModel items. getView builds a page or reuses the view
 * it is handed. Each page is an ImageView filled through the shared ImageLoader. Tapping a page
 * opens Activity_WebView with the advert's link when one is set. With infinite looping on, the
 * page count becomes Integer.MAX_VALUE and each page position wraps onto the list.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalberia.onemoreagain.activity.Activity_WebView;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_AutoScrollPic extends Adapter_RecyclingPager {
    private ArrayList<AdvertModel> advertList;
    private Context context;
    /**
     * The flag starts false in the constructor, and only setInfiniteLoop changes it.
     */
    private boolean isInfiniteLoop;

    public Adapter_AutoScrollPic(Context context,
                                 ArrayList<AdvertModel> advertList) {
        super();
        this.context = context;
        this.advertList = advertList;
        this.isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : advertList.size();
    }

    /**
     * Maps a pager position onto an index of the image list.
     */
    private int getPosition(int position) {
        // With 3 adverts and looping on, position 7 maps to 7 % 3 = 1. With looping off, the
        // position is used as is. The size check keeps an empty list from causing a modulo by
        // zero.
        return isInfiniteLoop && advertList.size() > 0 ? position
                % advertList.size() : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes from the holder at tap time, not from the captured position,
                    // so it follows the page's current position.
                    AdvertModel model = advertList.get(getPosition(holder.position));
                    // Adverts with a null or empty link ignore taps.
                    if (model.getLinkUrl() != null && model.getLinkUrl().length() > 0) {
                        Intent intent = new Intent(context, Activity_WebView.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", model.getLinkUrl());
                        bundle.putString("title", "广告");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            view = holder.imageView;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A recycled page keeps its listener, which reads the position it shows now.
        holder.position = position;
        // With an empty list nothing is indexed, and the loader is still called so the view gets
        // the configured display options.
        if (advertList.size() > 0)
            ImageLoader.getInstance().displayImage(advertList.get(getPosition(position)).getCoverUrl(), holder.imageView, MyApplication.getInstance().getOptionsPic());
        else
            ImageLoader.getInstance().displayImage("", holder.imageView, MyApplication.getInstance().getOptionsPic());


        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
        int position;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained. getCount and getPosition read the flag on every
     * call, so a change takes effect the next time either runs.
     */
    public Adapter_AutoScrollPic setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
