/*
 * Feeds a list of goods specs into a list view, one fixed-height row per spec showing its name.
 * Rows are recycled through a ViewHolder kept as the view's tag, and fillView styles each row by
 * the model's selection flag.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.SpecModel;

import java.util.ArrayList;

public class Adapter_GoodsSpec extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<SpecModel> mModels;
    private Context context;


    public Adapter_GoodsSpec(Context context, ArrayList<SpecModel> models) {
        mModels = models;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public SpecModel getItem(int i) {
        return mModels.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not stay with a spec when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with a null parent drops the layout root's own size attributes, which is why
        // getView sets explicit params below on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods_spec, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(position, convertView);
        // Every row gets full width and a 40dp height, reapplied on recycled rows too.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DeviceUtil.dp2px(40));
        convertView.setLayoutParams(layoutParams);

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.lbl_title)
        TextView lblTitle;
        @BindView(R.id.layout_back)
        LinearLayout layoutBack;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position, View view) {
            SpecModel model = mModels.get(position);
            lblTitle.setText(model.getSpecName());
            // Selected specs get the blue stroke background and blue text, others the white stroke
            // and the default text color. Both branches set both values, so a recycled row never
            // keeps the previous item's highlight.
            if (model.isSel()) {
                layoutBack.setBackgroundResource(R.drawable.bg_corner_stroke_blue);
                lblTitle.setTextColor(context.getResources().getColor(R.color.blueColor));

            } else {

                layoutBack.setBackgroundResource(R.drawable.bg_corner_stroke_white);
                lblTitle.setTextColor(context.getResources().getColor(R.color.textColor));
            }
        }
    }
}
