/*
 * Robolectric tests that drive the app's screens against a stub backend: the sign-in page, the
 * health management pages up to a plan order, a customization consultation from form to deposit
 * and balance, and the consultation orders. Screens are reached from the mine tab or started
 * directly. Each step clicks a view, follows the activity it started and waits for asynchronous
 * loads. Outcomes are checked through loaded URLs, visible texts and toasts, and through the stub
 * server's state read back with api calls. The tests rely on the order numbers, amounts and status
 * codes seeded for the demo account. Two pieces of static state are involved: PayActivity.type,
 * and the stub's store, which one test changes by reflection.
 */
package com.quaderix.zjyxC;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quaderix.zjyxC.activity.Customization.CustomizationConsultActivity;
import com.quaderix.zjyxC.activity.Customization.SelfdomCustomizationMainActivity;
import com.quaderix.zjyxC.activity.HealthAdmin.HealthAdminPersonActivity;
import com.quaderix.zjyxC.activity.Mine.HealthManagementActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.SureNewHealthPlanOrderActivity;
import com.quaderix.zjyxC.activity.Mine.MineSigninActivity;
import com.quaderix.zjyxC.packagePay.CustomizedPayActivity;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.activity.Mine.Order.CustomEvaluateActivity;
import com.quaderix.zjyxC.activity.Mine.Order.ExamineCustomLogisticsActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderCustomDetailsActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.packagePay.CustomizedTailPayActivity;
import com.quaderix.zjyxC.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static com.quaderix.zjyxC.OrderJobsTest.password;
import static com.quaderix.zjyxC.OrderJobsTest.row;
import static com.quaderix.zjyxC.OrderJobsTest.shows;
import static com.quaderix.zjyxC.OrderJobsTest.tap;
import static com.quaderix.zjyxC.PointsJobsTest.api;
import static com.quaderix.zjyxC.PointsJobsTest.click;
import static com.quaderix.zjyxC.PointsJobsTest.link;
import static com.quaderix.zjyxC.PointsJobsTest.mine;
import static com.quaderix.zjyxC.PointsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/** Daily sign-in, health management and plan order, customization consultation and its orders. */
public class HealthJobsTest extends AppTestBase {

