/*
 * Lists ordered goods with a good icon and a bad icon per row, and reports each tap to the Handler
 * given at construction. Each row's holder keeps its current position in the title view's tag,
 * because its click listeners are set once and the holder is reused for other positions. A tap
 * sends a message with what 4369 and a bundle holding the position and whether good was picked.
 * The icons drawn after a rebind come from the model's isGood, which this adapter never sets.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;

import java.util.ArrayList;

public class Adapter_BillEvaluate extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<GoodsOrderModel> mModels;
	private Context context;
	private Handler mHandler;

	public Adapter_BillEvaluate(Context context, ArrayList<GoodsOrderModel> models, Handler handler) {
		mModels = models;
		inflater = LayoutInflater.from(context);
		this.context = context;
		mHandler = handler;
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public GoodsOrderModel getItem(int position) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_bill_evaluate, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.fillView(position);
		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.lbl_title)
		TextView lblTitle;
		@BindView(R.id.img_goods)
		ImageView imgGoods;
		@BindView(R.id.img_bad)
		ImageView imgBad;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// -1 holds the tag until fillView stores the real position; getView calls fillView
			// right after creating the holder.
			lblTitle.setTag(-1);
			imgGoods.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The icons change at once, before the handler sees the message.
					imgGoods.setImageResource(R.drawable.svg_good_sel);
					imgBad.setImageResource(R.drawable.svg_bad_unsel);
					// Reads the position at click time from the tag written by the latest
					// fillView, not a value captured when the listener was made.
					int position = Integer.parseInt(lblTitle.getTag().toString());
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("position", position);
					bundle.putBoolean("isgood", true);
					msg.setData(bundle);
					msg.what = 4369;
					mHandler.sendMessage(msg);
				}
			});
			imgBad.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					imgGoods.setImageResource(R.drawable.svg_good_unsel);
					imgBad.setImageResource(R.drawable.svg_bad_sel);
					int position = Integer.parseInt(lblTitle.getTag().toString());
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putInt("position", position);
					bundle.putBoolean("isgood", false);
					msg.setData(bundle);
					msg.what = 4369;
					mHandler.sendMessage(msg);
				}
			});
		}

		public void fillView(int position) {
			GoodsOrderModel data = mModels.get(position);
			lblTitle.setText(data.getCommodityName());
			lblTitle.setTag(position);
			// Both icons are set on every fill, so a reused row drops the choice shown for its
			// previous position.
			if (data.isGood()) {
				imgGoods.setImageResource(R.drawable.svg_good_sel);
				imgBad.setImageResource(R.drawable.svg_bad_unsel);
			} else {
				imgGoods.setImageResource(R.drawable.svg_good_unsel);
				imgBad.setImageResource(R.drawable.svg_bad_sel);
			}
		}
	}
}
