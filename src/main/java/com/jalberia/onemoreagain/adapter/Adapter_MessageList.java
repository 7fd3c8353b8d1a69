/*
 * Lists MessageModel entries in a single row layout, reusing recycled rows through a ViewHolder1
 * stored in each view's tag. getView inflates item_messagelist only when no recycled view is
 * offered. fillView then copies the title, time text and content of the model at that position
 * into the row.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.MessageModel;

import java.util.ArrayList;

public class Adapter_MessageList extends BaseAdapter {
	private ArrayList<MessageModel> mModels;
	private LayoutInflater inflater;
	

	public Adapter_MessageList(Context context, ArrayList<MessageModel> models) {
		mModels = models;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public MessageModel getItem(int position) {
		return mModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * There is one view type only, so getItemViewType always answers 0.
	 */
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
		View vi = convertView;

		ViewHolder1 holder = null;
		// The layout is inflated with a null parent, so the root's layout_ attributes from XML are
		// not applied.
		if (vi == null) {
			vi = inflater.inflate(R.layout.item_messagelist, null);
			holder = new ViewHolder1(vi);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder1) vi.getTag();
		}
		holder.fillView(position);
		return vi;
	}

	public class ViewHolder1 {
		@BindView(R.id.img_pic)
		ImageView imgPic;
		@BindView(R.id.lbl_title)
		TextView lblTitle;
		@BindView(R.id.lbl_time)
		TextView lblTime;
		@BindView(R.id.lbl_content)
		TextView lblContent;

		ViewHolder1(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int position) {
			MessageModel model = mModels.get(position);
			// Every row shows the same fixed icon, which is set on each fill because a recycled
			// view is refilled.
			imgPic.setImageResource(R.drawable.svg_billtype);
			lblTitle.setText(model.getTitle());
			lblTime.setText(model.getMsgDateString());
			lblContent.setText(model.getContent());
		}

	}
}
