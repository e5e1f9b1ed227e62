/*
 * Shows a paged, pull-to-refresh list of stores near the device, with an optional filter by store
 * name. initData reads the category extra, sets up the search box, toolbar, adapter and refresh
 * layout, then starts locating. When GPSUtils reports a fix, the listener calls initHttp. initHttp
 * posts category, coordinates, page index and name as JSON to getAgentList and merges the
 * StoresBean reply into storesBeanList, the same list MyStoresAdapter renders. The fields page,
 * agentName, currentPage and locations are shared by the refresh, load-more, search and relocate
 * paths, and locations must be set before any request, or the activity closes.
 */
package com.quaderix.zjyxC.activity.Stores;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.StoresBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.GPSUtils;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.activity.FindSearchActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.StringUtil;
import com.quaderix.zjyxC.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StoresListActivity extends MyBaseTitleActivity {

    /**
     * Last name filter passed to initHttp; onLoadMore sends it again so further pages keep the
     * same filter.
     */
    private String agentName = "";
    public static String ATYPE = "type";
    private LocationManager locationManager;
    /**
     * Set only by the location listener; while null, initHttp shows the empty view and finishes
     * the activity instead of requesting.
     */
    private Location locations;

    public SmartRefreshLayout mainRefresh;
    public RelativeLayout relativeLayout;
    public RecyclerView rv;
    public ImageView location_iv;
    public ImageView back_image;
    TextView wode_text;

    private MyStoresAdapter adapter;
    /**
     * Page index sent as pageIndex; reset to 1 by refresh, search and relocate, and advanced by
     * onLoadMore.
     */
    private int page = 1;
    /**
     * Value of getCurrent() from the last parsed reply; while it is 0, onLoadMore requests the
     * same page again instead of the next one.
     */
    private int currentPage = 0;
    private GetApi getApi;
    ImageView linear_null_image;
    EditText tv_search;
    /**
     * This exact list object is handed to MyStoresAdapter, which keeps the reference, so it is
     * cleared and filled in place and never reassigned.
     */
    List<StoresBean.ListBean> storesBeanList = new ArrayList<>();
    private Double lon, lat;
    /**
     * "3" selects the store-list title and the "stroe" TITLE extra for details; any other value
     * selects the other title and "goodFood". initData replaces this default with the intent
     * extra.
     */
    private String parentCategory = "3";

    /**
     * Sets the layout and binds views before super.onCreate, so the bound fields are already
     * assigned when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stores_list2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        back_image.setVisibility(View.INVISIBLE);
    }


    /**
     * On a fix, a latitude or longitude of exactly 0.0 counts as failure: a toast is shown and
     * fixed fallback coordinates are written into the same Location object. The list is then
     * requested, so a bad fix still loads stores.
     */
    GPSUtils.OnLocationResultListener onLocationResultListener = new GPSUtils.OnLocationResultListener() {
        @Override
        public void onLocationResult(Location location) {
            locations = location;
            if (locations.getLatitude() == 0.0 || locations.getLongitude() == 0.0) {
                ToastUtil.showS(StoresListActivity.this, "定位失败");
                locations.setLatitude(30.696);
                locations.setLongitude(104.056);
            }
            dismissProgressDialog();
            // Uses the field page and an empty name. At start-up page is 1, and the location
            // button sets page to 1 before relocating.
            initHttp(page, "");
        }

        @Override
        public void OnLocationChange(Location location) {
        }
    };

    /**
     * On API 23 and above, locating starts only when both fine and coarse location are granted.
     * Otherwise it asks for both under request code 1, and onRequestPermissionsResult starts
     * locating after a grant.
     */
    private void initLocation() {
        //6.0 以上版本动态请求权限
        if (Build.VERSION.SDK_INT >= 23) {
            //检查权限(android 6后需要动态权限)
            if (ContextCompat.checkSelfPermission(StoresListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(StoresListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                showProgressDialog("定位中");
                GPSUtils.getInstance(StoresListActivity.this).getLngAndLat(onLocationResultListener);
            } else {
                //请求定位权限
                ActivityCompat.requestPermissions(StoresListActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }

        // The storage request uses code 2, which onRequestPermissionsResult does not act on; only
        // code 1 is handled there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            //检查SD卡写入权限
            if (ContextCompat.checkSelfPermission(
                    StoresListActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //请求SD写入权限
                ActivityCompat.requestPermissions(StoresListActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        }
    }

    /**
     * For code 1, index 0 is fine and index 1 is coarse location, matching the order of the
     * request array, and both must be granted. On denial the settings toast shows if the system
     * would show no rationale for either permission, and the activity closes either way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意授权
                GPSUtils.getInstance(StoresListActivity.this).getLngAndLat(onLocationResultListener);
            } else {
                //用户拒绝授权

                if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                        || !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
                    Toast.makeText(this, "请前往设置界面打开权限", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        try {
            // getStringExtra returns null when the extra is absent, and that value replaces the
            // "3" default.
            parentCategory = getIntent().getStringExtra("parentCategory");
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A search starts over from page 1 with the trimmed text. Refresh sends an empty
                // name, so a later pull drops the search filter; load-more keeps the last name sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    storesBeanList.clear();
                    initHttp(page, tv_search.getText().toString().trim());
                    mainRefresh.finishRefresh();
                    //隐藏键盘
                    ((InputMethodManager)
                            textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    textView.getApplicationWindowToken(),
                                    0);
                    return true;
                }
                return false;
            }
        });


        initToolBar("", R.mipmap.return_w, R.color.tb_white, R.color.tb_text_green, R.style.toolbarTitleText, 0);
        String title = "";
        // Compares against "3", so the category extra must be present to reach this line.
        if (parentCategory.equals("3")) {
            title = "门店列表";
        } else {
            title = "中吉美味";
        }
        setTitleCenter(title, R.color.tb_white, R.dimen.x30);
        SystemBarUtil.INSTANCE.setSystemBarMode(StoresListActivity.this, R.color.tb_text_green, R.color.tb_transparent, true, false, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // The adapter gets storesBeanList by reference, so later clear and addAll calls change
        // what it shows once notifyDataSetChanged runs.
        adapter = new MyStoresAdapter(storesBeanList, StoresListActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StoresListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setAdapter(adapter);
        rv.setLayoutManager(linearLayoutManager);
        // An item tap opens FindFoodInfoListActivity with name, id and distance as strings, and a
        // TITLE chosen by category. It then stores the agent id in the application singleton.
        adapter.setOnItemClickLayout(new MyStoresAdapter.OnItemClickLayout() {
            @Override
            public void onItemLayout(StoresBean.ListBean nearBean, int position) {
                Intent intent = new Intent(StoresListActivity.this, FindFoodInfoListActivity.class);
                intent.putExtra("AgentName", nearBean.getAgentName());
                intent.putExtra("AgentId", nearBean.getAgentId() + "");
                intent.putExtra("Distance", nearBean.getDistance() + "");
                intent.putExtra("TITLE", parentCategory.equals("3") ? "stroe" : "goodFood");
                startActivity(intent);
                MyApplicationMain.getInstance().setStoreId(nearBean.getAgentId());
            }
        });
        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(this), new ClassicsFooter(this),
                R.color.line_background, R.color.line_background, R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        // Runs last, so the adapter and refresh layout exist before a location result can start a
        // request.
        initLocation();
    }

    /**
     * Goes back to page 1 with no name filter. The refresh indicator is closed at once, before the
     * reply arrives; the progress dialog from initHttp covers the wait.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        storesBeanList.clear();
        initHttp(page, "");
        mainRefresh.finishRefresh();
    }

    /**
     * Example: after a reply with current 1, page 1 becomes 2. While currentPage is still 0 (no
     * reply yet, or the server reported 0), the same page is sent again. The indicator is closed
     * before the request starts.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mainRefresh.finishLoadMore();
        if (!(currentPage == 0)) {
            page++;
        }
        initHttp(page, agentName);
    }


    /**
     * The location button resets to page 1, clears the list and locates again; the listener then
     * requests page 1. The search bar opens FindSearchActivity with a "store" extra.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.location_iv:
                showProgressDialog("定位中");
                page = 1;
                storesBeanList.clear();
                GPSUtils.getInstance(StoresListActivity.this).getLngAndLat(onLocationResultListener);
                break;
            case R.id.relativeLayout:
                startActivity(new Intent(StoresListActivity.this, FindSearchActivity.class).putExtra("store", "store"));
                break;
        }
    }

    CallBackOkCancel callBackOkCancel = new CallBackOkCancel() {

        @Override
        public void getOkCancel(boolean q) {
        }
    };

    /**
     * Saves the name first so onLoadMore reuses it. Every exit path, including the null-location
     * one, dismisses the progress dialog shown here.
     */
    void initHttp(int page, String agentName) {
        this.agentName = agentName;
        showProgressDialog("请求附近门店数据中。。。");
        if (locations == null) {
            ToastUtil.showS(StoresListActivity.this, "定位失败");
            onShowNoData(true);
            dismissProgressDialog();
            finish();
            return;
        }
        // A new Retrofit client and GetApi are built on every call, from Applica.baseUrl with Gson
        // conversion and an RxJava2 call adapter.
        getApi = new Retrofit.Builder().baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GetApi.class);

        // Example: initHttp(2, "abc") posts {"parentCategory":…, "latitude":…, "longitude":…,
        // "pageIndex":2, "agentName":"abc"} as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult(page, agentName).toString());

        Constants.callBackInit(this, getApi.getAgentList(requestBody),
                new RetrofitCallbackInter() {
                    @Override

                    public void onResponse(String code, String result) {
                        try {
                            StoresBean storesBean = new Gson().fromJson(result, StoresBean.class);
                            if (storesBean != null) {
                                currentPage = storesBean.getCurrent();
                                if (storesBean.getList() != null && storesBean.getList().size() > 0) {
                                    onShowNoData(false);
                                }
                                // page here is the method parameter captured when the request was
                                // built, not the field. So a page-1 reply replaces the list even
                                // if other calls added items meanwhile.
                                if (page == 1) {
                                    storesBeanList.clear();
                                }
                                if (storesBean.getList() != null) {
                                    storesBeanList.addAll(storesBean.getList());
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // The empty view is shown only for an empty first page; a later empty
                            // page leaves the current items on screen.
                            if (page == 1 && storesBeanList.size() <= 0) {
                                onShowNoData(true);
                            }
                            // This checks this response's count, not the accumulated total. Any
                            // page with fewer than 10 items, or no list, turns load-more off.
                            if (storesBean == null || storesBean.getList() == null || storesBean.getList().size() < 10) {
                                mainRefresh.setNoMoreData(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("CHEN", "Exception: " + e.toString());
                            if (storesBeanList.size() <= 0) {
                                onShowNoData(true);
                            }
                        }
                        dismissProgressDialog();
                    }

                    // A failed request leaves any loaded items visible and shows the empty view
                    // only when the list is empty.
                    @Override
                    public void onFailure(String code, String describe) {
                        if (storesBeanList.size() <= 0) {
                            onShowNoData(true);
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Builds the request body from the category, the current location and the given page and name.
     * A JSONException is rethrown unchecked; JSONObject.put throws it for NaN or infinite doubles.
     */
    private JSONObject initResult(int page, String agentName) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("parentCategory", parentCategory);
            jo.put("latitude", locations.getLatitude());
            jo.put("longitude", locations.getLongitude());
            jo.put("pageIndex", page);
            jo.put("agentName", agentName);
            return jo;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * true shows linear_null_image, false sets it GONE. It returns early when the image is already
     * in the requested state; an INVISIBLE image is still set to GONE by false.
     */
    private void onShowNoData(boolean bools) {
        if (linear_null_image.getVisibility() == View.VISIBLE && bools) {
            return;
        }
        if (linear_null_image.getVisibility() == View.GONE && !bools) {
            return;
        }
        linear_null_image.setVisibility(bools ? View.VISIBLE : View.GONE);
    }

    /**
     * Renders each store as a row with distance, name and avatar. It reads the list it was built
     * with, so it always sees the activity's current storesBeanList.
     */
    static class MyStoresAdapter extends RecyclerView.Adapter<StoresListActivity.MyStoresAdapter.MyStoresHolder> {
        private List<StoresBean.ListBean> mData;
        private OnItemClickLayout onItemClickLayout;
        private LayoutInflater mLayoutInflater;
        private Context myContext;

        public void setOnItemClickLayout(OnItemClickLayout onItemClickLayout) {
            this.onItemClickLayout = onItemClickLayout;
        }

        public MyStoresAdapter(List<StoresBean.ListBean> mData, Context myContext) {
            this.mLayoutInflater = LayoutInflater.from(myContext);
            this.mData = mData;
            this.myContext = myContext;
        }

        @NonNull
        @Override
        public MyStoresHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyStoresHolder(mLayoutInflater.inflate(R.layout.item_stores_adapter_layout, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StoresListActivity.MyStoresAdapter.MyStoresHolder myFoodHolder, int i) {
            // The distance value is inserted unchanged between a fixed prefix and suffix; no
            // rounding is done here.
            myFoodHolder.tvStoresDestance.setText("距离您" + mData.get(i).getDistance() + "公里");
            myFoodHolder.tvStoresName.setText(mData.get(i).getAgentName());
            // If StringUtil.isNull reports no avatar, the bundled bg_one image loads; otherwise
            // the app's domain is joined with the avatar path. bg_one is also shown when the load
            // fails.
            Glide.with(myContext)
                    .load(StringUtil.isNull(mData.get(i).getAvatar()) ? (Object) R.mipmap.bg_one
                            : (Object) (MyApplicationMain.getInstance().getDomain() + mData.get(i).getAvatar()))
                    .error(R.mipmap.bg_one)
                    .into(myFoodHolder.ivStoresImg);

            // The lambda captures i from bind time and reads mData.get(i) when tapped, so the
            // clicked row's index comes from its last bind.
            myFoodHolder.topLinearLayout.setOnClickListener(v -> {
                if (onItemClickLayout != null) {
                    onItemClickLayout.onItemLayout(mData.get(i), i);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mData.size() <= 0 ? 0 : mData.size();
        }

        /**
         * Looks up the row's views once when the holder is created, so binding does no
         * findViewById calls.
         */
        public class MyStoresHolder extends RecyclerView.ViewHolder {
            private TextView tvStoresName;
            private TextView tvStoresDestance;
            private ImageView ivStoresImg;
            private RelativeLayout topLinearLayout;
            private ImageView linear_null_image;

            public MyStoresHolder(@NonNull View itemView) {
                super(itemView);
                this.ivStoresImg = itemView.findViewById(R.id.ic_storesImg);
                this.tvStoresName = itemView.findViewById(R.id.tv_stores_name);
                this.tvStoresDestance = itemView.findViewById(R.id.tv_stires_distance);
                this.linear_null_image = itemView.findViewById(R.id.linear_null_image);
                this.topLinearLayout = itemView.findViewById(R.id.top_linearLayout);
            }
        }

        /**
         * Called with the tapped row's bean and its adapter index.
         */
        public interface OnItemClickLayout {
            void onItemLayout(StoresBean.ListBean nearBean, int position);
        }

    }

}
