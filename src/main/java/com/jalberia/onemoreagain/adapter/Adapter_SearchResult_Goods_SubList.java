/*
 * Supplies one row per GoodsModel, each showing a cover picture, name, good-rating percentage,
 * monthly sales and price. getView inflates item_goods_style1 only when no recycled view is
 * offered and keeps a ViewHolder1 in the view's tag. It then has that holder fill itself from
 * mModels at the given position.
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
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_SearchResult_Goods_SubList extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so later edits to the caller's list change what getCount and
     * each fill report.
     */
    private ArrayList<GoodsModel> mModels;

    public Adapter_SearchResult_Goods_SubList(Context context, ArrayList<GoodsModel> models) {
        this.mModels = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public GoodsModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder = null;
        // A recycled convertView was made by this method earlier, so its tag already holds a
        // ViewHolder1 and only fresh rows are inflated and bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods_style1,
                    null);
            viewHolder = new ViewHolder1(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder1) convertView.getTag();
        }
        viewHolder.fillView(position);

        return convertView;
    }

    public class ViewHolder1 {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_praise)
        TextView lblPraise;
        @BindView(R.id.lbl_salenum)
        TextView lblSalenum;
        @BindView(R.id.lbl_price)
        TextView lblPrice;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position) {
            GoodsModel model = mModels.get(position);
            // Reloads the picture only when the URL kept in the tag differs, so a recycled row
            // showing the same cover does not start the load again.
            if (!imgPic.getTag().equals(model.getCoverUrl())) {
                ImageLoader.getInstance().displayImage(model.getCoverUrl(), imgPic, MyApplication.getInstance().getOptionsPic());
                imgPic.setTag(model.getCoverUrl());
            }
            lblName.setText(model.getName());
            // A ratio of 0.95 becomes 95.0 before formatting, and the text is the label, the
            // formatted number and a percent sign.
            lblPraise.setText("好评率" + MyApplication.numberFormattter(model.getGoodRatio() * 100.0F) + "%");
            lblSalenum.setText("月销售" + model.getSalesVolume() + "份");
            lblPrice.setText("¥" + MyApplication.numberFormattter(model.getPrice()));
        }
    }
}