    /**
     * Casts the view behind the X5 WebView to the platform WebView, so Robolectric's shadow can
     * report the last URL it was asked to load.
     */
    static String loaded(WebView web) {
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /**
     * Reads the token and image domain from the application singleton at call time, so it matches
     * the activity's URL only once the session it loaded with is still current.
     */
    static String session() {
        return "?token=" + MyApplicationMain.getInstance().getToken() + "&imgUrl=" + MyApplicationMain.getInstance().getDomain();
    }

    /**
     * The sign-in icon opens the sign-in page with the token. Its return-home link starts the main
     * screen and finishes, and its return-back link only finishes.
     */
    @Test
    public void signInLoadsItsPageWithTheTokenAndFollowsItsLinks() {
        MainNewActivity main = mine();
        click(main.findViewById(R.id.iv_sign_in));
        MineSigninActivity sign = follow(main, MineSigninActivity.class);
        WebView web = sign.findViewById(R.id.wv_layout_style);
        assertEquals(Applica.IPURL + Applica.H5Preservation + "asign" + session(), loaded(web));
        link(web, "http://guotan_return_home/");
        assertEquals(MainNewActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sign.isFinishing());
        // A fresh instance is needed because the first one is already finishing after the
        // return-home link.
        MineSigninActivity again = start(MineSigninActivity.class);
        link(again.findViewById(R.id.wv_layout_style), "http://guotan_return_back/");
        assertTrue(again.isFinishing());
    }

    /**
     * The assessment page's link carries the plan's products and courses, and the confirm screen
     * prices them. Committing the order then opens the cashier with type "chufang" and the total.
     */
    @Test
    public void healthManagementOpensItsPagesAndAPlanOrder() throws Exception {
        MainNewActivity main = mine();
        click(main.findViewById(R.id.health_admin_item));
        HealthAdminPersonActivity person = follow(main, HealthAdminPersonActivity.class);
        click(person.findViewById(R.id.pinggu_item));
        HealthManagementActivity health = follow(person, HealthManagementActivity.class);
        WebView web = health.findViewById(R.id.wv_layout_style);
        assertEquals(Applica.IPURL + Applica.H5Preservation + "assessmentForm" + session(), loaded(web));
        // Uri.encode keeps the brackets, quotes and commas of each JSON array inside its own query
        // parameter. Here that is two units of spec 11 and one course.
        link(web, "http://test.h5.example/plan?id=1&products=" + Uri.encode("[{\"product_id\":1,\"option_id\":1,\"spec_id\":11,\"quantity\":2}]")
                + "&prescriptionCourses=" + Uri.encode("[{\"course_id\":1,\"quantity\":1,\"typeId\":1}]"));
        SureNewHealthPlanOrderActivity plan = follow(health, SureNewHealthPlanOrderActivity.class);
        // The confirm screen fills its figures after a server answer, so the test waits for the
        // amount label before it reads the item and the total.
        waitFor(() -> texts(plan.getWindow().getDecorView()).contains("商品金额"));
        assertTrue(texts(plan.getWindow().getDecorView()).contains("八段锦功法班"));
        assertTrue(texts(plan.getWindow().getDecorView()).contains("合计：¥2059.80"));
        Thread.sleep(1000); // taps within a second of the last guarded one are ignored
        click(plan.findViewById(R.id.commitOrder));
        // Committing first goes through the server, so the cashier starts only after that answer
        // arrives.
        waitFor(() -> shadowOf(plan).peekNextStartedActivity() != null);
        PayActivity pay = follow(plan, PayActivity.class);
        assertEquals("chufang", pay.getIntent().getStringExtra("type"));
        // Compared with a 0.01 tolerance because 2059.8 has no exact float value.
        assertEquals(2059.8f, pay.getIntent().getFloatExtra("orderMon", 0), 0.01f);
    }

    @Test
    public void consultationGoesFromTheFormToTheDeposit() throws Exception {
        PayActivity.type = null; // static left by an earlier test's cashier; WeChat's answer would go to that order
        // a new customer: the demo account's latest consultation awaits its balance
        String phone = "13900000009";
        // Registers a fresh phone with the same three calls the app makes. smsCode asks the stub
        // for the code it holds for this phone, so sendCode has to come first.
        post("customer/sendCode", "{phone:'" + phone + "',type:1}");
        post("customer/registerValidPhone", "{phone:'" + phone + "',code:'" + stubserver.StubServer.smsCode(phone) + "'}");
        post("customer/appCustomerRegister", "{phone:'" + phone + "',password:'" + PASSWORD + "'}");
        com.quaderix.zjyxC.activity.LoginNewActivity login = login(phone, PASSWORD);
        // Both conditions matter: login must have closed, and the customer info must be set before
        // the customization screen asks for the user's consultation.
        waitFor(() -> login.isFinishing() && MyApplicationMain.getInstance().getCustomerInfoBean() != null);
        SelfdomCustomizationMainActivity mall = start(SelfdomCustomizationMainActivity.class);
        link(mall.findViewById(R.id.wv_selfdom_customization), "http://guotan_made/tomade");
        CustomizationConsultActivity consult = follow(mall, CustomizationConsultActivity.class);
        TextView button = consult.findViewById(R.id.liji_baoming);
        // The button text stays empty until the consultation status arrives. A customer with no
        // consultation then sees "提交".
        waitFor(() -> button.getText().length() > 0);
        assertEquals("提交", button.getText().toString());
        click(button);
        // An empty name is rejected with a toast before anything is sent.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(consult, R.id.edt_consult_name, "张三");
        type(consult, R.id.edt_consult_phone, PHONE);
        type(consult, R.id.edt_consult_demand, "定制一套养生茶礼盒");
        click(button);
        // A successful submit turns the button into the deposit button. The server then holds the
        // consultation with statusCode 1.
        waitFor(() -> button.getText().toString().startsWith("支付订金"));
        assertEquals(1, api("customization/getCustomization", "{}").getJSONObject("data").getInt("statusCode"));
        click(button);
        CustomizedPayActivity pay = follow(consult, CustomizedPayActivity.class);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥200.00"));
        click(pay.findViewById(R.id.pay));
        // Paying with no method chosen only shows a toast.
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());

        // WeChat is asked to pay; nothing answers, so the deposit stays unpaid.
        click(pay.findViewById(R.id.payType01L));
        click(pay.findViewById(R.id.pay));
        Thread.sleep(500);
        // The sleep lets any background reply arrive, and idling the main looper runs the
        // callbacks it posted before the test checks that the screen is still open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!pay.isFinishing());
        assertEquals(1, api("customization/getCustomization", "{}").getJSONObject("data").getInt("statusCode"));

        // WeChat reports success: the pay screen closes, the form shows "view order", which opens the orders.
        start(WXPayEntryActivity.class, weChatSuccess());
        assertTrue(pay.isFinishing());
        // Robolectric does not deliver activity results by itself, so the pay screen's result code
        // is handed to the form's result handling by hand.
        shadowOf(consult).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
        assertEquals("查看订单", button.getText().toString());
        click(button);
        assertEquals("dingzhi", follow(consult, MyOrderMainActivity.class).getIntent().getStringExtra("type"));
    }

