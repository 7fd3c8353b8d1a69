/*
 * Wallet screen that shows the current user's balance, formatted with
 * MyApplication.numberFormattter and prefixed with the yuan sign, and closes on the back button.
 */
package com.jalberia.onemoreagain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

/**
 * 我的钱包页面
 */

public class Activity_Balance extends BaseActivity {
	@BindView(R.id.btn_bar_left)
	ImageButton btnBarLeft;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.lbl_balance)
	TextView lblBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybalance);
		btnBarLeft.setImageResource(R.drawable.svg_back);
		title.setText("我的钱包");

		// The balance is read once when the screen is created and is not refreshed while the
		// screen stays open.
		lblBalance.setText("¥" + MyApplication.numberFormattter(MyApplication.getInstance().getCurrentUser().getBalance()));
	}

	@OnClick({R.id.btn_bar_left, R.id.btn_recharge})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_bar_left) {
			finish();
		}
	}
}
