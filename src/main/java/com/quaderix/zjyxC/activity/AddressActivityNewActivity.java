/*
 * Lists the user's saved delivery addresses and lets them add, edit, delete or pick one. initData
 * wires the views and calls getAddressList, which posts the session token as JSON. A non-empty
 * reply is parsed into listEntity and passed through handler to initAdapter, which fills the list
 * and handles taps on each row. Deleting opens a confirmation dialog whose okDelete callback calls
 * getRemoveAddress, and the row is dropped locally in that request's onResponse. Picking a row
 * returns it with result 1110 unless from is mine, and a child screen returning result 1001
 * triggers a reload.
 */
package com.quaderix.zjyxC.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.interfacePack.CallBackOkDelete;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.DialogUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressActivityNewActivity extends MyBaseTitleActivity {

    /**
     * The activity itself, used as the context for intents, the adapter and the layout manager.
     */
    private Context mContext = this;

    /**
     * Last parsed list reply. It is set in getAddressList's callback and read by handler and by
     * the row-pick branch, so it is non-null whenever initAdapter runs.
     */
    private AddressListEntity listEntity;

    private MainRecycleAdapter adapter; // recycleView适配器
    /**
     * Taken from listEntity.getData() in initAdapter. Positions from the adapter index into it,
     * and deletions remove from it before the adapter is notified.
     */
    ArrayList<AddressListEntity.Data> courseListBeans; // 实体

    private SmartRefreshLayout smartLayout;

    private Button addAddress;
    private RecyclerView addressList;

    /**
     * Caller tag read from the intent. When it equals mine, tapping a row returns nothing and the
     * screen stays open.
     */
    private String from;
    private TextView tv_determine, tv_cancel;
    /**
     * Id from the launching intent, 0 when the extra is absent. It reaches the adapter as a
     * string.
     */
    private int addressId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

        }
        // No menu items are handled, so every click is reported as not consumed.
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        addAddress = findViewById(R.id.addAddress); // 新增地址
        addressList = findViewById(R.id.addressList); // 地址列表
        smartLayout = findViewById(R.id.smartLayout); // 刷新,加载

        initToolBar(
                "",
                R.mipmap.return_n,
                R.color.tb_text_black,
                R.color.tb_white,
                R.style.toolbarTitleText,
                0
        );
        setTitleCenter("收货地址", R.color.tb_text_black, R.dimen.x30);


        initSmartRefresh(
                smartLayout,
                false,
                true,
                false,
                new ClassicsHeader(this),
                new ClassicsFooter(this),
                R.color.line_background,
                R.color.line_background,
                R.color.tb_text_black
        );

        // The list content slides along with the header and footer while they are dragged.
        smartLayout.setEnableHeaderTranslationContent(true);
        smartLayout.setEnableFooterTranslationContent(true);

        from = getIntent().getStringExtra("from");

        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, AddAddressNewActivity.class).
                        putExtra("title", "新增收货地址"), 1001);
            }
        });

        // addressId is read before the first load so initAdapter can hand it to the adapter. Any
        // exception from this block, including one from initResult, is only logged.
        try {
            addressId = getIntent().getIntExtra("addressId", 0);
            getAddressList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    获取地址
    */
    private void getAddressList() {
        //loading开启
        showProgressDialog("");
        // Request body is a JSON object holding only the token, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.
                parse("application/json; charset=utf-8"), initResult().toString());

        Call<ResponseBody> createOrder = getGetApi().getAddressList(requestBody);
        //请求数据
        createOrder.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For an unsuccessful HTTP status Retrofit's body() is null. The resulting
                    // exception lands in the catch and shows the failure toast.
                    String returned = response.body().string();
                    listEntity = new Gson().fromJson(returned, AddressListEntity.class);
                    if (listEntity != null) {
                        // An empty or missing data array clears the address cached on the
                        // application object. Only a non-empty list is passed on to build the
                        // adapter.
                        if (listEntity.getData() != null && listEntity.getData().size() > 0) {
                            // 有数据，初始化列表
                            handler.sendEmptyMessage(0);
                        } else {
                            MyApplicationMain.getInstance().setAddressBean(null);
                            ToastUtils.INSTANCE.showToastBottom("暂无地址信息，请新增地址");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("获取地址失败，请稍后重试");
                }
                // Reached on every path through onResponse, because the catch does not return, so
                // the progress dialog always closes.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog, with no toast and no change to the
                // list.
                dismissProgressDialog();
            }
        });
    }

    /**
     * msg.what is ignored; any message rebuilds the adapter from the current listEntity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (listEntity != null) {
                    initAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * JSONException is rethrown unchecked. Called from initData, it is caught and logged there.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("token", MyApplicationMain.getInstance().getToken());
            return jsonParams;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /*
    删除地址
    */
    private void getRemoveAddress(final int position) {
        // position indexes courseListBeans, the list the adapter shows.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), initRemoveAddress(position).toString());
        Constants.callBackInit(AddressActivityNewActivity.this, getGetApi().getRemoveAddress(requestBody), new RetrofitCallbackInter() {

            @Override
            public void onResponse(String msg, String code) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    AddressBean cached = MyApplicationMain.getInstance().getAddressBean();
                    // Compares ids so the application's cached address is cleared when that same
                    // address is deleted.
                    if (cached != null && cached.getAddressId() == courseListBeans.get(position).getAddress_id())
                        MyApplicationMain.getInstance().setAddressBean(null);
                    // The row is removed locally and the whole adapter is refreshed instead of
                    // reloading from the server. Then the shared confirmation dialog is closed.
                    courseListBeans.remove(courseListBeans.get(position));
                    adapter.notifyDataSetChanged();
                    DialogUtils.mShareDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, String errorCode) {
                // On failure only the dialog closes, and the row stays in the list.
                DialogUtils.mShareDialog.dismiss();
            }

        });
    }

    /**
     * Deletion body: the token plus the address_id of the row at position.
     */
    private JSONObject initRemoveAddress(final int position) {
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("token", MyApplicationMain.getInstance().getToken());
            jsonParams.put("addressId", courseListBeans.get(position).getAddress_id());
            return jsonParams;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /*
    初始化适配器
    */
    private void initAdapter() {
        //数据处理
        courseListBeans = listEntity.getData();

        adapter = new MainRecycleAdapter(addressId + "", mContext, R.layout.item_address, courseListBeans);
        // Each load installs a new layout manager and adapter, replacing any earlier ones.
        addressList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        addressList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.editorIcon:
                        Bundle bundle = new Bundle();
                        // Edit passes the whole row as a Serializable extra named courseListBean,
                        // with request code 0.
                        bundle.putSerializable("courseListBean", courseListBeans.get(position));
                        startActivityForResult(new Intent(mContext, AddAddressNewActivity.class).
                                putExtra("title", "编辑收获地址").putExtras(bundle), 0);
                        break;
                    case R.id.deleteIcon:
                        // okDelete later receives this same position back from the dialog.
                        DialogUtils.WWDialogStytle(mContext, R.layout.dialog_tipes_delete, okDelete, position);
                        break;
                    case R.id.relative:
                        // Opened from mine, the rows are view-only.
                        if ("mine".equals(from)) {
                            break;
                        }
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        // The selection is read from listEntity's data and returned under the key
                        // data with result 1110, and the screen then finishes.
                        AddressListEntity.Data data = listEntity.getData().get(position);
                        b.putSerializable("data", data);
                        intent.putExtras(b);
                        setResult(1110, intent);
                        finish();
                        break;
                }
            }
        });
    }


    /*
    地址删除
     */
    CallBackOkDelete okDelete = new CallBackOkDelete() {
        @Override
        public void getDelete(int position) {
            // The dialog is closed in the delete request's callbacks, not here.
            getRemoveAddress(position);
        }

        @Override
        public void getCancel(int position) {
            DialogUtils.mShareDialog.dismiss();
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling does not reload; the refresh and load-more indicators are closed at once.
        smartLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        smartLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any child that sets result 1001 causes a
        // reload.
        switch (resultCode) {
            case 1001:
                getAddressList();
                break;
        }

    }
}
