/*
 * Drives the member area of the app under Robolectric against the stub server. Each test either
 * logs in or builds a fresh account. It then starts screens, fills fields and clicks, and checks
 * the screen text, toasts, dialogs, launched intents and the data the server holds, which it reads
 * back through post. The helpers click, find, newAccount, pick and photo carry shared steps such
 * as waiting out click guards, searching view trees, signing up and feeding the image picker one
 * photo. State is shared through the MyApplicationMain singleton (token, customer info, flags) and
 * the stub server (SMS codes, published versions); the update test puts the published versions
 * back in a finally block.
 */
package com.quaderix.zjyxC;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.activity.ClockIn.LessonClockInMainActivity;
import com.quaderix.zjyxC.activity.Course.MyCourseListActivity;
import com.quaderix.zjyxC.activity.Customization.SelfdomCustomizationMainActivity;
import com.quaderix.zjyxC.activity.HealthAdmin.HealthAdminPersonActivity;
import com.quaderix.zjyxC.activity.AmendPayPasswordNewActivity;
import com.quaderix.zjyxC.activity.FindPayPasswordActivity;
import com.quaderix.zjyxC.activity.FindPayPasswordNewActivity;
import com.quaderix.zjyxC.activity.Agreement2Activity;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.PrivacyActivity;
import com.quaderix.zjyxC.activity.UserYJFKActivity;
import com.quaderix.zjyxC.activity.Mine.Set.AboutGuotanActivity;
import com.quaderix.zjyxC.activity.Mine.Set.AmendPasswordActivity;
import com.quaderix.zjyxC.activity.Mine.Set.RealNameAuthenticationActivity;
import com.quaderix.zjyxC.activity.Mine.Set.RealNameAuthenticationTypeActivity;
import com.quaderix.zjyxC.activity.Mine.Set.UploadingIdentityCardActivity;
import com.quaderix.zjyxC.diaglog.AuditTypeDialog;
import com.quaderix.zjyxC.activity.Mine.Set.AmendPhone123Activity;
import com.quaderix.zjyxC.activity.Mine.Set.AmendPhoneActivity;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.activity.Mine.Discount.MyDiscountCouponActivity;
import com.quaderix.zjyxC.activity.Mine.Integral.MyIntegralActivity;
import com.quaderix.zjyxC.activity.Mine.MineCollectActivity;
import com.quaderix.zjyxC.activity.Mine.MineReleaseActivity;
import com.quaderix.zjyxC.activity.Mine.MineSigninActivity;
import com.quaderix.zjyxC.activity.Mine.MyBalanceActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.Mine.ModifyNicknameActivity;
import com.quaderix.zjyxC.activity.Mine.PersonalMessageActivity;
import com.quaderix.zjyxC.activity.Mine.Set.PersonalSettingActivity;
import com.quaderix.zjyxC.activity.Mine.ShareGiftActivity;

import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.versionupate.MineSettingUpdateAlertDialog;
import com.quaderix.zjyxC.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, security, real name, WeChat bind, Mine tab, settings, version update, share and invite. */
public class MemberJobsTest extends AppTestBase {

