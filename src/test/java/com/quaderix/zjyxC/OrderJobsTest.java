/*
 * Drives the app's order screens end to end under Robolectric and checks each UI step against the
 * order data read back through api. Small helpers lay out a RecyclerView and find a row by its
 * text, open one tab of the order list, tap a view and let the looper run, type a pay password on
 * the keyboard dialog, and hand a finished screen's result back to the screen that started it. The
 * tests follow orders through several flows: cancelling and deleting, receiving with a pay
 * password and reminding to ship, refund and after-sale with a picked photo, entering a return
 * waybill, and a per-product review. Most tests start from seeded orders found by their order
 * numbers. The first test creates its own unpaid order.
 */
package com.quaderix.zjyxC;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.activity.AmendLogisticsActivity;
import com.quaderix.zjyxC.activity.ChoiceLogisticsActivity;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.Mine.Order.ApplyForAfterSaleActivity;
import com.quaderix.zjyxC.activity.Mine.Order.ApplyForRefundActivity;
import com.quaderix.zjyxC.activity.Mine.Order.ExamineLogisticsActivity;
import com.quaderix.zjyxC.activity.Mine.Order.GoodsEvaluateActivity;
import com.quaderix.zjyxC.activity.Mine.Order.GoodsSucceedActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderAfterSaleActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderRefundDetailsActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderSaleDetailsActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderDetailsActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.healthMarket.HealthNewMainActivity;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, refund and after-sale, evaluate. */
public class OrderJobsTest extends AppTestBase {

    /**
     * optJSONObject returns null rather than throwing when the reply has no "data" object, so
     * callers get null for an order the server no longer returns.
     */
    static JSONObject order(String sn) throws Exception {
        return api("order/orderDetail", "{orderSn:'" + sn + "'}").optJSONObject("data");
    }

    /** The shown row of a list whose texts contain `text`. */
    static View row(RecyclerView list, String text) {
        // A RecyclerView only creates child views during layout, so the list is measured 1080 wide
        // and up to 20000 high to bind as many rows as fit. Only those laid-out children are
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The match is a substring test and the first hit wins. Passing "" therefore returns
            // the first laid-out row, which is how the tests reach a picture grid's first tile.
            // Returning null lets callers wait for a row either to appear or to vanish.
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The tests use tab 0 for all orders, 1 for unpaid, 2 for to-ship, 3 for to-receive and 4 for
     * to-review, as their assertions on the rows show. The list is taken from the fragment's view,
     * so that fragment must already have a view.
     */
    static RecyclerView page(MyOrderMainActivity main, int tab) {
        main.onTabSelect(tab);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewPager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.smartRecyclerView);
    }

    /** Clicks and lets the main looper run (ButterKnife's debouncer re-enables clicks from there). */
    static void tap(View v) {
        // performClick returns false when no click listener is set, so tapping a view the screen
        // never wired fails the test here instead of later.
        assertTrue(v.performClick());
        waitFor(() -> true);
    }

    static void password(Dialog keyboard, String digits) {
        RecyclerView keys = keyboard.findViewById(R.id.rv_keyboard);
        // Each digit is pressed by finding the key row whose text contains it. A digit with no
        // such row makes row return null, and the chained findViewById then throws.
        for (char ch : digits.toCharArray()) row(keys, String.valueOf(ch)).findViewById(R.id.text).performClick();
    }

