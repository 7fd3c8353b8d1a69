/*
 * Supplies category rows for a list, each showing a title and, for the selected category, an
 * indicator and a different background. Rows are recycled through a tagged ViewHolder whose
 * fillView reads isSel from the shared model list. A change to the selection in that list takes
 * effect the next time a row is filled.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;

import java.util.ArrayList;

public class Adapter_TraderInfo_Left extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<CategoryModel> mModels;

	public Adapter_TraderInfo_Left(Context context, ArrayList<CategoryModel> models) {
		mModels = models;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public CategoryModel getItem(int position) {
		return mModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// There is one row layout, which matches the constant 0 from getItemViewType.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The row is inflated without a parent, so the layout parameters on its root are not
		// applied; the holder is created once for each inflated row and reused through the tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_trader_info_left, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.fillView(position);
		return convertView;
	}

	public class ViewHolder {

		@BindView(R.id.view_left)
		View viewLeft;
		@BindView(R.id.lbl_title)
		TextView lblTitle;
		@BindView(R.id.layout_back)
		LinearLayout layoutBack;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int position) {
			CategoryModel item = mModels.get(position);
			lblTitle.setText(item.getName());
			// Both branches set visibility and background because a recycled row may carry the
			// other state; INVISIBLE keeps the indicator's space, so the title does not shift.
			if (item.isSel()) {
				viewLeft.setVisibility(View.VISIBLE);
				layoutBack.setBackgroundResource(R.drawable.bg_list_item);
			} else {
				viewLeft.setVisibility(View.INVISIBLE);
				layoutBack.setBackgroundResource(R.drawable.bg_list_item_gray);
			}
		}
	}
}
