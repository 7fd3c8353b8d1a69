/*
 * Supplies list rows for selected goods, each showing a name, an optional spec, a price and a
 * quantity with minus and plus buttons. getView gets a row's ViewHolder back through the view tag,
 * and fillView repaints the row for the current position and stores that position in both button
 * tags. A button click changes the shown number, writes it into the shared model list in place and
 * posts the position and num to the caller's Handler.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GoodsSelModel;
import com.jalberia.onemoreagain.utils.MyApplication;

import java.util.ArrayList;

public class Adapter_TraderInfo_Card extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<GoodsSelModel> mModels;
    private Handler mHandler;

    public Adapter_TraderInfo_Card(Context context, ArrayList<GoodsSelModel> models,Handler mHandler) {
        mModels = models;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mHandler = mHandler;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public GoodsSelModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets type 0, so all rows use the one layout below and any recycled view
        // fits any row.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and bound only once; a recycled row brings its holder back through
        // the tag, and fillView then overwrites every shown field so no data from an earlier row
        // remains.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_trader_info_sel, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(position);
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_specname)
        TextView lblSpecname;
        @BindView(R.id.lbl_price)
        TextView lblPrice;
        @BindView(R.id.btn_dec)
        ImageView btnDec;
        @BindView(R.id.lbl_num)
        TextView lblNum;
        @BindView(R.id.btn_add)
        ImageView btnAdd;
        @BindView(R.id.lbl_oldprice)
        TextView lblOldprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // These are placeholder positions until fillView stores the real one; a click before
            // that would act on position 0.
            btnDec.setTag(0);
            btnAdd.setTag(0);
            btnDec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a shown "3" gives 2, a shown "0" would give -1 and is clamped to 0,
                    // and an empty label becomes "0". Text that is not an integer makes parseInt
                    // throw.
                    int _num = 0;
                    if (lblNum.getText().toString().isEmpty()) {
                        lblNum.setText("0");
                    } else {
                        _num = Integer.parseInt(lblNum.getText().toString()) - 1;
                        if (_num < 0) {
                            lblNum.setText("0");
                            _num = 0;
                        } else {
                            lblNum.setText(_num + "");
                        }
                    }
                    // The tag holds the position from the last fillView, so the change lands on
                    // the item this recycled row shows now.
                    int position = Integer.parseInt(btnDec.getTag().toString());
                    mModels.get(position).setQuantity(_num);

                    Message _msg = new Message();
                    Bundle _bundle = new Bundle();
                    _bundle.putInt("position", position);
                    _bundle.putInt("num", _num);
                    _msg.setData(_bundle);
                    // This code marks the message as coming from the minus button; the plus button
                    // sends 0x1115.
                    _msg.what = 0x1114;
                    mHandler.sendMessage(_msg);
                }
            });

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: an empty label gives 1 and a shown "3" gives 4; nothing here sets
                    // an upper bound.
                    int _num = 1;
                    if (lblNum.getText().toString().isEmpty()) {
                        lblNum.setText("1");
                    } else {
                        _num = Integer.parseInt(lblNum.getText().toString()) + 1;
                        lblNum.setText(_num + "");
                    }
                    int position = Integer.parseInt(btnAdd.getTag().toString());
                    mModels.get(position).setQuantity(_num);

                    Message _msg = new Message();
                    Bundle _bundle = new Bundle();
                    _bundle.putInt("position", position);
                    _bundle.putInt("num", _num);
                    _msg.setData(_bundle);
                    _msg.what = 0x1115;
                    mHandler.sendMessage(_msg);
                }
            });
        }

        public void fillView(int position) {
            GoodsSelModel item = mModels.get(position);
            // The tags are refreshed on each fill because one holder serves many positions as rows
            // are recycled.
            btnDec.setTag(position);
            btnAdd.setTag(position);
            lblName.setText(item.getName());
            // Each branch sets visibility as well as text, since a recycled row may still be in
            // the other state.
            if (item.getSpecName().isEmpty()) {
                lblSpecname.setVisibility(View.GONE);
            } else {
                lblSpecname.setVisibility(View.VISIBLE);
                lblSpecname.setText(item.getSpecName());
            }
            // An item whose activity id is above 0 shows getPrice struck through beside
            // getSpecialPrice; otherwise a spec id above 0 picks getPriceSpec, else getPrice, and
            // the old-price label is hidden.
            if (item.getActivityId() > 0) {
                lblOldprice.setVisibility(View.VISIBLE);
                lblOldprice.setText("¥" + MyApplication.numberFormattter(item.getPrice()));
                lblOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                lblPrice.setText("¥" + MyApplication.numberFormattter(item.getSpecialPrice()));
            } else {
                lblOldprice.setVisibility(View.GONE);
                if (item.getCommoditySpecId() > 0) {
                    lblPrice.setText("¥" + MyApplication.numberFormattter(item.getPriceSpec()));
                } else {
                    lblPrice.setText("¥" + MyApplication.numberFormattter(item.getPrice()));
                }
            }
            // The buttons parse this text on the next click, so it has to stay a plain integer.
            lblNum.setText(item.getQuantity() + "");
        }
    }
}
