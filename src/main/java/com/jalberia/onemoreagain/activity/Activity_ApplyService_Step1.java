/*
 * Opens the first step of an after-sales request, with a notice dialog on entry. From there the
 * user can dial the shop, dial a fixed service number, or continue to Step2 with the order id and
 * total. Dialing needs CALL_PHONE. When it is not granted, the number is kept in telPhone and the
 * permission is requested with code 321. onRequestPermissionsResult then opens the dialer with
 * that stored number if the permission is now held. Choosing Step2 closes this screen, so going
 * back from Step2 does not return here.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

public class Activity_ApplyService_Step1 extends BaseActivity {
    /**
     * Starts empty so a missing extra leads to the invalid-number toast rather than a dial;
     * getString may still set it to null, which the click handler also checks.
     */
    private String shopMobilePhone = "";
    /**
     * Stays 0 when no extras arrive, and is passed through unchanged to Step2.
     */
    private double allAmount;
    private long orderId;
    /**
     * Number waiting on the permission answer; it is set just before each request so the later
     * callback dials the option the user tapped.
     */
    private String telPhone;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    private String[] permissions = {Manifest.permission.CALL_PHONE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyservice_step1);

        title.setText("申请售后");
        btnBarLeft.setImageResource(R.drawable.svg_back);


        final Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            shopMobilePhone = bundle.getString("shopMobilePhone");
            allAmount = bundle.getDouble("allAmount");
            orderId = bundle.getLong("orderId");
        }
        // Shown every time the screen is created, before any choice is made.
        new MaterialDialog.Builder(this)
                .title("建议您优先联系商家协商处理，如因你自身原因导致的申请，商家和客服有权拒绝。")
                .positiveText("知道了")
                .show();
    }


    @OnClick({R.id.btn_bar_left, R.id.layout_trader, R.id.layout_qishi, R.id.layout_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.layout_trader:
                // A null number and an empty one both count as no number.
                if (shopMobilePhone == null || shopMobilePhone.isEmpty())
                    toastShow("无效的联系号码");
                else {
                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                        telPhone = shopMobilePhone;
                        ActivityCompat.requestPermissions(this, permissions,
                                321);
                    }
                    else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + shopMobilePhone));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.layout_qishi:
                if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                    // Same permission flow as the shop option, but with a fixed number.
                    telPhone = "0000-00000000";
                    ActivityCompat.requestPermissions(this, permissions,
                            321);
                }
                else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:0000-00000000"));
                    startActivity(intent);
                }
                break;
            case R.id.layout_money:
                // Only orderId and allAmount are carried forward; the shop phone is not passed on.
                Intent intent = new Intent(this, Activity_ApplyService_Step2.class);
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderId);
                bundle.putDouble("allAmount", allAmount);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is judged by asking again whether the permissions are held, not by reading
        // grantResults; on refusal only a toast appears.
        if (requestCode == 321) {
            //拨打电话权限申请结果
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + telPhone));
                startActivity(intent);
            } else {
                toastShow("无法获取拨打电话权限");

            }
        }

    }
}