    /**
     * The demo account's consultation D202405080001 awaits a balance of 990. The button shows that
     * amount and passes the order number to the tail payment screen.
     */
    @Test
    public void consultationAwaitingItsBalanceGoesToTheTailPayment() throws Exception {
        login();
        SelfdomCustomizationMainActivity mall = start(SelfdomCustomizationMainActivity.class);
        link(mall.findViewById(R.id.wv_selfdom_customization), "http://guotan_made/tomade");
        CustomizationConsultActivity consult = follow(mall, CustomizationConsultActivity.class);
        TextView button = consult.findViewById(R.id.liji_baoming);
        waitFor(() -> button.getText().length() > 0);
        assertEquals("支付尾款(¥990)", button.getText().toString());
        click(button);
        CustomizedTailPayActivity pay = follow(consult, CustomizedTailPayActivity.class);
        assertEquals("D202405080001", pay.getIntent().getStringExtra("orderSn"));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥990.00"));

        // WeChat is asked for the balance; nothing answers, so it stays due.
        click(pay.findViewById(R.id.payType01L));
        click(pay.findViewById(R.id.pay));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!pay.isFinishing());
        // With no answer from WeChat, the order keeps status 3.
        assertEquals(3, consultation("D202405080001"));

        // A balance with cents is shown in full, as the pay screen charges it (set in the backend replacement's state, which
        // no call changes; its JSON classes are outside the sandbox, hence by name).
        Object demo = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getStaticField(StubServer.class, "store"), "userByPhone", from(String.class, PHONE));
        Object consultations = ReflectionHelpers.callInstanceMethod(demo, "getAsJsonArray", from(String.class, "customizations"));
        // Index 4 is the fifth consultation, the one whose balance is due.
        Object due = ReflectionHelpers.callInstanceMethod(consultations, "get", from(int.class, 4));
        ReflectionHelpers.callInstanceMethod(due, "addProperty", from(String.class, "leftMoney"), from(Number.class, 990.5));
        // A new form instance fetches the status again, so it sees the changed leftMoney. 990 is
        // shown as "¥990" and 990.5 as "¥990.5".
        TextView cents = start(CustomizationConsultActivity.class).findViewById(R.id.liji_baoming);
        waitFor(() -> cents.getText().length() > 0);
        assertEquals("支付尾款(¥990.5)", cents.getText().toString());
    }

    /** The list of one status tab of the consultation or course orders (their fragment's own tabs and pages). */
    static RecyclerView orderPage(MyOrderMainActivity orders, int tab) {
        // Item 0 of the outer pager is the consultation orders fragment. Calling its tab listener
        // switches its inner pager, so the chosen page has a view holding the list. This relies on
        // getItem returning the fragments already on screen.
        Fragment kind = ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        ((OnTabSelectListener) kind).onTabSelect(tab);
        ViewPager pages = kind.getView().findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.smartRecyclerView);
    }

    /**
     * Reads back the consultation's statusCode from the server's order detail, so the tests can
     * see what an action changed.
     */
    static int consultation(String sn) throws Exception {
        return api("customization/getOrderDetail", "{orderSn:'" + sn + "'}").getJSONObject("data").getJSONObject("customization").getInt("statusCode");
    }

    /**
     * The all tab lists five consultations. Cancelling a deposit sets status 8, confirming receipt
     * with the pay password sets 7, and a review marks the order as reviewed.
     */
    @Test
    public void consultationOrdersFromTheMineTab() throws Exception {
        MainNewActivity main = mine();
        click(main.findViewById(R.id.dingzhi_order));
        MyOrderMainActivity orders = follow(main, MyOrderMainActivity.class);
        RecyclerView all = orderPage(orders, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 5);

        // To pay: the deposit due is cancelled.
        RecyclerView toPay = orderPage(orders, 1);
        waitFor(() -> row(toPay, "D202405050001") != null);
        shows(row(toPay, "D202405050001"), "待付定金", "取消定制");
        tap(row(toPay, "D202405050001").findViewById(R.id.labs02));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_text));
        // The test also waits for the other deposit order to appear, so a list that was emptied or
        // is still loading does not pass as a removal.
        waitFor(() -> row(toPay, "D202405050001") == null && row(toPay, "D202405080001") != null);
        assertEquals(8, consultation("D202405050001"));

        // To receive: the parcel's logistics, then receipt with the pay password.
        RecyclerView toReceive = orderPage(orders, 3);
        waitFor(() -> row(toReceive, "D202404100001") != null);
        tap(row(toReceive, "D202404100001").findViewById(R.id.labs02));
        ExamineCustomLogisticsActivity logistics = follow(orders, ExamineCustomLogisticsActivity.class);
        waitFor(() -> texts(logistics.getWindow().getDecorView()).contains("SF1300000000003"));
        shows(logistics.getWindow().getDecorView(), "运输中", "顺丰速运已收取快件");
        // The orders activity still holds its list after logistics opened, so the same row's
        // receipt button can be tapped.
        tap(row(toReceive, "D202404100001").findViewById(R.id.labs01));
        password(ShadowDialog.getLatestDialog(), PASSWORD);
        waitFor(() -> row(toReceive, "D202404100001") == null);
        assertEquals(7, consultation("D202404100001"));

        // To review: a received one's detail asks for the review, which the server keeps.
        RecyclerView toReview = orderPage(orders, 4);
        waitFor(() -> row(toReview, "D202403050001") != null);
        tap(row(toReview, "D202403050001").findViewById(R.id.ll_custom_details));
        MyOrderCustomDetailsActivity detail = follow(orders, MyOrderCustomDetailsActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("待评价"));
        shows(detail.getWindow().getDecorView(), "D202403050001", "定制养生茶礼盒", "微信支付", "支付宝", "¥2000.00元");
        tap(detail.findViewById(R.id.labs02));
        CustomEvaluateActivity review = follow(detail, CustomEvaluateActivity.class);
        type(review, R.id.share_edit, "包装精美，家人很喜欢");
        tap(review.findViewById(R.id.tb_toolbar_ok));
        waitFor(review::isFinishing);
        assertTrue(api("customization/getOrderDetail", "{orderSn:'D202403050001'}").getJSONObject("data").getBoolean("reviewed"));
    }

    /** The answer WeChat hands back after a successful payment. */
    static Intent weChatSuccess() {
        // A PayResp left at its defaults has errCode 0, which the WeChat SDK treats as success.
        // fromWeChat wraps it into an intent for the entry activity.
        PayResp resp = new PayResp();
        return fromWeChat(resp, WXPayEntryActivity.class);
    }
}
