/*
 * Feeds an ExpandableListView with order details. Each group is a GroupModel, and each child is a
 * KeyValueModel whose getType() picks the row layout and the holder that fills it. getChildView
 * inflates a layout once per recycled view and caches its holder in the view's tag. Holders read
 * their row through getChild. The state row and the linked-merchant row turn taps into Message
 * codes for the Handler passed to the constructor.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 外卖订单详情 适配器
 * 
 */
public class Adapter_BillDetail_TakeOut extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	/**
	 * Receives every click message from the holders. It must be non-null before any button is
	 * tapped, since the listeners call sendMessage on it directly.
	 */
	private Handler mHandler;
	/**
	 * The caller's list is kept by reference, so counts and lookups always read its current
	 * contents. Each group's getData() list holds its children in position order.
	 */
	private ArrayList<GroupModel<KeyValueModel>> mModels;
	
	public Adapter_BillDetail_TakeOut(Context context,ArrayList<GroupModel<KeyValueModel>> models,Handler handler) {
		this.inflater = LayoutInflater.from(context);
		this.mHandler = handler;
		this.mModels = models;
	}

	@Override
	public KeyValueModel getChild(int groupPosition, int childPosition) {
		// Both indexes go straight to List.get, so a position outside the current lists throws
		// IndexOutOfBoundsException.
		return mModels.get(groupPosition).getData().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// The child's own type picks the branch. The list recycles views per type, so a
		// convertView that reaches a branch was built by that same branch, and its tag casts to
		// that branch's holder.
		final int type = getChildType(groupPosition, childPosition);
		
		if (type == 0) {  // 订单主状态
			ViewChildHolder2 holder;
			if (convertView == null) {
				// Inflating with a null root means the layout's root layout_* attributes are not
				// resolved against the list.
				convertView = inflater.inflate(R.layout.item_detail_state_headstyle3, null);
				holder = new ViewChildHolder2(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewChildHolder2) convertView.getTag();
			}
			
			// fillView runs for new and recycled views alike, so it must overwrite everything an
			// earlier row may have set.
			holder.fillView(groupPosition, childPosition);
		} else if (type == 3) { // 骑手信息
			ViewChildHolder4 holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_detail_style1, null);
				holder = new ViewChildHolder4(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewChildHolder4) convertView.getTag();
			}
			
			holder.fillView(groupPosition, childPosition);
		} else if (type == 4) { // 商家信息
			ViewChildHolder5 holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type3, null);
				holder = new ViewChildHolder5(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewChildHolder5) convertView.getTag();
			}
			
			holder.fillView(groupPosition, childPosition);
		} else if (type == 5) { // 关联商户
			// The linked-merchant row binds no data. Its holder exists only for the click listener
			// it installs, so a recycled view is returned untouched.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_detail_style3, null);
				convertView.setTag(new ViewChildHolder6(convertView));
			}
		} else if (type == 6) { // 配送方式
			ViewChildHolder7 holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_detail_style4, null);
				holder = new ViewChildHolder7(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewChildHolder7) convertView.getTag();
			}
			
			holder.fillView(groupPosition, childPosition);
		} else if (type == 7) { // 支付方式
			ViewChildHolder8 holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_detail_style5, null);
				holder = new ViewChildHolder8(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewChildHolder8) convertView.getTag();
			}
			
			holder.fillView(groupPosition, childPosition);
		} else if (type == 8) { // 店铺补贴
			ViewChildHolder9 holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type4, null);
				holder = new ViewChildHolder9(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewChildHolder9) convertView.getTag();
			}
			
			holder.fillView(groupPosition, childPosition);
		} else if (type == 9) { // 平台补贴
			ViewChildHolder10 holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bill_confirm_type5, null);
				holder = new ViewChildHolder10(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewChildHolder10) convertView.getTag();
			}
			holder.fillView(groupPosition, childPosition);
		}
		
		
		return convertView;
	}

	/**
	 * Every value getType() returns must lie in 0 to 9, because the list sizes its per-type
	 * recycle pools from this count.
	 */
	@Override
	public int getChildTypeCount() {
		return 10;
	}

	/**
	 * Reads the type straight off the model. For example, a child with type 7 gets
	 * item_bill_detail_style5, filled by ViewChildHolder8.
	 */
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		KeyValueModel model = getChild(groupPosition, childPosition);
		
		return model.getType();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mModels.get(groupPosition).getData().size();
	}

	@Override
	public GroupModel getGroup(int groupPosition) {
		return mModels.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Groups never vary: one layout is inflated per recycled view, and neither groupPosition nor
	 * isExpanded affects it. This matches the single group type reported below.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group_notitle, null);

		}

		return convertView;
	}

	@Override
	public int getGroupCount() {
		return mModels.size();
	}

	@Override
	public boolean hasStableIds() {
		return false;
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
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	//头
	public class ViewChildHolder2{
        /**
         * Fills the order-state row: two labels come from the model, and up to three button titles
         * come from BillDetailTakeOutModel. The button row is hidden when no button has a title.
         */
        @BindView(R.id.lbl_stateName) TextView lblStateName;
        @BindView(R.id.lbl_stateTips) TextView lblStateTips;
        
        @BindView(R.id.layout_btn) LinearLayout layoutBtn;
        @BindView(R.id.btn_state_left) Button btnStateLeft;
        @BindView(R.id.btn_state_right) Button btnStateRight;
        @BindView(R.id.btn_state_middle) Button btnStateMiddle;

		/**
		 * Listeners are added once per inflated view and read the button text at click time. After
		 * recycling, they act on whatever title the latest fillView set.
		 */
		ViewChildHolder2(View view){
			ButterKnife.bind(this, view);
			
			btnStateLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The current title picks msg.what by exact string match. For example, if the
					// left button shows the third label checked here, the Handler gets 4377. A
					// title that matches none leaves what at 0, and the message is still sent.
					Message msg = new Message();
					if (btnStateLeft.getText().toString().equals("取消订单")) {
						msg.what = 4370; //取消订单
					}else if (btnStateLeft.getText().toString().equals("申请售后")) {
						msg.what = 4371; //申请售后
					}else if (btnStateLeft.getText().toString().equals("催单")) {
						msg.what = 4377; //催单
					}else if (btnStateLeft.getText().toString().equals("联系骑士")) {
						msg.what = 4373; //联系骑士
					}
					mHandler.sendMessage(msg);
				}
			});
			
			// The right button maps more titles than the left. Three codes, 4370, 4371 and 4373,
			// are shared, so the Handler sees the same code whichever button carried that title.
			btnStateRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Message msg = new Message();
					if (btnStateRight.getText().toString().equals("取消订单")) {
						msg.what = 4370; //取消订单
					}else if (btnStateRight.getText().toString().equals("申请售后")) {
						msg.what = 4371; //申请售后
					}else if (btnStateRight.getText().toString().equals("再来一单")) {
						msg.what = 4372; //再来一单
					}else if (btnStateRight.getText().toString().equals("立即支付")) {
						msg.what = 4375; //立即支付
					}else if (btnStateRight.getText().toString().equals("立即评价")) {
						msg.what = 4376; //立即评价
					}else if (btnStateRight.getText().toString().equals("联系骑士")) {
						msg.what = 4373; //联系骑士
					}else if (btnStateRight.getText().toString().equals("确认送达")) {
						msg.what = 4374; //确认送达
					}
					mHandler.sendMessage(msg);
				}
			});
			
			btnStateMiddle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Message msg = new Message();
					if (btnStateMiddle.getText().toString().equals("再来一单")) { 
						msg.what = 4372; //再来一单
					}
					mHandler.sendMessage(msg);
				}
			});
		}
		
        public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			// A fresh BillDetailTakeOutModel is built only to derive the three button titles from
			// the status and comment values.
			BillDetailTakeOutModel detailModel = new BillDetailTakeOutModel();
			// The model's tag must hold a decimal integer; otherwise Integer.parseInt throws
			// NumberFormatException out of getChildView.
			detailModel.setStatus(Integer.parseInt(model.getTag()));
			detailModel.setComment(model.getShowRight());
			
			lblStateName.setText(model.getKey());
			lblStateTips.setText(model.getValue());
			btnStateLeft.setText(detailModel.getBtnLeftTitle());
			btnStateRight.setText(detailModel.getBtnRightTitle());
			btnStateMiddle.setText(detailModel.getBtn3Title());
			
			// Both visibility branches are set because a recycled row may still carry GONE or
			// VISIBLE from an earlier order state.
			if (btnStateRight.getText().toString().isEmpty()) {
				btnStateRight.setVisibility(View.GONE);
			}else {
				btnStateRight.setVisibility(View.VISIBLE);
			}
			
			if (btnStateLeft.getText().toString().isEmpty()) {
				btnStateLeft.setVisibility(View.GONE);
			}else {
				btnStateLeft.setVisibility(View.VISIBLE);
			}
			
			if (btnStateMiddle.getText().toString().isEmpty()) {
				btnStateMiddle.setVisibility(View.GONE);
			}else {
				btnStateMiddle.setVisibility(View.VISIBLE);
			}
			
			// Hides the whole button row only when all three buttons are GONE. For example, a
			// state that yields only a right title shows the row with one button.
			if (btnStateLeft.getVisibility() == View.GONE && btnStateRight.getVisibility() == View.GONE && btnStateMiddle.getVisibility() == View.GONE) {
				layoutBtn.setVisibility(View.GONE);
			}else {
				layoutBtn.setVisibility(View.VISIBLE);
			}
		}
	}
	
	//骑手(填写骑手信息)
	public class ViewChildHolder4{
		/**
		 * Fills a row with the model's key as title and an image loaded from its URL through the
		 * shared ImageLoader.
		 */
		@BindView(R.id.img_head) ImageView imgHead;
		@BindView(R.id.lbl_title) TextView lblTitle;

		ViewChildHolder4(View view){
			ButterKnife.bind(this, view);
			
		}
		
		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			
			lblTitle.setText(model.getKey());
			// The image view's tag remembers the URL last requested for it. A recycled row with
			// the same URL therefore skips a new displayImage call, and the tag is updated only
			// after a load starts.
			if (!imgHead.getTag().equals(model.getImgUrl())) {
				ImageLoader.getInstance().displayImage(model.getImgUrl(), imgHead ,MyApplication.getInstance().getOptionsPic());
				imgHead.setTag(model.getImgUrl());
			}
		}
	}

	//商家(订单金额)
	public class ViewChildHolder5{
		/**
		 * Shows the key as title, the value in lblNum and the tag in lblPrice, plus an optional
		 * subtitle from tag2.
		 */
		@BindView(R.id.lbl_title) TextView lblTitle;
		@BindView(R.id.lbl_subtitle) TextView lblSubtitle;
		@BindView(R.id.lbl_num) TextView lblNum;
		@BindView(R.id.lbl_price) TextView lblPrice;

		ViewChildHolder5(View view){
			ButterKnife.bind(this, view);
			
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			
			lblTitle.setText(model.getKey());
			lblNum.setText(model.getValue());
			lblPrice.setText(model.getTag());
			
			// A null or empty tag2 hides the subtitle, and any other text shows it. Both cases set
			// visibility, so a recycled row does not keep the previous state.
			if (model.getTag2() != null) {
				if (model.getTag2().isEmpty()) {
					lblSubtitle.setVisibility(View.GONE);
				}else {
					lblSubtitle.setVisibility(View.VISIBLE);
					lblSubtitle.setText(model.getTag2());
				}
			}else {
				lblSubtitle.setVisibility(View.GONE);
			}
		}
	}
	
	//关联商户
	public class ViewChildHolder6{
		/**
		 * Shows no data; it only turns a tap on the layout into message 4384 for the Handler.
		 */
		@BindView(R.id.layout_linktrader) LinearLayout layoutLinktrader;

		ViewChildHolder6(View view){
			ButterKnife.bind(this, view);
			
			layoutLinktrader.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Message msg = new Message();
					msg.what = 4384;
					mHandler.sendMessage(msg);
				}
			});
		}

	}

	//配送方式
	public class ViewChildHolder7{
		/**
		 * Shows only the model's key; the child's value and tags are not used.
		 */
		@BindView(R.id.lbl_title) TextView lblTitle;

		ViewChildHolder7(View view){
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			
			lblTitle.setText(model.getKey());
		}
	}

	//支付方式
	public class ViewChildHolder8{
		@BindView(R.id.lbl_title) TextView lblTitle;
		@BindView(R.id.lbl_value) TextView lblValue;

		ViewChildHolder8(View view){
			ButterKnife.bind(this, view);
			
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			
			lblTitle.setText(model.getKey());
			lblValue.setText(model.getValue());
		}
	}
	
	//店铺补贴
	public class ViewChildHolder9{
		/**
		 * Like ViewChildHolder8, but with a badge label whose text and background come from a
		 * numeric code in tag2.
		 */
		@BindView(R.id.lbl_title) TextView lblTitle;
		@BindView(R.id.lbl_value) TextView lblValue;
		@BindView(R.id.lbl_tag_reduce) TextView lblTagReduce;

		ViewChildHolder9(View view){
			ButterKnife.bind(this, view);
			
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			
			lblTitle.setText(model.getKey());
			lblValue.setText(model.getValue());
			
			// An empty tag2 skips this block and leaves the badge untouched.
			if (model.getTag2().length() > 0) {
				lblTagReduce.setVisibility(View.VISIBLE);
				// tag2 must be a decimal integer here, or parseInt throws. Codes 1, 2 and 5 each
				// set their own text and background; for example, "5" selects bg_corner_active5.
				int reduce = Integer.parseInt(model.getTag2());
				if (reduce == 1) { //减
					lblTagReduce.setText("减");
					lblTagReduce.setBackgroundResource(R.drawable.bg_corner_active1);
				}else if (reduce == 2) { //赠
					lblTagReduce.setText("赠");
					lblTagReduce.setBackgroundResource(R.drawable.bg_corner_active2);
				}
				else if (reduce == 5) { //新
					lblTagReduce.setText("新");
					lblTagReduce.setBackgroundResource(R.drawable.bg_corner_active5);
				}
			}
		}
	}
	
	//平台补贴
	public class ViewChildHolder10{
		@BindView(R.id.lbl_title) TextView lblTitle;
		@BindView(R.id.lbl_amount) TextView lblAmount;

		ViewChildHolder10(View view){
			ButterKnife.bind(this, view);
		}

		public void fillView(int groupPosition, int childPosition) {
			KeyValueModel model = getChild(groupPosition, childPosition);
			
			lblTitle.setText(model.getKey());
			lblAmount.setText(model.getValue());
		}
	}
}
