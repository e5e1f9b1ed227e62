/*
 * Robolectric tests that drive the account screens against StubServer: log-in, sign-up with SMS
 * and invitation codes, pay password setup, WeChat log-in with phone binding, and password
 * recovery. Helpers type into fields, click and drain the main looper, and wait for the toast each
 * screen answers with. All tests share the application singleton's session, so each starts by
 * clearing it with loggedOut. The recovery test restores PASSWORD in a finally block so the other
 * tests can still log in with it.
 */
package com.quaderix.zjyxC;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quaderix.zjyxC.MyEditText.VerifyEditText;
import com.quaderix.zjyxC.activity.AgreementActivity;
import com.quaderix.zjyxC.activity.BindPhoneNewActivity;
import com.quaderix.zjyxC.activity.FindPasswordJavaNewActivity;
import com.quaderix.zjyxC.activity.FindPasswordJavaNewNewActivity;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.Mine.Set.RealNameAuthenticationActivity;
import com.quaderix.zjyxC.activity.RegisterNewActivity;
import com.quaderix.zjyxC.activity.RegisterTwoNewActivity;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, log in, WeChat log-in and phone binding, password recovery. */
public class AccountJobsTest extends AppTestBase {

    private static MyApplicationMain app() {
        return MyApplicationMain.getInstance();
    }

    /**
     * The cast to TextView also covers EditText fields.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs what the click posted before the test checks; replies from the
     * stub server may still need waitFor.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the toast the screen answers with. */
    private static void expect(Activity a, int id, String toast) {
        // Reset first, so a toast left from an earlier step, even one with the same text, cannot
        // satisfy the wait.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitStart(Activity a) {
        // Peeks rather than takes, so a later getNextStartedActivity still sees the started
        // intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /**
     * Clears token, customer data and the log-in flag on the shared application, so each test
     * starts without a session.
     */
    private static void loggedOut() {
        app().setToken(null);
        app().setCustomerInfoBean(null);
        app().setIsLogin(false);
    }

    /** Asks the server for a code (the SMS the user would read) and types it. */
    private static void codeSent(Activity a, String phone) {
        type(a, R.id.phoneNum, phone);
        ShadowToast.reset();
        click(a, R.id.getPhoneCode);
        // Waits for both the stored code and a toast, so the request has been answered before the
        // code is typed.
        waitFor(() -> StubServer.smsCode(phone) != null && ShadowToast.getTextOfLatestToast() != null);
        type(a, R.id.phoneCode, StubServer.smsCode(phone));
    }

    /** The intent WeChat sends back to the app's entry activity after the user approves the log-in. */
    private static Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return fromWeChat(resp, WXEntryActivity.class);
    }

    /** WeChat answers; its entry activity hands the code to the waiting log-in screen (single task). */
    private static void weChat(ActivityController<LoginNewActivity> login, String code) {
        // The entry activity must finish at once and forward to LoginNewActivity; newIntent then
        // hands that forward to the log-in screen that is already running.
        WXEntryActivity wx = start(WXEntryActivity.class, weChatAnswer(code));
        assertTrue(wx.isFinishing());
        Intent next = shadowOf(wx).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        login.newIntent(next);
    }

    @Test
    public void logInFromTheMineTabStoresTheSessionAndReturnsToThatTab() {
        loggedOut();
        app().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        main.onTabSelect(4);
        // The intent is kept so the log-in result can be fed back to main later.
        Intent sent = shadowOf(main).peekNextStartedActivity();
        LoginNewActivity login = follow(main, LoginNewActivity.class);
        type(login, R.id.phoneNum, PHONE);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.login);
        // Also waits for the address, since it is asserted below and may arrive after the screen
        // finishes.
        waitFor(() -> login.isFinishing() && app().getAddressBean() != null);

        assertEquals(1002, shadowOf(login).getResultCode());
        assertTrue(app().getIsLogin());
        assertNotNull(app().getToken());
        // The image domain is the base URL with api/ swapped for image/: a base ending in /api/
        // gives one ending in /image/.
        assertEquals(StubServer.baseUrl().replace("api/", "image/"), app().getDomain());
        assertEquals(PHONE, app().getCustomerInfoBean().getTelephone());
        assertTrue(app().getIsSetSafeCode());
        assertTrue(app().getAddressBean().isDefaultAddress());

