/*
 * Feeds an expandable list from a list of groups, where each group is itself a list of models.
 * Group 0 shows an auto-scrolling picture pager and group 1 a category grid. Group 2 shows a text
 * row from its first item, then one shop row per remaining item. getChildType picks which of four
 * holder classes and layouts each child uses. getChildView inflates a layout only when no recycled
 * view is given and keeps the holder in the view's tag. Each holder's fillView then reads its data
 * back through getGroup or getChild, using view tags to cache the last bound list, URL or
 * positions.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.jalberia.gridviewforscrollview.GridViewForScrollView;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_SearchResult_Trader;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Tab0 extends BaseExpandableListAdapter {

    /**
     * Used to inflate views, create pager dots, build inner adapters and start the search activity
     * from grid clicks.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * One entry per group, and every entry read by this adapter is cast to an ArrayList. Groups 0
     * and 1 are shown whole in a single child; from group 2 on, each item is its own child.
     */
    private ArrayList<Object> mModels;

    public Adapter_Tab0(Context context, ArrayList<Object> models) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mModels = models;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids below are plain positions, so they are not stable across data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups 0 and 1 get a 1-pixel-high line instead of a header. The line is built anew on
        // every call and never reused from convertView.
        if (groupPosition < 2) {
            View lineView = new View(context);
            lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            return lineView;
        } else {
            // Other groups reuse the recycled header view when one is given. The inflated layout
            // holds no per-group data, so nothing is filled in.
            if (convertView == null) {
                convertView = this.inflater.inflate(
                        R.layout.item_group_notitle,
                        null);
            }
        }
        return convertView;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return this.mModels.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getChildTypeCount() {
        // Children use types 0 to 3, one per holder class, so the tag cast in getChildView can
        // find the holder built for that layout.
        return 4;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Group 0 gives type 0 (pager) and group 1 type 1 (grid). In group 2, child 0 gives type 2
        // (text label) and child 1 onward type 3 (shop row). Any other group returns its own
        // position as the type. Example: group 2, child 3 gives 3.
        if (groupPosition == 2 && childPosition == 0) {
            return 2;   //美味推荐
        } else if (groupPosition == 2) {
            return 3;    //美食好店
        } else {
            return groupPosition;
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each branch inflates the layout for its type only when no view is being recycled, and
        // stores the new holder in the view's tag. Otherwise it takes the holder back from the
        // tag, and the holder then binds the data for the current position.
        int type = getChildType(groupPosition, childPosition);
        if (type == 0) {
            ViewChildHolder1 holder;
            if (convertView == null) {
                View view = inflater.inflate(R.layout.item_fragment_tab0_style1, null);
                holder = new ViewChildHolder1(view);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewChildHolder1) convertView.getTag();
            }
            // The pager and grid holders need only the group, since their group is shown whole in
            // one child.
            holder.fillView(groupPosition);
        } else if (type == 1) {
            ViewChildHolder2 holder;
            if (convertView == null) {
                View view = inflater.inflate(R.layout.item_fragment_tab0_style2, null);
                holder = new ViewChildHolder2(view);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewChildHolder2) convertView.getTag();
            }
            holder.fillView(groupPosition);
        } else if (type == 2) {
            ViewChildHolder4 holder;
            if (convertView == null) {
                View view = inflater.inflate(R.layout.item_fragment_tab0_style4, null);
                holder = new ViewChildHolder4(view);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewChildHolder4) convertView.getTag();
            }
            // The label and shop holders also take the child position, as each of their children
            // is one item of group 2.
            holder.fillView(groupPosition, childPosition);
        } else if (type == 3) {
            ViewChildHolder5 holder;
            if (convertView == null) {
                View view = inflater.inflate(R.layout.item_fragment_tab0_style5, null);
                holder = new ViewChildHolder5(view);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewChildHolder5) convertView.getTag();
            }
            holder.fillView(groupPosition, childPosition);
        }
        // A type outside 0 to 3 skips every branch and returns convertView unchanged.
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so children in different groups share ids.
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range positions give null rather than an exception; the fillView methods of the
        // label and shop holders check for that null.
        if (groupPosition >= mModels.size()) {
            return null;
        }
        List<Object> list = (ArrayList<Object>) mModels.get(groupPosition);
        if (childPosition >= list.size()) {
            return null;
        }
        return list.get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups 0 and 1 have one child that shows the whole list. Later groups have one child per
        // item, so an empty group shows no children.
        if (groupPosition < 2) {
            return 1;
        } else {
            List<Object> list = (ArrayList<Object>) mModels.get(groupPosition);
            return list.size();
        }
    }

    /****************************
     * 首页缩略图、广告图
     ***************************/
    public class ViewChildHolder1 {
        /**
         * Pager for the advert pictures. Its tag holds the page count as an Integer, which the
         * page listener reads back.
         */
        @BindView(R.id.id_autoScrollViewPager)
        AutoScrollViewPager autoScrollViewPager;
        /**
         * Container sized in the constructor. Its tag holds the advert list last bound, so
         * fillView can skip rebuilding.
         */
        @BindView(R.id.layout_pic)
        RelativeLayout layoutPic;
        /**
         * Holds one dot view per page.
         */
        @BindView(R.id.layout_index)
        LinearLayout layoutIndex;     //页号布局

        ViewChildHolder1(View view) {
            ButterKnife.bind(this, view);
            // The picture area is as wide as the screen with a 750:300 ratio. For a screen 1080
            // pixels wide the height is 1080 * 300 / 750 = 432; integer division rounds down.
            int screenWidth = DeviceUtil.getWidth_px();  //获取屏幕宽度
            int screenHeight = screenWidth * 300 / 750;         //设定轮换图高度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);
            layoutPic.setLayoutParams(layoutParams);

            // 为ViewPager设置滑动事件监听
            autoScrollViewPager.addOnPageChangeListener(new autoScrollViewPagerChangeListener());
            // Slows the paging animation by a factor of 3 and turns a page every 2000 ms.
            autoScrollViewPager.setScrollDurationFactor(3);
            autoScrollViewPager.setInterval(2000);
        }

        public void fillView(int groupPosition) {
            ArrayList<Object> modelArray = (ArrayList<Object>) getGroup(groupPosition);
            // Rebuilds only when the bound list differs from the one cached in layoutPic's tag.
            // ArrayList.equals compares elements, so an equal list of the same adverts also skips
            // the rebuild.
            if (layoutPic.getTag() == null || !layoutPic.getTag().equals(modelArray)) {
                ArrayList<AdvertModel> advertList = new ArrayList<>();
                // Every item of group 0 is cast to AdvertModel, and any other type fails here with
                // a ClassCastException.
                for (int i = 0; i < modelArray.size(); i++) advertList.add((AdvertModel) modelArray.get(i));
                // Dots are added before the adapter is set, so the listener has one dot per page
                // to mark when pages change.
                addPageIndex(advertList.size());  //添加页号标志
                Adapter_AutoScrollPic adapter_autoScrollPic = new Adapter_AutoScrollPic(context, advertList).setInfiniteLoop(true);
                // The count must be in the tag before setAdapter and setCurrentItem, because
                // onPageSelected parses it from there.
                autoScrollViewPager.setTag(advertList.size());     //记录页面集合大小
                autoScrollViewPager.setAdapter(adapter_autoScrollPic);// 为ViewPager设置图片资源
                autoScrollViewPager.startAutoScroll(); // 开始自动翻页
                autoScrollViewPager.setStopScrollWhenTouch(true); // 当手指按到页面时，停止翻页
                autoScrollViewPager.setCurrentItem(0);  //重置为第0页
                // The list is cached last, after the pager is set up, so the next fillView with
                // the same list does nothing.
                layoutPic.setTag(modelArray);
            }
        }

        //添加ViewPager页号
        private void addPageIndex(int count) {
            // Old dots are removed first so exactly count dots remain; a count of 0 leaves the
            // layout empty.
            layoutIndex.removeAllViews();
            for (int i = 0; i < count; i++) {
                View view = new View(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.dp2px(5), DeviceUtil.dp2px(5));
                // Each dot is 5 dp square, while the margins are raw pixels, 5 on each side.
                layoutParams.setMargins(5, 0, 5, 0);
                view.setLayoutParams(layoutParams);
                // Page 0 starts selected, matching setCurrentItem(0) in fillView.
                if (i == 0) view.setBackgroundResource(R.drawable.svg_pageindex_sel);
                else view.setBackgroundResource(R.drawable.svg_pageindex_unsel);
                layoutIndex.addView(view);
            }
        }

        //监听ViewPage切换事件
        private class autoScrollViewPagerChangeListener implements ViewPager.OnPageChangeListener {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With the infinite-loop adapter the position can exceed the page count, so it is
                // reduced modulo the count. With 3 pages, position 7 selects dot 7 % 3 = 1. A
                // count of 0 or less returns before the division.
                int pageCount = Integer.parseInt(autoScrollViewPager.getTag().toString());
                if (pageCount <= 0) return;
                int selectPosition = position % pageCount;
                // All dots are reset to the unselected drawable before the current one is marked,
                // so only one dot shows as selected.
                for (int index = 0; index < layoutIndex.getChildCount(); index++) {
                    layoutIndex.getChildAt(index).setBackgroundResource(R.drawable.svg_pageindex_unsel);
                }
                layoutIndex.getChildAt(selectPosition).setBackgroundResource(R.drawable.svg_pageindex_sel);
            }

        }

    }

    /****************************
     * 专题分类列表
     ***************************/
    public class ViewChildHolder2 {
        @BindView(R.id.id_grid)
        GridViewForScrollView grid;

        ViewChildHolder2(View view) {
            ButterKnife.bind(this, view);
            // The listener is set once per holder and reads the clicked item from group 1
            // directly, not from a stored position. The click position indexes that group's list.
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<Object> modelArray_Group1 = (ArrayList<Object>) getGroup(1);
                    TraderTypeModel traderTypeModel = (TraderTypeModel) modelArray_Group1.get(position);
                    Intent intent = new Intent(context, Activity_SearchResult_Trader.class);
                    // The search activity receives the clicked type's category name and code,
                    // province, city and coordinates as extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", traderTypeModel.getName());
                    bundle.putString("categoryCode", traderTypeModel.getCategoryCode());
                    bundle.putString("province", traderTypeModel.getProvince());
                    bundle.putString("city", traderTypeModel.getCity());
                    bundle.putDouble("lat", traderTypeModel.getLat());
                    bundle.putDouble("lng", traderTypeModel.getLng());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        public void fillView(int groupPosition) {
            ArrayList<TraderTypeModel> modelArray_Group1 = (ArrayList<TraderTypeModel>) getGroup(groupPosition);
            // Caches like the pager holder: the grid adapter is replaced only when the group's
            // list differs from the one in the grid's tag.
            if (grid.getTag() == null || !grid.getTag().equals(modelArray_Group1)) {
                Adapter_Tab0Grid2 adapter_tab0Grid2 = new Adapter_Tab0Grid2(context, modelArray_Group1);
                this.grid.setAdapter(adapter_tab0Grid2);
                this.grid.setTag(modelArray_Group1);
            }
        }

    }

    /*******************************
     * 美食好店
     ******************************/
    public class ViewChildHolder5 {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.lbl_praise)
        TextView lblPraise;
        @BindView(R.id.lbl_salenum)
        TextView lblSalenum;
        @BindView(R.id.lbl_tips1)
        TextView lblTips1;
        @BindView(R.id.lbl_tips2)
        TextView lblTips2;
        @BindView(R.id.lbl_distance)
        TextView lblDistance;
        @BindView(R.id.lbl_tips5)
        TextView lblTips5;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.layout_active)
        LinearLayout layoutActive;
        @BindView(R.id.lbl_listcount)
        TextView lblListcount;    //活动数目
        @BindView(R.id.img_listcount)
        ImageView imgListcount;
        @BindView(R.id.layout_more)
        LinearLayout layoutMore;
        @BindView(R.id.layout_list)
        LinearLayout layoutList;

        ViewChildHolder5(View view) {
            ButterKnife.bind(this, view);
            // lblName's tag holds the group position and lblPraise's tag the child position of the
            // bound item. Both start at 0 so the click handler can parse them before the first
            // fillView.
            lblName.setTag(0);
            lblPraise.setTag(0);
            // Toggles between showing the first two activities and the full list. The list in
            // lblListcount's tag is the one shown, and it is changed in place so the tag tracks
            // the current state.
            layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = Integer.parseInt(lblName.getTag().toString());
                    int childPosition = Integer.parseInt(lblPraise.getTag().toString());
                    TraderModel traderModel = (TraderModel) getChild(groupPosition, childPosition);
                    ArrayList<ActiveModel> activeModels = (ArrayList<ActiveModel>) lblListcount.getTag();
                    // There is nothing to toggle with fewer than two activities or when fillView
                    // stored no list.
                    if (traderModel.getActivityList().size() < 2 || activeModels == null) return;

                    // A list of two means the collapsed state, so it is refilled with all
                    // activities and the up arrow is shown. Example: with 5 activities the list
                    // grows from 2 to 5. With exactly 2, the refilled list is still 2 and the
                    // handler returns without redrawing.
                    if (activeModels.size() == 2) {
                        activeModels.clear();
                        for (int i = 0; i < traderModel.getActivityList().size(); i++) {
                            activeModels.add(traderModel.getActivityList().get(i));
                        }
                        if (activeModels.size() != 2) {
                            imgListcount.setBackgroundResource(R.drawable.svg_up3);
                        } else {
                            return;
                        }
                    } else {
                        // Any other size means the expanded state, so the list shrinks back to the
                        // first two and the down arrow is shown.
                        activeModels.clear();
                        activeModels.add(traderModel.getActivityList().get(0));
                        activeModels.add(traderModel.getActivityList().get(1));
                        imgListcount.setBackgroundResource(R.drawable.svg_down3);
                    }
                    addSubView(activeModels);
                }
            });
        }

        public void fillView(int groupPosition, int childPosition) {
            // Positions are stored before the null check so the click handler uses the row's
            // latest position.
            lblName.setTag(groupPosition);
            lblPraise.setTag(childPosition);
            TraderModel traderModel = (TraderModel) getChild(groupPosition, childPosition);
            if (traderModel == null) return;

            // The image is reloaded only when the URL differs from the one in imgPic's tag, so a
            // recycled row showing the same shop does not load it again.
            if (!imgPic.getTag().equals(traderModel.getHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(traderModel.getHeadImageUrl(), imgPic, MyApplication.getInstance().getOptionsPic());
                imgPic.setTag(traderModel.getHeadImageUrl());
            }
            lblName.setText(traderModel.getShopName());
            ratingbar.setRating(traderModel.getOverallScore());
            // The score drives both the rating bar and its text, which is formatted with the
            // pattern #0.0.
            lblPraise.setText(MyApplication.numberFormattter(traderModel.getOverallScore(), "#0.0"));
            lblSalenum.setText("月售" + traderModel.getSalesVolume() + "单");
            // Start price and delivery cost use the pattern #0, with no decimal digits.
            lblTips1.setText("¥" + MyApplication.numberFormattter(traderModel.getStartPrice(), "#0") + "起送");
            lblTips2.setText("配送费¥" + MyApplication.numberFormattter(traderModel.getDeliveryCost(), "#0"));
            lblDistance.setText(traderModel.getDistString());
            // lblTips5 shows only when getIsSysDelivery returns 1; any other value hides it.
            if (traderModel.getIsSysDelivery() == 1) {
                lblTips5.setVisibility(View.VISIBLE);
            } else {
                lblTips5.setVisibility(View.GONE);
            }
            // Rows with activities show the divider and the activity list; rows without activities
            // hide both.
            if (traderModel.getActivityList().size() > 0) {
                line1.setVisibility(View.VISIBLE);
                layoutList.setVisibility(View.VISIBLE);
                lblListcount.setText(traderModel.getActivityList().size() + "个活动");
                ArrayList<ActiveModel> listActive = new ArrayList<>();
                // With more than two activities, only the first two are listed and the down arrow
                // is visible. For example, 4 activities give 2 rows and a count text of 4. With
                // one or two activities, all are listed and the arrow is hidden.
                if (traderModel.getActivityList().size() > 2) {
                    imgListcount.setVisibility(View.VISIBLE);
                    imgListcount.setBackgroundResource(R.drawable.svg_down3);
                    listActive.add(traderModel.getActivityList().get(0));
                    listActive.add(traderModel.getActivityList().get(1));
                } else {
                    imgListcount.setVisibility(View.GONE);
                    if (traderModel.getActivityList().size() >= 1) {
                        listActive.add(traderModel.getActivityList().get(0));
                    }
                    if (traderModel.getActivityList().size() == 2) {
                        listActive.add(traderModel.getActivityList().get(1));
                    }
                }
                // The listed activities are stored on lblListcount so the more-button handler can
                // expand or collapse them.
                lblListcount.setTag(listActive);
                addSubView(listActive);
            } else {
                line1.setVisibility(View.GONE);
                layoutList.setVisibility(View.GONE);
            }
        }

        //添加活动记录
        private void addSubView(ArrayList<ActiveModel> activeModels) {
            // Rows are cleared first so each call shows exactly the given activities.
            layoutActive.removeAllViews();
            for (int i = 0; i < activeModels.size(); i++) {
                View view = getSubView(activeModels.get(i));
                layoutActive.addView(view);
            }
        }

        //返回活动记录子项
        private View getSubView(ActiveModel activeModel) {
            // Each row is freshly inflated, so a background set for one kind never carries over to
            // another.
            View view = inflater.inflate(R.layout.item_trader_active, null);
            TextView lblTips = view.findViewById(R.id.lbl_tips);     //活动类型
            TextView lblTitle = view.findViewById(R.id.lbl_title);   //商户活动描述
            lblTips.setText(activeModel.getKindName());
            lblTitle.setText(activeModel.getTitle());
            // Kinds 1 and 6 share one background, and kinds 2 and 5 each have their own. Any other
            // kind keeps the layout's default.
            if (activeModel.getKind() == 1) {
                lblTips.setBackgroundResource(R.drawable.bg_corner_active1);
            } else if (activeModel.getKind() == 2) {
                lblTips.setBackgroundResource(R.drawable.bg_corner_active2);
            } else if (activeModel.getKind() == 5) {
                lblTips.setBackgroundResource(R.drawable.bg_corner_active5);
            } else if (activeModel.getKind() == 6) {
                lblTips.setBackgroundResource(R.drawable.bg_corner_active1);
            }
            return view;
        }

    }

    /*************************
     * 美味推荐
     ************************/
    public class ViewChildHolder4 {
        @BindView(R.id.lbl_key)
        TextView lblKey;

        ViewChildHolder4(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int groupPosition, int childPosition) {
            // Group 2's first item is the text for this row, cast to String. When getChild returns
            // null, the label keeps its current text.
            String key = (String) getChild(groupPosition, childPosition);
            if (key != null) {
                lblKey.setText(key);
            }
        }
    }

}
