/*
 * Adapts a caller-owned list of addresses for picking, one row each showing the full address,
 * contact name and phone. The list is stored by reference, so edits to it appear after
 * notifyDataSetChanged.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.AddressModel;

import java.util.ArrayList;

/**
 * 收货地址列表（只选择，不编辑）
 */
public class Adapter_AddressListNoEdit extends BaseAdapter {
    private ArrayList<AddressModel> mModels;
    private LayoutInflater inflater;

    public Adapter_AddressListNoEdit(Context context, ArrayList<AddressModel> models) {
        this.mModels = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public AddressModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when rows are inserted or removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and all three labels are rewritten on every call, so no text
        // from an earlier address remains.
        if (convertView == null) {
            // With a null parent, layout params on the row's root in XML are not applied.
            convertView = inflater.inflate(R.layout.item_addresslist_noedit, null);
        }
        AddressModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.lbl_address)).setText(model.getAllAddress());
        ((TextView) convertView.findViewById(R.id.lbl_name)).setText(model.getLinkName());
        ((TextView) convertView.findViewById(R.id.lbl_phone)).setText(model.getLinkPhone());
        return convertView;
    }
}