    /** Clicks as a person would: after the app's fast-click guards have let go. */
    private static void click(View v) {
        // Advances the main looper's clock by 1100 ms and runs any tasks that come due, so a guard
        // timed by that clock treats the coming click as a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Only settings-screen clicks also pay a real second of sleep, because the emulated clock
        // does not move the wall clock; tests that click settings often run noticeably slower.
        if (v.getContext() instanceof PersonalSettingActivity) {
            try {
                Thread.sleep(1000); // the settings screen's guard (Utils.isNotFastClick) reads the wall clock
            } catch (InterruptedException e) {
                // Rethrown unchecked so click and its callers need not declare
                // InterruptedException.
                throw new RuntimeException(e);
            }
        }
        // performClick runs the listener on this thread; the idle that follows runs whatever it
        // posted, such as dialog shows or activity starts, before the caller asserts.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, children in index order, with the view itself checked first. The first match
     * wins and null means none. For example, on a dialog's decor view it returns the first
     * ListView met in that walk.
     */
    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A fresh account (signed up through the server's own steps) logged in through the log-in screen. */
    private static String newAccount(String phone) {
        // The three sign-up calls run in the server's own order: request a code (type "1"),
        // validate it with the code the stub recorded for this phone, then register with PASSWORD.
        post("customer/sendCode", "{\"phone\":\"" + phone + "\",\"type\":\"1\"}");
        post("customer/registerValidPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + StubServer.smsCode(phone) + "\"}");
        post("customer/appCustomerRegister", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}");
        // The log-in is asynchronous, so the wait holds until the singleton's customer info
        // carries this phone; without it a caller could read a previous account's data.
        login(phone, PASSWORD);
        waitFor(() -> MyApplicationMain.getInstance().getCustomerInfoBean() != null
                && phone.equals(MyApplicationMain.getInstance().getCustomerInfoBean().getTelephone()));
        return phone;
    }

    /** The device's photo library: one photo, served as MediaStore would to the app's picker. */
    public static class Photos extends ContentProvider {
        /**
         * Resolved against the working directory; profileChangesReachTheServer compares this
         * file's byte length with the uploaded avatar.
         */
        static final String PATH = new File("stubs/server/images/goods1.png").getAbsolutePath();

        /**
         * Every query, whatever its URI, projection or selection, gets the same one-row cursor
         * with a single DATA column holding PATH, so the picker lists exactly one image.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{PATH});
            return c;
        }

        /**
         * Returning true lets the provider register; the write methods do nothing because the
         * picker only reads.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks the library's photo in the picker `from` opened and hands the picker's answer back. */
    private static void pick(Activity from) {
        // Registered under the "media" authority, the one MediaStore URIs use, so the picker's
        // queries reach Photos. Both the older and the newer image-read permission are granted so
        // the picker's check passes on either API level.
        Robolectric.setupContentProvider(Photos.class, "media");
        shadowOf(from.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        // peek reads the pending request without removing it; the request intent is kept so
        // receiveResult below can be matched to the original start-for-result.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        ImageGridActivity grid = follow(from, ImageGridActivity.class);
        RecyclerView list = find(grid.getWindow().getDecorView(), RecyclerView.class);
        // The image list loads asynchronously, so the wait runs until the adapter holds the single
        // row from Photos.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // With no real window, the RecyclerView lays out no children until it is measured and laid
        // out by hand; without this, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the one photo may finish the picker by itself. If it does not, the toolbar's
        // second child, a text view, is clicked to confirm the choice.
        list.getChildAt(0).performClick();
        if (!grid.isFinishing()) {
            ((TextView) find(grid.getWindow().getDecorView(), Toolbar.class).getChildAt(1)).performClick();
        }
        assertTrue(grid.isFinishing());
        // Delivers the picker's result code and data to `from` as the answer to the saved request,
        // then idles so the screen's handling of the result runs.
        shadowOf(from).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsTheMemberAndOpensItsEntries() {
        login();
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        // Index 4 selects the tab the following assertions read.
        main.onTabSelect(4);
        // The name label is filled by the profile reply, so waiting on it ensures the other labels
        // hold the server's values before they are checked.
        waitFor(() -> "小宁".equals(text(main, R.id.name_text)));
        assertEquals("黄金会员", text(main, R.id.huiyuan_chenghao));
        assertEquals("1200", text(main, R.id.my_integral));
        assertEquals("500.00", text(main, R.id.yue_num_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rdtv_round_dot01).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rdtv_round_dot02).getVisibility());

        // ids and screens are parallel arrays: ids[i] must open screens[i], so any new entry goes
        // into both at the same index. Two ids, ll_member_center and discount_item, both lead to
        // MyDiscountCouponActivity.
        int[] ids = {R.id.iv_sign_in, R.id.clock_in_item, R.id.my_course_item, R.id.share_youli_item, R.id.health_admin_item,
                R.id.personal_setting_item, R.id.my_orderlinear, R.id.cliv_mine_userhead, R.id.my_balance_item, R.id.ll_mine_release,
                R.id.my_integral_item, R.id.ll_integral_mall, R.id.ll_member_center, R.id.discount_item, R.id.ll_mine_collect};
        Class<?>[] screens = {MineSigninActivity.class, LessonClockInMainActivity.class, MyCourseListActivity.class,
                ShareGiftActivity.class, HealthAdminPersonActivity.class, PersonalSettingActivity.class, MyOrderMainActivity.class,
                PersonalMessageActivity.class, MyBalanceActivity.class, MineReleaseActivity.class, MyIntegralActivity.class,
                SelfdomCustomizationMainActivity.class, MyDiscountCouponActivity.class, MyDiscountCouponActivity.class,
                MineCollectActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // launch its own click made.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The service phone: the sheet lists the official number, and a pick (permission granted) opens the dialer.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The sheet lists the official number, so the click waits until the app has loaded it.
        waitFor(() -> MyApplicationMain.getInstance().getOfficialInfo() != null);
        click(main.findViewById(R.id.kfdh_item));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ActionSheetDialog && sheet.isShowing());
        ListView list = find(sheet.getWindow().getDecorView(), ListView.class);
        String phone = MyApplicationMain.getInstance().getOfficialInfo();
        // The number is the sheet's first row, and position 0 picks it.
        assertEquals(phone, list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        // Picking a row also closes the sheet.
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void profileChangesReachTheServer() throws Exception {
        // Each test uses its own phone number so accounts on the shared stub server never collide.
        String phone = newAccount("13800003601");
        PersonalMessageActivity page = start(PersonalMessageActivity.class);
        // The sex label is set by the profile reply, which also builds the birthday picker.
        waitFor(() -> "138****3601".equals(text(page, R.id.phone_text)) && "保密".equals(text(page, R.id.tv_show_sex)));

        // The sex choice is built by DialogUtils into its static Dialogview; tv_textshow_two is
        // the second option, and the label is expected to switch to it.
        click(page.findViewById(R.id.ll_personal_message_sex));
        DialogUtils.Dialogview.findViewById(R.id.tv_textshow_two).performClick();
        assertEquals("女", text(page, R.id.tv_show_sex));

        click(page.findViewById(R.id.ll_personal_message_birthday));
        // tv_finish confirms whatever date the picker shows, so the expected birthday is the
        // picker's starting value, set up from the profile reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("1980/05/15", text(page, R.id.tv_show_birthday));

        // On this page the row with id set_pass opens the nickname editor.
        click(page.findViewById(R.id.set_pass));
        ModifyNicknameActivity nick = follow(page, ModifyNicknameActivity.class);
        ((EditText) nick.findViewById(R.id.edt_modify_nickname)).setText("阿宁");
        click(nick.findViewById(R.id.rdtv_modify));
        // The editor sets result code 1001 only after its save; waiting on it keeps the save and
        // the result from racing.
        waitFor(() -> shadowOf(nick).getResultCode() == 1001);
        // The request intent is rebuilt for the same component so Robolectric can match it to the
        // editor's start-for-result and hand the page its result.
        shadowOf(page).receiveResult(new Intent(page, ModifyNicknameActivity.class), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("阿宁", text(page, R.id.nick_name));

        // Item 1 of the head-image sheet is the album choice; pick then supplies the photo and
        // returns the picker's answer.
        click(page.findViewById(R.id.ll_personal_message_head));
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 1, 1);
        pick(page);

        // The server now holds all four; the avatar is the uploaded photo.
        String token = MyApplicationMain.getInstance().getToken();
        // The avatar upload finishes asynchronously, so the stored record is polled until imgUrl
        // is no longer empty.
        waitFor(() -> !post("customer/customerInfoManage", "{\"token\":\"" + token + "\"}").contains("\"imgUrl\":\"\""));
        JSONObject held = new JSONObject(post("customer/customerInfoManage", "{\"token\":\"" + token + "\"}")).getJSONObject("data");
        assertEquals("阿宁", held.getString("fullName"));
        // The chosen sex is stored as 2, and the birthday comes back in dash form, 1980-05-15,
        // rather than the slash form the page shows.
        assertEquals(2, held.getInt("sex"));
        assertEquals("1980-05-15", held.getString("birthday"));
        String avatar = held.getString("imgUrl");
        assertTrue(post("customer/customerInfoShow", "{\"token\":\"" + token + "\"}").contains(avatar));
        // The image URL is the API base with "api/" replaced by "image/", plus the stored path; an
        // equal byte count shows the photo was uploaded whole.
        try (Response photo = new OkHttpClient().newCall(new Request.Builder().url(StubServer.baseUrl().replace("api/", "image/") + avatar).build()).execute()) {
            assertEquals(new File(Photos.PATH).length(), photo.body().bytes().length);
        }
    }

    /**
     * Sets text directly, without key events; text watchers on the field still run.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Returns the latest toast, which may come from an earlier step; the tests reset toasts before
     * waiting on a message for that reason.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the server takes `code` as the pay password: a change to the same code succeeds only then. */
    private static boolean payPasswordIs(String code) {
        // Old and new code are the same, so a success leaves the pay password unchanged. The check
        // matches the literal "status":1 in the reply text.
        return post("customer/modifySafeCode", "{\"oldSafeCode\":\"" + code + "\",\"newSafeCode\":\"" + code
                + "\",\"token\":\"" + MyApplicationMain.getInstance().getToken() + "\"}").contains("\"status\":1");
    }

    @Test
    public void securityScreensChangePasswordsAndPhoneOnTheServer() {
        String phone = newAccount("13800003701");
        // The flag is cleared before settings starts so the row reads "not set" and its click
        // opens the set screen rather than the amend screen.
        MyApplicationMain.getInstance().setIsSetSafeCode(false);
        PersonalSettingActivity settings = start(PersonalSettingActivity.class);
        assertEquals("未设置", text(settings, R.id.jiaoyi_mima));

        // Set the pay password: entered twice, a mismatch is refused on the screen.
        click(settings.findViewById(R.id.set_jiaoyimima));
        SettingPayPasswordNewActivity set = follow(settings, SettingPayPasswordNewActivity.class);
        // A five-digit entry is refused before any second entry is asked for.
        type(set, R.id.payPassword, "12345");
        click(set.findViewById(R.id.next));
        assertEquals("请输入密码", toast());
        // The first entry is 111111 and the second is 222222, a mismatch. After the error a single
        // 111111 finishes, so the screen keeps comparing against the first entry.
        type(set, R.id.payPassword, "111111");
        click(set.findViewById(R.id.next));
        type(set, R.id.payPassword, "222222");
        click(set.findViewById(R.id.next));
        assertEquals("两次密码不一致，请重新输入", toast());
        type(set, R.id.payPassword, "111111");
        click(set.findViewById(R.id.next));
        waitFor(set::isFinishing);
        // With the flag now true, the same row opens the amend screen in the next step.
        assertTrue(MyApplicationMain.getInstance().getIsSetSafeCode());

        // Modify: the server checks the old one.
        click(settings.findViewById(R.id.set_jiaoyimima));
        AmendPayPasswordNewActivity amend = follow(settings, AmendPayPasswordNewActivity.class);
        type(amend, R.id.pay_password, "999999");
        type(amend, R.id.new_payPassword, "333333");
        // Cleared so the wait below cannot match an older toast with the same text.
        ShadowToast.reset();
        click(amend.findViewById(R.id.jinxing_bind));
        waitFor(() -> "安全密码错误".equals(toast()));
        // The wrong old code leaves both the screen and the server's password as they were.
        assertTrue(!amend.isFinishing() && payPasswordIs("111111"));
        type(amend, R.id.pay_password, "111111");
        click(amend.findViewById(R.id.jinxing_bind));
        waitFor(amend::isFinishing);
        assertTrue(payPasswordIs("333333"));

        // Forgotten: SMS to the account's phone, then a new one; a wrong code is refused.
        click(settings.findViewById(R.id.set_jiaoyimima));
        AmendPayPasswordNewActivity again = follow(settings, AmendPayPasswordNewActivity.class);
        click(again.findViewById(R.id.wangji_paypass));
        FindPayPasswordNewActivity find = follow(again, FindPayPasswordNewActivity.class);
        assertEquals("您的手机号码是138****3701", text(find, R.id.phone_text));
        click(find.findViewById(R.id.queren_password_check));
        waitFor(() -> StubServer.smsCode(phone) != null);
        // Picks a code sure to differ from the real one: 000000, or 000001 when the real code is
        // 000000.
        type(find, R.id.queren_password, "000000".equals(StubServer.smsCode(phone)) ? "000001" : "000000");
        click(find.findViewById(R.id.complete));
        // The find screen moves on even with a wrong code; the refusal comes only at the final
        // submit on the next screen.
        FindPayPasswordActivity wrong = follow(find, FindPayPasswordActivity.class);
        type(wrong, R.id.new_payPassword, "444444");
        click(wrong.findViewById(R.id.next));
        waitFor(() -> "验证码不正确".equals(toast()));
        assertTrue(!wrong.isFinishing() && payPasswordIs("333333"));
        // A fresh find screen is started for the retry, this time with the code the stub recorded.
        FindPayPasswordNewActivity find2 = start(FindPayPasswordNewActivity.class);
        type(find2, R.id.queren_password, StubServer.smsCode(phone));
        click(find2.findViewById(R.id.complete));
        FindPayPasswordActivity reset = follow(find2, FindPayPasswordActivity.class);
        type(reset, R.id.new_payPassword, "444444");
        click(reset.findViewById(R.id.next));
        waitFor(reset::isFinishing);
        assertTrue(payPasswordIs("444444"));

        // Login password: the old one is checked by the server.
        click(settings.findViewById(R.id.set_pass));
        AmendPasswordActivity pass = follow(settings, AmendPasswordActivity.class);
        // On this screen phoneNum holds the old password. The new and repeated entries differ
        // (abcdef and abcdeg), which the screen refuses without asking the server.
        type(pass, R.id.phoneNum, "000000");
        type(pass, R.id.phoneCode, "abcdef");
        type(pass, R.id.ok_new_pass, "abcdeg");
        click(pass.findViewById(R.id.tb_toolbar_ok));
        assertEquals("两次密码不一致", toast());
        type(pass, R.id.ok_new_pass, "abcdef");
        click(pass.findViewById(R.id.tb_toolbar_ok));
        // Once the two entries match, the server rejects the wrong old password 000000.
        waitFor(() -> "原密码错误".equals(toast()));
        assertTrue(!pass.isFinishing());
        type(pass, R.id.phoneNum, PASSWORD);
        click(pass.findViewById(R.id.tb_toolbar_ok));
        waitFor(pass::isFinishing);

        // Phone: login password, new number, the SMS code sent to it.
        click(settings.findViewById(R.id.amend_phone_item));
        AmendPhoneActivity amendPhone = follow(settings, AmendPhoneActivity.class);
        assertEquals("当前手机号码为" + phone, text(amendPhone, R.id.phone_text));
        click(amendPhone.findViewById(R.id.next));
        AmendPhone123Activity change = follow(amendPhone, AmendPhone123Activity.class);
        // The first complete submits the login password. A ten-digit number is then refused on the
        // screen, and an eleven-digit one moves the screen to step 3/3, where the code sent to
        // that new number is entered.
        type(change, R.id.newPassword, "abcdef");
        click(change.findViewById(R.id.complete));
        type(change, R.id.newPassword, "1380000370");
        click(change.findViewById(R.id.complete));
        assertEquals("请输入正确的手机号", toast());
        type(change, R.id.newPassword, "13800003702");
        click(change.findViewById(R.id.complete));
        waitFor(() -> "修改手机号码3/3".equals(text(change, R.id.amend_text)));
        type(change, R.id.newPassword, StubServer.smsCode("13800003702"));
        click(change.findViewById(R.id.complete));
        waitFor(change::isFinishing);
        assertEquals("手机号修改成功", toast());

        // The new phone and password log in; the old ones no more.
        assertTrue(post("customer/login", "{\"phone\":\"13800003702\",\"password\":\"abcdef\"}").contains("\"status\":1"));
        assertTrue(post("customer/login", "{\"phone\":\"" + phone + "\",\"password\":\"abcdef\"}").contains("未注册"));
    }
    /** Opens the photo choice of `row`, picks from the album and waits for the upload. */
    private static void photo(Activity page, int row) {
        // The row opens a choice sheet whose item 1 is the album. After the pick, the upload shows
        // a progress dialog, captured at once and waited on until it hides.
        click(page.findViewById(row));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        pick(page);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void realNameIsSubmittedWithThreePhotosAndShownPerAuditState() {
        String phone = newAccount("13800003801");
        PersonalSettingActivity settings = start(PersonalSettingActivity.class);
        assertEquals("未认证", text(settings, R.id.shifou_renzheng));
        click(settings.findViewById(R.id.shiming_renzheng));
        RealNameAuthenticationActivity name = follow(settings, RealNameAuthenticationActivity.class);
        // Submitting with a name but no ID number is refused with a toast.
        type(name, R.id.real_name_text, "王小宁");
        click(name.findViewById(R.id.next_button));
        assertEquals("请输入身份证号", toast());
        type(name, R.id.shenfen_code, "330203199003070021");
        click(name.findViewById(R.id.next_button));
        UploadingIdentityCardActivity upload = follow(name, UploadingIdentityCardActivity.class);
        // Only the front and back photos are added first, so the submit is refused for the missing
        // hand-held photo; after the third photo it succeeds.
        photo(upload, R.id.cleanIcon_lin);
        photo(upload, R.id.image_fanmian_lin);
        click(upload.findViewById(R.id.confirmPW_bt));
        assertEquals("缺少手持身份证照", toast());
        photo(upload, R.id.shouchi_zhengmian_lin);
        click(upload.findViewById(R.id.confirmPW_bt));
        waitFor(upload::isFinishing);
        // Results are passed back by hand down the chain: the upload's code finishes the name
        // screen, and the name screen's code makes settings show the pending label.
        shadowOf(name).receiveResult(new Intent(name, UploadingIdentityCardActivity.class), shadowOf(upload).getResultCode(), null);
        assertTrue(name.isFinishing());
        shadowOf(settings).receiveResult(new Intent(settings, RealNameAuthenticationActivity.class), shadowOf(name).getResultCode(), null);
        assertEquals("待审核", text(settings, R.id.shifou_renzheng));

        // Refreshed from the server, the account is pending: the state screen shows no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        MainNewActivity main = start(MainNewActivity.class);
        main.onTabSelect(4);
        // Opening the Mine tab reloads customer info; a submitAudit of 1 is the pending state the
        // next screen reads.
        waitFor(() -> MyApplicationMain.getInstance().getCustomerInfoBean().getSubmitAudit() == 1);
        PersonalSettingActivity again = start(PersonalSettingActivity.class);
        assertEquals("待审核", text(again, R.id.shifou_renzheng));
        click(again.findViewById(R.id.shiming_renzheng));
        // With the audit pending, the click launches the state screen with type "YesNo", which is
        // then started with that same intent.
        Intent pending = shadowOf(again).getNextStartedActivity();
        assertEquals("YesNo", pending.getStringExtra("type"));
        start(RealNameAuthenticationTypeActivity.class, pending);

        // Approved: a dialog whose button closes the screen; rejected: its button leads to a new request.
        RealNameAuthenticationTypeActivity yes = start(RealNameAuthenticationTypeActivity.class, new Intent(pending).putExtra("type", "Yes"));
        Dialog ok = ShadowDialog.getLatestDialog();
        // The `ok != before` check shows the approved screen made a new dialog rather than leaving
        // an older one on top.
        assertTrue(ok instanceof AuditTypeDialog && ok != before);
        ok.findViewById(R.id.tv_save_album).performClick();
        assertTrue(yes.isFinishing());
        // For "No", the dialog's button leads to a new real-name request screen.
        RealNameAuthenticationTypeActivity no = start(RealNameAuthenticationTypeActivity.class, new Intent(pending).putExtra("type", "No"));
        assertEquals("实名认证未通过", text(no, R.id.renzheng_type_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_album).performClick();
        follow(no, RealNameAuthenticationActivity.class);
    }
    /** WeChat's answer to the bind request, as WeChat sends it to the app's entry activity. */
    private static Intent weChatAnswer(String code) {
        // Builds a successful authorization answer carrying `code`; fromWeChat wraps it into the
        // intent WeChat would send to WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return fromWeChat(resp, WXEntryActivity.class);
    }

    /** Settings asks WeChat; WeChat answers through the entry activity, which hands the code back to settings. */
    private static PersonalSettingActivity bindWeChat(String code) {
        // Built through a controller rather than start so the test can later deliver onNewIntent
        // to this same instance.
        ActivityController<PersonalSettingActivity> c = Robolectric.buildActivity(PersonalSettingActivity.class).setup();
        PersonalSettingActivity settings = c.get();
        assertEquals("未绑定", text(settings, R.id.id_bindwx));
        // With no WeChat installed the click only shows a toast; the answer that follows is
        // simulated.
        click(settings.findViewById(R.id.transaction_detail_linear));
        assertEquals("用户未安装微信", toast());
        // Cleared so the entry activity sends the answer to the settings screen, which the next
        // assertions check.
        LoginNewActivity.isExist = false;
        WXEntryActivity wx = start(WXEntryActivity.class, weChatAnswer(code));
        Intent back = shadowOf(wx).getNextStartedActivity();
        assertEquals(PersonalSettingActivity.class.getName(), back.getComponent().getClassName());
        // single task: the open settings screen gets the answer in onNewIntent
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, settings.getPackageManager().resolveActivity(back, 0).activityInfo.launchMode);
        // Hands the answer to the open settings instance, which reads the code and asks the server
        // to bind it.
        c.newIntent(back);
        return settings;
    }

    @Test
    public void weChatIsBoundOnceAndOnlyToOneAccount() {
        newAccount("13800003901");
        PersonalSettingActivity settings = bindWeChat("wx-auth-3901");
        waitFor(() -> "已绑定".equals(text(settings, R.id.id_bindwx)));
        assertTrue(MyApplicationMain.getInstance().getIsBdWX());
        ShadowToast.reset();
        // Once bound, the row's click shows no toast at all, not even the not-installed one, so no
        // new request is started.
        click(settings.findViewById(R.id.transaction_detail_linear));
        assertEquals(0, ShadowToast.shownToastCount());

        // The same WeChat user cannot be bound to a second account.
        newAccount("13800003902");
        assertTrue(!MyApplicationMain.getInstance().getIsBdWX());
        // The same code is sent again for the second account; the progress dialog shows while the
        // server answers, and the account stays unbound afterwards.
        PersonalSettingActivity other = bindWeChat("wx-auth-3901");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertEquals("未绑定", text(other, R.id.id_bindwx));
        assertTrue(!MyApplicationMain.getInstance().getIsBdWX());
    }

    @Test
    public void settingsClearTheCacheShowTheLegalPagesTakeFeedbackAndLogOut() throws Exception {
        login();
        // A 4096-byte file under cache/img makes the shown cache size nonzero before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        PersonalSettingActivity settings = start(PersonalSettingActivity.class);
        assertTrue(!"0B".equals(text(settings, R.id.huancun_daxiao)));
        click(settings.findViewById(R.id.qingli_huancun));
        // Cancelling keeps the file; confirming removes both the file and its img folder, and the
        // label drops to 0B.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_text).performClick();
        assertTrue(cached.exists());
        click(settings.findViewById(R.id.qingli_huancun));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text).performClick();
        assertTrue(!cached.exists() && !cached.getParentFile().exists());
        assertEquals("0B", text(settings, R.id.huancun_daxiao));

        click(settings.findViewById(R.id.user_ysxy));
        PrivacyActivity privacy = follow(settings, PrivacyActivity.class);
        // The page's WebView wraps a platform WebView; its shadow records the loadDataWithBaseURL
        // call, which shows the privacy text arrived.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) privacy.findViewById(R.id.wv_layout_style)).getView();
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.length() > 0);
        click(settings.findViewById(R.id.user_zcxy));
        assertEquals(Agreement2Activity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        click(settings.findViewById(R.id.user_yjfk));
        UserYJFKActivity feedback = follow(settings, UserYJFKActivity.class);
        // The content box is a container, so the EditText inside it is found by type.
        EditText content = find(feedback.findViewById(R.id.mine_feedback_content), EditText.class);
        content.setText("闪退了");
        click(feedback.findViewById(R.id.liji_baoming));
        // Feedback shorter than the limit is refused first, then a ten-digit contact number, and
        // only then is the form sent.
        assertEquals("反馈内容必须大于10个字以上", toast());
        content.setText("打开积分商城时页面一直空白不显示");
        type(feedback, R.id.mine_feedback_phone, "1380000000");
        click(feedback.findViewById(R.id.liji_baoming));
        assertEquals("请填写正确的联系方式", toast());
        type(feedback, R.id.mine_feedback_phone, "13800000009");
        click(feedback.findViewById(R.id.liji_baoming));
        // Three emulated seconds let the delayed success toast and the screen's finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("反馈成功", toast());
        assertTrue(feedback.isFinishing());

        // On settings, liji_baoming is the log-out row; confirming it finishes the screen with
        // result 10010, clears the token and customer info, and starts the log-in screen with
        // statuscode 101.
        click(settings.findViewById(R.id.liji_baoming));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(10010, shadowOf(settings).getResultCode());
        assertTrue(MyApplicationMain.getInstance().getToken() == null && MyApplicationMain.getInstance().getCustomerInfoBean() == null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("statuscode", 0));
    }

    /**
     * Walks the shown dialogs in order and keeps the last update dialog, or null if none;
     * comparing it with the closed offer shows when a new one appears.
     */
    private static Dialog updateDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MineSettingUpdateAlertDialog) found = d;
        }
        return found;
    }

    /**
     * Version 2 (1.1.0); %d is filled with forceStatus, 0 for an optional update and 1 for a
     * forced one.
     */
    private static final String V2 = "{\"versionCode\":2,\"versionName\":\"1.1.0\",\"updateLog\":\"修复已知问题\",\"forceStatus\":%d,\"downloadUrl\":\"image/app.apk\"}";

    @Test
    public void aboutChecksForUpdatesAndAForcedUpdateDownloadsFromTheServer() {
        login();
        AboutGuotanActivity about = start(AboutGuotanActivity.class);
        assertTrue(MyApplicationMain.getInstance().getCustomerInfoBean().getInvitationCodeImg().endsWith(".png"));
        ShadowToast.reset();
        click(about.findViewById(R.id.tv_about_update));
        // Against the server's starting version list, the check reports the app is up to date.
        waitFor(() -> "当前已经是最新版本！".equals(toast()));

        // versions returns the list it replaces; the finally block publishes it again so later
        // tests see the original versions.
        String published = StubServer.versions("[" + String.format(V2, 0) + "]");
        try {
            click(about.findViewById(R.id.tv_about_update));
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof MineSettingUpdateAlertDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog offer = ShadowDialog.getLatestDialog();
            // The dialog shows the offered version name and its update log.
            assertEquals("1.1.0", ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
            assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.mine_setting_dialog_version_dec)).getText().toString());
            offer.findViewById(R.id.mine_setting_dialog_close).performClick();
            assertTrue(!offer.isShowing());

            // A forced update, found by the silent check when the main screen comes back: no close button; the download
            // comes from the server and then opens the installer.
            StubServer.versions("[" + String.format(V2, 1) + "]");
            MyApplicationMain.getInstance().setPersonageFirst(true);
            MainNewActivity main = start(MainNewActivity.class);
            // The wait ends once the silent check on the main screen shows a new update dialog.
            waitFor(() -> updateDialog() != offer);
            Dialog forced = updateDialog();
            assertEquals(View.GONE, forced.findViewById(R.id.mine_setting_dialog_close).getVisibility());
            assertTrue(!shadowOf(forced).isCancelable());
            // The expected path follows the app's choice of external cache, or internal cache when
            // there is none; deleting it first makes the length check reflect this download.
            File apk = new File(main.getExternalCacheDir() != null ? main.getExternalCacheDir() : main.getCacheDir(), "update_2.apk");
            apk.delete();
            while (shadowOf(main).getNextStartedActivity() != null) ; // the main screen's own permission requests
            // The update button downloads the file, then starts a view intent with the
            // package-archive type; the saved file's length must match the file the stub serves.
            forced.findViewById(R.id.mine_setting_dialog_update).performClick();
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(new File("stubs/server/images/app.apk").length(), apk.length());
        } finally {
            // Runs even if an assertion failed, so the optional and forced versions never leak
            // into other tests.
            StubServer.versions(published);
        }
    }
    /** Reads the QR code an image view shows. */
    private static String qr(ImageView v) throws Exception {
        // Expects the view to hold a BitmapDrawable. getPixels fills px row by row with the width
        // as stride; for example, a 300 by 300 bitmap gives 90000 values.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The binarizer turns the pixels into black and white for the reader; when no code is
        // found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void invitationAndSharePanelsShowTheCodeAndTheShareServiceFails() throws Exception {
        login();
        // Captured before the screens open, so the expected code and link come from the logged-in
        // member's info.
        CustomerInfoBean me = MyApplicationMain.getInstance().getCustomerInfoBean();
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        main.onTabSelect(4);
        click(main.findViewById(R.id.share_youli_item));
        ShareGiftActivity gift = follow(main, ShareGiftActivity.class);
        assertEquals(me.getInvitationCode(), text(gift, R.id.yaoqing_ma));
        assertEquals(me.getInvitationCode(), qr(gift.findViewById(R.id.share_erweima)));
        // The copy button puts the invitation code on the clipboard and shows a toast.
        click(gift.findViewById(R.id.fuzhi_round));
        ClipboardManager clip = (ClipboardManager) gift.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.getInvitationCode(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", toast());

        // The goods poster: name, and a QR code of the invitation link; sharing it fails without a share service.
        HeadGoodsDetailBean goods = new HeadGoodsDetailBean();
        // Goods 1 with spec 11 is enough for the detail screen to load the rest from the server;
        // the wait holds until its text shows the payer count.
        goods.setId(1);
        goods.setSpec_id(11);
        HealthDetailNewActivity detail = start(HealthDetailNewActivity.class,
                new Intent(main, HealthDetailNewActivity.class).putExtra("products", goods));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("人付款"));
        // The toolbar button builds the poster into DialogUtils.Dialogview. Its QR code holds the
        // invitation URL with the code added as a code query parameter.
        click(detail.findViewById(R.id.tb_toolbar_ok));
        View poster = DialogUtils.Dialogview;
        assertEquals("红枣枸杞茶", ((TextView) poster.findViewById(R.id.tv_commodity_name)).getText().toString());
        assertEquals(me.getInvitationUrl() + "?code=" + me.getInvitationCode(), qr(poster.findViewById(R.id.iv_yaoqing_ma)));
        ShadowToast.reset();
        // With no share service present, sharing to WeChat shows the failure toast; the clear
        // button closes the share dialog.
        click(poster.findViewById(R.id.iv_share_wx));
        assertEquals("分享失败", toast());
        click(poster.findViewById(R.id.iv_share_clear));
        assertTrue(!DialogUtils.mShareDialog.isShowing());

        // The app link from About: the share board lists WeChat; picking it fails the same way.
        AboutGuotanActivity about = start(AboutGuotanActivity.class);
        ShadowToast.reset();
        // The share board lists exactly one target, WeChat, and picking it fails in the same way.
        click(about.findViewById(R.id.tb_toolbar_ok));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, board.getListView().getAdapter().getCount());
        board.getListView().performItemClick(null, 0, 0);
        assertEquals("分享失败", toast());
    }
}
