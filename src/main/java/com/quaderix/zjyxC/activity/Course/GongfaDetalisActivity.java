/*
 * Shows one course's detail screen: it takes the course passed in the starting intent, posts its
 * ids and the session token to the appointment-detail endpoint, parses the reply into
 * gongfaDetalisEntity and fills the header, the expandable plan list, the background image and the
 * bottom action bar. The reply's status code (0 to 3, plus a reviewed flag for 3) decides the
 * action button text and what a tap opens: the subscribe, cancel-subscribe or course-review
 * screen. Those screens report a change with result code 1001, which reloads the detail and is
 * passed on to this screen's own caller when the user leaves. The toolbar switches between a
 * transparent and a white style as the page scrolls past a fixed offset.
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

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.GlideApp;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.activity.Mine.Order.CourseEvaluateActivity;
import com.quaderix.zjyxC.adapter.MyGongfaDetalisAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.GongfaDetalisEntity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyExpandableListView;
import com.quaderix.zjyxC.view.MyScrollView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Extends the base title activity, whose initData, initToolBar, setTitleCenter, clickBackIcon and
 * progress-dialog methods this screen uses.
 */
public class GongfaDetalisActivity extends MyBaseTitleActivity {
    /**
     * The view fields below are assigned by the view binder in onCreate and cleared by its unbind;
     * they are null before binding.
     */
    TextView kecheng_name;
    TextView liji_baoming;
    TextView shichang;
    TextView renshu_num;
    TextView kecheng_no;
    TextView shichang_num;
    TextView quxiao_yuyue;
    MyExpandableListView myExpandableListView;
    LinearLayout linear_baoming;
    Toolbar tb_toolbar;
    MyScrollView scrollView;
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;
    ImageView image_bg;
    private boolean isOperation;  //是否操作过
    /**
     * Created in getAppointmentDetail, so it stays null until the first detail request is made.
     */
    private GetApi getApi;
    /**
     * Null until the first detail reply parses and replaced on every reload; the handler, the
     * adapter callback and onUClick all read it.
     */
    private GongfaDetalisEntity gongfaDetalisEntity;
    /**
     * Course taken from the starting intent's courseInfo extra; its ids feed the request body, so
     * it must be set before a request is built.
     */
    private MyCourseEntity.CourseList courseListBean;
    private boolean canCancelAppointment;//是否可取消预约

