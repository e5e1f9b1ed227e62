/*
 * Shows the detail of one booked course and lets the user book it, cancel the booking or review
 * it, depending on the course status. initData reads a course summary from the intent extras and
 * shows a provisional name and button state. It then calls getAppointmentDetail, which posts the
 * course ids and token and parses the reply into dandaoDetalisEntity. The handler then redraws the
 * screen from that entity. The button's action depends on the status: each cancel or returned
 * result code 1001 marks isOperation and reloads the detail. On leaving, isOperation decides
 * whether result code 1000 is set for the caller.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.GlideApp;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.activity.Mine.Order.CourseEvaluateActivity;
import com.quaderix.zjyxC.adapter.MyDandaoDetalisAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.entity.DandaoDetalisEntity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.view.MyExpandableListView;
import com.quaderix.zjyxC.view.MyScrollView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DandaoDetalisActivity extends MyBaseTitleActivity {


    /**
     * Set by the generated ViewBinder during ButterKnife.bind in onCreate; they must stay
     * non-private so the binder can assign them.
     */
    TextView kecheng_name;
    RoundTextView labs01;
    RoundTextView labs02;
    MyScrollView scrollView;
    TextView kaike_time;
    TextView shichang_num;
    TextView renshu_num;
    TextView course_num;
    TextView liji_baoming;
    Toolbar tb_toolbar;
    LinearLayout linear;
    ImageView image_bg;
    TextView kebiao_text;
    TextView yuyue;
    MyExpandableListView myExpandableListView;
    /**
     * Null until the first detail response parses. handleMessage and onUClick both do nothing
     * while it is null, so an early tap on the button is ignored.
     */
    private DandaoDetalisEntity dandaoDetalisEntity;
    /**
     * Course summary taken from the "courseInfo" extra; it supplies typeId, course_id and
     * customer_course_id to both request bodies.
     */
    private MyCourseEntity.CourseList courseListBean;
    /**
     * Becomes true after a successful cancel or a child screen returning 1001; it is never reset,
     * so any change during the visit makes both exit paths report 1000.
     */
    private boolean isOperation;

    /**
     * Created on the thread that constructs the activity, so sendEmptyMessage from the network
     * callback makes this redraw run on that thread, whatever thread the callback used. A failure
     * anywhere inside is printed and leaves the remaining views as they were.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (dandaoDetalisEntity != null) {
                    int status = dandaoDetalisEntity.getStatus();
                    kecheng_name.setText(dandaoDetalisEntity.getName());
                    // A null or empty store name falls back to the text meaning the store is still
                    // to be decided.
                    if ((dandaoDetalisEntity.getOrganize_name()) != null && !(dandaoDetalisEntity.getOrganize_name()).equals(""))
                        labs01.setText(dandaoDetalisEntity.getOrganize_name());
                    else
                        labs01.setText("上课门店待定");
                    //0:待预约 1:待开课 2:开课中 3:已完成/待评价
                    labs02.setText(status == 0 ? "待预约" : status == 1 ? "待开课" : status == 2 ? "开课中" : dandaoDetalisEntity.isReviewed() ? "已完成" : "待评价");

                    shichang_num.setText(dandaoDetalisEntity.getTag());
                    renshu_num.setText(dandaoDetalisEntity.getPersons() + "人");
                    course_num.setText("您当前课程号：" + dandaoDetalisEntity.getCustomerCourseSn());

                    // Status 0 has no schedule yet, so the plan list and its heading are hidden,
                    // the time shows dashes, and the booking hint is shown instead.
                    if (dandaoDetalisEntity.getStatus() == 0) {
                        myExpandableListView.setVisibility(View.GONE);
                        kebiao_text.setVisibility(View.GONE);
                        kaike_time.setText("· 上课时间：--");
                        yuyue.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            // If the date conversion fails, only the time line keeps its old text;
                            // the exception is caught here so the list and button below still
                            // update.
                            kaike_time.setText("· 上课时间：" + ConvertTimeutils.showTimes(ConvertTimeutils.showTimed(dandaoDetalisEntity.getStartDate())) + "-" + ConvertTimeutils.showTimes(ConvertTimeutils.showTimed(dandaoDetalisEntity.getEndDate())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        yuyue.setVisibility(View.GONE);
                        kebiao_text.setVisibility(View.VISIBLE);
                        myExpandableListView.setVisibility(View.VISIBLE);
                        // A new adapter is built on every redraw, so a reload after cancel or
                        // review replaces the list, and the adapter receives the status too.
                        MyDandaoDetalisAdapter adapter = new MyDandaoDetalisAdapter(DandaoDetalisActivity.this, dandaoDetalisEntity.getCustomerPlanList(), dandaoDetalisEntity.getStatus());
                        myExpandableListView.setAdapter(adapter);
                        // Expands every group so the whole plan is visible inside the scroll view
                        // without the user opening groups.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            myExpandableListView.expandGroup(i);
                        }
                    }


                    scrollView.smoothScrollTo(0, 20);

                    // The final button state follows the detail status and overrides the
                    // provisional state set in initData. Status 0 means book, 1 means cancel, 2
                    // hides the button, and 3 shows review only while unreviewed. Other values
                    // leave the button as it was.
                    if (dandaoDetalisEntity.getStatus() == 0) {
                        liji_baoming.setText("预约");
                        liji_baoming.setVisibility(View.VISIBLE);
                    } else if (dandaoDetalisEntity.getStatus() == 1) {
                        liji_baoming.setText("取消预约");
                        liji_baoming.setVisibility(View.VISIBLE);
                    } else if (dandaoDetalisEntity.getStatus() == 2) {
                        liji_baoming.setVisibility(View.GONE);
                    } else if (dandaoDetalisEntity.getStatus() == 3) {
                        if (dandaoDetalisEntity.isReviewed()) {
                            liji_baoming.setVisibility(View.GONE);
                        } else {
                            liji_baoming.setVisibility(View.VISIBLE);
                            liji_baoming.setText("评价");
                        }
                    }

                    // Uses the application's runtime domain when one is set, otherwise
                    // Applica.Url, as the prefix for the relative image path. The same mipmap
                    // serves as both the loading and error image.
                    String URL = MyApplicationMain.getInstance().getDomain() != null ? MyApplicationMain.getInstance().getDomain() : Applica.Url;
                    GlideApp.with(DandaoDetalisActivity.this).
                            load(URL + dandaoDetalisEntity.getImage()).
                            placeholder(R.mipmap.bg_one)
                            .error(R.mipmap.bg_one)
                            .into(image_bg);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The window is laid out behind the navigation bar, so when that bar shows, its height is
     * added as bottom padding to keep the bottom of the layout clear of it.
     */
    private OnNavigationStateListener listener1 = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean isShowing, int navigationBarHeight) {
            if (isShowing) {
                linear.setPadding(0, 0, 0, navigationBarHeight);
            } else {
                linear.setPadding(0, 0, 0, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before the base onCreate runs, so anything the
        // base class does in onCreate already finds the fields filled.
        setContentView(R.layout.activity_dandao_detalis);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The switch has no cases, so no menu item is handled here and false is always returned.
        switch (item.getItemId()) {

        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        com.tb.design.library.tbUtil.SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        // Lets content extend under the navigation bar; listener1 then restores space at the
        // bottom when the bar is present.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        try {
            // The status bar is transparent and the content draws beneath it, so the toolbar is
            // pushed down by the status bar height.
            tb_toolbar.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                com.quaderix.zjyxC.util.StatusBarUtil.isNavigationBarExist(this, listener1);
                // The extra must be a MyCourseEntity.CourseList; its getters are used right away,
                // so a missing "courseInfo" key inside a non-null bundle fails here and is caught
                // below.
                courseListBean = (MyCourseEntity.CourseList) bundle.getSerializable("courseInfo");

                kecheng_name.setText(courseListBean.getName());

                // Provisional button state shown before the detail arrives. Case 1 only makes the
                // button visible and keeps the layout's text until handleMessage sets "取消预约".
                switch (courseListBean.getStatus()) {
                    case 0:
                        liji_baoming.setText("预约");
                        liji_baoming.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        liji_baoming.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        liji_baoming.setVisibility(View.GONE);
                        break;
                    case 3:
                        liji_baoming.setVisibility(View.GONE);
                        break;
                }
                // Called only when extras exist; without them, courseListBean stays null and no
                // detail is ever loaded.
                getAppointmentDetail();
            }
            // Attached even when there are no extras, so the toolbar still reacts to scrolling.
            scrollView.setOnScrollListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.liji_baoming:
                if (dandaoDetalisEntity != null) {
                    // Status 3 without a review opens the review screen with request 111. Status 0
                    // opens the booking screen with request 1100. Any other status asks for
                    // confirmation before cancelling.
                    if (dandaoDetalisEntity.getStatus() == 3 && !dandaoDetalisEntity.isReviewed()) {
                        Intent intent = new Intent(this, CourseEvaluateActivity.class);
                        intent.putExtra("courseId", dandaoDetalisEntity.getCustomer_course_id());
                        intent.putExtra("type", "myCourse");
                        startActivityForResult(intent, 111);
                    } else if (dandaoDetalisEntity.getStatus() == 0) {
                        Intent intent = new Intent(this, DandaoSubscribeActivity.class);
                        Bundle bundle = new Bundle();
                        // The booking screen receives the same summary object this screen was
                        // started with.
                        bundle.putSerializable("courseInfo", courseListBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1100);
                    } else {
                        final View view = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                        // The dialog is kept in a field so the callback can dismiss it. It closes
                        // on both answers, but only a confirm sends the cancel request.
                        mMyDialog = new MyDialogRemind(this, 0, 0, view, R.style.DialogTheme, "确定要取消当前预约吗？", new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isOk) {
                                if (isOk == true) {
                                    getCancelAppointment();
                                }
                                mMyDialog.dismiss();
                            }
                        });
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                    }
                }
                break;

        }
    }

    private MyDialogRemind mMyDialog;

    private void getCancelAppointment() {
        // The body needs courseSchedulyId from the loaded detail, which onUClick has already
        // checked is non-null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(DandaoDetalisActivity.this, getGetApi().getCancelAppointment(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String OK, String result) {
                try {
                    // A successful cancel marks the visit as changed and reloads, so the status
                    // and button redraw from the server's new state.
                    isOperation = true;
                    getAppointmentDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String Failure, String result) {

            }
        });
    }

    private JSONObject initResult() {
        try {
            JSONObject mjsonob = new JSONObject();
            mjsonob.put("typeId", courseListBean.getTypeId());
            mjsonob.put("courseSchedulyId", dandaoDetalisEntity.getCourseSchedulyId());
            mjsonob.put("customer_course_id", courseListBean.getCustomer_course_id());
            mjsonob.put("token", MyApplicationMain.getInstance().getToken());
            return mjsonob;
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked and is not caught in getCancelAppointment, so it
            // reaches whoever called it.
            throw new RuntimeException(e);
        }
    }

    MyScrollView.OnScrollListener listener = new MyScrollView.OnScrollListener() {
        @Override
        public void onScroll(int scrollY) {
            // The threshold is strict. At scrollY 351 the toolbar turns white with the dark back
            // icon, the title and dark status bar text; at 350 or less it goes back to transparent
            // with the light icon and no title.
            if (scrollY > 350) {
                StatusBarUtil.setStatusBarDarkTheme(DandaoDetalisActivity.this, true);
                initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.white, R.style.toolbarTitleText, 0);
                setTitleCenter("丹道详情", R.color.tb_text_black, R.dimen.x30);
            } else {
                StatusBarUtil.setStatusBarDarkTheme(DandaoDetalisActivity.this, false);
                initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
                setTitleCenter("", R.color.tb_text_black, R.dimen.x30);
            }
            // Reapplied after every initToolBar call so the toolbar keeps the same status-bar
            // offset that initData set.
            tb_toolbar.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(DandaoDetalisActivity.this), 0, 0);
        }
    };


    private void getAppointmentDetail() {
        // The progress dialog is dismissed on both the success and failure paths, even if parsing
        // throws.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(DandaoDetalisActivity.this, getGetApi().getAppointmentDetail(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String OK, String result) {
                try {
                    // The raw reply is parsed straight into the entity. The redraw is then posted
                    // to the handler instead of touching views from this callback.
                    dandaoDetalisEntity = new Gson().fromJson(result, DandaoDetalisEntity.class);
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String Failure, String result) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Unlike initResult, this body sends course_id and needs nothing from the detail, so it can
     * run before any detail has loaded.
     */
    private JSONObject initResult1() {
        try {
            JSONObject mjsonob = new JSONObject();
            mjsonob.put("typeId", courseListBean.getTypeId());
            mjsonob.put("course_id", courseListBean.getCourse_id());
            mjsonob.put("customer_course_id", courseListBean.getCustomer_course_id());
            mjsonob.put("token", MyApplicationMain.getInstance().getToken());
            return mjsonob;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A 1001 from either the review screen (111) or the
        // booking screen (1100) marks a change and reloads the detail.
        if (resultCode == 1001) {
            isOperation = true;
            getAppointmentDetail();
        }
    }

    @Override
    public void clickBackIcon() {
        // Both exit paths report 1000 only when something changed; otherwise no result is set
        // before finishing.
        if (isOperation) {
            setResult(1000);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only a back-key press is taken over; it finishes the activity the same way as the
            // toolbar icon. Other keys go to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isOperation) {
                    setResult(1000);
                }
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }


}
