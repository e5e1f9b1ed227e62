/*
 * Shows the delivery status of one order in a fragment. onCreateView restores method and the two
 * data sources from the arguments bundle, inflates the layout, binds the views and then calls
 * initData. initData fills the header, the address and the history list from whichever source
 * matches method. For the platform source, initViewPaisongData sets the contact and status header.
 * Both the phone icon and the history item clicks open the same confirm-to-call dialog, held in
 * mMyDialog. For the courier source, initData sets the name, waybill number, copy action and
 * status header itself.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.Logistics;
import com.quaderix.zjyxC.Bean.LogisticsPeisongBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.ExamineLogisticsAdapter;
import com.quaderix.zjyxC.adapter.ExamineLogisticsNewAdapter;
import com.quaderix.zjyxC.adapter.MyOrderRefundListAdapter;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.util.DensityUtils;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows delivery tracking for one order in one of two modes chosen by method. A value of 1 shows
 * the platform's own delivery from a LogisticsPeisongBean: contact, address and status history.
 * Any other value shows third-party courier tracking from a Logistics object. Each constructor
 * fills at most one of the two sources and leaves the rest null.
 */
public class MyLogisticFragment extends BaseFragment {
    /**
     * All view fields are filled by the generated ViewBinder and are null until ButterKnife.bind
     * has run in onCreateView.
     */
    RecyclerView logistics_recycler;
    CircleImageView location_i;
    TextView name_phone_text;
    TextView phone_text;
    ImageView phone_image;
    ImageView imagetype;
    TextView text1;
    ImageView yuanquan1;
    TextView address_text;
    LinearLayout relative_chlid;
    //没有物流信息在此显示
    TextView null_text;

    /**
     * Source for the platform delivery view, read only when method is 1.
     */
    LogisticsPeisongBean peisongBean;
    private MyOrderRefundListAdapter smartAdapter;
    /**
     * Backing lists are cleared and refilled before being handed to a new adapter, so repeated
     * initData calls do not duplicate rows.
     */
    private List<LogisticsPeisongBean.HistorysBean> historysBeans = new ArrayList<>();
    private List<Logistics.DataBean> dataBeans = new ArrayList<>();
    private ExamineLogisticsAdapter logisticsAdapter;

    /**
     * The field shares its name with its type. Where a plain name could mean either, Java picks
     * the variable, so Logistics.getData() calls this field while Logistics.DataBean in type
     * positions still names the class.
     */
    private Logistics Logistics;

    /**
     * Holds the most recently created call dialog; the cancel callbacks dismiss whichever dialog
     * this field holds at that moment.
     */
    private MyDialogRemind mMyDialog;
    /**
     * 1 平台的物流信息 0：使用第三方的物流信息
     */
    int method = 1;

    /**
     * Used when the system recreates the fragment; the fields then come only from the arguments
     * bundle.
     */
    public MyLogisticFragment() {
    }

    /**
     * Values are also put in the arguments so they survive recreation. Only the "Logistics" key is
     * set, so onCreateView will reset peisongBean to null.
     */
    public MyLogisticFragment(Logistics logistics, int method){
        this.Logistics = logistics;
        this.method = method;
        Bundle args = new Bundle();
        args.putSerializable("Logistics", logistics);
        args.putInt("method", method);
        setArguments(args);
    }

