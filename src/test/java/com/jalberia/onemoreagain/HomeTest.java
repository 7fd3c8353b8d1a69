/*
 * Drives the app's home tab, its second tab, the place and city pickers, a category's merchant
 * list and the in-app web page through Robolectric, using the helpers and server inherited from
 * AppTestBase. Most tests grant location through main() or grantLocation(), launch a screen and
 * use waitFor until the expected texts appear. They then tap, pull or hand results back with
 * receiveResult, and check toasts, started activities and shown texts. Some tests steer the fix
 * through the baidu.location.lat and baidu.location.lng system properties, or make the server
 * refuse one path through server.refused; the @After method clears all three.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_SearchResult_Trader;
import com.jalberia.onemoreagain.activity.Activity_SelectCity;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.activity.Activity_WebView;
import com.jalberia.onemoreagain.fragment.Fragment_Tab0;
import com.jalberia.onemoreagain.fragment.Fragment_Tab1;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The start's second tab, the home tab, choosing the delivery place, a category's merchants and the web pages. */
public class HomeTest extends AppTestBase {
    /**
     * Runs after every test: the system properties and the static server's refused path outlive a
     * single test, so leaving them set would change the place and the server answers that later
     * tests see.
     */
    @After
    public void defaultLocation() {
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        server.refused = null;
    }

    /**
     * The tab layout's child at index 1 is clicked, then the test waits for the first job title
     * before checking the second, because the list arrives after the click and not with it.
     */
    @Test
    public void secondTabListsEmploy() {
        Activity_Main main = main();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        View tab1 = fragment(main, Fragment_Tab1.class);
        waitFor(() -> texts(tab1).contains("兼职骑手"));
        assertTrue(texts(tab1).contains("华联便利店招聘夜班店员"));
    }

    @Test
    public void homeTabLoadsPlaceBannersCategoriesMerchantsAndRefreshes() {
        Activity_Main main = main();
        View tab0 = loaded(main);
        String seen = texts(tab0);
        assertTrue(seen, seen.startsWith("长江中路329号"));
        assertTrue(seen.contains("水果\n商家推荐\n老乡鸡(长江中路店)"));
        assertEquals(2, ((ViewGroup) tab0.findViewById(R.id.layout_index)).getChildCount());

        PullToRefreshView pull = tab0.findViewById(R.id.main_pull_refresh_view);
        // startHeaderRefresh switches the header to its refreshing text at once; the header's
        // return to the pull prompt with a last-updated line is what marks the refresh as done.
        pull.startHeaderRefresh();
        TextView header = (TextView) pull.getChildAt(0);
        assertTrue(header.getText().toString().startsWith("正在刷新..."));
        waitFor(() -> header.getText().toString().startsWith("下拉刷新\n最近更新于:"));
        assertTrue(texts(tab0).contains("老乡鸡(长江中路店)"));
    }

