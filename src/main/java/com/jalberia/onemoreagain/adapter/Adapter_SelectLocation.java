/*
 * Feeds an expandable list of locations grouped under titled headers, reading both levels from a
 * list of GroupModel wrappers. Each child's LocationModel type picks its row: type 0 gets
 * ViewHolder1, whose container posts a message to the handler given at construction, and any other
 * type gets the text-only ViewHolder2. Headers always use one layout with ViewGroupHolder. Holders
 * read their data back through getGroup and getChild, so they fill from the same list the adapter
 * counts.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;

import java.util.ArrayList;

public class Adapter_SelectLocation extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private ArrayList<GroupModel<LocationModel>> mModels;
	/**
	 * Receives a message each time a type-0 row's container is tapped.
	 */
	private Handler mHandler;

	public Adapter_SelectLocation(Context context, ArrayList<GroupModel<LocationModel>> items, Handler handler) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.mHandler = handler;
		this.mModels = items;

	}

	@Override
	public LocationModel getChild(int groupPosition, int childPosition) {
		return mModels.get(groupPosition).getData().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, so two groups share the same ids.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mModels.get(groupPosition).getData().size();
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// The type comes straight from the model. The list view therefore recycles a row only into
		// a child of the same type, which keeps the tag casts in getChildView valid.
		LocationModel model = getChild(groupPosition, childPosition);
		return model.getType();
	}

	@Override
	public int getChildTypeCount() {
		// The list view expects child types from 0 to this count minus one, so
		// LocationModel.getType must return 0 or 1 here.
		return 2;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		int itemType = getChildType(groupPosition, childPosition);

		// Type 0 takes the clickable style-1 row, and every other type falls to style 2.
		if(itemType == 0){
			ViewHolder1 holder1;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_selectlocation_style1, null);

				holder1 = new ViewHolder1(convertView);
				convertView.setTag(holder1);
			} else {
				// The cast is valid because a recycled view passed for a type-0 child was itself
				// built in this branch.
				holder1 = (ViewHolder1) convertView.getTag();
			}

			holder1.fillView(groupPosition, childPosition);
		}else{
			ViewHolder2 holder2;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_selectlocation_style2, null);

				holder2 = new ViewHolder2(convertView);
				convertView.setTag(holder2);
			} else {
				holder2 = (ViewHolder2) convertView.getTag();
			}

			holder2.fillView(groupPosition, childPosition);

		}
		return convertView;
	}

	@Override
	public GroupModel<LocationModel> getGroup(int groupPosition) {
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
		return 0;
	}

	@Override
	public int getGroupTypeCount() {
		return 1;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		ViewGroupHolder groupHolder;
		if (convertView == null) {
			// Inflating without a parent means the root layout params of the header layout are not
			// applied.
			convertView = inflater.inflate(R.layout.item_group_title, null);

			groupHolder = new ViewGroupHolder(convertView);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (ViewGroupHolder) convertView.getTag();
		}

		groupHolder.fillView(groupPosition);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which change when groups or children move, so they are not reported
		// as stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child reports itself selectable, so child clicks reach the list's child-click
		// listener.
		return true;
	}

	public class ViewGroupHolder {
		@BindView(R.id.lbl_title) TextView lblTitle;

		ViewGroupHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition) {
			final GroupModel<LocationModel> model = getGroup(groupPosition);
			lblTitle.setText(model.getTitle());
		}
	}

	public class ViewHolder1{
		@BindView(R.id.layout_location) LinearLayout layoutLocation;
		@BindView(R.id.lbl_key) TextView lblKey;
		@BindView(R.id.lbl_subtitle) TextView lblSubtitle;

		ViewHolder1(View view) {
			ButterKnife.bind(this, view);
			// The listener is set once, when the row is built. It sends the same message whatever
			// child the row later shows, so the handler learns only that a row was tapped, not
			// which one.
			layoutLocation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// tells the handler that the location row was tapped
					Message msg = new Message();
					// The handler tells this click apart by the what code, so this value must
					// match the one it checks.
					msg.what = 4369;
					mHandler.sendMessage(msg);
				}
			});
		}
		public void fillView(int groupPosition,int childPosition){
			final LocationModel model = getChild(groupPosition, childPosition);
			lblKey.setText(model.getTitle());
			lblSubtitle.setText(model.getAddress());
		}
	}
	/**
	 * Text-only row for non-zero types. It fills the same two labels as ViewHolder1 but handles no
	 * taps.
	 */
	public class ViewHolder2 {
		@BindView(R.id.lbl_key) TextView lblKey;
		@BindView(R.id.lbl_subtitle) TextView lblSubtitle;

		ViewHolder2(View view) {
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition,int childPosition) {
			final LocationModel model = getChild(groupPosition, childPosition);
			lblKey.setText(model.getTitle());
			lblSubtitle.setText(model.getAddress());
		}
	}
}