        // Returning 1002 to main must leave the pager on the tab that asked for log-in.
        shadowOf(main).receiveResult(sent, 1002, null);
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void logInChecksItsFieldsAndTheServersAnswers() {
        loggedOut();
        LoginNewActivity login = start(LoginNewActivity.class);
        // Validation is stepped one field at a time: empty phone, a number starting 23 that fails
        // the format check, blank password, then a password under six characters.
        expect(login, R.id.login, "请输入手机号");
        type(login, R.id.phoneNum, "23800000001");
        expect(login, R.id.login, "请输入正确的手机号");
        type(login, R.id.phoneNum, PHONE);
        type(login, R.id.password, "   ");
        expect(login, R.id.login, "密码不能为空");
        // Whitespace is expected to be ignored: three spaces count as empty and the six-character
        // value with a trailing space as five characters.
        type(login, R.id.password, "12345 ");
        expect(login, R.id.login, "密码位数少于6位");

        // A well-formed but unregistered number is refused by the server.
        type(login, R.id.phoneNum, "13999999999");
        type(login, R.id.password, PASSWORD);
        expect(login, R.id.login, "该手机号未注册");

        // Wrong passwords: the third one offers password recovery.
        type(login, R.id.phoneNum, PHONE);
        type(login, R.id.password, "wrong-password");
        // Cleared so the null check below proves that the first two failures show no dialog.
        DialogUtils.mShareDialog = null;
        expect(login, R.id.login, "账号或密码错误");
        expect(login, R.id.login, "账号或密码错误");
        assertNull(DialogUtils.mShareDialog);
        expect(login, R.id.login, "账号或密码错误");
        // The third wrong password opens the recovery dialog; its retrieve button closes it and
        // starts recovery, and no session is created.
        assertTrue(DialogUtils.mShareDialog.isShowing());
        DialogUtils.Dialogview.findViewById(R.id.iv_retrievepwd).performClick();
        assertFalse(DialogUtils.mShareDialog.isShowing());
        assertEquals(FindPasswordJavaNewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull(app().getToken());
        assertFalse(login.isFinishing());
    }
    @Test
    public void signUpWithCodeAndScannedInvitationThenPayPasswordAndRealName() {
        // Logs in only to read an existing user's invitation code, then drops the session.
        login();
        String invitation = app().getCustomerInfoBean().getInvitationCode();
        loggedOut();
        String phone = "13900000002";
        LoginNewActivity login = start(LoginNewActivity.class);
        click(login, R.id.register);
        RegisterNewActivity one = follow(login, RegisterNewActivity.class);
        click(one, R.id.tv_to_agreement);
        assertEquals(AgreementActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        codeSent(one, phone);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView getCode = one.findViewById(R.id.getPhoneCode);
        // The code button is disabled while it counts down; reaching 59s shows the countdown has
        // ticked once.
        assertFalse(getCode.isClickable());
        waitFor(() -> "59s".equals(getCode.getText().toString()));
        click(one, R.id.next);
        awaitStart(one);
        RegisterTwoNewActivity two = follow(one, RegisterTwoNewActivity.class);
        // Moving on to step two finishes step one.
        assertTrue(one.isFinishing());

        click(two, R.id.tv_agreement);
        assertEquals(AgreementActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // With camera and storage granted, the scan button goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        click(two, R.id.iv_scanning);
        awaitStart(two);
        Intent scan = shadowOf(two).getNextStartedActivity();
        assertEquals(com.yzq.zxinglibrary.android.CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned text is invite### followed by the code; the field must show only the code,
        // without the prefix.
        shadowOf(two).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "invite###" + invitation));
        assertEquals(invitation, ((TextView) two.findViewById(R.id.edit_invitation_code)).getText().toString());
        type(two, R.id.newPassword, "abc123");
        click(two, R.id.next);
        awaitStart(two);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app().getIsLogin());
        assertEquals(phone, app().getCustomerInfoBean().getTelephone());
        // A new account has no pay password yet, so sign-up continues to pay password setup.
        assertFalse(app().getIsSetSafeCode());

        SettingPayPasswordNewActivity pay = follow(two, SettingPayPasswordNewActivity.class);
        VerifyEditText code = pay.findViewById(R.id.payPassword);
        // The pay password is entered twice: the first next asks for confirmation, the second
        // saves it and opens real-name checks in bind mode.
        code.setText("654321");
        click(pay, R.id.next);
        assertEquals("请再次输入交易密码", ((TextView) pay.findViewById(R.id.passWordTitle)).getText().toString());
        code.setText("654321");
        click(pay, R.id.next);
        awaitStart(pay);
        Intent real = shadowOf(pay).getNextStartedActivity();
        assertEquals(RealNameAuthenticationActivity.class.getName(), real.getComponent().getClassName());
        assertEquals("bind", real.getStringExtra("bind"));
        assertTrue(app().getIsSetSafeCode());
        start(RealNameAuthenticationActivity.class, real);

        // The server keeps the account, its password and its pay password.
        loggedOut();
        // Logging in again with the new credentials proves the server kept the account and its pay
        // password flag.
        LoginNewActivity again = login(phone, "abc123");
        waitFor(() -> again.isFinishing() && app().getCustomerInfoBean() != null);
        assertEquals(phone, app().getCustomerInfoBean().getTelephone());
        assertTrue(app().getIsSetSafeCode());
    }

    @Test
    public void signUpRefusesKnownPhonesWrongCodesShortPasswordsAndUnknownInvitations() {
        loggedOut();
        RegisterNewActivity one = start(RegisterNewActivity.class);
        expect(one, R.id.getPhoneCode, "请输入手机号");
        type(one, R.id.phoneNum, PHONE);
        // A registered phone is refused, and the code button stays clickable because no countdown
        // starts.
        expect(one, R.id.getPhoneCode, "该手机号已被注册");
        assertTrue(one.findViewById(R.id.getPhoneCode).isClickable());
        type(one, R.id.phoneNum, "13900000003");
        expect(one, R.id.next, "请输入验证码");
        type(one, R.id.phoneCode, "abc");
        expect(one, R.id.next, "请输入正确的验证码");

        // A phone whose code was never checked cannot sign up.
        RegisterTwoNewActivity two = start(RegisterTwoNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterTwoNewActivity.class).putExtra("phoneNum", "13900000003"));
        type(two, R.id.newPassword, "12345 ");
        expect(two, R.id.next, "请输入6位数以上密码");
        type(two, R.id.newPassword, "abc123");
        expect(two, R.id.next, "验证码不正确");

        codeSent(one, "13900000003");
        click(one, R.id.next);
        awaitStart(one);
        two = follow(one, RegisterTwoNewActivity.class);
        type(two, R.id.newPassword, "abc123");
        type(two, R.id.edit_invitation_code, "nobody");
        // An unknown invitation code blocks sign-up: the screen stays open and no token is stored.
        expect(two, R.id.next, "邀请码不存在");
        assertFalse(two.isFinishing());
        assertNull(app().getToken());
    }

