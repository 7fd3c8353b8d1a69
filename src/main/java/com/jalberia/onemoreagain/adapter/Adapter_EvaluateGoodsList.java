/*
 * Lists the goods named in one evaluation, each row showing a good or bad icon and the goods name.
 * Items are shown in list order, with the position serving as the id and one row layout for all
 * rows. getView reuses a recycled row and its tagged holder when one is offered; otherwise it
 * inflates and binds a new one. It then fills the row from the item at that position.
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
import com.jalberia.onemoreagain.mvp.model.EvaluateGoodsModel;

import java.util.List;

public class Adapter_EvaluateGoodsList extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept by reference from the constructor. getCount and fillView both read it directly.
     */
    private List<EvaluateGoodsModel> mModels;

    public Adapter_EvaluateGoodsList(Context context, List<EvaluateGoodsModel> models) {
        mModels = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public EvaluateGoodsModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View mView = convertView;
        ViewHolder1 mViewHolder;

        if (mView == null) {
            // Inflated without a parent, so the root's layout attributes are not resolved against
            // the list at this point.
            mView = inflater.inflate(R.layout.item_evaluategoodslist, null);
            mViewHolder = new ViewHolder1(mView);
            mView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder1) mView.getTag();
        }

        mViewHolder.fillView(position);

        return mView;
    }

    public class ViewHolder1 {
        @BindView(R.id.img_goodbad)
        ImageView imgGoodbad;
        @BindView(R.id.lbl_goodsname)
        TextView lblGoodsname;


        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }


        public void fillView(int position) {
            EvaluateGoodsModel mModel = mModels.get(position);
            // A true isIsGood picks the good drawable and false picks the bad one. Both branches
            // set the image, so a recycled row never keeps the previous row's icon.
            if(mModel.isIsGood()){
                imgGoodbad.setImageResource(R.drawable.svg_good);
            }else {
                imgGoodbad.setImageResource(R.drawable.svg_bad);
            }

            lblGoodsname.setText(mModel.getComName());
        }
    }
}
