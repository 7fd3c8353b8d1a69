/*
 * Presents a two-level list of AreaModel entries for an expandable list. Each top-level model is a
 * group titled with its name, and the entries of its getChildList() are its children, each also
 * shown by name. Group and child rows have one view type each and are recycled through a
 * ViewGroupHolder or ViewHolder1 kept in the view tag. Both holders fetch models again through
 * getGroup and getChild, so all data comes from the same mModels list.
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
import com.jalberia.onemoreagain.mvp.model.AreaModel;

import java.util.ArrayList;

public class Adapter_SelectCity extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private ArrayList<AreaModel> mModels;

    public Adapter_SelectCity(Context context, ArrayList<AreaModel> models) {
        this.inflater = LayoutInflater.from(context);
        this.mModels = models;
    }

    @Override
    public AreaModel getChild(int groupPosition, int childPosition) {
        // Indexes the group first, then its child list. For example, (1, 3) is the fourth child of
        // the second group; out-of-range positions throw from the list.
        return mModels.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within one group only, so children of different groups share
        // ids, and hasStableIds returns false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group's child list must be non-null, since its size is read directly.
        return mModels.get(groupPosition).getChildList().size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ViewHolder1 viewHolder = null;
        // A recycled child row already carries its ViewHolder1 in the tag, so only fresh rows are
        // inflated and bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selectlocation_style2, null);
            viewHolder = new ViewHolder1(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder1) convertView.getTag();
        }
        viewHolder.fillView(groupPosition, childPosition);

        return convertView;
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
    public AreaModel getGroup(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder viewHolder = null;
        // Group rows follow the same pattern, inflating item_group_title only when no view is
        // offered for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_title, null);
            viewHolder = new ViewGroupHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewGroupHolder) convertView.getTag();
        }
        viewHolder.fillView(groupPosition);

        return convertView;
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
        // Every child is selectable, so a child click is reported for every entry.
        return true;
    }

    public class ViewGroupHolder {
        @BindView(R.id.lbl_title)
        TextView lblTitle;

        ViewGroupHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position) {
            AreaModel model = getGroup(position);
            lblTitle.setText(model.getName());
        }
    }

    public class ViewHolder1 {
        @BindView(R.id.lbl_key)
        TextView lblKey;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int groupPosition, int childPosition) {
            // Reads the model on each fill instead of caching it, so a recycled row always shows
            // the list's current entry.
            AreaModel model = getChild(groupPosition, childPosition);
            lblKey.setText(model.getName());
        }
    }
}
