/*
 * Shows a customer's course plans for booking, lets the user filter them from a right-side drawer,
 * and submits the chosen sessions. The course passed in under "courseInfo" drives everything.
 * getWaitAppointmentList posts initResult1's filter body, and each response replaces
 * gongfaCourseEntity, rebuilds the drawer's store and teacher grids, marks one store entry per
 * content plan through timeDx, and binds the expandable plan list. Selections are read as check
 * flags on the entity's own list items, which the adapters are built on. Callback results reach
 * the UI through the handler's message codes, and onUClick routes every bound click, ending in
 * getAppointmentCourse.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.quaderix.zjyxC.adapter.GongfaSubscribeAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.TimePickerShaixuanDialog;
import com.quaderix.zjyxC.entity.GongfaCourseEntity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.entity.RemoveAddIdEntity;
import com.quaderix.zjyxC.interfacePack.CallBackGongfaData;
import com.quaderix.zjyxC.interfacePack.CallBackTimeShaixuan;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.view.MyExpandableListView;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功法预约界面
 * */
public class GongfaSubscribeActivity extends MyBaseTitleActivity {
    MyExpandableListView myExpandableListView;
    /**
     * Course label above the list. Handler code 0 fills it with the course name and customer
     * course number, and an empty result overwrites it with a not-found message.
     */
    TextView kecheng_num;
    /**
     * Empty-state panel shown in place of the list when no plans come back or the request fails.
     * Its image and text are set for each of those cases.
     */
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;
    SmartRefreshLayout mainRefresh;
    Toolbar tb_toolbar;
    RecyclerView addressRecyclerView;//校区数据
    RecyclerView filtrate_teather;//教师数据
    TextView queding_text;
    TextView chognzhi_text;
    /**
     * start_time and end_time hold the picked date range as text. initResult1 sends that text
     * unchanged, so a cleared label sends an empty string.
     */
    TextView start_time;
    TextView end_time;
    DrawerLayout drawer_layout;
    TextView zhankai_text;
    /**
     * Hour-minute range, sent as startTime and endTime. The reset button leaves these two labels
     * untouched.
     */
    TextView shifen_start_time;
    TextView shifen_end_time;
    LinearLayout shifen_linear;
    /**
     * Toggles the hour-minute mode through changeListener. The listener is attached only after the
     * first list request has started.
     */
    Switch switch_kaiguan;

    /**
     * Last parsed response, null until the first one arrives and replaced on every successful list
     * request. The handler, the switch listener and both request builders check it.
     */
    private GongfaCourseEntity gongfaCourseEntity;
    private List<GongfaCourseEntity.CustomerPlan> customerPlans;
    private GongfaSubscribeAdapter adapter;
    private ArrayList<RemoveAddIdEntity> arrayList;
    /**
     * Course passed in under "courseInfo". It supplies the ids for both request bodies, and
     * without it no list request is made.
     */
    private MyCourseEntity.CourseList courseListBean;

    ChoiceShopAddressAdapter shopAddressAdapter;//校区
    ChoiceTeacherAddressAdapter teacherAddressAdapter;//教师

    /**
     * Whether the store grid is expanded. It is kept in step with the adapter's flag and the
     * toggle label, and every reload resets it to collapsed.
     */
    private boolean zhankai;


