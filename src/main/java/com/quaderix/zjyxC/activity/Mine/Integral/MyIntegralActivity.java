/*
 * Shows the signed-in user's profile header and list of point records, and opens
 * ExchangeDetailsActivity for a tapped record. initData creates an empty list shared with
 * IntegralAdapter, fills the header from the application's cached CustomerInfoBean, then calls
 * getIntegral. Its reply is parsed into an IntegralBean whose records are appended to the shared
 * list before the adapter is notified, and whose phone and total points fill the header. A click
 * passes the record at the tapped position as a Serializable extra.
 */
package com.quaderix.zjyxC.activity.Mine.Integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.IntegralBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.IntegralAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIntegralActivity extends MyBaseTitleActivity {
    /**
     * Package-private so MyIntegralActivity$$ViewBinder can assign them; set only after
     * ButterKnife.bind in onCreate.
     */
    TextView phone;            //用户账号
    TextView zong_integral;    //用户总积分
    RecyclerView integral_recycler;

    CircleImageView head_image;//头像
    TextView name_text;
    TextView huiyuan_chenghao;
    ImageView vip_src;

    private IntegralBean integralBean;
    /**
     * The same list object is handed to the adapter, so adding to it here and notifying is how
     * rows reach the screen.
     */
    private List<IntegralBean.PointsDetailBean> pointsDetailBeans;
    private IntegralAdapter adapter;
    private CustomerInfoBean customerInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate so the view fields are set before the base
        // class's creation runs.
        setContentView(R.layout.my_integral_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("我的积分", R.color.tb_text_black, R.dimen.x30);
        try {
            // The list must exist before the adapter is built and before getIntegral's response
            // appends to it.
            pointsDetailBeans = new ArrayList<>();
            adapter = new IntegralAdapter(this,  pointsDetailBeans);
            adapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
            myLinearLayoutManager.setScrollEnabled(true);
            integral_recycler.setLayoutManager(myLinearLayoutManager);
            // Nested scrolling is turned off so the list scrolls with its surrounding layout.
            integral_recycler.setNestedScrollingEnabled(false);
            integral_recycler.setAdapter(adapter);
            // The header is filled from the cached profile first; the network request then
            // supplies phone, total and records.
            initViewDate();
            getIntegral();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * postion indexes pointsDetailBeans, which matches the adapter's rows because both share one
     * list; childPos is not used.
     */
    IntegralAdapter.OnRecyclerItemClickListener clickListener = new IntegralAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int postion, int childPos) {
            Intent intent = new Intent(MyIntegralActivity.this, ExchangeDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The key must match the one ExchangeDetailsActivity reads; the cast requires the bean
            // class to implement Serializable, otherwise the click fails with ClassCastException.
            bundle.putSerializable("pointsDetailBean",(Serializable)pointsDetailBeans.get(postion));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * With no cached profile the header keeps the layout defaults; a null customer group throws,
     * is caught, and leaves the name unset.
     */
    public void initViewDate() {
        customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
        try {
            if (customerInfoBean != null) {
                Constants.initImageHead(MyIntegralActivity.this, customerInfoBean.getImgUrl(), head_image);
                // A null group name hides both the badge image and the title; any non-null name
                // shows both with the name as text.
                if (customerInfoBean.getCustomerGroup().getName() == null) {
                    vip_src.setVisibility(View.GONE);
                    huiyuan_chenghao.setVisibility(View.GONE);
                } else {
                    vip_src.setVisibility(View.VISIBLE);
                    huiyuan_chenghao.setVisibility(View.VISIBLE);
                    huiyuan_chenghao.setText(customerInfoBean.getCustomerGroup().getName());
                }
                name_text.setText(customerInfoBean.getCustomerName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void getIntegral(){
        showProgressDialog("");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The body carries only the token, built by initIntegral below.
        RequestBody body = RequestBody.create(JSON, initIntegral().toString());
        Constants.callBackInit(MyIntegralActivity.this, getGetApi().getIntegral(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String ret_msg, String response) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(ret_msg);
                    integralBean = new Gson().fromJson(response, IntegralBean.class);
                    if (integralBean != null){
                        if (integralBean.getPointsDetail() != null){
                            // Records are appended without clearing, so each successful response
                            // adds its entries after any already in the list.
                            pointsDetailBeans.addAll(integralBean.getPointsDetail());
                            adapter.notifyDataSetChanged();
                        }
                        phone.setText(""+integralBean.getTelephone());
                        // The total gets the 分 suffix, e.g. 120 is shown as "120分".
                        zong_integral.setText(integralBean.getTotalPoint()+"分");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                // Outside the try so the dialog closes even when parsing or a view update throws.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String ret_msg, String response) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Wraps the current token in a JSON object; a JSONException is rethrown unchecked.
     */
    private JSONObject initIntegral() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void onUClick(View view){
    }
}
