/*
 * Shows a two-column staggered feed of discover items, fetched from the server page by page, with
 * pull-to-refresh and load-more; tapping an item opens a detail screen. The root view is inflated
 * once and cached. initData sets up the refresh layout, pads for the status bar, attaches the
 * adapter to the shared mDynamicListsBean list and requests page 1. getDiscover posts a token and
 * pageIndex and appends each non-empty page to that list, so a refresh must clear the list before
 * asking for page 1 again. A bottom report dialog keeps its reason rows in mReportDialogBean and
 * the last tapped reason in content.
 */
package com.quaderix.zjyxC.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.FindBean;
import com.quaderix.zjyxC.Bean.ReportDialogBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.activity.Mine.MineReleaseActivity2;
import com.quaderix.zjyxC.adapter.MainFindAdapter;
import com.quaderix.zjyxC.adapter.ReleaseReportAdapter;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainFindFragment extends BaseFragment implements ReleaseReportAdapter.VisibilityInterface {

    SmartRefreshLayout mainRefresh;
    RecyclerView rlv_find;
    RelativeLayout find_relative;
    private TextView dialog_report_title; // 披露详情
    private TextView dialog_report_complete; // 披露 完成
    private RecyclerView rlv_release_report; // 披露 list
    private RelativeLayout rl_report_allcomment; // 披露 弹框

    private MainFindAdapter mMainFindAdapter;
    private ReleaseReportAdapter mReleaseReportAdapter;

    /**
     * Holds the most recently parsed page; each getDiscover response overwrites it.
     */
    private FindBean mFindBean;

    /**
     * Public bundle key under which newInstance stores the type argument.
     */
    public static String ATYPE = "type";

    /**
     * Cached root view, kept for the fragment's lifetime so onCreateView can return it again.
     */
    private View FragmentView = null;
    private static final String TAG = "MainFindFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A reused view must first be detached from its old parent, because Android refuses to add
        // a view that already has a parent.
        if (FragmentView != null) {
            ViewGroup parent = (ViewGroup) FragmentView.getParent();
            if (parent != null) {
                parent.removeView(FragmentView);
            }
        } else {
            // Only on first creation: inflate, bind fields, then load data, so initData runs once
            // per fragment instance rather than on each view re-creation.
            FragmentView = inflater.inflate(R.layout.fragment_main_find2,
                    container, false);
            ButterKnife.bind(this, FragmentView);
            initData();
        }
        return FragmentView;
    }

    @Override
    public void initData() {
        // Set first because the header and footer passed to initSmartRefresh are built with it.
        fActivity = getActivity();
        initApi();
        initSmartRefresh(mainRefresh, true, false, false, new ClassicsHeader(fActivity),
                new ClassicsFooter(fActivity), R.color.line_background, R.color.line_background, R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        find_relative.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(getActivity()), 0, 0);

        // Passes the field list itself, the same object that getDiscover appends to and onRefresh
        // clears, so notifyDataSetChanged alone updates the grid.
        initViews(mDynamicListsBean);

        getDiscover(1);
    }

    /**
     * Backing list for the grid; click positions index into it, so it must stay the list the
     * adapter shows.
     */
    private List<FindBean.DataBean.DynamicListsBean> mDynamicListsBean = new ArrayList<>();
    public void initViews(List<FindBean.DataBean.DynamicListsBean> mDynamicListsBean) {
        //创建瀑布流布局  列数为2   瀑布流的方向为竖直方向
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL); //竖直方向
        rlv_find.setLayoutManager(staggeredGridLayoutManager); //瀑布流的样式 瀑布流布局

        mMainFindAdapter = new MainFindAdapter(getActivity(), mDynamicListsBean);
        //  Adapter 添加 OnRecyclerItemClickListener 监听器
        mMainFindAdapter.setOnItemClickListener(FindAdapteOnclick);

        // 长按事件
        mMainFindAdapter.setOnItemLongClickListener(new MainFindAdapter.onRecyclerItemLongClickListener() {
            @Override
            public void onItemLongClick(View item, int position) {
            }
        });

        rlv_find.setAdapter(mMainFindAdapter);
    }

    // 复写父View的监听器
    MainFindAdapter.OnRecyclerItemClickListener FindAdapteOnclick = new MainFindAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent mReleaseIntent2 = new Intent(getActivity(), MineReleaseActivity2.class);

            // Sends the entry's title, date added, width, height and image as extras; the detail
            // screen must read these same key names.
            mReleaseIntent2.putExtra("title",mDynamicListsBean.get(position).getTitle());
            mReleaseIntent2.putExtra("time",mDynamicListsBean.get(position).getDateAdded());
            mReleaseIntent2.putExtra("width",mDynamicListsBean.get(position).getWidth());
            mReleaseIntent2.putExtra("height",mDynamicListsBean.get(position).getHeight());
            mReleaseIntent2.putExtra("image",mDynamicListsBean.get(position).getImage());

            startActivity(mReleaseIntent2);
        }

        @Override
        public void onItemClick(View view, int postion) {
            int i = view.getId();
        }
    };


    /**
     * Builds a bottom-sheet dialog listing fixed report reasons. Tapping a row stores its reason
     * in content, and the Done button only closes the dialog once a reason has been picked; until
     * then it shows a prompt toast.
     */
    private void DialogReport(int position) {
        final Dialog mShareDialog;

        mShareDialog = new Dialog(getActivity(), R.style.dialog_bottom_full);
        // 点击窗口外让窗口消失
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window mWindow = mShareDialog.getWindow();
        // 显示在底部
        mWindow.setGravity(Gravity.BOTTOM);

        View report_view = View.inflate(getActivity(),
                R.layout.dialog_release_report, null);
        dialog_report_title = report_view.findViewById(R.id.dialog_report_title); // 披露详情
        dialog_report_complete = report_view.findViewById(R.id.dialog_report_complete); // 披露弹框  完成
        rl_report_allcomment = report_view.findViewById(R.id.rl_report_allcomment); // 披露弹窗
        // Tapping the outer container closes the dialog without any check.
        rl_report_allcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        dialog_report_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (content.equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请选择您要举报的内容");
                } else {
                    mShareDialog.dismiss();
                }
            }
        });

        dialog_report_title.setText("举报");

        // true 是 处于点击状态   false 是处于非点击状态
        mReportDialogBean.clear();
        List<String> mList = Arrays.asList("标题夸张","低俗色情","错别字多","旧闻重复","广告软文","内容不实","涉嫌违法犯罪","侵权（抄袭、侵犯名誉等）","其他");
        for(String baby: mList){
            System.out.println(baby);
            ReportDialogBean mReportDialogBean1 = new ReportDialogBean();
            mReportDialogBean1.setReason(baby);
            mReportDialogBean1.setChoosed(false);
            mReportDialogBean.add(mReportDialogBean1);
        }

        rlv_release_report = report_view.findViewById(R.id.rlv_release_report);
        rlv_release_report.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReleaseReportAdapter = new ReleaseReportAdapter(getActivity());

        // 设置 RecycleView 的 Checkbox 监听事件
        mReleaseReportAdapter.setVisibilityInterface(this);

        // RecycleView Item 的点击监听
        mReleaseReportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                // A row tap resets every chosen flag and redraws. The tapped reason is kept only
                // in content, while chosen flags are set through visibilityInterface.
                for (int po = 0; po < mReportDialogBean.size(); po++) {
                    mReportDialogBean.get(po).setChoosed(false);
                }

                mReleaseReportAdapter.notifyDataSetChanged();

                content = mReportDialogBean.get(postion).getReason();
                System.out.println("点击到了de item 下标为 ： ------------    " + postion + "获得的内容是 ------------ " + content);

            }
        });

        mReleaseReportAdapter.ReleaseAllCommentAdapterList(mReportDialogBean);
        rlv_release_report.setAdapter(mReleaseReportAdapter);

        mWindow.setContentView(report_view);
        mShareDialog.show();
        // Full width, with the height fitting the content, so the sheet spans the bottom of the
        // screen.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Posts a report for a dynamic id with the chosen reason text. On success it shows the server
     * message as a toast. The progress dialog is dismissed on both success and failure.
     */
    private void getAccusationDynamic(int id,String content) {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult(id,content).toString());
        Call<ResponseBody> call = getGetApi().getAccusationDynamic(requestBody);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String result) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    System.out.println("举报 =- 页面所得到的的数据 -------------- " + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String result) {

                dismissProgressDialog();
            }
        });
    }

    /**
     * Report body with the dynamic id and the reason; unlike the other body builders it carries no
     * token.
     */
    private JSONObject initResult(int id,String content) {
        try {
            JSONObject result = new JSONObject();
            result.put("customer_dynamic_id", id);
            result.put("content", content);
            return result;
        } catch (JSONException e) {
            // The keys are fixed non-null names, so put has nothing to reject here; the wrap only
            // converts the checked exception into an unchecked one.
            throw new RuntimeException(e);
        }
    }

    /**
     * Body with token, dynamic id and an empty-string thumbup_id.
     */
    private JSONObject initResults(int id) {
        try {
            JSONObject result = new JSONObject();
            result.put("token", MyApplicationMain.getInstance().getToken());
            result.put("customer_dynamic_id", id);
            result.put("thumbup_id", "");
            return result;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same fields as initResults, but thumbup_id is the given int.
     */
    private JSONObject initResult(int id, int s) {
        try {
            JSONObject result = new JSONObject();
            result.put("token", MyApplicationMain.getInstance().getToken());
            result.put("customer_dynamic_id", id);
            result.put("thumbup_id", s);
            return result;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //创建 retrofit对象, 基本地址 baseurl
    private GetApi getApi = new Retrofit.Builder()
            .baseUrl(Applica.baseUrl)
            //json 数据 转化为 实体类需要 Gson 转换器
            .addConverterFactory(GsonConverterFactory.create())
            // RxJava 调用适配器
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetApi.class);

    /**
     * Current page index: starts at 1, reset by onRefresh and advanced by onLoadMore.
     */
    private int page = 1;
    private void getDiscover(int page) {
        showProgressDialog("");
        // A single int argument resolves to initResult(int), which builds a body with token and
        // pageIndex.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(page).toString());
        Call<ResponseBody> call = getApi.getDiscoverInfo(requestBody);
        // enqueue runs the request off the main thread and Retrofit delivers callbacks on
        // Android's main thread, so the adapter can be notified directly here.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for a non-2xx response; the resulting exception, like a parse
                    // failure or a null getData(), is caught below so the dialog still closes.
                    String result = response.body().string();
                    System.out.println("发现界面的数据-----------------------" + result);
                    Gson gson = new Gson();
                    mFindBean = gson.fromJson(result, FindBean.class);

                    if (mFindBean != null){
                        // 判断 数据是否为空
                        if (mFindBean.getData().getDynamicLists() != null && mFindBean.getData().getDynamicLists().size() > 0){
                            //刷新 添加
                            mDynamicListsBean.addAll(mFindBean.getData().getDynamicLists());
                            // Redraws the whole grid; for example, with 10 items shown and a
                            // 10-item page arriving, the list grows to 20.
                            mMainFindAdapter.notifyDataSetChanged();
                        }else {
                            if (mDynamicListsBean.size() == 0){
                                // 显示 没数据
                                ToastUtils.INSTANCE.showToastBottom("暂无数据");
                            }else {
                                // 提示 数据加载完毕
                                ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the dialog closes whether parsing succeeded or
                // threw.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResult(int page) {
        try {
            JSONObject result = new JSONObject();
            result.put("token", MyApplicationMain.getInstance().getToken());
            result.put("pageIndex", page);
            return result;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // 下拉刷新  重新界面数据进行刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and empties the list before fetching, so new results replace the old
        // ones instead of appending. finishRefresh is called right away, so the header closes
        // before the request completes.
        page = 1;
        mDynamicListsBean.clear();
        mMainFindAdapter.notifyDataSetChanged();
        getDiscover(page);
        mainRefresh.finishRefresh();
    }

    // 加载更多数据
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request; after the first load page is 1, so the first
        // load-more asks for 2. page stays advanced even if that request fails.
        mainRefresh.finishLoadMore();
        page++;
        getDiscover(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 点击 CheckBox 传递接口中获取的真假 并且 修改 list 的 true 和 false
    @Override
    public void visibilityInterface(int position, boolean boo) {
        // position comes from the report adapter's checkbox and must fall within the nine rows
        // loaded by DialogReport, or get throws.
        mReportDialogBean.get(position).setChoosed(boo);
        mReleaseReportAdapter.notifyDataSetChanged();
    }

    /**
     * Report reason rows with their chosen flags, refilled each time DialogReport opens.
     */
    private List<ReportDialogBean> mReportDialogBean = new ArrayList<>();
    /**
     * Reason text of the last tapped report row; it starts empty and is checked by the Done
     * button.
     */
    private String content = "";

    public static Fragment newInstance(int type, Boolean isShowBack) {
        Fragment fragment = new MainFindFragment();
        Bundle bundle = new Bundle();
        // The type is stored under ATYPE. IST stores the show-back flag; null counts as true.
        bundle.putInt(ATYPE, type);
        // !Boolean.FALSE.equals(x) stores false only for an explicit false.
        bundle.putBoolean("IST", !Boolean.FALSE.equals(isShowBack));
        fragment.setArguments(bundle);
        return fragment;
    }
}
