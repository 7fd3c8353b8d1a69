/*
 * Supplies one row per TraderModel for a shop search list: avatar, name, stars and score, monthly
 * orders, minimum order, delivery fee, distance, lblTips5 (shown only when getIsSysDelivery() is
 * 1), and the shop's activities. getView recycles rows through a ViewHolder1 kept in the view tag
 * and calls fillView. fillView stores the row position in lblName's tag and the activity sublist
 * now drawn in lblSalenum's tag. The click handler on layoutMore reads both tags back to switch
 * that sublist between two entries and all of them, and addSubView redraws layoutActive from it
 * each time.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/***
 * 搜索结果店铺列表
 */
public class Adapter_SearchResult_Trader extends BaseAdapter {
    /**
     * Held by reference; the adapter's count and each holder's getItem read it directly.
     */
    private ArrayList<TraderModel> mModels;
    private LayoutInflater inflater;
    private Context context;

    public Adapter_SearchResult_Trader(Context context, ArrayList<TraderModel> models) {
        this.mModels = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public TraderModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_tab0_style5,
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
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.lbl_praise)
        TextView lblPraise;
        @BindView(R.id.lbl_salenum)
        TextView lblSalenum;
        @BindView(R.id.lbl_tips1)
        TextView lblTips1;
        @BindView(R.id.lbl_tips2)
        TextView lblTips2;
        @BindView(R.id.lbl_distance)
        TextView lblDistance;
        @BindView(R.id.lbl_tips5)
        TextView lblTips5;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.layout_active)
        LinearLayout layoutActive;
        @BindView(R.id.lbl_listcount)
        TextView lblListcount;
        @BindView(R.id.img_listcount)
        ImageView imgListcount;
        @BindView(R.id.layout_more)
        LinearLayout layoutMore;
        @BindView(R.id.layout_list)
        LinearLayout layoutList;

        /**
         * The sublist drawn in layoutActive for this row. It is the same object stored in
         * lblSalenum's tag, and the click handler edits it in place.
         */
        ArrayList<ActiveModel> listModels;
        Adapter_Active listAdapter;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
            // Seeds the position tag so the click handler can always parse a number; fillView
            // replaces it with the real position.
            lblName.setTag(0);


            // Toggles between showing the first two activities and the full list
            layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder follows its view into whichever row it is recycled into, so the
                    // position comes from the tag fillView last set.
                    int position = Integer.parseInt(lblName.getTag().toString());
                    TraderModel model = getItem(position);
                    // Shops with two or fewer activities have nothing to expand, so the click does
                    // nothing for them.
                    if (model.getActivityList().size() > 2) {
                        // Size 2 means collapsed. For example, with 5 activities the list is
                        // refilled with all 5 and the arrow becomes svg_up3, and a second click
                        // cuts it back to the first two with svg_down3.
                        if (listModels.size() == 2) {
                            listModels.clear();
                            for (int i = 0; i < model.getActivityList().size(); i++) {
                                listModels.add(model.getActivityList().get(i));
                            }
                            if (listModels.size() == 2) {
                                return;
                            }
                            imgListcount.setBackgroundResource(R.drawable.svg_up3);
                        } else {
                            listModels.clear();
                            listModels.add(model.getActivityList().get(0));
                            listModels.add(model.getActivityList().get(1));
                            imgListcount.setBackgroundResource(R.drawable.svg_down3);
                        }
                        // Putting the list back in the tag lets fillView recognise it as this
                        // shop's list and keep its expanded or collapsed state on a refill.
                        lblSalenum.setTag(listModels);
                        addSubView(listModels);
                    }
                }
            });
        }

        public void fillView(int position) {
            lblName.setTag(position);
            TraderModel model = getItem(position);
            if (!imgPic.getTag().equals(model.getHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(model.getHeadImageUrl(), imgPic, MyApplication.getInstance().getOptionsPic());
                imgPic.setTag(model.getHeadImageUrl());
            }
            lblName.setText(model.getShopName());
            // The same overall score sets the stars and the text beside them; the text uses the
            // pattern "#0.0".
            ratingbar.setRating(model.getOverallScore());
            lblPraise.setText(MyApplication.numberFormattter(model.getOverallScore(),"#0.0"));
            lblSalenum.setText("月售" + model.getSalesVolume() + "单");
            lblTips1.setText("¥" + MyApplication.numberFormattter(model.getStartPrice(),"#0") + "起送");
            lblTips2.setText("配送费¥" + MyApplication.numberFormattter(model.getDeliveryCost(),"#0"));
            lblDistance.setText(model.getDistString());
            // Only the value 1 shows lblTips5; any other value sets it to GONE, so it takes no
            // space.
            if (model.getIsSysDelivery() == 1) {
                lblTips5.setVisibility(View.VISIBLE);
            } else {
                lblTips5.setVisibility(View.GONE);
            }
            if(model.getActivityList().size() > 0){
                line1.setVisibility(View.VISIBLE);
                layoutList.setVisibility(View.VISIBLE);
                lblListcount.setText(model.getActivityList().size()+"个活动");

                // A null tag, or one built for another shop's activities, means the list is built
                // afresh. One built for this shop is reused as is, with the arrow matching its size.
                listModels = (ArrayList<ActiveModel>) lblSalenum.getTag();
                // The first elements are compared by reference, so a match needs the cached list
                // to hold the very same ActiveModel object as this model's list.
                if(listModels == null || listModels.get(0) != model.getActivityList().get(0)){
                    listModels = new ArrayList<>();
                    imgListcount.setBackgroundResource(R.drawable.svg_down3);
                    // For example, 4 activities give a two-row collapsed list, a visible arrow and
                    // a count label built from 4.
                    if(model.getActivityList().size() > 2){
                        imgListcount.setVisibility(View.VISIBLE);
                        listModels.add(model.getActivityList().get(0));
                        listModels.add(model.getActivityList().get(1));
                    }else {
                        // With one or two activities everything is already shown, so the arrow is
                        // hidden.
                        imgListcount.setVisibility(View.GONE);
                        if(model.getActivityList().size() == 1){
                            listModels.add(model.getActivityList().get(0));
                        }
                        if(model.getActivityList().size() == 2){
                            listModels.add(model.getActivityList().get(0));
                            listModels.add(model.getActivityList().get(1));
                        }
                    }

                    lblSalenum.setTag(listModels);
                    addSubView(listModels);

                }else {
                    // A cached list longer than two can only be the expanded one, so the arrow
                    // points up.
                    if(listModels.size() > 2){
                        imgListcount.setBackgroundResource(R.drawable.svg_up3);
                    }else {
                        imgListcount.setBackgroundResource(R.drawable.svg_down3);
                    }

                    addSubView(listModels);

                }
            }else {
                // Without activities, line1 and the list area are hidden, while listModels and the
                // tag are left as they were.
                line1.setVisibility(View.GONE);
                layoutList.setVisibility(View.GONE);
            }
        }

        private void addSubView(ArrayList<ActiveModel> models){
            // Clearing first keeps the container in step with the list: two calls with the same
            // list still leave one row per activity.
            layoutActive.removeAllViews();
            for(int i=0;i<models.size();i++){
                View view = getSubView(models.get(i));
                layoutActive.addView(view);
            }
        }

        private View getSubView(ActiveModel model){
            // Each rebuild inflates a new row for each activity; none are reused.
            View view = inflater.inflate(R.layout.item_trader_active,null);
            TextView tvTips = view.findViewById(R.id.lbl_tips);
            TextView tvTitle = view.findViewById(R.id.lbl_title);
            tvTips.setText(model.getKindName());
            tvTitle.setText(model.getTitle());
            // Only kinds 1, 2 and 5 get a background here; any other kind keeps what the inflated
            // layout gives.
            if (model.getKind() == 1) {
                tvTips.setBackgroundResource(R.drawable.bg_corner_active1);
            } else if (model.getKind() == 2) {
                tvTips.setBackgroundResource(R.drawable.bg_corner_active2);
            } else if (model.getKind() == 5) {
                tvTips.setBackgroundResource(R.drawable.bg_corner_active5);
            }
            return view;
        }
    }
}
