/*
 * Lets the user pick a location and hands it back to the calling screen as a LocationModel
 * parcelable under the key "locationModel". onCreate wires the list, Baidu POI search, reverse
 * geocoder and location client, then starts locating or asks for location permission. The first
 * fix becomes myLocal and leads either straight to doSearch or first to the presenter's
 * saved-address fetch, whose success callback then calls doSearch. POI results land in searchList,
 * and showData rebuilds the visible groups from myLocal, myAddressList and searchList. The shared
 * pagesNum counter is reset to 0 by every fresh search and only raised by the footer refresh,
 * which makes onGetPoiResult append instead of replace.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_SelectLocation;
import com.jalberia.onemoreagain.mvp.contract.ActivitySelectLocationContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySelectLocationPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Registers itself for list clicks, pull-to-refresh, location fixes, POI search and geocoding, so
 * every asynchronous result arrives as one of the callback methods below and works on the same
 * fields.
 */
public class Activity_SelectLocation extends MvpActivity<ActivitySelectLocationPresenter> implements ActivitySelectLocationContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, BDLocationListener, OnGetPoiSearchResultListener, OnGetGeoCoderResultListener {
    private LocationClient mLocationClient = null;
    /**
     * Saved-address group, created once and refilled in place by getAddressSuccess; showData adds
     * it only while the keyword box is empty.
     */
    private GroupModel<LocationModel> myAddressList;
    /**
     * POI result group; it keeps growing across pages and is emptied only when a result or failure
     * arrives for page 0.
     */
    private GroupModel<LocationModel> searchList;
    /**
     * Set either by the location fix or by a city picked in the city screen; province is copied
     * onto every POI result.
     */
    private String province;
    /**
     * The city passed to keyword searches, so a keyword search follows the last city chosen or
     * located.
     */
    private String city;
    /**
     * Null until the first fix; while null there is no current-location group and no nearby
     * search.
     */
    private LocationModel myLocal;
    private ArrayList<GroupModel<LocationModel>> listModels;
    private Adapter_SelectLocation listAdapter;
    private PoiSearch mPoiSearch = null;
    /**
     * Zero-based page index sent with each POI query.
     */
    private int pagesNum = 0;
    /**
     * Read from the launch extras; when true the add-address button is hidden and the
     * saved-address fetch is skipped.
     */
    private boolean isForAddressSel;
    /**
     * The clicked item, held while a reverse geocode runs so onGetReverseGeoCodeResult can fill in
     * its area and return it.
     */
    private LocationModel theLcationModel;
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private GeoCoder mGeoCoder;
    /**
     * One indeterminate dialog reused for every load: doSearch shows it, showData or a failure
     * hides it.
     */
    private MaterialDialog mDialog;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.btn_bar_right)
    Button btnBarRight;
    @BindView(R.id.lbl_city)
    TextView lblCity;
    @BindView(R.id.btn_clear_key)
    ImageButton btnClearKey;
    @BindView(R.id.txt_key)
    EditText txtKey;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectlocation);
        title.setText("定位地址");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        btnBarRight.setText("新增地址");
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();
        // Both groups exist before any callback can read them, so showData never meets a null
        // group.
        myAddressList = new GroupModel<>();
        searchList = new GroupModel<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isForAddressSel = bundle.getBoolean("isForAddressSel");
            if (isForAddressSel) {
                btnBarRight.setVisibility(View.INVISIBLE);
            }
        }

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The empty-state button shows until showData finds at least one group; tapping it reruns
        // the search.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);

        listModels = new ArrayList<GroupModel<LocationModel>>();
        // The adapter gets the handler declared further down and can post messages to it.
        listAdapter = new Adapter_SelectLocation(this, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);
        // Both search objects report to this activity and are destroyed in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mLocationClient = new LocationClient(getApplicationContext());//声明LocationClient类
        mLocationClient.registerLocationListener(this);//注册监听函数
        // High accuracy with address details, so the fix carries the province, city, district and
        // street that onReceiveLocation reads.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setEnableSimulateGps(false);//设置是否允许gps仿真结果
        mLocationClient.setLocOption(option);
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            mLocationClient.start();//开始定位
            // The GPS hint shows at most once, because the flag stored after the first hint keeps
            // it from showing again; the same block appears in the handler and in the permission
            // result.
            Boolean showed = FileUtil.readSharedBoolean("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen() && !showed) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", true, "GPSShowed");
            }
        } else {
            // Request code 321 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 321);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
        mLocationClient.stop();
        mPoiSearch.destroy();
        mGeoCoder.destroy();
    }

    @Override
    protected ActivitySelectLocationPresenter createPresenter() {
        return new ActivitySelectLocationPresenter(this);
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
    public void getAddressSuccess(GroupModel<AddressModel> model) {
        // Each saved address becomes a type 1 LocationModel: its address text is the title,
        // province plus city is the subtitle, and area and coordinates carry over.
        ArrayList<AddressModel> list = model.getData();
        myAddressList.getData().clear();
        myAddressList.setTitle("常用地址");
        for (int i = 0; i < list.size(); i++) {
            AddressModel item = list.get(i);
            LocationModel m = new LocationModel();
            m.setProvince(item.getProvince());
            m.setCity(item.getCity());
            m.setArea(item.getArea());
            m.setTitle(item.getAddress());
            m.setAddress(item.getProvince() + item.getCity());
            m.setLat(item.getLatitude());
            m.setLng(item.getLongitude());
            m.setType(1);
            myAddressList.getData().add(m);
        }
        // The search starts from page 0, and its showData displays saved addresses and POIs
        // together and closes the dialog.
        pagesNum = 0;
        doSearch();
    }

    @Override
    public void getAddressFail(int code, String message) {
        // No showData runs on this path, so the dialog is closed here; an offline code opens login
        // but leaves this screen open.
        hideProgress();
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_SelectLocation.this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(message);
        }
    }

    @OnTextChanged(R.id.txt_key)

    public void ontxtKeyTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is visible only while the box holds text.
        if (txtKey.getText().toString().equals("")) {
            btnClearKey.setVisibility(View.GONE);
        } else {
            if (btnClearKey.getVisibility() != View.VISIBLE) {
                btnClearKey.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange(R.id.txt_key)
    public void onFocusChange(View view, boolean focus) {
        // On gaining focus the clear button shows only if there is text; on losing focus it always
        // hides.
        if (view.hasFocus()) {
            if (!((TextView) view).getText().toString().equals("")) {
                if (view.getId() == R.id.txt_key) {
                    btnClearKey.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (view.getId() == R.id.txt_key) {
                btnClearKey.setVisibility(View.GONE);
            }
        }
    }

    @OnEditorAction(R.id.txt_key)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.txt_key) {
            // Only the Done action starts a new search from page 0; returning false leaves the
            // event unconsumed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pagesNum = 0;
                doSearch();
            }
        }
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_bar_right, R.id.layout_city, R.id.btn_clear_key, R.id.btn_empty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_bar_right:
                // An empty token counts as logged out, so the user is sent to login instead of the
                // address list.
                if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
                    toastShow("请先登录");
                    Intent intent = new Intent(this, Activity_Login.class);
                    startActivity(intent);
                    break;
                }
                Intent intent = new Intent(Activity_SelectLocation.this, Activity_AddressList.class);
                startActivity(intent);
                break;
            case R.id.layout_city:
                // This reuses the intent variable declared in the case above, since all switch
                // cases share one scope.
                intent = new Intent(Activity_SelectLocation.this, Activity_SelectCity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_clear_key:
                txtKey.setText("");
                break;
            case R.id.btn_empty:
                // Retries the current page without resetting pagesNum.
                doSearch();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 1 comes from the city row; the picked area's short name becomes
            // province and its name becomes city, then the search restarts at page 0.
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    AreaModel model = bundle.getParcelable("areaModel");
                    province = model.getShortName();
                    city = model.getName();
                    lblCity.setText(model.getName());
                    pagesNum = 0;
                    doSearch();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // The indexes map straight into listModels in the order showData built it.
        theLcationModel = listModels.get(groupPosition).getData().get(childPosition);
        // Results from onGetPoiResult never get an area, so their coordinates are reverse geocoded
        // first and the result is returned from onGetReverseGeoCodeResult; items with an area are
        // returned at once.
        if (theLcationModel.getArea() == null || theLcationModel.getArea().length() == 0) {
            LatLng location = new LatLng(theLcationModel.getLat(), theLcationModel.getLng());
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(location));
        } else {
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putParcelable("locationModel", theLcationModel);
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Asks for the next page; because pagesNum is then above 0, onGetPoiResult appends instead
        // of clearing.
        pagesNum++;
        doSearch();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down restarts at page 0, so the next result replaces the list.
        pagesNum = 0;
        doSearch();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group clicks, so groups cannot be collapsed; showData expands
        // them all.
        return true;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The client stops after one fix, so this runs once per start; the handler's message
        // restarts it.
        mLocationClient.stop();
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        lblCity.setText(city);
        LocationModel m = new LocationModel();
        m.setProvince(province);
        m.setCity(city);
        m.setArea(bdLocation.getDistrict());
        // Title is street plus street number; type 0 marks the current location, while saved and
        // searched items use 1.
        m.setTitle(bdLocation.getAddress().street + bdLocation.getAddress().streetNumber);
        m.setAddress(province + city);
        m.setLat(bdLocation.getLatitude());
        m.setLng(bdLocation.getLongitude());
        m.setType(0);
        myLocal = m;
        // Logged-out users and address-selection mode search at once; otherwise saved addresses
        // load first and getAddressSuccess runs the search.
        if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty() || isForAddressSel) {
            pagesNum = 0;
            doSearch();
        } else {
            // Without a network this returns before any search, so the list and empty button stay
            // as they were.
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getAddress(params);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Page 0 replaces earlier results and later pages add to them: page 0 with 10 POIs and
            // then page 1 with 10 more leaves 20 items.
            if (pagesNum == 0) {
                searchList.getData().clear();
            }
            // The group title depends on whether the results came from the nearby search or from a
            // keyword search.
            if (txtKey.getText().toString().isEmpty()) {
                searchList.setTitle("附近地址");
            } else {
                searchList.setTitle("搜索结果");
            }
            for (int i = 0; i < result.getAllPoi().size(); i++) {
                PoiInfo info = result.getAllPoi().get(i);
                LocationModel model = new LocationModel();
                // Province comes from the current field, while city comes from each POI.
                model.setProvince(province);
                model.setCity(info.city);
                model.setTitle(info.name);
                model.setAddress(info.address);
                model.setLat(info.location.latitude);
                model.setLng(info.location.longitude);
                model.setType(1);
                searchList.getData().add(model);
            }
        } else if (pagesNum == 0) {
            searchList.getData().clear();
        }
        showData();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // Detail and indoor results only refresh the list and close the dialog.
        showData();
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
        showData();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the screen stays open and theLcationModel is kept, so the user can tap again.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            toastShow("获取地址信息失败");
        } else {
            // The district fills the missing area, then the item is returned with the same extras
            // key as the direct path.
            theLcationModel.setArea(result.getAddressDetail().district);
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putParcelable("locationModel", theLcationModel);
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void doSearch() {
        mDialog.show();
        String key = txtKey.getText().toString();
        // With no keyword, the search looks for nearby places around the last fix: a fixed keyword
        // within 1000 m, nearest first. With a keyword, it searches the selected or located city,
        // using the same page number. Without a fix there is nothing to search around, and only the
        // saved addresses show.
        if (key.isEmpty() && myLocal == null) {
            showData();
        } else if (key.isEmpty()) {
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .keyword("美食")
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(myLocal.getLatLng())
                    .radius(1000)
                    .pageNum(pagesNum));
        } else {
            mPoiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city)
                    .keyword(key)
                    .pageNum(pagesNum));
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Restarts locating and repeats the one-time GPS hint check; other message codes
                // are ignored.
                case 0x1111:
                    mLocationClient.start();
                    Boolean showed = FileUtil.readSharedBoolean("xiayidan_client_system", "GPSShowed");
                    if (!DeviceUtil.isGPSOpen() && !showed) {
                        toastShow("打开GPS，定位更准确");
                        FileUtil.writeShared("xiayidan_client_system", true, "GPSShowed");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void showData() {
        // The groups are rebuilt from scratch: with an empty keyword, a fix and two saved
        // addresses but no POIs, this yields two groups; typing a keyword drops both and leaves
        // only search results.
        listModels.clear();
        if (txtKey.getText().toString().isEmpty()) {
            GroupModel<LocationModel> locGroup = new GroupModel<>();
            locGroup.setTitle("当前地址");
            locGroup.getData().add(myLocal);
            if (myLocal != null) {
                listModels.add(locGroup);
            }
            if (myAddressList.getData().size() > 0) {
                listModels.add(myAddressList);
            }
        }
        if (searchList.getData().size() > 0) {
            listModels.add(searchList);
        }
        listAdapter.notifyDataSetChanged();
        // Every group is expanded, since onGroupClick blocks the user from opening them.
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }
        // Both refresh indicators are finished whichever one started the load.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        hideProgress();
        // Shows the list when at least one group exists, and the empty button otherwise.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request made in onCreate.
        if (requestCode == 321) {
            // This checks the permissions array passed to the callback, which hides the field of
            // the same name.
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                mLocationClient.start();
                Boolean showed = FileUtil.readSharedBoolean("xiayidan_client_system", "GPSShowed");
                if (!DeviceUtil.isGPSOpen() && !showed) {
                    toastShow("打开GPS，定位更准确");
                    FileUtil.writeShared("xiayidan_client_system", true, "GPSShowed");
                }
            } else {
                // When denied, a logged-in user who is online still gets saved addresses;
                // getAddressSuccess then calls doSearch, which with no fix and an empty keyword
                // shows only those addresses.
                if (!MyApplication.getInstance().getCurrentUser().getToken().isEmpty() && NetworkHelper.checkNetWorkStatus()) {
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    mvpPresenter.getAddress(params);
                } else {
                    toastShow("无法获取定位权限，数据无法加载");
                }
            }
        }
    }
}
