/*
 * Drives the app's start flow as a user would. The splash shows a privacy dialog; agreeing leads
 * to a three-page guide whose last tap sets the first-run flag and opens the main screen;
 * declining only finishes the splash. Each test first sets that flag on MyApplicationMain, and the
 * second start in the first test shows that the flag decides whether the dialog and guide appear.
 * The helpers hand touches down the view tree the way Android does, so the phone-screen test also
 * fails when a clickable control is zero-sized, off a 360 x 740 dp screen or covered by another
 * view.
 */
package com.quaderix.zjyxC;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.quaderix.zjyxC.activity.Agreement2Activity;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.LogoActivity;
import com.quaderix.zjyxC.activity.LogoFourActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.PrivacyActivity;
import com.quaderix.zjyxC.diaglog.PrivacyDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy consent, the run gate's own path, the guide pages and the main screen. */
public class StartTest extends AppTestBase {

    /** Taps the shown guide page: the pager lays page i out at i widths from its start. */
    private static void tap(ViewPager pager) {
        // Child index need not match page number, so the shown page is found by its left edge:
        // with a 360 px pager, page 2 is the child whose left is 720.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                pager.getChildAt(i).performClick();
                break;
            }
        }
        // Idling runs what the click posted, such as the pager's page change, before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesThroughConsentAndGuideToTheMainScreen() {
        // False makes this start behave as a first run, so the consent dialog and the guide
        // appear.
        MyApplicationMain.getInstance().setPersonageFirst(false);
        LogoActivity logo = start(LogoActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        // Not cancelable, so back or a touch outside cannot skip the choice.
        assertFalse(shadowOf(dialog).isCancelable());

        TextView text = dialog.findViewById(R.id.tv_1);
        // The spans come in text order: the first opens the privacy page and the second the
        // agreement, as the started activities below show.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        // getNextStartedActivity removes the intent it returns, so the next check sees the
        // agreement start and not the privacy one again.
        assertEquals(PrivacyActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(Agreement2Activity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.tv_agree).performClick();
        // Agreeing starts the guide later, so the test waits until an intent is queued; peek
        // leaves that intent in the queue, unlike getNextStartedActivity.
        waitFor(() -> shadowOf(logo).peekNextStartedActivity() != null);
        LogoFourActivity guide = follow(logo, LogoFourActivity.class);

        ViewPager pager = guide.findViewById(R.id.view_pager);
        tap(pager);
        tap(pager);
        // Two taps move from page 0 to page 2, the last page. The flag stays false until that last
        // page is itself tapped.
        assertEquals(2, pager.getCurrentItem());
        assertFalse(MyApplicationMain.getInstance().getPersonageFirst());
        tap(pager);
        assertTrue(MyApplicationMain.getInstance().getPersonageFirst());
        MainNewActivity main = follow(guide, MainNewActivity.class);

        ViewPager pages = main.findViewById(R.id.viewPager);
        CommonTabLayout tabs = main.findViewById(R.id.mainBottomLayout);
        // Five pages and five tabs. Moving the pager to page 2 must move the tab bar as well,
        // which shows the two are linked.
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(5, tabs.getTabCount());
        pages.setCurrentItem(2);
        assertEquals(2, tabs.getCurrentTab());
        // With nobody signed in, selecting tab 1, 3 or 4 starts the login screen each time.
        for (int tab : new int[]{1, 3, 4}) {
            main.onTabSelect(tab);
            assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The flag is kept across starts: the next start shows neither the dialog nor the guide.
        Dialog before = ShadowDialog.getLatestDialog();
        LogoActivity again = start(LogoActivity.class);
        // Reference equality: this start created no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        follow(again, MainNewActivity.class);
    }

    /** The view a touch at (x, y) of the window goes to, as the views hand it down: the topmost clickable one. */
    private static View target(View v, int x, int y) {
        // Window coordinates let parent and child bounds be compared directly, without adding
        // offsets by hand.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Hidden views and points outside the bounds take nothing. The right and bottom edges are
        // exclusive, so a 100 px view at x 0 covers x 0 to 99.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            // Children are tried last to first because later children draw on top. The first one
            // that takes the point wins, so an overlay hides the control beneath it.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View t = target(((ViewGroup) v).getChildAt(i), x, y);
                if (t != null) return t;
            }
        }
        // A view gets the point only when none of its children take it and it is clickable itself;
        // null lets the parent try itself next.
        return v.isClickable() ? v : null;
    }

    /** Checks that each shown control with a click listener has a size, lies on the 360 x 740 screen and takes a touch. */
    private static void checkControls(View root, View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Pages of a pager lying wholly left or right of the screen are skipped along with their
        // children, since only the shown page can be touched.
        if (v.getParent() instanceof ViewPager && (at[0] >= root.getWidth() || at[0] + v.getWidth() <= 0)) return;
        if (v.hasOnClickListeners()) {
            // Views without an id are named by their class, so failure messages stay readable.
            String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
                // Inside a scrolling parent a control may start below the fold. It is scrolled
                // into view at once, the looper is idled, and its position is read again before
                // the screen check.
                if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView) {
                    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    v.getLocationInWindow(at);
                    break;
                }
            }
            // The whole view must fit on screen: on a 360 px root, a 100 px view at x 270 fails
            // because 370 > 360.
            assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
            // The hit test at the centre must land on this very view. If a clickable parent or an
            // overlay takes the point instead, the message names it.
            View hit = target(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
            assertTrue(name + " is not reached by a touch: " + hit + " takes it", hit == v);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) checkControls(root, ((ViewGroup) v).getChildAt(i));
    }

    /** Checks the controls of the window (v among them), then touches v at its centre. */
    private static void touch(View v) {
        View root = v.getRootView();
        // The whole window is checked before every touch, so each step of a test also checks the
        // screen it is on.
        checkControls(root, root);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap that goes through
        // the views' own touch handling, unlike performClick.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Touches the tab of the bottom bar with this title. */
    private static void touchTab(Activity main, String title) {
        CommonTabLayout tabs = main.findViewById(R.id.mainBottomLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The title's grandparent is touched as the tab itself. A title that matches no tab
            // touches nothing.
            if (tabs.getTitleView(i).getText().toString().equals(title)) touch((View) tabs.getTitleView(i).getParent().getParent());
        }
    }

    /**
     * The qualifiers give the 360 x 740 dp screen that checkControls measures against.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    public void aPhoneScreenReachesEachControlByTouchFromTheStart() {
        MyApplicationMain.getInstance().setPersonageFirst(false);
        LogoActivity logo = start(LogoActivity.class);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        waitFor(() -> shadowOf(logo).peekNextStartedActivity() != null);
        LogoFourActivity guide = follow(logo, LogoFourActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        for (int page = 0; page < 3; page++) {
            // One second lets the page slide run out. computeScroll then applies its end, so the
            // current item and the child left edges are final.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            pager.computeScroll(); // as the next frame does: the slide has ended
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == page * pager.getWidth()) {
                    touch(pager.getChildAt(i));
                    break;
                }
            }
        }
        MainNewActivity main = follow(guide, MainNewActivity.class);
        // With nobody signed in, 发现 opens in place as page 2. After 首页, touching 我的 leads to the
        // login screen.
        touchTab(main, "发现");
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        touchTab(main, "首页");
        touchTab(main, "我的");
        LoginNewActivity login = follow(main, LoginNewActivity.class);
        ((TextView) login.findViewById(R.id.phoneNum)).setText(PHONE);
        ((TextView) login.findViewById(R.id.password)).setText(PASSWORD);
        touch(login.findViewById(R.id.login));
        // Login counts as done only when the login screen is finishing and the app holds customer
        // info.
        waitFor(() -> login.isFinishing() && MyApplicationMain.getInstance().getCustomerInfoBean() != null);
        for (String tab : new String[]{"群聊", "购物车", "我的"}) {
            touchTab(main, tab);
            // The condition is already true; the call is here so the looper gets a turn between
            // tabs.
            waitFor(() -> true);
        }
        // Once signed in, the tabs open in place, and ending on 我的 leaves the pager on page 4.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // The signed-in main screen gets a final full check of its controls.
        checkControls(main.getWindow().getDecorView(), main.getWindow().getDecorView());
    }

    @Test
    public void decliningClosesTheSplashAndOpensNothing() {
        MyApplicationMain.getInstance().setPersonageFirst(false);
        LogoActivity logo = start(LogoActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(logo.isFinishing());
        // Declining starts nothing, so the queue of started intents stays empty.
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // True skips consent and the guide, so the main screen can be started directly.
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only arms the exit. The second comes at once, well within the two
        // seconds, and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