    /**
     * Runs UI work that callbacks post by code. Code 0 shows the course label and hides the
     * progress dialog, 1 only hides it, 3 puts the adapter into time mode, 4 reloads the list, and
     * 5 shows the dialog. An exception in any branch is printed and swallowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 0) {
                    if (gongfaCourseEntity != null) {
                        kecheng_num.setText("当前课程：" + gongfaCourseEntity.getName() + gongfaCourseEntity.getCustomerCourseSn());
                    }
                    dismissProgressDialog();
                } else if (msg.what == 1) {
                    dismissProgressDialog();
                } else if (msg.what == 3) {//开启的时分刷选
                    dismissProgressDialog();
                    adapter.setIsTime(true);
                    adapter.notifyDataSetChanged();
                } else if (msg.what == 4) {//关闭的时分刷选
                    // Turning the mode off reloads from the server instead of flipping the adapter
                    // flag back. The response then builds a new adapter.
                    getWaitAppointmentList("");
                } else if (msg.what == 5) {
                    showProgressDialog("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Does nothing until a response has been parsed. Otherwise it shows the dialog and posts code
     * 3 (on) or 4 (off), so the work runs in a later handler pass rather than inside the switch
     * callback.
     */
    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(gongfaCourseEntity!=null){
                showProgressDialog("");
                if (isChecked) {
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(4);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so anything the base class runs from
        // its onCreate already sees the bound fields.
        setContentView(R.layout.activity_gongfa_subscribe);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu items are handled, so every click returns false.
        switch (item.getItemId()) {
        }
        return false;
    }


    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        setTitleCenter("预约", R.color.tb_text_black, R.dimen.x30);

        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(this), new ClassicsFooter(this), R.color.line_background, R.color.line_background, R.color.tb_text_black);
        // The toolbar is padded by the status bar height so its content sits below the status bar.
        tb_toolbar.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);

        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        try {
            shifen_linear.setVisibility(View.VISIBLE);
            arrayList = new ArrayList<>();
            customerPlans = new ArrayList<>();
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The course arrives as a Serializable extra. With no extras or no such key,
                // nothing is requested.
                courseListBean = (MyCourseEntity.CourseList) bundle.getSerializable("courseInfo");
            }
            if (courseListBean != null) {
                getWaitAppointmentList("");
            }

            // The listener is attached after the first request is sent, so switch state changes
            // made before this point trigger no reload.
            switch_kaiguan.setOnCheckedChangeListener(changeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*获取待预约课程列表方法*/
    private void getWaitAppointmentList(String waitAppointmentList) {
        // The argument only decides which refresh indicator to finish, "refresh" or "loadMore".
        // Every caller shown passes an empty string, which finishes neither.
        showProgressDialog("");
        // The body is built now, from the current labels and the previous response's check flags,
        // before gongfaCourseEntity is replaced. On the first call there is no entity yet, so
        // organizationIds and teacherIds go out empty.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getGetApi().getWaitAppointmentList(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String s, String e) {
                try {
                    // The second callback argument carries the JSON payload and is parsed with
                    // Gson.
                    gongfaCourseEntity = new Gson().fromJson(e, GongfaCourseEntity.class);
                    if (gongfaCourseEntity != null) {
                        // Runs before the list is built, so the drawer grids are rebuilt even when
                        // the plan list turns out to be empty.
                        initDrawerLayout();
                        // timeDx needs every plan list and store list to be non-null, and each
                        // store list to be non-empty. Otherwise it throws and
                        // the catch below only dismisses the dialog.
                        timeDx();
                        if (gongfaCourseEntity.getCustomerPlanList() != null && gongfaCourseEntity.getCustomerPlanList().size() > 0) {
                            myExpandableListView.setVisibility(View.VISIBLE);
                            linear_null.setVisibility(View.GONE);
                            customerPlans = gongfaCourseEntity.getCustomerPlanList();
                            adapter = new GongfaSubscribeAdapter(GongfaSubscribeActivity.this, customerPlans, callBackGongfaData);
                            myExpandableListView.setAdapter(adapter);
                            // Only groups that have a content list are expanded. The loop indexes
                            // customerPlans by group position.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                if (customerPlans.get(i).getCustomerContentPlanList() != null) {
                                    myExpandableListView.expandGroup(i);
                                }
                            }
                            // Code 0 fills the course label and hides the dialog. The empty branch
                            // uses code 1 because it has already set its own label text.
                            handler.sendEmptyMessage(0);
                        } else {
                            linear_null_image.setImageResource(R.drawable.empty);
                            linear_null_text.setText("重新刷新试试看~~");
                            ToastUtils.INSTANCE.showToastBottom("暂无课程信息");
                            myExpandableListView.setVisibility(View.GONE);
                            linear_null.setVisibility(View.VISIBLE);
                            kecheng_num.setText("未找到符合条件的符合条件的课程");
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    dismissProgressDialog();
                }
                // Placed after the try block, so the indicator is finished even when parsing
                // threw.
                if (waitAppointmentList.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (waitAppointmentList.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg, String errorLog) {
                // A failed request hides the list and shows the network-error state. The previous
                // entity and adapters are kept.
                dismissProgressDialog();
                myExpandableListView.setVisibility(View.GONE);
                linear_null.setVisibility(View.VISIBLE);
                linear_null_image.setImageResource(R.drawable.network_error);
                linear_null_text.setText("网络错误");
                if (waitAppointmentList.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (waitAppointmentList.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
            }
        });

    }


    /**
     * Builds the list query. It takes course ids from courseListBean, date and hour-minute text
     * straight from the labels, and the ids of every checked store (organizationId) and checked
     * teacher (user_id) in the current entity. It requires courseListBean, which both callers
     * check. Example: with stores A, B and C and only A and C checked, organizationIds is [A's id,
     * C's id]. A JSONException is rethrown as an unchecked exception.
     */
    private JSONObject initResult1() {
        try {
            JSONObject object = new JSONObject();
            object.put("typeId", courseListBean.getTypeId());
            object.put("course_id", courseListBean.getCourse_id());
            object.put("customer_course_id", courseListBean.getCustomer_course_id());
            object.put("token", MyApplicationMain.getInstance().getToken());

            object.put("endDate", end_time.getText().toString());
            object.put("startDate", start_time.getText().toString());

            object.put("startTime", shifen_start_time.getText().toString());
            object.put("endTime", shifen_end_time.getText().toString());

            JSONArray jsonArray = new JSONArray();
            if (gongfaCourseEntity != null && gongfaCourseEntity.getAllStoreList() != null) {
                for (int i = 0; i < gongfaCourseEntity.getAllStoreList().size(); i++) {
                    if (gongfaCourseEntity.getAllStoreList().get(i).isCheck()) {
                        jsonArray.put(gongfaCourseEntity.getAllStoreList().get(i).getOrganizationId());
                    }
                }
            }
            object.put("organizationIds", jsonArray);

            JSONArray jsonArray1 = new JSONArray();
            if (gongfaCourseEntity != null &&gongfaCourseEntity.getAllTeacherList() != null){
                for (int i = 0; i < gongfaCourseEntity.getAllTeacherList().size(); i++) {
                    if (gongfaCourseEntity.getAllTeacherList().get(i).isCheck()) {
                        jsonArray1.put(gongfaCourseEntity.getAllTeacherList().get(i).getUser_id());
                    }
                }
            }
            object.put("teacherIds", jsonArray1);

            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds both drawer grids from the entity, with stores in two columns and teachers in four,
     * and scrolling turned off in both layout managers. The expand toggle appears only when there
     * are more than 10 stores: 11 stores show it and 10 hide it. Every rebuild starts collapsed.
     */
    private void initDrawerLayout() {
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        gridLayoutManager.setScrollEnabled(false);
        if (gongfaCourseEntity.getAllStoreList() == null || gongfaCourseEntity.getAllStoreList().size() == 0) {//没有校区信息
            zhankai_text.setVisibility(View.GONE);
        } else {//有校区信息
            if (gongfaCourseEntity.getAllStoreList() != null && gongfaCourseEntity.getAllStoreList().size() <= 10) {
                zhankai_text.setVisibility(View.GONE);
            } else {
                zhankai_text.setVisibility(View.VISIBLE);
            }
        }

        addressRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapters are handed the entity's own lists, so the check flags they display are the
        // same ones the request builders and chongzhi read.
        shopAddressAdapter = new ChoiceShopAddressAdapter(this, gongfaCourseEntity.getAllStoreList());
        shopAddressAdapter.setBooZhankai(false);
        zhankai = false;
        zhankai_text.setText("展开");
        addressRecyclerView.setAdapter(shopAddressAdapter);


        MyGridLayoutManager gridLayoutManager2 = new MyGridLayoutManager(this, 4);
        gridLayoutManager2.setScrollEnabled(false);
        filtrate_teather.setLayoutManager(gridLayoutManager2);

        teacherAddressAdapter = new ChoiceTeacherAddressAdapter(this, gongfaCourseEntity.getAllTeacherList());

        filtrate_teather.setAdapter(teacherAddressAdapter);
    }

    /**
     * Marks one store entry in each content plan as the time choice. Each store's start time is
     * parsed as yyyy-MM-dd HH:mm:ss, and the first entry that parses is taken. After that,
     * ConvertTimeutils.getTimeDateSize compares the current pick with the new entry: 3 takes the
     * new entry, 2 takes it only if its star is greater than star, and 1 keeps the pick.
     */
    private void timeDx() throws Exception {
        for (int i = 0; i < gongfaCourseEntity.getCustomerPlanList().size(); i++) {
            if (gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList() == null) {
                continue;
            }
            for (int n = 0; n < gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().size(); n++) {
                Date date = null;
                int index = 0;
                // star holds the star of the last entry that parsed, not the star of the current
                // pick, because it is updated after every parsed entry.
                int star = 0;
                for (int k = 0; k < gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().get(n).getStoreInfoList().size(); k++) {
                    try {
                        String startTimes = gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().get(n).getStoreInfoList().get(k).getStartTime();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date1 = format.parse(startTimes);
                        if (date != null) {
                            int poor = ConvertTimeutils.getTimeDateSize(date, date1);
                            if (poor == 1) {

                            } else if (poor == 2) {
                                // Example: three entries with stars 4, 1 and 3, where the second
                                // compares as 1 and the third as 2. The pick stays at the first
                                // entry, star becomes 1, and since 3 > 1 the third entry is picked
                                // even though the pick's star was 4.
                                if (gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().get(n).getStoreInfoList().get(k).getStar() > star) {
                                    index = k;
                                    date = date1;
                                }
                            } else if (poor == 3) {
                                index = k;
                                date = date1;
                            }
                        } else {
                            index = k;
                            date = date1;
                        }
                        star = gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().get(n).getStoreInfoList().get(k).getStar();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().get(n).getStoreInfoList().get(index).setTimeCheck(true);
            }
        }
    }

    /**
     * One click handler serves every view wired in the binder, routed by view id.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tb_toolbar_ok://右
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.zhankai_text:
                // Flips both the local flag and the adapter's flag, then redraws the grid. The
                // label shows the action the next tap will perform.
                if (zhankai) {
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
            case R.id.queding_text:
                // Confirm reloads the list with the drawer's current filters, then closes the
                // drawer.
                if (courseListBean != null) {
                    getWaitAppointmentList("");
                }
                drawer_layout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.chognzhi_text:
                chongzhi();
                break;
            case R.id.end_time://结束时间
            case R.id.start_time://开始时间
                // Both date labels open the same range picker, preset with the current texts, and
                // both ends are written back on select. The boolean flags passed here differ from
                // those of the hour-minute picker below.
                new TimePickerShaixuanDialog(this, new CallBackTimeShaixuan() {
                    @Override
                    public void onTimeSelect(String startTime, String endTime, View view, TimePickerView pvTime) {
                        start_time.setText(startTime);
                        end_time.setText(endTime);
                    }
                }, false, true, true, start_time.getText().toString(), end_time.getText().toString());
                break;
            case R.id.shifen_start_time://开始时间
            case R.id.shifen_end_time://结束时间
                new TimePickerShaixuanDialog(this, new CallBackTimeShaixuan() {
                    @Override
                    public void onTimeSelect(String startTime, String endTime, View view, TimePickerView pvTime) {
                        // The picked range is also copied into startT and endT, but the requests
                        // read the labels.
                        startT = startTime;
                        endT = endTime;
                        shifen_end_time.setText(endTime);
                        shifen_start_time.setText(startTime);
                    }
                }, true, false, false, shifen_start_time.getText().toString(), shifen_end_time.getText().toString());
                break;
            case R.id.liji_baoming:
                getAppointmentCourse();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the date range and every store and teacher check, then redraws the grids. The
     * hour-minute range is left as it is, and nothing is requested until confirm is tapped.
     */
    private void chongzhi() {
        start_time.setText("");
        end_time.setText("");
        if (gongfaCourseEntity != null && gongfaCourseEntity.getAllStoreList() != null) {
            for (int i = 0; i < gongfaCourseEntity.getAllStoreList().size(); i++) {
                gongfaCourseEntity.getAllStoreList().get(i).setCheck(false);
            }
            shopAddressAdapter.notifyDataSetChanged();
        }
        if (gongfaCourseEntity != null &&gongfaCourseEntity.getAllTeacherList() != null){
            for (int i = 0; i < gongfaCourseEntity.getAllTeacherList().size(); i++) {
                gongfaCourseEntity.getAllTeacherList().get(i).setCheck(false);
            }
            teacherAddressAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Submits the checked store entries as a booking. On success it toasts the server message,
     * reads wxCodeImg from the payload and opens SubscribeSucceedActivity with that image, the
     * course and its display name. This screen then returns 1001 and finishes. If wxCodeImg is
     * missing, getString throws, the exception is printed and the screen stays open.
     */
    private void getAppointmentCourse() {
        // Null means no store entry is checked or no list is loaded. The user is prompted and no
        // request is sent.
        JSONObject object = initResult();
        if (object == null) {
            ToastUtils.INSTANCE.showToastBottom("请选择课程");
            return;
        }
        showProgressDialog("");
        // initResult runs a second time here to build the body. It reads the same entity, so the
        // body matches the object checked above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this, getGetApi().getAppointmentCourse(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String s, String e) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(s);
                    JSONObject object = new JSONObject(e);
                    String wxCodeImg = object.getString("wxCodeImg");
                    Intent intent = new Intent(GongfaSubscribeActivity.this, SubscribeSucceedActivity.class);
                    intent.putExtra("type", "gongfa");
                    intent.putExtra("wxCodeImg", wxCodeImg);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseInfo", courseListBean);
                    intent.putExtras(bundle);
                    intent.putExtra("name", gongfaCourseEntity.getName() + gongfaCourseEntity.getCustomerCourseSn());
                    startActivityForResult(intent, 1000);
                    GongfaSubscribeActivity.this.setResult(1001);
                    GongfaSubscribeActivity.this.finish();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Placed after the try block, so the dialog is dismissed even when parsing failed.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String errorLog) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Receives selection changes from the plan adapter. An add posts code 1 to hide the dialog,
     * and a removal posts code 5 to show it.
     */
    private CallBackGongfaData callBackGongfaData = new CallBackGongfaData() {
        @Override
        public void getEntity(RemoveAddIdEntity idEntity, boolean add) {
            if (add) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(5);
            }
        }
    };

    /**
     * Builds the booking body from every checked store entry across all plans and content plans.
     * Each entry is sent as {customerCourseContentId: content plan id, id: store id}. typeId is
     * fixed at 1 here, while the list query copies it from courseListBean. Example: one checked
     * store 7 under content plan 3 gives customerContentPlanList [{customerCourseContentId:3,
     * id:7}].
     */
    private JSONObject initResult() {
        if (gongfaCourseEntity == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("typeId", 1);
            object.put("customer_course_id", courseListBean.getCustomer_course_id());
            object.put("token", MyApplicationMain.getInstance().getToken());

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < gongfaCourseEntity.getCustomerPlanList().size(); i++) {
                for (int n = 0; n < gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().size(); n++) {
                    GongfaCourseEntity.CustomerPlan.CustomerContentPlan customerContentPlan = gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().get(n);
                    for (int k = 0; k < customerContentPlan.getStoreInfoList().size(); k++) {
                        try {
                            GongfaCourseEntity.CustomerPlan.CustomerContentPlan.StoreInfo storeInfo = gongfaCourseEntity.getCustomerPlanList().get(i).getCustomerContentPlanList().get(n).getStoreInfoList().get(k);
                            if (storeInfo.isCheck()) {
                                JSONObject object1 = new JSONObject();
                                object1.put("customerCourseContentId", customerContentPlan.getId());
                                object1.put("id", storeInfo.getId());
                                jsonArray.put(object1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // An empty JSONArray prints as [], so this returns null when nothing is checked.
            if (jsonArray.toString().equals("[]")) {
                return null;
            }
            object.put("customerContentPlanList", jsonArray);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh only ends the animation and does not reload the list. Load-more below
        // works the same way.
        mainRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mainRefresh.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Last hour-minute range picked, kept alongside the label text.
     */
    String startT = "";
    String endT = "";
}
