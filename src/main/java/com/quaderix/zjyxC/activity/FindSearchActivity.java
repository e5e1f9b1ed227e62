/*
 * A search screen for store goods: while the input is empty it shows rows of history and hot
 * search tags fetched from the server, and once text is entered it hides them and shows a
 * two-column result grid. A search, started from the search button or the keyboard's search
 * action, clears the current results, posts the keyword with the store id to the goods list
 * endpoint and fills two parallel lists from the reply. productsBeans is what the grid adapter
 * displays, and listDetail supplies the detail page opened by tapping an item. The text watcher
 * drives the switch between the two modes and reloads the tags each time the trimmed input becomes
 * empty. History entries are saved on button searches and can be cleared on the server from the
 * delete row.
 */
package com.quaderix.zjyxC.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.SearchRecordBean;
import com.quaderix.zjyxC.Bean.ShoppingBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.IntentLogin;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.adapter.ShoppingCartRecommendAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.EditTextUtils;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindSearchActivity extends MyBaseTitleActivity {
    private static final String TAG = "MineCollectActivity";
    /**
     * These package-private view fields are assigned by FindSearchActivity$$ViewBinder during
     * ButterKnife.bind, so they are null until onCreate binds them.
     */
    EditText edt_find_search;
    ImageView iv_find_search_clear;
    TextView tv_search_click;
    RecyclerView rlv_find_search_result;
    /**
     * Hot search names from the last history reply; rebuilt in full on each reply.
     */
    private List<String> mNamestop = new ArrayList<>();
    /**
     * Search history names in the order the server returns them; an empty list hides the history
     * row.
     */
    private List<String> mNamesmSearch = new ArrayList<>();
    public SearchRecordBean mSearchRecordBean;
    /**
     * Holds detail beans at the same positions as productsBeans, so a tapped grid position indexes
     * both; every search clears both lists together to keep them aligned.
     */
    public  List<HeadGoodsDetailBean> listDetail=new ArrayList<>() ;
    /**
     * Grid adapter created in initAdapter over productsBeans; results change by mutating that list
     * and notifying this adapter.
     */
    private MainRecycleAdapter goodsAdapter;
    private ShoppingCartRecommendAdapter mShoppingCartRecommendAdapter;
    XCFlowLayout xcfl_search_history;
    XCFlowLayout xcfl_search_hot;
    /**
     * 未输入搜索内容时展示的区域（历史搜索与热门搜索）
     */
    LinearLayout ll_search_show_data;
    /**
     * 历史搜索中的删除键
     */
    RelativeLayout rl_delete_history_search;
    private HealthMainFragmentEntity fragmentEntity;
    /**
     * Backing list of the grid; initAdapter replaces it with the instance the adapter is given, so
     * later code must change it in place rather than reassign it.
     */
    private List<HealthMainFragmentEntity.data.RroductsBean> productsBeans = new ArrayList<>();
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_search);
        // Layout inflation and binding run before super.onCreate, so the view fields are already
        // set for whatever the base class does during its own onCreate, and the clear-button
        // helper gets non-null views.
        ButterKnife.bind(this);
        EditTextUtils.clearButtonListener(edt_find_search, iv_find_search_clear);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            ininGetInText();
        }
    }

    /**
     * 用于获取跳转至此页面的动作明令所携带的数据
     */
    private void ininGetInText() {
        title = getIntent().getStringExtra("stroe");
    }

    /**
     * Runs from the search button, which the text watcher shows only while the trimmed input is
     * non-empty. Both result lists are cleared before the request so the reply starts at position
     * 0, and the untrimmed text is sent as a history entry; the keyboard is then hidden using the
     * clicked view's window token.
     */
    public void SearchOnClick(View v) {
        productsBeans.clear();
        listDetail.clear();
        getData("");
        getSaveSearchHistory(edt_find_search.getText().toString());
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    @Override
    public void initData() {
        // Sets up the toolbar, status bar and input listeners, builds the result grid and requests
        // the tag rows; initAdapter must succeed before the watcher or a search reply touches
        // goodsAdapter.
        super.initData();
        initToolBar("", R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0 );
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, true, true, false);
        // setSystemUiVisibility replaces the whole flag value; this one lays content out as if the
        // navigation bar were hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // From here on every text change, including setText from a tapped tag, runs mTextWatcher.
        edt_find_search.addTextChangedListener(mTextWatcher);
        edt_find_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed length is checked, so input of only spaces does not search. Unlike
                    // SearchOnClick, this path does not save a history entry.
                    if (edt_find_search.getText().toString().trim().length() != 0) {
                        productsBeans.clear();
                        listDetail.clear();
                        getData("");
                        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    } else {
                        ToastUtil.showS(FindSearchActivity.this, "请输入要搜索的内容");
                    }
                    // Returning true consumes the search action; other actions return false so the
                    // editor handles them itself.
                    return true;
                }
                return false;
            }
        });
        // A failure while building the grid is only printed, so initialisation goes on to
        // getSearchHistory.
        try {
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSearchHistory();
    }

    /**
     * Posts the current keyword, read from the input when this is called, as a JSON body and
     * handles the reply on Retrofit's callback. Each product of a status-1 reply yields one
     * HeadGoodsDetailBean in listDetail and is appended to productsBeans, and then the grid is
     * notified. Example: a status-1 reply with three products, after SearchOnClick cleared both
     * lists, fills positions 0 to 2 in each list.
     */
    private void getData(String refresh) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults().toString());
        Call<ResponseBody> goodsList = getGetApi().getGoodsList(body);
        goodsList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws here; the catch below and onFailure refresh the list and
                    // show a toast.
                    String a= response.body().string();
                    System.out.println("后台获取到的数据2222222222++++++"+a);
                    // Gson returns null for an empty body string, which skips all handling without
                    // any toast.
                    fragmentEntity = new Gson().fromJson(a, HealthMainFragmentEntity.class);
                    if (fragmentEntity != null) {
                        // Products are read only when status is 1; a missing products list is
                        // treated as empty.
                        ArrayList<HealthMainFragmentEntity.data.RroductsBean> dataBeen = fragmentEntity.getStatus() == 1 && fragmentEntity.getData() != null ? fragmentEntity.getData().getProducts() : null;
                        // The loop guard makes a null dataBeen, from a status other than 1 or
                        // missing data, add nothing.
                        for (int i = 0; dataBeen != null && i < dataBeen.size(); i++) {
                            HealthMainFragmentEntity.data.RroductsBean dataBeen1 = dataBeen.get(i);
                            HeadGoodsDetailBean headGoodsDetailBean=new HeadGoodsDetailBean();
                            headGoodsDetailBean.setId(dataBeen1.getId());
                            headGoodsDetailBean.setCount( dataBeen1.getSale());
                            headGoodsDetailBean.setSpec_id( dataBeen1.getProduct_option_value_id());
                            headGoodsDetailBean.setImage_url(dataBeen1.getImage());
                            // Detail beans are appended only when status is 1.
                            listDetail.add(headGoodsDetailBean);
                        }
                        // Three cases for status 1: a non-empty reply is shown; an empty reply
                        // while nothing is shown gives the no-goods toast; an empty reply after
                        // earlier results says everything has been loaded.
                        if (fragmentEntity.getStatus() == 1) {
                            if (dataBeen != null && dataBeen.size() > 0) {
                                productsBeans.addAll(dataBeen);
                                goodsAdapter.notifyDataSetChanged();
                            } else if (productsBeans.size() == 0) {
                                // 有网络情况下，搜索请求返回数据为空才会弹此Toast
                                goodsAdapter.notifyDataSetChanged();
                                ToastUtils.INSTANCE.showToastBottom("搜索的名称暂无商品");
                            } else {
                                ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                            }
                        } else {
                            // Any other status sends the user through IntentLogin and closes this
                            // screen.
                            IntentLogin.initIntent(FindSearchActivity.this);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors still notify the adapter so the grid matches whatever the lists hold
                    // at that point.
                    goodsAdapter.notifyDataSetChanged();
                    ToastUtils.INSTANCE.showToastBottom("搜索失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                goodsAdapter.notifyDataSetChanged();
                ToastUtils.INSTANCE.showToastBottom("搜索失败，请稍后重试");
            }
        });
    }

    OnItemClickListener onItemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (!Utils.isNotFastClick()) {
                return;
            }
            Intent intent = new Intent(FindSearchActivity.this, HealthDetailNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("products", listDetail.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    //初始化Adapter
    private void initAdapter() throws Exception {
        // A new list is assigned before the adapter is built, so the adapter and the field share
        // this same instance.
        productsBeans = new ArrayList<>();
        goodsAdapter = new MainRecycleAdapter<>("HealthMainFragment", this, R.layout.item_main_health_goods, productsBeans);
        // Two columns, so for example five results fill three rows, the last holding one item.
        rlv_find_search_result.setLayoutManager(new GridLayoutManager(this, 2));
        rlv_find_search_result.addItemDecoration(new DividerGridItemDecoration((int) getResources().getDimension(R.dimen.x40), (int) getResources().getDimension(R.dimen.x10), 0, false));
        rlv_find_search_result.setAdapter(goodsAdapter);
        // Item child clicks open HealthDetailNewActivity with the listDetail bean at the tapped
        // position, relying on listDetail and productsBeans having the same order and length; when
        // Utils.isNotFastClick returns false the tap is dropped.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isNotFastClick()) {
                    return;
                }
                Intent intent = new Intent(FindSearchActivity.this, HealthDetailNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("products", listDetail.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * Adds one tag TextView per name in mNamesmSearch to the history row and hides the row when
     * the list is empty; it never removes old tags, so callers clear the container first to avoid
     * duplicates.
     */
    private void initChildViews() {
        if (mNamesmSearch.size() == 0) {
            xcfl_search_history.setVisibility(View.GONE);
        } else {
            xcfl_search_history.setVisibility(View.VISIBLE);
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        //设置间隔距离
        layoutParams.setMargins(0, 10, 20, 10);
        for (int i = 0; i < mNamesmSearch.size(); i++) {
            final TextView tv = new TextView(this);
            tv.setText(mNamesmSearch.get(i));
            tv.setTextColor(getResources().getColor(R.color.gray666666));
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_bg));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tag only fills the input; the text watcher then shows the search
                    // button and hides the tag area, and the user still has to start the search.
                    edt_find_search.setText(tv.getText());
                }
            });
            xcfl_search_history.addView(tv, layoutParams);
        }
    }

    /**
     * 最热门搜索
     */
    private void initChildViewshot() {
        // Builds the hot row the same way initChildViews builds the history row, but from
        // mNamestop, and this row is never hidden here, even when empty.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        //设置间隔距离
        layoutParams.setMargins(0, 10, 20, 10);
        for (int i = 0; i < mNamestop.size(); i++) {
            final TextView tv = new TextView(this);
            tv.setText(mNamestop.get(i));
            tv.setTextColor(getResources().getColor(R.color.gray666666));
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_bg));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edt_find_search.setText(tv.getText());
                }
            });
            xcfl_search_hot.addView(tv, layoutParams);
        }
    }

    /**
     * 搜索后的商品view展示
     *
     * @param productsBeans
     */
    public void ResultViewShow(List<HealthMainFragmentEntity.data.RroductsBean> productsBeans) {
        rlv_find_search_result.setVisibility(View.VISIBLE);

        rlv_find_search_result.setLayoutManager(new GridLayoutManager(this, 2));
        mShoppingCartRecommendAdapter = new ShoppingCartRecommendAdapter(this, productsBeans);
        mShoppingCartRecommendAdapter.setOnItemClickListener(onItemClickListener);
        rlv_find_search_result.setAdapter(mShoppingCartRecommendAdapter);
        if (productsBeans.size() == 0) {
            ToastUtils.INSTANCE.showToastBottom("搜索的名称暂无商品");
        }
    }


    /**
     * Switches the screen between its two modes from the trimmed length of the input. Example:
     * typing a single space gives length 0, so the tags stay shown and the search button stays
     * hidden.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d(TAG, "beforeTextChanged: s = " + s + ", start = " + start + ", count = " + count + ", after = " + after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
            // Moves the cursor to the end after every change, so text set from a tag, or edited in
            // the middle, leaves the cursor at the end.
            edt_find_search.setSelection(s.toString().length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d(TAG, "afterTextChanged: " + s);
            Log.d(TAG, "----------------: " + edt_find_search.getText().toString().trim().length());
            number = edt_find_search.getText().toString().trim().length();
            // Empty input clears the results and both tag rows and then requests them again, so
            // each return to empty shows fresh history and hot tags rather than stacking new tags
            // on old ones.
            if (number == 0) {
                // Hiding the search button here keeps whitespace-only input from being searched by
                // click.
                tv_search_click.setVisibility(View.GONE);
                ll_search_show_data.setVisibility(View.VISIBLE);
                rlv_find_search_result.setVisibility(View.GONE);
                productsBeans.clear();
                goodsAdapter.notifyDataSetChanged();
                mNamestop.clear();
                mNamesmSearch.clear();
                xcfl_search_history.removeAllViews();
                xcfl_search_hot.removeAllViews();
                getSearchHistory();
            } else {
                tv_search_click.setVisibility(View.VISIBLE);
                ll_search_show_data.setVisibility(View.GONE);
                rlv_find_search_result.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * 输入框中去除首尾空格后的文字长度
     */
    private int number;

    /**
     * 清除历史搜索
     */
    public void DeleteHistorySearchOnclick(View v) {
        // Hides the history row right away and then asks the server to clear the stored history;
        // the hot row is left as it is.
        xcfl_search_history.removeAllViews();
        xcfl_search_history.setVisibility(View.GONE);
        getClearSearchHistory();
    }

    private void JsonData() {

        // 假数据-----json封装成的
        String fakeData = "{\"message\":\"获取商品列表成功\",\"status\":1,\"data\":{\"total\":1,\"products\":[{\"image\":\"http://img14.360buyimg.com/n1/jfs/t22936/60/452503544/483356/cea8047e/5b309eb4Nef9c4f34.jpg\",\"sale\":13,\"product_option_id\":430,\"price\":439.00,\"product_option_value_id\":281,\"old_price\":439.00,\"name\":\"示例品牌 老酒甲骨文 茅台镇酱香型白酒 53度500ml单瓶\",\"id\":242,\"spec_name\":\"单品\",\"label\":[\"中国名庄\",\"酱香典范\"]},{\"image\":\"http://img13.360buyimg.com/n1/jfs/t21817/301/1685575306/411558/a36cee28/5b309548N150b1363.jpg\",\"sale\":87,\"product_option_id\":435,\"price\":2634.00,\"product_option_value_id\":285,\"old_price\":2634.00,\"name\":\"示例品牌 古酒金祥龙 茅台镇酱香型白酒送礼 53度500ml\",\"id\":246,\"spec_name\":\"6瓶整箱装\",\"label\":[\"为人生加冕\"]},{\"image\":\"http://img10.360buyimg.com/n1/jfs/t21601/354/1693776726/399772/8b4e75dd/5b30a01dN8f728b4b.jpg\",\"sale\":1,\"product_option_id\":443,\"price\":878.00,\"product_option_value_id\":293,\"old_price\":878.00,\"name\":\"示例品牌 贡酒红牡丹 茅台镇酱香型白酒 53度500ml 婚庆送礼\",\"id\":260,\"spec_name\":\"双瓶装\",\"label\":[\"为人生加冕\"]}]}}\n";
        System.out.println("自己写的一堆数据 --------------------- " + fakeData);
        // json格式的集合 --------------》 默认单位数据
        fragmentEntity = new Gson().fromJson(fakeData, HealthMainFragmentEntity.class);
    }

    //1.第一次搜索界面,调用获取后台搜索记录
    @SuppressLint("CheckResult")
    private void getSearchHistory() {
        // Sends only the token and, on reply, rebuilds the hot row and then the history row from
        // the parsed SearchRecordBean. Both parts share one try block, so an exception in the hot
        // part, such as a missing hot list, skips the history part too; failures are ignored and
        // leave the rows as they were.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> goodsList = getGetApi().getSearchHistory(body);
        Constants.callBackInit(FindSearchActivity.this,goodsList, new RetrofitCallbackInter() {
            @Override
            public void onResponse(@NonNull String flag, @NonNull String result) {
                try {
                    mSearchRecordBean = new Gson().fromJson(result, SearchRecordBean.class);
                    List<SearchRecordBean.HotSearchBean> hotSearch = mSearchRecordBean.getHotSearch();
                    // Clearing the names and views first keeps repeated calls, from initData and
                    // from the watcher, from duplicating tags.
                    mNamestop.clear();
                    xcfl_search_hot.removeAllViews();
                    for (int i = 0; i < hotSearch.size(); i++) {
                        SearchRecordBean.HotSearchBean bean = hotSearch.get(i);
                        mNamestop.add(bean.getName());
                    }
                    initChildViewshot();
                    //搜索历史记录 searchHistory
                    mSearchRecordBean = new Gson().fromJson(result, SearchRecordBean.class);
                    List<SearchRecordBean.SearchHistoryBean> searchHistory = mSearchRecordBean.getSearchHistory();
                    mNamesmSearch.clear();
                    xcfl_search_history.removeAllViews();
                    for (int i = 0; i < searchHistory.size(); i++) {
                        SearchRecordBean.SearchHistoryBean bean = searchHistory.get(i);
                        mNamesmSearch.add(bean.getName());
                    }
                    initChildViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull String flag, @NonNull String message) {

            }
        });
    }

    /**
     * Builds the token-only body for the history request; a JSONException is rethrown unchecked,
     * so it reaches the caller rather than sending a partial body.
     */
    private JSONObject initResult() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    //保存点击搜索记录
    private void getSaveSearchHistory(String s) {
        // Fire-and-forget save of one search term; both callbacks are empty, so the reply and any
        // failure are ignored.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultSave(s).toString());
        Call<ResponseBody> goodsList = getGetApi().getSaveSearchHistory(body);
        Constants.callBackInit(FindSearchActivity.this,goodsList, new RetrofitCallbackInter() {
            @Override
            public void onResponse(@NonNull String flag, @NonNull String result) {

            }

            @Override
            public void onFailure(@NonNull String flag, @NonNull String message) {

            }
        });
    }

    private JSONObject initResultSave(String s) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            // The term goes in as passed, surrounding spaces included.
            jsonObject.put("name", s);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }


    //清除点击搜索记录
    private void getClearSearchHistory() {
        // Asks the server to clear the history; on success the flag string from
        // Constants.callBackInit is shown as a toast.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultclear().toString());
        Call<ResponseBody> goodsList = getGetApi().getClearSearchHistory(body);
        Constants.callBackInit(FindSearchActivity.this,goodsList, new RetrofitCallbackInter() {
            @Override
            public void onResponse(@NonNull String flag, @NonNull String result) {
                ToastUtils.INSTANCE.showToastBottom(flag);
            }

            @Override
            public void onFailure(@NonNull String flag, @NonNull String message) {

            }
        });
    }

    /**
     * Same token-only body as initResult, used for the clear request.
     */
    private JSONObject initResultclear() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    private void getGoodsList() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults().toString());
        Call<ResponseBody> goodsList = getGetApi().getGoodsList(body);
        goodsList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String a = response.body().string();
                    fragmentEntity = new Gson().fromJson(a, HealthMainFragmentEntity.class);
                    ShoppingBean shoppingBean = new Gson().fromJson(a, ShoppingBean.class);
                    System.out.println("商品详情的数据格式-------------------" + a);
                    List<ShoppingBean.DataBean.ProductsBean> products = shoppingBean.getData().getProducts();
                    for (int i = 0; i < products.size(); i++) {
                        ShoppingBean.DataBean.ProductsBean bean = products.get(i);
                        HeadGoodsDetailBean headGoodsDetailBean=new HeadGoodsDetailBean();
                        headGoodsDetailBean.setId(bean.getId());
                        headGoodsDetailBean.setCount( bean.getSale());
                        headGoodsDetailBean.setSpec_id( bean.getProduct_option_value_id());
                        headGoodsDetailBean.setImage_url(bean.getImage());
                        listDetail.add(headGoodsDetailBean);
                    }
                    productsBeans.clear();
                    productsBeans.addAll(fragmentEntity.getData().getProducts());
                    ResultViewShow(productsBeans);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });
    }

    /**
     * Builds the goods search body from the current input text, a fixed DEFAULT sort, page 1,
     * empty order and category, and the store id from MyApplicationMain; since pageIndex is always
     * 1, each search fetches only the first page.
     */
    private JSONObject initResults() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("keyword", edt_find_search.getText().toString());
            jsonObject.put("sort", "DEFAULT");
            jsonObject.put("order", "");
            jsonObject.put("pageIndex", 1);
            jsonObject.put("category", "");
            jsonObject.put("agentId", MyApplicationMain.getInstance().getStoreId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
