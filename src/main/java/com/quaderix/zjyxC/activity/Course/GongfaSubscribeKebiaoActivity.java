/*
 * Fetches and shows the schedule of the course passed in under "courseInfo". initData sets the
 * title and reads the course, and only if the course is present posts a JSON request built by
 * initResult1. The callback either fills the expandable list and expands its groups, or shows the
 * empty or network-error panel. gongfaCourseEntity links the two halves: it holds the last
 * response and supplies the checked store and teacher ids for the next request body.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.GongfaSubscribeKebiaoAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.GongfaCourseEntity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.entity.RemoveAddIdEntity;
import com.quaderix.zjyxC.interfacePack.CallBackGongfaData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//课程时间
public class GongfaSubscribeKebiaoActivity extends MyBaseTitleActivity {
    /**
     * linear_null, with its image and text, is the panel shown in place of the list when there is
     * nothing to show or the call failed.
     */
    MyExpandableListView myExpandableListView;
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;
    Toolbar tb_toolbar;
    private MyCourseEntity.CourseList courseListBean;

    /**
     * This is null until the first response arrives, so the first request sends empty
     * organizationIds and teacherIds arrays.
     */
    private GongfaCourseEntity gongfaCourseEntity;
    private List<GongfaCourseEntity.CustomerPlan> customerPlans;

    private GongfaSubscribeKebiaoAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the fields are already set if it uses
        // them.
        setContentView(R.layout.activity_gongfa_kebiao_subscribe);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        menuItem.getItemId();

        return false;
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        setTitleCenter("课表", R.color.tb_text_black, R.dimen.x30);

        try {
            customerPlans = new ArrayList<>();

            //取出数据
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                courseListBean = (MyCourseEntity.CourseList) bundle.getSerializable("courseInfo");
            }
            // With no course in the extras, no request is made and the screen keeps its initial
            // layout.
            if (courseListBean != null) {
                getWaitAppointmentList("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getWaitAppointmentList(String dir) {
        // The dialog is closed by the handler after a non-empty list, directly on an empty or
        // missing result, by the catch on a parse error, or by onFailure.
        showProgressDialog("");
        // The body is the JSON text from initResult1, sent with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult1().toString());
        Constants.callBackInit(this, getGetApi().getWaitAppointmentList(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String responseVal) {
                try {
                    // Each response replaces gongfaCourseEntity, so the check flags on its store
                    // and teacher lists shape the next request body.
                    gongfaCourseEntity = new Gson().fromJson(responseVal, GongfaCourseEntity.class);
                    if (gongfaCourseEntity != null) {

                        // The list is shown only when it has at least one plan; a null or empty
                        // list shows the empty panel with a toast instead.
                        if (gongfaCourseEntity.getCustomerPlanList() != null && gongfaCourseEntity.getCustomerPlanList().size() > 0) {
                            myExpandableListView.setVisibility(View.VISIBLE);
                            linear_null.setVisibility(View.GONE);

                            customerPlans = gongfaCourseEntity.getCustomerPlanList();
                            // The adapter gets callBackGongfaData, whose callbacks only ask the
                            // handler to close the dialog.
                            adapter = new GongfaSubscribeKebiaoAdapter(GongfaSubscribeKebiaoActivity.this, customerPlans, callBackGongfaData);
                            myExpandableListView.setAdapter(adapter);

                            //进入页面默认展开所有二级列表
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                if (customerPlans.get(i).getCustomerContentPlanList() != null) {
                                    myExpandableListView.expandGroup(i);
                                }
                            }
                            handler.sendEmptyMessage(0);

                        } else {
                            dismissProgressDialog();
                            linear_null_image.setImageResource(R.drawable.empty);
                            linear_null_text.setText("暂无课程信息");
                            ToastUtils.INSTANCE.showToastBottom("暂无课程信息");
                            myExpandableListView.setVisibility(View.GONE);
                            linear_null.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String responseVal) {
                // A failed call hides the list and reuses the empty panel with the network-error
                // image and text.
                dismissProgressDialog();
                myExpandableListView.setVisibility(View.GONE);
                linear_null.setVisibility(View.VISIBLE);
                linear_null_image.setImageResource(R.drawable.network_error);
                linear_null_text.setText("网络错误");
            }
        });

    }

    /**
     * The handler is created along with the activity, so handleMessage runs on that thread's
     * looper. It ignores what the message holds and only closes the progress dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                dismissProgressDialog();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Builds the request body from the course type, course id, customer-course id, the app's token
     * and empty startDate and endDate. It adds the organizationId of every store and the user_id
     * of every teacher whose check flag is set in the last response. For example, stores flagged
     * true, false, true give two ids in organizationIds, in list order.
     */
    private JSONObject initResult1() {
        try {
            JSONObject json = new JSONObject();
            json.put("typeId", courseListBean.getTypeId());
            json.put("course_id", courseListBean.getCourse_id());
            json.put("customer_course_id", courseListBean.getCustomer_course_id());
            json.put("token", MyApplicationMain.getInstance().getToken());
            json.put("endDate", "");
            json.put("startDate", "");
            JSONArray checkStoreIds = new JSONArray();
            // Both loops are skipped when there is no previous response or the list is null,
            // leaving the array empty.
            if (gongfaCourseEntity != null) {
                if (gongfaCourseEntity.getAllStoreList() != null) {
                    for (int j = 0; j < gongfaCourseEntity.getAllStoreList().size(); j++) {
                        if (gongfaCourseEntity.getAllStoreList().get(j).isCheck()) {
                            checkStoreIds.put(gongfaCourseEntity.getAllStoreList().get(j).getOrganizationId());
                        }
                    }
                }
            }
            json.put("organizationIds", checkStoreIds);

            JSONArray checkTeatherIds = new JSONArray();
            if (gongfaCourseEntity != null && gongfaCourseEntity.getAllTeacherList() != null) {
                for (int q = 0; q < gongfaCourseEntity.getAllTeacherList().size(); q++) {
                    if (gongfaCourseEntity.getAllTeacherList().get(q).isCheck()) {
                        checkTeatherIds.put(gongfaCourseEntity.getAllTeacherList().get(q).getUser_id());

                    }
                }
            }
            json.put("teacherIds", checkTeatherIds);

            return json;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, and initData's catch prints it.
            throw new RuntimeException(e);
        }
    }


    /**
     * Ignores the entity and flag the adapter passes and only sends message 0, which closes the
     * progress dialog.
     */
    private CallBackGongfaData callBackGongfaData = new CallBackGongfaData() {
        @Override
        public void getEntity(RemoveAddIdEntity gongfaMyCourseEntity, boolean checkId) {
            handler.sendEmptyMessage(0);
        }
    };


    public void onUClick(View view) {
        view.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
