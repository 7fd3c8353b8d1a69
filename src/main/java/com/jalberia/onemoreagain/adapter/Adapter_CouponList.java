/*
 * Feeds an ExpandableListView with coupons grouped as a list of lists: each inner list is one
 * group, and each coupon is one child row. Group headers are a plain layout with no data, while
 * child rows come in two layouts picked by the coupon's type. getChildView inflates a row only
 * when no recycled view is offered and attaches a ViewHolder as its tag. It then has the holder
 * copy the coupon's fields into its labels.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.CouponModel;

import java.util.ArrayList;

public class Adapter_CouponList extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * This is the caller's list itself, not a copy. The outer index is the group position and the
     * inner index the child position.
     */
    private ArrayList<ArrayList<CouponModel>> mModels;

    public Adapter_CouponList(Context context,ArrayList<ArrayList<CouponModel>> models){
        inflater = LayoutInflater.from(context);
        this.context = context;
        mModels = models;
    }

    @Override
    public CouponModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildTypeCount() {
        // There are two child layouts, so getChildType has to return 0 or 1. The list uses these
        // values to keep recycled rows of each layout apart.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return getChild(groupPosition,childPosition).getType();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        View mView = convertView;
        ViewHolder mViewHolder;

        int type  = getChildType(groupPosition,childPosition);

        // A recycled view always has the same type as the requested row, so its layout and tagged
        // holder fit. Type 0 picks style1 and any other value picks style2; for example, a coupon
        // of type 1 gets style2.
        if (mView == null) {
            if(type == 0){
                mView = inflater.inflate(R.layout.item_couponlist_style1, null);
            }else{
                mView = inflater.inflate(R.layout.item_couponlist_style2, null);
            }

            // Both layouts are bound through the same holder, so each must contain all five label
            // ids or binding fails.
            mViewHolder = new ViewHolder(mView);
            mView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) mView.getTag();
        }

        mViewHolder.fillView(groupPosition,childPosition);
        return mView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).size();
    }

    @Override
    public ArrayList<CouponModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View mView = convertView;

        if (mView == null) {
            // The header is inflated once and then returned unchanged; nothing about the group is
            // shown in it.
            mView = inflater.inflate(R.layout.item_group_notitle, null);
        }

        return mView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ViewHolder {
        @BindView(R.id.lbl_minConsum)
        TextView lblMinConsum;
        @BindView(R.id.lbl_amount)
        TextView lblAmount;
        @BindView(R.id.lbl_title)
        TextView lblTitle;
        @BindView(R.id.lbl_endtime)
        TextView lblEndtime;
        @BindView(R.id.lbl_tips)
        TextView lblTips;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public void fillView(int groupPosition, int childPosition) {
            CouponModel mModel = getChild(groupPosition,childPosition);

            // The minimum spend is wrapped in fixed text. The amount becomes a string by
            // concatenation with an empty string.
            lblMinConsum.setText("最低消费" + mModel.getMinConsum() + "元");
            lblAmount.setText(mModel.getAmount() + "");
            lblTitle.setText(mModel.getTitle());
            lblTips.setText(mModel.getTips());
            lblEndtime.setText(mModel.getEndTimeString());

        }

    }
}
