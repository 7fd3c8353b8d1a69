/*
 * Collects a delivery order and submits it: one of three delivery modes, a pickup and a receiving
 * address, a time, a payment method and a memo. Addresses come back from the address list started
 * for a result, and the time comes back from the time popup as a handler message written into the
 * time label. Pay runs doOK, which checks the inputs in a fixed order and only then builds the
 * parameter map for the presenter. Success toasts and closes the screen. Failure opens login on
 * the offline code and otherwise toasts the message.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityDistributionContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityDistributionPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

import okhttp3.ResponseBody;

public class Activity_Distribution extends MvpActivity<ActivityDistributionPresenter> implements
    ActivityDistributionContract.View {
  @BindView(R.id.btn_bar_left)
  ImageButton btnBarLeft;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.layout_distribut1)
  LinearLayout layoutDistribut1;
  @BindView(R.id.img_distribut1)
  ImageView imgDistribut1;
  @BindView(R.id.layout_distribut2)
  LinearLayout layoutDistribut2;
  @BindView(R.id.img_distribut2)
  ImageView imgDistribut2;
  @BindView(R.id.layout_distribut3)
  LinearLayout layoutDistribut3;
  @BindView(R.id.img_distribut3)
  ImageView imgDistribut3;
  @BindView(R.id.layout_get)
  LinearLayout layoutGet;
  @BindView(R.id.lbl_getname)
  TextView lblGetname;
  @BindView(R.id.lbl_getphone)
  TextView lblGetphone;
  @BindView(R.id.lbl_getaddress)
  TextView lblGetaddress;
  @BindView(R.id.layout_send)
  LinearLayout layoutSend;
  @BindView(R.id.lbl_sendname)
  TextView lblSendname;
  @BindView(R.id.lbl_sendphone)
  TextView lblSendphone;
  @BindView(R.id.lbl_sendaddress)
  TextView lblSendaddress;
  @BindView(R.id.lbl_distance)
  TextView lblDistance;
  @BindView(R.id.lbl_datetime)
  TextView lblDatetime;
  @BindView(R.id.lbl_amount)
  TextView lblAmount;
  @BindView(R.id.img_alipay)
  ImageView imgAlipay;
  @BindView(R.id.img_wxpay)
  ImageView imgWxpay;
  @BindView(R.id.img_balancepay)
  ImageView imgBalancepay;
  @BindView(R.id.btn_chargedescription)
  Button btnChargedescription;
  @BindView(R.id.txt_memo)
  EditText txtMemo;
  @BindView(R.id.btn_clear_memo)
  ImageButton btnClearMemo;
  @BindView(R.id.btn_pay)
  Button btnPay;

  private MaterialDialog mDialog;
  // 选中的配送方式（1-3）和取件、收件地址
  private int distribution = 1;
  /**
   * Both stay null until an address result arrives, and doOK refuses to submit while either is
   * null.
   */
  private AddressModel getModel, sendModel;
  /**
   * The no-argument Handler binds to the thread that builds the activity, the main thread, so
   * handleMessage may update the label directly.
   */
  @SuppressLint("HandlerLeak")
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // message sent by the time picker with the selected time
      if (msg.what == 4369) {
        Bundle data = msg.getData();
        if (data != null) {
          // The time text arrives under the "time" key; messages with another what value are
          // ignored.
          String text = data.getString("time");
          lblDatetime.setText(text);
        }
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_errand);
    ButterKnife.bind(this);
    title.setText(getString(R.string.app_name));
    btnBarLeft.setImageResource(R.drawable.svg_back);

    // A single progress dialog is reused for every submission and dismissed in onDestroy.
    mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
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
  public void confirmDistributionSuccess(ResponseBody data) {
    toastShow("提交成功");
    // The screen closes right after a successful submission; the response body is not read.
    finish();
  }

  @Override
  public void confirmDistributionFail(int code, String msg) {
    if (MyApplication.isOutOfLine(code)) {
      toastShow(getString(R.string.offline));
      // The login screen is started on the offline code without finishing this form, so its
      // entries remain behind it.
      startActivity(new Intent(Activity_Distribution.this, Activity_Login.class));
    } else {
      toastShow(msg);
    }
  }

  @Override
  protected ActivityDistributionPresenter createPresenter() {
    return new ActivityDistributionPresenter(this);
  }

  @OnClick({ R.id.btn_bar_left, R.id.layout_distribut1, R.id.layout_distribut2, R.id.layout_distribut3,
      R.id.layout_get, R.id.layout_send, R.id.layout_seldatetime, R.id.layout_alipay, R.id.layout_wxpay,
      R.id.layout_balancepay, R.id.btn_clear_memo, R.id.btn_pay })
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.btn_bar_left:
        finish();
        break;
      case R.id.layout_distribut1:
        // Each mode click sets the number sent as distRequirements and marks only its own icon as
        // selected, keeping the icons in step with the value.
        distribution = 1;
        imgDistribut1.setImageResource(R.drawable.svg_distribut_sel);
        imgDistribut2.setImageResource(R.drawable.svg_distribut_unsel);
        imgDistribut3.setImageResource(R.drawable.svg_distribut_unsel);
        break;
      case R.id.layout_distribut2:
        distribution = 2;
        imgDistribut1.setImageResource(R.drawable.svg_distribut_unsel);
        imgDistribut2.setImageResource(R.drawable.svg_distribut_sel);
        imgDistribut3.setImageResource(R.drawable.svg_distribut_unsel);
        break;
      case R.id.layout_distribut3:
        distribution = 3;
        imgDistribut1.setImageResource(R.drawable.svg_distribut_unsel);
        imgDistribut2.setImageResource(R.drawable.svg_distribut_unsel);
        imgDistribut3.setImageResource(R.drawable.svg_distribut_sel);
        break;
      case R.id.layout_get:
        // Request code 1 means pickup and 2 means receiving; onActivityResult uses the same codes
        // to decide which labels to fill.
        Intent intentGet = new Intent(Activity_Distribution.this, Activity_AddressList.class);
        Bundle bundleGet = new Bundle();
        bundleGet.putBoolean("isSelForResult", true);
        intentGet.putExtras(bundleGet);
        startActivityForResult(intentGet, 1);
        break;
      case R.id.layout_send:
        Intent intentSend = new Intent(Activity_Distribution.this, Activity_AddressList.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelForResult", true);
        intentSend.putExtras(bundle);
        startActivityForResult(intentSend, 2);
        break;
      case R.id.layout_seldatetime:
        // The popup is given this activity's handler, and the chosen time comes back as a message
        // to it rather than as a return value.
        PopWindow_SelectTime window = new PopWindow_SelectTime(Activity_Distribution.this, handler);
        window.showAtLocation((View) findViewById(R.id.layout_distribution), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        break;
      case R.id.layout_alipay:
        // The payment choice is kept only as which check image is visible; doOK reads the choice
        // back from those visibilities.
        imgAlipay.setVisibility(View.VISIBLE);
        imgWxpay.setVisibility(View.GONE);
        imgBalancepay.setVisibility(View.GONE);
        break;
      case R.id.layout_wxpay:
        imgAlipay.setVisibility(View.GONE);
        imgWxpay.setVisibility(View.VISIBLE);
        imgBalancepay.setVisibility(View.GONE);
        break;
      case R.id.layout_balancepay:
        imgAlipay.setVisibility(View.GONE);
        imgWxpay.setVisibility(View.GONE);
        imgBalancepay.setVisibility(View.VISIBLE);
        break;
      case R.id.btn_clear_memo:
        // Clears only the memo text; no other state changes.
        txtMemo.setText("");
        break;
      case R.id.btn_pay:
        doOK();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled results and unknown request codes leave the current addresses unchanged.
    if (resultCode == RESULT_OK) {
      Bundle bundle = data.getExtras();
      AddressModel addressModel;
      switch (requestCode) {
        case 1:
          if (bundle != null) {
            // The label shows getAddress, while doOK sends getAllAddress for the same model.
            addressModel = bundle.getParcelable("model");
            getModel = addressModel;
            lblGetname.setText(addressModel.getLinkName());
            lblGetphone.setText(addressModel.getLinkPhone());
            lblGetaddress.setText(addressModel.getAddress());
          }
          break;
        case 2:
          if (bundle != null) {
            addressModel = bundle.getParcelable("model");
            sendModel = addressModel;
            lblSendname.setText(addressModel.getLinkName());
            lblSendphone.setText(addressModel.getLinkPhone());
            lblSendaddress.setText(addressModel.getAddress());
          }
          break;
      }
    }
    // super is called after handling, whatever the result code.
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void doOK() {
    // Checks run in order and stop at the first missing input with a toast, so nothing is sent.
    // The time counts as chosen once its label text is non-empty.
    if (getModel == null) {
      toastShow("请选择取件地址");
    } else if (sendModel == null) {
      toastShow("请选择收件地址");
    } else if (lblDatetime.getText().toString().isEmpty()) {
      toastShow("请选择配送时间");
    } else if (!NetworkHelper.checkNetWorkStatus()) {
      toastShow("没有网络，不可操作");
    } else {
      Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
      // The mode number is sent as text, for example mode 2 becomes "2".
      params.put("distRequirements", "" + distribution);
      params.put("senderName", getModel.getLinkName());
      params.put("senderMobilePhone", getModel.getLinkPhone());
      params.put("senderAddress", getModel.getAllAddress());
      params.put("receiveName", sendModel.getLinkName());
      params.put("receiveMobilePhone", sendModel.getLinkPhone());
      params.put("receiveAddress", sendModel.getAllAddress());
      params.put("appointmentTime", lblDatetime.getText().toString());
      // Alipay wins if its check is visible, then WeChat Pay, and "balance" is sent whenever
      // neither of those is visible.
      params.put("payMethod", imgAlipay.getVisibility() == View.VISIBLE ? "alipay"
          : imgWxpay.getVisibility() == View.VISIBLE ? "wxpay" : "balance");
      // The memo is sent as typed and may be an empty string.
      params.put("remark", txtMemo.getText().toString());
      mvpPresenter.confirmDistribution(params);
    }
  }
}