    @Test
    public void weChatLogInOfANewUserBindsAPhoneAndThenLogsStraightIn() {
        loggedOut();
        String phone = "13900000004";
        ActivityController<LoginNewActivity> c = Robolectric.buildActivity(LoginNewActivity.class).setup();
        LoginNewActivity login = c.get();
        // Without WeChat on the device the button only shows a toast, so the WeChat answer is sent
        // directly instead.
        expect(login, R.id.iv_wx, "用户未安装微信");
        weChat(c, "wx-code-new-user");
        waitFor(login::isFinishing);
        // An unknown WeChat user gets no session; the log-in screen finishes and hands over to
        // phone binding.
        BindPhoneNewActivity bind = follow(login, BindPhoneNewActivity.class);
        assertNull(app().getToken());
        codeSent(bind, phone);
        type(bind, R.id.password, "wxpass1");
        click(bind, R.id.bind);
        awaitStart(bind);
        // Binding a new phone logs the user in and continues to pay password setup in bind mode.
        assertEquals(phone, app().getCustomerInfoBean().getTelephone());
        assertTrue(app().getIsLogin());
        Intent pay = shadowOf(bind).getNextStartedActivity();
        assertEquals(SettingPayPasswordNewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("bind", pay.getStringExtra("bind"));

        loggedOut();
        // Started with statuscode 3; the same WeChat user, now bound, logs straight in, finishes
        // with 1001 and starts no other screen.
        ActivityController<LoginNewActivity> c2 = Robolectric.buildActivity(LoginNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginNewActivity.class).putExtra("statuscode", 3)).setup();
        weChat(c2, "wx-code-new-user");
        waitFor(() -> c2.get().isFinishing() && app().getCustomerInfoBean() != null);
        assertEquals(1001, shadowOf(c2.get()).getResultCode());
        assertEquals(phone, app().getCustomerInfoBean().getTelephone());
        assertTrue(app().getIsBdWX());
        assertNull(shadowOf(c2.get()).getNextStartedActivity());
    }

