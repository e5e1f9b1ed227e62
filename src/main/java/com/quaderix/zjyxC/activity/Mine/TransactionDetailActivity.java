/*
 * Shows the user's balance transactions grouped by month in an expandable list, and lets them pick
 * a month to narrow the range. initData calls getBalance, which posts the token, startTime and
 * endTime as JSON. The response goes through initBalanceBean into month groups, which are kept in
 * balanceFatherBeans, and then the handler is messaged so it can rebuild the adapter and expand
 * every group. Tapping an entry opens TransactionParticularsActivity with that entry. Picking a
 * month in the time dialog recomputes startTime and endTime and calls getBalance again, so the
 * whole list is reloaded.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.TimePickerView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.BalanceBean;
import com.quaderix.zjyxC.Bean.BalanceFatherBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.TransactionDetailAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.TimePickerDialog;
import com.quaderix.zjyxC.interfacePack.CallBackTime;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.view.MyExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易明细列表
 */
public class TransactionDetailActivity extends MyBaseTitleActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate through the view binder in the same package, which
     * is why these view fields are package-private.
     */
    MyExpandableListView balance_recycler;

    ImageView tb_toolbar_ok;

    LinearLayout linear_transaction;

    /**
     * A new adapter is created on every load rather than the old one being updated.
     */
    private TransactionDetailAdapter adapter;
    private BalanceBean balanceBean;
    /**
     * Month groups from the latest response; written in the network callback and read by the
     * handler and by clickListener, whose positions index into it.
     */
    private List<BalanceFatherBean> balanceFatherBeans;
    private List<BalanceBean.ListBean> listBeans;

    /**
     * Created during construction with no looper argument, so it uses the constructing thread's
     * looper and rebuilds the list there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Null only before the first response; an empty list still installs a fresh
                // adapter, which clears any rows from an earlier month.
                if (balanceFatherBeans != null) {
                    int size = balanceFatherBeans.size();
                    adapter = new TransactionDetailAdapter(TransactionDetailActivity.this, balanceFatherBeans);
                    adapter.setRecyclerItemClickListener(clickListener);
                    balance_recycler.setAdapter(adapter);
                    //遍历所有group,将所有项设置成默认展开
                    int groupCount = adapter.getGroupCount();
                    for (int i=0; i<groupCount; i++) {
                        balance_recycler.expandGroup(i);
                    }
                    //不实现ExpandableListView的单击事件
                    balance_recycler.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            // Returning true consumes the tap, so a group can never be collapsed
                            // and stays expanded.
                            return true;
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    TransactionDetailAdapter.OnRecyclerItemClickListener clickListener = new TransactionDetailAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int parentPosition, int childPosition) {
            Intent intent = new Intent(TransactionDetailActivity.this, TransactionParticularsActivity.class);
            Bundle bundle = new Bundle();
            // parentPosition picks the month group and childPosition the entry inside it; the
            // entry is passed as Serializable under the key listBean, which
            // TransactionParticularsActivity reads back.
            bundle.putSerializable("listBean", (Serializable) balanceFatherBeans.get(parentPosition).getList().get(childPosition));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.transaction_detail_activity);
        ButterKnife.bind(TransactionDetailActivity.this);
        initFinish("交易明细",TransactionDetailActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        try {
            getBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog and posts the current date range. On success it replaces
     * balanceFatherBeans and signals the handler. The dialog is dismissed on both success and
     * failure.
     */
    private void getBalance() {
        showProgressDialog("");
        // The body is the JSON from initBalance, so whatever startTime and endTime hold at call
        // time is what gets sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initBalance().toString());
        Constants.callBackInit(this, getGetApi().getBalance(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String data) {
                try {
                    // The data is parsed twice, once for this size test and once for the stored
                    // list. An empty result still sets an empty list and messages the handler, so
                    // old rows are cleared; only the toast differs.
                    if (initBalanceBean(data).size() > 0) {
                        ToastUtils.INSTANCE.showToastBottom(msg);
                        balanceFatherBeans = initBalanceBean(data);
                        handler.sendEmptyMessage(0);
                    } else {
                        ToastUtils.INSTANCE.showToastBottom("暂无明细");
                        balanceFatherBeans = new ArrayList<>();
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try so the dialog also closes when the parsing or toast code
                // throws.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String data) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * A JSONException is rethrown unchecked; only the first load, reached through initData, sits
     * inside a try.
     */
    private JSONObject initBalance() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("startDate", startTime);
            jsonObject.put("endDate", endTime);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Groups entries by the year and month of their date field. A date such as Y-M-D h:m:s is
     * split on the space and then on "-", which gives the key Y年M月. Groups keep the order in which
     * their first entry appears, and entries keep response order within a group. A JSONException
     * stops parsing and returns the groups built so far.
     */
    private List<BalanceFatherBean> initBalanceBean(String data) {
        List<BalanceFatherBean> beanList = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            String list = jsonObject.getString("list");
            JSONArray jsonArray = new JSONArray(list);
            for (int i = 0; i < jsonArray.length(); i++) {
                BalanceFatherBean balanceFatherBean = new BalanceFatherBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Assumes a date part containing at least two "-" separated fields; a shorter
                // value makes split1[1] throw outside the JSONException catch.
                String[] split = jsonObject1.getString("date").split(" ");
                String[] split1 = split[0].split("-");
                String timeText = split1[0] + "年" + split1[1] + "月";
                // Linear search for a group with the same month key. On a match the entry is
                // appended to that group and the loop breaks with j still below size.
                if (beanList.size() > 0) {
                    int j = 0;
                    while (j < beanList.size()) {
                        if (!timeText.equals(beanList.get(j).getDateFinish())) {
                            j++;
                            continue;
                        } else {
                            balanceFatherBean = beanList.get(j);
                            BalanceFatherBean.ListBean listBean = new BalanceFatherBean.ListBean();
                            listBean.setAdminNote(jsonObject1.getString("adminNote"));
                            listBean.setAmount(jsonObject1.getDouble("amount"));
                            listBean.setTransNo(jsonObject1.getString("transNo"));
                            listBean.setPaymentType(jsonObject1.getString("paymentType"));
                            listBean.setDate(jsonObject1.getString("date"));
                            listBean.setDateFinish(jsonObject1.getString("dateFinish"));
                            listBean.setOrderSn(jsonObject1.getString("orderSn"));
                            listBean.setProcessType(jsonObject1.getInt("processType"));
                            // Appends to the group already stored in beanList, so no re-insert is
                            // needed.
                            balanceFatherBean.getList().add(listBean);

                            break;
                        }
                    }
                    // j reaches size only when no group matched, so a new group is started using
                    // the fresh balanceFatherBean created at the top of the iteration.
                    if (j == beanList.size()) {
                        // The group's dateFinish holds the month key, while each entry's
                        // dateFinish holds the server's own dateFinish field.
                        balanceFatherBean.setDateFinish(timeText);
                        BalanceFatherBean.ListBean listBean = new BalanceFatherBean.ListBean();
                        listBean.setAdminNote(jsonObject1.getString("adminNote"));
                        listBean.setAmount(jsonObject1.getDouble("amount"));
                        listBean.setTransNo(jsonObject1.getString("transNo"));
                        listBean.setPaymentType(jsonObject1.getString("paymentType"));
                        listBean.setDate(jsonObject1.getString("date"));
                        listBean.setDateFinish(jsonObject1.getString("dateFinish"));
                        listBean.setOrderSn(jsonObject1.getString("orderSn"));
                        listBean.setProcessType(jsonObject1.getInt("processType"));
                        List<BalanceFatherBean.ListBean> listBeen = new ArrayList<>();
                        listBeen.add(listBean);
                        balanceFatherBean.setList(listBeen);
                        beanList.add(balanceFatherBean);
                    }
                } else {
                    // The first row always opens the first group, because there is nothing to
                    // search yet.
                    balanceFatherBean.setDateFinish(timeText);
                    BalanceFatherBean.ListBean listBean = new BalanceFatherBean.ListBean();
                    listBean.setAdminNote(jsonObject1.getString("adminNote"));
                    listBean.setAmount(jsonObject1.getDouble("amount"));
                    listBean.setTransNo(jsonObject1.getString("transNo"));
                    listBean.setPaymentType(jsonObject1.getString("paymentType"));
                    listBean.setDate(jsonObject1.getString("date"));
                    listBean.setDateFinish(jsonObject1.getString("dateFinish"));
                    listBean.setOrderSn(jsonObject1.getString("orderSn"));
                    listBean.setProcessType(jsonObject1.getInt("processType"));
                    List<BalanceFatherBean.ListBean> listBeen = new ArrayList<>();
                    listBeen.add(listBean);
                    balanceFatherBean.setList(listBeen);
                    beanList.add(balanceFatherBean);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beanList;
    }

    /**
     * Both bound views route here, but only tb_toolbar_ok has a case; clicks on liji_baoming match
     * nothing.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tb_toolbar_ok://时间选择
                // The dialog gets callBackTime, whose onTimeSelect recomputes the range and
                // reloads the list.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, callBackTime, false);
                break;
        }
    }


    /**
     * Bounds of the range sent by initBalance; they keep their initial values until a month is
     * picked in callBackTime.
     */
    private String startTime = "";
    private String endTime = "";

    CallBackTime callBackTime = new CallBackTime() {
        @Override
        public void onTimeSelect(String keyTime, View view, TimePickerView pvTime) {
            /*选择时间后需要修改startTime  endTime ,请再修改时间的时候，选择的是哪个月*/
            String[] split = keyTime.split("-");

            // The range runs from midnight on the first of the chosen month to midnight on the
            // first of the next month.
            String startTimeUm = keyTime + "-01 00:00:00";
            String endTimeUm = "0";
            // December rolls into January of the next year: month 12 of year Y gives (Y+1)-01-01.
            if (split[1].equals("12")) {
                endTimeUm = (Integer.parseInt(split[0]) + 1) + "-01-01  " + "00:00:00";
            } else if (split[1].equals("10") || split[1].equals("11")) {
                endTimeUm = split[0] + "-" + (Integer.parseInt(split[1]) + 1) + "-01 " + "00:00:00";
            } else {
                // Lower months get a leading 0 after adding one, so 05 gives -06.
                endTimeUm = split[0] + "-0" + (Integer.parseInt(split[1]) + 1) + "-01 " + "00:00:00";
            }

            // Both bounds are converted through ConvertTimeutils.getTime before getBalance reads
            // them.
            startTime = ConvertTimeutils.getTime(startTimeUm);
            endTime = ConvertTimeutils.getTime(endTimeUm);
            getBalance();
        }
    };

}