    static void shows(View v, String... parts) {
        String t = texts(v);
        // The failure message names the missing part and the whole collected text, so a wrong
        // screen is easy to spot.
        for (String p : parts) assertTrue(p + " not in " + t, t.contains(p));
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void back(Activity from, Activity finished) {
        // Robolectric matches the finished screen's intent against the starter's pending
        // start-for-result to recover the request code. The starter's onActivityResult then gets
        // the result code and data that the finished screen set.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitFor(() -> true);
    }

    @Test
    public void ordersMoveBetweenStatesThroughListAndDetail() throws Exception {
        login();
        // A fresh unpaid order is created through the API, so this test does not need a seeded
        // unpaid order. Its order_sn is the text used to find its rows.
        String unpaid = api("order/createOrder", "{products:[{product_id:1,spec_id:11,quantity:1}],address:{address_id:1},agentId:0}")
                .getJSONObject("data").getString("order_sn");
        MyOrderMainActivity main = start(MyOrderMainActivity.class);
        RecyclerView toPay = page(main, 1);
        waitFor(() -> row(toPay, unpaid) != null);
        assertTrue(texts(row(toPay, unpaid)).contains("去支付"));
        // goods_layout is the row's tappable body. It opens the order's detail screen.
        tap(row(toPay, unpaid).findViewById(R.id.goods_layout));
        MyOrderDetailsActivity detail = follow(main, MyOrderDetailsActivity.class);
        // the cancel reasons come in a reply of their own
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("待付款")
                && org.robolectric.util.ReflectionHelpers.getField(detail, "reasonList") != null);

        // On an unpaid detail, labs02 starts PayActivity with the order number. Class and extra
        // are compared as one string so a failure shows both.
        tap(detail.findViewById(R.id.labs02));
        android.content.Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName() + " " + unpaid, pay.getComponent().getClassName() + " " + pay.getStringExtra("orderSn"));
        // fuzhi_round copies text holding the order number to the system clipboard.
        tap(detail.findViewById(R.id.fuzhi_round));
        ClipboardManager cb = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cb.getPrimaryClip().getItemAt(0).getText().toString().contains(unpaid));

        // labs01 opens the cancel-reason dialog. Confirming before checking a reason only raises
        // the toast and keeps the dialog, so the same dialog is used again below.
        tap(detail.findViewById(R.id.labs01));
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(reasons.findViewById(R.id.quxiaoText));
        assertEquals("请选择原因！", ShadowToast.getTextOfLatestToast());
        LinearLayout checks = reasons.findViewById(R.id.add_check_linear);
        assertEquals(6, checks.getChildCount());
        // The second of the six reasons (index 1) is checked. The server then records cancelReason
        // 2 and order_status 7, the state the list later shows as "已取消".
        tap(checks.getChildAt(1).findViewById(R.id.check1));
        tap(reasons.findViewById(R.id.quxiaoText));
        waitFor(detail::isFinishing);
        assertEquals(7, order(unpaid).getInt("order_status"));
        assertEquals(2, order(unpaid).getInt("cancelReason"));

        // the detail's result reloads the unpaid tab; the order is under "all" as cancelled
        back(main, detail);
        // Only the result handed back by back() makes the unpaid tab reload. The cancelled row
        // then drops out of it.
        waitFor(() -> row(toPay, unpaid) == null);
        // A new main screen is started because the "all" tab of the first one still holds its
        // earlier data.
        MyOrderMainActivity again = start(MyOrderMainActivity.class);
        RecyclerView all = page(again, 0);
        waitFor(() -> row(all, unpaid) != null);
        shows(row(all, unpaid), "已取消", "删除订单", "再次购买");
        // On a cancelled row, labs01 starts HealthNewMainActivity.
        tap(row(all, unpaid).findViewById(R.id.labs01));
        assertEquals(HealthNewMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        tap(row(all, unpaid).findViewById(R.id.goods_layout));
        MyOrderDetailsActivity cancelled = follow(again, MyOrderDetailsActivity.class);
        waitFor(() -> texts(cancelled.getWindow().getDecorView()).contains("取消原因：不想要了"));
        // labs03 on a cancelled order's detail asks for confirmation. ok_text deletes the order
        // and closes the screen.
        tap(cancelled.findViewById(R.id.labs03));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_text));
        waitFor(cancelled::isFinishing);
        // After deletion the detail call answers with status 4613 instead of order data, so the
        // raw reply is read here rather than order().
        assertEquals(4613, api("order/orderDetail", "{orderSn:'" + unpaid + "'}").getInt("status"));
    }

    @Test
    public void shippedOrderShowsLogisticsAndIsReceivedWithThePayPassword() throws Exception {
        login();
        // sn is a seeded order awaiting receipt. toShip is a seeded order awaiting shipment.
        String sn = "GT202405020001", toShip = "GT202405010001";
        MyOrderMainActivity main = start(MyOrderMainActivity.class);
        RecyclerView toReceive = page(main, 3);
        waitFor(() -> row(toReceive, sn) != null);
        shows(row(toReceive, sn), "待收货", "确认收货", "查看物流");
        // labs02 on a to-receive row opens the logistics screen. That screen loads the waybill
        // number and its tracking steps from the server.
        tap(row(toReceive, sn).findViewById(R.id.labs02));
        ExamineLogisticsActivity logistics = follow(main, ExamineLogisticsActivity.class);
        waitFor(() -> texts(logistics.getWindow().getDecorView()).contains("SF1300000000001"));
        assertTrue(texts(logistics.getWindow().getDecorView()).contains("快件已到达宁波转运中心"));

        // without a pay password the app asks to set one
        MyApplicationMain.getInstance().setIsSetSafeCode(false);
        // With the flag false, labs01 shows a prompt whose ok_text starts the pay-password setup
        // screen. The flag is set back at once so the next taps open the keyboard instead.
        tap(row(toReceive, sn).findViewById(R.id.labs01));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_text));
        assertEquals(SettingPayPasswordNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MyApplicationMain.getInstance().setIsSetSafeCode(true);

        tap(row(toReceive, sn).findViewById(R.id.labs01));
        // A wrong password: the latest dialog afterwards is the progress dialog of the request.
        // Once it closes, the order must still be in status 3.
        password(ShadowDialog.getLatestDialog(), "654321");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(3, order(sn).getInt("order_status"));
        tap(row(toReceive, sn).findViewById(R.id.labs01));
        password(ShadowDialog.getLatestDialog(), PASSWORD);
        // The request is asynchronous, so the test waits until a screen has been started before
        // reading it. The order then moves to status 5.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PaySucceedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, order(sn).getInt("order_status"));

        // a reminder to ship, at most once an hour
        RecyclerView toShipTab = page(main, 2);
        waitFor(() -> row(toShipTab, toShip) != null);
        // On a to-ship row, labs02 sends the reminder. A second tap within the hour is refused,
        // and its toast is checked after that request's progress dialog closes.
        tap(row(toShipTab, toShip).findViewById(R.id.labs02));
        waitFor(() -> "已提醒商家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
        tap(row(toShipTab, toShip).findViewById(R.id.labs02));
        Dialog again = ShadowDialog.getLatestDialog();
        waitFor(() -> !again.isShowing());
        assertEquals("距上一次提醒间隔不足 1 小时", ShadowToast.getTextOfLatestToast());
    }

    /** Picks "相册" in the source dialog, then the library's photo (MemberJobsTest.Photos) in the app's picker, and hands the answer back. */
    static void pick(Activity from) {
        // MemberJobsTest.Photos is registered as the "media" provider so the app's picker finds
        // exactly one image. The read permissions are granted so the picker can query it.
        org.robolectric.Robolectric.setupContentProvider(MemberJobsTest.Photos.class, "media");
        shadowOf(from.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        ((android.widget.ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class)).performItemClick(null, 1, 1);
        // peek leaves the started intent for follow to consume. The intent is kept because
        // receiveResult needs it to find the request code.
        android.content.Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        ImageGridActivity grid = follow(from, ImageGridActivity.class);
        RecyclerView list = find(grid.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The grid holds one item, so row(list, "") is that photo. Clicking it selects it.
        row(list, "").performClick();
        // The toolbar's second child is the button that confirms the choice. Pressing it finishes
        // the picker with the picked photo as its result.
        tap(((androidx.appcompat.widget.Toolbar) find(grid.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class)).getChildAt(1));
        assertTrue(grid.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitFor(() -> true);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        // The search is depth-first and checks a view before its children, so the root itself is
        // returned when it matches. It returns null when nothing in the tree matches.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static MyOrderDetailsActivity detail(String sn, String type) {
        // The detail screen is started directly with the order number and a type extra. The tests
        // pass "fahuo" for a to-ship order and "wancheng" for a completed one.
        MyOrderDetailsActivity d = start(MyOrderDetailsActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActivity.class)
                .putExtra("orderSn", sn).putExtra("type", type));
        // The order number appears only once the detail reply has been bound, so waiting for it
        // means the screen is loaded.
        waitFor(() -> texts(d.getWindow().getDecorView()).contains(sn));
        return d;
    }

    @Test
    public void refundBeforeShippingAndAfterSaleWithPhotos() throws Exception {
        login();
        MyOrderDetailsActivity toShip = detail("GT202405030001", "fahuo");
        shows(toShip.getWindow().getDecorView(), "待发货", "提醒发货", "申请退款");
        assertEquals("微信", ((TextView) toShip.findViewById(R.id.zhifu_fangshi)).getText().toString());
        // labs03 on a to-ship detail opens the refund form. The form shows the order's full
        // amount, ¥79.00.
        tap(toShip.findViewById(R.id.labs03));
        ApplyForRefundActivity refund = follow(toShip, ApplyForRefundActivity.class);
        shows(refund.getWindow().getDecorView(), "¥79.00");
        tap(refund.findViewById(R.id.yuanyin_dialog));
        // check2 picks a reason in the reason dialog. Submitting with liji_baoming then closes the
        // form and opens the refund-details screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.check2));
        tap(refund.findViewById(R.id.liji_baoming));
        waitFor(refund::isFinishing);
        MyOrderRefundDetailsActivity refunded = follow(refund, MyOrderRefundDetailsActivity.class);
        waitFor(() -> texts(refunded.getWindow().getDecorView()).contains("退款成功"));
        // Status 9 is the refunded state. The newest balance entry names the order, showing that
        // the money went back to the balance.
        assertEquals(9, order("GT202405030001").getInt("order_status"));
        assertTrue(api("customer/balance", "{}").getJSONObject("data").getJSONArray("list").getJSONObject(0).toString().contains("GT202405030001"));

        // after-sale for a received product: a comment and a photo are required, the photo is uploaded first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MyOrderDetailsActivity done = detail("GT202404200001", "wancheng");
        RecyclerView goods = done.findViewById(R.id.goods_recycler);
        // The goods list of a completed order has a "申请售后" row per product that can still be
        // returned.
        tap(row(goods, "申请售后").findViewById(R.id.apply_for_shouhou));
        ApplyForAfterSaleActivity apply = follow(done, ApplyForAfterSaleActivity.class);
        // Validation runs in order: first the description, then the photos. Each missing field
        // stops submission with its own toast.
        tap(apply.findViewById(R.id.liji_baoming));
        assertEquals("请输入问题描述！", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.wenti_miaoshu)).setText("米袋开裂");
        tap(apply.findViewById(R.id.liji_baoming));
        assertEquals("请上传凭证！", ShadowToast.getTextOfLatestToast());
        RecyclerView tiles = apply.findViewById(R.id.recyclerView);
        // The first tile of the empty grid is the add-photo tile.
        tap(row(tiles, "").findViewById(R.id.iv_img));
        pick(apply);
        // The photo is uploaded right after it is picked. The test waits until no dialog is left
        // showing, meaning the upload is done.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        tap(apply.findViewById(R.id.liji_baoming));
        // A successful submission starts the after-sale list screen. The server record then holds
        // the comment and an uploaded image path.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        MyOrderAfterSaleActivity list = follow(apply, MyOrderAfterSaleActivity.class);
        RecyclerView returns = list.findViewById(R.id.smartRecyclerView);
        waitFor(() -> row(returns, "五常大米") != null);
        JSONObject ret = api("return/getReturnOrderDetail", "{orderSn:'GT202404200001'}").getJSONObject("data");
        assertEquals("米袋开裂", ret.getString("comment"));
        assertTrue(ret.getJSONArray("returnImages").getJSONObject(0).getString("image").contains("upload/"));
        // labs02 on the return row opens its details. There shenqing, shown as "撤销审核", withdraws
        // the request, and the server moves the return to status 8.
        tap(row(returns, "五常大米").findViewById(R.id.labs02));
        MyOrderSaleDetailsActivity sale = follow(list, MyOrderSaleDetailsActivity.class);
        waitFor(() -> texts(sale.getWindow().getDecorView()).contains("撤销审核"));
        tap(sale.findViewById(R.id.shenqing));
        waitFor(() -> {
            // waitFor's lambda cannot throw checked exceptions, so the API call's exception is
            // rethrown unchecked.
            try {
                return api("return/getReturnOrderDetail", "{orderSn:'GT202404200001'}").getJSONObject("data").getInt("return_status_id") == 8;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void approvedReturnGetsItsWaybill() throws Exception {
        login();
        // This seeded completed order already has an approved return. Its goods row therefore
        // shows "售后详情" and the details offer "填写物流信息".
        MyOrderDetailsActivity done = detail("GT202404150001", "wancheng");
        RecyclerView goods = done.findViewById(R.id.goods_recycler);
        tap(row(goods, "售后详情").findViewById(R.id.apply_for_shouhou));
        MyOrderSaleDetailsActivity sale = follow(done, MyOrderSaleDetailsActivity.class);
        waitFor(() -> texts(sale.getWindow().getDecorView()).contains("填写物流信息"));
        tap(sale.findViewById(R.id.shenqing));
        AmendLogisticsActivity amend = follow(sale, AmendLogisticsActivity.class);
        ((TextView) amend.findViewById(R.id.zhenshi_name)).setText("ZT7700001");
        // A waybill number alone is refused. The company has to be chosen on its own screen.
        tap(amend.findViewById(R.id.liji_baoming));
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        tap(amend.findViewById(R.id.wuliu_linear));
        ChoiceLogisticsActivity choice = follow(amend, ChoiceLogisticsActivity.class);
        RecyclerView companies = choice.findViewById(R.id.contact_list);
        waitFor(() -> companies.getAdapter() != null && row(companies, "中通快递") != null);
        tap(row(companies, "中通快递"));
        // The chosen company only reaches the form through the result handed back here, and it is
        // shown in pay_code.
        back(amend, choice);
        assertEquals("中通快递", ((TextView) amend.findViewById(R.id.pay_code)).getText().toString());
        tap(amend.findViewById(R.id.liji_baoming));
        waitFor(amend::isFinishing);
        // Return 900 is the seeded return of this order. Saving the waybill moves it to status 10
        // with the company and number stored.
        JSONObject ret = api("return/getReturnOrderDetail", "{returnId:900}").getJSONObject("data");
        assertEquals(10, ret.getInt("return_status_id"));
        assertEquals("中通快递 ZT7700001", ret.getString("express") + " " + ret.getString("express_sn"));
    }

    @Test
    public void reviewPerProductShowsInTheGoodsReviews() throws Exception {
        login();
        MyOrderMainActivity main = start(MyOrderMainActivity.class);
        RecyclerView toReview = page(main, 4);
        waitFor(() -> row(toReview, "GT202404200001") != null);
        tap(row(toReview, "GT202404200001").findViewById(R.id.labs01));
        GoodsEvaluateActivity evaluate = follow(main, GoodsEvaluateActivity.class);
        // Each product of the order gets its own input block in add_linear. The order has one, so
        // child 0 is used.
        View item = ((LinearLayout) evaluate.findViewById(R.id.add_linear)).getChildAt(0);
        tap(evaluate.findViewById(R.id.tb_toolbar_ok));
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((TextView) item.findViewById(R.id.share_edit)).setText("米香浓郁，煮粥很好");
        ((android.widget.CheckBox) item.findViewById(R.id.niming_check)).setChecked(true);
        View stars = item.findViewById(R.id.ratingbar);
        stars.layout(0, 0, 500, 100);
        // The rating bar is laid out 500 wide and touched at x 350, 70% across. This is the input
        // behind the rating of 4 asserted below.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 350, 50, 0));
        RecyclerView tiles = item.findViewById(R.id.recyclerView);
        // The first tile is the add-photo tile. The photo is uploaded before the review is sent,
        // as the image path checked below shows.
        tap(row(tiles, "").findViewById(R.id.iv_img));
        pick(evaluate);
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        tap(evaluate.findViewById(R.id.tb_toolbar_ok));
        waitFor(evaluate::isFinishing);
        follow(evaluate, GoodsSucceedActivity.class);
        assertTrue(order("GT202404200001").getBoolean("reviewed"));
        JSONArray reviews = api("catalog/product/reviewList", "{id:3}").getJSONArray("data");
        // The new review is the last entry of product 3's list. The anonymous box makes its author
        // "匿名用户".
        JSONObject mine = reviews.getJSONObject(reviews.length() - 1);
        assertEquals("匿名用户 米香浓郁，煮粥很好 4", mine.getString("author") + " " + mine.getString("content") + " " + mine.getInt("rating"));
        assertTrue(mine.getJSONArray("images").getJSONObject(0).getString("image").contains("upload/"));

        // the goods' own page lists it
        HeadGoodsDetailBean goods = new HeadGoodsDetailBean();
        // Product id 3 with spec 31 is the reviewed product. The bean carries both to the goods
        // page through the "products" extra.
        goods.setId(3);
        goods.setSpec_id(31);
        HealthDetailNewActivity page = start(HealthDetailNewActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), HealthDetailNewActivity.class).putExtra("products", goods));
        // "人付款" appears once the product detail has loaded. pingjia_reTx02 then switches to the
        // reviews, which must include the new one.
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("人付款"));
        tap(page.findViewById(R.id.pingjia_reTx02));
        RecyclerView shown = page.findViewById(R.id.rlv_evaluate);
        waitFor(() -> shown.getAdapter() != null && row(shown, "米香浓郁，煮粥很好") != null);
    }
}
