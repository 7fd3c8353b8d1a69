/*
 * Hosts the four tabs of the main screen and passes outside events on to them. The tab bar and the
 * ViewPager follow each other through two listeners. All four fragments stay alive, so the static
 * instance can pass order refreshes to tab2 and permission results to tab0 or tab2. On create it
 * marks the application as having a main activity and asks the presenter for the member profile
 * when a login token exists. If the intent carries an order id, it also opens that order's detail
 * page. The presenter callbacks then update or clear the shared current user.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.fragment.Fragment_Tab0;
import com.jalberia.onemoreagain.fragment.Fragment_Tab1;
import com.jalberia.onemoreagain.fragment.Fragment_Tab2;
import com.jalberia.onemoreagain.fragment.Fragment_Tab3;
import com.jalberia.onemoreagain.mvp.contract.ActivityMainContract;
import com.jalberia.onemoreagain.mvp.model.JPushMessageModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityMainPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 主页：首页、招聘、订单、我的四个标签页
 */
public class Activity_Main extends MvpActivity<ActivityMainPresenter> implements ActivityMainContract.View {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * Set to the most recently created main screen in onCreate, so code elsewhere can call its
     * public methods.
     */
    public static Activity_Main instance;
    // 打开的订单详情页的handler，推送到达时通知它刷新
    private Handler mHandler;

    private String[] mTitles = {"首页", "招聘", "订单", "我的"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * tab0 and tab2 are kept as fields because onRequestPermissionsResult and reFlashBillDetail
     * call into them directly; the same instances fill the fragments array, so the pager shows
     * exactly these objects.
     */
    private Fragment_Tab0 tab0 = new Fragment_Tab0();
    private Fragment_Tab2 tab2 = new Fragment_Tab2();
    /**
     * Array order is page and tab order: index i is both ViewPager page i and the tab titled
     * mTitles[i], so both arrays must keep the same length and order.
     */
    private Fragment[] fragments = {tab0, new Fragment_Tab1(), tab2, new Fragment_Tab3()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        MyApplication.getInstance().setHaveMainActivity(true);

        // One TabEntity per title, with 0 for both remaining arguments, giving the tab bar four
        // tabs to match the four fragments.
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // Tab taps move the pager and the page change listener below moves the tab, so both stay
        // on the same index whichever one the user drives.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // 四个页面都保留，推送和权限结果可以直接交给订单页和首页
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        // The adapter hands out the prebuilt instances instead of creating new fragments, so a
        // position beyond fragments.length would throw.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        // Only a logged-in user, meaning one with a non-empty token, is refreshed; the reply
        // arrives in getMemberSuccess or getMemberFail.
        if (!MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
            mvpPresenter.getMember(MyApplication.getInstance().getDefaultParamsUseToken());
        }

        // 点击推送启动时，打开推送的订单
        Bundle bundle = getIntent().getExtras();
        // extraString is parsed to JSON and then mapped by Gson onto JPushMessageModel; a null
        // parse result skips the rest.
        if (bundle != null && bundle.getString("extraString") != null) {
            JSONObject jsonObject = JSONUtil.parseObject(bundle.getString("extraString"));
            if (jsonObject != null) {
                JPushMessageModel model = new Gson().fromJson(jsonObject.toString(), JPushMessageModel.class);
                // An empty order id opens nothing; the id arrives as text, so a non-numeric value
                // makes Long.parseLong throw here inside onCreate.
                if (model != null && model.getOrderId().length() > 0) {
                    Intent intent = new Intent(this, Activity_BillDetail_TakeOut.class);
                    intent.putExtra("orderId", Long.parseLong(model.getOrderId()));
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the application the main screen is gone, undoing the flag set in onCreate.
        MyApplication.getInstance().setHaveMainActivity(false);
    }

    @Override
    protected ActivityMainPresenter createPresenter() {
        return new ActivityMainPresenter(this);
    }

    /**
     * 登录后绑定信鸽token
     */
    public void autoBeindXinge() {
        // Binds only when a login token exists; the default token parameters get the stored push
        // token added under xingeToken before the presenter sends them.
        if (!MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("xingeToken", MyApplication.getInstance().getCurrentUser().getXingeToken());
            mvpPresenter.xingeBind(params);
        }
    }

    /**
     * 推送了订单的变化：刷新打开的订单详情和订单列表中的这一单
     */
    public void reFlashBillDetail(long orderId) {
        // The detail page is messaged only if it registered a handler through setmHandler and the
        // application reports it open; the message carries the order id under orderId with what
        // 4385. The order tab's row is refreshed in either case.
        if (mHandler != null && MyApplication.getInstance().isHaveBillDetailActivity()) {
            Message msg = new Message();
            msg.what = 4385;
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", orderId);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        tab2.RefreshItem(orderId);
    }

    /**
     * Registers the handler that reFlashBillDetail sends order updates to.
     */
    public void setmHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 321 restarts location in the home tab and code 322 retries in the order tab,
        // whatever grantResults hold; other codes are ignored.
        switch (requestCode) {
            case 321:
                tab0.startLocation();
                break;
            case 322:
                tab2.reCall();
                break;
        }
    }

    @Override
    public void getMemberSuccess(UserModel userModel) {
        MyApplication.getInstance().getCurrentUser().initWithUserModel(userModel);
    }

    @Override
    public void getMemberFail(int errorCode, String message) {
        // The user is cleared only when MyApplication.isOutOfLine accepts the error code; any
        // other failure leaves the current user as it was.
        if (MyApplication.isOutOfLine(errorCode)) {
            MyApplication.getInstance().getCurrentUser().clear();
        }
    }

    @Override
    public void jpushBindSuccess(JSONObject json) {
    }

    @Override
    public void jpushBindFail(int errorCode, String message) {
    }

    @Override
    public void xingeBindSuccess(JSONObject json) {
        System.out.println("信鸽 绑定成功");
    }

    @Override
    public void xingeBindFail(int errorCode, String message) {
        System.out.println("信鸽 绑定失败：" + message);
    }
}
