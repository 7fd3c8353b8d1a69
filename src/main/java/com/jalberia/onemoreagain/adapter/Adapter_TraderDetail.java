/*
 * Feeds an expandable list from groups of KeyValueModel children. Every group row is the same
 * data-free header, while each child picks one of six row styles from its model's type, 1 to 6.
 * getChildView maps that type to a layout and an inner holder class. It creates the holder once
 * per new row and stores it as the row's tag, then the holder's fillView reads the child again
 * through getChild and writes it into the views. getChildType and getChildTypeCount drive the
 * list's row reuse, so a row passed back in carries the holder of the same style.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_TraderDetail extends BaseExpandableListAdapter {
    //查看商家页面 适配器
	private ArrayList<GroupModel<KeyValueModel>> mModels;
    
    private LayoutInflater inflater;

    /**
     * Also used by ViewHolder5, which builds its thumbnail ImageViews in code.
     */
    private Context context;

    public Adapter_TraderDetail(Context context,ArrayList<GroupModel<KeyValueModel>> mModels) {

        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.mModels=mModels;
    }

    /**
     * 获取ItemViewType  返回是第几个类型的View
     *
     */
    public int getChildType(int groupPosition, int childPosition) {
        // Model types run from 1 to 6, but view types must run from 0 to getChildTypeCount()-1,
        // hence the minus one. For example, model type 4 gives view type 3.
        return getChild(groupPosition,childPosition).getType()-1;
    }
    /**
     * 子类ViewType的总数
     */
    public int getChildTypeCount(){
        // Must cover every value getChildType can return. A seventh row style would need this
        // raised and a new case in getChildView.
        return 6;
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    /**
     * All groups share one header style, so the group view type is always 0, matching the group
     * type count of 1.
     */
    @Override
    public int getGroupType(int groupPosition) {return 0;}

    /**
     * 父类ViewType的总数
     **/
    public int getGroupTypeCount() {return 1;}

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's children are its data list; a group with an empty list shows no child rows.
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public GroupModel<KeyValueModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public KeyValueModel getChild(int groupPosition, int childPosition) {
        // Both indexes go straight into the lists, so out-of-range positions throw
        // IndexOutOfBoundsException.
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift when the data changes; hasStableIds returns false
        // to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    	// The header carries no data, so a recycled header is returned unchanged and only a
    	// missing one is inflated.
    	if(convertView==null){
            convertView = inflater.inflate(R.layout.item_group_notitle, null);
    	}
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Adding one undoes the shift in getChildType, so the cases use the model's own type
        // numbers. For example, model type 5 gives view type 4 and lands in case 5, the style5
        // layout.
        switch (getChildType(groupPosition, childPosition)+1) {
            case 1:
                ViewHolder1 holder1=null;
                // Only a new row gets a layout and a holder. A recycled row already carries in its
                // tag the holder for this case, because rows are reused per child view type.
                if(convertView==null){
                    convertView = inflater.inflate(R.layout.item_trader_detail_style1, null);
                    holder1= new ViewHolder1(convertView);
                    convertView.setTag(holder1);
                }else
                    holder1=(ViewHolder1) convertView.getTag();
                // fillView runs for new and recycled rows alike, so every view is overwritten with
                // the current child's data.
                holder1.fillView( groupPosition,childPosition);
                break;
            case 2:
                ViewHolder2 holder2=null;
                if(convertView==null){
                    convertView = inflater.inflate(R.layout.item_trader_detail_style2, null);
                    holder2= new ViewHolder2(convertView);
                    convertView.setTag(holder2);
                }else
                    holder2=(ViewHolder2) convertView.getTag();
                holder2.fillView( groupPosition,childPosition);
                break;
            case 3:
                ViewHolder3 holder3=null;
                if(convertView==null){
                    convertView = inflater.inflate(R.layout.item_trader_detail_style3, null);
                    holder3= new ViewHolder3(convertView);
                    convertView.setTag(holder3);
                }else
                    holder3=(ViewHolder3) convertView.getTag();
                holder3.fillView( groupPosition,childPosition);
                break;
            case 4:
                ViewHolder4 holder4=null;
                if(convertView==null){
                    convertView = inflater.inflate(R.layout.item_trader_detail_style4, null);
                    holder4= new ViewHolder4(convertView);
                    convertView.setTag(holder4);
                }else
                    holder4=(ViewHolder4) convertView.getTag();
                holder4.fillView( groupPosition,childPosition);
                break;
            case 5:
                ViewHolder5 holder5=null;
                if(convertView==null){
                    convertView = inflater.inflate(R.layout.item_trader_detail_style5, null);
                    holder5= new ViewHolder5(convertView);
                    convertView.setTag(holder5);
                }else
                    holder5=(ViewHolder5) convertView.getTag();
                holder5.fillView( groupPosition,childPosition);
                break;
            case 6:
                ViewHolder6 holder6=null;
                if(convertView==null){
                    convertView = inflater.inflate(R.layout.item_trader_detail_style6, null);
                    holder6= new ViewHolder6(convertView);
                    convertView.setTag(holder6);
                }else
                    holder6=(ViewHolder6) convertView.getTag();
                holder6.fillView( groupPosition,childPosition);
                break;

        }
        return convertView;
    }
    /**
     * Holds the seven views of the style1 row; ButterKnife binds them by id in the constructor.
     */
    public class ViewHolder1 {

    	@BindView(R.id.img_head)
        ImageView imgHead;
    	@BindView(R.id.lbl_name)
        TextView lblName;
    	@BindView(R.id.ratingbar)
        RatingBar ratingbar;
    	@BindView(R.id.lbl_starts)
        TextView lblStarts;
    	@BindView(R.id.lbl_sales)
        TextView lblSales;
    	@BindView(R.id.lbl_deliveryCost)
        TextView lblDeliveryCost;
    	@BindView(R.id.lbl_notice)
        TextView lblNotice;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
        public void fillView( int groupPosition,final int childPosition) {
           KeyValueModel model=getChild( groupPosition, childPosition);
           //ImageView设置tag,防止重复设置图片
			if(!imgHead.getTag().equals(model.getImgUrl())){
				// When the URL differs from the tag, the image starts loading with the shared
				// picture options and the tag records that URL.
				ImageLoader.getInstance().displayImage(model.getImgUrl(), imgHead, MyApplication.getInstance().getOptionsPic());
				imgHead.setTag(model.getImgUrl());	
			}
           // Mapping: key goes to the name, value to both the rating bar and its text, and tag,
           // tag2 and tag3 to the three lower labels.
           lblName.setText(model.getKey());
           // value must parse as a float, or this throws NumberFormatException. For example, "4.5"
           // sets the bar to 4.5 and lblStarts shows "4.5".
           ratingbar.setRating(Float.parseFloat(model.getValue()));
           lblStarts.setText(model.getValue());
		   lblSales.setText(model.getTag());
           lblDeliveryCost.setText(model.getTag2());
           lblNotice.setText(model.getTag3());
           
        }

    }
    public class ViewHolder2 {
    	@BindView(R.id.lbl_score)
        TextView lblScore;
    

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
        /**
         * Shows only the child's key in the score label.
         */
        public void fillView( int groupPosition,final int childPosition) {
        	KeyValueModel model=getChild( groupPosition, childPosition);
        	lblScore.setText(model.getKey());
        }

    }
    public class ViewHolder3 {
    	@BindView(R.id.lbl_title)
        TextView lblTitle;
    

        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }
        /**
         * Shows only the child's key as the title; ViewHolder6 does the same in the style6 layout.
         */
        public void fillView( int groupPosition,final int childPosition) {
        	KeyValueModel model=getChild( groupPosition, childPosition);
        	lblTitle.setText(model.getKey());
        }

    }
    public class ViewHolder4 {
    	@BindView(R.id.lbl_tips)
        TextView lblTips;
    	@BindView(R.id.lbl_title)
        TextView lblTitle;
    

        ViewHolder4(View view) {
            ButterKnife.bind(this, view);
        }
        public void fillView( int groupPosition,final int childPosition) {
        	KeyValueModel model=getChild( groupPosition, childPosition);
        	lblTips.setText(model.getKey());
        	lblTitle.setText(model.getValue());
        	// tag must hold an integer, or parseInt throws. Values 1, 2 and 5 each pick a
        	// background for the tips label; any other value leaves the current background.
        	int type=Integer.parseInt(model.getTag());
        	switch (type) {
			case 1:
    			lblTips.setBackgroundResource(R.drawable.bg_corner_active1);
				break;
			case 2:
    			lblTips.setBackgroundResource(R.drawable.bg_corner_active2);
				break;
			case 5:
    			lblTips.setBackgroundResource(R.drawable.bg_corner_active5);
				break;
			}
        }

    }
    public class ViewHolder5 {
    	@BindView(R.id.layout_piclist)
        LinearLayout layoutPiclist;
    	

        ViewHolder5(View view) {
            ButterKnife.bind(this, view);
        }
        public void fillView( int groupPosition,final int childPosition) {
        	KeyValueModel model=getChild( groupPosition, childPosition);
			// 复用的View里先清掉旧图片
			layoutPiclist.removeAllViews();
			// Adds one thumbnail per URL, in list order; an empty list leaves the row empty.
			for (int i = 0; i < model.getImglist().size(); i++) {//model里可以改成传tag取到图片数量
				layoutPiclist.addView(getImageView(model.getImglist().get(i)));
			}
        }

		/**
		 * Builds a square thumbnail with side DeviceUtil.dp2px(60) and 5-pixel left and right
		 * margins, then starts loading url into it with the shared picture options.
		 */
		private ImageView getImageView(String url) {

			ImageView img = new ImageView(context);
			int size = DeviceUtil.dp2px(60);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(5, 0, 5, 0);
			img.setLayoutParams(params);
			ImageLoader.getInstance().displayImage(url, img, MyApplication.getInstance().getOptionsPic());
			return img;
		}

    }
    public class ViewHolder6 {
    	@BindView(R.id.lbl_title)
        TextView lblTitle;

        ViewHolder6(View view) {
            ButterKnife.bind(this, view);
        }
        public void fillView( int groupPosition,final int childPosition) {
        	KeyValueModel model=getChild( groupPosition, childPosition);
        	lblTitle.setText(model.getKey());
        }

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }

}
