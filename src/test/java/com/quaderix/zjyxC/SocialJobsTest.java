/*
 * Robolectric tests for messages, group chat, discover, one's own posts and publishing, driven
 * from the main screen into the screens it opens, with server state read back through post. The
 * helpers do four jobs: move the paused main looper's clock forward before each click, lay out
 * windows and lists at a fixed size so their rows and texts exist, search view trees by id or by
 * class, and clear queued activity starts. Started intents are consumed in order, so main() drains
 * what startup queued before a test looks at what its own taps start. Likes, messages, posts and
 * group membership live on the server and are checked with the current token.
 */
package com.quaderix.zjyxC;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaderix.zjyxC.activity.ClockIn.ChoiceAddressActivity;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.HomePage.HomePageMessageActivity;
import com.quaderix.zjyxC.activity.HomePage.MessageSeeDetailsActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.Mine.MineReleaseActivity;
import com.quaderix.zjyxC.activity.Mine.MineReleaseActivity2;
import com.quaderix.zjyxC.activity.Mine.ReleaseSeeReplyActivity;
import com.quaderix.zjyxC.activity.Release.HomeworkClockMainActivity;
import com.quaderix.zjyxC.activity.Release.InstagramMainActivity;
import com.quaderix.zjyxC.activity.RongYu.ConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, group chat, discover, my posts, publish. */
public class SocialJobsTest extends AppTestBase {

    /** Clicks as a person would: after the app's fast-click guards have let go. */
    private static void click(View v) {
        // Moves the looper's clock forward 1100 ms without real sleep, running delayed tasks that
        // fall due, so time-based guards see more than a second pass between clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        // Runs what the click posted, so dialogs, toasts and activity starts exist for the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen shows once laid out (the looper's clock stands still, so no frame would do it). */
    private static String shown(Activity a) {
        View d = a.getWindow().getDecorView();
        // 1080 px wide, and 20000 px tall so even long content gets laid out and its text read.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 20000);
        return texts(d);
    }

    private static String shown(Dialog d) {
        // A dialog's text is read straight from its decor view, without the measure and layout
        // step.
        return texts(d.getWindow().getDecorView());
    }

    /** Lays a list out so that its rows exist, and returns row i. */
    private static View row(RecyclerView list, int i) {
        // AT_MOST lets the height follow the content up to 20000 px; RecyclerView only builds rows
        // that fit. getChildAt gives null past the last row, which rowWith relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    private static void drain(Activity a) {
        // The loop pops every queued start until none is left.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // only what the next step starts counts
        }
    }

    private static String token() {
        // A JSON member such as "token":"abc" to splice into request bodies; a null token becomes
        // the quoted text null.
        return "\"token\":\"" + MyApplicationMain.getInstance().getToken() + "\"";
    }

    private static MainNewActivity main() {
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        // Clears the starts queued during main-screen startup.
        drain(main);
        return main;
    }

    @Test
    public void messagesShowTheBadgeBothListsAndTakeAReply() {
        login();
        MainNewActivity main = main();
        waitFor(() -> main.findViewById(R.id.message_red).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.msg_iv));
        HomePageMessageActivity messages = follow(main, HomePageMessageActivity.class);
        waitFor(() -> shown(messages).contains("欢迎使用，新人礼包积分已到账。"));
        ((ViewPager) messages.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> shown(messages).contains("小宁 评论了你的动态：坚持就是胜利"));
        // Both pages use the rlv_message_system id, so the second match in depth-first order is
        // the interaction list.
        RecyclerView interactions = find(messages.getWindow().getDecorView(), R.id.rlv_message_system, 1);
        click(row(interactions, 0));
        MessageSeeDetailsActivity detail = follow(messages, MessageSeeDetailsActivity.class);
        waitFor(() -> shown(detail).contains("一起加油"));
        assertTrue(shown(detail).contains("今天练了八段锦"));
        assertTrue(shown(detail).contains("坚持就是胜利"));

