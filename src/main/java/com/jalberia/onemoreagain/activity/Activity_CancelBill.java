/*
 * Lets the user pick a cancellation reason and returns it to the caller in the "reason" extra with
 * RESULT_OK, or returns RESULT_CANCELED on back. listModels holds four fixed reasons; their
 * showRight flags mark the selection that Adapter_CancelBill displays. The last entry stands for a
 * free-text reason typed into txtMemo, whose layout is shown when that entry is tapped. Item
 * clicks update the flags and refresh the adapter, and doSubmit reads the flags back.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_CancelBill;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

import java.util.ArrayList;

public class Activity_CancelBill extends BaseActivity {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.layout_otherreason)
    RelativeLayout layoutOtherreason;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.btn_clear_memo)
    ImageButton btnClearMemo;

    private ArrayList<KeyValueModel> listModels;
    private Adapter_CancelBill listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelbill);
        ButterKnife.bind(this);
        title.setText("取消原因");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        // The first reason starts selected, so submitting without touching the list returns it.
        // Order matters because the last index is treated as the free-text choice.
        listModels = new ArrayList<>();
        listModels.add(new KeyValueModel("支付有问题",true));
        listModels.add(new KeyValueModel("我想重新点餐",false));
        listModels.add(new KeyValueModel("我不想要了",false));
        listModels.add(new KeyValueModel("其他原因",false));
        listAdapter = new Adapter_CancelBill(this, listModels);
        list.setAdapter(listAdapter);
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_submit})
    public void onClick(View view) {
        // Hides the keyboard for both buttons before acting.
        DeviceUtil.hideKeyboard(txtMemo);
        switch (view.getId()) {
            case R.id.btn_bar_left://后退按钮
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_submit://提交按钮
                doSubmit();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onItemCLick(int index){
        DeviceUtil.hideKeyboard(txtMemo);
        // Keeps exactly one flag set: the tapped index becomes true and every other entry false.
        // Example with four reasons: tapping index 3 marks only the last entry and shows the memo
        // layout, and tapping index 1 afterwards hides the layout again without clearing its text.
        for (int i = 0; i < listModels.size(); i++) {
            if (i==index) {
                listModels.get(i).setShowRight(true);
                if (i==(listModels.size()-1)) {
                    layoutOtherreason.setVisibility(View.VISIBLE);
                }
                else {
                    layoutOtherreason.setVisibility(View.GONE);
                }
            }
            else {
                listModels.get(i).setShowRight(false);
            }
        }
        // The flags change in place on the list the adapter was given, so it must be told to
        // redraw its rows.
        listAdapter.notifyDataSetChanged();
    }

    @OnTextChanged(R.id.txt_memo)
    public void ontxtMemoTextChanged(CharSequence text, int start, int before, int count) {
        // The clear button follows whether the memo has text, regardless of focus.
        if (txtMemo.getText().toString().equals("")) {
            btnClearMemo.setVisibility(View.GONE);
        }
        else {
            if (btnClearMemo.getVisibility() != View.VISIBLE) {
                btnClearMemo.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange(R.id.txt_memo)
    public void onFocusChange(View v, boolean focus) {
        TextView edittext = (TextView) v;
        // On focus, the clear button appears only if the memo already has text; it is always
        // hidden when focus leaves.
        if (v.hasFocus()) {
            if (!edittext.getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_memo://备注
                        btnClearMemo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        else {
            switch (v.getId()) {
                case R.id.txt_memo://备注
                    btnClearMemo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction(R.id.txt_memo)
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (textView.getId()) {
            case R.id.txt_memo:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doSubmit();
                }
                break;
        }
        // Returning false leaves the Done action unconsumed for the editor's default handling.
        return false;
    }

    private void doSubmit(){
        DeviceUtil.hideKeyboard(txtMemo);
        String reason = "";
        // Uses the first selected entry: for the last index the reason is the memo text, otherwise
        // the entry's key. Example: choosing the free-text reason with an empty memo yields an
        // empty reason and the toast below, while memo text typed under another reason is ignored.
        for (int i = 0; i < listModels.size(); i++) {
            if (listModels.get(i).getShowRight()) {
                if (i==(listModels.size()-1)) {
                    reason = txtMemo.getText().toString();
                }
                else {
                    reason = listModels.get(i).getKey();
                }
                break;
            }
        }
        // An empty reason keeps the screen open and returns nothing to the caller.
        if (reason.isEmpty()) {
            toastShow("请输入取消原因");
            return;
        }
        // The caller reads the chosen text from the "reason" extra of this result intent.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
