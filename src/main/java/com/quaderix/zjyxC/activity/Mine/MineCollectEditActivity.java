/*
 * Shows the user's server-side favourites in edit mode, lets them tick rows or select all, and
 * deletes the ticked rows. initData calls getFavoriteList, which posts the token, parses the JSON
 * reply into collectListBeans and builds a new adapter over it. The adapter calls back into
 * checkGroup, which keeps the select-all checkbox in step with the rows. ViewCartall handles
 * select-all and delete: delete posts the ticked wish ids through getCancelFavorite and then
 * reloads the whole list. The finish button closes the screen with result code 1001.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CartBean;
import com.quaderix.zjyxC.Bean.CollectBean;
import com.quaderix.zjyxC.Bean.CollectListBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.MineCollectAdapter;
import com.quaderix.zjyxC.adapter.MineCollectNewAdapter;
import com.quaderix.zjyxC.adapter.ShoppingCartAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.CollectUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineCollectEditActivity extends MyBaseTitleActivity implements MineCollectNewAdapter.CheckInterface, MineCollectNewAdapter.ModifyCountInterface {


    private static final String TAG = "MineCollectActivity";

    RecyclerView rlv_collect_edit;//收藏列表
    CheckBox ckb_collect_cartall;//全选的CheckBox
    TextView tv_mine_collect_dele;//删除选中的收藏
    TextView tv_collect_edit_finish;//完成   管理
    RelativeLayout rl_tips_data_no;//数据是空的界面
    RelativeLayout rl_collect_edit_bottom;//管理界面的布局
    RelativeLayout rl_root;

    /**
     * Null until the first successful reply and replaced on each reload; the choosed flags on its
     * items drive isAllCheck, isCheck1 and the delete request body.
     */
    private List<CollectListBean> collectListBeans;


    /**
     * Filled only by lementOnder with the ids of ticked local entries; cleared at the start of
     * each call.
     */
    private ArrayList<Integer> posid = new ArrayList<>();

    private double totalPrice = 0.00;//总价
    private int totalCount = 0;//总数量
    private MineCollectAdapter mMineCollectAdapter;
    private ShoppingCartAdapter.ModifyCountInterface modifyCountInterface;
    private MineCollectNewAdapter mMineCollectNewAdapter;

    private CollectUtils collectUtils;
    private List<CartBean> userList;
    /**
     * Local entries built by initViews from database rows; childDelete removes entries from this
     * list by index.
     */
    private List<CollectBean> mCollectBean = new ArrayList<CollectBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the fields are bound before super.onCreate, so anything
        // super.onCreate triggers can already use the views.
        setContentView(R.layout.activity_mine_collect_edit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Pads the root by the status-bar height so the content starts below the status bar.
        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
    }


    /**
     * Loads every CartBean row through the CollectUtils DAO session and copies product id, name,
     * price and image into new CollectBean objects. It shows the empty-state view when there are
     * no rows, the same way getFavoriteList does for server data.
     */
    public void initViews() {
        collectUtils = new CollectUtils(MineCollectEditActivity.this);
        userList = collectUtils.mDaoSession.getCartBeanDao().loadAll();
        // Cleared first so that a repeat call does not add duplicate entries.
        mCollectBean.clear();
        if (userList.size() == 0) {
            rl_tips_data_no.setVisibility(View.VISIBLE);
            rlv_collect_edit.setVisibility(View.GONE);
            rl_collect_edit_bottom.setVisibility(View.GONE);
        } else {
            rl_tips_data_no.setVisibility(View.GONE);
            rlv_collect_edit.setVisibility(View.VISIBLE);
            rl_collect_edit_bottom.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < userList.size(); i++) {
            //查询收藏列表中所有的字段赋值给CollectBean;
            CartBean userDetail = userList.get(i);
            CollectBean collectBean = new CollectBean();
            collectBean.setId(userDetail.getProduct_id());
            collectBean.setTitle(userDetail.getName());
            collectBean.setPrice(userDetail.getPrice());
            collectBean.setImage(userDetail.getImage());
            mCollectBean.add(collectBean);
        }

    }

    /**
     * Closes the screen with result code 1001 so the caller can react to the edit.
     */
    public void ViewFinish(View view) {
        //视图的OnClick事件
        setResult(1001);
        finish();
    }

    /**
     * Shared click handler for the select-all checkbox and the delete text, chosen by view id.
     */
    public void ViewCartall(View view) {
        //视图的OnClick事件
        switch (view.getId()) {
            case R.id.ckb_collect_cartall:
                //全选
                if (collectListBeans == null || collectListBeans.size() == 0) {
                    return;
                }
                // The checkbox is already toggled by the click, and its new state is copied onto
                // every row. For example, 3 unticked rows and a tap to check leave all 3 rows
                // choosed true.
                if (ckb_collect_cartall.isChecked()) {
                    for (int i = 0; i < collectListBeans.size(); i++) {
                        collectListBeans.get(i).setChoosed(true);
                    }
                    mMineCollectNewAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < collectListBeans.size(); i++) {
                        collectListBeans.get(i).setChoosed(false);
                    }
                    mMineCollectNewAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_mine_collect_dele:
                // A request goes out only if at least one row is ticked; otherwise a bottom toast
                // is shown and nothing is sent.
                if (isCheck1()) {
                    getCancelFavorite();
                } else {
                    ToastUtils.INSTANCE.showToastBottom("未选择收藏的商品！");
                }
                break;
        }
    }


    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);

        getFavoriteList();

    }

    /**
     * Posts a JSON body holding only the token. On reply it swaps the empty-state view and the
     * list as the count requires, and for a non-empty list it wires a fresh adapter to this
     * activity's callbacks.
     */
    private void getFavoriteList() {
        RequestBody requestBodyHasBrand = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , initResultCollect().toString());
        Constants.callBackInit(this, getGetApi().getFavoriteList(requestBodyHasBrand), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String jsonObject) {
                System.out.println("商品详情的数据 ------------ >>> " + jsonObject);

                try {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                    // CollectListBean items rather than plain maps. A reply that parses to null
                    // makes size() throw, the catch below takes it, and the screen stays as it
                    // was.
                    collectListBeans = new Gson().fromJson(jsonObject, new TypeToken<List<CollectListBean>>() {
                    }.getType());
                    if (collectListBeans.size() == 0) {
                        rl_tips_data_no.setVisibility(View.VISIBLE);
                        rlv_collect_edit.setVisibility(View.GONE);
                        rl_collect_edit_bottom.setVisibility(View.GONE);
                    } else {
                        rl_tips_data_no.setVisibility(View.GONE);
                        rlv_collect_edit.setVisibility(View.VISIBLE);
                        rl_collect_edit_bottom.setVisibility(View.VISIBLE);

                        // A new adapter is created on every successful load and replaces the
                        // previous one, so a reload after a delete redraws the list from the new
                        // data.
                        mMineCollectNewAdapter = new MineCollectNewAdapter(MineCollectEditActivity.this, 2);
                        mMineCollectNewAdapter.setCheckInterface(MineCollectEditActivity.this);//CheckBox的设置  监听
                        mMineCollectNewAdapter.setModifyCountInterface(MineCollectEditActivity.this);//增加和删除的监听器
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MineCollectEditActivity.this);
                        rlv_collect_edit.setLayoutManager(layoutManager);
                        mMineCollectNewAdapter.setCollectBeanList(collectListBeans);
                        rlv_collect_edit.setAdapter(mMineCollectNewAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures do nothing, so the previously shown list stays on screen.
            @Override
            public void onFailure(String msg, String jsonObject) {
            }
        });
    }

    /**
     * A JSONException from put is rethrown unchecked.
     */
    private JSONObject initResultCollect() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Sends the ticked wish ids for deletion. On any reply it shows the server's message and calls
     * getFavoriteList, so deleted rows disappear only after the reload.
     */
    private void getCancelFavorite() {
        RequestBody requestBodyHasBrand = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , initResultCancelCollect().toString());
        Constants.callBackInit(this, getGetApi().getCancelFavorite(requestBodyHasBrand), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String jsonObject) {
                System.out.println("商品详情的数据 ------------ >>> " + jsonObject);

                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    getFavoriteList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, String jsonObject) {
            }
        });
    }

    /**
     * Builds a body of the form token plus a data array of wish_id objects. For example, if the
     * rows with wish ids 5 and 9 are ticked and the row with 7 is not, data becomes
     * [{"wish_id":5},{"wish_id":9}].
     */
    private JSONObject initResultCancelCollect() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            final JSONArray jsonArrayCollectDetails = new JSONArray();
            for (CollectListBean good : collectListBeans) {
                //循环遍历出choose状态为true的对象(商品)
                if (good.isChoosed()) {
                    JSONObject data = new JSONObject();
                    data.put("wish_id", good.getWish_id());
                    jsonArrayCollectDetails.put(data);
                }
            }
            jsonObject.put("data", jsonArrayCollectDetails);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Walks the local mCollectBean entries, logs each ticked one and records its id in posid.
     */
    private void lementOnder() {
        posid.clear();
        //循环单个商品数据
        //遍历出choose状态为true的对象(商品)
        for (CollectBean collectBean : mCollectBean) {
            if (collectBean.isChoosed()) {//如果被选中
                int id = collectBean.getId();
                String title = collectBean.getTitle();
                double price = collectBean.getPrice();
                String headImage = collectBean.getImage();
                Log.d("购物车界面所选中的数据------->>>", id + "" + "----id---" + title + "----title---" + price + "---" + price + "---" + headImage + "--Imageurl----");
                posid.add(id);
                for (int i = 0; i < mCollectBean.size(); i++) {
                    if (mCollectBean.get(i).equals(id)) {
                        System.out.println("我想要的下标--->>>>" + i);
                    }

                }
            }
        }
    }


    @Override
    public void checkGroup(int position, boolean isChecked) {
        //复选框
        collectListBeans.get(position).setChoosed(isChecked);
        //检测是否全部选中
        if (isAllCheck()) {
            ckb_collect_cartall.setChecked(true);
        } else {
            ckb_collect_cartall.setChecked(false);
        }
        mMineCollectNewAdapter.notifyDataSetChanged();
        statisticss(position);
    }

    /**
     * Returns true on the first full pass with no unticked row, so an empty list also counts as
     * all ticked.
     */
    private boolean isAllCheck() {
        for (CollectListBean good : collectListBeans) {
            if (!good.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first ticked row; true means the delete request will carry at least one
     * wish_id.
     */
    private boolean isCheck1() {
        //是否至少选中了一个
        for (int i = 0; i < collectListBeans.size(); i++) {
            if (collectListBeans.get(i).isChoosed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only prints the position; no totals are computed.
     */
    public void statisticss(int position) {
        System.out.println("所选中数据的下标为(我要的数据)" + position);

    }


    /**
     * Quantity callbacks from the adapter only redraw; no count is stored here.
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        mMineCollectNewAdapter.notifyDataSetChanged();
    }

    @Override
    public void doDecrease(int position, View countView, boolean isChecked) {
        mMineCollectNewAdapter.notifyDataSetChanged();
    }

    /**
     * Removes from the local mCollectBean list by index, not from collectListBeans, and then
     * redraws the adapter.
     */
    @Override
    public void childDelete(int position) {
        mCollectBean.remove(position);
        mMineCollectNewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
