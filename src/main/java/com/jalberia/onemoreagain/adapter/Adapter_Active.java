/*
 * Shows a list of ActiveModel items in rows that all use one layout. getView inflates a row or
 * reuses one, and ViewHolder1 copies the item's kind name and title into two labels. It also picks
 * the label's background from the item's kind. The constructor keeps the list it is given, not a
 * copy, so later changes to that list show once the list view refreshes.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;

import java.util.ArrayList;

public class Adapter_Active extends BaseAdapter {
    private ArrayList<ActiveModel> mModels;
    private LayoutInflater inflater;

    public Adapter_Active(Context context, ArrayList<ActiveModel> models) {
        this.mModels = models;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public ActiveModel getItem(int position) {
        return mModels.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes if items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, which matches the single type reported by getViewTypeCount.
        return 0;
    }


    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder = null;
        // A row is inflated only when there is no view to reuse. The holder is stored in the
        // view's tag, so a reused row skips the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_trader_detail_style4, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        holder.fillView(position);
        return convertView;
    }

    public class ViewHolder1 {
        @BindView(R.id.lbl_tips)
        TextView lblTips;
        @BindView(R.id.lbl_title)
        TextView lblTitle;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position) {
            // getItem resolves against the outer adapter's list, so position must be within
            // getCount.
            ActiveModel item = getItem(position);
            lblTips.setText(item.getKindName());
            lblTitle.setText(item.getTitle());
            // Kinds 1 and 6 share one background, while kinds 2 and 5 each have their own.
            if (item.getKind() == 1)
                lblTips.setBackgroundResource(R.drawable.bg_corner_active1);
            else if (item.getKind() == 2)
                lblTips.setBackgroundResource(R.drawable.bg_corner_active2);
            else if (item.getKind() == 5)
                lblTips.setBackgroundResource(R.drawable.bg_corner_active5);
            else if (item.getKind() == 6)
                lblTips.setBackgroundResource(R.drawable.bg_corner_active1);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }


}