    /**
     * Mirror of the courier constructor. Only "peisongBean" is stored, so Logistics becomes null
     * after onCreateView.
     */
    public MyLogisticFragment(LogisticsPeisongBean logistics,int method) {
        this.peisongBean = logistics;
        this.method = method;
        Bundle args = new Bundle();
        args.putSerializable("peisongBean", logistics);
        args.putInt("method", method);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments override the constructor fields. An absent key yields null for a source and 0
        // for method. With no arguments at all, the fields keep their values and method stays at
        // its initializer of 1.
        if (getArguments() != null) {
            Logistics = (Logistics) getArguments().getSerializable("Logistics");
            peisongBean = (LogisticsPeisongBean) getArguments().getSerializable("peisongBean");
            method = getArguments().getInt("method");
        }
        View view = inflater.inflate(R.layout.my_logistic_fragment, container, false);
        // Must come before initData, which dereferences the bound view fields.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        // Host activity is cached as the context for adapters, the layout manager, the dialog and
        // the clipboard copy.
        fActivity = getActivity();
        if (method == 1){
            relative_chlid.setVisibility(View.VISIBLE);
            if (peisongBean != null){
                //只看平台的配送信息
                initViewPaisongData();
                List<LogisticsPeisongBean.HistorysBean> historys = peisongBean.getHistorys();
                // Runs after initViewPaisongData, so the address is set even when the history list
                // turns out to be empty.
                address_text.setText("[收货地址]" + peisongBean.getAddress().getAddress());
                if (historys != null && historys.size() > 0) {
                    null_text.setVisibility(View.GONE);
                    logistics_recycler.setVisibility(View.VISIBLE);
                    historysBeans.clear();
                    historysBeans.addAll(historys);
                    // The first history entry is treated as the current status. For example,
                    // orderStatusId 5 shows the red receipt dot; any other value such as 4 shows
                    // the gray one.
                    if(historysBeans.get(0).getOrderStatusId()==5){
                        yuanquan1.setImageResource(R.mipmap.logistics_shou_red);
                    }else {
                        yuanquan1.setImageResource(R.mipmap.logistics_shou_gray);
                    }
                    // Item clicks go to clickListener, which opens the same call dialog as the
                    // phone icon.
                    ExamineLogisticsNewAdapter smartAdapter = new ExamineLogisticsNewAdapter(fActivity, historysBeans);
                    MyLinearLayoutManager logisticsLinearLayoutManager = new MyLinearLayoutManager(fActivity);
                    logisticsLinearLayoutManager.setScrollEnabled(false);
                    smartAdapter.setMethod(method);
                    smartAdapter.setRecyclerItemClickListener(clickListener);
                    logistics_recycler.setLayoutManager(logisticsLinearLayoutManager);
                    logistics_recycler.setAdapter(smartAdapter);
                } else {
                    // Empty state: a toast, the header text "配送中", the status icon hidden, and the
                    // placeholder text shown in place of the list. The same block repeats for each
                    // path with no data.
                    ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                    text1.setText("配送中");
                    imagetype.setVisibility(View.GONE);
                    null_text.setVisibility(View.VISIBLE);
                    logistics_recycler.setVisibility(View.GONE);
                }
            }else {
                ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                text1.setText("配送中");
                imagetype.setVisibility(View.GONE);
                null_text.setVisibility(View.VISIBLE);
                logistics_recycler.setVisibility(View.GONE);
            }
        }else{
            //只看三方的物流信息
            relative_chlid.setVisibility(View.GONE);
            //显示物流信息
            if (Logistics != null){
                List<Logistics.DataBean> data = Logistics.getData();
                if (data != null && data.size() > 0) {
                    dataBeans.clear();
                    dataBeans.addAll(data);
                    logisticsAdapter = new ExamineLogisticsAdapter(fActivity, dataBeans);
                    MyLinearLayoutManager logisticsLinearLayoutManager = new MyLinearLayoutManager(fActivity);
                    logisticsLinearLayoutManager.setScrollEnabled(false);
                    logistics_recycler.setLayoutManager(logisticsLinearLayoutManager);
                    logistics_recycler.setAdapter(logisticsAdapter);
                    null_text.setVisibility(View.GONE);
                    logistics_recycler.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                    text1.setText("配送中");
                    imagetype.setVisibility(View.GONE);
                    null_text.setVisibility(View.VISIBLE);
                    logistics_recycler.setVisibility(View.GONE);
                }

                // Name, number and the copy action are set whether or not the tracking list had
                // entries, so they depend only on Logistics being non-null.
                name_phone_text.setText(Logistics.getExpress_name());
                phone_text.setText(Logistics.getExpress_sn());
                phone_image.setImageResource(R.mipmap.logistics_copy);
                phone_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击复制快递单号
                        DensityUtils.copyTextToSystem(fActivity, Logistics.getExpress_sn());
                        ToastUtils.INSTANCE.showToastBottom("已复制到剪切板");
                    }
                });

