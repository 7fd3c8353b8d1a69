/*
 * Shows a flat list of KeyValueModel rows, each in one of three layouts picked by the model's
 * getType. getView inflates a layout only when no recycled view is offered and keeps the matching
 * ViewHolder in the view's tag. It then has the holder fill its widgets from mModels at that
 * position.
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
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.roundimageview.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 简单的keyvalue。多个布局
 * 
 */
public class Adapter_KeyValue extends BaseAdapter {
	/**
	 * The caller's list, kept by reference rather than copied; the adapter and all three holders
	 * read rows from it by position.
	 */
	private ArrayList<KeyValueModel> mModels;
	private LayoutInflater inflater;

	public Adapter_KeyValue(Context context, ArrayList<KeyValueModel> mModels) {
		this.mModels = mModels;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public KeyValueModel getItem(int position) {
		return mModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One recycle pool for each layout used in getView.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// ListView uses this as the pool index, so getType must return 0, 1 or 2. getView sends
		// any type other than 0 and 1 to the third layout.
		return getItem(position).getType();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		int type = getItemViewType(position);
		if (type == 0) {
			ViewHolder1 holder = null;
			// With no recycled row, a new layout is inflated and its holder is stored in the tag.
			// A recycled convertView always has this same view type, so its tag is a ViewHolder1.
			if (vi == null) {
				vi = inflater.inflate(R.layout.item_keyvalue_style1, null);
				holder = new ViewHolder1(vi);
				vi.setTag(holder);
			} else {
				holder = (ViewHolder1) vi.getTag();
			}
			holder.fillView(position);
		} else if (type == 1) {
			ViewHolder2 holder = null;
			if (vi == null) {
				vi = inflater.inflate(R.layout.item_keyvalue_style2, null);
				holder = new ViewHolder2(vi);
				vi.setTag(holder);
			} else {
				holder = (ViewHolder2) vi.getTag();
			}
			holder.fillView(position);
		} else {
			ViewHolder3 holder = null;
			if (vi == null) {
				vi = inflater.inflate(R.layout.item_keyvalue_style3, null);
				holder = new ViewHolder3(vi);
				vi.setTag(holder);
			} else {
				holder = (ViewHolder3) vi.getTag();
			}
			holder.fillView(position);
		}
		return vi;
	}

	public class ViewHolder1 {
		@BindView(R.id.lbl_key)
		TextView lblKey;
		@BindView(R.id.lbl_value)
		TextView lblValue;
		@BindView(R.id.img_right)
		ImageView imgRight;

		ViewHolder1(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int position) {
			KeyValueModel model = mModels.get(position);

			lblKey.setText(model.getKey());
			lblValue.setText(model.getValue());
			// Both branches set visibility because a recycled row may still carry the previous
			// row's state; GONE also frees the image's space.
			if(model.getShowRight()){
				imgRight.setVisibility(View.VISIBLE);
			}
			else {
				imgRight.setVisibility(View.GONE);
			}
		}
	}

	public class ViewHolder2 {
		@BindView(R.id.img_pic)
		ImageView imgPic;
		@BindView(R.id.lbl_key)
		TextView lblKey;
		@BindView(R.id.lbl_value)
		TextView lblValue;

		ViewHolder2(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int position) {
			KeyValueModel model = mModels.get(position);
			// The drawable is set on every fill, so a recycled row drops the old picture.
			imgPic.setImageDrawable(model.getImgDrawable());
			lblKey.setText(model.getKey());
			lblValue.setText(model.getValue());
		}
	}
	public class ViewHolder3 {
		@BindView(R.id.img_head)
		RoundImageView imgHead;
		@BindView(R.id.lbl_key)
		TextView lblKey;

		ViewHolder3(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int position) {
			KeyValueModel model = mModels.get(position);
			// imgHead's tag holds the URL last requested, so a new load starts only when the
			// model's URL differs.
			if(!imgHead.getTag().equals(model.getImgUrl())){
				ImageLoader.getInstance().displayImage(model.getImgUrl(), imgHead, MyApplication.getInstance().getOptionsUser());
				imgHead.setTag(model.getImgUrl());
			}
			lblKey.setText(model.getKey());
		}
	}
}
