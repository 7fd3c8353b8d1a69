/*
 * Shows the home tab: it finds where the user is, checks that an agent serves that place, then
 * loads adverts, trader types and nearby traders into a three-group expandable list. A location
 * fix is reverse-geocoded for its district. When there is no fix or the lookup fails, a logged-in
 * user's saved addresses are fetched instead, and one is picked either automatically or from a
 * list. Whichever source wins is held in theLocationModel or theAddressModel, with the other set
 * to null, so the agent check knows which to apply. The presenter calls are chained: each success
 * callback issues the next request and appends one group to listModels.
 */
package com.jalberia.onemoreagain.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Search;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.adapter.Adapter_AddressListNoEdit;
import com.jalberia.onemoreagain.adapter.Adapter_Tab0;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab0Contract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LocationModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab0Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Fragment_Tab0 extends MvpFragment<FragmentTab0Presenter>
        implements FragmentTab0Contract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, BDLocationListener, OnGetGeoCoderResultListener {

    private LayoutInflater inflater;

    @BindView(R.id.lbl_addStr)
    TextView lblAddStr;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.listaddress)
    ListView listaddress;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    /**
     * Set by the binding in onCreateView and released in onDestroyView; the bound view fields are
     * null after that.
     */
    Unbinder unbinder;
    private Adapter_Tab0 listAdapter;
    /**
     * Groups of the main list, filled in order by the request chain: index 0 is the advert data, 1
     * the trader types, and 2 the recommendation header followed by the traders.
     */
    private ArrayList<Object> listModels;

    private Adapter_AddressListNoEdit listAddressAdapter;
    /**
     * Saved addresses offered for picking; only those that come before the first default one in
     * the server's list.
     */
    private ArrayList<AddressModel> listAddressModels;

    /**
     * The place the lists are loaded for; set only by setLocationCity and sent with the advert,
     * trader type and trader requests.
     */
    private String province;
    private String city;
    private String area;
    private String streetNum;
    private double lat, lng;
    /**
     * Both location permissions are checked together in reGetData and startLocation.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private LocationClient mLocationClient = null;
    private GeoCoder mSearch;

    /**
     * At most one of these two is non-null, because each place source sets its own and clears the
     * other. isAgentOpenSuccess applies whichever is set, checking the address first.
     */
    private LocationModel theLocationModel;
    private AddressModel theAddressModel;
    private MaterialDialog mDialog;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_tab0, null);
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated views and click handlers; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indeterminate progress dialog, shown while a fix or request is pending and hidden (not
        // dismissed) by hideProgress, so the same dialog can be shown again.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("正在加载...")
                .progress(true, 0)
                .build();
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // There is no paging: the footer is hidden and onFooterRefresh only ends it.
        mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        // Until a full load succeeds only the empty button shows, and tapping it runs reGetData
        // again.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);

        listModels = new ArrayList<>();
        listAdapter = new Adapter_Tab0(getActivity(), listModels);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        listAddressModels = new ArrayList<>();
        listAddressAdapter = new Adapter_AddressListNoEdit(getActivity(), listAddressModels);
        listaddress.setAdapter(listAddressAdapter);

        //初始化搜索
        mSearch = GeoCoder.newInstance();
        // Reverse-geocode answers come back to onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this);

        mLocationClient = new LocationClient(getActivity());
        // Each fix arrives in onReceiveLocation, which stops the client as its first step.
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // High accuracy with GPS on and no simulated GPS, and address details are requested with
        // each fix.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);

        // Starts the first load once the views, adapters and both clients exist.
        reGetData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
        // No late fix or address reaches the unbound views.
        mLocationClient.stop();
        mSearch.destroy();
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
    public void getAdvertSuccess(GroupModel<AdvertModel> model) {
        // Starts the rebuild: the old groups go and the advert data becomes group 0. The adapter
        // is only told when the chain ends or a later step fails.
        listModels.clear();
        listModels.add(model.getData());

        Map<String, String> params = MyApplication.getDefaultParams();
        // Next step of the chain; its success adds group 1.
        mvpPresenter.getTraderType(params);
    }

    @Override
    public void getAdvertFail(int errorCode, String msg) {
        // Ends both pull indicators so the view can be pulled again.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        toastShow(msg);
    }

    @Override
    public void getTraderTypeSuccess(GroupModel<TraderTypeModel> model) {
        ArrayList<TraderTypeModel> models = new ArrayList<>();
        // Each type is given the current province, city and coordinates, taken from the fields set
        // by setLocationCity.
        for (int i = 0; i < model.getData().size(); i++) {
            TraderTypeModel item = model.getData().get(i);
            item.setProvince(province);
            item.setCity(city);
            item.setLat(lat);
            item.setLng(lng);
            models.add(item);
        }
        // Group 1.
        listModels.add(models);

        //获取商家列表
        Map<String, String> params = MyApplication.getDefaultParams();
        // Coordinates and place are sent as strings. One page from offset 0 with size 1000 fetches
        // the whole list in a single request.
        params.put("longitude", lng + "");
        params.put("latitude", lat + "");
        params.put("province", province);
        params.put("city", city);
        params.put("offset", 0 + "");
        params.put("pageSize", 1000 + "");
        mvpPresenter.getNearTraderList(params);
    }

    @Override
    public void getTraderTypeFail(int errorCode, String msg) {
        // The refresh already dropped the shown groups: the list is told, or it still draws them.
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        toastShow(msg);
    }

    @Override
    public void getNearTraderListSuccess(GroupModel<TraderModel> model) {
        ArrayList<Object> models = new ArrayList<>();
        // Child 0 of group 2 is this header text, so traders start at child 1; onChildClick relies
        // on that.
        models.add("商家推荐");
        for (int i = 0; i < model.getData().size(); i++) {
            models.add(model.getData().get(i));
        }
        listModels.add(models);

        listAdapter.notifyDataSetChanged();
        // Groups are expanded only after the adapter knows about all three; onGroupClick then
        // keeps them open.
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }

        mainPullRefreshView.onFooterRefreshComplete();
        // The header shows the time of this update as hours and minutes.
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        // After a full chain listModels holds three groups, so the list replaces the empty button.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getNearTraderListFail(int errorCode, String msg) {
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        toastShow(msg);
    }

    @Override
    public void getAddressSuccess(GroupModel<AddressModel> model) {
        // Three cases: an empty list leaves the screen as it is, a single address is used at once,
        // and several are scanned for the first default.
        ArrayList<AddressModel> models = model.getData();
        if (models.size() > 0) {
            if (models.size() == 1) {
                AddressModel item = models.get(0);
                theAddressModel = item;
                theLocationModel = null;
                checkAgentOpen(item.getProvince(), item.getCity(), item.getArea());
                return;
            }

            // Example: [A, B(default), C] puts only A in the picker and checks B at once. With no
            // default, every address is listed and none is checked until one is picked.
            listAddressModels.clear();
            AddressModel defaultModel = null;
            for (int i = 0; i < models.size(); i++) {
                AddressModel item = models.get(i);
                if (item.isDefault()) {
                    defaultModel = item;
                    // Addresses after the first default are neither listed nor checked.
                    break;
                }

                listAddressModels.add(item);
            }

            if (null != defaultModel) {
                //有默认地址，使用默认地址
                theAddressModel = defaultModel;
                theLocationModel = null;
                checkAgentOpen(defaultModel.getProvince(), defaultModel.getCity(), defaultModel.getArea());
            }
            // Progress is hidden here because the user must pick. If a default was found too, its
            // agent check is already under way.
            if (listAddressModels.size() > 0) {
                //显示默认地址之前的地址，让用户选择
                listAddressAdapter.notifyDataSetChanged();
                layoutAddress.setVisibility(View.VISIBLE);

                hideProgress();
            }
        }
    }

    @Override
    public void getAddressFail(int errorCode, String msg) {
        // Error codes counted as logged out send the user to the login screen.
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else
            toastShow(msg);
    }

    @Override
    public void isAgentOpenSuccess(ResultModel model) {
        // A true result means an agent serves the place; setLocationCity then loads its lists.
        if (model.isResult()) {
            if (null != theAddressModel) {
                setLocationCity(theAddressModel);
            } else if (null != theLocationModel) {
                setLocationCity(theLocationModel);
            }
        } else {
            // No lists load for a place without an agent, so progress ends here.
            hideProgress();
            toastShow("该地区代理商还未开通");
        }
    }

    @Override
    public void isAgentOpenFail(int errorCode, String msg) {
        toastShow(msg);
    }

    @Override
    protected FragmentTab0Presenter createPresenter() {
        return new FragmentTab0Presenter(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Nothing to load on a footer pull; it is only closed.
        mainPullRefreshView.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads for the current place without taking a new location fix.
        getData();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Only traders open details, meaning group 2 from child 1 on, since child 0 is the header
        // text. A user with an empty token is sent to log in instead.
        if (groupPosition == 2 && childPosition > 0) {
            if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
                toastShow("请先登录你的账号");
                startActivity(new Intent(getActivity(), Activity_Login.class));
            } else {
                // Example: child 3 is index 3 of group 2, the third trader, because index 0 holds
                // the header.
                TraderModel item = (TraderModel) ((ArrayList) listModels.get(groupPosition)).get(childPosition);

                Intent intent = new Intent(getActivity(), Activity_TraderInfo.class);
                Bundle bundle = new Bundle();
                bundle.putLong("merchantId", item.getMerchantId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        // Returning false leaves the click marked as unhandled for the list.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group clicks, so the expanded groups cannot be collapsed.
        return true;
    }

    @OnClick({R.id.layout_addStr, R.id.layout_search, R.id.btn_empty})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_addStr: {
                Intent intent = new Intent(getActivity(), Activity_SelectLocation.class);
                Bundle bundle = new Bundle();
                // Request code 1 is matched in onActivityResult, which reads the chosen place
                // back.
                bundle.putBoolean("isForAddressSel", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.layout_search: {
                Intent intent = new Intent(getActivity(), Activity_Search.class);
                Bundle bundle = new Bundle();
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.btn_empty: {
                // Same path as the first load: a permission check, then a fresh fix.
                reGetData();
            }
            break;
        }
    }

    @OnItemClick(R.id.listaddress)
    public void onListItemClick(int index) {
        // index is a position in listAddressModels, the list shown by listaddress; the picker is
        // hidden once the check starts.
        theAddressModel = listAddressModels.get(index);
        theLocationModel = null;
        checkAgentOpen(theAddressModel.getProvince(), theAddressModel.getCity(), theAddressModel.getArea());
        layoutAddress.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The chosen place replaces any saved address and goes through the same agent
                    // check as a fix.
                    theLocationModel = bundle.getParcelable("locationModel");
                    theAddressModel = null;
                    checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel.getArea());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stopped at once so each start yields a single fix.
        mLocationClient.stop();
        // With no fix, saved addresses are fetched if the user is logged in and online; otherwise
        // only the progress ends.
        if (null == bdLocation) {
            if (!MyApplication.getInstance().getCurrentUser().getToken().isEmpty() &&
                    NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(params);
            } else {
                hideProgress();
            }
        } else {
            theAddressModel = null;
            // The district is then filled in by a reverse lookup of this fix's coordinates.
            theLocationModel = new LocationModel(bdLocation);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(theLocationModel.getLatLng()));
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup takes the same fallback as a missing fix.
        if (null == result || result.error != SearchResult.ERRORNO.NO_ERROR) {
            if (!MyApplication.getInstance().getCurrentUser().getToken().isEmpty() &&
                    NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getAddress(params);
            } else {
                hideProgress();
            }
        } else {
            theAddressModel = null;
            // Only the district is overwritten; theLocationModel was built in onReceiveLocation
            // before this lookup was issued.
            theLocationModel.setArea(result.getAddressDetail().district);
            hideProgress();
            checkAgentOpen(theLocationModel.getProvince(), theLocationModel.getCity(), theLocationModel.getArea());
        }
    }

    /**
     * Applies a chosen place: copies its fields, shows its title as the label, and reloads the
     * lists.
     */
    public void setLocationCity(LocationModel locationModel) {
        this.province = locationModel.getProvince();
        this.city = locationModel.getCity();
        this.area = locationModel.getArea();
        this.streetNum = locationModel.getTitle();
        this.lat = locationModel.getLat();
        this.lng = locationModel.getLng();

        lblAddStr.setText(this.streetNum);

        getData();
    }

    /**
     * Same as the LocationModel form, but the saved address line becomes the label.
     */
    public void setLocationCity(AddressModel addressModel) {
        this.province = addressModel.getProvince();
        this.city = addressModel.getCity();
        this.area = addressModel.getArea();
        this.streetNum = addressModel.getAddress();
        this.lat = addressModel.getLatitude();
        this.lng = addressModel.getLongitude();

        lblAddStr.setText(this.streetNum);

        getData();
    }

    private void getData() {
        // When offline nothing is requested, so the list keeps its old groups.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        // Starts the chain with the adverts for this province, city and area.
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        mvpPresenter.getAdvert(params);
    }

    private void checkAgentOpen(String province, String city, String area) {
        // If any part is missing, a toast is shown and no request is made. The request uses a
        // plain map rather than the default parameters.
        if (null == province || null == city || null == area) {
            toastShow("位置信息错误");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);

            mvpPresenter.isAgentOpen(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void reGetData() {
        // Without the permissions it only asks for them and loads nothing.
        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 321);
        } else {
            showProgress();
            mLocationClient.start();

            // The GPS hint shows at most once, because the flag is written true the first time it
            // appears.
            boolean gpsShowed = FileUtil.readSharedBoolean("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen() && !gpsShowed) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", true, "GPSShowed");
            }
        }
    }

    public void startLocation() {
        // Unlike reGetData, a missing permission falls back to saved addresses when the user is
        // logged in and online, instead of asking for it.
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            showProgress();
            mLocationClient.start();

            boolean gpsShowed = FileUtil.readSharedBoolean("xiayidan_client_system", "GPSShowed");
            if (!DeviceUtil.isGPSOpen() && !gpsShowed) {
                toastShow("打开GPS，定位更准确");
                FileUtil.writeShared("xiayidan_client_system", true, "GPSShowed");
            }
        } else if (!MyApplication.getInstance().getCurrentUser().getToken().isEmpty() &&
                NetworkHelper.checkNetWorkStatus()) {
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getAddress(params);
        } else {
            toastShow("无法获取定位权限，数据无法加载");
        }
    }
}
