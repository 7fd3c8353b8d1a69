/*
 * Supplies an expandable list of groups, each holding KeyValueModel rows, where each row's getType
 * value from 0 to 4 picks one of five layouts and a matching holder class. getChildView reads the
 * type and inflates the layout and builds its holder only when no recycled view is given.
 * Otherwise it reuses the holder stored in the view's tag, and then the holder copies the model's
 * fields into its views. Group headers use one fixed layout with no data in it. The constructor's
 * list is kept, not copied.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;

import java.util.ArrayList;

public class Adapter_BillConfirm extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	/**
	 * The outer list gives the groups; each group's getData list gives its children in display
	 * order.
	 */
	private ArrayList<GroupModel<KeyValueModel>> mModels;

	public Adapter_BillConfirm(Context context, ArrayList<GroupModel<KeyValueModel>> models) {
		inflater = LayoutInflater.from(context);
		mModels = models;
	}

	@Override
	public KeyValueModel getChild(int groupPosition, int childPosition) {
		return mModels.get(groupPosition).getData().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// IDs are just positions, matching hasStableIds returning false, so a child's ID changes
		// when rows before it are inserted or removed.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mModels.get(groupPosition).getData().size();
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// The model's type is also the recycle bucket: a convertView handed back was inflated for
		// the same type, which keeps the tag casts in getChildView valid.
		return getChild(groupPosition, childPosition).getType();
	}

	@Override
	public int getChildTypeCount() {
		// Must stay above the largest getType value; types run from 0 to 4 here.
		return 5;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {

		int type = getChildType(groupPosition, childPosition);

		// Types 0 to 4 map to holders 1 to 5; a type outside that range inflates nothing and
		// returns convertView as it came in.
		if (type == 0) {
			ViewChildHolder1 holder1;
			// A fresh row gets a holder that looks its views up once; storing it in the tag lets
			// reuse skip those lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type1, null);
				holder1 = new ViewChildHolder1(convertView);
				convertView.setTag(holder1);
			} else {
				holder1 = (ViewChildHolder1) convertView.getTag();
			}
			holder1.fillView(groupPosition, childPosition);
		} else if (type == 1) {
			ViewChildHolder2 holder2;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type2, null);
				holder2 = new ViewChildHolder2(convertView);
				convertView.setTag(holder2);
			} else {
				holder2 = (ViewChildHolder2) convertView.getTag();
			}
			holder2.fillView(groupPosition, childPosition);
		} else if (type == 2) {
			ViewChildHolder3 holder3;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type3, null);
				holder3 = new ViewChildHolder3(convertView);
				convertView.setTag(holder3);
			} else {
				holder3 = (ViewChildHolder3) convertView.getTag();
			}
			holder3.fillView(groupPosition, childPosition);
		} else if (type == 3) {
			ViewChildHolder4 holder4;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type4, null);
				holder4 = new ViewChildHolder4(convertView);
				convertView.setTag(holder4);
			} else {
				holder4 = (ViewChildHolder4) convertView.getTag();
			}
			holder4.fillView(groupPosition, childPosition);
		} else if (type == 4) {
			ViewChildHolder5 holder5;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type5, null);
				holder5 = new ViewChildHolder5(convertView);
				convertView.setTag(holder5);
			} else {
				holder5 = (ViewChildHolder5) convertView.getTag();
			}
			holder5.fillView(groupPosition, childPosition);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public GroupModel getGroup(int groupPosition) {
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
	public int getGroupType(int groupPosition) {
		// One group type with one fixed layout, so any convertView can be reused for any group.
		return 0;
	}

	@Override
	public int getGroupTypeCount() {
		return 1;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Nothing from the group is written into the header, so every group looks the same.
			convertView = inflater.inflate(R.layout.item_group_notitle, null);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Type 0 row: the key as title, the value as subtitle, plus an optional tags label and a
	 * right-hand image.
	 */
	public class ViewChildHolder1 {
		@BindView(R.id.lbl_title)
		TextView lblTitle;
		@BindView(R.id.lbl_tags)
		TextView lblTags;
		@BindView(R.id.img_right)
		ImageView imgRight;
		@BindView(R.id.lbl_subtitle)
		TextView lblSubtitle;

		ViewChildHolder1(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel valueModel = getChild(groupPosition,
					childPosition);
			lblTitle.setText(valueModel.getKey());
			lblSubtitle.setText(valueModel.getValue());
			// Only the exact string "1" shows the tags label; any other tag hides it, and a null
			// tag throws here.
			if (valueModel.getTag().equals("1")) {
				lblTags.setVisibility(View.VISIBLE);
			} else {
				lblTags.setVisibility(View.GONE);
			}
			// Both branches set visibility explicitly because a recycled view may still carry the
			// state of an earlier row.
			if (valueModel.getShowRight()) {
				imgRight.setVisibility(View.VISIBLE);
			} else {
				imgRight.setVisibility(View.GONE);
			}
		}
	}

	public class ViewChildHolder2 {
		@BindView(R.id.lbl_title)
		TextView lblTitle;

		ViewChildHolder2(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel valueModel = getChild(groupPosition,
					childPosition);
			lblTitle.setText(valueModel.getKey());
		}
	}

	/**
	 * Type 2 row: the key as title, the value in lblNum, the tag in lblPrice, and tag2 as an
	 * optional subtitle.
	 */
	public class ViewChildHolder3 {
		@BindView(R.id.lbl_title)
		TextView lblTitle;
		@BindView(R.id.lbl_subtitle)
		TextView lblSubtitle;
		@BindView(R.id.lbl_num)
		TextView lblNum;
		@BindView(R.id.lbl_price)
		TextView lblPrice;

		ViewChildHolder3(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel valueModel = getChild(groupPosition,
					childPosition);
			lblTitle.setText(valueModel.getKey());
			// An empty tag2 hides the subtitle; otherwise it is shown and set, so a reused view
			// never keeps stale subtitle text visible.
			if (valueModel.getTag2().isEmpty()) {
				lblSubtitle.setVisibility(View.GONE);
			} else {
				lblSubtitle.setVisibility(View.VISIBLE);
				lblSubtitle.setText(valueModel.getTag2());
			}
			lblNum.setText(valueModel.getValue());
			lblPrice.setText(valueModel.getTag());
		}
	}

	/**
	 * Type 3 row: key and value, plus a badge whose label and background come from a numeric code
	 * in tag2.
	 */
	public class ViewChildHolder4 {
		@BindView(R.id.lbl_tag_reduce)
		TextView lblTagReduce;
		@BindView(R.id.lbl_title)
		TextView lblTitle;
		@BindView(R.id.lbl_value)
		TextView lblValue;

		ViewChildHolder4(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel valueModel = getChild(groupPosition,
					childPosition);
			lblTitle.setText(valueModel.getKey());
			lblValue.setText(valueModel.getValue());
			// An empty tag2 hides the badge; a non-empty tag2 must parse as an integer, or
			// parseInt throws NumberFormatException.
			if (valueModel.getTag2().length() > 0) {
				lblTagReduce.setVisibility(View.VISIBLE);
				int type = Integer.parseInt(valueModel.getTag2());
				// Codes 1, 2 and 5 each pick a label and a background drawable; no other code
				// changes the badge's text or background.
				if (type == 1) {
					lblTagReduce.setText("减");
					lblTagReduce.setBackgroundResource(R.drawable.bg_corner_active1);
				} else if (type == 2) {
					lblTagReduce.setText("赠");
					lblTagReduce.setBackgroundResource(R.drawable.bg_corner_active2);
				} else if (type == 5) {
					lblTagReduce.setText("新");
					lblTagReduce.setBackgroundResource(R.drawable.bg_corner_active5);
				}
			} else {
				lblTagReduce.setVisibility(View.GONE);
			}
		}
	}

	public class ViewChildHolder5 {
		@BindView(R.id.lbl_title)
		TextView lblTitle;
		@BindView(R.id.lbl_amount)
		TextView lblAmount;

		ViewChildHolder5(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel valueModel = getChild(groupPosition,
					childPosition);
			lblTitle.setText(valueModel.getKey());
			lblAmount.setText(valueModel.getValue());
		}
	}
}
