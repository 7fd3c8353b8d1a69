/*
 * Lets the user enter or edit an address record (contact name, phone, province/city/area, street
 * line, map coordinates and a default flag) and submits it through the presenter. onCreate
 * pre-fills the form from an AddressModel passed under "model" and keeps the record id as
 * txtName's tag, empty for a new record; doSave uses that tag to choose addAddress or
 * updateAddress. The area and coordinates come either from that model or from
 * Activity_SelectLocation through onActivityResult, and are held in fields rather than read back
 * from views. The presenter reports through showProgress/hideProgress and the add/update
 * callbacks, and success returns RESULT_OK and closes the screen.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityAddressEditContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityAddressEditPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

public class Activity_AddressEdit extends MvpActivity<ActivityAddressEditPresenter> implements ActivityAddressEditContract.View {

    /**
     * Single progress dialog, built once in onCreate and shown or hidden by the presenter
     * callbacks, so repeated saves reuse it.
     */
    private MaterialDialog mDialog;


    /**
     * Region parts sent on save; they start empty and change only from the passed model or a
     * location pick, never from typing in lblArea.
     */
    private String province="";
    private String city="";
    private String area="";

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.btn_clear_name)
    ImageButton btnClearName;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;
    @BindView(R.id.lbl_area)
    TextView lblArea;
    @BindView(R.id.txt_address)
    EditText txtAddress;
    @BindView(R.id.btn_clear_address)
    ImageButton btnClearAddress;
    @BindView(R.id.img_default)
    ImageView imgDefault;

    /**
     * Coordinates default to 0.0 when neither a model nor a location pick has set them, and are
     * sent as text such as "0.0".
     */
    private double longitude;
    private double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_edit);

        title.setText("我的地址");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();

        // Extras present means edit mode; the parcelable under "model" is read without a null
        // check, so callers passing extras must include it.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            AddressModel addressModel=bundle.getParcelable("model");
            // An id of 42 becomes the tag "42", which later makes doSave call updateAddress with
            // userRecvAddressId "42".
            txtName.setTag(addressModel.getUserRecvAddressId()+"");
            txtName.setText(addressModel.getLinkName());
            txtPhone.setText(addressModel.getLinkPhone());
            txtAddress.setText(addressModel.getAddress());
            lblArea.setText(addressModel.getAreaAddress());
            province=addressModel.getProvince();
            city=addressModel.getCity();
            area=addressModel.getArea();
            longitude=addressModel.getLongitude();
            latitude=addressModel.getLatitude();

            // imgDefault's tag holds the default flag as "1" or "0"; the icon and tag change
            // together here and in the layout_default click.
            if(addressModel.isIsDefault()){

                imgDefault.setBackgroundResource(R.drawable.svg_pay_sel);
                imgDefault.setTag("1");
            }else{
                imgDefault.setBackgroundResource(R.drawable.svg_pay_unsel);
                imgDefault.setTag("0");
            }

        }else {
            // Empty tag marks a new record, so doSave takes the addAddress branch.
            txtName.setTag("");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window if a request is
        // still running.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide rather than dismiss keeps the dialog instance reusable for the next save.
        mDialog.hide();
    }

    @Override
    public void addAddressSuccess(AddressModel addressModel) {
        toastShow("地址保存成功");
        // RESULT_OK tells the caller that started this screen for a result that the list should
        // change.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addAddressFail(int code, String msg) {
        // A code that MyApplication.isOutOfLine accepts shows the offline message and opens the
        // login screen without finishing this one; any other code shows the server's message.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void updateAddressSuccess(AddressModel addressModel) {
        toastShow("地址保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateAddressFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this,Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivityAddressEditPresenter createPresenter() {
        return new ActivityAddressEditPresenter(this);
    }

    /**
     * Programmatic setText also fires this, so fields pre-filled in onCreate show their clear
     * button even before they get focus.
     */
    @OnTextChanged(value = R.id.txt_name,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtNameTextChanged(CharSequence s, int start, int before, int count) {
        if (txtName.getText().toString().equals("")) {
            btnClearName.setVisibility(View.GONE);
        } else {
            // The extra check skips a redundant setVisibility call on every keystroke once the
            // button is already visible.
            if (btnClearName.getVisibility() != View.VISIBLE) {
                btnClearName.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.txt_phone,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtPhoneTextChanged(CharSequence s, int start, int before, int count) {
        if (txtPhone.getText().toString().equals("")) {
            btnClearPhone.setVisibility(View.GONE);
        } else {
            if (btnClearPhone.getVisibility() != View.VISIBLE) {
                btnClearPhone.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnTextChanged(value = R.id.txt_address,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtAddressTextChanged(CharSequence s, int start, int before, int count) {
        if (txtAddress.getText().toString().equals("")) {
            btnClearAddress.setVisibility(View.GONE);
        } else {
            if (btnClearAddress.getVisibility() != View.VISIBLE) {
                btnClearAddress.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Together with the text-change handlers: gaining focus shows a field's clear button only if
     * the field has text, and losing focus always hides it.
     */
    @OnFocusChange({R.id.txt_name, R.id.txt_phone, R.id.txt_address})
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.hasFocus()) { // 判断是否拥有焦点
            // 判断值是否为空 显示清空按钮
            if (!((TextView) v).getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_name:
                        btnClearName.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_phone:
                        btnClearPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_address:
                        btnClearAddress.setVisibility(View.VISIBLE);
                        break;
                }
            }


        } else {
            switch (v.getId()) {
                case R.id.txt_name:
                    btnClearName.setVisibility(View.GONE);
                    break;
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_address:
                    btnClearAddress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Only the IME "done" action on the address field triggers a save; other actions pass through.
     */
    @OnEditorAction(value = R.id.txt_address)
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        if(view.getId()==R.id.txt_address) {
            if(actionId== EditorInfo.IME_ACTION_DONE) {
                doSave();
            }
        }
        // Returning false leaves the event unconsumed, so the keyboard's own handling of the
        // action still runs.
        return false;
    }


    @OnClick({R.id.btn_bar_left, R.id.btn_clear_name, R.id.btn_clear_phone, R.id.btn_clear_address, R.id.layout_area, R.id.layout_default, R.id.btn_save})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_bar_left:
                // Back from the title bar reports RESULT_CANCELED so the caller can tell it apart
                // from a saved address.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_clear_name:
                txtName.setText("");
                break;
            case R.id.btn_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.btn_clear_address:
                txtAddress.setText("");
                break;
            case R.id.layout_area:
                Intent intent = new Intent(Activity_AddressEdit.this, Activity_SelectLocation.class);
                Bundle bundle = new Bundle();
                // The flag tells Activity_SelectLocation that it was opened to pick an address.
                bundle.putBoolean("isForAddressSel",true);
                intent.putExtras(bundle);
                // Request code 1 is the value onActivityResult checks before reading the picked
                // location.
                startActivityForResult(intent, 1);
                break;

            case R.id.layout_default:
                // Flips between "0" and "1", so two taps restore the original state.
                if(imgDefault.getTag().toString().equals("0")){
                    imgDefault.setBackgroundResource(R.drawable.svg_pay_sel);
                    imgDefault.setTag("1");
                }else{
                    imgDefault.setBackgroundResource(R.drawable.svg_pay_unsel);
                    imgDefault.setTag("0");
                }

                break;
            case R.id.btn_save:
                doSave();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick from the request started with code 1 is read; cancelling keeps
        // the previous region and coordinates.
        if (resultCode == RESULT_OK && requestCode ==1) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                LocationModel locationModel = bundle.getParcelable("locationModel");
                province = locationModel.getProvince();
                city = locationModel.getCity();
                area = locationModel.getArea();
                longitude = locationModel.getLng();
                latitude = locationModel.getLat();
                // The picked place's title replaces the street line; for province "A", city "B",
                // area "C" the label reads "A B C".
                txtAddress.setText(locationModel.getTitle());
                lblArea.setText(province+" "+city+" "+area);
            }
        }

        // super is called after the local handling, for every request and result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void doSave() {
        // The keyboard is hidden first so that it closes even when a check below stops the save.
        DeviceUtil.hideKeyboard(txtAddress);

        // Checks run in this order, and the first failure shows one toast and stops the save, so
        // the user sees one problem at a time.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        if(txtName.getText().toString().isEmpty()){
            toastShow("请输入联系人");
            return;
        }
        // The limit counts Java chars: 10 is accepted, 11 rejected.
        if(txtName.getText().toString().length()>10){
            toastShow("联系人输入过长，最长允许10个字");
            return;
        }

        if(txtPhone.getText().toString().isEmpty()){
            toastShow("请输入联系电话");
            return;
        }

        // The area label only gets text from the model or a location pick, so an empty label means
        // no region has been chosen yet.
        if(lblArea.getText().toString().isEmpty()){
            toastShow("请选择区域");
            return;
        }

        if(txtAddress.getText().toString().isEmpty()){
            toastShow("请输入街道门牌号信息");
            return;
        }

        // Starts from the application's default parameter map and adds the form values to it.
        Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
        param.put("province", province);
        param.put("city", city);
        param.put("area", area);
        param.put("address", txtAddress.getText().toString());
        param.put("linkName", txtName.getText().toString());
        param.put("linkPhone", txtPhone.getText().toString());
        param.put("longitude", longitude+"");
        param.put("latitude", latitude+"");
        // Any tag other than "0" sends "true".
        if(imgDefault.getTag().equals("0")){
            param.put("isDefault", "false");
        }else{
            param.put("isDefault", "true");
        }

        // A new record goes to addAddress; an existing one adds its id to the same map and goes to
        // updateAddress.
        if(txtName.getTag().toString().isEmpty()) {
            mvpPresenter.addAddress(param);
        }else{
            param.put("userRecvAddressId", txtName.getTag().toString());
            mvpPresenter.updateAddress(param);
        }
    }
}
