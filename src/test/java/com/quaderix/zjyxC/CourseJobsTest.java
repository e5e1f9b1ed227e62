/*
 * Drives the app's course screens end to end under Robolectric. Four of the five tests log in;
 * each starts a screen, moves to the next activity with follow, waits for text that the server's
 * answers put on screen, and checks the server's state with direct post calls. Clicks go through
 * click, which sleeps past the app's one-second double-tap guard and then drains the main looper.
 * Lists are laid out in a large window before their rows are read, since RecyclerView children
 * exist only once laid out. The tests rely on the seed ids, order numbers and row order that
 * AppTestBase restores before each test.
 */
package com.quaderix.zjyxC;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.ClockIn.ChoiceAddressActivity;
import com.quaderix.zjyxC.activity.ClockIn.ClockInConditionActivity;
import com.quaderix.zjyxC.activity.ClockIn.LessonClockInMainActivity;
import com.quaderix.zjyxC.activity.ClockIn.PunchSuccessActivity;
import com.quaderix.zjyxC.activity.ClockIn.TeamClockInActivity;
import com.quaderix.zjyxC.activity.Course.DandaoDetalisActivity;
import com.quaderix.zjyxC.activity.Course.DandaoSubscribeActivity;
import com.quaderix.zjyxC.activity.Course.GongfaDetalisActivity;
import com.quaderix.zjyxC.activity.Course.GongfaSubscribeActivity;
import com.quaderix.zjyxC.activity.Course.GongfaSubscribeKebiaoActivity;
import com.quaderix.zjyxC.activity.Course.MyCourseListActivity;
import com.quaderix.zjyxC.activity.Course.SubscribeSucceedActivity;
import com.quaderix.zjyxC.activity.KeepHealth.CourseBuyOrderActivity;
import com.quaderix.zjyxC.activity.KeepHealth.CurriculumDetailsActivity;
import com.quaderix.zjyxC.activity.KeepHealth.EvaluateListActivity;
import com.quaderix.zjyxC.activity.KeepHealth.HealthServiceActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.Mine.Order.CourseEvaluateActivity;
import com.quaderix.zjyxC.activity.Mine.Order.GoodsSucceedActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderServiceDetailsActivity;
import com.quaderix.zjyxC.Tool.GPSUtils;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses, buy a course, clock-in, course orders. */
public class CourseJobsTest extends AppTestBase {

