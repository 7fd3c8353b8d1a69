/*
 * Backs a ListView of trader evaluations. Each row shows the reviewer's avatar, name, date, the
 * score as stars and as text, an optional comment, an optional reply and an optional horizontal
 * strip of photo thumbnails. getView reuses a recycled row when one is offered, otherwise it
 * inflates a new one and attaches a ViewHolder1 to it as its tag. ViewHolder1.fillView then reads
 * the model at that position from the shared list and writes it into the row. The adapter keeps
 * the list reference it was given, so later changes to that list show after the list redraws.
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
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.roundimageview.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_EvaluateTraderList extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<EvaluateTraderModel> mModels;
    private Context context;


    public Adapter_EvaluateTraderList(Context context, ArrayList<EvaluateTraderModel> models) {
        mModels = models;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mModels.size();

    }

    @Override
    public EvaluateTraderModel getItem(int position) {
        return mModels.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;

    }

    @Override
    public int getViewTypeCount() {
        // A single view type means any recycled row can be passed back for any position.
        return 1;

    }

    @Override
    public int getItemViewType(int position) {
        return 0;

    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder;

        // A null convertView means no row is available to recycle, and the holder stored as the
        // tag lets later calls skip the view lookups. Every returned row carries a ViewHolder1
        // tag, which the cast in the else branch relies on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_evaluate_trader, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        holder.fillView(position);

        return convertView;
    }

    public class ViewHolder1 {
        @BindView(R.id.img_pic)
        RoundImageView imgPic;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_date)
        TextView lblDate;
        @BindView(R.id.ratingbar1)
        RatingBar ratingbar1;
        @BindView(R.id.lbl_starts1)
        TextView lblStarts1;
        @BindView(R.id.lbl_content)
        TextView lblContent;
        @BindView(R.id.lbl_recontent)
        TextView lblRecontent;
        @BindView(R.id.layout_photolist)
        LinearLayout layoutPhotolist;
        @BindView(R.id.layout_photo)
        HorizontalScrollView layoutPhoto;


        ViewHolder1(View view) {
            ButterKnife.bind(this, view);

        }

        public void fillView(int position) {
            EvaluateTraderModel model = mModels.get(position);
            // The avatar is reloaded only when the row's tag differs from the model's URL, so
            // refilling a row with the same reviewer skips a new load. The tag is dereferenced, so
            // imgPic needs a non-null tag before the first fill.
            if (!imgPic.getTag().equals(model.getUserHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(model.getUserHeadImageUrl(), imgPic, MyApplication.getInstance().getOptionsUser());
                imgPic.setTag(model.getUserHeadImageUrl());
            }
            lblName.setText(model.getUserName());

            lblDate.setText(model.getAppraiseDate());
            ratingbar1.setRating(model.getScore());
            lblStarts1.setText(MyApplication.numberFormattter(model.getScore(), "#0.0"));
            // Visibility is set in both branches because a recycled row may still hide or show
            // this label from its previous item; null and empty comments both hide it.
            if (model.getContent() != null && model.getContent().length() > 0) {
                lblContent.setVisibility(View.VISIBLE);
                lblContent.setText(model.getContent());
            } else {
                lblContent.setVisibility(View.GONE);
            }
            if (model.isHaveReply()) {
                lblRecontent.setText(model.getReplyContent());
                lblRecontent.setVisibility(View.VISIBLE);
            } else {
                lblRecontent.setVisibility(View.GONE);
            }
            // A null or empty photo list hides the whole scroll strip; otherwise one new thumbnail
            // is built per URL, in list order.
            if (model.getPhotoUrlList() != null && model.getPhotoUrlList().size() > 0) {
                layoutPhoto.setVisibility(View.VISIBLE);
                // recycled rows still hold the previous item's photos
                layoutPhotolist.removeAllViews();
                for (int i = 0; i < model.getPhotoUrlList().size(); i++) {
                    layoutPhotolist.addView(getImageView(model.getPhotoUrlList().get(i)));

                }

            } else {
                layoutPhoto.setVisibility(View.GONE);

            }

        }

        private ImageView getImageView(String url) {
            ImageView imageView = new ImageView(context);
            // Each thumbnail is a 60dp square with 5 pixel side margins, since setMargins takes
            // pixels, and every click passes a fixed message to MsgToastUtil.MsgBox.
            int size = DeviceUtil.dp2px(60);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(5, 0, 5, 0);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(url, imageView, MyApplication.getInstance().getOptionsPic());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MsgToastUtil.MsgBox(context, "显示大图");

                }
            });
            return imageView;
        }

    }


}
