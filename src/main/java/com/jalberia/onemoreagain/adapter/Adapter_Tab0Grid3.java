/*
 * Supplies grid cells, one per ActiveModel, each showing a title and a cover picture. getView
 * reuses a recycled cell when one is offered and keeps its ViewHolder in the cell's tag. The
 * holder then reads the model at that position from the adapter's list. Pictures go through the
 * shared ImageLoader instance with the picture options held by MyApplication.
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
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_Tab0Grid3 extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ActiveModel> mModels;
	private Context context;


	public Adapter_Tab0Grid3(Context context, ArrayList<ActiveModel> items) {
		super();
		this.mModels = items;
		inflater = LayoutInflater.from(context);
		this.context = context;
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
		// Ids are plain positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_tab0_style3_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// There is only one layout, so a recycled cell always carries a ViewHolder tag.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.fillView(position);
		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.lbl_title) TextView lblTitle;
		@BindView(R.id.img_pic) ImageView imgPic;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int position) {
			final ActiveModel model = mModels.get(position);

			lblTitle.setText(model.getTitle());
			// the tag holds the url last loaded into the image, so it is only reloaded when it changes
			if (imgPic.getTag() == null || !imgPic.getTag().equals(model.getCoverResUrl())) {
				ImageLoader.getInstance().displayImage(model.getCoverResUrl(),
						imgPic, MyApplication.getInstance().getOptionsPic());
				// The tag is set right after the load is requested, so it records the url asked
				// for, whether or not the download has finished.
				imgPic.setTag(model.getCoverResUrl());
			}
		}
	}
}