    /** Clicks as a person would: after the app's one-second guard against double taps. */
    private static void click(View v) {
        try {
            // 1010 ms is just over the one-second guard; a shorter wait would let the app drop the
            // click.
            Thread.sleep(1010);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        // The condition is already true, so this idles the main looper once and returns, running
        // whatever the click posted.
        waitFor(() -> true);
    }

    private static String shown(Activity a) {
        // The texts of all visible TextViews in the window, joined by newlines; the tests only
        // ever check them with contains.
        return texts(a.getWindow().getDecorView());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search in child order that includes v itself; it returns the first match, or
        // null when none is found.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // An exact 1080 by 20000 size is tall enough that every row of these lists is laid out and
        // reachable through getChildAt.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 20000);
    }

    private static MyCourseListActivity myCourses() {
        MyCourseListActivity list = start(MyCourseListActivity.class);
        // The course name appears only after the list request has answered; the layout below then
        // makes child index equal row position in seed order.
        waitFor(() -> shown(list).contains("八段锦功法班"));
        layout(list);
        return list;
    }

    @Test
    public void myCoursesBookASessionAndSeeTheTimetable() {
        login();
        MyCourseListActivity list = myCourses();
        // Row 0 of the seeded list opens the course detail screen.
        click(((RecyclerView) list.findViewById(R.id.smartRecyclerView)).getChildAt(0));
        GongfaDetalisActivity detail = follow(list, GongfaDetalisActivity.class);
        // The detail is loaded once its course number is shown.
        waitFor(() -> shown(detail).contains("KC202405010001"));
        click(detail.findViewById(R.id.liji_baoming));
        GongfaSubscribeActivity book = follow(detail, GongfaSubscribeActivity.class);
        waitFor(() -> shown(book).contains("八段锦全套"));
        layout(book);
        // Before any booking, every place of the session is still free.
        assertTrue(shown(book).contains("人数：20人 (剩余20位)"));
        // Filter by store: only the other store's session of that content is left.
        click(book.findViewById(R.id.tb_toolbar_ok));
        ((RecyclerView) book.findViewById(R.id.addressRecyclerView)).getChildAt(1).performClick();
        // Confirms the filter after picking the second store in the address list.
        click(book.findViewById(R.id.queding_text));
        waitFor(() -> shown(book).contains("海曙养生馆") && !shown(book).contains("鄞州养生馆"));
        // Resets the filter and confirms again, so sessions of both stores come back.
        click(book.findViewById(R.id.chognzhi_text));
        click(book.findViewById(R.id.queding_text));
        waitFor(() -> shown(book).contains("鄞州养生馆"));
        layout(book);
        // The sessions list is child 1 of the wrapper view, so this depends on that layout's
        // structure.
        ExpandableListView sessions = (ExpandableListView) ((ViewGroup) book.findViewById(R.id.myExpandableListView)).getChildAt(1);
        // Picks the session at flat position 1 of the expandable list.
        sessions.performItemClick(sessions.getChildAt(1), 1, 0);
        click(book.findViewById(R.id.liji_baoming));
        // The booking screen finishes only after the server accepts the booking.
        waitFor(() -> book.isFinishing());
        SubscribeSucceedActivity done = follow(book, SubscribeSucceedActivity.class);
        assertTrue(shown(done).contains("八段锦功法班KC202405010001"));
        // The server has stored the chosen session's start time for customer course 1.
        assertTrue(post("orderCourse/appointmentDetail", "{customer_course_id:1}").contains("\"startTime\":\"2030-06-15 09:00:00\""));
        click(done.findViewById(R.id.labs02));
        GongfaSubscribeKebiaoActivity timetable = follow(done, GongfaSubscribeKebiaoActivity.class);
        waitFor(() -> shown(timetable).contains("暂无课程信息"));
    }

    private static <T extends Activity> T openCourse(MyCourseListActivity list, int row, Class<T> detail) {
        // row is a position in the seeded list order that myCourses lays out.
        click(((RecyclerView) list.findViewById(R.id.smartRecyclerView)).getChildAt(row));
        T d = follow(list, detail);
        // Every seeded course number starts with KC2024, so this waits until whichever detail is
        // opened has loaded.
        waitFor(() -> shown(d).contains("KC2024"));
        return d;
    }

    @Test
    public void bookAndCancelACampThenReviewAFinishedOne() {
        login();
        MyCourseListActivity list = myCourses();
        DandaoDetalisActivity detail = openCourse(list, 2, DandaoDetalisActivity.class);
        click(detail.findViewById(R.id.liji_baoming));
        DandaoSubscribeActivity book = follow(detail, DandaoSubscribeActivity.class);
        waitFor(() -> shown(book).contains("2030夏季班"));
        // The camp session still has all 30 places free before booking.
        assertTrue(shown(book).contains("人数：30(剩余30人)"));
        click(book.findViewById(R.id.liji_baoming));
        // Booking with no session chosen is refused with a toast, without a request.
        assertEquals("请选择课程！", ShadowToast.getTextOfLatestToast());
        // Tapping the session row selects it.
        click(book.findViewById(R.id.relative));
        click(book.findViewById(R.id.liji_baoming));
        waitFor(() -> book.isFinishing());
        SubscribeSucceedActivity done = follow(book, SubscribeSucceedActivity.class);
        assertTrue(shown(done).contains("2030夏季班"));
        // After booking, customer course 3 has status 1 on the server.
        assertTrue(post("orderCourse/myCourseList", "{pageIndex:1}").contains("\"customer_course_id\":3,\"course_id\":2,\"typeId\":2,\"status\":1"));
        // Booked twice: the server refuses.
        assertTrue(post("orderCourse/appointmentCourse", "{typeId:2,courseSchedulyId:2,customer_course_id:3}").contains("该课程已约满或已预约"));

        // Reopened from a fresh list, the booked camp's button now opens a confirm dialog, whose
        // ok_text cancels the booking.
        DandaoDetalisActivity again = openCourse(myCourses(), 2, DandaoDetalisActivity.class);
        click(again.findViewById(R.id.liji_baoming));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text).performClick();
        // Each pass of waitFor asks the server again, until status is back to 0.
        waitFor(() -> post("orderCourse/myCourseList", "{pageIndex:1}").contains("\"customer_course_id\":3,\"course_id\":2,\"typeId\":2,\"status\":0"));

        // The finished camp: stars, text, anonymous.
        DandaoDetalisActivity finished = openCourse(myCourses(), 1, DandaoDetalisActivity.class);
        click(finished.findViewById(R.id.liji_baoming));
        CourseEvaluateActivity review = follow(finished, CourseEvaluateActivity.class);
        layout(review);
        View stars = review.findViewById(R.id.ratingbar);
        // A single ACTION_DOWN at 70 % of the bar's width sets the stars; the server later reports
        // this as rating 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 1, 0));
        ((TextView) review.findViewById(R.id.share_edit)).setText("老师讲得细");
        ((CompoundButton) review.findViewById(R.id.checkbox)).setChecked(true);
        click(review.findViewById(R.id.liji_baoming));
        waitFor(() -> review.isFinishing());
        follow(review, GoodsSucceedActivity.class);
        String reviews = post("health/reviewList", "{id:2,pageIndex:1}");
        // With the anonymous checkbox on, the stored review carries the anonymous author name in
        // place of the account's.
        assertTrue(reviews.contains("\"author\":\"匿名用户\",\"content\":\"老师讲得细\",\"rating\":4"));
        // A second review of the same customer course is refused.
        assertTrue(post("orderCourse/reviewCourseOrder", "{customer_course_id:2,text:'x'}").contains("评价失败"));
    }

