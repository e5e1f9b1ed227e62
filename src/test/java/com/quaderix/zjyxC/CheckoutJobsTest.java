/*
 * Drives whole user journeys through the app's screens and checks both what the screens show and
 * what the server then holds, covering the cart, checkout with a coupon or a delivery time, paying
 * and WeChat's answers, invoices, addresses and coupons. Most tests log in and fill the server
 * cart through cart, then tap views through click, which runs the main looper after each tap. They
 * move between screens with follow, and hand results back with result. Server state is read back
 * through data, and waits go through waitFor because server answers arrive on other threads. pause
 * spaces taps that the app's one-second click guard would otherwise drop.
 */
package com.quaderix.zjyxC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.quaderix.zjyxC.activity.AddAddressNewActivity;
import com.quaderix.zjyxC.activity.AddressActivityNewActivity;
import com.quaderix.zjyxC.activity.AddressLabsNewActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.MainShoppingCartEditActivity;
import com.quaderix.zjyxC.activity.Mine.Discount.GetDiscountCouponActivity;
import com.quaderix.zjyxC.activity.Mine.Discount.MyDiscountCouponActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.activity.SureNewOrderActivity;
import com.quaderix.zjyxC.activity.TicketsMessageNewActivity;
import com.quaderix.zjyxC.activity.cart.MyCartActivity;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout and pay, invoice, addresses, coupons. */
public class CheckoutJobsTest extends AppTestBase {

    /** The "data" of the backend replacement's answer. */
    private static Object data(String path, String json) {
        // opt gives null when the answer has no data field, so callers that cast the result get
        // null rather than an exception in that case.
        return api(path, json).opt("data");
    }

    private static JSONObject order(String sn) throws Exception {
        // The body is lenient JSON with an unquoted key and a single-quoted value, which
        // org.json's parser accepts. The same holds for every request body in this class.
        return (JSONObject) data("order/orderDetail", "{orderSn:'" + sn + "'}");
    }

    private static JSONArray cartLines() throws Exception {
        // Reads the server's cart rather than the screen, so tests can check that a tap really
        // reached the server. The cart answer holds its lines in the products array.
        return ((JSONObject) data("cart/cart", "{}")).getJSONArray("products");
    }

