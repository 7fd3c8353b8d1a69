/*
 * Shows past search keys as a list, one row per KeyHistoryModel, with a single row layout. getView
 * inflates a row only when the list offers no recycled view, stores a ViewHolder1 in the row's tag
 * and lets the holder fill it. The holder reads the model at that position from the adapter's
 * list. That list is kept by reference, so changes to it appear on the next refresh.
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
import com.jalberia.onemoreagain.mvp.model.KeyHistoryModel;

import java.util.ArrayList;

public class Adapter_Search extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<KeyHistoryModel> mModels;

	public Adapter_Search(Context context, ArrayList<KeyHistoryModel> items) {
		super();
		this.mModels = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public KeyHistoryModel getItem(int position) {
		return mModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id shifts when items before it are inserted or
		// removed.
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
		ViewHolder1 holder1;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_keyvalue_style1, null);
			holder1 = new ViewHolder1(convertView);
			convertView.setTag(holder1);
		} else {
			// The cast holds because every row is built by the branch above, the only view type,
			// so a recycled row always carries a ViewHolder1.
			holder1 = (ViewHolder1) convertView.getTag();
		}

		holder1.fillView(position);
		return convertView;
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
			final KeyHistoryModel model = mModels.get(position);

			lblKey.setText(model.getfSearchKey());
			// The value is blanked and the image hidden on every fill, so a recycled row keeps no
			// value or icon from an earlier use.
			lblValue.setText("");
			imgRight.setVisibility(View.GONE);
		}
	}

}