                String state = Logistics.getState();
                // The default header stays for any state not listed below, for example "2" or "4".
                // "5" and "7" share the "派送中" branch.
                text1.setText("待收货");
                switch (state) {
                    //有物流信息后的状态改变
                    case "-1":
                        text1.setText("无物流信息");
                        imagetype.setVisibility(View.GONE);
                        break;
                    case "0":
                        text1.setText("运输中");
                        imagetype.setImageResource(R.mipmap.logistics_ysz_red);
                        break;
                    case "1":
                        text1.setText("已揽收");
                        imagetype.setImageResource(R.mipmap.logistics_ylj_red);
                        break;
                    case "3":
                        //已签收
                        text1.setText("已签收");
                        imagetype.setImageResource(R.mipmap.order_details_ywc);
                        break;
                    case "5":
                    case "7":
                        text1.setText("派送中");
                        imagetype.setImageResource(R.mipmap.logistics_psz_red);
                        break;
                    default:
                        break;
                }
            }else{
                ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                text1.setText("配送中");
                imagetype.setVisibility(View.GONE);
                null_text.setVisibility(View.VISIBLE);
                logistics_recycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the contact header and status header for the platform source. It is reached only from
     * initData's method 1 branch after peisongBean was checked non-null. It reads the agent when
     * method is 1 and the deliverer otherwise.
     */
    private void initViewPaisongData() {
        //显示配送信息
        if (method == 1){
            //商家自己的配送信息
            LogisticsPeisongBean.AgentBean agent = peisongBean.getAgent();
            location_i.setImageResource(R.mipmap.logistics_head_shop);
            name_phone_text.setText(agent.getFullname());
            phone_text.setText("联系电话：" + agent.getPhone());
        }else{
            //派送员信息
            LogisticsPeisongBean.DelivererBean deliverer = peisongBean.getDeliverer();
            location_i.setImageResource(R.mipmap.logistics_head_courier);
            name_phone_text.setText(deliverer.getFullname());
            phone_text.setText("联系电话：" + deliverer.getPhone());
        }
        //平台的物流信息
        phone_image.setImageResource(R.mipmap.logistics_phone);
        // Tapping the icon opens a confirm dialog showing the number. OK calls the phone number
        // read again from peisongBean, and cancel dismisses the dialog.
        phone_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击拨打电话
                View diagView = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                String phoneNumber = "";
                if (method == 1){
                    //获取商家的配送信息
                    phoneNumber = peisongBean.getAgent().getPhone();
                }else{
                    phoneNumber = peisongBean.getDeliverer().getPhone();
                }
                mMyDialog = new MyDialogRemind(fActivity, 0, 0, diagView, R.style.DialogTheme, "确定拨打？", phoneNumber, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean bl) {
                        if (bl){
                            if (method == 1){
                                Constants.callPhone(fActivity, peisongBean.getAgent().getPhone());
                            }else{
                                Constants.callPhone(fActivity, peisongBean.getDeliverer().getPhone());
                            }
                        }else{
                            mMyDialog.dismiss();
                        }
                    }
                });
                mMyDialog.setCancelable(true);
                mMyDialog.show();
            }
        });
        // With no history, the method returns before setting any status text and leaves initData's
        // empty-state branch to set the header.
        List<LogisticsPeisongBean.HistorysBean> historys = peisongBean.getHistorys();
        if (historys == null || historys.isEmpty()) {
            //没有配送记录时由调用方显示空状态
            return;
        }
        int orderStatusId = historys.get(0).getOrderStatusId();//当前状态
        //有物流信息后的状态改变
        text1.setText("待收货");
        switch (orderStatusId) {
            case 3:
                if (method == 1){
                    text1.setText("商家自送");
                    imagetype.setImageResource(R.mipmap.logistics_psz_red);
                }else{
                    text1.setText("派送员已取件");
                    imagetype.setImageResource(R.mipmap.logistics_ylj_red);
                }
                break;
            case 5:
                text1.setText("订单已完成");
                imagetype.setImageResource(R.mipmap.order_details_ywc);
                break;
            case 4:
                text1.setText("订单已送达");
                imagetype.setImageResource(R.mipmap.logistics_ddysd_red);
                break;
            case 8:
                text1.setText("商家已接单");
                imagetype.setVisibility(View.GONE);
                break;
            case 10:
                text1.setText("商家已派单");
                imagetype.setImageResource(R.mipmap.logistics_yfh_red);
                break;
            case 11:
                if (method == 1){
                    text1.setText("商家已接单");
                    imagetype.setImageResource(R.mipmap.logistics_sjyjd_red);
                }else{
                    text1.setText("配送员已接单");
                    imagetype.setImageResource(R.mipmap.logistics_psz_red);
                }
                break;
            case 15:
            case 16:
                text1.setText("待发货");
                imagetype.setImageResource(R.mipmap.logistics_ysz_red);
                break;
            default:
                break;
        }
    }

    /**
     * Field initializer, so the listener exists before initData hands it to the adapter. position
     * and tag are not read; every item opens the same call dialog as the phone icon. Any exception
     * thrown while building or showing the dialog is printed instead of propagated, for example
     * when the agent or deliverer is absent.
     */
    ExamineLogisticsNewAdapter.OnRecyclerItemClickListener clickListener = new ExamineLogisticsNewAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, int tag) {
            try {
                View diagView = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                String phoneNumber = "";
                if (method == 1){
                    //获取商家的配送信息
                    phoneNumber = peisongBean.getAgent().getPhone();
                }else{
                    phoneNumber = peisongBean.getDeliverer().getPhone();
                }
                mMyDialog = new MyDialogRemind(fActivity, 0, 0, diagView, R.style.DialogTheme, "确定拨打？", phoneNumber, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean bl) {
                        if (bl){
                            if (method == 1){
                                Constants.callPhone(fActivity, peisongBean.getAgent().getPhone());
                            }else{
                                Constants.callPhone(fActivity, peisongBean.getDeliverer().getPhone());
                            }
                        }else{
                            mMyDialog.dismiss();
                        }
                    }
                });
                mMyDialog.setCancelable(true);
                mMyDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
}
