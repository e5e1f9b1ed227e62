/*
 * Drives the points, balance and points-mall screens reached from the Mine tab, and checks each
 * step against the profile read back through api. Helpers log in and open Mine, type a pay
 * password on the KeyboardDialog key by key, click and let the looper run, and fill a text field.
 * The mall tests pass links straight to the WebView client and check which screen or intent each
 * one starts. They then carry an exchange through to the order screen and the password. Amounts
 * are compared with values read at the start of each test, so the checks do not depend on the
 * seeded balance or points.
 */
package com.quaderix.zjyxC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.Mine.ApplyWithdrawDepositActivity;
import com.quaderix.zjyxC.activity.Mine.MyBalanceActivity;
import com.quaderix.zjyxC.activity.Mine.TransactionDetailActivity;
import com.quaderix.zjyxC.activity.Mine.TransactionParticularsActivity;
import com.quaderix.zjyxC.activity.Mine.WithdrawDepositActivity;
import com.quaderix.zjyxC.activity.Mine.Integral.ExchangeDetailsActivity;
import com.quaderix.zjyxC.activity.Mine.Integral.MyIntegralActivity;

import com.quaderix.zjyxC.activity.Customization.CustomizationConsultActivity;
import com.quaderix.zjyxC.activity.Customization.SelfdomCustomizationMainActivity;
import com.quaderix.zjyxC.diaglog.KeyboardDialog;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewIntegralActivity;
import com.quaderix.zjyxC.healthMarket.SureNewIntegralOrderActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My points, the points mall and exchange, balance and withdrawal. */
public class PointsJobsTest extends AppTestBase {

    /** Logs in and shows the Mine tab. */
    static MainNewActivity mine() {
        login();
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        // Tab 4 is Mine. The points item exists only after that tab's view has been created, hence
        // the wait.
        main.onTabSelect(4);
        waitFor(() -> main.findViewById(R.id.my_integral_item) != null);
        return main;
    }

    /** The signed-in customer's profile as the backend replacement holds it. */
    static JSONObject profile() throws Exception {
        return api("customer/customerInfoShow", "{}").getJSONObject("data");
    }

