/*
 * Shows the schedule slots that can be booked for one course, taken from the "courseInfo" extra,
 * and books the slot the user selects. getWaitAppointmentList posts the body from initResult1,
 * which holds the page number and the filters: start and end dates from two text views, plus the
 * checked stores and teachers inside subscribeEntity. Each reply replaces subscribeEntity,
 * rebuilds the filter drawer, adds its slots to courseSchedulyList and redraws one row per slot.
 * ints and viewList hold the single selected slot. The liji_baoming button sends that slot's id
 * through getAppointmentCourse, then opens SubscribeSucceedActivity and finishes. Pull-to-refresh
 * clears the filters and loads page 1; load-more asks for the next page with the same filters.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.ChoiceShopAddressAdapter;
import com.quaderix.zjyxC.adapter.ChoiceTeacherAddressAdapter;
import com.quaderix.zjyxC.area.ChakanKebiaoDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.TimePickerShaixuanDialog;
import com.quaderix.zjyxC.entity.DandaoSubscribeEntity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.interfacePack.CallBackTimeShaixuan;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单到预约列表
 */
public class DandaoSubscribeActivity extends MyBaseTitleActivity {

    /**
     * Holds one inflated row per entry of courseSchedulyList; initPriceLinear empties and refills
     * it on each successful reply.
     */
    LinearLayout linear_addview;
    TextView kecheng_num;

    SmartRefreshLayout healthMainRefresh; //下啦刷新
    /**
     * Shown in place of linear_addview when there is nothing to list, both for an empty result and
     * after a network failure.
     */
    LinearLayout linear_null; //为空时展示图
    ImageView linear_null_image; //为空时展示图
    TextView linear_null_text; //为空时展示图文字


    Toolbar tb_toolbar;
    RecyclerView addressRecyclerView;
    RecyclerView filtrate_teather; //教师
    TextView queding_text;
    TextView chognzhi_text;
    TextView start_time;
    TextView end_time;
    DrawerLayout drawer_layout;
    TextView zhankai_text;
    /**
     * Whether the store grid is expanded; it is mirrored into shopAddressAdapter with
     * setBooZhankai and reset to false each time the drawer is rebuilt.
     */
    private boolean zhankai;


    /**
     * Latest parsed reply. The check flags on its store and teacher lists are the filter state
     * that initResult1 reads and chongzhi clears, so a new reply brings a new set of flags.
     */
    private DandaoSubscribeEntity subscribeEntity;

    //门店选择
    ChoiceShopAddressAdapter shopAddressAdapter;
    ChoiceTeacherAddressAdapter teacherAddressAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Bean of the most recently tapped row. It is set on every tap, including a tap that
     * deselects, and goes to SubscribeSucceedActivity after a booking.
     */
    private DandaoSubscribeEntity.CourseScheduly courseScheduly; //传值

    /**
     * Slots gathered across all loaded pages; cleared before a page-1 load from onRefresh or from
     * the drawer's confirm button.
     */
    private List<DandaoSubscribeEntity.CourseScheduly> courseSchedulyList;
    /**
     * Course passed in by the caller. While it is null, no list request is made and initResult1,
     * which dereferences it, is never reached.
     */
    private MyCourseEntity.CourseList courseListBean;

