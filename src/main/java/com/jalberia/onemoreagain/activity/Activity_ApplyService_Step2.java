/*
 * Second step of an after-sale refund request. It shows the refund amount passed in the launching
 * Intent, lets the user pick one reason from a fixed single-choice list or type a free-text
 * reason, and submits it through the presenter. The list lives in listModels, where the showRight
 * flag marks the selected row: onItemCLick keeps exactly one flag set, and doSubmit reads the
 * first set flag back. Submission runs from doSubmit to a confirm dialog to
 * mvpPresenter.doUserReturn. The outcome arrives through the contract's View callbacks, which
 * toast and then finish or send the user to login.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_CancelBill;
import com.jalberia.onemoreagain.mvp.contract.ActivityUserReturnMoneyContract;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityUserReturnMoneyPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 申请售后第2步，填写退款理由
 */

public class Activity_ApplyService_Step2 extends MvpActivity<ActivityUserReturnMoneyPresenter> implements ActivityUserReturnMoneyContract.View {
	/**
	 * Read from the extras in onCreate and sent as the orderId request parameter. It stays 0 when
	 * the Intent carries no extras.
	 */
	private long orderId;
	private double allAmount;
	/**
	 * Reason rows in display order. The last row is the free-text option, which onItemCLick and
	 * doSubmit both detect by index size() - 1, so it must stay last.
	 */
	private ArrayList<KeyValueModel> listModels;