    @Test
    public void bindingPhoneChecksTheCodeAndAnExistingAccountsPassword() {
        loggedOut();
        // Started with an openid, as if WeChat had already answered.
        BindPhoneNewActivity bind = start(BindPhoneNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPhoneNewActivity.class).putExtra("openid", "wx-someone"));
        expect(bind, R.id.getPhoneCode, "请输入手机号");
        // A seven-digit number fails the format check on the code button.
        type(bind, R.id.phoneNum, "1390000");
        expect(bind, R.id.getPhoneCode, "请输入正确的手机号");
        // The bind button checks the code before the password: empty code first, then a filled
        // code with no password.
        expect(bind, R.id.bind, "请输入验证码");
        type(bind, R.id.phoneCode, "abc");
        expect(bind, R.id.bind, "请输入密码");
        type(bind, R.id.phoneNum, PHONE);
        type(bind, R.id.password, PASSWORD);
        // With every field filled, a code that was never requested is refused by the server.
        expect(bind, R.id.bind, "验证码不正确");
        codeSent(bind, PHONE);
        // A phone that already has an account needs that account's password to bind; a wrong one
        // is refused and no session is made.
        type(bind, R.id.password, "not-the-password");
        expect(bind, R.id.bind, "账号或密码错误");
        assertFalse(bind.isFinishing());
        assertNull(app().getToken());
    }

    @Test
    public void recoveredPasswordReplacesTheOldOne() throws Exception {
        loggedOut();
        LoginNewActivity login = start(LoginNewActivity.class);
        click(login, R.id.forgetPassword);
        FindPasswordJavaNewActivity find = follow(login, FindPasswordJavaNewActivity.class);
        codeSent(find, PHONE);
        click(find, R.id.next);
        awaitStart(find);
        FindPasswordJavaNewNewActivity reset = follow(find, FindPasswordJavaNewNewActivity.class);
        type(reset, R.id.newPassword, "newpass1");
        type(reset, R.id.queren_password, "newpass2");
        // A mismatched confirmation is refused with its own toast.
        expect(reset, R.id.complete, "两次密码输入不一致");
        type(reset, R.id.queren_password, "newpass1");
        try {
            expect(reset, R.id.complete, "密码修改成功");
            // Success finishes both recovery screens and returns to a log-in screen.
            assertTrue(reset.isFinishing());
            assertTrue(find.isFinishing());
            LoginNewActivity back = follow(reset, LoginNewActivity.class);
            type(back, R.id.phoneNum, PHONE);
            type(back, R.id.password, PASSWORD);
            // The old password no longer works, only the new one.
            expect(back, R.id.login, "账号或密码错误");
            type(back, R.id.password, "newpass1");
            click(back, R.id.login);
            waitFor(() -> back.isFinishing() && app().getToken() != null);
        } finally {
            // Runs even when the test fails: a fresh type 2 code is requested, then forgotPassword
            // sets PASSWORD back with it, so the shared account keeps its original password.
            post("customer/sendCode", "{\"phone\":\"" + PHONE + "\",\"type\":\"2\"}");
            assertTrue(post("customer/forgotPassword", "{\"phone\":\"" + PHONE + "\",\"code\":\"" + StubServer.smsCode(PHONE) + "\",\"password\":\"" + PASSWORD + "\"}").contains("\"status\":1"));
        }
    }

    @Test
    public void recoveryRefusesUnknownPhonesWrongCodesAndShortPasswords() {
        loggedOut();
        FindPasswordJavaNewActivity find = start(FindPasswordJavaNewActivity.class);
        type(find, R.id.phoneNum, "13999999998");
        // An unregistered phone is refused when asking for a code.
        expect(find, R.id.getPhoneCode, "该手机号未注册");
        // Next is refused with no code and later with a malformed one, so no reset screen starts.
        expect(find, R.id.next, "请输入验证码");
        type(find, R.id.phoneNum, PHONE);
        type(find, R.id.phoneCode, "abc");
        expect(find, R.id.next, "请输入正确的验证码");
        assertNull(shadowOf(find).getNextStartedActivity());

        // The reset screen opened directly with the bad code checks length first, then the server
        // refuses the code and the screen stays open.
        FindPasswordJavaNewNewActivity reset = start(FindPasswordJavaNewNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindPasswordJavaNewNewActivity.class).putExtra("phoneNum", PHONE).putExtra("phoneCode", "abc"));
        type(reset, R.id.newPassword, "12345");
        expect(reset, R.id.complete, "请输入6位数以上密码");
        type(reset, R.id.newPassword, "newpass1");
        type(reset, R.id.queren_password, "newpass1");
        expect(reset, R.id.complete, "验证码不正确");
        assertFalse(reset.isFinishing());
    }
}
