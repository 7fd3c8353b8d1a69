/*
 * Shows the order-confirmation screen for one merchant's cart, prices it through the presenter,
 * and submits the order. The calls run as a chain: onCreate asks for trader info, its success asks
 * for addresses, and that success picks a default address and asks for a price check, whose result
 * fills the expandable list. Tapping the delivery-time row builds 15-minute slots within the
 * trader's business hours and booking horizon. Paying checks the inputs, asks for confirmation,
 * sends the cart read from SQLite, clears that cart and opens the payment screen. onResume closes
 * this screen once the shared "PaySuccess" value matches the created order id.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillConfirm;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillConfirmContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.CheckGoodsModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSelModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillConfirmPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as the presenter's view, receiving success and failure callbacks, and handles the
 * expandable list's clicks itself. Every callback after getTraderInfoSuccess reads traderModel, so
 * the request chain must keep its order.
 */
public class Activity_BillConfirm extends MvpActivity<ActivityBillConfirmPresenter>
		implements ActivityBillConfirmContract.View, ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnChildClickListener {

	@BindView(R.id.list_left)
	ListView listLeft;
	@BindView(R.id.layout_sendtime)
	LinearLayout layoutSendtime;
	@BindView(R.id.list_right)
	ListView listRight;
	@BindView(R.id.list)
	ExpandableListView list;
	@BindView(R.id.btn_bar_left)
	ImageButton btnBarLeft;
	@BindView(R.id.lbl_address)
	TextView lblAddress;
	@BindView(R.id.lbl_name)
	TextView lblName;
	@BindView(R.id.lbl_phone)
	TextView lblPhone;
	@BindView(R.id.lbl_discount)
	TextView lblDiscount;
	@BindView(R.id.lbl_amount)
	TextView lblAmount;
	@BindView(R.id.layout_memo)
	LinearLayout layoutMemo;

	@BindView(R.id.txt_memo)
	EditText txtMemo;
	@BindView(R.id.title)
	TextView title;

	private MaterialDialog mDialog;

	private Adapter_BillConfirm listAdapter;
	/**
	 * Group 0 always holds exactly one delivery-time row. Its tag2 is either empty (deliver as
	 * soon as possible) or a "yyyy-MM-dd HH:mm:ss" appointment that createBill and createOrder
	 * read. Group 1 holds the shop, goods, fees, promotions and the total.
	 */
	private ArrayList<GroupModel<KeyValueModel>> listModels;
	private Adapter_KeyValue listLeftAdapter;
	/**
	 * Only ever holds the single "today" label, because slots are computed for the current day
	 * only.
	 */
	private ArrayList<KeyValueModel> listLeftModels;
	private Adapter_KeyValue listRightAdapter;
	/**
	 * Time slots rebuilt by setAppointmentTime; entry 0 is the as-soon-as-possible choice with an
	 * empty tag2.
	 */
	private ArrayList<KeyValueModel> listRightModels;
	private TraderModel traderModel;

	private long merchantId;
	/**
	 * Zero means no new-customer discount applies; createOrder sends the id only when it is above
	 * zero.
	 */
	private long xinkeActivityId = 0;
	/**
	 * Zero means no full-reduction discount applies; it is sent only when above zero.
	 */
	private long activityId = 0;
	/**
	 * Zero means no address has been chosen yet. createBill refuses to continue, and
	 * checkAndGetPrice sends an empty string instead.
	 */
	private long userRecvAddressId = 0;

	/**
	 * Stays -1 until createOrderSuccess, which lets onResume tell whether this screen's own order
	 * was paid.
	 */
	private long orderId = -1;

	// 实付款
	private double payMoney;

	// 满赠参与的活动ID
	private String manzenActivityId = "";
	// 是否可预约
	private Boolean isPredetermine = true;

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_confirm);
		title.setText("确认订单");
		btnBarLeft.setImageResource(R.drawable.svg_back);

		// One progress dialog serves every request. Its text is changed with setContent before
		// each call, and showProgress/hideProgress toggle it.
		mDialog = new MaterialDialog.Builder(Activity_BillConfirm.this).title("提示").content("正在加载").progress(true, 0)
				.build();

		listModels = new ArrayList<GroupModel<KeyValueModel>>();
		listAdapter = new Adapter_BillConfirm(Activity_BillConfirm.this, listModels);
		list.setAdapter(listAdapter);
		list.setOnGroupClickListener(this);
		list.setOnChildClickListener(this);

		listLeftModels = new ArrayList<KeyValueModel>();
		listLeftAdapter = new Adapter_KeyValue(Activity_BillConfirm.this, listLeftModels);
		listLeft.setAdapter(listLeftAdapter);
		// The label uses today's weekday only, matching setAppointmentTime, which builds slots for
		// today alone.
		listLeftModels
				.add(new KeyValueModel("今日 (星期" + DateTimeUtil.getWeek(DateTimeUtil.getNowDateTime()) + ")"));
		listAdapter.notifyDataSetChanged();

		listRightModels = new ArrayList<KeyValueModel>();
		listRightAdapter = new Adapter_KeyValue(Activity_BillConfirm.this, listRightModels);
		listRight.setAdapter(listRightAdapter);

		// Without extras no request is made, merchantId stays 0 and the screen stays empty.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			merchantId = extras.getLong("merchantId");

			// Returning here leaves traderModel null, which is why the address click checks it.
			if (!NetworkHelper.checkNetWorkStatus()) {
				toastShow("没有网络，不可操作");
				return;
			}

			Map<String, String> paramsMap = MyApplication.getDefaultParams();
			paramsMap.put("merchantId", "" + merchantId);
			// First request of the chain; its success continues in getTraderInfoSuccess.
			mvpPresenter.getTraderInfo(paramsMap);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// 判断是否支付成功
		if (FileUtil.readSharedString("xiayidan_client_system", "PaySuccess").equals("" + orderId)) {
			FileUtil.writeShared("xiayidan_client_system", "", "PaySuccess");
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing rather than hiding releases the dialog's window together with the activity.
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
	public void getTraderInfoSuccess(TraderModel model) {
		// Stored before the address request because getAddressSuccess needs the trader's polygon
		// and the price callback needs its delivery settings.
		traderModel = model;

		Map<String, String> paramsMap = MyApplication.getInstance().getDefaultParamsUseToken();
		mvpPresenter.getAddress(paramsMap);
	}

	@Override
	public void getTraderInfoFail(int code, String message) {
		// An offline code sends the user to login; this screen stays on the stack underneath.
		if (MyApplication.isOutOfLine(code)) {
			toastShow(getString(R.string.offline));
			startActivity(new Intent(Activity_BillConfirm.this, Activity_Login.class));
		} else {
			toastShow(message);
		}
	}

	@Override
	public void getAddressSuccess(GroupModel<AddressModel> model) {
		ArrayList<AddressModel> addressModels = model.getData();
		Boolean isFound = false;
		// Takes the first address that is both the default and inside the trader's polygon. A
		// default address outside the delivery area is not selected, so userRecvAddressId keeps
		// its earlier value, 0 on first load.
		for (int i = 0; i < addressModels.size(); i++) {
			AddressModel addressModel = addressModels.get(i);
			if (addressModel.isIsDefault() && SpatialRelationUtil.isPolygonContainsPoint(traderModel.getLatLngList(),
					addressModel.getLatLng())) {
				userRecvAddressId = addressModel.getUserRecvAddressId();

				lblAddress.setText(addressModel.getAllAddress());
				lblName.setText(addressModel.getLinkName());
				lblPhone.setText(addressModel.getLinkPhone());
				isFound = true;
				break;
			}
		}
		if (!isFound) {
			lblAddress.setText("请选择收货地址");
		}
		// The price check runs even when no address matched; it is then sent with an empty address
		// id.
		checkAndGetPrice();
	}

	@Override
	public void getAddressFail(int code, String message) {
		if (MyApplication.isOutOfLine(code)) {
			toastShow(getString(R.string.offline));
			startActivity(new Intent(Activity_BillConfirm.this, Activity_Login.class));
		} else {
			toastShow(message);
		}
	}

	@Override
	public void checkAndGetPriceSuccess(checkAndGetPriceModel model) {
		// Rebuilt from scratch because a new quote arrives each time the address changes.
		listModels.clear();
		GroupModel<KeyValueModel> group1 = new GroupModel<KeyValueModel>();
		KeyValueModel item1 = new KeyValueModel();
		item1.setKey("送达时间");
		if (traderModel.isPredetermine()) {
			isPredetermine = true;
			// 可预约
			long deliveryTime = 0;
			// Average delivery time is a string of minutes. Empty or "--" leaves it at 0, and the
			// row then gets no estimated time. Example: "30" at 12:37 gives an estimate of 13:07.
			if (traderModel.getAvgDeliveryTime() != null && traderModel.getAvgDeliveryTime().length() > 0
					&& !traderModel.getAvgDeliveryTime().equals("--")) {
				deliveryTime = Integer.parseInt(traderModel.getAvgDeliveryTime());
			}
			long times = 0;
			if (deliveryTime > 0) {
				times = DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime()) + deliveryTime * 60 * 1000;
			}
			if (times > 0) {
				// An estimate past today's 23:59:59 turns booking off and shows the full date.
				// Example: 23:50 plus 30 minutes gives the next day at 00:20.
				if (times > DateTimeUtil
						.getMillis(DateTimeUtil.getDate(DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-"
								+ DateTimeUtil.getCurrentMonthDay() + " " + "23:59:59"))) {
					isPredetermine = false;
					item1.setValue("尽快送达 (" + DateTimeUtil.format(DateTimeUtil.getDateFromMillis(times), "yyyy-MM-dd HH:mm") + ")");
				} else {
					item1.setValue("尽快送达 (" + DateTimeUtil.format(DateTimeUtil.getDateFromMillis(times), "HH:mm") + ")");
				}
				// An empty tag2 means as soon as possible, so createOrder sends
				// isAppointment=false.
				item1.setTag2("");
			}
			// The row is flagged as selectable only while booking is still possible today.
			item1.setShowRight(isPredetermine);
		} else {
			// 不可预约
			item1.setValue("尽快送达");
			item1.setTag2("");
			item1.setShowRight(false);
		}
		// The system-delivery flag travels to the adapter as the string "1" or "0" in the row's
		// tag.
		if (traderModel.getIsSysDelivery() == 1) {
			item1.setTag("1");
		} else {
			item1.setTag("0");
		}
		// Row types used here: 0 delivery time, 1 shop name, 2 priced line, 3 promotion, 4 total.
		item1.setType(0);
		group1.getData().add(item1);
		listModels.add(group1);

		GroupModel<KeyValueModel> group2 = new GroupModel<KeyValueModel>();

		// 店家名字
		KeyValueModel item2 = new KeyValueModel();
		item2.setKey(traderModel.getShopName());
		item2.setType(1);
		group2.getData().add(item2);

		for (int i = 0; i < model.getCommodityIdList().size(); i++) {
			CheckGoodsModel goodsModel = model.getCommodityIdList().get(i);
			// When a special sale applies, its price derived from the unit price replaces the
			// normal price. Example: a sale price of 4.5 with quantity 3 shows "4.5 x3" and a line
			// total of 13.5.
			goodsModel.setDefaultSpecialSaleModel();

			KeyValueModel item3 = new KeyValueModel();
			item3.setKey(goodsModel.getComName());

			if (goodsModel.getSpecialSaleModel() != null) {
				item3.setValue(MyApplication.numberFormattter(goodsModel.getSpecialSaleModel()
						.getPrice(goodsModel.getUnitPrice())) + " x" + goodsModel.getQuantity());
				item3.setTag2(goodsModel.getSpecialSaleModel().getTitle());
				item3.setTag("¥" + MyApplication.numberFormattter(goodsModel.getQuantity() * goodsModel
						.getSpecialSaleModel().getPrice(goodsModel.getUnitPrice())));
			} else {
				item3.setValue(MyApplication.numberFormattter(goodsModel.getUnitPrice()) + " x" + goodsModel.getQuantity());
				item3.setTag2(goodsModel.getSpecName());
				item3.setTag("¥" + MyApplication.numberFormattter(goodsModel.getQuantity() * goodsModel.getUnitPrice()));
			}

			item3.setType(2);
			group2.getData().add(item3);
		}

		// 满赠的多个ID记录
		manzenActivityId = "";
		if (model.getManzengActivityIdList() != null) {
			for (int i = 0; i < model.getManzengActivityIdList().size(); i++) {
				if (manzenActivityId.isEmpty()) {
					manzenActivityId = manzenActivityId + String.valueOf(model.getManzengActivityIdList().get(i));
				} else {
					// 每个ID用逗号间隔
					manzenActivityId = manzenActivityId + ","
							+ String.valueOf(model.getManzengActivityIdList().get(i));
				}
			}
		}

		if (model.getDeliveryCust() > 0) {
			KeyValueModel item5 = new KeyValueModel();
			item5.setKey("配送费");
			item5.setTag("¥" + MyApplication.numberFormattter(model.getDeliveryCust()));
			item5.setType(2);
			group2.getData().add(item5);
		}

		if (model.getCutleryCost() > 0) {
			KeyValueModel item6 = new KeyValueModel();
			item6.setKey("餐具材料费");
			item6.setTag("¥" + MyApplication.numberFormattter(model.getCutleryCost()));
			item6.setType(2);
			group2.getData().add(item6);
		}

		// The shown discount sums the full-reduction, new-customer and goods-activity amounts;
		// gift items add nothing. Example: 5 + 3 + 2 shows 10.
		double discount = 0;
		if (model.getManzengTitleList() != null) {
			for (int i = 0; i < model.getManzengTitleList().size(); i++) {
				KeyValueModel item4 = new KeyValueModel();
				item4.setKey(model.getManzengTitleList().get(i));
				item4.setValue("x1");
				// The tag2 constants "2", "1" and "5" mark which kind of promotion a type-3 row
				// is.
				item4.setTag2("2");
				item4.setType(3);
				group2.getData().add(item4);
			}
		}

		// 满减单独优惠金额
		activityId = 0;
		xinkeActivityId = 0;
		if (model.getManjianDecMoney() > 0) {
			activityId = model.getManjianActivityId();

			KeyValueModel item6 = new KeyValueModel();
			item6.setKey(model.getManjianTitle());
			item6.setValue("- ¥" + MyApplication.numberFormattter(model.getManjianDecMoney()));
			item6.setTag2("1");
			item6.setType(3);
			group2.getData().add(item6);

			discount = discount + model.getManjianDecMoney();
		}
		// 新客满减单独优惠金额
		if (model.getXinkeDecMoney() > 0) {
			xinkeActivityId = model.getXinkeActivityId();

			KeyValueModel item6 = new KeyValueModel();
			item6.setKey(model.getXinkeTitle());
			item6.setValue("- ¥" + MyApplication.numberFormattter(model.getXinkeDecMoney()));
			item6.setTag2("5");
			item6.setType(3);
			group2.getData().add(item6);

			discount = discount + model.getXinkeDecMoney();
		}

		// 商品活动优惠金额
		discount = discount + model.getCommodityActivityDecPrice();

		KeyValueModel item7 = new KeyValueModel();
		item7.setKey("待付款");
		// The total comes from the server's payMoney and is not recomputed from the rows above.
		item7.setValue("¥" + MyApplication.numberFormattter(model.getPayMoney()));
		item7.setType(4);
		group2.getData().add(item7);

		listModels.add(group2);

		lblDiscount.setText("优惠金额 ¥" + MyApplication.numberFormattter(discount));
		lblAmount.setText("待支付 ¥" + MyApplication.numberFormattter(model.getPayMoney()));
		// Kept to be sent with createOrder and passed on to the payment screen.
		payMoney = model.getPayMoney();
		listAdapter.notifyDataSetChanged();
		layoutMemo.setVisibility(View.VISIBLE);

		// Groups must be expanded in code because onGroupClick blocks the user from doing it.
		for (int i = 0; i < listModels.size(); i++) {
			list.expandGroup(i);
		}
	}

	@Override
	public void checkAndGetPriceFail(int code, String message) {
		if (MyApplication.isOutOfLine(code)) {
			toastShow(getString(R.string.offline));
			startActivity(new Intent(Activity_BillConfirm.this, Activity_Login.class));
		} else {
			toastShow(message);
		}
	}

	@Override
	public void createOrderSuccess(CreateOrderIdModel model) {
		// Saved so onResume can match it against the shared payment-success value.
		orderId = model.getResult();

		// 从数据库中清除商品
		DBManager db = new DBManager(Activity_BillConfirm.this);
		// Removes this merchant's cart rows; the order has already been created on the server.
		db.execSQL("delete from tShoppingCart where merchantId=" + merchantId);
		db.close();

		// Sets a shared flag that a new order exists, for other screens to read.
		FileUtil.writeShared("xiayidan_client_system", true, "haveNewBill");
		Intent intent = new Intent(Activity_BillConfirm.this, Activity_BillPay.class);
		Bundle bundle = new Bundle();
		bundle.putLong("orderId", orderId);
		bundle.putString("createDate", DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-dd HH:mm:ss"));
		bundle.putDouble("payMoney", payMoney);
		bundle.putString("traderName", traderModel.getShopName());
		bundle.putBoolean("isShowBillDetail", true);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void createOrderFail(int code, String message) {
		if (MyApplication.isOutOfLine(code)) {
			toastShow(getString(R.string.offline));
			startActivity(new Intent(Activity_BillConfirm.this, Activity_Login.class));
		} else {
			toastShow(message);
		}
	}

	@Override
	protected ActivityBillConfirmPresenter createPresenter() {
		return new ActivityBillConfirmPresenter(this);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Only the delivery-time row opens the slot picker, and only while the trader allows
		// booking and today's estimate has not run past midnight. Returning false leaves the
		// list's default click handling in place.
		if (groupPosition == 0 && childPosition == 0) {
			if(traderModel.isPredetermine() && isPredetermine) {
				setAppointmentTime();
			}
		}
		return false;
	}

	@OnItemClick(R.id.list_right)
	public void onListItemClick(int position) {
		KeyValueModel model = listRightModels.get(position);
		listModels.get(0).getData().get(0).setValue(model.getValue());
		listModels.get(0).getData().get(0).setTag2(model.getTag2());
		listAdapter.notifyDataSetChanged();
		layoutSendtime.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the address picker started from layout_address. The order is priced
		// again because the quote is requested per address.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					AddressModel model = bundle.getParcelable("model");

					userRecvAddressId = model.getUserRecvAddressId();
					lblAddress.setText(model.getAllAddress());
					lblName.setText(model.getLinkName());
					lblPhone.setText(model.getLinkPhone());
					checkAndGetPrice();
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick({ R.id.btn_bar_left, R.id.layout_address, R.id.btn_pay, R.id.view_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			layoutSendtime.setVisibility(View.GONE);
			break;
		case R.id.btn_bar_left:
			finish();
			break;
		case R.id.layout_address:
			// The list needs the trader's business scope: until the trader info has loaded there is none.
			if (traderModel == null) {
				break;
			}
			Intent intent = new Intent(Activity_BillConfirm.this, Activity_AddressList.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isSelForResult", true);
			// The trader's business-scope points go to the address list for the
			// selected-for-result flow.
			bundle.putParcelableArrayList("latlngList", traderModel.getBusScopeList());
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_pay:
			createBill();
			break;
		}
	}

	/**
	 * Checks run in order: network, address, then that any chosen appointment is still in the
	 * future. Only the dialog's positive button goes on to createOrder.
	 */
	private void createBill() {
		if (!NetworkHelper.checkNetWorkStatus()) {
			toastShow("没有网络，不可操作");
			return;
		}
		if (userRecvAddressId == 0) {
			toastShow("请选择收货地址！");
			return;
		}
		if(listModels.get(0).getData().get(0).getTag2().length() > 0) {
			// A slot chosen earlier can expire while the screen stays open; a difference of 0 or
			// less rejects it.
			java.util.Date appointmentDate = DateTimeUtil.getDate(listModels.get(0).getData().get(0).getTag2());
			java.util.Date nowDate = DateTimeUtil.getNowDateTime();
			long diff = DateTimeUtil.getMillis(appointmentDate) - DateTimeUtil.getMillis(nowDate);
			if(diff <= 0) {
				toastShow("送达时间已经失效，请重新选择");
				return;
			}
		}
		new MaterialDialog.Builder(Activity_BillConfirm.this).title("提示").content("将生成订单，请确认？").positiveText("确定")
				.negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						createOrder();
					}
				}).show();
	}

	/**
	 * 校验并获取价格
	 */
	private void checkAndGetPrice() {
		if (!NetworkHelper.checkNetWorkStatus()) {
			toastShow("没有网络，不可操作");
			return;
		}

		// Sets the shared dialog's text for this request before the presenter shows it.
		mDialog.setContent("正在加载订单");
		Map<String, String> paramsMap = MyApplication.getInstance().getDefaultParamsUseToken();
		paramsMap.put("merchantId", "" + merchantId);
		// The server receives an empty string when no address has been chosen yet.
		if (userRecvAddressId == 0) {
			paramsMap.put("userRecvAddressId", "");
		} else {
			paramsMap.put("userRecvAddressId", "" + userRecvAddressId);
		}

		// The cart is read from the database on every call, so the quote matches the current
		// stored cart.
		paramsMap.put("commodityList", getGoodsList());
		mvpPresenter.checkAndGetPrice(paramsMap);
	}

	/**
	 * 生成订单
	 */
	private void createOrder() {
		// createOrder runs only from the confirmation dialog, after createBill's checks have
		// passed.
		mDialog.setContent("正在生成订单");

		String goodsList = getGoodsList();
		Map<String, String> paramsMap = MyApplication.getInstance().getDefaultParamsUseToken();
		paramsMap.put("merchantId", "" + merchantId);
		paramsMap.put("userRecvAddressId", "" + userRecvAddressId);
		paramsMap.put("commodityList", goodsList);
		// 实付款
		paramsMap.put("payMoney", "" + payMoney);
		// 订单备注
		paramsMap.put("remark", txtMemo.getText().toString());
		// A non-empty tag2 on the delivery-time row is sent as the appointment time in "yyyy-MM-dd
		// HH:mm:ss" form.
		if(listModels.get(0).getData().get(0).getTag2().length() > 0) {
			paramsMap.put("isAppointment", "true");
			paramsMap.put("appointmentTime", listModels.get(0).getData().get(0).getTag2());

		} else {
			paramsMap.put("isAppointment", "false");
		}
		// 优惠活动ID
		if (activityId > 0) {
			paramsMap.put("activityId", "" + activityId);
		}
		// 新客优惠
		if (xinkeActivityId > 0) {
			paramsMap.put("xinkeActivityId", "" + xinkeActivityId);
		}
		// 满赠的ID
		if (!manzenActivityId.isEmpty()) {
			paramsMap.put("manzenActivityIds", manzenActivityId);
		}
		mvpPresenter.createOrder(paramsMap);
	}

	/**
	 * 从SQL数据库中获取商品
	 */
	private String getGoodsList() {
		// Builds the JSON array text by hand from this merchant's cart rows. The price depends on
		// the row: a goods activity uses the special price and cost, a spec id above zero uses the
		// spec price and spec cutlery cost, and anything else uses the base price. The first
		// object opens with "[", later ones are prefixed with ",", and "]" is appended after the
		// loop. comName is the name followed by the spec name.
		String str = "";

		// 读取数据库
		DBManager db = new DBManager(Activity_BillConfirm.this);
		Cursor cursor = db.sqlQuery(
				"SELECT merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,"
						+ "specName,priceSpec,cutleryCost,activityId,limitQuantity,specialPriceType,specialPriceValue FROM tShoppingCart where merchantId="
						+ merchantId);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					GoodsSelModel model = new GoodsSelModel(cursor);
					double price = 0;
					double cutleryCost = 0;
					if (model.getActivityId() > 0) {
						// 活动价
						price = model.getSpecialPrice();
						cutleryCost = model.getCost();
					} else {
						// 普通价
						if (model.getCommoditySpecId() > 0) {
							price = model.getPriceSpec();
							cutleryCost = model.getSpecCutleryCost();
						} else {
							price = model.getPrice();
							cutleryCost = model.getGoodsCutleryCost();
						}
					}

					if (str.equals("")) {
						// Activity rows carry "activityIds" as a quoted string and no specId, even
						// when the row has a spec.
						if (model.getActivityId() > 0) {
							// 商品活动ID
							str = "[{\"commodityId\":" + model.getCommodityId() + ",\"quantity\":"
									+ model.getQuantity() + "," + "\"comName\":\"" + model.getName()
									+ model.getSpecName() + "\"," + "\"unitPrice\":" + price + ","
									+ "\"cutleryCost\":" + cutleryCost + "," + "\"specName\":\""
									+ model.getSpecName() + "\"," + "\"activityIds\":\"" + model.getActivityId()
									+ "\"}";
						} else {
							// Spec rows add a numeric "specId"; plain rows carry neither id.
							if (model.getCommoditySpecId() > 0) {
								str = "[{\"commodityId\":" + model.getCommodityId() + ",\"quantity\":"
										+ model.getQuantity() + "," + "\"comName\":\"" + model.getName()
										+ model.getSpecName() + "\"," + "\"unitPrice\":" + price + ","
										+ "\"cutleryCost\":" + cutleryCost + "," + "\"specName\":\""
										+ model.getSpecName() + "\"," + "\"specId\":" + model.getCommoditySpecId()
										+ "}";
							} else {
								str = "[{\"commodityId\":" + model.getCommodityId() + ",\"quantity\":"
										+ model.getQuantity() + "," + "\"comName\":\"" + model.getName()
										+ model.getSpecName() + "\"," + "\"unitPrice\":" + price + ","
										+ "\"cutleryCost\":" + cutleryCost + "," + "\"specName\":\""
										+ model.getSpecName() + "\"" + "}";
							}
						}
					} else {
						if (model.getActivityId() > 0) {
							str += ",{\"commodityId\":" + model.getCommodityId() + ",\"quantity\":"
									+ model.getQuantity() + "," + "\"comName\":\"" + model.getName()
									+ model.getSpecName() + "\"," + "\"unitPrice\":" + price + ","
									+ "\"cutleryCost\":" + cutleryCost + "," + "\"specName\":\""
									+ model.getSpecName() + "\"," + "\"activityIds\":\"" + model.getActivityId()
									+ "\"}";
						} else {
							if (model.getCommoditySpecId() > 0) {
								str += ",{\"commodityId\":" + model.getCommodityId() + ",\"quantity\":"
										+ model.getQuantity() + "," + "\"comName\":\"" + model.getName()
										+ model.getSpecName() + "\"," + "\"unitPrice\":" + price + ","
										+ "\"cutleryCost\":" + cutleryCost + "," + "\"specName\":\""
										+ model.getSpecName() + "\"," + "\"specId\":" + model.getCommoditySpecId()
										+ "}";
							} else {
								str += ",{\"commodityId\":" + model.getCommodityId() + ",\"quantity\":"
										+ model.getQuantity() + "," + "\"comName\":\"" + model.getName()
										+ model.getSpecName() + "\"," + "\"unitPrice\":" + price + ","
										+ "\"cutleryCost\":" + cutleryCost + "," + "\"specName\":\""
										+ model.getSpecName() + "\"" + "}";
							}
						}
					}
				} while (cursor.moveToNext());
			}
			// The cursor and database are closed after reading; the built string does not depend
			// on them.
			cursor.close();
		}
		db.close();

		str += "]";
		return str;
	}

	/**
	 * Entry 0 of the slot list is the as-soon-as-possible estimate. If that estimate passes
	 * today's end, booking is switched off, the delivery row is updated and the picker never
	 * opens.
	 */
	private void setAppointmentTime() {
		listRightModels.clear();

		long deliveryTime = 0;
		if (traderModel.getAvgDeliveryTime() != null && traderModel.getAvgDeliveryTime().length() > 0
				&& !traderModel.getAvgDeliveryTime().equals("--")) {
			deliveryTime = Integer.parseInt(traderModel.getAvgDeliveryTime());
		}
		long times = 0;
		if (deliveryTime > 0) {
			times = DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime()) + deliveryTime * 60 * 1000;
		}
		KeyValueModel item = new KeyValueModel();
		if (times > 0) {
			if (times > DateTimeUtil
					.getMillis(DateTimeUtil.getDate(DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-"
							+ DateTimeUtil.getCurrentMonthDay() + " " + "23:59:59"))) {
				toastShow("尽快送达时间已经超过了今天的配送时间，无法预约");
				isPredetermine = false;
				listModels.get(0).getData().get(0).setValue("尽快送达 (" + DateTimeUtil.format(DateTimeUtil.getDateFromMillis(times), "yyyy-MM-dd HH:mm") + ")");
				listModels.get(0).getData().get(0).setTag2("");
				listModels.get(0).getData().get(0).setShowRight(isPredetermine);
				listAdapter.notifyDataSetChanged();
				return;
			} else {
				item.setValue("尽快送达 (" + DateTimeUtil.format(DateTimeUtil.getDateFromMillis(times), "HH:mm") + ")");
				item.setTag2("");
			}
		}
		listRightModels.add(item);

		// Rounds the first slot up to the next quarter hour. The loop picks the first multiple of
		// 15 that leaves a gap of 0 to 15 minutes. For example, minute 37 gives gap = 45 - 37 = 8,
		// so 12:37 becomes 12:45. Minute 45 gives gap = 0 and stays put, while minute 0 gives
		// gap = 15 and moves on to :15.
		int minute = DateTimeUtil.getMinute(DateTimeUtil.getDateFromMillis(times));
		int gap = 0;
		for (int i = 1; i < 5; i++) {
			gap = i * 15 - minute;
			if (gap >= 0 && gap <= 15) {
				break;
			}
		}

		// The gap is in minutes and is converted to milliseconds before being added.
		times = times + gap * 60 * 1000;

		String[] businessTimes;
		// A 24-hour trader is treated as one window covering the whole day.
		if (traderModel.isBus24Hour()) {
			businessTimes = new String[1];
			businessTimes[0] = "00:00-23:59";
		} else {
			// Business time holds comma-separated "HH:mm-HH:mm" windows, for example
			// "10:00-14:00,17:00-21:00".
			businessTimes = traderModel.getBusinessTime().split(",");
		}

		Boolean isPastLimit = false;
		for (int i = 0; i < businessTimes.length; i++) {
			String[] startEnd = businessTimes[i].split("-");

			java.util.Date startDate = DateTimeUtil.getDate(
					DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-" + DateTimeUtil.getCurrentMonthDay()
					+ " " + startEnd[0] + ":00");
			java.util.Date endDate = DateTimeUtil.getDate(
					DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-" + DateTimeUtil.getCurrentMonthDay()
					+ " " + startEnd[1] + ":59");

			long startTimes = DateTimeUtil.getMillis(startDate);
			long endTimes = DateTimeUtil.getMillis(endDate);
			// The booking horizon is now plus getHour() hours. Example: with 2 hours at 12:37 it
			// is 14:37.
			long latestTimes = DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime()) + traderModel.getHour() * 60 * 60
					* 1000;
			// Once the next slot is past the horizon, later windows cannot add anything.
			if (times > latestTimes) {
				break;
			}
			// Emits 15-minute slots while inside the window. Example: window 10:00-14:00, first
			// slot 12:45, horizon 14:37 gives 12:45, 13:00 … 14:00, then 14:15 falls outside the
			// window.
			while (times >= startTimes && times <= endTimes) {
				if (times > latestTimes) {
					isPastLimit = true;
					break;
				}
				KeyValueModel model = new KeyValueModel();
				model.setValue(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(times), "HH:mm"));
				// tag2 holds the full timestamp that createBill checks and createOrder sends.
				model.setTag2(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(times), "yyyy-MM-dd HH:mm:ss"));
				listRightModels.add(model);

				times += 15 * 60 * 1000;
			}
			if (isPastLimit) {
				break;
			}
		}
		listRightAdapter.notifyDataSetChanged();
		// The slot panel stays open until a slot is picked or view_back is tapped.
		layoutSendtime.setVisibility(View.VISIBLE);
	}

}