    @Test
    public void failedRefreshLeavesNoMerchantToTap() {
        grantLocation();
        Activity_Main main = signIn();
        View tab0 = loaded(main);
        ExpandableListView list = tab0.findViewById(R.id.list);
        // The flat position of group 2, child 1 (the merchant row) is saved before the refresh, so
        // the same spot can be tapped after the list has emptied.
        int merchant = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1));
        // With the merchant list path refused, the header refresh is expected to end in the
        // busy-server toast.
        server.refused = "/app/merchant/nearbyList";
        ((PullToRefreshView) tab0.findViewById(R.id.main_pull_refresh_view)).startHeaderRefresh();
        waitForToast("服务器繁忙");
        // The merchants are gone, and a tap where one was opens nothing.
        list.performItemClick(null, merchant, 0);
        // No started activity means the tap at the saved position found no merchant item to open.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertFalse(texts(tab0).contains("老乡鸡(长江中路店)"));
    }

    @Test
    public void homeTabRefusesWithoutPermissionAndInClosedArea() {
        Activity_Main main = launch(Activity_Main.class);
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Calls the permission callback directly with both location permissions denied, which must
        // produce the toast that data cannot load.
        main.onRequestPermissionsResult(321, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("无法获取定位权限，数据无法加载", toast());

        // A fix at 31.72, 117.16 must give the toast that no agent has opened the area, and the
        // pull view then stays hidden.
        System.setProperty("baidu.location.lat", "31.7200");
        System.setProperty("baidu.location.lng", "117.1600");
        main = main();
        waitForToast("该地区代理商还未开通");
        assertFalse(fragment(main, Fragment_Tab0.class).findViewById(R.id.main_pull_refresh_view).isShown());

        // A fix at sea, far from every known place, has no address.
        System.setProperty("baidu.location.lat", "30.0");
        System.setProperty("baidu.location.lng", "125.0");
        main();
        waitForToast("位置信息错误");
    }

    /**
     * Group 2, child 1 of the home list is a merchant row; tapped while signed out, it gives the
     * sign-in toast and starts Activity_Login.
     */
    @Test
    public void signedOutMerchantTapAsksToSignIn() {
        Activity_Main main = main();
        ExpandableListView list = loaded(main).findViewById(R.id.list);
        clickChild(list, 2, 1);
        assertEquals("请先登录你的账号", toast());
        assertEquals(Activity_Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutFixSignedInUserGetsDefaultAddress() {
        // The latitude is set to the text none, which is not a coordinate. After R.id.btn_empty is
        // tapped, the signed-in home tab must therefore open on the user's saved address.
        System.setProperty("baidu.location.lat", "none");
        grantLocation();
        Activity_Main main = signIn();
        fragment(main, Fragment_Tab0.class).findViewById(R.id.btn_empty).performClick();
        String seen = texts(loaded(main));
        assertTrue(seen, seen.startsWith("阜阳路88号金色池塘3栋201"));
        assertTrue(seen.contains("老乡鸡(长江中路店)"));
    }

    @Test
    public void chosenPlaceReloadsHomeTab() {
        // A tap on the current place's texts chooses it.
        grantLocation();
        // Launched alone with isForAddressSel false, the picker must finish with RESULT_OK once
        // the current place's label is tapped.
        Activity_SelectLocation here = launch(Activity_SelectLocation.class, new Intent().putExtra("isForAddressSel", false));
        ExpandableListView hereList = here.findViewById(R.id.list);
        waitFor(() -> texts(hereList).contains("当前地址"));
        // tap sends real touch events through the window instead of calling performClick, so the
        // label is reached the way a finger reaches it.
        tap(hereList.getChildAt(1).findViewById(R.id.lbl_key));
        waitFor(here::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(here).getResultCode());

        Activity_Main main = main();
        View tab0 = loaded(main);
        tab0.findViewById(R.id.layout_addStr).performClick();
        // peekNextStartedActivity leaves the intent queued for follow; the intent is kept so that
        // the picker's result can be delivered back to main at the end with receiveResult.
        Intent request = shadowOf(main).peekNextStartedActivity();
        Activity_SelectLocation select = follow(main, Activity_SelectLocation.class);
        ExpandableListView list = select.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("附近地址"));
        assertTrue(texts(list).contains("当前地址\n长江中路329号"));
        assertTrue(texts(list).contains("老乡鸡(长江中路店)"));
        // Signed out, the bar's right button gives the sign-in toast and starts Activity_Login
        // from the picker.
        select.findViewById(R.id.btn_bar_right).performClick();
        assertEquals("请先登录", toast());
        assertEquals(Activity_Login.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // A keyword searches the city, ten places a page; pulling up adds the next page.
        EditText key = select.findViewById(R.id.txt_key);
        key.setText("路");
        pressKey(select, R.id.txt_key);
        // The first search page is a single group with exactly ten children; the footer refresh
        // then has to push the count above ten.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1 && list.getExpandableListAdapter().getChildrenCount(0) == 10);
        ((PullToRefreshView) select.findViewById(R.id.main_pull_refresh_view)).startFooterRefresh();
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) > 10);
        // A new keyword starts again from its first page; one that finds nothing leaves no old results.
        key.setText("公园");
        pressKey(select, R.id.txt_key);
        // Four results, not four plus the earlier pages, show that a new keyword reset the paging.
        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(0));
        key.setText("火星");
        pressKey(select, R.id.txt_key);
        // 火星 finds nothing, and the group count falls to 0, so none of the earlier results stay on
        // screen.
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());

        // Another city: its places are searched.
        select.findViewById(R.id.layout_city).performClick();
        // Kept, like request above, to hand the city picker's result back to the place picker.
        Intent cityRequest = shadowOf(select).peekNextStartedActivity();
        Activity_SelectCity cities = follow(select, Activity_SelectCity.class);
        ExpandableListView cityList = cities.findViewById(R.id.list);
        waitFor(() -> cityList.getExpandableListAdapter().getGroupCount() > 1);
        // The city list starts with the located-city group, then the province group with its
        // cities.
        assertTrue(texts(cityList), texts(cityList).startsWith("你定位的城市\n合肥市\n安徽省\n合肥市\n芜湖市"));
        // Group 1, child 1 is 芜湖市, which becomes the picker's city label once the city screen's
        // result is delivered.
        clickChild(cityList, 1, 1);
        shadowOf(select).receiveResult(cityRequest, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("芜湖市", text(select, R.id.lbl_city));
        key.setText("中山路");
        pressKey(select, R.id.txt_key);
        waitFor(() -> texts(list).contains("中山路步行街"));
        clickChild(list, 0, 0);
        waitFor(select::isFinishing);

        // The place picker's result reaches main through the saved request; the home tab then
        // reloads for the new place, and the earlier merchant is gone.
        shadowOf(main).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitFor(() -> texts(tab0).contains("芜湖小笼包"));
        assertTrue(texts(tab0).startsWith("中山路步行街"));
        assertFalse(texts(tab0).contains("老乡鸡(长江中路店)"));
    }

    @Test
    public void signedInPlaceChoiceWithoutLocationOrExtras() {
        signIn();
        // Location denied: the saved addresses show.
        Activity_SelectLocation denied = launch(Activity_SelectLocation.class, new Intent().putExtra("isForAddressSel", false));
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // With location denied, the picker must fall back to the saved addresses group 常用地址.
        denied.onRequestPermissionsResult(321, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ExpandableListView saved = denied.findViewById(R.id.list);
        waitFor(() -> texts(saved).startsWith("常用地址"));
        // Allowed, and started without extras: the current place shows.
        grantLocation();
        // Started without any extras and with location granted, the picker must open on the
        // current place.
        ExpandableListView list = launch(Activity_SelectLocation.class).findViewById(R.id.list);
        waitFor(() -> texts(list).startsWith("当前地址"));
    }

    @Test
    public void cityAndPlaceScreensLeftEarlyAndCityChoiceOffline() {
        // Left before the first fix: nothing more runs for the closed screens.
        grantLocation();
        // Each screen is created and destroyed before any fix can arrive; after settle, no dialog
        // has been shown for either screen.
        Robolectric.buildActivity(Activity_SelectCity.class).create().destroy();
        Robolectric.buildActivity(Activity_SelectLocation.class).create().destroy();
        settle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // Offline: the located city is shown and can be chosen.
        network(false);
        Activity_SelectCity cities = launch(Activity_SelectCity.class);
        assertEquals("没有网络，不可操作", toast());
        ExpandableListView list = cities.findViewById(R.id.list);
        assertEquals("你定位的城市\n合肥市\n", texts(list));
        clickChild(list, 0, 0);
        // The chosen city comes back as the Parcelable extra areaModel.
        assertEquals("合肥市", ((AreaModel) shadowOf(cities).getResultIntent().getParcelableExtra("areaModel")).getName());
    }

    @Test
    public void categoryMerchantsSortAndPage() throws IOException {
        Activity_Main main = main();
        AdapterView<?> grid = loaded(main).findViewById(R.id.id_grid);
        // Grid item 3 is the 水果 category, whose name becomes the result screen's title.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Activity_SearchResult_Trader screen = follow(main, Activity_SearchResult_Trader.class);
        assertEquals("水果", text(screen, R.id.title));
        AdapterView<?> list = screen.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 10);
        assertTrue(texts(list).startsWith("四季水果(宿州路店)"));

        ViewGroup tabs = screen.findViewById(R.id.tabLayout);
        String[] firsts = {"果园里水果(长江中路店)", "果之家水果(芜湖路店)", "优果水果(阜南路店)", "四季水果(宿州路店)"};
        // The tabs are clicked in the order 1, 2, 3, then 0 (i % 4 with i = 4 gives 0). The last
        // click therefore returns to the first sort, whose first merchant matches the default
        // listing checked above.
        for (int i = 1; i <= 4; i++) {
            tabs.getChildAt(i % 4).performClick();
            // first is copied into its own variable because the lambda can capture only an
            // effectively final value, and i changes on each pass.
            String first = firsts[i - 1];
            waitFor(() -> texts(list).startsWith(first));
        }

        PullToRefreshView pull = screen.findViewById(R.id.main_pull_refresh_view);
        // After failNextPage, the first footer refresh must still bring the count to 11, and the
        // next one must give the no-more-data toast.
        failNextPage(pull);
        pull.startFooterRefresh();
        waitFor(() -> list.getCount() == 11);
        pull.startFooterRefresh();
        assertEquals("没有更多的数据了", toast());

        // Signed out, tapping a merchant asks for sign-in and starts Activity_Login.
        list.performItemClick(null, 0, 0);
        assertEquals("请先登录你的账号", toast());
        assertEquals(Activity_Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementAndBannerPagesComeFromThisMachine() throws Exception {
        Activity_Login login = launch(Activity_Login.class);
        TextView tips = login.findViewById(R.id.lbl_tips);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        assertPage(follow(login, Activity_WebView.class), "用户服务协议", "用户服务协议");

        Activity_Main main = main();
        ViewGroup banner = loaded(main).findViewById(R.id.id_autoScrollViewPager);
        // Banner child 0 opens the advert page that assertPage checks.
        banner.getChildAt(0).performClick();
        assertPage(follow(main, Activity_WebView.class), "广告", "新用户专享");
    }

    @Test
    public void aPageWithAnUntrustedCertificateIsNotLoaded() {
        Activity_WebView web = launch(Activity_WebView.class, new Intent().putExtra("url", "https://127.0.0.1/").putExtra("title", "广告"));
        WebView view = web.findViewById(R.id.webView);
        StringBuilder answer = new StringBuilder();
        // The handler records which of proceed or cancel the page's WebViewClient calls; the
        // SslError argument is null.
        shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void proceed() {
                answer.append("proceed");
            }

            @Override
            public void cancel() {
                answer.append("cancel");
            }
        }, null);
        // After the continue question is answered through confirmContent, cancel must be the only
        // recorded call.
        confirmContent("发现网页打开错误，是否继续？");
        assertEquals("cancel", answer.toString());
    }

    @Test
    public void bannerTapOpensTheShownAdvert() throws Exception {
        Activity_Main main = main();
        ViewPager banner = loaded(main).findViewById(R.id.id_autoScrollViewPager);
        // Swiped on to page 4, the first advert again, shown in the page made for page 1 (the second advert's).
        for (int page = 2; page <= 4; page++) {
            // setCurrentItem without smooth scrolling moves through pages 2, 3 and 4, with settle
            // after each, so every page is made and laid out before the next.
            banner.setCurrentItem(page, false);
            settle();
        }
        // A window-level tap, rather than performClick on one child, lands on whichever page the
        // pager is showing.
        tap(banner);
        assertPage(follow(main, Activity_WebView.class), "广告", "新用户专享");
    }

    private static void assertPage(Activity_WebView web, String title, String content) throws Exception {
        assertEquals(title, text(web, R.id.title));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/"));
        // toASCIIString percent-encodes any non-ASCII characters in the URI, so the request that
        // openStream makes carries only ASCII.
        try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(content));
        }
    }

    /** Opens the app's main screen as a user who allows the location. */
    static Activity_Main main() {
        grantLocation();
        return launch(Activity_Main.class);
    }

    /** The home tab, once its merchants are shown. */
    static View loaded(Activity_Main main) {
        View tab0 = fragment(main, Fragment_Tab0.class);
        // The pull-to-refresh view becomes shown only after the tab has loaded; for a closed area
        // it stays hidden, as checked in homeTabRefusesWithoutPermissionAndInClosedArea.
        waitFor(() -> tab0.findViewById(R.id.main_pull_refresh_view).isShown());
        return tab0;
    }

    /** A finger's tap on the middle of the view, through the window's touch handling. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, and half the size is added to reach the
        // centre: a 200×80 view at (0, 100) is tapped at (100, 140).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events go to the root view, so the normal dispatch, including any parent that
            // intercepts touches, decides which view receives them.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // A View posts its click after ACTION_UP, so the main looper is idled for a second to run
        // that click and any pending tap timeouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
