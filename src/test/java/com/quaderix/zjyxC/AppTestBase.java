package com.quaderix.zjyxC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend replacement (see AppTestRunner). */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    /**
     * Each test starts from the seed data, with a location helper of its own Application and no pay screen's order kind
     * left from another test, after the app's one-second click guards of the last test have run out.
     */
    @org.junit.Before
    public void resetServer() throws Exception {
        stubserver.StubServer.reset();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.quaderix.zjyxC.Tool.GPSUtils.class, "instance", null);
        com.quaderix.zjyxC.packagePay.PayActivity.type = null; // the pay screens keep the order's kind in statics
        com.quaderix.zjyxC.packagePay.CustomizedPayActivity.type = null;
        com.quaderix.zjyxC.packagePay.CustomizedTailPayActivity.type = null;
        Thread.sleep(1100);
    }

    /**
     * Ends the code countdowns a test started, whose threads would post into the next test's start for 60 s, then runs
     * what the test left posted (ButterKnife re-enables clicks only from the main looper).
     */
    @org.junit.After
    public void settle() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!t.getClass().getName().startsWith("com.quaderix.zjyxC.activity.")) continue;
            org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(t, "this$0"), "time", 0);
            t.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Starts the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return start(expected, next);
    }

    /** The seeded account of the backend replacement's data file. */
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    /** Logs in through the app's own log-in screen; returns it (finished once the profile has loaded). */
    public static com.quaderix.zjyxC.activity.LoginNewActivity login(String phone, String password) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.quaderix.zjyxC.activity.LoginNewActivity.class);
        com.quaderix.zjyxC.activity.LoginNewActivity login = start(com.quaderix.zjyxC.activity.LoginNewActivity.class, intent.putExtra("statuscode", 4));
        ((TextView) login.findViewById(R.id.phoneNum)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Logs the seeded account in and waits until the session holds its profile. */
    public static void login() {
        com.quaderix.zjyxC.activity.LoginNewActivity login = login(PHONE, PASSWORD);
        waitFor(() -> login.isFinishing() && MyApplicationMain.getInstance().getCustomerInfoBean() != null);
    }

    /** Posts to the backend replacement, with the session's token where the body names none; returns its answer. */
    public static String post(String path, String json) {
        try {
            JSONObject body = new JSONObject(json);
            if (!body.has("token")) body.put("token", MyApplicationMain.getInstance().getToken());
            HttpURLConnection c = (HttpURLConnection) new URL(stubserver.StubServer.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The backend replacement's whole answer {status, message, data}. */
    public static JSONObject api(String path, String json) {
        try {
            return new JSONObject(post(path, json));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The intent WeChat sends to the app's entry activity with its answer. */
    public static Intent fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), entry).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg))
                .putExtra("_wxapi_command_type", resp.getType());
    }

    /** Lays a list out tall enough and returns the row view of position i. */
    public static View item(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Collects the texts of the shown views. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }
}