    private static Intent weChatAnswer(int code) {
        PayResp resp = new PayResp();
        resp.errCode = code;
        // errCode 0 is the success code that WeChat sends.
        return fromWeChat(resp, WXPayEntryActivity.class);
    }

    @Test
    public void buyACourseFromHomeUpToWeChat() {
        login();
        // Adds a second address, so the address book shows two entries below and row 1 is this new
        // one.
        post("customer/addAddress", "{fullName:'王小明',telephone:'13900000003',location:'浙江省宁波市海曙区',extra:'中山西路1号',latitude:'29.859',longitude:'121.543'}");
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        click(main.findViewById(R.id.service));
        HealthServiceActivity services = follow(main, HealthServiceActivity.class);
        waitFor(() -> shown(services).contains("丹道养生营"));
        layout(services);
        // Row 1 is the camp; the services screen stays alive, so row 0 is opened from it again
        // below.
        click(((RecyclerView) services.findViewById(R.id.smartRecyclerView)).getChildAt(1));
        CurriculumDetailsActivity camp = follow(services, CurriculumDetailsActivity.class);
        waitFor(() -> shown(camp).contains("第二天"));
        click(camp.findViewById(R.id.chakan_more_evaluate));
        EvaluateListActivity reviews = follow(camp, EvaluateListActivity.class);
        waitFor(() -> shown(reviews).contains("老师讲解细致，收获很大。"));
        click(((RecyclerView) services.findViewById(R.id.smartRecyclerView)).getChildAt(0));
        CurriculumDetailsActivity course = follow(services, CurriculumDetailsActivity.class);
        waitFor(() -> shown(course).contains("第二阶段"));
        click(course.findViewById(R.id.liji_baoming));
        CourseBuyOrderActivity confirm = follow(course, CourseBuyOrderActivity.class);
        waitFor(() -> shown(confirm).contains("小宁"));
        click(confirm.findViewById(R.id.chioce_add));
        // The confirm screen's pay button shows the total before any address change.
        assertTrue(shown(confirm).contains("去支付3960.00元"));
        // Another address: the order goes there, and the confirm answer keeps the amount at unit price × count.
        click(confirm.findViewById(R.id.selectAddress));
        com.quaderix.zjyxC.activity.AddressActivityNewActivity book = follow(confirm, com.quaderix.zjyxC.activity.AddressActivityNewActivity.class);
        RecyclerView addresses = book.findViewById(R.id.addressList);
        waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 2);
        click(item(addresses, 1).findViewById(R.id.relative));
        // Robolectric does not pass results between separately built activities, so the address
        // book's result code and intent are handed to the confirm screen here.
        shadowOf(confirm).receiveResult(book.getIntent(), shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        waitFor(() -> shown(confirm).contains("中山西路1号") && shown(confirm).contains("去支付¥3960.00"));
        click(confirm.findViewById(R.id.commitOrder));
        // Committing waits on the server; peek leaves the started intent in place for follow to
        // take.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = follow(confirm, PayActivity.class);
        assertTrue(shown(pay).contains("¥3960.00"));
        click(pay.findViewById(R.id.payType01L));
        click(pay.findViewById(R.id.pay));
        // The pay screen keeps the order number in a static field, read after paying.
        String sn = PayActivity.orderSn;
        // The server holds the order at the total shown, and the address chosen above is on its
        // detail.
        assertTrue(post("orderCourse/orderList", "{status:1,pageIndex:1}").contains("\"orderSn\":\"" + sn + "\",\"status\":1,\"total\":3960.0"));
        assertTrue(post("order/orderDetail", "{orderSn:'" + sn + "'}").contains("海曙区中山西路1号"));

        // WeChat reports success; the entry screen asks the server, which holds the order unpaid: no success page.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, weChatAnswer(0));
        long asked = System.currentTimeMillis();
        // Idles the looper for two seconds so the entry screen's order query can answer before the
        // checks.
        waitFor(() -> System.currentTimeMillis() - asked > 2000);
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void clockInWithTextPhotoAndPlace() {
        ReflectionHelpers.setStaticField(GPSUtils.class, "instance", null); // else it holds an earlier test's LocationManager
        login();
        // Granting location and storage up front keeps the screen from asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.816);
        here.setLongitude(121.547);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Enables GPS and feeds one fix, which the screen reads through GPSUtils.
        shadowOf(lm).simulateLocation(here);
        // Clears earlier toasts so the wait below sees only toasts from this screen's start.
        ShadowToast.reset();
        LessonClockInMainActivity clock = start(LessonClockInMainActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        click(clock.findViewById(R.id.liji_baoming));
        // With nothing filled in, the missing-image check is the first one to fail.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());

        click(clock.findViewById(R.id.choice_course));
        Dialog courses = ShadowDialog.getLatestDialog();
        RecyclerView list = courses.findViewById(R.id.rlv_release_allcomment);
        // The dialog's list is measured and laid out by hand so that its rows exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The chosen course's text is kept to check it on the clock-in screen and in the records
        // later.
        String content = ((TextView) list.getChildAt(0).findViewById(R.id.course_name_time)).getText().toString();
        list.getChildAt(0).findViewById(R.id.item_linear).performClick();
        assertTrue(shown(clock).contains(content));

        click(clock.findViewById(R.id.address_my));
        ChoiceAddressActivity places = follow(clock, ChoiceAddressActivity.class);
        RecyclerView placeList = places.findViewById(R.id.contact_list);
        waitFor(() -> placeList.getAdapter() != null);
        layout(places);
        placeList.getChildAt(1).performClick();
        // Hands the place list's result back, as the system would after it finishes.
        shadowOf(clock).receiveResult(new Intent(clock, ChoiceAddressActivity.class), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());

        // A photo from the app's picker is uploaded at once.
        RecyclerView tiles = clock.findViewById(R.id.recyclerView);
        layout(clock);
        click(tiles.getChildAt(0));
        ListView sources = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Item 1 of the source dialog opens the app's picker, as the next assertion checks.
        sources.performItemClick(null, 1, 1);
        Intent picker = shadowOf(clock).peekNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ImageItem photo = new ImageItem();
        photo.path = new File("stubs/server/images/course.png").getAbsolutePath();
        // 1004 is ImagePicker.RESULT_CODE_ITEMS and the extra is EXTRA_RESULT_ITEMS; the one item
        // points at an image file relative to the working directory.
        shadowOf(clock).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(photo))));
        click(clock.findViewById(R.id.liji_baoming));
        // With the photo in place, the next check to fail is the empty content.
        assertEquals("请输入打卡内容", ShadowToast.getTextOfLatestToast());
        ((TextView) clock.findViewById(R.id.content_edit)).setText("今天站桩二十分钟");
        ((CompoundButton) clock.findViewById(R.id.switch_kaiguan)).setChecked(true);
        click(clock.findViewById(R.id.liji_baoming));
        waitFor(() -> clock.isFinishing());
        follow(clock, PunchSuccessActivity.class);

