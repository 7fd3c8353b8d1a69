/*
 * Lets the user rate a takeout order. onCreate reads the order id, the ordered goods, the shop
 * image URL and the shop name from the extras, marks every item as liked, and gives the list to
 * Adapter_BillEvaluate together with a Handler. The Handler writes per-item like or dislike
 * choices back into that same list, and submit turns the list, the two shop ratings and the memo
 * into request parameters for the presenter. The presenter callbacks drive the progress dialog,
 * close the screen on success, and on failure show the error or open the login screen when the
 * code means the session is offline.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillEvaluate;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateTakeOutContract;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillEvaluateTakeOutPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class Activity_BillEvaluate_TakeOut extends MvpActivity<ActivityBillEvaluateTakeOutPresenter> implements ActivityBillEvaluateTakeOutContract.View {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.lbl_tradername)
    TextView lblTradername;
    @BindView(R.id.list)
    ListViewForScrollView list;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.ratingbar2)
    RatingBar ratingbar2;
    @BindView(R.id.txt_memo1)
    EditText txtMemo1;
    @BindView(R.id.btn_clear_memo1)
    ImageButton btnClearMemo1;

    private long orderId;
    private Adapter_BillEvaluate listAdapter;
    /**
     * The same list object is given to the adapter, changed in place by the Handler, and read by
     * submit.
     */
    private ArrayList<GoodsOrderModel> listModels;
    private String headImageUrl;
    private String shopName;
    private MaterialDialog mDialog;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            int position = bundle.getInt("position");
            boolean isgood = bundle.getBoolean("isgood");
            //更新数据集合中的值
            listModels.get(position).setGood(isgood);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_evaluate_takeout);

        title.setText("评价");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getLong("orderId");

            // The loop below reads this list whenever extras exist, so the extras are expected to
            // include goods.
            listModels = extras.getParcelableArrayList("goods");

            headImageUrl = extras.getString("headImageUrl");
            shopName = extras.getString("shopName");

            // 全部默认设置为好评
            for (int i = 0; i < listModels.size(); i++) {
                // Every item starts as liked, so items the user never changes are sent with
                // userComment 1.
                listModels.get(i).setGood(true);
            }

            // The adapter is created after the defaults are set, so the list it receives already
            // has every item marked as liked.
            listAdapter = new Adapter_BillEvaluate(this, listModels, handler);
            list.setAdapter(listAdapter);
            showData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing releases the dialog's window when the activity is destroyed.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    @Override
    public void submitTakeoutEvaluateSuccess(JSONObject jo) {
        // On success the page closes.
        toastShow("评价提交成功");

        // 关闭页面
        finish();
    }

    @Override
    public void submitTakeoutEvaluateFail(int errcode, String errmsg) {
        // The offline check works from the error code alone; the login screen opens on top and
        // this screen stays open.
        if (MyApplication.isOutOfLine(errcode)) {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(Activity_BillEvaluate_TakeOut.this, Activity_Login.class));
        } else {
            this.toastShow(errmsg);
        }
    }


    @Override
    protected ActivityBillEvaluateTakeOutPresenter createPresenter() {
        return new ActivityBillEvaluateTakeOutPresenter(this);
    }

    @OnTextChanged(R.id.txt_memo1)
    public void ontxtMemo1TextChanged(CharSequence text, int start, int before, int count) {
        // Empty memo text hides the clear button and any text shows it; the check avoids setting
        // VISIBLE again.
        if (txtMemo1.getText().toString().equals("")) {
            btnClearMemo1.setVisibility(View.GONE);
        } else {
            if (btnClearMemo1.getVisibility() != View.VISIBLE) {
                btnClearMemo1.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnFocusChange(R.id.txt_memo1)
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus is read from the view; losing focus hides the button even when text is present.
        if (v.hasFocus() == true) {
            if (!((TextView) v).getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_memo1:
                        btnClearMemo1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_memo1:
                    btnClearMemo1.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_submit, R.id.btn_clear_memo1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_clear_memo1:
                // The empty text fires the text watcher, which hides the clear button.
                txtMemo1.setText("");
                break;
        }
    }

    private void showData() {
        // Loads the shop image into imgPic with the application's shared display options.
        ImageLoader.getInstance().displayImage(headImageUrl, imgPic, MyApplication.getInstance().getOptionsPic());
        lblTradername.setText(shopName);


        // Both shop ratings start at zero, so submitting without touching them sends "0.0" for
        // taste and for pack.
        ratingbar1.setRating(0f);
        ratingbar2.setRating(0f);
    }

    /**
     * The keyboard is hidden before the network check here, so it closes even when the submit is
     * refused.
     */
    private void submit() {
        // 强制隐藏输入键盘
        DeviceUtil.hideKeyboard(txtMemo1);

        // 是否有网
        if (!NetworkHelper.checkNetWorkStatus()) {
            // Returns before any rating is read, so nothing is sent without a connection.
            toastShow("没有网络，不可操作");
            return;
        }

        float shopTasteScore = ratingbar1.getRating();
        float shopPackScore = ratingbar2.getRating();

        // Built by hand as a JSON array string. Items 11 liked and 12 disliked give
        // [{"orderCommodityId":11,"userComment":1},{"orderCommodityId":12,"userComment":2}] once
        // the closing bracket is appended.
        String commoditysJson = "";

        for (int i = 0; i < listModels.size(); i++) {
            GoodsOrderModel model = listModels.get(i);

            int userComment;
            // 1 stands for a liked item and 2 for a disliked one, following the boolean set by the
            // defaults and the Handler.
            if (model.isGood()) {
                userComment = 1;
            } else {
                userComment = 2;
            }

            // The empty string marks the first item: that entry opens the array with "[", and each
            // later entry is prefixed with a comma.
            if (commoditysJson.equals("")) {
                commoditysJson = "[{\"orderCommodityId\":" + model.getOrderCommodityId() + ",\"userComment\":" + userComment + "}";
            } else {
                commoditysJson = commoditysJson + ",{\"orderCommodityId\":" + model.getOrderCommodityId() + ",\"userComment\":" + userComment + "}";
            }
        }

        // Appended after the loop in every case, so an empty goods list makes the parameter just
        // "]".
        commoditysJson = commoditysJson + "]";


        // Both scores are sent as float text such as "4.0", together with orderId, the memo and
        // the commodity array, on top of the default token parameters.
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        map.put("orderId", "" + orderId);
        map.put("shopTasteScore", "" + shopTasteScore);
        map.put("shopPackScore", "" + shopPackScore);
        map.put("content", txtMemo1.getText().toString());
        map.put("commoditys", commoditysJson);
        mvpPresenter.submitTakeoutEvaluate(map);
    }

}