	@BindView(R.id.btn_bar_left)
	ImageButton btnBarLeft;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.lbl_amount)
	TextView lblAmount;
	@BindView(R.id.list)
	ListViewForScrollView list;
	@BindView(R.id.txt_memo)
	EditText txtMemo;
	@BindView(R.id.btn_clear_memo)
	ImageButton btnClearMemo;
	@BindView(R.id.layout_otherreason)
	RelativeLayout layoutOtherreason;
	private Adapter_CancelBill listAdapter;
	/**
	 * Indeterminate progress dialog built once in onCreate. The progress callbacks show and hide
	 * it, and onDestroy releases it.
	 */
	private MaterialDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyservice_step2);
		// The views are used right after setContentView, so they must already be bound by this
		// point.
		title.setText("申请退款");
		btnBarLeft.setImageResource(R.drawable.svg_back);

		// Without extras, the amount label keeps its layout text and allAmount and orderId stay 0.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			allAmount = bundle.getDouble("allAmount");
			orderId = bundle.getLong("orderId");
			lblAmount.setText("¥" + MyApplication.numberFormattter(allAmount));
		}

		mDialog = new MaterialDialog.Builder(this)
				.title("提示")
				.content("正在提交")
				.progress(true, 0)
				.build();
		listModels = new ArrayList<>();
		// The first reason starts selected, so submitting without tapping any row sends it.
		listModels.add(new KeyValueModel("配送时间太长", true));
		listModels.add(new KeyValueModel("商品质量出现问题", false));
		listModels.add(new KeyValueModel("商品少送或错送", false));
		listModels.add(new KeyValueModel("商品与预期不符", false));
		listModels.add(new KeyValueModel("骑手提前点确认送达", false));
		listModels.add(new KeyValueModel("骑手送错订单", false));
		listModels.add(new KeyValueModel("其他原因", false));
		listAdapter = new Adapter_CancelBill(this, listModels);
		list.setAdapter(listAdapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismiss rather than hide, so the dialog window is released together with the activity.
		mDialog.dismiss();
	}

	@Override
	public void showProgress() {
		mDialog.show();
	}

	@Override
	public void hideProgress() {
		// hide keeps the dialog instance alive, so showProgress can show it again on a later
		// submit.
		mDialog.hide();
	}

	@Override
	public void doUserReturnSuccess(JSONObject jsonObject) {
		toastShow("退款申请提交成功");
		finish();
	}

	@Override
	public void doUserReturnFail(int code, String desc) {
		// When MyApplication.isOutOfLine accepts the code, the user is sent to login. This
		// activity is not finished and stays underneath the login screen.
		if (MyApplication.isOutOfLine(code)) {
			toastShow(getString(R.string.offline));
			startActivity(new Intent(this, Activity_Login.class));
		} else
			toastShow(desc);
	}

	@Override
	protected ActivityUserReturnMoneyPresenter createPresenter() {
		return new ActivityUserReturnMoneyPresenter(this);
	}

	@OnItemClick(R.id.list)
	public void onItemCLick(int position) {
		DeviceUtil.hideKeyboard(txtMemo);
		// Sets the flag on the tapped row and clears it on every other row, keeping a single
		// selection. For example, tapping position 6 of the 7 rows selects the free-text row and
		// reveals the memo input.
		for (int i = 0; i < listModels.size(); i++) {
			if (i == position) {
				listModels.get(i).setShowRight(true);
				if (i == listModels.size() - 1) {
					layoutOtherreason.setVisibility(View.VISIBLE);
				} else
					layoutOtherreason.setVisibility(View.GONE);
			} else
				listModels.get(i).setShowRight(false);
		}
		// Required so the adapter redraws the rows after their flags change.
		listAdapter.notifyDataSetChanged();
	}

	@OnClick({R.id.btn_bar_left, R.id.btn_submit})
	public void onClick(View v) {
		DeviceUtil.hideKeyboard(txtMemo);
		int id = v.getId();
		if (id == R.id.btn_bar_left) {
			// The cancelled result tells the caller that no request was sent.
			setResult(RESULT_CANCELED);
			finish();

		} else if (id == R.id.btn_submit) {
			doSubmit();

		}
	}

	@OnTextChanged(R.id.txt_memo)
	public void ontxtMemoTextChanged(CharSequence s, int start, int before, int count) {
		// The clear button hides whenever the memo becomes empty and reappears once it has text.
		if (txtMemo.getText().toString().equals("")) {
			btnClearMemo.setVisibility(View.GONE);
		} else if (btnClearMemo.getVisibility() != View.VISIBLE)
			btnClearMemo.setVisibility(View.VISIBLE);

	}

	@OnFocusChange(R.id.txt_memo)
	public void onFocusChange(View view, boolean focused) {
		// Uses view.hasFocus() rather than the focused argument. The clear button appears only
		// when focus arrives on a non-empty memo, and it always hides when focus leaves.
		if (view.hasFocus()) {
			if (!((TextView) view).getText().toString().equals("")) {
				switch (view.getId()) {
					case R.id.txt_memo:
						btnClearMemo.setVisibility(View.VISIBLE);
						break;
				}
			}
		} else {
			switch (view.getId()) {
				case R.id.txt_memo:
					btnClearMemo.setVisibility(View.GONE);
					break;
			}
		}
	}

	@OnEditorAction(R.id.txt_memo)
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (v.getId() == R.id.txt_memo) {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				doSubmit();
			}
		}
		// Returning false leaves the event unconsumed, so the keyboard's default Done handling
		// also runs after doSubmit.
		return false;
	}

	private void doSubmit() {
		DeviceUtil.hideKeyboard(txtMemo);
		// Checked before the confirm dialog, so an offline user never sees the dialog.
		if (!NetworkHelper.checkNetWorkStatus()) {
			toastShow("没有网络，不可操作");
			return;
		}
		new MaterialDialog.Builder(this)
				.title("提示")
				.content("确定要申请退款吗？")
				.positiveText("确定")
				.negativeText("取消")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						String reason = "";
						// Takes the first selected row. The last row means the memo text is the
						// reason; any other row sends its key. If the free-text row is selected
						// and the memo is empty, reason stays empty and submission stops with a
						// prompt.
						for (int i = 0; i < listModels.size(); i++) {
							if (listModels.get(i).getShowRight()) {
								if (i == listModels.size() - 1) {
									reason = txtMemo.getText().toString();
								} else
									reason = listModels.get(i).getKey();

								break;
							}
						}
						if (reason.isEmpty()) {
							Activity_ApplyService_Step2.this.toastShow("请输入退款原因");
							return;
						}
						// The default token-carrying parameters get orderId as a decimal string
						// (42 becomes "42") plus returnReason.
						Map<String, String> paramValue = MyApplication.getInstance().getDefaultParamsUseToken();
						paramValue.put("orderId", orderId + "");
						paramValue.put("returnReason", reason);
						mvpPresenter.doUserReturn(paramValue);
					}
				})
				.show();
	}
}
