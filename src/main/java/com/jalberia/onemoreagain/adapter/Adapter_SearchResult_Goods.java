/*
 * Drives an expandable list of search results: each group is a list of traders shown under a plain
 * header row, and each child row shows one trader's shop details and a nested list of its goods.
 * fillView writes a trader into a recycled row, stores the group and child positions in the tags
 * of imgHead and lblName, and starts the nested list collapsed to the first item. The layoutMore
 * click handler reads those tags back to find the same trader. It then flips the imgMore tag
 * between collapsed and expanded and replaces the nested adapter with a new list of the goods to
 * show.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_SearchResult_Goods extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context context;

    private ArrayList<ArrayList<TraderModel>> mModels;

    public Adapter_SearchResult_Goods(Context context, ArrayList<ArrayList<TraderModel>> models) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mModels = models;

    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        return 1;
    }

    @Override
    public TraderModel getChild(int groupPosition, int childPosition) {
        // Positions outside the nested lists make ArrayList.get throw IndexOutOfBoundsException.
        return mModels.get(groupPosition).get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder1 holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_result_goods, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        holder.fillView(groupPosition, childPosition);

        return convertView;
    }

    @Override
    public ArrayList<TraderModel> getGroup(int position) {
        return mModels.get(position);

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Group rows carry no data: the header layout is inflated once and returned unchanged
            // on reuse.
            convertView = inflater.inflate(R.layout.item_group_notitle, null);

        }

        return convertView;
    }

    public class ViewHolder1 {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.lbl_name)
        TextView lblName;
        @BindView(R.id.lbl_praise)
        TextView lblPraise;
        @BindView(R.id.lbl_minamount)
        TextView lblMinamount;
        @BindView(R.id.lbl_delivery)
        TextView lblDelivery;
        @BindView(R.id.lbl_distance)
        TextView lblDistance;
        @BindView(R.id.lbl_tag_reduce)
        TextView lblTagReduce;
        @BindView(R.id.list)
        ListViewForScrollView list;
        @BindView(R.id.lbl_more)
        TextView lblMore;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.layout_more)
        LinearLayout layoutMore;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
            // imgHead / lblName tags carry the group / child position
            imgHead.setTag(-1);
            lblName.setTag(-1);
            layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positions come from the last fillView on this row, so after recycling
                    // the click acts on the trader now shown, not the one the row first held.
                    int group_position = Integer.parseInt(imgHead.getTag().toString());
                    int child_position = Integer.parseInt(lblName.getTag().toString());
                    if (group_position >= 0 && child_position >= 0) {
                        TraderModel model = getChild(group_position, child_position);
                        ArrayList commodityList = model.getCommodityList();
                        // imgMore tag: 0 = collapsed, 1 = expanded
                        int tag = Integer.parseInt(imgMore.getTag().toString());
                        ArrayList shownCommodities = new ArrayList<>();
                        // Collapsed to expanded: the first item and up to three more, as the
                        // label promised. With 3 goods it shows indices 0 to 2. With 10 goods it
                        // shows indices 0 to 3.
                        if (tag == 0) {
                            if (commodityList.size() <= 4) {
                                for (int i = 0; i < commodityList.size(); i++) {
                                    shownCommodities.add(commodityList.get(i));

                                }

                            } else {

                                for (int i = 0; i < 4; i++) {
                                    shownCommodities.add(commodityList.get(i));
                                }

                            }
                            imgMore.setTag(1);
                            imgMore.setImageResource(R.drawable.svg_up);
                        } else {
                            // Collapsing keeps only the first item; the size check lets an empty
                            // goods list produce an empty nested list.
                            if (commodityList.size() > 0) {

                                shownCommodities.add(commodityList.get(0));

                            }
                            imgMore.setTag(0);
                            imgMore.setImageResource(R.drawable.svg_down);
                        }

                        // A fresh adapter replaces the old one on each click, so the nested list
                        // shows exactly shownCommodities.
                        Adapter_SearchResult_Goods_SubList adapter_searchResult_goods_sub = new Adapter_SearchResult_Goods_SubList(context, shownCommodities);
                        list.setAdapter(adapter_searchResult_goods_sub);
                        adapter_searchResult_goods_sub.notifyDataSetChanged();
                    }
                }
            });
        }

        public void fillView(int group_position, int positon) {

            // Tags are set before anything else so the click handler finds this fill's positions.
            imgHead.setTag(group_position);
            lblName.setTag(positon);
            TraderModel model = getChild(group_position, positon);

            if (!imgHead.getTag().equals(model.getHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(model.getHeadImageUrl(),
                        imgHead, MyApplication.getInstance().getOptionsPic());
            }
            lblName.setText(model.getShopName());

            lblPraise.setText(MyApplication.numberFormattter(model.getOverallScore(), "#0.0"));

            // Start price and delivery cost are shown as the formatted number with a ¥ sign in
            // front.
            lblMinamount.setText("¥" + MyApplication.numberFormattter(model.getStartPrice()));
            lblDelivery.setText("¥" + MyApplication.numberFormattter(model.getDeliveryCost()));
            lblDistance.setText(model.getDistString());
            // Only activities of kind 1 or 5 contribute, and their titles are joined with single
            // spaces in list order. For kinds 1, 3 and 5 with titles A, B and C the label reads "A
            // C"; with no matching kind it is empty.
            ArrayList<ActiveModel> activityList = model.getActivityList();
            String tagtext = "";
            for (int i = 0; i < activityList.size(); i++) {

                ActiveModel activeModel = activityList.get(i);

                if (activeModel.getKind() == 1) {
                    if (tagtext.isEmpty()) {

                        tagtext = activeModel.getTitle();
                    } else {
                        tagtext = tagtext + " " + activeModel.getTitle();
                    }
                } else if (activeModel.getKind() == 5) {

                    if (tagtext.isEmpty()) {

                        tagtext = activeModel.getTitle();
                    } else {
                        tagtext = tagtext + " " + activeModel.getTitle();
                    }


                }
            }
            lblTagReduce.setText(tagtext);
            ArrayList commodityList = model.getCommodityList();
            // Every fill resets the nested list to the first item and the imgMore tag to 0, so a
            // recycled row that was expanded starts collapsed for its new trader.
            if (commodityList.size() > 0) {
                ArrayList shownCommodities = new ArrayList<>();
                shownCommodities.add(commodityList.get(0));
                Adapter_SearchResult_Goods_SubList adapter_searchResult_goods_sub = new Adapter_SearchResult_Goods_SubList(context, shownCommodities);
                list.setAdapter(adapter_searchResult_goods_sub);
                imgMore.setTag(0);

                // The label counts the goods beyond the first, capped at 3 to match the four shown
                // when expanded: 2 goods give 1, 3 give 2 and 7 give 3, while a single item hides
                // the control.
                if (commodityList.size() >= 4) {
                    lblMore.setText("展开更多商品3个");
                    layoutMore.setVisibility(View.VISIBLE);

                } else if (commodityList.size() == 1) {
                    layoutMore.setVisibility(View.GONE);
                } else {
                    lblMore.setText("展开更多商品" + (commodityList.size() - 1) + "个");
                    layoutMore.setVisibility(View.VISIBLE);
                }

            } else {

                // With no goods there is nothing to expand, so the control is hidden.
                layoutMore.setVisibility(View.GONE);

            }


        }
    }


}