    private ChakanKebiaoDialog kebiaoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dandao_subscribe);
        // Fills the view fields; this runs before super.onCreate, so any base-class setup reached
        // from there already sees them set.
        ButterKnife.bind(DandaoSubscribeActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * No menu ids are handled, so every item falls to default and false reports the click as not
     * consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default:
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        setTitleCenter("预约", R.color.tb_text_black, R.dimen.x30);

        // Sets up the header and footer on healthMainRefresh; the pull and load-more gestures end
        // up in the overridden onRefresh and onLoadMore below.
        initSmartRefresh(healthMainRefresh,
                true,
                true,
                false,
                new ClassicsHeader(DandaoSubscribeActivity.this),
                new ClassicsFooter(DandaoSubscribeActivity.this),
                R.color.line_background,
                R.color.line_background,
                R.color.tb_text_black);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        tb_toolbar.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
        try {
            // The list is created before the first request, because initPriceLinear adds to it and
            // checks its size.
            courseSchedulyList = new ArrayList<>();
            healthMainRefresh.setEnableHeaderTranslationContent(true);
            healthMainRefresh.setEnableFooterTranslationContent(true);

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                courseListBean = (MyCourseEntity.CourseList) bundle.getSerializable("courseInfo");
            }

            // The first load passes an empty type, so neither the refresh header nor the footer is
            // finished for it; only the progress dialog is closed.
            if (courseListBean != null) {
                getWaitAppointmentList("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取预约课程列表
     */
    private void getWaitAppointmentList(String type) {
        showProgressDialog("");

        // Appending "" turns the JSONObject into its JSON text for the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1() + "");
        Constants.callBackInit(DandaoSubscribeActivity.this, getGetApi().getWaitAppointmentList(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String result, String response) {
                try {
                    Gson gson = new Gson();
                    // Parsing and drawing sit inside the try, while the spinner and dialog
                    // handling sits after it, so both are always closed even when the reply is
                    // malformed or drawing throws.
                    subscribeEntity = gson.fromJson(response, DandaoSubscribeEntity.class);
                    if (subscribeEntity != null) {
                        initPriceLinear(); //数据
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (type.equals("refresh")) {
                    //结束刷新
                    healthMainRefresh.finishRefresh();// 结束刷新
                } else if (type.equals("loadMore")) {
                    //结束加载
                    healthMainRefresh.finishLoadMore();// 结束加载
                }
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String result, String response) {

                if (type.equals("refresh")) {
                    //结束刷新
                    healthMainRefresh.finishRefresh();// 结束刷新
                } else if (type.equals("loadMore")) {
                    //结束加载
                    healthMainRefresh.finishLoadMore();// 结束加载
                    // Undoes the page++ from onLoadMore, so the next load-more asks for the same
                    // page again.
                    page--;
                }

                // A failure hides the whole list, including rows already loaded from earlier
                // pages, and shows the network-error placeholder.
                linear_addview.setVisibility(View.GONE);
                linear_null.setVisibility(View.VISIBLE);
                linear_null_image.setImageResource(R.drawable.network_error);
                linear_null_text.setText("网络错误");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Page index sent as pageIndex, starting at 1. onLoadMore adds one, a failed load-more
     * subtracts it again, and refresh or confirm sets it back to 1.
     */
    private int page = 1;

    /**
     * Builds the list request body. The dates are sent exactly as the text views show them, so
     * after chongzhi they are empty strings. organizationIds and teacherIds hold the ids of
     * checked stores and teachers, and are empty arrays before the first reply or when nothing is
     * checked. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("typeId", courseListBean.getTypeId());
            jsonObject.put("course_id", courseListBean.getCourse_id());
            jsonObject.put("customer_course_id", courseListBean.getCustomer_course_id());
            jsonObject.put("pageIndex", page);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("startDate", start_time.getText().toString());
            jsonObject.put("endDate", end_time.getText().toString());

            JSONArray jsonArray = new JSONArray();
            if (subscribeEntity != null) {
                if (subscribeEntity.getAllStoreList() != null) {
                    for (int i = 0; i < subscribeEntity.getAllStoreList().size(); i++) {
                        if (subscribeEntity.getAllStoreList().get(i).isCheck()) {
                            jsonArray.put(subscribeEntity.getAllStoreList().get(i).getOrganizationId());
                        }
                    }
                }
            }
            jsonObject.put("organizationIds", jsonArray);

            JSONArray jsonArray1 = new JSONArray();
            if (subscribeEntity != null) {
                if (subscribeEntity.getAllTeacherList() != null) {
                    for (int j = 0; j < subscribeEntity.getAllTeacherList().size(); j++) {
                        if (subscribeEntity.getAllTeacherList().get(j).isCheck()) {
                            jsonArray1.put(subscribeEntity.getAllTeacherList().get(j).getUser_id());
                        }
                    }
                }
            }
            jsonObject.put("teacherIds", jsonArray1);

            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    //展示
    private void initPriceLinear() throws Exception {
        kecheng_num.setText("当前课程：" + subscribeEntity.getName() + subscribeEntity.getCustomerCourseSn());

        // Runs for every reply, load-more included, before the row check, so the drawer adapters
        // are rebuilt from the new lists and the store grid collapses again.
        initDrawerLayout();


        List<DandaoSubscribeEntity.CourseScheduly> listCourseScheduly = subscribeEntity.getCourseSchedulyList();
        if (listCourseScheduly != null && subscribeEntity.getCourseSchedulyList().size() > 0) {
            courseSchedulyList.addAll(subscribeEntity.getCourseSchedulyList());
            linear_addview.setVisibility(View.VISIBLE);
            linear_null.setVisibility(View.GONE);
        } else {
            if (courseSchedulyList.size() == 0) {
                linear_addview.setVisibility(View.GONE);
                linear_null.setVisibility(View.VISIBLE);
                linear_null_image.setImageResource(R.drawable.empty);
                linear_null_text.setText("重新刷新试试看~~");
                kecheng_num.setText("未找到符合条件的符合条件的课程");
                ToastUtils.INSTANCE.showToastBottom("暂无课程信息");
                return;
            } else {
                ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                return;
            }

        }

        // A full redraw also drops the selection in ints and viewList, so after a load-more no row
        // is selected and liji_baoming asks the user to choose a course.
        linear_addview.removeAllViews();
        ints.clear();
        viewList.clear();
        for (int i = 0; i < courseSchedulyList.size(); i++) {
            DandaoSubscribeEntity.CourseScheduly courseSchedulyBean = courseSchedulyList.get(i);
            //列表展示
            View view = getLayoutInflater().inflate(R.layout.dandao_subscribe_item, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so rows are spaced 40px apart whatever the screen density.
            layoutParams.setMargins(0, 40, 0, 0);
            TextView course_name = view.findViewById(R.id.course_name); //课程名称
            TextView time_text = view.findViewById(R.id.time_text); //时间
            TextView didian_text = view.findViewById(R.id.didian_text); //地点
            TextView renshu_text = view.findViewById(R.id.renshu_text); //人数
            ImageView yuyue_image = view.findViewById(R.id.yuyue_image); //预约
            ImageView yuyue_image_yes = view.findViewById(R.id.yuyue_image_yes); //选中
            TextView chakan_kebiao = view.findViewById(R.id.chakan_kebiao); //查看课表
            RelativeLayout relative = view.findViewById(R.id.relative);
            LinearLayout linear = view.findViewById(R.id.linear); //头像

            // Adds one avatar-and-name view per teacher into the row's linear; with a null or
            // empty list the row shows no teachers.
            if (courseSchedulyBean.getStoreTeachers() != null) {
                if (courseSchedulyBean.getStoreTeachers().size() > 0) {
                    for (int j = 0; j < courseSchedulyBean.getStoreTeachers().size(); j++) {
                        DandaoSubscribeEntity.CourseScheduly.StoreTeachers storeTeachers = courseSchedulyBean.getStoreTeachers().get(j);
                        View view_mine_user = getLayoutInflater().inflate(R.layout.dandao_daoshi_item, null);
                        CircleImageView cliv_mine_userhead = view_mine_user.findViewById(R.id.cliv_mine_userhead);
                        TextView tv_commodity_name = view_mine_user.findViewById(R.id.tv_commodity_name);

                        Constants.initImageMoren(DandaoSubscribeActivity.this, storeTeachers.getImage(), cliv_mine_userhead);
                        tv_commodity_name.setText(storeTeachers.getUser_name());

                        linear.addView(view_mine_user);
                    }
                }
            }

            course_name.setText(courseSchedulyBean.getName()); //名称
            didian_text.setText("地点：" + courseSchedulyBean.getOrganize_name()); //地点
            // Remaining seats are attendances minus persons; for example, 20 and 12 give
            // "人数：20(剩余8人)".
            renshu_text.setText("人数：" + courseSchedulyBean.getAttendances() + "(剩余" + (courseSchedulyBean.getAttendances() - courseSchedulyBean.getPersons()) + "人)"); //人数/剩余

            //时间
            String[] startDate = ConvertTimeutils.showTimed(courseSchedulyBean.getStart_date());
            String start = ConvertTimeutils.showTimes(startDate);

            String[] endDate = ConvertTimeutils.showTimed(courseSchedulyBean.getEnd_date());
            String end = ConvertTimeutils.showTimes(endDate);
            time_text.setText("时间：" + start + "-" + end);

            linear_addview.addView(view, layoutParams);

            //点击事件
            relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    courseScheduly = courseSchedulyBean;

                    boolean isSave = false;

                    for (int l = 0; l < ints.size(); l++) {
                        if (ints.get(l) == courseSchedulyBean.getCourseSchedulyId()) {
                            isSave = true;
                            break;
                        }
                    }

                    if (!isSave) { //未保存过
                        ints.clear();
                        ints.add(courseSchedulyBean.getCourseSchedulyId());

                        //改变背景色
                        view.setBackgroundResource(R.drawable.shape_corner_red);

                        yuyue_image.setVisibility(View.GONE);
                        yuyue_image_yes.setVisibility(View.VISIBLE);

                        /**
                         * 如果有就清除
                         */
                        if (viewList.size() > 0) {
                            // Only the previously selected row needs its background and icons set
                            // back, because viewList never holds more than one view.
                            View views = viewList.get(0);
                            ImageView liji_baoming = (ImageView) views.findViewById(R.id.yuyue_image);
                            ImageView yuyue_image_yes = (ImageView) views.findViewById(R.id.yuyue_image_yes);
                            views.setBackgroundResource(R.drawable.shape_corner);
                            liji_baoming.setVisibility(View.VISIBLE);
                            yuyue_image_yes.setVisibility(View.GONE);
                        }

                        viewList.clear();
                        viewList.add(view);
                    } else {
                        ints.clear();
                        if (viewList.size() > 0) {
                            View views = viewList.get(0);
                            ImageView liji_baoming = (ImageView) views.findViewById(R.id.yuyue_image);
                            ImageView yuyue_image_yes = (ImageView) views.findViewById(R.id.yuyue_image_yes);
                            views.setBackgroundResource(R.drawable.shape_corner);
                            liji_baoming.setVisibility(View.VISIBLE);
                            yuyue_image_yes.setVisibility(View.GONE);
                        }

                        viewList.clear();
                    }

                }
            });

            // Opens the timetable dialog with the slot's course content, or only shows a toast
            // when that content is null or empty.
            chakan_kebiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (courseSchedulyBean.getCourseContent() == null || courseSchedulyBean.getCourseContent().size() == 0) {
                        ToastUtils.INSTANCE.showToastBottom("暂无课表信息");
                    } else {
                        kebiaoDialog = new ChakanKebiaoDialog(DandaoSubscribeActivity.this, courseSchedulyBean.getCourseContent());
                        kebiaoDialog.show();
                    }
                }
            });
        }
    }


    /**
     * Selection state shared by the row click handlers, initPriceLinear and getAppointmentCourse;
     * initResult sends ints.get(0), which exists because getAppointmentCourse returns early when
     * ints is empty.
     */
    private List<View> viewList = new ArrayList<>();
    private ArrayList<Integer> ints = new ArrayList<>();

    /**
     * 门店与教师筛选展示
     */
    private void initDrawerLayout() throws Exception {

        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        gridLayoutManager.setScrollEnabled(false);
        addressRecyclerView.setLayoutManager(gridLayoutManager);


        if (subscribeEntity.getAllStoreList() != null && subscribeEntity.getAllStoreList().size() != 0) {
            if (subscribeEntity.getAllStoreList() != null && subscribeEntity.getAllStoreList().size() <= 10) {
                zhankai_text.setVisibility(View.GONE);
            } else {
                zhankai_text.setVisibility(View.VISIBLE);
            }
        } else {
            zhankai_text.setVisibility(View.GONE);
        }


        shopAddressAdapter = new ChoiceShopAddressAdapter(DandaoSubscribeActivity.this, subscribeEntity.getAllStoreList());
        shopAddressAdapter.setBooZhankai(false);
        zhankai = false;
        zhankai_text.setText("展开");
        addressRecyclerView.setAdapter(shopAddressAdapter);


        MyGridLayoutManager gridLayoutManager1 = new MyGridLayoutManager(this, 4);
        gridLayoutManager1.setScrollEnabled(false);
        filtrate_teather.setLayoutManager(gridLayoutManager1);
        teacherAddressAdapter = new ChoiceTeacherAddressAdapter(DandaoSubscribeActivity.this, subscribeEntity.getAllTeacherList());
        filtrate_teather.setAdapter(teacherAddressAdapter);


    }

    /**
     * Click target for every listener that the view binder attaches; each case is picked by the id
     * of the clicked view.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tb_toolbar_ok: //筛选
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.queding_text:
                // Confirming the filters starts over from page 1 with an empty list, so the new
                // results replace the old ones rather than being added to them, then closes the
                // drawer.
                if (courseListBean != null) {
                    page = 1;
                    courseSchedulyList.clear();
                    getWaitAppointmentList("");
                }
                drawer_layout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.chognzhi_text:
                // Clears the filter inputs but does not reload; the cleared filters take effect on
                // the next confirm or refresh.
                chongzhi();
                break;
            case R.id.start_time:
            case R.id.end_time:
                // The picker is seeded with the current date texts, and its callback writes both
                // start_time and end_time at once; the list only changes after confirm.
                TimePickerShaixuanDialog pickerView = new TimePickerShaixuanDialog(DandaoSubscribeActivity.this,
                        new CallBackTimeShaixuan() {
                            @Override
                            public void onTimeSelect(String date1, String date2, View view1, TimePickerView pickerView21) {
                                start_time.setText(date1);
                                end_time.setText(date2);
                            }
                        },
                        false,
                        true,
                        true,
                        start_time.getText().toString(), end_time.getText().toString());
                break;
            case R.id.zhankai_text:
                // Toggles the store grid between collapsed and expanded; notifyDataSetChanged
                // makes the adapter redraw with the new setBooZhankai value.
                if (zhankai == true) {
                    shopAddressAdapter.setBooZhankai(false);
                    zhankai = false;
                    shopAddressAdapter.notifyDataSetChanged();
                    zhankai_text.setText("展开");
                } else {
                    shopAddressAdapter.setBooZhankai(true);
                    zhankai = true;
                    shopAddressAdapter.notifyDataSetChanged();
                    zhankai_text.setText("关闭");
                }
                break;
            case R.id.liji_baoming:
                getAppointmentCourse();
                break;
        }
    }

    /**
     * Empties both date texts and unchecks every store and teacher in subscribeEntity. Each
     * adapter is told to redraw only when its list exists, and nothing happens to the lists before
     * the first reply.
     */
    private void chongzhi() {
        start_time.setText("");
        end_time.setText("");

        if (subscribeEntity != null) {
            if (subscribeEntity.getAllStoreList() != null) {
                for (int i = 0; i < subscribeEntity.getAllStoreList().size(); i++) {
                    subscribeEntity.getAllStoreList().get(i).setCheck(false);
                }
                shopAddressAdapter.notifyDataSetChanged();
            }
        }

        if (subscribeEntity != null) {
            if (subscribeEntity.getAllTeacherList() != null) {
                for (int i = 0; i < subscribeEntity.getAllTeacherList().size(); i++) {
                    subscribeEntity.getAllTeacherList().get(i).setCheck(false);
                }
                teacherAddressAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 预约课程
     */
    private void getAppointmentCourse() {
        if (ints.size() == 0) {
            ToastUtil.showS(DandaoSubscribeActivity.this, "请选择课程！");
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult() + "");
        Constants.callBackInit(DandaoSubscribeActivity.this, getGetApi().getAppointmentCourse(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String result, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when wxCodeImg is missing, and the catch then skips the
                    // navigation, so a reply without that key keeps the user on this screen.
                    String wxCodeImg = jsonObject.getString("wxCodeImg");

                    Intent intent = new Intent(DandaoSubscribeActivity.this, SubscribeSucceedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseScheduly", courseScheduly);
                    intent.putExtras(bundle);
                    intent.putExtra("type", "dandao");
                    intent.putExtra("wxCodeImg", wxCodeImg);
                    // The result code 1001 goes back to this activity's own caller, because finish
                    // follows straight away; no result from SubscribeSucceedActivity comes back
                    // here.
                    startActivityForResult(intent, 1000);
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result, String response) {
            }
        });
    }

    /**
     * Booking body: typeId is fixed at 2, and the schedule id is the single selected entry in
     * ints.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("typeId", 2);
            jsonObject.put("courseSchedulyId", ints.get(0));
            jsonObject.put("customer_course_id", courseListBean.getCustomer_course_id());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 下啦和刷新
     *
     * @param refreshLayout 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        try {
            page = 1;
            courseSchedulyList.clear();
            if (courseListBean != null) {
                chongzhi();
                getWaitAppointmentList("refresh");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        try {
            // Load-more advances the page and keeps the current filters. The next page is
            // requested with the same dates, stores and teachers, and its rows are appended to
            // the ones already shown.
            page++;
            // page is increased even when courseListBean is null, though no request is sent in
            // that case.
            if (courseListBean != null) {
                getWaitAppointmentList("loadMore");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
