package com.quaderix.zjyxC;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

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
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                pager.getChildAt(i).performClick();
                break;
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesThroughConsentAndGuideToTheMainScreen() {
        MyApplicationMain.getInstance().setPersonageFirst(false);
        LogoActivity logo = start(LogoActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertFalse(shadowOf(dialog).isCancelable());

        TextView text = dialog.findViewById(R.id.tv_1);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(Agreement2Activity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> shadowOf(logo).peekNextStartedActivity() != null);
        LogoFourActivity guide = follow(logo, LogoFourActivity.class);

        ViewPager pager = guide.findViewById(R.id.view_pager);
        tap(pager);
        tap(pager);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(MyApplicationMain.getInstance().getPersonageFirst());
        tap(pager);
        assertTrue(MyApplicationMain.getInstance().getPersonageFirst());
        MainNewActivity main = follow(guide, MainNewActivity.class);

        ViewPager pages = main.findViewById(R.id.viewPager);
        CommonTabLayout tabs = main.findViewById(R.id.mainBottomLayout);
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(5, tabs.getTabCount());
        pages.setCurrentItem(2);
        assertEquals(2, tabs.getCurrentTab());
        for (int tab : new int[]{1, 3, 4}) {
            main.onTabSelect(tab);
            assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The flag is kept across starts: the next start shows neither the dialog nor the guide.
        Dialog before = ShadowDialog.getLatestDialog();
        LogoActivity again = start(LogoActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() == before);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        follow(again, MainNewActivity.class);
    }

    @Test
    public void decliningClosesTheSplashAndOpensNothing() {
        MyApplicationMain.getInstance().setPersonageFirst(false);
        LogoActivity logo = start(LogoActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(logo.isFinishing());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