        click(detail.findViewById(R.id.pinglun_layout));
        Dialog reply = ShadowDialog.getLatestDialog();
        // An empty reply is refused with a toast, and the dialog stays open for the text set next.
        click(reply.findViewById(R.id.tv_dialog_determine));
        assertEquals("请输入要回复的内容", ShadowToast.getTextOfLatestToast());
        ((TextView) reply.findViewById(R.id.edit_dialog_reply)).setText("谢谢鼓励");
        click(reply.findViewById(R.id.tv_dialog_determine));
        waitFor(() -> shown(detail).contains("谢谢鼓励"));
        // A reply to one's own comment sends no message, so the badge stays off.
        assertFalse(post("customer/interactionMessages", "{" + token() + "}").contains("回复了你：谢谢鼓励"));
        // The unread count must still be 0 after the reply.
        assertTrue(post("customer/unreadMessage", "{" + token() + "}").contains("\"data\":0"));
    }

    /** The n-th view (0-based) with that id under v, depth first. */
    private static <V extends View> V find(View v, int id, int n) {
        // Collects every match, then takes the n-th; an n past the matches throws
        // IndexOutOfBoundsException.
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(v, id, out);
        @SuppressWarnings("unchecked") V found = (V) out.get(n);
        return found;
    }

    private static void collect(View v, int id, java.util.List<View> out) {
        // A parent is added before its children, giving depth-first pre-order.
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void groupChatListsJoinsAndOpensTheConversation() {
        login();
        MainNewActivity main = main();
        // Tab 1 is the group chat page.
        main.onTabSelect(1);
        RecyclerView groups = main.findViewById(R.id.recycler);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        View first = row(groups, 0);
        assertEquals("功法学习群", ((TextView) first.findViewById(R.id.tv_stores_name)).getText().toString());
        // The first group is not yet joined and the second already is, going by each row's button
        // text.
        assertEquals("加入群聊", ((TextView) first.findViewById(R.id.tv_stires_distance)).getText().toString());
        assertEquals("进入群聊", ((TextView) row(groups, 1).findViewById(R.id.tv_stires_distance)).getText().toString());

        click(first.findViewById(R.id.tv_stires_distance));
        // The conversation starts only after the join answer, so the test waits for the intent
        // before reading the toast.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(main).getNextStartedActivity();
        // The query string is stripped before the URI is compared; the group id is then read from
        // targetId alone.
        assertEquals("rong://" + main.getPackageName() + "/conversation/group", chat.getData().toString().replaceAll("\\?.*", ""));
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        // The conversation screen gets the same data as the started intent, with its class set
        // explicitly.
        ConversationActivity conversation = start(ConversationActivity.class, new Intent(chat).setClass(main, ConversationActivity.class));
        assertTrue(shown(conversation).contains("功法学习群"));
        // After joining, the list reloads and both rows read as joined.
        waitFor(() -> groups.getAdapter().getItemCount() == 2 && "进入群聊".equals(((TextView) row(groups, 1).findViewById(R.id.tv_stires_distance)).getText().toString())
                && "进入群聊".equals(((TextView) row(groups, 0).findViewById(R.id.tv_stires_distance)).getText().toString()));
        // A second join of the same group is answered as already a member.
        assertTrue(post("customer/joinChat", "{" + token() + ",\"groupId\":\"2\"}").contains("您已在该群聊中"));
    }

    @Test
    public void discoverPagesTheArticlesAndOpensOne() {
        // Runs logged out; the discover list loads without a token.
        MainNewActivity main = main();
        main.onTabSelect(2);
        RecyclerView list = main.findViewById(R.id.rlv_find);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        com.scwang.smartrefresh.layout.api.RefreshLayout refresh = (com.scwang.smartrefresh.layout.api.RefreshLayout) list.getParent();
        // Clears earlier toasts, so only this load-more's toast can end the wait.
        ShadowToast.reset();
        // Reads the main screen's mainFragment02 field and calls load-more on it directly with the
        // list's refresh layout.
        org.robolectric.util.ReflectionHelpers.<com.quaderix.zjyxC.fragment.MainFindFragment>getField(main, "mainFragment02").onLoadMore(refresh);
        waitFor(() -> "数据已加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays 2, since no further page exists.
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 1).findViewById(R.id.relative_layout));
        MineReleaseActivity2 detail = follow(main, MineReleaseActivity2.class);
        assertTrue(shown(detail).contains("八段锦入门"));
        assertTrue(shown(detail).contains("2024-04-15 09:30:00"));
    }

    @Test
    public void myPostsLikeShowAllCommentsRepliesAndReport() {
        login();
        MainNewActivity main = main();
        main.onTabSelect(4);
        // The posts entry needs the customer info loaded on the mine tab.
        waitFor(() -> MyApplicationMain.getInstance().getCustomerInfoBean() != null);
        click(main.findViewById(R.id.ll_mine_release));
        MineReleaseActivity posts = follow(main, MineReleaseActivity.class);
        waitFor(() -> shown(posts).contains("今天练了八段锦"));
        RecyclerView list = posts.findViewById(R.id.rlv_mine_release);
        View post = rowWith(list, "今天练了八段锦");
        assertTrue(texts(post).contains("坚持就是胜利"));
        assertTrue(texts(post).contains("小宁回复小宁:一起加油"));
        click(post.findViewById(R.id.iv_release_like));
        // The shown count rises to 1 at the tap; the server's count is awaited on the next line.
        assertEquals("1", ((TextView) post.findViewById(R.id.tv_release_like)).getText().toString());
        waitFor(() -> likes() == 1);

        // Opened again, the like comes back from the server and can be taken back.
        MineReleaseActivity again = start(MineReleaseActivity.class, new Intent(posts.getIntent()));
        waitFor(() -> shown(again).contains("今天练了八段锦"));
        View liked = rowWith(again.findViewById(R.id.rlv_mine_release), "今天练了八段锦");
        assertEquals("1", ((TextView) liked.findViewById(R.id.tv_release_like)).getText().toString());
        click(liked.findViewById(R.id.iv_release_like));
        // Tapping again takes the like back: the shown count drops to 0, and the server's count
        // follows.
        assertEquals("0", ((TextView) liked.findViewById(R.id.tv_release_like)).getText().toString());
        waitFor(() -> likes() == 0);

        // The poster carries the post and the invitation QR code.
        click(liked.findViewById(R.id.iv_release_share));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(shown(poster).contains("今天练了八段锦"));
        // The QR code has been drawn into the poster once its image view holds a drawable.
        assertTrue(((android.widget.ImageView) poster.findViewById(R.id.iv_find_share_yaoqingma)).getDrawable() != null);
        poster.dismiss();

        // A comment opens its replies; the floor row reports the post.
        click(row(liked.findViewById(R.id.rlv_release_dynamic), 0));
        ReleaseSeeReplyActivity replies = follow(again, ReleaseSeeReplyActivity.class);
        waitFor(() -> shown(replies).contains("一起加油"));
        assertTrue(shown(replies).contains("小宁发布的内容"));
        // The floor row opens an action dialog, and its report entry opens a second dialog listing
        // report reasons.
        click(replies.findViewById(R.id.rl_release_seereply_floor));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_reports));
        Dialog report = ShadowDialog.getLatestDialog();
        // Completing with no reason chosen is refused with a toast; picking row 1 makes it go
        // through.
        click(report.findViewById(R.id.dialog_report_complete));
        assertEquals("请选择您要举报的内容", ShadowToast.getTextOfLatestToast());
        click(row(report.findViewById(R.id.rlv_release_report), 1));
        click(report.findViewById(R.id.dialog_report_complete));
        waitFor(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishTextWithAPlaceAsAPublicPost() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted, but not location yet, so the first place lookup fails.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The homework clock-in asks for a course, then a place (never found here: no location permission).
        HomeworkClockMainActivity clock = start(HomeworkClockMainActivity.class);
        click(clock.findViewById(R.id.liji_baoming));
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        // The course list field is filled once its request returns; the course dialog needs it.
        waitFor(() -> ReflectionHelpers.getField(clock, "clockInBeans") != null);
        click(clock.findViewById(R.id.choice_course));
        // Picking the first course in the dialog sets the course, so the next refusal is about the
        // place.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rlv_release_allcomment), 0).findViewById(R.id.item_linear));
        click(clock.findViewById(R.id.liji_baoming));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.815);
        here.setLongitude(121.546);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // With the place found, the clock-in posts the photos of both picks, each uploaded as it was picked.
        click(clock.findViewById(R.id.address_my));
        // Built to match the picker intent the screen started, so the result below is delivered to
        // it.
        Intent pick = new Intent(clock, ImageGridActivity.class); // the picker the screen opened as it started
        for (String photo : new String[]{"goods1.png", "goods2.png"}) {
            ImageItem image = new ImageItem();
            image.path = "stubs/server/images/" + photo;
            Object before = ReflectionHelpers.getField(clock, "strs");
            // Delivered with request code 1004 and the picked item under "extra_result_items", one
            // photo per result.
            shadowOf(clock).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(image))));
            // The screen replaces its strs object once an upload is done, so the identity check
            // waits for each upload before the next pick.
            waitFor(() -> ReflectionHelpers.getField(clock, "strs") != before);
        }
        ((TextView) clock.findViewById(R.id.content_edit)).setText("今天的作业");
        click(clock.findViewById(R.id.liji_baoming));
        waitFor(clock::isFinishing);
        // The first entry of customerDynamicReview is taken as the newest post; it must carry the
        // text and both images.
        com.google.gson.JsonObject latest = com.google.gson.JsonParser.parseString(post("customerSign/discover", "{" + token() + ",\"customer_id\":\"1\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("customerDynamicReview").get(0).getAsJsonObject();
        assertEquals("今天的作业", latest.get("context").getAsString());
        assertEquals(2, latest.getAsJsonArray("imgs").size());

        InstagramMainActivity publish = start(InstagramMainActivity.class);
        // Clears the starts queued by the publish screen's startup.
        drain(publish);
        ((TextView) publish.findViewById(R.id.content_edit)).setText("第一次发布");
        click(publish.findViewById(R.id.liji_baoming));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(publish.findViewById(R.id.address_my));
        // Peeked rather than popped: the same request intent is needed later to hand the result
        // back, while follow takes the start.
        Intent ask = shadowOf(publish).peekNextStartedActivityForResult().intent;
        ChoiceAddressActivity places = follow(publish, ChoiceAddressActivity.class);
        RecyclerView list = find(places.getWindow().getDecorView(), RecyclerView.class);
        // The place list is ready at five entries; row 0 is chosen.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        click(row(list, 0));
        // The chosen place's result code and intent are passed back to the publish screen by hand.
        shadowOf(publish).receiveResult(ask, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("宁波市鄞州区天童南路88号", ((TextView) publish.findViewById(R.id.address_my)).getText().toString());

        click(publish.findViewById(R.id.liji_baoming));
        waitFor(publish::isFinishing);
        // After posting, the screen finishes and starts the main screen.
        Intent back = shadowOf(publish).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(post("customerSign/discover", "{" + token() + ",\"customer_id\":\"1\"}").contains("第一次发布"));
        // No open flag is sent (the switch row is hidden), so others see the post.
        String phone = "13800000077";
        // Registers a second customer: a code is sent, the server's code for that phone is
        // confirmed, then the account is made and logged in for its token.
        post("customer/sendCode", "{\"phone\":\"" + phone + "\",\"type\":\"1\"}");
        post("customer/registerValidPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + StubServer.smsCode(phone) + "\"}");
        post("customer/appCustomerRegister", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}");
        String other = com.google.gson.JsonParser.parseString(post("customer/login", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The first customer's posts, listed with the other token, include both the seeded post
        // and the new one.
        String seen = post("customerSign/discover", "{\"token\":\"" + other + "\",\"customer_id\":\"1\"}");
        assertTrue(seen.contains("今天练了八段锦"));
        assertTrue(seen.contains("第一次发布"));
    }

    /** Likes of the seeded post, as the server holds them. */
    private static int likes() {
        // Reads the likes the server holds on post 501 from the first customer's discover list.
        com.google.gson.JsonArray all = com.google.gson.JsonParser.parseString(post("customerSign/discover", "{" + token() + ",\"customer_id\":\"1\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("customerDynamicReview");
        for (com.google.gson.JsonElement e : all) {
            if (e.getAsJsonObject().get("customer_dynamic_id").getAsInt() == 501) return e.getAsJsonObject().get("dynamicTotal").getAsInt();
        }
        // Fails when the list lacks post 501.
        throw new AssertionError("seeded post missing");
    }

    private static View rowWith(RecyclerView list, String text) {
        // row lays the list out before each index, and the loop ends at the first null row.
        for (int i = 0; row(list, i) != null; i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    static <V extends View> V find(View v, Class<V> type) {
        // Returns v itself when it matches, otherwise the first match depth first; null when no
        // view of that class exists.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
