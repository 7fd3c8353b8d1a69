/*
 * Shows an order's payment screen: it reads the order id, creation time, amount and trader name
 * from the intent extras, offers two payment methods in a list and counts down a 15-minute payment
 * window. Pressing pay asks the presenter for an Alipay or a WeChat payment, depending on which
 * list entry is marked; the presenter answers through the success and fail callbacks. An Alipay
 * result comes back from a worker thread through handler, and success writes a shared marker, may
 * open the take-out bill detail and closes the screen. canPay gates the pay button and turns false
 * when the countdown expires.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillPay;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillPayContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.AliPayResult;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillPayPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class Activity_BillPay extends MvpActivity<ActivityBillPayPresenter> implements ActivityBillPayContract.View {
    /**
     * Assigned in onCreate to the newest screen; onDestroy leaves it pointing at this instance.
     */
    public static Activity_BillPay instance;

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lbl_time)
    TextView lblTime;
    @BindView(R.id.lbl_tradername)
    TextView lblTradername;
    @BindView(R.id.lbl_billtype)
    TextView lblBilltype;
    @BindView(R.id.lbl_amount)
    TextView lblAmount;
    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_pay)
    Button btnPay;

    private ArrayList<KeyValueModel> listModels;
    private Adapter_BillPay listAdapter;

    private long orderId;
    private Date createDate;
    private double payMoney;
    private String traderName;
    /**
     * Both flags are boxed and stay null until onCreate finds intent extras.
     */
    private Boolean isShowBillDetail;
    private Boolean canPay;

    private MaterialDialog mDialog;
    /**
     * Carries the server's order string from payOrderByAlipaySuccess to the worker thread's payV2
     * call.
     */
    private String aliPayOrderString;


    private Handler timeCountHandle = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Remaining time is creation time plus 15 minutes minus now; e.g. created 12:00:00 and
            // now 12:10:30 gives 900000 - 630000 = 270000 ms, 4 min 30 s, shown with the mm:ss
            // pattern.
            long msLeft = DateTimeUtil.getMillis(createDate) + 15 * 60 * 1000 - DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime());
            // Once expired, the runnable is not posted again, the button is greyed and canPay
            // turns false so onClick refuses to pay.
            if (msLeft <= 0) {
                toastShow("支付时间已超时，请重新下单。");
                lblTime.setText("支付时间已超时，请重新下单。");
                btnPay.setBackgroundResource(R.drawable.bg_corner_pressed_grey);
                btnPay.setTextColor(getResources().getColor(R.color.textColor));
                canPay = false;
            } else {
                lblTime.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(msLeft), "mm:ss"));
                // Reschedules itself every second until msLeft reaches zero or the screen is destroyed.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay);
        instance = this;

        title.setText("在线支付");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        // One indeterminate progress dialog, built once and shown or hidden by the presenter
        // through showProgress and hideProgress.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在支付")
                .progress(true, 0)
                .build();
        // Entry 0 is Alipay and entry 1 WeChat, with Alipay marked first; onClick relies on this
        // order by reading only entry 0's flag.
        listModels = new ArrayList<>();
        KeyValueModel model = new KeyValueModel();
        model.setKey("支付宝支付");
        model.setShowRight(true);//默认选择
        listModels.add(model);
        KeyValueModel model2 = new KeyValueModel();
        model2.setKey("微信支付");
        model2.setShowRight(false);
        listModels.add(model2);
        listAdapter = new Adapter_BillPay(this, listModels);
        list.setAdapter(listAdapter);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing below runs: no order data, no countdown, and canPay stays null.
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            createDate = DateTimeUtil.getDate(bundle.getString("createDate"));
            payMoney = bundle.getDouble("payMoney");
            traderName = bundle.getString("traderName");
            isShowBillDetail = bundle.getBoolean("isShowBillDetail");
            canPay = true;

            lblTradername.setText(traderName);
            lblAmount.setText("¥" + MyApplication.numberFormattter(payMoney));

            // The first countdown tick comes one second after the screen opens.
            timeCountHandle.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismiss rather than hide, so the dialog's window is released along with the activity.
        mDialog.dismiss();
        // The countdown's first tick is posted on timeCountHandle, the later ones on handler.
        timeCountHandle.removeCallbacks(runnable);
        handler.removeCallbacks(runnable);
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
    public void payOrderByAlipaySuccess(AliPayOrderModel model) {
        aliPayOrderString = model.getResult();

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the main
        // one.
        new Thread(aliPayRunnable).start();
    }

    private Runnable aliPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(Activity_BillPay.this);
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);

            Message msg = new Message();
            // This what code links the message to the matching case in handler.
            msg.what = 4370;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4370:
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = aliPayResult.getResultStatus();
                    // Only resultStatus "9000" counts as success; any other status, null included,
                    // just shows a failure toast and keeps the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastShow("支付成功");
                        doPaySuccess();
                    } else {
                        toastShow("支付失败");
                    }
                    break;
            }
        }
    };

    @Override
    public void payOrderByAlipayFail(int statusCode, String errStr) {
        // When MyApplication.isOutOfLine accepts the status code, the offline string is shown and
        // Activity_Login is opened without finishing this screen; otherwise the server's error
        // text is shown.
        if (MyApplication.isOutOfLine(statusCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this,Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errStr);
        }
    }

    @Override
    public void payOrderByWxpaySuccess(WeiXinParams weiXinParams) {
        // The result string is parsed as JSON and then mapped by Gson; on any exception the user
        // is told the payment failed, and neither the shared values nor the request are sent.
        try {
            WeiXinParams params = new Gson().fromJson(new JSONObject(weiXinParams.getResult()).toString(), WeiXinParams.class);

            // 写入共享文件
            FileUtil.writeShared("xiayidan_client_system", "TakeOutPayByWX", "WeiXinPay");
            // Both shared entries are written before the request goes out, and only if the
            // parameters parsed.
            FileUtil.writeShared("xiayidan_client_system", orderId, "orderId");

            PayReq req = new PayReq();
            req.appId = params.getAppId();
            req.partnerId = params.getPartnerId();
            req.prepayId = params.getPrepayId();
            req.packageValue = params.getPackageValue();
            req.nonceStr = params.getNonceStr();
            req.timeStamp = params.getTimeStamp();
            req.sign = params.getSign();
            // Nothing further happens in this method once the request is handed to the WeChat API
            // object.
            MyApplication.getInstance().getIWXAPI().sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            toastShow("支付失败");
        }
    }

    /**
     * Same handling as the Alipay failure callback.
     */
    @Override
    public void payOrderByWxpayFail(int statusCode, String errStr) {
        if (MyApplication.isOutOfLine(statusCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this,Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errStr);
        }
    }

    @Override
    protected ActivityBillPayPresenter createPresenter() {
        return new ActivityBillPayPresenter(this);
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_pay:
                // canPay is false once the countdown has expired, so no request is made then.
                if (!canPay) {
                    toastShow("当前支付时间已经超时，请重新下单");
                    break;
                }
                // Entry 0's flag decides the method: true sends the order to the Alipay call with
                // onlyParam set to "false", anything else to the WeChat call.
                if (listModels.get(0).getShowRight()) {
                    //使用支付宝支付
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("orderId", "" + orderId);
                    params.put("onlyParam", "false");
                    mvpPresenter.payOrderByAlipay(params);
                } else {
                    //使用微信支付
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("orderId", "" + orderId);
                    mvpPresenter.payOrderByWxpay(params);
                }
                break;
            default:
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // Marks only the tapped row; e.g. tapping position 1 clears entry 0 and sets entry 1, so
        // the next pay press takes the WeChat branch.
        for (int i = 0; i < listModels.size(); i++) {
            if (i == position) {
                listModels.get(position).setShowRight(true);
            } else {
                listModels.get(i).setShowRight(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    public void doPaySuccess() {
        // Records the order id through FileUtil.writeShared with the "PaySuccess" tag before
        // leaving the screen.
        FileUtil.writeShared("xiayidan_client_system", "" + orderId, "PaySuccess");
        // Opens the take-out bill detail for this order only when the caller asked for it; the
        // screen finishes either way.
        if (isShowBillDetail) {
            Intent intent = new Intent(getApplicationContext(), Activity_BillDetail_TakeOut.class);
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", orderId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }
}
