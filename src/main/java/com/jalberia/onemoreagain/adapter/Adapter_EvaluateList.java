/*
 * Shows shop evaluations as list rows. Each row has the shop's picture and name, two scores, a
 * date, an optional comment, an optional merchant reply, a nested list of evaluated goods and a
 * strip of photo thumbnails. getView recycles rows through a tagged ViewHolder1, and fillView
 * rebinds every part from the model at that position. Each optional part is set visible or gone on
 * every bind, so a recycled row never shows content from the item it held before.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_EvaluateList extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Needed beyond inflation: the nested goods adapters and the photo ImageViews built in the
     * holder are created with it.
     */
    private Context context;
    private ArrayList<EvaluateModel> mModels;

    public Adapter_EvaluateList(Context context, ArrayList<EvaluateModel> models) {
        mModels = models;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public EvaluateModel getItem(int position) {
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

        // All rows share one layout, so any recycled view already carries a ViewHolder1 tag.
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_evaluatelist, null);
            mViewHolder = new ViewHolder1(mView);
            mView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder1) mView.getTag();
        }

        mViewHolder.fillView(position);

        return mView;
    }

    public class ViewHolder1 {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.lbl_title)
        TextView lblTitle;
        @BindView(R.id.ratingbar1)
        RatingBar ratingbar1;
        @BindView(R.id.ratingbar2)
        RatingBar ratingbar2;
        @BindView(R.id.lbl_starts1)
        TextView lblStarts1;
        @BindView(R.id.lbl_starts2)
        TextView lblStarts2;
        @BindView(R.id.list_goods)
        ListViewForScrollView listGoods;
        @BindView(R.id.lbl_time)
        TextView lblTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.lbl_comment)
        TextView lblComment;
        @BindView(R.id.lbl_traderreback)
        TextView lblTraderreback;
        @BindView(R.id.layout_photolist)
        LinearLayout layoutPhotolist;
        @BindView(R.id.layout_photo)
        HorizontalScrollView layoutPhoto;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }


        public void fillView(int position) {
            EvaluateModel mModel = mModels.get(position);
            // The picture's tag holds the URL last loaded into it. The load is skipped when the
            // row is rebound to the same URL, and the tag is updated after a new load starts.
            if(!imgPic.getTag().equals(mModel.getShopHeadImageUrl())){
                ImageLoader.getInstance().displayImage(
                        mModel.getShopHeadImageUrl(),
                        imgPic, MyApplication.getInstance().getOptionsPic());

                imgPic.setTag(mModel.getShopHeadImageUrl());
            }
            lblTitle.setText(mModel.getShopName());

            // The bars take the raw scores, while the labels show the same scores formatted with
            // the #0.0 pattern.
            ratingbar1.setRating(mModel.getShopTasteScore());
            ratingbar2.setRating(mModel.getShopPackScore());
            lblStarts1.setText(MyApplication.numberFormattter(mModel.getShopTasteScore(), "#0.0"));
            lblStarts2.setText(MyApplication.numberFormattter(mModel.getShopPackScore(), "#0.0"));
            lblTime.setText(mModel.getAppraiseDate());
            // The divider line and the reply label appear and hide together. The reply text is a
            // fixed prefix followed by the reply content.
            if (mModel.isHaveReply()) {
                viewLine.setVisibility(View.VISIBLE);
                lblTraderreback.setVisibility(View.VISIBLE);
                lblTraderreback.setText("商家回复：" + mModel.getReplyContent());
            } else {
                viewLine.setVisibility(View.GONE);
                lblTraderreback.setVisibility(View.GONE);
            }
            // A null comment and an empty comment are treated alike and hide the label.
            if (mModel.getContent() != null && mModel.getContent().length() > 0) {
                lblComment.setVisibility(View.VISIBLE);
                lblComment.setText(mModel.getContent());
            } else {
                lblComment.setVisibility(View.GONE);
            }

            if(mModel.getComList() != null && mModel.getComList().size() > 0){
                listGoods.setVisibility(View.VISIBLE);
                // A new goods adapter is built on each bind, wrapping the model's own goods list.
                Adapter_EvaluateGoodsList mAdapter_EvaluateGoodsList = new Adapter_EvaluateGoodsList(context,mModel.getComList());
                listGoods.setAdapter(mAdapter_EvaluateGoodsList);
            }else {
                listGoods.setVisibility(View.GONE);
            }

            // a recycled row still holds the photos of the item it showed before
            layoutPhotolist.removeAllViews();
            // Thumbnails are added one per URL in list order; for example, three URLs give three
            // images side by side. With no URLs, the whole scroll container is hidden.
            if(mModel.getPhotoUrlList() != null && mModel.getPhotoUrlList().size() > 0){
                layoutPhoto.setVisibility(View.VISIBLE);
                for (int i = 0;i<mModel.getPhotoUrlList().size();i++){
                    layoutPhotolist.addView(getImageView(mModel.getPhotoUrlList().get(i)));
                }
            }else {
                layoutPhoto.setVisibility(View.GONE);
            }
        }

        /**
         * Builds one thumbnail: a square view sized by DeviceUtil.dp2px(60) on each side with
         * margins left and right. It loads the URL into the view and shows a fixed toast when the
         * view is clicked.
         */
        private ImageView getImageView(String imgstr){
            ImageView img = new ImageView(context);
            int width = DeviceUtil.dp2px(60);
            int height = DeviceUtil.dp2px(60);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            // setMargins takes pixels, so these 5-pixel gaps do not scale with screen density the
            // way the converted size does.
            layoutParams.setMargins(5,0,5,0);
            img.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(
                    imgstr,
                    img, MyApplication.getInstance().getOptionsPic());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MsgToastUtil.MsgBox(context,"显示大图");
                }
            });
            return img;
        }

    }

}