    /**
     * Created with no looper argument on the thread building the activity, so handleMessage runs
     * there and can touch the views, whichever thread the reply that triggers it arrives on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (gongfaDetalisEntity != null) {
                    kecheng_name.setText(gongfaDetalisEntity.getName());
                    shichang_num.setText(gongfaDetalisEntity.getTag());
                    renshu_num.setText(gongfaDetalisEntity.getPersons() + "");
                    kecheng_no.setText("您当前课程号：" + gongfaDetalisEntity.getCustomerCourseSn());
                    // A null plan list swaps the list for the empty-state panel; an empty but
                    // non-null list still takes the else branch and shows an empty list.
                    if (gongfaDetalisEntity.getCustomerPlanList() == null) {
                        myExpandableListView.setVisibility(View.GONE);
                        linear_null.setVisibility(View.VISIBLE);
                        linear_null_image.setImageResource(R.drawable.empty);
                        linear_null_text.setText("暂无数据");
                    } else {
                        myExpandableListView.setVisibility(View.VISIBLE);
                        linear_null.setVisibility(View.GONE);
                        MyGongfaDetalisAdapter adapter = new MyGongfaDetalisAdapter(GongfaDetalisActivity.this, gongfaDetalisEntity.getCustomerPlanList());
                        adapter.setCallBackOkCancel(callBackOkCancel);
                        myExpandableListView.setAdapter(adapter);
                        myExpandableListView.setFocusable(false);
                        // Expands every group of the new adapter so all plan entries show without
                        // a tap.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            if (gongfaDetalisEntity.getCustomerPlanList() != null) {
                                myExpandableListView.expandGroup(i);
                            }
                        }
                    }
                    scrollView.smoothScrollTo(0, 20);
                    // Status picks the action button: 0 shows it as appointment, 1 as cancel
                    // appointment, 2 hides it, 3 hides it once reviewed and otherwise offers a
                    // review; any other value leaves the button as it was.
                    if (gongfaDetalisEntity.getStatus() == 0) {
                        liji_baoming.setVisibility(View.VISIBLE);
                        liji_baoming.setText("预约");
                    } else if (gongfaDetalisEntity.getStatus() == 1) {
                        liji_baoming.setText("取消预约");
                        liji_baoming.setVisibility(View.VISIBLE);
                    } else if (gongfaDetalisEntity.getStatus() == 2) {
                        liji_baoming.setVisibility(View.GONE);
                    } else if (gongfaDetalisEntity.getStatus() == 3) {
                        if (gongfaDetalisEntity.isReviewed()) {
                            liji_baoming.setVisibility(View.GONE);
                        } else {
                            liji_baoming.setVisibility(View.VISIBLE);
                            liji_baoming.setText("评价");
                        }
                    }
                    // The image path from the reply is appended to the application's domain when
                    // one is set, otherwise to Applica.Url; bg_one shows while loading and on
                    // error.
                    String imageBaseUrl = MyApplicationMain.getInstance().getDomain() != null ? MyApplicationMain.getInstance().getDomain() : Applica.Url;

                    GlideApp.with(GongfaDetalisActivity.this).load(imageBaseUrl+ gongfaDetalisEntity.getImage())
                            .placeholder(R.mipmap.bg_one).
                            error(R.mipmap.bg_one).into(image_bg);
                }
            }catch (Exception e){
               e.printStackTrace();
            }

            // Runs after the try block even if filling the views threw, so the dialog opened by
            // getAppointmentDetail closes once the reply is handled.
            dismissProgressDialog();
        }
    };
    /**
     * Passed to the adapter, which calls back into it; it rebuilds the bottom bar from the current
     * status alone and is the only code that sets canCancelAppointment.
     */
    CallBackOkCancel callBackOkCancel = new CallBackOkCancel() {
        @Override
        public void getOkCancel(boolean ok) {
            // Reset on each call so a flag from an earlier status does not carry over; only status
            // 1 sets it again.
            canCancelAppointment = false;
            if (gongfaDetalisEntity.getStatus() == 0) {
                linear_baoming.setVisibility(View.VISIBLE);
                liji_baoming.setVisibility(View.VISIBLE);
                quxiao_yuyue.setVisibility(View.GONE);
            } else if (gongfaDetalisEntity.getStatus() == 1) {
                canCancelAppointment = true;
                linear_baoming.setVisibility(View.VISIBLE);
                quxiao_yuyue.setVisibility(View.VISIBLE);
                quxiao_yuyue.setText("取消预约");
                liji_baoming.setText("预约");
                liji_baoming.setVisibility(View.VISIBLE);
            } else if (gongfaDetalisEntity.getStatus() == 2) {
                linear_baoming.setVisibility(View.GONE);
            } else if (gongfaDetalisEntity.getStatus() == 3) {
                linear_baoming.setVisibility(View.VISIBLE);
                quxiao_yuyue.setVisibility(View.GONE);
                if (gongfaDetalisEntity.isReviewed()) {
                    linear_baoming.setVisibility(View.GONE);
                } else {
                    liji_baoming.setVisibility(View.VISIBLE);
                    liji_baoming.setText("评价");
                }
            }
        }
    };

