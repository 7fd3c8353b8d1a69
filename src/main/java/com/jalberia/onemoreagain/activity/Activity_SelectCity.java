/*
 * Lets the user pick a city from a two-level list. The first group holds the city found by Baidu
 * location, and the remaining groups are provinces with their cities from the server. onCreate
 * sets up the list and starts the location client. The first location fix stops the client, fills
 * the located-city group and then asks the presenter for the province-city list, which
 * getProvinceCityListSuccess appends. Tapping a city returns that AreaModel as a Parcelable under
 * "areaModel", while group taps are consumed so the expanded groups stay open.
 */
package com.jalberia.onemoreagain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_SelectCity;
import com.jalberia.onemoreagain.mvp.contract.ActivitySelectCityContract;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySelectCityPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

public class Activity_SelectCity extends MvpActivity<ActivitySelectCityPresenter> implements ActivitySelectCityContract.View, BDLocationListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener
{
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ExpandableListView list;

    private Adapter_SelectCity listAdapter;
    /**
     * Each AreaModel is one group: its name is the header and its child list holds the selectable
     * cities. The adapter reads this same list object.
     */
    private ArrayList<AreaModel> listModels;

    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);

        title.setText("选择城市");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        mDialog = new MaterialDialog.Builder(Activity_SelectCity.this).title("提示").content("正在加载").progress(true, 0).build();

        listModels = new ArrayList<>();
        listAdapter = new Adapter_SelectCity(this, listModels);
        list.setAdapter(listAdapter);
        // This activity is both group and child listener; the group listener keeps groups from
        // collapsing and the child listener returns the pick.
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        // This activity is the location listener. In this file the server list is requested only
        // from onReceiveLocation, so it loads only after a location arrives.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        /**
         * 设置定位模式：高精度模式
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /**
         * 设置是否需要地址信息
         */
        option.setIsNeedAddress(true);

        /**
         * 设置是否打开gps进行定位
         */
        option.setOpenGps(true);

        /**
         * 不允许模拟GPS位置
         */
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);

        // Location results arrive in onReceiveLocation.
        mLocationClient.start();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mDialog.dismiss();
        // Stopping here also covers leaving the screen before any location arrived.
        mLocationClient.stop();
    }

    @Override
    public void showProgress()
    {
        mDialog.show();
    }

    @Override
    public void hideProgress()
    {
        mDialog.hide();
    }

    @Override
    public void getProvinceCityListSuccess(GroupModel<AreaModel> model)
    {
        // Copies each province into a fresh group that carries only the name. It also sets every
        // child city's shortName to that province name, the same shape onReceiveLocation gives the
        // located city.
        AreaModel groupModel;
        AreaModel childModel;
        for (int i = 0; i < model.getData().size(); i++)
        {
            AreaModel proModel = model.getData().get(i);
            groupModel = new AreaModel();
            groupModel.setName(proModel.getName());

            for (int j = 0; j < proModel.getChildList().size(); j++)
            {
                childModel = proModel.getChildList().get(j);
                childModel.setShortName(groupModel.getName());
                groupModel.getChildList().add(childModel);
            }

            // Appends without clearing, so the located-city group built earlier stays at index 0
            // ahead of the provinces.
            listModels.add(groupModel);
        }
        listAdapter.notifyDataSetChanged();

        // Expands every group, and onGroupClick keeps them from being collapsed again.
        for (int i = 0; i < listModels.size(); i++)
            list.expandGroup(i);
    }

    @Override
    public void getProvinceCityListFail(int code, String desc)
    {
        toastShow(desc);
    }

    @Override
    protected ActivitySelectCityPresenter createPresenter()
    {
        return new ActivitySelectCityPresenter(this);
    }

    @OnClick(R.id.btn_bar_left)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_bar_left:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
    {
        // Returning true consumes the tap, so the list never collapses or expands a group.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
    {
        // Positions index listModels directly, so group 0, child 0 is the located city.
        AreaModel areaModel = listModels.get(groupPosition).getChildList().get(childPosition);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("areaModel", areaModel);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
        // The activity is already finishing, so the return value has no visible effect.
        return false;
    }

    //百度定位
    private LocationClient mLocationClient = null;
    @Override
    public void onReceiveLocation(BDLocation bdLocation)
    {
        // Stops after the first fix, so the located group and the server request happen once per
        // start.
        mLocationClient.stop();

        //省
        String province = bdLocation.getProvince();
        //市
        String city = bdLocation.getCity();
        //区
        String district = bdLocation.getDistrict();

        //当前城市
        listModels.clear();

        // Group 0 holds the located city with its province in shortName, matching how server
        // cities carry their province.
        AreaModel groupModel = new AreaModel();
        groupModel.setName("你定位的城市");

        AreaModel childModel = new AreaModel();
        childModel.setName(city);
        childModel.setShortName(province);

        groupModel.getChildList().add(childModel);
        listModels.add(groupModel);
        listAdapter.notifyDataSetChanged();
        list.expandGroup(0);

        // Without a network, the located city stays the only choice on the screen.
        if (!NetworkHelper.checkNetWorkStatus())
        {
            toastShow("没有网络，不可操作");
            return;
        }

        Map<String, String> params = MyApplication.getDefaultParams();
        mvpPresenter.getProvinceCityList(params);
    }
}
