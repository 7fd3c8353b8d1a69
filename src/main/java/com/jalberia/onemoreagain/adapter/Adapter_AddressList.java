/*
 * Shows addresses grouped under optional titles in an expandable list. Each GroupModel carries a
 * title and a list of AddressModel children. A group with a non-empty title gets a title row, and
 * one with an empty title gets a plain row. Child rows show the full address, contact name and
 * phone, reveal a marker for the default address, and grey out addresses that cannot be selected.
 * Taps on a row's edit or delete button are not handled here. Instead they are posted to the
 * Handler given to the constructor, as a Message whose bundle carries the group and child
 * positions.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.ArrayList;

public class Adapter_AddressList extends BaseExpandableListAdapter {
    private ArrayList<GroupModel<AddressModel>> mModels;
    private LayoutInflater inflater;
    /**
     * Receives every edit and delete message, so it must be non-null before any button in a child
     * row is tapped.
     */
    private Handler mHandler;
    private Context mContext;

    public Adapter_AddressList(Context context,
                               ArrayList<GroupModel<AddressModel>> models, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.mHandler = handler;
        this.mModels = models;
        this.mContext = context;
    }

    @Override
    public AddressModel getChild(int groupPosition, int childPosition) {
        // Both indexes must be in range, otherwise the list lookup throws.
        GroupModel<AddressModel> groupModel = mModels.get(groupPosition);
        return groupModel.getData().get(childPosition);
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain child positions, unique only within one group, and hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty data list gives a group with no children, so only its group row appears.
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is kept in the view's tag, so reused rows skip both the id lookups and the
        // listener setup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_addresslist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(groupPosition, childPosition);
        return convertView;
    }


    @Override
    public GroupModel<AddressModel> getGroup(int groupPosition) {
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
        // Type 1 means a titled group and 0 an untitled one. For example, a title of length 4
        // gives 1 and an empty title gives 0. Every group needs a non-null title, since length()
        // is called on it here.
        if (getGroup(groupPosition).getTitle().length() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getGroupTypeCount() {
        // Two group types let the list recycle titled and untitled rows separately, so a reused
        // view has the layout its type needs.
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // The tag cast relies on the list passing back only views of the same group type, as set
        // up by getGroupType and getGroupTypeCount.
        if (getGroupType(groupPosition) == 1) {
            GroupModel<AddressModel> groupModel = getGroup(groupPosition);
            ViewGroupHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_group_title, null);
                holder = new ViewGroupHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewGroupHolder) convertView.getTag();
            }
            holder.fillView(groupModel);
        } else {
            // An untitled row has nothing to fill, so a reused view is returned unchanged.
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.item_group_notitle, null);
            }

        }
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.lbl_address)
        TextView lblAddress;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_phone)
        TextView lblPhone;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.btn_del)
        Button btnDel;
        @BindView(R.id.layout_default)
        LinearLayout layoutDefault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            btnEdit.setTag(-1);
            btnEdit.setTag(-1);
            // Listeners are attached once per inflated row. They read positions from the button
            // tags at tap time, so a recycled row reports the address it shows now.
            setListeners();
        }

        private void setListeners() {
            //点击修改
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group position is kept in btnEdit's tag and the child position in
                    // btnDel's tag, both set by fillView. Parsing their string form turns them
                    // back into ints.
                    int groupPosition = Integer.parseInt(btnEdit.getTag()
                            .toString());
                    int childPosition = Integer.parseInt(btnDel.getTag()
                            .toString());
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupPosition", groupPosition);
                    bundle.putInt("childPosition", childPosition);
                    msg.setData(bundle);
                    // The edit button sends what 0x1111, and the receiving Handler tells edit from
                    // delete only by this value.
                    msg.what = 0x1111;
                    mHandler.sendMessage(msg);
                }
            });

            //点击删除
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = Integer.parseInt(btnEdit.getTag()
                            .toString());
                    int childPosition = Integer.parseInt(btnDel.getTag()
                            .toString());
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupPosition", groupPosition);
                    bundle.putInt("childPosition", childPosition);
                    msg.setData(bundle);
                    // The bundle is the same as the edit message, and only what 0x1112 marks it as
                    // a delete.
                    msg.what = 0x1112;
                    mHandler.sendMessage(msg);
                }
            });
        }


        public void fillView(int groupPosition, int childPosition) {
            AddressModel data = getChild(groupPosition, childPosition);
            lblAddress.setText(data.getAllAddress());
            lblName.setText(data.getLinkName());
            lblPhone.setText(data.getLinkPhone());
            // The tags are refreshed on every bind. After a row is reused for group 1, child 2, a
            // tap sends positions 1 and 2.
            btnEdit.setTag(groupPosition);
            btnDel.setTag(childPosition);
            // Both branches set the visibility, because a reused row may still show the previous
            // address's state.
            if (data.isIsDefault())
                layoutDefault.setVisibility(View.VISIBLE);
            else
                layoutDefault.setVisibility(View.GONE);
            // Both branches set all three colours for the same reuse reason. Addresses that cannot
            // be selected use the hint colour.
            if (data.getCanSelect()) {
                lblAddress.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                lblName.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                lblPhone.setTextColor(mContext.getResources().getColor(R.color.blackColor));
            } else {
                lblAddress.setTextColor(mContext.getResources().getColor(R.color.text_color_hint));
                lblName.setTextColor(mContext.getResources().getColor(R.color.text_color_hint));
                lblPhone.setTextColor(mContext.getResources().getColor(R.color.text_color_hint));
            }
        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks, even one whose address cannot be selected.
        return true;
    }

    public class ViewGroupHolder {
        @BindView(R.id.lbl_title)
        TextView lblTitle;

        ViewGroupHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Only the title is read, and getGroupType has already found it non-empty for any group
         * shown with this holder.
         */
        public void fillView(GroupModel data) {
            lblTitle.setText(data.getTitle());
        }
    }
}
