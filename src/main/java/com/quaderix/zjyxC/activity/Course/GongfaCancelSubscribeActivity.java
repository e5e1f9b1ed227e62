/*
 * Lets the user pick booked entries of a course plan and cancel those bookings on the server.
 * initData takes the course and its plan details from the intent extras. initAdapter filters the
 * plans down to entries with status 2 and shows them expanded in a list, and each child tap flips
 * that entry's check flag and toggles its id in arrayList through callBackGongfaData. The action
 * button asks for confirmation, then getAppointmentCourse posts the JSON that initResult builds
 * from courseListBean, the login token and arrayList, and on success returns result code 1001 and
 * finishes.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.GongfaCancelSubscribeAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.entity.GongfaDetalisEntity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.entity.RemoveAddIdEntity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.CallBackGongfaData;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GongfaCancelSubscribeActivity extends MyBaseTitleActivity {
    MyExpandableListView myExpandableListView;
    TextView kecheng_num;
    TextView liji_baoming;
    LinearLayout set_linear;
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;
    Toolbar tb_toolbar;
    ImageView tb_toolbar_ok;
    private GongfaCancelSubscribeAdapter adapter;
    private MyDialogRemind mMyDialog;
    /**
     * Ids of the entries currently ticked for cancellation; each child tap adds or removes one,
     * and initResult sends exactly these.
     */
    private ArrayList<RemoveAddIdEntity> arrayList;
    /**
     * Plan details passed in as the "gongfaDetalisEntity" extra; initAdapter replaces its child
     * lists with the filtered ones, so after the first pass it holds only status-2 entries.
     */
    private GongfaDetalisEntity gongfaDetalisEntity;
    private GetApi getApi;
    private MyCourseEntity.CourseList courseListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        switch (item.getItemId()) {

        }
        return false;
    }

    /**
     * Message 1, sent three seconds after initData, hides the current-course header; any other
     * message rebuilds the list, but only when plan details exist. Exceptions are printed rather
     * than propagated.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    kecheng_num.setVisibility(View.GONE);
                } else {
                    if (gongfaDetalisEntity != null) {
                        initAdapter();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        initToolBar("取消预约", R.mipmap.return_n, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        // Hides the layout's set_linear section and the toolbar confirm icon, and relabels the
        // action button to cancel booking.
        set_linear.setVisibility(View.GONE);
        liji_baoming.setText("取消预约");
        tb_toolbar_ok.setVisibility(View.GONE);
        // Pads the top of the toolbar by the status bar height so its contents sit below the
        // status bar.
        tb_toolbar.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        arrayList = new ArrayList<RemoveAddIdEntity>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseListBean = (MyCourseEntity.CourseList) extras.getSerializable("courseInfo");
            gongfaDetalisEntity = (GongfaDetalisEntity) extras.getSerializable("gongfaDetalisEntity");
            if (gongfaDetalisEntity != null) {
                // The course name and the course serial number are joined with no separator after
                // the current-course label.
                kecheng_num.setText("当前课程：" + gongfaDetalisEntity.getName() + gongfaDetalisEntity.getCustomerCourseSn());
            }
            // Runs whether or not plan details arrived, so the header is hidden after three
            // seconds either way.
            handler.sendEmptyMessageDelayed(1, 3000);
            if (gongfaDetalisEntity != null) {
                // initAdapter dismisses the progress dialog itself on success; the catch closes it
                // if building the list throws.
                try {
                    showProgressDialog("");
                    initAdapter();
                } catch (Exception e) {
                    dismissProgressDialog();
                }
            }
        }
    }

    /**
     * 预约课程列表
     */
    private void initAdapter() throws Exception {
        /*预约课程筛选*/
        final List<GongfaDetalisEntity.CustomerPlan> customerPlans = new ArrayList<GongfaDetalisEntity.CustomerPlan>();
        // Each plan keeps only children with status 2. For example, a plan whose children have
        // statuses 1, 2, 2 is kept with two children, while a plan with statuses 1 and 3 is left
        // out of the list entirely.
        for (int i = 0; i < gongfaDetalisEntity.getCustomerPlanList().size(); i++) {
            GongfaDetalisEntity.CustomerPlan customerPlan = gongfaDetalisEntity.getCustomerPlanList().get(i);
            List<GongfaDetalisEntity.CustomerPlan.CustomerContentPlan> contentPlans = new ArrayList<>();
            /*分类*/
            for (int j = 0; j < customerPlan.getCustomerContentPlanList().size(); j++) {
                GongfaDetalisEntity.CustomerPlan.CustomerContentPlan contentPlan = customerPlan.getCustomerContentPlanList().get(j);
                if (contentPlan.getStatus() == 2) {
                    /*已预约*/
                    contentPlans.add(contentPlan);
                }
            }
            if (contentPlans.size() > 0) {
                // This overwrites the plan's list inside gongfaDetalisEntity, so the shared entity
                // itself is changed; running the filter again keeps the same entries.
                customerPlan.setCustomerContentPlanList(contentPlans);
                /*可用*/
                customerPlans.add(customerPlan);
            }
        }
        adapter = new GongfaCancelSubscribeAdapter(GongfaCancelSubscribeActivity.this, customerPlans, callBackGongfaData);
        myExpandableListView.setAdapter(adapter);
        // Expands every group so each kept entry is visible without first opening its group.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            myExpandableListView.expandGroup(i);
        }
        myExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                GongfaDetalisEntity.CustomerPlan customerPlan = customerPlans.get(groupPosition);
                GongfaDetalisEntity.CustomerPlan.CustomerContentPlan contentPlan = customerPlan.getCustomerContentPlanList().get(childPosition);
                RemoveAddIdEntity addIdEntity = new RemoveAddIdEntity();
                addIdEntity.setId(contentPlan.getId());
                // The check flag and arrayList change together on each tap, so a ticked entry is
                // one whose id is in arrayList.
                if (contentPlan.isCheck()) {
                    contentPlan.setCheck(false);
                    callBackGongfaData.getEntity(addIdEntity, false);
                } else {
                    contentPlan.setCheck(true);
                    callBackGongfaData.getEntity(addIdEntity, true);
                }
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        dismissProgressDialog();
    }

    /*反馈*/
    private CallBackGongfaData callBackGongfaData = new CallBackGongfaData() {
        @Override
        public void getEntity(RemoveAddIdEntity o, boolean check) {
            // Toggles membership by id and ignores the check argument. A matching id is removed
            // and the method returns; otherwise the loop ends with i equal to the size and the id
            // is appended. With arrayList holding id 5, tapping 5 empties it, and tapping 7
            // afterwards leaves just 7.
            int i;
            for (i = 0; i < arrayList.size(); i++) {
                RemoveAddIdEntity entity = arrayList.get(i);
                if (entity.getId() == o.getId()) {
                    arrayList.remove(i);
                    return;
                }
            }
            if (i == arrayList.size())
                arrayList.add(o);
        }
    };

    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.liji_baoming:
                // Nothing ticked means nothing to send, so a toast asks for a selection and no
                // dialog opens.
                if (arrayList.size() == 0) {
                    ToastUtil.showS(this, "请选择课程！");
                    return;
                }
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.my_dialog_remind, null);
                mMyDialog = new MyDialogRemind(this, 0, 0, dialogView, R.style.DialogTheme, "确定要取消当前预约吗？", new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean isOk) {
                        // Only confirming sends the cancel request; either answer closes the
                        // dialog.
                        if (isOk) {
                            getAppointmentCourse();
                        }
                        mMyDialog.dismiss();
                    }
                });
                mMyDialog.setCancelable(true);
                mMyDialog.show();
                break;
        }
    }

    /**
     * 取消预约
     */
    private void getAppointmentCourse() {
        // A new Retrofit client is built for each request against Applica.baseUrl, with Gson for
        // bodies and the RxJava 2 call adapter.
        getApi = new Retrofit.Builder()
                .baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GetApi.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(GongfaCancelSubscribeActivity.this, getApi.getCancelAppointment(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data, String msg) {
                try {
                    // Result code 1001 reaches the caller before this screen closes.
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String data, String msg) {
            }
        });
    }

    /**
     * 取消预约参数
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            // typeId and customer_course_id come from the course passed in as the "courseInfo"
            // extra.
            jsonObject.put("typeId", courseListBean.getTypeId());
            jsonObject.put("customer_course_id", courseListBean.getCustomer_course_id());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());//登录token
            JSONArray customerContentPlanList = new JSONArray();
            // Adds one object per ticked id; for example, ids 11 and 12 give
            // [{"customerCourseContentId":11},{"customerCourseContentId":12}] under
            // customerContentPlanList.
            for (int i = 0; i < arrayList.size(); i++) {
                RemoveAddIdEntity entity = arrayList.get(i);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("customerCourseContentId", entity.getId());
                customerContentPlanList.put(jsonObject1);
            }
            jsonObject.put("customerContentPlanList", customerContentPlanList);
            return jsonObject;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it propagates through getAppointmentCourse
            // instead of being swallowed.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
