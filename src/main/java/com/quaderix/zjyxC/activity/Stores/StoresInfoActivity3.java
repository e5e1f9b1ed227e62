/*
 * Shows a store's goods as a two-column grid under a header that shows the store name and distance
 * from the launching intent. initData sets up transparent system bars, the toolbar and the grid
 * adapter over mlist, then fills the header and calls getData. getData posts one page-1 search
 * built by initResults and appends any returned products to mlist, which MyAdapter reads directly.
 * A response with any status other than 1 calls IntentLogin.initIntent and closes this activity.
 */
package com.quaderix.zjyxC.activity.Stores;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.IntentLogin;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.util.EditTextUtils;
import com.quaderix.zjyxC.util.StringUtil;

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

public class StoresInfoActivity3 extends MyBaseTitleActivity {
    SmartRefreshLayout mainRefresh;
    RecyclerView rlv_find;
    EditText tv_search_show;
    TextView title_name;
    TextView title_distance;
    ImageView back_image;
    private int pageS;
    /**
     * Holds the same list object that MyAdapter reads, so each append here is followed by
     * notifyDataSetChanged to redraw the grid.
     */
    private List<HealthMainFragmentEntity.data.RroductsBean> mlist = new ArrayList<>();
    MyAdapter myAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate runs, so the bound fields
        // are already set if the base class's onCreate reaches initData.
        setContentView(R.layout.activity_stores_info2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Empty title and a fixed top offset of 40, unlike screens that pass the measured
        // status-bar height.
        initToolBar("", R.mipmap.return_n,
                R.color.tb_white, R.color.tb_text_green,
                R.style.toolbarTitleText, 40);
        // Makes the status and navigation bars transparent and lets the layout extend under the
        // navigation bar.
        SystemBarUtil.INSTANCE.setSystemBarMode(this,R.color.tb_transparent,R.color.tb_transparent,true,false,false);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        myAdapter = new MyAdapter(mlist, this);
        GridLayoutManager manager = new GridLayoutManager(StoresInfoActivity3.this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rlv_find.setLayoutManager(manager);
        rlv_find.setAdapter(myAdapter);
        back_image.setVisibility(View.INVISIBLE);
        initGetINtion();
        getData("");

    }
    /**
     * Fills the header only when the "bString" extra is present and not empty. For example,
     * bString "A" with bLocation 2.5 shows the name "A" and a distance of 2.5 km; without
     * bLocation the distance shows 1.0.
     */
    void initGetINtion(){
        if (getIntent()!=null&&!"".equals(getIntent().getStringExtra("bString"))&&getIntent().getStringExtra("bString")!=null){
            title_distance.setText("距离您"+getIntent().getDoubleExtra("bLocation",1.00)+"公里");
            title_name.setText(""+getIntent().getStringExtra("bString"));
        }
    }

    /**
     * Sends one search request and appends its products to mlist; the list is not cleared first.
     */
    private void getData(String keyword) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults().toString());
        getGetApi().getGoodsList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    System.out.println("后台获取到的数据2222222222++++++" + json);
                    HealthMainFragmentEntity fragmentEntity = new Gson().fromJson(json, HealthMainFragmentEntity.class);
                    if (fragmentEntity != null) {
                        ArrayList<HealthMainFragmentEntity.data.RroductsBean> roductsBeans = fragmentEntity.getData().getProducts();
                        if (fragmentEntity.getStatus()==1){
                            if (fragmentEntity.getData().getProducts()!=null&&fragmentEntity.getData().getProducts().size()>0){
                                mlist.addAll(roductsBeans);
                                myAdapter.notifyDataSetChanged();
                            }else {
                                // No products came back: a toast says the search has no goods if
                                // the list is still empty, or that all data has loaded otherwise.
                                if (mlist.size() == 0) {
                                    myAdapter.notifyDataSetChanged();
                                    ToastUtils.INSTANCE.showToastBottom("搜索的名称暂无商品");
                                } else {
                                    ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                                }
                            }
                        }else {
                            // Any status other than 1 leaves this screen: IntentLogin.initIntent
                            // is called, then finish closes the activity.
                            IntentLogin.initIntent(StoresInfoActivity3.this);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // A missing body or a JSON parse error ends here, with a load-failed toast and
                    // mlist left unchanged.
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("数据加载失败");
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * The keyword is the current text of tv_search_show. The page index is always 1 and the
     * category is empty, so each call asks for the same first page.
     */
    private JSONObject initResults() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("keyword", tv_search_show.getText().toString());
            object.put("sort", "DEFAULT");
            object.put("order", "");
            object.put("pageIndex", 1);
            object.put("category", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }
    /**
     * Adapter over the activity's mlist, holding that same reference, so it shows whatever getData
     * has appended.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
        List<HealthMainFragmentEntity.data.RroductsBean>mData;
        Context mContext;
        private LayoutInflater mLayoutInflater;

        public MyAdapter(List<HealthMainFragmentEntity.data.RroductsBean> mlist, Context mContext) {
            mData = mlist;
            this.mContext = mContext;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyHolder myHolder = new MyHolder(mLayoutInflater.inflate(R.layout.item_main_goods, parent, false));
            return myHolder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.describe.setText(mData.get(position).getName());
                holder.price.setText("¥ " + EditTextUtils.decimalFormat(mData.get(position).getPrice()));
                holder.buyNum.setText(mData.get(position).getSale() + "人付款");

            // An empty image field loads the rc_ic_no drawable instead of a URL; either image is
            // sized to 275 by 275 and centred.
            Glide.with(mContext).load((StringUtil.isNull(mData.get(position).getImage()) ? R.drawable.rc_ic_no : mData.get(position).getImage())).
                    override(275,275).fitCenter().into(holder.icon);
            Glide.with(mContext).load(R.mipmap.ic_red_shoping).override(20,20).into(holder.ic_appimage);
        }
        @Override
        public int getItemCount() {
            return mData.size() <= 0 ? 0 : mData.size();
        }

        /**
         * Looks up the cell's views once by id when the holder is created, so onBindViewHolder
         * only sets their content.
         */
        public class MyHolder extends RecyclerView.ViewHolder {
            RoundedImageView icon;  //商品图片
            TextView price;  //商品价格
            TextView describe;
            TextView buyNum;
            RelativeLayout bottomLayout;
            RoundTextView labs01, labs02;
            AppCompatImageView ic_appimage;

            public MyHolder(View itemView) {
                super(itemView);
                icon = (RoundedImageView) itemView.findViewById(R.id.icon);
                price = (TextView) itemView.findViewById(R.id.price);
                describe = (TextView) itemView.findViewById(R.id.describe);
                buyNum = (TextView) itemView.findViewById(R.id.buyNum);
                bottomLayout = itemView.findViewById(R.id.bottomLayout);
                labs01 = itemView.findViewById(R.id.labs01);
                labs02 = itemView.findViewById(R.id.labs02);
                ic_appimage=itemView.findViewById(R.id.ic_appimage);
            }
        }
    }
}
