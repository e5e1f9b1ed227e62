/*
 * Health market screen with a title toolbar, a search menu item, a banner pager and a tab strip
 * with one HealthMainNewFragment per category. initData looks up the views, sets up the toolbar
 * and menu, and reads the target category id from the intent. It also links the app bar offset to
 * the fading titles and posts the store's agentId to fetch the categories. On status 1 the parsed
 * reply is kept in healthMainEntity and a handler message builds the banner and then the tabs. Any
 * other status opens login and finishes the activity. onNewIntent fetches again, and initTab
 * rebuilds the fragment list from scratch.
 */
package com.quaderix.zjyxC.healthMarket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.DimensUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.IntentLogin;
import com.quaderix.zjyxC.activity.FindSearchActivity;
import com.quaderix.zjyxC.adapter.MyPagerAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.HealthMainEntity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthNewMainActivity extends MyBaseTitleActivity implements MyPagerAdapter.BannerClickListener {
    private ViewPager bannerPager;//轮播图
    private SlidingTabLayout slidingTab;//指示器
    private ViewPager viewPager;
    private GetApi getApi;
    /**
     * Rebuilt by initTab, which clears it first, so a second fetch does not stack pages from the
     * first.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();//fragment数组
    private String[] tabLabs;//指示器显示字段
    private HealthMainEntity healthMainEntity;
    private AppBarLayout appBarLayout;
    private TextView tb_toolbar_center_text;
    private TextView heathMainTile;
    private Toolbar tb_toolbar;
    /**
     * Category to select on first display; 0, the default when the intent has no "id", means no
     * tab is preselected.
     */
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before calling super.onCreate, so the views already exist for any
        // setup the base class runs there.
        setContentView(R.layout.health_main_activity);
        super.onCreate(savedInstanceState);
    }

    /**
     * Menu titles, parallel by index to the icon ids in arrayListOf; initData adds one search icon
     * with an empty title.
     */
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();

    /**
     * Every menu item opens FindSearchActivity; this menu holds only the search item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent=new Intent(HealthNewMainActivity.this,FindSearchActivity.class);
        startActivity(intent);
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        bannerPager=findViewById(R.id.banner_pager);
        viewPager=findViewById(R.id.view_pager);
        slidingTab=findViewById(R.id.sliding_tab);
        appBarLayout=findViewById(R.id.app_bar_layout);
        tb_toolbar_center_text=findViewById(R.id.tb_toolbar_center_text);
        heathMainTile=findViewById(R.id.health_main_title);
        tb_toolbar=findViewById(R.id.tb_toolbar);
        initToolBar("健康商城", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        try {
            arrayListOf.add(R.mipmap.search);
            arrayList.add("");
            initMenu(arrayList,arrayListOf);
            // Read only here, so a later intent delivered through onNewIntent keeps the id from
            // the first intent.
            id=getIntent().getIntExtra("id",0);

            initStatusBar1();
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetches the categories again; the handler then rebuilds the banner adapter and the tabs
        // from the new reply.
        getData();
    }

    public void initStatusBar1() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The collapse distance is divided by the x60 dimension D: at offset 0 only the
                // header title shows, and at offset -D or beyond the ratio is clamped to 1, so the
                // toolbar text is fully opaque and the header title hidden.
                float alpha = Math.abs(verticalOffset / DimensUtil.INSTANCE.getDimensValue(R.dimen.x60));
                if (alpha >= 1) {
                    alpha = 1.0f;
                } else if (alpha <= 0) {
                    alpha = 0.0f;
                }
                tb_toolbar_center_text.setAlpha(alpha);
                heathMainTile.setAlpha(1-alpha);
            }
        });
    }

    private void getData() {
        // Dismissed in both callbacks, including after a reading or parsing failure, since that
        // step follows the try.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> category = getGetApi().getCategory(body);
        category.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String data = response.body().string();
                    Gson gson=new Gson();
                    healthMainEntity=gson.fromJson(data,HealthMainEntity.class);
                    // Hands building to the handler so the banner and tabs are set up from its
                    // handleMessage rather than inline in this callback.
                    if(1==healthMainEntity.getStatus()){
                        handler.sendEmptyMessage(0);
                    }else {
                        IntentLogin.initIntent(HealthNewMainActivity.this);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
                // Shows the server message whatever the status; healthMainEntity is a field, so a
                // failed parse leaves the previous reply's message in place.
                if(healthMainEntity!=null){
                    ToastUtils.INSTANCE.showToastBottom(healthMainEntity.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }
    /**
     * Request body is just {"agentId": the store id from MyApplicationMain}.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agentId", MyApplicationMain.getInstance().getStoreId());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tabs are laid out in three runs: type categories, then theme, then untheme. Example: 2 type,
     * 1 theme and 3 untheme give 6 tabs; index 2 maps to theme 0 and index 4 to untheme 1. Labels
     * get a space on each side. Nothing is built when type_categorys is null.
     */
    private void initTab() throws Exception {
        ArrayList<HealthMainEntity.data.Categorys> untheam_categorys = healthMainEntity.getData().getUntheam_categorys();

        ArrayList<HealthMainEntity.data.Categorys> theam_categorys = healthMainEntity.getData().getTheam_categorys();

        ArrayList<HealthMainEntity.data.Categorys> type_categorys = healthMainEntity.getData().getType_categorys();

        if(type_categorys!=null){
            fragments.clear();
            tabLabs=new String[type_categorys.size()+theam_categorys.size()+untheam_categorys.size()];
            for(int i=0;i<type_categorys.size();i++){
                tabLabs[i]=" "+type_categorys.get(i).getName()+" ";
            }

            for(int i=type_categorys.size();i<type_categorys.size()+theam_categorys.size();i++){
                tabLabs[i]=" "+theam_categorys.get(i-type_categorys.size()).getName()+" ";
            }
            for(int i=type_categorys.size()+theam_categorys.size();i<type_categorys.size()+theam_categorys.size()+untheam_categorys.size();i++){
                tabLabs[i]=" "+untheam_categorys.get(i-type_categorys.size()-theam_categorys.size()).getName()+" ";
            }
            for(int i=0;i<tabLabs.length;i++){
                if(i<type_categorys.size()){
                    HealthMainNewFragment healthMainFragment=new HealthMainNewFragment(type_categorys.get(i).getName(),type_categorys.get(i).getId());
                    fragments.add(healthMainFragment);
                }else if(i<type_categorys.size()+theam_categorys.size()&&i>=type_categorys.size() ) {
                    HealthMainNewFragment healthMainFragment=new HealthMainNewFragment(theam_categorys.get(i-type_categorys.size()).getName(),theam_categorys.get(i-type_categorys.size()).getId());
                    fragments.add(healthMainFragment);
                }else {
                    HealthMainNewFragment healthMainFragment=new HealthMainNewFragment(untheam_categorys.get(i-type_categorys.size()-theam_categorys.size()).getName(),untheam_categorys.get(i-type_categorys.size()-theam_categorys.size()).getId());
                    fragments.add(healthMainFragment);
                }
            }

            // Binds the pager to the labels and fragments, which share the same index order.
            slidingTab.setViewPager(viewPager, tabLabs,this,fragments);

            //默认显示哪个页面
            if(id!=0){
                // Scans every tab and selects the one whose category id equals id; the loop does
                // not stop at a match, so with duplicate ids the last one wins, and with no match
                // the tab strip keeps its default.
                for(int j=0;j<type_categorys.size()+theam_categorys.size()+untheam_categorys.size();j++){
                    if(j<type_categorys.size()){
                        if(type_categorys.get(j).getId()==id){
                            slidingTab.setCurrentTab(j);
                        }
                    }else if(j<type_categorys.size()+theam_categorys.size()&&j>=type_categorys.size() ) {
                        if(theam_categorys.get(j-type_categorys.size()).getId()==id){
                            slidingTab.setCurrentTab(j);
                        }
                    }else {
                        if(untheam_categorys.get(j-type_categorys.size()-theam_categorys.size()).getId()==id){
                            slidingTab.setCurrentTab(j);
                        }
                    }
                }
            }

        }
    }
    @Override
    public void bannerItemClick(int pos) {

    }

    /**
     * Banner pages are spaced by the x60 dimension, and up to 3 pages on each side stay alive.
     * Each image URL is the app domain, or Applica.Url when none is set, joined directly to the
     * image path with no separator added. Nothing is set up when the reply has no banner list.
     */
    private void iniBannerPager() throws Exception {
        bannerPager.setPageMargin((int) getResources().getDimension(R.dimen.x60));
        bannerPager.setOffscreenPageLimit(3);
        ArrayList<String> btList = new ArrayList<>();
        ArrayList<HealthMainEntity.data.HealthBanner> banner = healthMainEntity.getData().getBanner();
        if(banner!=null){
            String url;
            if(MyApplicationMain.getInstance().getDomain()!=null){
                url=MyApplicationMain.getInstance().getDomain();
            }else {
                url= Applica.Url;
            }
            for(int i=0;i<banner.size();i++){
                String image = banner.get(i).getImage();
                String e = url + image;
                btList.add(e);
            }
            MyPagerAdapter myPagerAdapter=new MyPagerAdapter(btList,mContext);
            myPagerAdapter.setBannerClickListener(this);
            bannerPager.setAdapter(myPagerAdapter);
            bannerPager.setPageTransformer(true,new ScaleInTransformer());
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the default Handler constructor while the activity is being constructed, so it
     * runs on that thread's looper. It ignores the message code, builds the banner before the
     * tabs, and does nothing until healthMainEntity is set.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                if(healthMainEntity!=null){
                    iniBannerPager();
                    initTab();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