    /**
     * Layout and binding come before super.onCreate, so the view fields are already set by the
     * time the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gongfa_detalis);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Returns false, so no toolbar menu click is reported as handled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Makes both system bars transparent, and the layout flag lets content extend beneath the
        // navigation bar; listener1 later pads the bottom bar back above it.
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // Starts in the transparent toolbar style with the white back icon, the same style the
        // scroll listener uses at scrollY 350 or less.
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        try {
            Bundle bundle = getIntent().getExtras();
            // Top padding equal to the status bar height keeps the toolbar's content below the
            // transparent status bar.
            tb_toolbar.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
            com.quaderix.zjyxC.util.StatusBarUtil.isNavigationBarExist(this, listener1);
            // Without extras no course is set and no detail request is sent.
            if (bundle != null) {
                courseListBean = (MyCourseEntity.CourseList) bundle.getSerializable("courseInfo");
                // The name from the passed course shows at once, before the reply replaces it in
                // the handler.
                kecheng_name.setText(courseListBean.getName());

                getAppointmentDetail();
            }
            // Registered last, so an exception in the steps above leaves the toolbar fixed in its
            // transparent style.
            scrollView.setOnScrollListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click target for both buttons wired by the view binder; which screen opens depends on the
     * status, the reviewed flag and canCancelAppointment as last set by the adapter callback.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.quxiao_yuyue:
                // The cancel button acts only for status 1 after the adapter callback allowed
                // cancelling; the cancel screen gets both the course and the full detail.
                if (gongfaDetalisEntity.getStatus() == 1 && canCancelAppointment) {
                    Intent intent = new Intent(GongfaDetalisActivity.this, GongfaCancelSubscribeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseInfo", courseListBean);
                    bundle.putSerializable("gongfaDetalisEntity", gongfaDetalisEntity);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.liji_baoming:
                // A tap before the first reply has parsed does nothing.
                if (gongfaDetalisEntity == null) {
                    return;
                }
                // && binds tighter than ||, so the test is status 1, or status 3 not yet reviewed;
                // for example status 2 fails it and status 3 unreviewed passes.
                if (gongfaDetalisEntity.getStatus() == 1 || gongfaDetalisEntity.getStatus() == 3 && !gongfaDetalisEntity.isReviewed()) {
                    // True only if the adapter callback last saw status 1; then the main button,
                    // relabelled for appointment, opens the subscribe screen again.
                    if (canCancelAppointment) {
                        Intent intent = new Intent(GongfaDetalisActivity.this, GongfaSubscribeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("courseInfo", courseListBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1000);
                    } else {
                       // Status 3 not yet reviewed opens the review; status 1 with no go-ahead
                       // from the adapter opens the cancel screen with both extras.
                       if (gongfaDetalisEntity != null){
                           if (gongfaDetalisEntity.getStatus()==3&&!gongfaDetalisEntity.isReviewed()){
                               // The review screen gets the customer course id and the myCourse
                               // type under request code 111.
                               startActivityForResult(new Intent(GongfaDetalisActivity.this, CourseEvaluateActivity.class)
                                       .putExtra("courseId", gongfaDetalisEntity.getCustomer_course_id())
                                       .putExtra("type", "myCourse"), 111);
                           }else {
                               Intent intent = new Intent(GongfaDetalisActivity.this, GongfaCancelSubscribeActivity.class);
                               Bundle bundle = new Bundle();
                               bundle.putSerializable("courseInfo", courseListBean);
                               bundle.putSerializable("gongfaDetalisEntity", gongfaDetalisEntity);
                               intent.putExtras(bundle);
                               startActivityForResult(intent, 1000);
                           }
                       }
                    }
                } else {
                    // Any other status, a reviewed status 3 among them, opens the subscribe screen under request code 1100.
                    Intent intent = new Intent(GongfaDetalisActivity.this, GongfaSubscribeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseInfo", courseListBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1100);
                }
                break;
        }
    }

    private void getCancelAppointment() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this, getApi.getCancelAppointment(body), new RetrofitCallbackInter() {

            @Override
            public void onResponse(String onSuccess, String data) {

            }

            @Override
            public void onFailure(String code, String data) {

            }
        });
    }

    /**
     * Shows the progress dialog, then builds a fresh Retrofit service on Applica.baseUrl with Gson
     * conversion and the RxJava2 call adapter and sends initResult1 as a UTF-8 JSON body through
     * Constants.callBackInit; every call, reloads from onActivityResult included, rebuilds getApi.
     */
    private void getAppointmentDetail() {
        showProgressDialog("");
        getApi = new Retrofit.Builder()
                .baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(GetApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getApi.getAppointmentDetail(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String onSuccess, String data) {
                try {
                    // The data string is the entity's JSON; the handler message goes out only
                    // after the field is set, so handleMessage reads the new entity. If parsing
                    // throws, no message is sent and the catch must close the dialog itself.
                    gongfaDetalisEntity = new Gson().fromJson(data, GongfaDetalisEntity.class);
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String code, String data) {
                // Failure shows the network-error empty state; the header and action button keep
                // whatever they showed before.
                myExpandableListView.setVisibility(View.GONE);
                linear_null.setVisibility(View.VISIBLE);
                linear_null_image.setImageResource(R.drawable.network_error);
                linear_null_text.setText("网络错误");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the detail request from courseListBean's typeId, course_id and customer_course_id
     * plus the session token; a JSONException, which put raises for a null key or a non-finite
     * number, is rethrown unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("typeId", courseListBean.getTypeId());
            jsonObject.put("course_id", courseListBean.getCourse_id());
            jsonObject.put("customer_course_id", courseListBean.getCustomer_course_id());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("typeId", courseListBean.getTypeId());
            jsonObject.put("customer_course_id", courseListBean.getCustomer_course_id());
            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("customerCourseContentId", 514);
            jsonArray.put(object);
            jsonObject.put("customerContentPlanList", jsonArray);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reported by isNavigationBarExist from initData; a visible navigation bar pads the bottom bar
     * by its height gh so the buttons sit above it, otherwise the padding is cleared.
     */
    private OnNavigationStateListener listener1 = new OnNavigationStateListener() {
        /**
         * @param state 是否有导航栏
         * @param gh    导航栏高度
         */
        @Override
        public void onNavigationState(boolean state, int gh) {
            if (state) {
                linear_baoming.setPadding(0, 0, 0, gh);
            } else {
                linear_baoming.setPadding(0, 0, 0, 0);
            }
        }
    };

    /**
     * Runs on each scroll update: above 350 the toolbar turns white with dark status-bar icons,
     * the dark back icon and a centred title; at 350 or below it returns to the transparent style
     * with an empty title. For example scrollY 351 gives the white style and 350 the transparent
     * one.
     */
    MyScrollView.OnScrollListener listener = new MyScrollView.OnScrollListener() {
        @Override
        public void onScroll(int scrollY) {
            if (scrollY > 350) {
                StatusBarUtil.setStatusBarDarkTheme(GongfaDetalisActivity.this, true);
                initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.white, R.style.toolbarTitleText, 0);
                setTitleCenter("功法详情", R.color.tb_text_black, R.dimen.x30);
            } else {
                StatusBarUtil.setStatusBarDarkTheme(GongfaDetalisActivity.this, false);
                initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
                setTitleCenter("", R.color.tb_text_black, R.dimen.x30);
            }
            // Re-applied on each update, as in initData, so the toolbar content stays below the
            // status bar in both styles.
            tb_toolbar.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(GongfaDetalisActivity.this), 0, 0);
        }
    };

    /**
     * Only the result code is checked: 1001 answering any of the request codes 1000, 1100 or 111
     * marks the screen as changed and fetches the detail again, which re-runs the handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            isOperation = true;
            getAppointmentDetail();
        }
    }

    /**
     * Leaving through the toolbar icon reports 1001 to the caller only if a child screen reported
     * a change; otherwise no result is set.
     */
    @Override
    public void clickBackIcon() {
        if (isOperation) {
            setResult(1001);
        }
        finish();
    }

    /**
     * The back key mirrors clickBackIcon on key-down and consumes the event; other keys go to the
     * base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isOperation) {
                    setResult(1001);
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
