/*
 * Shows take-out orders as an expandable list. Each group is a list of order records, drawn under
 * a bare header row with no data. Each child row shows one order's shop, time, items, amount,
 * status and up to two action buttons. getChildView recycles rows through a ViewHolder kept in the
 * row tag, and fillView rebinds it on every call. Button presses are not handled here: each builds
 * a Message carrying the row's group and child positions and an action code chosen from the
 * button's label, and sends it to the Handler given to the constructor.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Adapter_TakeOutFood extends BaseExpandableListAdapter {

    private Handler                                   mHandler;
    /**
     * The outer list indexes groups and the inner list indexes the orders in a group; both are
     * read by position on each call rather than copied.
     */
    private ArrayList<ArrayList<BillDetailTakeOutModel>> mModels;

    private LayoutInflater                            inflater;

    private Context                                   context;

    public Adapter_TakeOutFood(Context context,
                               ArrayList<ArrayList<BillDetailTakeOutModel>> models, Handler mHandler) {
        this.inflater = LayoutInflater.from(context);
        this.mHandler = mHandler;
        this.context = context;
        this.mModels = models;
    }

    @Override
    public BillDetailTakeOutModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public int getChildTypeCount() {
        // A single child layout means any recycled child row was built by getChildView and carries
        // a ViewHolder in its tag.
        return 1;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_tab2_style1,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).size();
    }

    @Override
    public ArrayList<BillDetailTakeOutModel> getGroup(int groupPosition) {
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
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // Group headers bind no data, so a recycled header is returned unchanged.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_notitle,
                    null);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ViewHolder {

        @BindView(R.id.img_pic)
        ImageView imgPic;

        @BindView(R.id.lbl_name)
        TextView lblName;

        @BindView(R.id.lbl_time)
        TextView lblTime;

        @BindView(R.id.lbl_goodsname)
        TextView lblGoodsname;

        @BindView(R.id.lbl_amount)
        TextView lblAmount;

        @BindView(R.id.lbl_state)
        TextView lblState;

        @BindView(R.id.btn_right)
        Button btnRight;

        @BindView(R.id.btn_left)
        Button btnLeft;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            
            // the right button's tag holds the group position, the left button's the child position
            btnRight.setTag(-1);
            btnLeft.setTag(-1);
            
            // Listeners are attached once per row view and read the positions from the tags at
            // click time, because the same holder is rebound to other orders as rows scroll.
            btnLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tags hold boxed Integers, so toString and parseInt turn them back into
                    // ints; a row clicked before its first fillView would report -1.
                    int groupPosition = Integer.parseInt(btnRight.getTag().toString());
                    int childPosition = Integer.parseInt(btnLeft.getTag().toString());
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupPosition", groupPosition);
                    bundle.putInt("childPosition", childPosition);
                    message.setData(bundle);

                    // The action code follows the visible label, which fillView copies from the
                    // model. A label not in this list leaves what at the Message default of 0, and
                    // the message is still sent.
                    if (btnLeft.getText().toString().equals("取消订单")) {
                        message.what = 4370;
                    }else if (btnLeft.getText().toString().equals("申请售后")) {
                        message.what = 4371;
                    }else if (btnLeft.getText().toString().equals("再来一单")) {
                        message.what = 4372;
                    }else if (btnLeft.getText().toString().equals("联系骑士")) {
                        message.what = 4373;
                    }else if (btnLeft.getText().toString().equals("催单")) {
                        message.what = 4377;
                    }
                    mHandler.sendMessage(message);
                }
            });

            btnRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int groupPosition = Integer.parseInt(btnRight.getTag().toString());
                    int childPosition = Integer.parseInt(btnLeft.getTag().toString());
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupPosition", groupPosition);
                    bundle.putInt("childPosition", childPosition);
                    message.setData(bundle);
                    
                    // The right button knows seven labels; the four it shares with the left button
                    // map to the same codes, so the handler cannot tell from what alone which
                    // button was pressed.
                    if (btnRight.getText().toString().equals("取消订单")) {
                        message.what = 4370;
                    }else if (btnRight.getText().toString().equals("申请售后")) {
                        message.what = 4371;
                    }else if (btnRight.getText().toString().equals("再来一单")) {
                        message.what = 4372;
                    }else if (btnRight.getText().toString().equals("联系骑士")) {
                        message.what = 4373;
                    }else if (btnRight.getText().toString().equals("确认送达")) {
                        message.what = 4374;
                    }else if (btnRight.getText().toString().equals("立即支付")) {
                        message.what = 4375;
                    }else if (btnRight.getText().toString().equals("立即评价")) {
                        message.what = 4376;
                    }
                    mHandler.sendMessage(message);
                }
            });
        }

        public void fillView(int groupPosition, int childPosition) {
            // Storing the positions first keeps both click listeners pointing at the order this
            // row now shows.
            btnRight.setTag(groupPosition);
            btnLeft.setTag(childPosition);
            BillDetailTakeOutModel takeOutModel = getChild(groupPosition, childPosition);

            // The picture's tag holds the URL last requested for it, so rebinding a recycled row
            // to the same shop image skips a new load.
            if (!imgPic.getTag().equals(takeOutModel.getHeadImageUrl())) {
                ImageLoader.getInstance().displayImage(
                        takeOutModel.getHeadImageUrl(), imgPic,
                        MyApplication.getInstance().getOptionsPic());
                imgPic.setTag(takeOutModel.getHeadImageUrl());
            }

            lblName.setText(takeOutModel.getShopName());
            lblTime.setText(takeOutModel.getOrderDate());

            // Items are joined with '+' as name then ' x' then quantity: items A with quantity 2
            // and B with quantity 1 give 'A x2+B x1'. A null or empty list leaves the label blank.
            String goodsNameStr = "";
            if (takeOutModel.getCommodityList() != null && takeOutModel.getCommodityList().size() > 0) {
                for (int j = 0; j < takeOutModel.getCommodityList().size(); j++) {
                    GoodsOrderModel model = takeOutModel.getCommodityList().get(j);
                    if (goodsNameStr.equals("")) {
                        goodsNameStr = model.getCommodityName() + " x" + model.getQuantity();
                    } else {
                        goodsNameStr = goodsNameStr + "+" + model.getCommodityName() + " x" + model.getQuantity();
                    }
                }
            }
            lblGoodsname.setText(goodsNameStr);
            // The amount is the ¥ sign followed by the pay money as formatted by
            // MyApplication.numberFormattter.
            lblAmount.setText("¥" + MyApplication.numberFormattter(takeOutModel.getPayMoney()));

            lblState.setText(takeOutModel.getStatusLabel());

            // Both colours are set each time because a recycled row may still carry the red of an
            // unpaid order.
            if (takeOutModel.getStatus() == BillDetailTakeOutModel.UnPay) {
                lblState.setTextColor(context.getResources().getColor(
                        R.color.redColor));
            } else {
                lblState.setTextColor(context.getResources().getColor(
                        R.color.textColor));
            }
            btnLeft.setText(takeOutModel.getBtnLeftTitle());
            btnRight.setText(takeOutModel.getBtnRightTitle());
            
            // An empty label hides its button with GONE so it takes no space. VISIBLE has to be
            // restored explicitly, since the row may have hidden the button earlier for another
            // order.
            if (btnRight.getText().toString().isEmpty()) {
                btnRight.setVisibility(View.GONE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
            }
            
            if (btnLeft.getText().toString().isEmpty()) {
                btnLeft.setVisibility(View.GONE);
            } else {
                btnLeft.setVisibility(View.VISIBLE);
            }

        }
    }

}
