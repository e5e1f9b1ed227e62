/*
 * Shows the class check-in screen for one record id: a three-column grid of customers, two
 * counters, a status text and a current-course line. initData reads the id from the launching
 * Intent and builds the list, adapter and grid. It then calls getDynamicClass, which posts the
 * token and id as JSON and parses the reply with Gson. The customer rows are appended into the
 * adapter's backing list, and the text views are filled from the same parsed bean. The adapter and
 * the response handler share clockInBeanList, so the list must exist before the request returns.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.Bean.TeamClockInBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.TeamClockInAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamClockInActivity extends MyBaseTitleActivity {

    // Views are bound by TeamClockInActivity$$ViewBinder
    RecyclerView recyclerView;
    TextView title_course_name;
    TextView boo_daka;
    TextView yidaka_num;
    TextView shangke_renshu;
    /**
     * Record id from the Intent extra "id", 0 when that extra is absent; it is sent as-is in the
     * request body.
     */
    private int id;
    private TeamClockInBean clockInBean;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Backing list handed to the adapter. It is created in initData and appended to rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<TeamClockInBean.CustomerListBean> clockInBeanList = null;
    private TeamClockInAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null while the base class's onCreate runs.
        setContentView(R.layout.team_clock_in_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    private void getDynamicClass() {
        showProgressDialog("");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The body is the JSON from initResult1, for example {"token":<token>,"id":12}, sent with
        // a UTF-8 JSON media type.
        RequestBody body1 = RequestBody.create(JSON, initResult1().toString());
        Constants.callBackInit(this, getGetApi().getDynamicClass(body1), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String state, String response) {
                try {
                    // Any parse or view error in this block falls into the catch, which only
                    // prints the stack trace. The progress dialog is dismissed afterwards in
                    // either case.
                    clockInBean = new Gson().fromJson(response, TeamClockInBean.class);
                    if (clockInBean != null) {
                        List<TeamClockInBean.CustomerListBean> customerList = clockInBean.getCustomerList();
                        if (customerList != null && customerList.size() > 0) {
                            clockInBeanList.addAll(customerList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty reply after earlier rows gives the "all data loaded" toast.
                            // With no rows at all, the toast says there is no class check-in yet.
                            if (clockInBeanList != null && clockInBeanList.size() != 0) {
                                ToastUtils.INSTANCE.showToastBottom("数据已经加载完毕");
                            } else {
                                ToastUtils.INSTANCE.showToastBottom("暂无班级打卡");
                            }
                        }
                        // Counters and the course line are refreshed whenever a bean parses, even
                        // when no customers came back.
                        initViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String state, String response) {
                dismissProgressDialog();
            }
        });
    }

    private void initViewData() {
        // Reads both nested objects directly. If either is missing the call throws, and the
        // caller's try block catches it.
        yidaka_num.setText("已打卡：" + clockInBean.getCheckDynamicList().getDynamicPerson() + "人");
        shangke_renshu.setText("上课人数：" + clockInBean.getCheckDynamicList().getCheckPerson() + "人");
        boo_daka.setText(clockInBean.getDynamicInfo().getDynamic());
        // Builds, for example, "当前课程：Math#Plan A#Unit 3(start-end)" from the course, plan and
        // content names and the start and end dates.
        title_course_name.setText("当前课程：" + clockInBean.getDynamicInfo().getCourse_name() + "#" + clockInBean.getDynamicInfo().getPlan_name() + "#" + clockInBean.getDynamicInfo().getCourse_content_name() + "(" + clockInBean.getDynamicInfo().getStart_date() + "-" + clockInBean.getDynamicInfo().getEnd_date() + ")");
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("班级打卡", R.color.tb_text_black, R.dimen.x30);
        try {
            id = this.getIntent().getIntExtra("id", 0);
            clockInBeanList = new ArrayList<>();
            // Three columns per row. The divider spacing comes from the x40 and x10 dimension
            // resources, cast to int pixels.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerGridItemDecoration((int) getResources().getDimension(R.dimen.x40), (int) getResources().getDimension(R.dimen.x10), 0, false));
            // The adapter holds the same list instance that getDynamicClass later fills, so
            // notifyDataSetChanged is enough to show new rows.
            adapter = new TeamClockInAdapter(this, clockInBeanList);
            recyclerView.setAdapter(adapter);
            // The request starts only after the adapter exists, because the response handler
            // writes into clockInBeanList and notifies the adapter.
            getDynamicClass();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private JSONObject initResult1() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("id", id);
            return object;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked. From initData it lands in that method's
            // catch, so the request is never sent.
            throw new RuntimeException(e);
        }
    }
}