    /**
     * Sets the text directly, without key events, so any text watchers on the field still run as
     * they would for typing.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks as a person would: the main looper runs before the next tap (bound views ignore taps until then). */
    private static void click(View v) {
        // performClick runs the listener at once, but work the listener posts only runs when the
        // looper is idled on the next line.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass as between two taps of a person (the app drops a second tap on one view within a second). */
    private static void pause(long ms) {
        // The deadline is fixed before waiting, and the check is strictly later than it. Because
        // this goes through waitFor, the main looper keeps running during the whole pause.
        long until = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static String toast() {
        // Robolectric returns null when no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void result(Activity parent, Activity child) {
        // Only a finished child has a result to pass back, so the assertion guards against handing
        // over a result the screen never set.
        assertTrue(child.isFinishing());
        // The child's own starting intent is passed because Robolectric finds the request code by
        // matching it against the intents the parent started for a result. The parent's
        // onActivityResult then receives the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs whatever the parent's result handling posted, so the caller can read the updated
        // views at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, fills the cart on the server and opens the cart tab of the main screen. */
    private static MainNewActivity cart(String... lines) throws Exception {
        // Order matters here: the cart and address requests below need the session token that
        // login leaves in the application.
        login();
        // Checkout reads the customer's address from the application, and that address loads after
        // the profile. Waiting here also lets tests clear it again afterwards without the load
        // overwriting it.
        waitFor(() -> MyApplicationMain.getInstance().getAddressBean() != null);
        // Empties the cart on the server first, so it holds exactly the given lines whatever the
        // seed data puts in it.
        data("cart/clearCart", "{}");
        for (String line : lines) {
            data("cart/addToCart", line);
        }
        MainNewActivity main = start(MainNewActivity.class);
        // Tab index 3 of the main screen is the cart.
        main.onTabSelect(3);
        RecyclerView list = main.findViewById(R.id.rlv_shopping_carts);
        // The cart list fills in only after the server answers, and the line count equal to the
        // number added shows it holds the fresh cart.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == lines.length);
        return main;
    }

    /** Ticks all cart lines, settles them and waits for the server's confirmation of the order. */
    private static SureNewOrderActivity checkout(MainNewActivity main) {
        // Ticking select-all first is needed, because settling with nothing ticked only shows a
        // toast and starts nothing.
        click(main.findViewById(R.id.ck_all));
        click(main.findViewById(R.id.tv_settlement));
        SureNewOrderActivity sure = follow(main, SureNewOrderActivity.class);
        ViewGroup rows = sure.findViewById(R.id.fapiaoLinear);
        // The confirmation screen adds its two rows, invoice at index 0 and coupon at index 1,
        // only once the server has answered. Two children therefore mark the order confirmation as
        // loaded.
        waitFor(() -> rows.getChildCount() == 2);
        return sure;
    }

    @Test
    public void cartTabSettlesTheTickedLinesThroughCheckoutWithACouponToAnUnpaidOrder() throws Exception {
        // Two lines: two of product 1 spec 11, and one of product 2 spec 21.
        MainNewActivity main = cart("{product_id:1,spec_id:11,count:2}", "{product_id:2,spec_id:21,count:1}");
        RecyclerView list = main.findViewById(R.id.rlv_shopping_carts);
        assertTrue(texts(item(list, 0)).contains("红枣枸杞茶"));
        RecyclerView guess = main.findViewById(R.id.rlv_shopcart_recommend);
        waitFor(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() > 0);
        click(main.findViewById(R.id.ck_all));
        assertEquals("¥137.80", text(main, R.id.tv_show_price));
        click(item(list, 0).findViewById(R.id.iv_add));
        assertEquals("¥177.70", text(main, R.id.tv_show_price));
        assertEquals("结算(4)", text(main, R.id.tv_settlement));
        // The plus tap changes the count on the server off the main thread, so the test waits
        // until the server's first line reaches 3 before settling.
        waitFor(() -> {
            try {
                return cartLines().getJSONObject(0).getInt("quantity") == 3;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        click(main.findViewById(R.id.tv_settlement));

        SureNewOrderActivity sure = follow(main, SureNewOrderActivity.class);
        ViewGroup rows = sure.findViewById(R.id.fapiaoLinear);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("合计：¥177.70", text(sure, R.id.totalPrice));
        assertTrue(texts(sure.findViewById(R.id.sendTypeLinear)).contains("快递"));
        TextView coupon = rows.getChildAt(1).findViewById(R.id.itemLinear02Content);
        String before = coupon.getText().toString();
        // The coupon row shows how many coupons apply, as a positive whole number followed by the
        // counter word.
        assertTrue(before, before.matches("[1-9]\\d*张"));
        click(coupon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog before any coupon is chosen only raises a toast; the dialog stays
        // so a coupon can be picked next.
        click(dialog.findViewById(R.id.lingqu_haoquan));
        assertEquals("请选择优惠券", toast());
        RecyclerView coupons = dialog.findViewById(R.id.smartRecyclerView);
        assertTrue(texts(item(coupons, 0)).contains("满99减10"));
        click(item(coupons, 0).findViewById(R.id.linear2));
        click(dialog.findViewById(R.id.lingqu_haoquan));
        // The total is recomputed from the server's answer, hence the wait: 177.70 minus the 10.00
        // coupon gives 167.70.
        waitFor(() -> text(sure, R.id.totalPrice).equals("合计：¥167.70"));
        assertEquals("优惠10.00", ((TextView) rows.getChildAt(1).findViewById(R.id.itemLinear02Content)).getText().toString());
        type(sure, R.id.remark, "请放门口");

        click(sure.findViewById(R.id.commitOrder));
        // The pay screen is started only after the server accepts the order, so the test waits
        // until an activity has been started.
        waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        PayActivity pay = follow(sure, PayActivity.class);
        assertEquals("¥167.70", text(pay, R.id.order_mon));
        // The payment countdown has just begun, so it still shows 29 minutes and some seconds.
        assertTrue(text(pay, R.id.shengyu_time).startsWith("支付剩余时间：29:"));
        // The pay screen keeps the new order's number in a static field, which is why the base
        // class clears the pay screens' statics before each test.
        JSONObject o = order(PayActivity.orderSn);
        assertEquals(1, o.getInt("order_status"));
        assertEquals(10, o.getDouble("coupon_discount"), 0.001);
        assertEquals(167.7, o.getDouble("total"), 0.001);
        assertEquals("请放门口", o.getString("comment"));
        // Placing the order removes the settled lines from the server cart.
        assertEquals(0, cartLines().length());

        click(pay.findViewById(R.id.pay));
        // Paying with no method chosen is refused with a toast before any request is sent.
        assertEquals("请选择支付方式！", toast());
        click(pay.findViewById(R.id.payType01L));
        click(pay.findViewById(R.id.pay));
        // The loading dialog closes after the server answers the pay request. The order stays
        // unpaid, since payment is completed outside the app.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        assertEquals(1, order(PayActivity.orderSn).getInt("order_status"));

        // WeChat reports back: a cancel closes the entry screen; a success makes it ask the server, which still holds it unpaid
        // and says so, and the entry screen closes too.
        String sn = PayActivity.orderSn;
        // In the WeChat SDK, errCode -2 is the user-cancel code and 0 means success.
        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class, weChatAnswer(-2));
        assertEquals("支付失败", toast());
        assertTrue(cancelled.isFinishing());
        // Clears toasts so the next assertion can only see a toast from the success answer.
        ShadowToast.reset();
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, weChatAnswer(0));
        // Gives the entry screen's check with the server time to answer; the main looper runs
        // throughout the pause.
        pause(1500);
        assertEquals("支付失败", toast());
        // No success screen is opened, because the server still reports the order unpaid.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals(1, order(sn).getInt("order_status"));
    }

    @Test
    public void orderRefusedForWantOfAnAddressKeepsTheCart() throws Exception {
        // A single line of product 3 spec 31 is enough here.
        MainNewActivity main = cart("{product_id:3,spec_id:31,count:1}");
        click(main.findViewById(R.id.ck_all));
        click(main.findViewById(R.id.tv_settlement));
        // Cleared after the settle tap but before the confirmation screen is created, so that
        // screen starts with no address.
        MyApplicationMain.getInstance().setAddressBean(null); // a customer with no address yet
        SureNewOrderActivity sure = follow(main, SureNewOrderActivity.class);
        click(sure.findViewById(R.id.commitOrder));
        assertEquals("请选择地址！", toast());
        // Leaves time for any server call the refused order might have made before the cart is
        // checked.
        pause(1000);
        // The cart line is still on the server, so the refused order did not empty the cart.
        assertEquals(1, cartLines().length());
    }

    private static Intent weChatAnswer(int code) {
        // Only the error code is set; fromWeChat wraps the answer in the intent fields the SDK
        // reads.
        PayResp resp = new PayResp();
        resp.errCode = code;
        return fromWeChat(resp, WXPayEntryActivity.class);
    }

    @Test
    public void storeGoodsAreDeliveredAtTheChosenTime() throws Exception {
        // Product 6 is a store good, so the confirmation offers delivery by courier at a time slot
        // instead of the express option.
        SureNewOrderActivity sure = checkout(cart("{product_id:6,spec_id:61,count:1}"));
        ViewGroup send = sure.findViewById(R.id.sendTypeLinear);
        assertTrue(texts(send).contains("配送员配送"));
        assertTrue(texts(send).contains("今天 18:00-20:00"));
        assertEquals("合计：¥34.80", text(sure, R.id.totalPrice));
        // The second child of the send-type section holds the time row, and tapping it opens the
        // slot dialog.
        click(send.getChildAt(1).findViewById(R.id.itemLinear01Root));
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.recordList);
        // Position 1 of the slot list is the next day's morning slot, which replaces today's slot
        // on the screen.
        click(item(times, 1).findViewById(R.id.addressName));
        assertTrue(texts(send).contains("明天 09:00-12:00"));
        click(sure.findViewById(R.id.commitOrder));
        waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        follow(sure, PayActivity.class);
        // The chosen slot reaches the server with the order and is stored under arrivedName.
        assertEquals("明天 09:00-12:00", order(PayActivity.orderSn).getString("arrivedName"));
    }

    @Test
    public void paySucceededScreenLeadsHomeAndToTheOrders() {
        // The success screen takes the paid amount from the pay screen's static mon. 12.5f is
        // shown with two decimals, as 12.50.
        PayActivity.mon = 12.5f;
        // The goods type matches what the pay screen passes after a goods order.
        PaySucceedActivity done = start(PaySucceedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySucceedActivity.class).putExtra("type", "goods"));
        assertEquals("实付：¥12.50", text(done, R.id.zong_zichan));
        RecyclerView guess = done.findViewById(R.id.rlv_shopcart_recommend);
        waitFor(() -> guess.getAdapter().getItemCount() > 0);
        // getNextStartedActivity removes the intent it returns, so the second check below sees
        // only the start caused by the second tap.
        click(done.findViewById(R.id.labs01));
        assertEquals(MainNewActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        click(done.findViewById(R.id.labs02));
        assertEquals(MyOrderMainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartLinesAreCountedDeletedAndMovedToFavourites() throws Exception {
        // Three lines: spec 12 of product 1, product 3 spec 31, and product 4 spec 41, one of
        // each.
        MainNewActivity main = cart("{product_id:1,spec_id:12,count:1}", "{product_id:3,spec_id:31,count:1}", "{product_id:4,spec_id:41,count:1}");
        RecyclerView list = main.findViewById(R.id.rlv_shopping_carts);
        // Nothing is ticked yet, so settling shows a toast and starts no screen.
        click(main.findViewById(R.id.tv_settlement));
        assertEquals("请选择要结算的商品", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Minus on a count of 1 leaves it at 1; the count never drops below one.
        click(item(list, 0).findViewById(R.id.iv_sub));
        assertEquals("1", ((TextView) item(list, 0).findViewById(R.id.tv_commodity_show_num)).getText().toString());
        click(item(list, 0).findViewById(R.id.ck_chose));
        assertEquals("¥69.90", text(main, R.id.tv_show_price));

        boolean favourite = false;
        // A long press shows the line's edit popup with its favourite and delete buttons.
        item(list, 0).performLongClick();
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.rl_popup_edit).getVisibility());
        click(item(list, 0).findViewById(R.id.btn_shopcart_collection));
        waitFor(() -> toast().equals("收藏成功"));
        // The favourite list on the server must now hold spec 12.
        JSONArray favs = (JSONArray) data("customer/favoriteList", "{}");
        for (int i = 0; i < favs.length(); i++) {
            favourite |= favs.getJSONObject(i).getInt("spec_id") == 12;
        }
        assertTrue(favourite);
        data("customer/favorite", "{id:1,spec_id:12}");

        item(list, 1).performLongClick();
        click(item(list, 1).findViewById(R.id.tv_shopcart_delete));
        // The adapter drops the deleted line at once, before the server has answered.
        assertEquals(2, list.getAdapter().getItemCount());
        // The server's delete lands later, so the test waits for the server cart to reach two
        // lines as well.
        waitFor(() -> {
            try {
                return cartLines().length() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // The edit screen deletes the ticked line only, though another line holds the same product.
        data("cart/addToCart", "{product_id:1,spec_id:11,count:1}");
        click(main.findViewById(R.id.tv_shopcart_edit));
        MainShoppingCartEditActivity edit = follow(main, MainShoppingCartEditActivity.class);
        RecyclerView lines = edit.findViewById(R.id.rlv_shopping_cart);
        // Three lines now: the two left after the delete, plus the spec 11 line just added on the
        // server.
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);
        // Position 2 is the line only just added, the only one ticked before deleting.
        click(item(lines, 2).findViewById(R.id.ck_chose));
        click(edit.findViewById(R.id.tv_dele));
        // The wait ends at any drop below three, and the assertion that follows then shows exactly
        // one line went.
        waitFor(() -> {
            try {
                return cartLines().length() < 3;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(2, cartLines().length());
        click(edit.findViewById(R.id.ck_cartall));
        click(edit.findViewById(R.id.tv_dele));
        // The empty view appears as soon as every line is deleted, before the server's answer
        // arrives.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_editnull).getVisibility());
        waitFor(() -> {
            try {
                return cartLines().length() == 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void cartScreenOfTheGoodsDetailSettlesToCheckout() throws Exception {
        // Only the server cart matters here; the main screen that cart opens is not used further.
        cart("{product_id:5,spec_id:51,count:2}");
        // This separate cart screen reads the same server cart as the main screen's tab.
        MyCartActivity cart = start(MyCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rlv_shopping_carts);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Minus takes the count from 2 to 1, so the total after select-all is one item at 128.00.
        click(item(list, 0).findViewById(R.id.iv_sub));
        click(cart.findViewById(R.id.ck_all));
        assertEquals("¥128.00", text(cart, R.id.tv_show_price));
        // Waits past the app's one-second click guard before settling.
        pause(1100);
        click(cart.findViewById(R.id.tv_settlement));
        SureNewOrderActivity sure = follow(cart, SureNewOrderActivity.class);
        waitFor(() -> text(sure, R.id.totalPrice).equals("合计：¥128.00"));
        // The minus tap reached the server, which now holds quantity 1.
        assertEquals(1, cartLines().getJSONObject(0).getInt("quantity"));
    }

    @Test
    public void invoiceIsCheckedSavedAndCarriedIntoTheOrder() throws Exception {
        SureNewOrderActivity sure = checkout(cart("{product_id:3,spec_id:31,count:1}"));
        ViewGroup rows = sure.findViewById(R.id.fapiaoLinear);
        // Row 0 of the confirmation is the invoice row, and tapping its content opens the invoice
        // screen.
        click(rows.getChildAt(0).findViewById(R.id.itemLinear02Content));
        TicketsMessageNewActivity ticket = follow(sure, TicketsMessageNewActivity.class);
        click(ticket.findViewById(R.id.sure));
        // The invoice screen checks its fields in a fixed order: invoice type, title, taxpayer
        // number, then phone. Each step below fails one check in turn.
        assertEquals("请确认发票类型", toast());
        click(ticket.findViewById(R.id.isTicket));
        click(ticket.findViewById(R.id.ticketCompany));
        // Choosing a company invoice shows the extra bank section.
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.yinhang_linear).getVisibility());
        type(ticket, R.id.ticketTitle, "");
        click(ticket.findViewById(R.id.sure));
        assertEquals("请填写发票抬头", toast());
        type(ticket, R.id.ticketTitle, "宁波甬康科技有限公司");
        type(ticket, R.id.code_nashuiren, "");
        click(ticket.findViewById(R.id.sure));
        assertEquals("请填写纳税人识别号", toast());
        type(ticket, R.id.code_nashuiren, "91330200MA2AAAAA1X");
        type(ticket, R.id.ticketPhone, "工商银行宁波分行");
        type(ticket, R.id.ticketEmail, "6222000011112222");
        type(ticket, R.id.gongsi_address, "宁波市鄞州区天童南路1号");
        type(ticket, R.id.gongsi_phone, "0574");
        click(ticket.findViewById(R.id.sure));
        // "0574" is too short to pass the phone check, so the invoice is refused.
        assertEquals("手机号码错误", toast());
        type(ticket, R.id.gongsi_phone, "13900000002");
        ((CheckBox) ticket.findViewById(R.id.ticketContent)).setChecked(true);
        click(ticket.findViewById(R.id.sure));
        waitFor(ticket::isFinishing);
        result(sure, ticket);
        TextView shown = rows.getChildAt(0).findViewById(R.id.itemLinear02Content);
        // The invoice row joins the title, the paper-invoice note and the content choice.
        assertEquals("宁波甬康科技有限公司（纸质发票）商品明细", shown.getText().toString());
        JSONObject saved = (JSONObject) data("customer/getInvoice", "{}");
        // The server stores a company invoice as type "2"; the personal one later becomes "1".
        assertEquals("2", saved.getString("type"));
        assertEquals("91330200MA2AAAAA1X", saved.getString("code"));

        // Opened again, the screen loads the saved invoice; a personal one needs no company fields.
        pause(1100);
        click(shown);
        TicketsMessageNewActivity again = follow(sure, TicketsMessageNewActivity.class);
        // The screen fills its fields from the saved invoice after the server answers, so the test
        // waits for the title.
        waitFor(() -> text(again, R.id.ticketTitle).equals("宁波甬康科技有限公司"));
        assertTrue(((CompoundButton) again.findViewById(R.id.ticketCompany)).isChecked());
        pause(500);
        click(again.findViewById(R.id.ticketPerson));
        // A personal invoice hides the bank section, so no company fields are checked.
        assertEquals(View.GONE, again.findViewById(R.id.yinhang_linear).getVisibility());
        click(again.findViewById(R.id.isTicket));
        type(again, R.id.ticketTitle, "小宁");
        click(again.findViewById(R.id.sure));
        waitFor(again::isFinishing);
        result(sure, again);
        assertEquals("小宁（纸质发票）商品明细", shown.getText().toString());
        assertEquals("1", ((JSONObject) data("customer/getInvoice", "{}")).getString("type"));

        click(sure.findViewById(R.id.commitOrder));
        waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        PayActivity pay = follow(sure, PayActivity.class);
        JSONObject o = order(PayActivity.orderSn);
        // The order takes the invoice type and title that were saved last, not the first ones.
        assertEquals(1, o.getInt("invoice_type"));
        assertEquals("小宁", o.getString("invoice_prefix"));
    }

    @Test
    public void addressesAreAddedPickedEditedAndDeleted() throws Exception {
        SureNewOrderActivity sure = checkout(cart("{product_id:2,spec_id:21,count:1}"));
        // Tapping the address area opens the address book for picking an address.
        click(sure.findViewById(R.id.selectAddress));
        AddressActivityNewActivity book = follow(sure, AddressActivityNewActivity.class);
        RecyclerView list = book.findViewById(R.id.addressList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Remembered so the new address can be found at this index once it is appended.
        int count = list.getAdapter().getItemCount();
        click(book.findViewById(R.id.addAddress));
        AddAddressNewActivity add = follow(book, AddAddressNewActivity.class);
        click(add.findViewById(R.id.addAddress));
        // The address form checks name, phone, region and detail in that order, and each step
        // fails the next check.
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.userName, "王小明");
        type(add, R.id.phoneNum, "1390000");
        click(add.findViewById(R.id.addAddress));
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.phoneNum, "13900000003");
        click(add.findViewById(R.id.addAddress));
        assertEquals("请选择地址", toast());
        click(add.findViewById(R.id.selectAddress));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The region picker is one dialog that shows province, then city, then district, in turn.
        for (String name : new String[]{"浙江省", "宁波市", "海曙区"}) {
            pick(picker, name);
        }
        assertEquals("浙江省宁波市海曙区", text(add, R.id.selectAddress));
        click(add.findViewById(R.id.addAddress));
        assertEquals("请输入详细地址", toast());
        type(add, R.id.addressDetail, "中山西路1号");

        click(add.findViewById(R.id.addLab));
        AddressLabsNewActivity labs = follow(add, AddressLabsNewActivity.class);
        type(labs, R.id.lab, "父母家");
        // The toolbar's first menu item saves the typed label and finishes the label screen.
        labs.onMenuItemClick(((Toolbar) labs.findViewById(R.id.tb_toolbar)).getMenu().getItem(0));
        result(add, labs);
        ViewGroup tags = add.findViewById(R.id.labs);
        assertEquals("父母家", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tapping the tag selects it as the new address's label.
        click(tags.getChildAt(0));
        ((CompoundButton) add.findViewById(R.id.isDefault)).setChecked(true);
        click(add.findViewById(R.id.addAddress));
        waitFor(add::isFinishing);
        result(book, add);
        waitFor(() -> list.getAdapter().getItemCount() == count + 1);
        JSONArray saved = (JSONArray) data("customer/addressList", "{}");
        JSONObject a = saved.getJSONObject(count);
        // The saved address carries a latitude the server or app supplied; it was not typed into
        // the form.
        assertEquals("29.8590", a.getString("latitude"));
        assertEquals("父母家", a.getString("targ"));
        assertTrue(a.getBoolean("def"));
        // Saving a new default address clears the default flag on the earlier first address.
        assertFalse(saved.getJSONObject(0).getBoolean("def"));

        // Tapping a row in pick mode finishes the book with that address as its result.
        click(item(list, count).findViewById(R.id.relative));
        result(sure, book);
        assertEquals("浙江省宁波市海曙区中山西路1号", text(sure, R.id.address));
        assertEquals("父母家", text(sure, R.id.addressLabs));
        assertEquals(View.VISIBLE, sure.findViewById(R.id.isDefault).getVisibility());
        // Picking also makes it the session's current address.
        assertEquals(a.getInt("address_id"), MyApplicationMain.getInstance().getAddressBean().getAddressId());

        pause(1100);
        click(sure.findViewById(R.id.selectAddress));
        AddressActivityNewActivity book2 = follow(sure, AddressActivityNewActivity.class);
        RecyclerView list2 = book2.findViewById(R.id.addressList);
        waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == count + 1);
        // The edit icon opens the same form, filled with the saved fields.
        click(item(list2, count).findViewById(R.id.editorIcon));
        AddAddressNewActivity edit = follow(book2, AddAddressNewActivity.class);
        assertEquals("王小明", text(edit, R.id.userName));
        type(edit, R.id.addressDetail, "中山西路2号");
        click(edit.findViewById(R.id.addAddress));
        waitFor(edit::isFinishing);
        result(book2, edit);
        waitFor(() -> texts(item(list2, count)).contains("中山西路2号"));

        click(item(list2, count).findViewById(R.id.deleteIcon));
        // The confirm dialog is held in a static of DialogUtils, which is how the test reaches it.
        click(DialogUtils.mShareDialog.findViewById(R.id.tv_determine));
        waitFor(() -> list2.getAdapter().getItemCount() == count);
        // Deleting the address that was in use clears the session's current address.
        assertNull(MyApplicationMain.getInstance().getAddressBean());
        saved = (JSONArray) data("customer/addressList", "{}");
        assertEquals(count, saved.length());
        // With the default address gone, the first remaining address becomes the default.
        assertTrue(saved.getJSONObject(0).getBoolean("def"));
    }

    private static void pick(Dialog picker, String name) {
        // The picker's views are searched from the dialog window's root, because the current
        // level's list is found by type rather than by id.
        ListView options = findList(picker.getWindow().getDecorView());
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Matches the adapter item's value exactly, so names must match the picker's data
            // character for character.
            if (name.equals(options.getAdapter().getItem(i))) {
                // A null view is passed, so the item click listener must work from the position
                // alone.
                options.performItemClick(null, i, i);
                return;
            }
        }
        // The unmatched name becomes the failure message.
        throw new AssertionError(name);
    }

    private static ListView findList(View v) {
        // A depth-first search that returns the first ListView met, checking children in order.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void couponsAreListedAndClaimedOnce() throws Exception {
        login();
        MyDiscountCouponActivity mine = start(MyDiscountCouponActivity.class);
        // The expected counts come from the server, so the test holds whatever coupons the seed
        // data gives.
        JSONObject held = (JSONObject) data("customer/getCouponHistorys", "{}");
        int unused = held.getJSONArray("unused").length();
        RecyclerView list = mine.findViewById(R.id.smartRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == unused);
        CommonTabLayout tabs = mine.findViewById(R.id.mainBottomLayout);
        // The first tab's title shows the unused count in brackets.
        assertEquals("未使用(" + unused + ")", tabs.getTitleView(0).getText().toString());
        // Tab 1 lists the expired coupons, and the same list view is reused for every tab.
        mine.onTabSelect(1);
        assertEquals(held.getJSONArray("expired").length(), list.getAdapter().getItemCount());
        assertTrue(texts(item(list, 0)).contains("新春券"));

        click(mine.findViewById(R.id.liji_baoming));
        GetDiscountCouponActivity centre = follow(mine, GetDiscountCouponActivity.class);
        RecyclerView offers = centre.findViewById(R.id.smartRecyclerView);
        // The coupon centre offers two coupons; the second is the one claimed below.
        waitFor(() -> offers.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(offers, 1)).contains("满199减30"));
        click(item(offers, 1).findViewById(R.id.get_coupon_linear));
        waitFor(() -> "领取成功".equals(toast()));
        assertTrue(texts(item(offers, 1)).contains("已领取"));
        // A second claim of the same coupon is refused by the server, and the loading dialog
        // closes before the toast is checked.
        click(item(offers, 1).findViewById(R.id.get_coupon_linear));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请勿重复领取", toast());
        // The back key finishes the centre with a result that makes the coupon screen reload.
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        result(mine, centre);
        // After the reload the unused count is one higher, and the server agrees.
        waitFor(() -> tabs.getTitleView(0).getText().toString().equals("未使用(" + (unused + 1) + ")"));
        assertEquals(unused + 1, ((JSONObject) data("customer/getCouponHistorys", "{}")).getJSONArray("unused").length());
    }
}