        // The menu's record list, then the class of that session with the text just posted.
        clock.onMenuItemClick(null);
        ClockInConditionActivity records = follow(clock, ClockInConditionActivity.class);
        // Records show the course text only up to the full-width bracket, e.g. "A（B）" gives "A"; a
        // text without that bracket makes substring throw.
        waitFor(() -> shown(records).contains(content.substring(0, content.indexOf("（"))));
        layout(records);
        click(((RecyclerView) records.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.relative_chlid));
        TeamClockInActivity team = follow(records, TeamClockInActivity.class);
        waitFor(() -> shown(team).contains("今天站桩二十分钟"));
        String posts = post("customerSign/discover", "{pageIndex:1,customer_id:1}");
        // The server stored the posted text together with the address of the place picked above.
        assertTrue(posts.contains("\"context\":\"今天站桩二十分钟\",\"address\":\"宁波市鄞州区天童南路88号\""));
        // The photo was uploaded, so the post's image path lies under upload/.
        assertTrue(posts.contains("\"imgs\":[{\"image\":\"upload/"));
    }

    @Test
    public void courseOrdersByStatusFromTheMineTab() {
        // Starts on the Mine tab through PointsJobsTest.
        MainNewActivity main = PointsJobsTest.mine();
        click(main.findViewById(R.id.service_order));
        MyOrderMainActivity orders = follow(main, MyOrderMainActivity.class);
        // Each tab holds the order whose courses are in that state: unpaid, none started, under way, all finished.
        String[][] tabs = {{"GT202405250001", "待付款"}, {"GT202405200001", "待开课"}, {"GT202405010002", "开课中"}, {"GT202403200001", "待评价"}};
        // Tabs 1 to 4 are checked against tabs[0] to tabs[3], in that order.
        for (int tab = 1; tab <= 4; tab++) {
            RecyclerView list = HealthJobsTest.orderPage(orders, tab);
            String[] want = tabs[tab - 1];
            waitFor(() -> OrderJobsTest.row(list, want[0]) != null);
            // Each status tab holds exactly its one seeded order.
            assertEquals(1, list.getAdapter().getItemCount());
            assertTrue(texts(OrderJobsTest.row(list, want[0])).contains(want[1]));
        }
        RecyclerView toReview = HealthJobsTest.orderPage(orders, 4);
        // The first button of the order row opens the order detail.
        click(((ViewGroup) OrderJobsTest.row(toReview, "GT202403200001").findViewById(R.id.add_linear)).getChildAt(0));
        MyOrderServiceDetailsActivity detail = follow(orders, MyOrderServiceDetailsActivity.class);
        waitFor(() -> shown(detail).contains("交易成功"));
        for (String part : new String[]{"待评价", "丹道养生营", "KC202403200002", "GT202403200001", "微信", "¥2680.00"}) {
            assertTrue(part + " not in " + shown(detail), shown(detail).contains(part));
        }

        // Brought back by the system (after a rotation, or after it ended the app), a status tab keeps its own orders.
        MyOrderMainActivity back = org.robolectric.Robolectric.buildActivity(MyOrderMainActivity.class, orders.getIntent()).setup().recreate().get();
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>": the outer page
        // 0 holds an inner pager whose page 1 is the unpaid list.
        androidx.fragment.app.Fragment kind = back.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        RecyclerView toPay = kind.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView().findViewById(R.id.smartRecyclerView);
        waitFor(() -> OrderJobsTest.row(toPay, "GT202405250001") != null);
        // After recreation the unpaid tab still shows only its own order.
        assertEquals(1, toPay.getAdapter().getItemCount());
    }
}
