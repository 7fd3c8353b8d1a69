/*
 * Checks the mine tab signed out and signed in, the message list's paging and its link to an
 * order, and the ratings list. Robolectric runs with native graphics, so a loaded image has real
 * pixels that can be read. mineTab picks the tab by clicking tab index 3 before it returns the
 * Fragment_Tab3 view, and row taps that tab's list by position. signedIn goes through sign-in from
 * the tab's header while moving the main activity's lifecycle by hand. waitForImage compares the
 * shown image's middle pixel with an expected colour, allowing a small difference in each channel.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_EvaluateList;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_MessageList;
import com.jalberia.onemoreagain.fragment.Fragment_Tab3;
import com.jalberia.onemoreagain.mvp.model.MessageModel;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The mine tab signed out and in, its rows, the messages and my ratings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTestBase {

    @Test
    public void signedOutMineTabAsksToSignIn() {
        // Signed out, row 0 gives the sign-in toast and opens Activity_Login; row 1 and the left
        // bar button each open Activity_Login as well.
        Activity_Main main = launch(Activity_Main.class);
        View tab = mineTab(main);
        assertEquals("请点击登录", text(tab, R.id.lbl_nickname));
        String shown = texts(tab);
        assertTrue(shown, shown.contains("我的地址") && shown.contains("评价记录"));
        assertFalse(tab.findViewById(R.id.layout_phone).isShown());
        row(tab, 0);
        assertEquals("请先登录", toast());
        follow(main, Activity_Login.class);
        row(tab, 1);
        follow(main, Activity_Login.class);
        click(tab, R.id.btn_bar_left);
        follow(main, Activity_Login.class);
    }

    @Test
    public void signedInMineTabShowsTheUser() throws IOException {
        Activity_Main main = signedIn();
        View tab = mineTab(main);
        assertEquals("测试用户", text(tab, R.id.lbl_nickname));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****8000", text(tab, R.id.lbl_phone));
        assertTrue(tab.findViewById(R.id.layout_phone).isShown());
        // The expected colour is the top-left pixel of the stub head image; because the shown
        // bitmap is sampled at its middle, the match needs the stub's corner and centre colours to
        // be close.
        byte[] head = Files.readAllBytes(Paths.get("stubs/server/img/user1.png"));
        waitForImage(tab.findViewById(R.id.img_head), BitmapFactory.decodeByteArray(head, 0, head.length).getPixel(0, 0));
    }

    @Test
    public void messagesArePagedAndOneNamingAnOrderOpensIt() {
        Activity_Main main = signIn();
        click(mineTab(main), R.id.btn_bar_left);
        Activity_MessageList messages = follow(main, Activity_MessageList.class);
        ListView list = messages.findViewById(R.id.list);
        PullToRefreshView pull = messages.findViewById(R.id.main_pull_refresh_view);
        // The first page holds ten messages, and the tenth is titled 优惠活动7.
        waitFor(() -> list.getCount() == 10);
        assertEquals("优惠活动7", title(list, 9));
        // Offline, loading more closes the pull at once; back online, it loads the next page.
        network(false);
        pull.startFooterRefresh();
        assertEquals("没有网络，不可操作", toast());
        // The pull view's last child is its footer; that the footer is back at its pull-up prompt
        // shows the load was closed without a request.
        assertEquals("上拉加载更多", ((TextView) pull.getChildAt(pull.getChildCount() - 1)).getText().toString());
        network(true);
        pull.startFooterRefresh();
        // Back online, the next page brings the count to 12, and a further footer refresh has no
        // more data to add.
        waitFor(() -> list.getCount() == 12);
        assertEquals("优惠活动9", title(list, 11));
        pull.startFooterRefresh();
        assertEquals("没有更多的数据了", toast());
        assertEquals("订单已送达", title(list, 0));
        // Message 0 names an order: clicking it must start the take-out detail with orderId 20005,
        // where 0 would be the value read if the extra were missing.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(Activity_BillDetail_TakeOut.class.getName(), detail.getComponent().getClassName());
        assertEquals(20005L, detail.getLongExtra("orderId", 0));
    }

    @Test
    public void myRatingsListTheUsersRatings() {
        Activity_Main main = signIn();
        row(mineTab(main), 1);
        Activity_EvaluateList ratings = follow(main, Activity_EvaluateList.class);
        ListView list = ratings.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 1);
        String shown = texts(list);
        assertTrue(shown, shown.contains("老乡鸡"));
    }

    /**
     * The app's main screen, signed in as a user does: the mine tab's header opens the sign-in screen, which
     * closes after a password sign-in, and the main screen comes back to the front.
     */
    private static Activity_Main signedIn() {
        // setup creates, starts and resumes the main screen; the controller is kept so the test
        // can move its lifecycle.
        ActivityController<Activity_Main> controller = Robolectric.buildActivity(Activity_Main.class).setup();
        Activity_Main main = controller.get();
        click(mineTab(main), R.id.layout_head);
        Activity_Login login = follow(main, Activity_Login.class);
        // The main screen is paused and stopped while the sign-in screen is in front, then
        // restarted and resumed as it would be after that screen closes. The phone row showing
        // then confirms the tab picked up the user.
        controller.pause().stop();
        signIn(login);
        controller.restart().resume();
        View tab = mineTab(main);
        waitFor(() -> tab.findViewById(R.id.layout_phone).isShown());
        return main;
    }

    /** The mine tab ("我的") of the main screen, chosen by tapping its tab. */
    static View mineTab(Activity_Main main) {
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(3).performClick();
        return fragment(main, Fragment_Tab3.class);
    }

    private static void row(View tab, int position) {
        ListView list = tab.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static String title(ListView list, int position) {
        // A null item, such as a position past the loaded rows, gives an empty title instead of
        // calling getTitle on null.
        return list.getItemAtPosition(position) == null ? "" : ((MessageModel) list.getItemAtPosition(position)).getTitle();
    }

    /** Waits until the image view shows a picture of (about) the given colour in its middle. */
    static void waitForImage(ImageView view, int color) {
        // The wait also requires a BitmapDrawable, so a drawable of any other type keeps the test
        // waiting.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable && near(color, middle(((BitmapDrawable) view.getDrawable()).getBitmap())));
    }

    private static int middle(Bitmap bitmap) {
        // For a 100×60 bitmap the sampled pixel is (50, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int a, int b) {
        // Red, green and blue must each differ by less than 9, so a difference of 8 passes and 9
        // fails; alpha is not compared.
        return Math.abs(Color.red(a) - Color.red(b)) < 9 && Math.abs(Color.green(a) - Color.green(b)) < 9
                && Math.abs(Color.blue(a) - Color.blue(b)) < 9;
    }
}
