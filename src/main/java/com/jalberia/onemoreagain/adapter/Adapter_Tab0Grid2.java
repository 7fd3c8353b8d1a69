/*
 * Feeds a grid with one cell per trader type, each showing an icon loaded from a URL and a name.
 * getView reuses recycled cells: a new cell is inflated once and given a ViewHolder whose views
 * are bound through ButterKnife. That holder is kept in the cell's tag for later reuse. The holder
 * reads the adapter's list by position on every fill, so the list passed to the constructor is
 * used by reference and read live.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_Tab0Grid2 extends BaseAdapter {
    private ArrayList<TraderTypeModel>     mModels;
    private LayoutInflater                 inflater;
    private Context                        context;

    public Adapter_Tab0Grid2(Context context, ArrayList<TraderTypeModel> mModels) {
        this.mModels = mModels;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public TraderTypeModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With one view type, any recycled cell came from the same layout and carries a ViewHolder
        // in its tag.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tab0_style2_item,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Filling runs for new and recycled cells alike, so every field is rewritten for the
        // current position.
        holder.fillView(position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.img_tools)
        ImageView imgTools;

        @BindView(R.id.lbl_title)
        TextView lblTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        public void fillView(int position) {
            TraderTypeModel traderTypeModel = mModels.get(position);
            // The icon view's tag remembers the URL last requested for it, so a recycled cell that
            // already shows this URL skips another load through the shared ImageLoader.
            if (!imgTools.getTag().equals(traderTypeModel.getIconUrl())) {
                ImageLoader.getInstance().displayImage(
                        traderTypeModel.getIconUrl(), imgTools,
                        MyApplication.getInstance().getOptionsPic());
                imgTools.setTag(traderTypeModel.getIconUrl());
            }
            lblTitle.setText(traderTypeModel.getName());

        }

    }

}
