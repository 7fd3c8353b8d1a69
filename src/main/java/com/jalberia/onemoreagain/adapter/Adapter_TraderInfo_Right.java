/*
 * Feeds an expandable list of goods grouped under titled headers, each goods row having plus and
 * minus quantity buttons. Groups and their goods are read live from mModels; ViewGroupHolder fills
 * header rows and ViewChildHolder fills goods rows, and each holder is kept in its recycled view's
 * tag. A tap changes the GoodsModel quantity in mModels and then posts groupPosition,
 * childPosition and num to the Handler it was given. Goods with no special sale and more than one
 * spec are not changed on add; the Handler gets only their positions.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSpecialSaleModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_TraderInfo_Right extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's own list, not a copy: counts and rows read it on every call, and quantity
     * changes are written straight into its GoodsModel items.
     */
    private ArrayList<GroupModel<GoodsModel>> mModels;
    /**
     * Gets one Message per button tap, so it must not be null once the rows can be clicked.
     */
    private Handler mHandler;

    public Adapter_TraderInfo_Right(Context context, ArrayList<GroupModel<GoodsModel>> mModels, Handler mHandler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mModels = mModels;
        this.mHandler = mHandler;
    }

    @Override
    public GoodsModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder viewChildHolder = null;
        if (convertView == null) {
            // A new row inflates the layout and builds its holder once, storing it in the tag so a
            // reused row skips the id lookups.
            convertView = inflater.inflate(R.layout.item_trader_info_right, null);
            viewChildHolder = new ViewChildHolder(convertView);
            convertView.setTag(viewChildHolder);
        } else {
            viewChildHolder = (ViewChildHolder) convertView.getTag();
        }
        // Runs for reused rows too, so fillView resets everything the row shows for the new
        // position.
        viewChildHolder.fillView(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public GroupModel getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewGroupHolder = null;
        GroupModel model = getGroup(groupPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_title, null);
            viewGroupHolder = new ViewGroupHolder(convertView);
            convertView.setTag(viewGroupHolder);
        } else {
            viewGroupHolder = (ViewGroupHolder) convertView.getTag();
        }
        viewGroupHolder.fillView(model);

        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so an id follows the position, not
        // the goods.
        return childPosition;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        // One child type and one group type mean a recycled convertView always holds the holder
        // class that is cast in getChildView and getGroupView.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds one goods row's views. The row's current positions live in the button tags, so
     * listeners created once in the constructor still act on the right goods after the row is
     * recycled.
     */
    public class ViewChildHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_salenum)
        TextView lblSalenum;
        @BindView(R.id.lbl_price)
        TextView lblPrice;//售价
        @BindView(R.id.lbl_num)
        TextView lblNum;

        @BindView(R.id.lbl_oldprice)
        TextView lblOldprice;//原价

        @BindView(R.id.btn_dec)
        ImageView btnDec;
        @BindView(R.id.btn_add)
        ImageView btnAdd;

        ViewChildHolder(View view) {
            ButterKnife.bind(this, view);
            // btnDec 的 tag 存分组位置, btnAdd 的 tag 存子项位置
            btnDec.setTag(0);
            btnAdd.setTag(0);
            btnDec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count comes from lblNum's text, not from the model: empty text counts as
                    // 0 and one step down stops at 0, e.g. "1" gives 0 and "0" stays 0.
                    int quantity = 0;
                    if (lblNum.getText().toString().isEmpty()) {
                        quantity = 0;
                        lblNum.setText(quantity + "");
                    } else {
                        quantity = Integer.parseInt(lblNum.getText().toString()) - 1;
                        if (quantity >= 0) {
                            lblNum.setText(quantity + "");
                        } else {
                            quantity = 0;
                            lblNum.setText(quantity + "");
                        }
                    }
                    // At zero the minus button and the count are hidden, and only the plus button
                    // is left.
                    if (quantity > 0) {
                        btnDec.setVisibility(View.VISIBLE);
                        lblNum.setVisibility(View.VISIBLE);
                    } else {
                        lblNum.setVisibility(View.GONE);
                        btnDec.setVisibility(View.GONE);
                    }
                    // These are the positions stored by the last fillView, so they point at the
                    // goods this row shows now.
                    int groupPosition = Integer.parseInt(btnDec.getTag().toString());
                    int childPosition = Integer.parseInt(btnAdd.getTag().toString());
                    // The new count is kept in the shared model so that fillView shows it again
                    // after the row is recycled.
                    mModels.get(groupPosition).getData().get(childPosition).setQuantity(quantity);
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("groupPosition", groupPosition);
                    data.putInt("childPosition", childPosition);
                    data.putInt("num", quantity);
                    msg.setData(data);
                    // 减少数量
                    msg.what = 4369;
                    mHandler.sendMessage(msg);


                }
            });
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = Integer.parseInt(btnDec.getTag().toString());
                    int childPosition = Integer.parseInt(btnAdd.getTag().toString());
                    GoodsModel model = getChild(groupPosition, childPosition);
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("groupPosition", groupPosition);
                    data.putInt("childPosition", childPosition);
                    GoodsSpecialSaleModel specialSaleModel = model.getSpecialSaleModel();
                    int quantity = 1;
                    // Only goods without a special sale and with more than one spec take this
                    // branch: lblNum and the model are left as they are, and the message carries
                    // no num key.
                    if (specialSaleModel == null && model.getSpecList().size() > 1) {
                        // 多规格商品, 需先选择规格
                        msg.setData(data);
                        msg.what = 4371;
                    } else {
                        // Empty text counts as 0, so the first tap shows 1; otherwise "2", for
                        // example, becomes 3.
                        if (lblNum.getText().toString().isEmpty()) {
                            lblNum.setText(quantity + "");
                        } else {
                            quantity = Integer.parseInt(lblNum.getText().toString()) + 1;
                            lblNum.setText(quantity + "");
                        }
                        // The same visibility rule as the minus button: the count and minus button
                        // show only for a positive count.
                        if (quantity > 0) {
                            btnDec.setVisibility(View.VISIBLE);
                            lblNum.setVisibility(View.VISIBLE);
                        } else {
                            lblNum.setVisibility(View.GONE);
                            btnDec.setVisibility(View.GONE);
                        }

                        mModels.get(groupPosition).getData().get(childPosition).setQuantity(quantity);
                        data.putInt("num", quantity);
                        msg.setData(data);
                        // 增加数量
                        msg.what = 4370;
                    }
                    // Both branches send exactly one message, and its what code tells the Handler
                    // which branch ran.
                    mHandler.sendMessage(msg);
                }
            });
        }

        /**
         * Rebinds this row to the goods at posGroup and posChild. The positions go into the button
         * tags first, because the click listeners read them from there.
         */
        public void fillView(int posGroup, int posChild) {
            GoodsModel model = getChild(posGroup, posChild);
            btnDec.setTag(posGroup);
            btnAdd.setTag(posChild);
            // imgHead must already have a tag, since equals is called on it. The image is loaded
            // only when the cover URL differs from the one stored, so a reused row showing the
            // same goods does not load it again.
            if (!imgHead.getTag().equals(model.getCoverUrl())) {
                ImageLoader.getInstance().displayImage(model.getCoverUrl(), imgHead, MyApplication.getInstance().getOptionsPic());
                imgHead.setTag(model.getCoverUrl());
            }
            lblName.setText(model.getName());
            lblSalenum.setText("月销售" + model.getSalesVolume() + "份");
            // A special sale puts the special price in lblPrice and the regular price, struck
            // through, in lblOldprice; without one only the regular price shows.
            if (model.getSpecialSaleModel() != null) {
                //有特价时显示划线原价
                lblOldprice.setVisibility(View.VISIBLE);
                lblOldprice.setText("¥" + MyApplication.numberFormattter(model.getPrice()));
                // The strike-through stays on this paint after the row is reused, but lblOldprice
                // is hidden for goods without a special sale.
                lblOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                lblPrice.setText("¥" + MyApplication.numberFormattter(model.getSpecialPrice()));
            } else {
                lblOldprice.setVisibility(View.GONE);
                lblPrice.setText("¥" + MyApplication.numberFormattter(model.getPrice()));
            }
            // The count is set even when it is hidden, so the next tap starts from the model's
            // quantity and not from the value left by the previous goods.
            lblNum.setText(model.getQuantity() + "");

            if (model.getQuantity() > 0) {
                btnDec.setVisibility(View.VISIBLE);
                lblNum.setVisibility(View.VISIBLE);
            } else {
                lblNum.setVisibility(View.GONE);
                btnDec.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Shows a group's title; it is built once per inflated header view and reused through the
     * view's tag.
     */
    public class ViewGroupHolder {
        @BindView(R.id.lbl_title)
        TextView lblTitle;

        ViewGroupHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(GroupModel model) {
            lblTitle.setText(model.getTitle());
        }
    }
}
