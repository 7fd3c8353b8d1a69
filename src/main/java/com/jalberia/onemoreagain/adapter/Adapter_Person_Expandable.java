/*
 * Feeds an ExpandableListView from a list of groups, each a list of KeyValueModel children. Groups
 * carry no data: getGroupView inflates one fixed layout and binds nothing to it. Children use the
 * same three layouts as the flat key-value adapter, chosen by each model's getType. getChildView
 * inflates a layout only when no recycled view is given, keeps a holder in the view's tag, and the
 * holder reads its model back through getChild.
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
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_Person_Expandable extends BaseExpandableListAdapter {
	/**
	 * The outer index is the group position and the inner index is the child position. Both
	 * adapter getters index it directly, so positions out of range throw.
	 */
	private ArrayList<ArrayList<KeyValueModel>> mModels;
	private LayoutInflater inflater;
	private Context context;

	public Adapter_Person_Expandable(Context context, ArrayList<ArrayList<KeyValueModel>> mModels) {
		inflater = LayoutInflater.from(context);
		this.context=context;
		this.mModels=mModels;
	}


	@Override
	public boolean hasStableIds() {
		// Group and child ids are plain positions, which shift when the lists change, so ids are
		// reported as not stable.
		return false;
	}

	@Override
	public ArrayList<KeyValueModel> getGroup(int groupPosition) {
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			// A recycled header view is returned unchanged, since nothing in it depends on the
			// group.
			view = inflater.inflate(R.layout.item_group_notitle, null);
		}

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mModels.get(groupPosition).size();
	}

	@Override
	public KeyValueModel getChild(int groupPosition, int childPosition) {
		return mModels.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getGroupType(int groupPosition) {
		return 0;
	}

	@Override
	public int getGroupTypeCount() {
		return 1;
	}

	/**
	 * There are three child layouts, so getChildType must return 0, 1 or 2; the recycler keeps one
	 * pool for each type.
	 */
	@Override
	public int getChildTypeCount() {
		return 3;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).getType();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View view = convertView;
		int type = getChildType(groupPosition, childPosition);
		// Types other than 0 and 1 fall through to the third layout here.
		if (type == 0) {
			ViewHolder1 holder = null;
			// A recycled view offered here always has the same child type, so its tag can be cast
			// to ViewHolder1.
			if (view == null) {
				view = inflater.inflate(R.layout.item_keyvalue_style1, null);
				holder = new ViewHolder1(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder1) view.getTag();
			}
			holder.fillView(groupPosition, childPosition);
		} else if (type == 1) {
			ViewHolder2 holder = null;
			if (view == null) {
				view = inflater.inflate(R.layout.item_keyvalue_style2, null);
				holder = new ViewHolder2(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder2) view.getTag();
			}
			holder.fillView(groupPosition, childPosition);
		}  else {
			ViewHolder3 holder = null;
			if (view == null) {
				view = inflater.inflate(R.layout.item_keyvalue_style3, null);
				holder = new ViewHolder3(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder3) view.getTag();
			}
			holder.fillView(groupPosition, childPosition);
		}
		return view;
	}

	public class ViewHolder1 {
		@BindView(R.id.lbl_key)
		TextView lblKey;
		@BindView(R.id.lbl_value)
		TextView lblValue;

		ViewHolder1(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			// Reads the model through getChild, so it uses the same group and child indexing as
			// the adapter.
			KeyValueModel model = getChild(groupPosition, childPosition);
			lblKey.setText(model.getKey());
			lblValue.setText(model.getValue());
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

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			// The drawable is set on every fill, so a recycled row never keeps the previous row's
			// picture.
			imgPic.setImageDrawable(model.getImgDrawable());
			lblKey.setText(model.getKey());
			lblValue.setText(model.getValue());
		}
	}

	
	public class ViewHolder3 {
		@BindView(R.id.img_head)
		ImageView imgHead;
		@BindView(R.id.lbl_key)
		TextView lblKey;

		ViewHolder3(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			// The URL last requested is kept in imgHead's tag. A load starts only when the model's
			// URL differs, so a recycled row with the same URL keeps its image.
			if (!imgHead.getTag().equals(model.getImgUrl())) {
				ImageLoader.getInstance().displayImage(model.getImgUrl(), imgHead,
						MyApplication.getInstance().getOptionsUser());
				imgHead.setTag(model.getImgUrl());
			}
			lblKey.setText(model.getKey());
		}
	}
}
