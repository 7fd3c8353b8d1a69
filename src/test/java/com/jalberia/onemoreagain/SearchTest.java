/*
 * Drives the search screen from the home tab through Robolectric. Each test grants storage, opens
 * the search screen from the main activity, types a key and follows the result activity it starts.
 * The two helpers chain: fromHomeTab yields the search screen, and search returns whichever result
 * screen that screen started last. History is checked both on the open search screen and on
 * freshly launched ones, which shows the keys outlive the activity.
 */
package com.jalberia.onemoreagain;

import static com.jalberia.onemoreagain.HomeTest.loaded;
import static com.jalberia.onemoreagain.HomeTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_Search;
import com.jalberia.onemoreagain.activity.Activity_SearchResult_Goods;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Searching merchants and goods from the home tab, with the key history kept on the device. */
public class SearchTest extends AppTestBase {
    /**
     * Both storage permissions, granted in fromHomeTab and denied in the last test; the same array
     * goes to onRequestPermissionsResult so each grant result lines up with its permission by
     * index.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void searchSortsPagesAndKeepsHistoryNewestFirst() throws IOException {
        Activity_Search search = fromHomeTab();
        Activity_SearchResult_Goods results = search(search, "水果");
        AdapterView<?> list = results.findViewById(R.id.list);
        // The first page holds ten rows; the footer refresh below expects 11, so the next page
        // adds exactly one.
        waitFor(() -> list.getCount() == 10);
        ViewGroup tabs = results.findViewById(R.id.tabLayout);
        // Expected first row for each sort tab, indexed by tab position 0 to 2.
        String[] firsts = {"果园里水果(长江中路店)", "果之家水果(芜湖路店)", "优果水果(阜南路店)"};
        for (int i = 0; i < 3; i++) {
            tabs.getChildAt(i).performClick();
            // Copied to a local because the lambda cannot capture the loop counter i, which is not
            // effectively final.
            String first = firsts[i];
            waitFor(() -> texts(list).startsWith(first));
        }
        PullToRefreshView pull = results.findViewById(R.id.main_pull_refresh_view);
        // Even with failNextPage armed, the first footer refresh must end with 11 rows; a second
        // refresh then finds nothing and shows the no-more-data toast.
        failNextPage(pull);
        pull.startFooterRefresh();
        waitFor(() -> list.getCount() == 11);
        pull.startFooterRefresh();
        assertEquals("没有更多的数据了", toast());

        search(search, "老乡鸡");
        AdapterView<?> history = search.findViewById(R.id.list);
        assertEquals("老乡鸡\n水果\n", texts(history));
        // Position 1 is the older key, 水果; the started intent carries it as searchKey, and a fresh
        // launch lists it first, so reusing a key moves it to the top.
        history.performItemClick(null, 1, 1);
        assertEquals("水果", shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));
        assertEquals("水果\n老乡鸡\n", texts(launch(Activity_Search.class).findViewById(R.id.list)));

        search.findViewById(R.id.btn_del).performClick();
        confirmContent("确定要清空历史记录吗？");
        assertEquals("历史记录清理成功！", toast());
        // Both the open list and a new launch must be empty, so clearing removes the kept keys,
        // not only the rows on screen.
        assertEquals("", texts(history));
        assertEquals("", texts(launch(Activity_Search.class).findViewById(R.id.list)));
    }

    @Test
    public void sortedRowsShowTheirOwnShopsActivities() {
        Activity_SearchResult_Goods results = search(fromHomeTab(), "水");
        AdapterView<?> list = results.findViewById(R.id.list);
        waitFor(() -> texts(list).startsWith("蜜雪冰城(淮河路店)"));
        // By rating: the second row, made for the convenience store, now shows the tea shop.
        ((ViewGroup) results.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        waitFor(() -> texts(list).startsWith("优果水果(阜南路店)"));
        // The row's whole text; rows are reused after sorting, so its offer must belong to the tea
        // shop and not to the merchant the row showed before.
        String second = texts(list.getChildAt(1));
        assertTrue(second, second.startsWith("蜜雪冰城(淮河路店)") && second.contains("满20减3") && !second.contains("矿泉水"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_listcount).getVisibility());
    }

    @Test
    public void emptyKeyIsRefusedAndHistoryNeedsStorage() {
        Activity_Search search = fromHomeTab();
        click(search, R.id.btn_bar_right);
        assertEquals("请输入搜索关键字", toast());
        // The empty key shows a toast and starts nothing.
        assertNull(shadowOf(search).getNextStartedActivity());

        Activity_SearchResult_Goods results = search(search, "水果");
        // The result screen has its own key field and refuses an empty key in the same way.
        type(results, R.id.txt_key, "");
        pressKey(results, R.id.txt_key);
        assertEquals("请输入搜索关键字", toast());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        search = launch(Activity_Search.class);
        // Calls the permission callback directly, with request code 321 and both results denied,
        // as after a refused prompt.
        search.onRequestPermissionsResult(321, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("无法获取读写储存卡权限，历史搜索关键加载失败", toast());
    }

    private static Activity_Search fromHomeTab() {
        // Storage is granted before the search screen opens, since its history load needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity_Main main = main();
        loaded(main).findViewById(R.id.layout_search).performClick();
        return follow(main, Activity_Search.class);
    }

    /** Types the key and presses the keyboard's search key, then opens the result screen it starts. */
    private static Activity_SearchResult_Goods search(Activity_Search search, String key) {
        type(search, R.id.txt_key, key);
        pressKey(search, R.id.txt_key);
        // follow returns the result activity that the key press started.
        return follow(search, Activity_SearchResult_Goods.class);
    }
}