    /** Types a pay password on the shown KeyboardDialog. */
    static void typePassword(String digits) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The test fails here when the latest dialog is not the password keyboard, for example
        // when a validation toast stopped the submission.
        assertTrue(d instanceof KeyboardDialog);
        RecyclerView keys = d.findViewById(R.id.rv_keyboard);
        for (char ch : digits.toCharArray()) {
            // Zero has its own key outside the grid. Digits 1 to 9 are grid items at index ch -
            // '1', so '1' is item 0 and '6' is item 5.
            if (ch == '0') click(d.findViewById(R.id.tv_zero));
            else item(keys, ch - '1').findViewById(R.id.text).performClick();
        }
    }

    /** Clicks a view and lets the main looper run (the bound views ignore a second click before that). */
    static void click(View v) {
        // Unlike OrderJobsTest.tap, an unhandled click is not treated as a failure, and the looper
        // is idled directly.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void myPointsShowTotalAndHistoryAndOpenADetail() {
        MainNewActivity main = mine();
        click(main.findViewById(R.id.my_integral_item));
        MyIntegralActivity points = follow(main, MyIntegralActivity.class);
        RecyclerView list = points.findViewById(R.id.integral_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // texts joins the row's texts with newlines. So this checks one history row of the
        // new-customer gift with its points and time.
        assertTrue(texts(points.getWindow().getDecorView()).contains("新人礼包\n1200\n2024-05-01 10:00:00"));
        // The last history entry is the 1200-point gain, which the detail screen shows as "积分获取".
        click(item(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.linear_view));
        ExchangeDetailsActivity detail = follow(points, ExchangeDetailsActivity.class);
        assertEquals("积分获取", ((TextView) detail.findViewById(R.id.jifen_title)).getText().toString());
        assertEquals("1200", ((TextView) detail.findViewById(R.id.jifen_num)).getText().toString());
    }

    @Test
    public void balanceShowsTransactionsAndWithdrawalLowersIt() throws Exception {
        MainNewActivity main = mine();
        double before = profile().getDouble("userBalance");
        click(main.findViewById(R.id.my_balance_item));
        MyBalanceActivity balance = follow(main, MyBalanceActivity.class);

        click(balance.findViewById(R.id.liji_baoming));
        WithdrawDepositActivity withdraw = follow(balance, WithdrawDepositActivity.class);
        // zhifu_chicoe opens the method dialog. pay_text picks the method the applied screen later
        // shows as "支付宝".
        click(withdraw.findViewById(R.id.zhifu_chicoe));
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_text).performClick();
        type(withdraw, R.id.pay_code, "ali@example.com");
        type(withdraw, R.id.zhenshi_name, "张三");
        type(withdraw, R.id.phone_text, PHONE);
        type(withdraw, R.id.tixian_mon, "20");
        // Submitting opens the password keyboard. The correct password completes the withdrawal
        // and finishes the form.
        click(withdraw.findViewById(R.id.liji_baoming));
        typePassword(PASSWORD);
        waitFor(() -> withdraw.isFinishing());
        ApplyWithdrawDepositActivity applied = follow(withdraw, ApplyWithdrawDepositActivity.class);
        assertTrue(texts(applied.getWindow().getDecorView()).contains("支付宝\n20元"));
        // The server lowers the balance by exactly the withdrawn 20. The 0.001 tolerance only
        // absorbs double rounding.
        assertEquals(before - 20, profile().getDouble("userBalance"), 0.001);

        click(balance.findViewById(R.id.transaction_detail_linear));
        TransactionDetailActivity detail = follow(balance, TransactionDetailActivity.class);
        ExpandableListView list = detail.findViewById(R.id.balance_recycler);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // The ExpandableListView creates its rows only on layout. After that, child 0 is the month
        // header and child 1 the newest transaction.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The header is the current month in the yyyy年MM月 form, so the new withdrawal must be the
        // first entry of this month.
        assertTrue(texts(list).startsWith(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date()) + "\n提现到 ali@example.com 张三\n-20.00"));
        click(list.getChildAt(1).findViewById(R.id.linear_view));
        TransactionParticularsActivity row = follow(detail, TransactionParticularsActivity.class);
        assertEquals("-20.00", ((TextView) row.findViewById(R.id.tijiao_type)).getText().toString());

        // A month from the picker goes to the server as a range; the picker opens on this month, whose row comes back.
        Object shown = list.getExpandableListAdapter();
        // tb_toolbar_ok opens the month picker, and tv_finish accepts the month it opens on. The
        // new reply holds just that month's group.
        click(detail.findViewById(R.id.tb_toolbar_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        waitFor(() -> list.getExpandableListAdapter() != shown);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void withdrawalChecksFieldsPasswordAndBalance() throws Exception {
        MainNewActivity main = mine();
        double before = profile().getDouble("userBalance");
        click(main.findViewById(R.id.my_balance_item));
        MyBalanceActivity balance = follow(main, MyBalanceActivity.class);
        click(balance.findViewById(R.id.liji_baoming));
        WithdrawDepositActivity withdraw = follow(balance, WithdrawDepositActivity.class);
        click(withdraw.findViewById(R.id.liji_baoming));
        // Validation runs field by field. The account comes first, then the real name, each with
        // its own toast.
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.pay_code, "wx_zhang");
        click(withdraw.findViewById(R.id.liji_baoming));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.zhenshi_name, "张三");
        type(withdraw, R.id.phone_text, PHONE);
        // A wrong pay password, then one more than the balance with the right one: the server refuses both.
        type(withdraw, R.id.tixian_mon, "1");
        // First pass: amount 1 with a wrong password. Then all_tixian fills in the whole balance
        // and a "1" is appended, so the amount exceeds the balance. The second pass sends that
        // amount with the right password. The amount left after the loop is never sent.
        for (String password : new String[]{"654321", PASSWORD}) {
            click(withdraw.findViewById(R.id.liji_baoming));
            typePassword(password);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            click(withdraw.findViewById(R.id.all_tixian));
            type(withdraw, R.id.tixian_mon, ((TextView) withdraw.findViewById(R.id.tixian_mon)).getText() + "1");
        }
        assertTrue(!withdraw.isFinishing() && shadowOf(withdraw).getNextStartedActivity() == null);
        // The last toast comes from the second, over-balance refusal. Nothing moved: the form is
        // still open and the balance is unchanged.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, profile().getDouble("userBalance"), 0.001);
    }

    /** The mall's WebView client, as the X5 WebView hands links to it. */
    static boolean link(com.tencent.smtt.sdk.WebView web, String url) {
        // The X5 WebView wraps a platform WebView, returned by getView. Its shadow holds the
        // client the app registered. The return value tells whether the client took the link over.
        android.webkit.WebView inner = (android.webkit.WebView) web.getView();
        return shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, url);
    }

    /** Opens the points mall from the Mine tab and an exchange item from its page, up to the order screen. */
    static SureNewIntegralOrderActivity exchangeScreen(MainNewActivity main, int productId) {
        click(main.findViewById(R.id.ll_integral_mall));
        SelfdomCustomizationMainActivity mall = follow(main, SelfdomCustomizationMainActivity.class);
        com.tencent.smtt.sdk.WebView web = mall.findViewById(R.id.wv_selfdom_customization);
        // The mall page URL carries the login token and the image domain as query parameters.
        assertEquals(Applica.H5URL + "mall?token=" + MyApplicationMain.getInstance().getToken() + "&imgUrl=" + MyApplicationMain.getInstance().getDomain(),
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        // A jfdetail link with a product_id is taken over and opens that item's detail screen.
        assertTrue(link(web, "http://front.app.example/jfdetail?product_id=" + productId));
        HealthDetailNewIntegralActivity detail = follow(mall, HealthDetailNewIntegralActivity.class);
        View page = detail.findViewById(R.id.viewpager_ddk_product);
        waitFor(() -> {
            // The pager is measured on each poll so it creates its pages. Until then the item's
            // price text is not in the collected texts.
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            return texts(detail.getWindow().getDecorView()).contains("500分");
        });
        assertTrue(texts(detail.getWindow().getDecorView()).contains("商品\n详情\n保温杯"));
        // close_image2 moves on to the exchange order screen for the shown item.
        click(detail.findViewById(R.id.close_image2));
        return follow(detail, SureNewIntegralOrderActivity.class);
    }

    @Test
    public void pointsMallExchangeTakesThePoints() throws Exception {
        MainNewActivity main = mine();
        int before = profile().getInt("points");
        // Product 9 is the 500-point item, which is what the points check below relies on.
        SureNewIntegralOrderActivity order = exchangeScreen(main, 9);
        assertTrue(texts(order.getWindow().getDecorView()).contains("浙江省宁波市鄞州区天童南路1号楼101室\n家\n保温杯\n1\n500分"));
        type(order, R.id.remark, "周末送");
        Thread.sleep(1000); // taps within a second of the last guarded one are ignored
        click(order.findViewById(R.id.commitOrder));
        typePassword(PASSWORD);
        waitFor(() -> order.isFinishing());
        // The success screen is told that this was a points exchange through the "type" extra.
        assertEquals("integral", follow(order, PaySucceedActivity.class).getIntent().getStringExtra("type"));
        assertEquals(before - 500, profile().getInt("points"));

        // Brought back by the system (after a rotation, or after it ended the app), both tabs of the item page keep the item.
        HealthDetailNewIntegralActivity back = org.robolectric.Robolectric.buildActivity(HealthDetailNewIntegralActivity.class,
                new Intent(main, HealthDetailNewIntegralActivity.class).putExtra("id", "9")).setup().recreate().get();
        for (int tab = 0; tab < 2; tab++) {
            // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
            // fragments. Each tab's WebView must still load a URL ending in the item id.
            com.tencent.smtt.sdk.WebView page = back.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_ddk_product + ":" + tab).getView().findViewById(R.id.wv_health_detail);
            assertTrue(shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl().endsWith("&id=9"));
        }
    }

    @Test
    public void mallLinksAndTooFewPoints() throws Exception {
        MainNewActivity main = mine();
        click(main.findViewById(R.id.ll_integral_mall));
        SelfdomCustomizationMainActivity mall = follow(main, SelfdomCustomizationMainActivity.class);
        com.tencent.smtt.sdk.WebView web = mall.findViewById(R.id.wv_selfdom_customization);
        // The made-to-order link opens the consultation screen.
        link(web, "http://guotan_made/tomade");
        assertEquals(CustomizationConsultActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        // The service link's officalTelephone value becomes a tel: URI on an ACTION_DIAL intent.
        link(web, "http://front.app.example/service?officalTelephone=057488886666");
        Intent dial = shadowOf(mall).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057488886666", dial.getDataString());
        // An unknown link starts nothing.
        link(web, "http://front.app.example/other");
        assertNull(shadowOf(mall).getNextStartedActivity());
        // The return-home link starts the main screen and finishes the mall. The return-back link
        // only finishes it.
        link(web, "http://guotan_return_home/");
        assertEquals(MainNewActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mall.isFinishing());
        SelfdomCustomizationMainActivity again = start(SelfdomCustomizationMainActivity.class);
        link(again.findViewById(R.id.wv_selfdom_customization), "http://guotan_return_back/");
        assertTrue(again.isFinishing());

        // More items than the points pay for: the server refuses and keeps the points.
        int points = profile().getInt("points");
        SureNewIntegralOrderActivity order = exchangeScreen(main, 9);
        ListView goods = order.findViewById(R.id.goodsList);
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1000);
        // Pressing add points / 500 times gives points / 500 + 1 items, which costs more than the
        // points. For example, 1200 points means 2 presses, 3 items and 1500分.
        for (int i = 0; i < points / 500; i++) click(goods.getChildAt(0).findViewById(R.id.add));
        assertTrue(texts(order.getWindow().getDecorView()).contains((points / 500 + 1) * 500 + "分"));
        Thread.sleep(1000);
        click(order.findViewById(R.id.commitOrder));
        typePassword(PASSWORD);
        // The server refuses the exchange with this toast. The screen stays open and the points
        // stay unchanged.
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!order.isFinishing());
        assertEquals(points, profile().getInt("points"));
    }
}
