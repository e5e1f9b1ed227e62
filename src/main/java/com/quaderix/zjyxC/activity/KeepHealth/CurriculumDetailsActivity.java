/*
 * Shows the details of one course. initData reads the course id and cover image from the launching
 * intent, and getPreservation posts the id and login token and parses the reply into
 * detailsEntity. A Handler message then fills the header, prices and review counts and calls
 * initRecycle, which builds the recommended, review and showcase lists and the expandable contents
 * list. Choosing a recommended course replaces course_id and repeats the same load in place. A
 * scroll listener switches the toolbar between a transparent and a white look and highlights one
 * of three section tabs, while onUClick handles tab jumps, text expansion, enrollment and the
 * review list.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextPaint;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.GlideApp;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.adapter.MyCuriculumCourseAdapter;
import com.quaderix.zjyxC.adapter.PingjiaRecycleAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity;
import com.quaderix.zjyxC.entity.HealthServiceEntity;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyExpandableListView;
import com.quaderix.zjyxC.view.StickyScrollViewList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends MyBaseTitleActivity, whose initData, initToolBar and setTitleCenter this class calls to
 * set up and restyle its toolbar.
 */
public class CurriculumDetailsActivity extends MyBaseTitleActivity {
    /**
     * The view fields are filled by the binder during ButterKnife.bind in onCreate, which is why
     * they are not private.
     */
    MyExpandableListView myExpandableListView;
    StickyScrollViewList scrollView;
    TextView pf_num;
    View view_line1;
    View view_line2;
    View view_line3;
    RecyclerView serviceRecyclerView;
    RecyclerView pingjiaRecyclerView;
    View view_line;
    RecyclerView smartRecyclerView;
    TextView kecheng_content;
    TextView kecheng_content1;
    TextView liji_baoming;
    TextView chakan_more_evaluate;
    TextView yuan_price;
    TextView kecheng_price;
    TextView kecheng_name;
    TextView shichang_num;
    TextView renshu_num;
    TextView zhankai_text;
    TextView zhankai_text1;
    TextView qita_kecheng;
    TextView xueyuan_pingjia;
    Toolbar tb_toolbar;
    LinearLayout linear1;
    ImageView image_bg;
    LinearLayout linear_liij;
    RelativeLayout linear3;
    LinearLayout linear_hehe;
    LinearLayout zhanshi;
    ImageView iv_imageshow01;
    ImageView iv_imageshow02;
    ImageView iv_imageshow03;

    TextView tv_plan_text;
    TextView tv_contents_text;
    TextView redio1;
    TextView redio2;
    TextView redio3;

    /**
     * Toolbar height, stored by the one-shot layout listener in initData. It is 0 until that first
     * layout, so tab offsets computed before then leave out the toolbar.
     */
    private int heigth;
    private int zhangshih;
    /**
     * Id of the course currently shown. It starts from the intent extra, is replaced whenever a
     * recommended course is tapped, and is sent as "id" by initResult1.
     */
    private String course_id;
    /**
     * The latest parsed reply. It is null until the first response arrives and is replaced on
     * every reload, which is why several handlers check it before use.
     */
    private CurriculumDetailsEntity detailsEntity;
    private List<CurriculumDetailsEntity.CourseContent> courseContents;
    private MyCuriculumCourseAdapter courseAdapter;
    /**
     * The review link's text as inflated from the layout, captured in initData before any reply.
     * It is restored when a course with reviews follows one that had none.
     */
    private CharSequence moreEvaluateText;


    /**
     * Applies detailsEntity to the views on the looper of the thread that created the activity,
     * which for an activity is the main thread, so the network callback only has to send a
     * message. Any exception while filling stops the remaining updates and is only printed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            try {
                if (detailsEntity != null) {
                    // The "" prefix turns a null image into the text "null" instead of throwing.
                    // The path is appended to the app domain, or to Applica.Url when no domain is
                    // set.
                    String  url = ""+detailsEntity.getCourseInfo().getImage();
                    String  url_domain = MyApplicationMain.getInstance().getDomain()!=null?MyApplicationMain.getInstance().getDomain():Applica.Url;
                    GlideApp.with(CurriculumDetailsActivity.this).load(url_domain+url).placeholder(R.mipmap.bg_one).error(R.mipmap.bg_one).into(image_bg);

                    pf_num.setText(detailsEntity.getScore()+"");
                    shichang_num.setText(detailsEntity.getCourseInfo().getTag() + "");
                    renshu_num.setText(detailsEntity.getCourseInfo().getCapacity() + "");
                    kecheng_name.setText(detailsEntity.getCourseInfo().getName());

                    // The favorable price is text: when it is present and not exactly "0", it is
                    // the shown price; otherwise the list price is shown. Example: favorablePrice
                    // "39.9" with price 59.0 shows ¥39.9 here and ¥59.0 struck through below,
                    // while favorablePrice "0" shows ¥59.0 in both places.
                    if (detailsEntity.getCourseInfo().getFavorablePrice()!=null && !detailsEntity.getCourseInfo().getFavorablePrice().equals("0")){
                        kecheng_price.setText("¥" + detailsEntity.getCourseInfo().getFavorablePrice());
                    }else {
                        kecheng_price.setText("¥" + detailsEntity.getCourseInfo().getPrice());
                    }

                    // The struck-through original price uses the list price unless that is 0.0, in
                    // which case the favorable price text is shown instead.
                    if (detailsEntity.getCourseInfo().getPrice() != 0.0f) {
                        yuan_price.setText("¥" + detailsEntity.getCourseInfo().getPrice());
                    } else {
                        yuan_price.setText("¥" + detailsEntity.getCourseInfo().getFavorablePrice());
                    }
                    // setFlags replaces the paint's existing flags, so anti-aliasing is set again
                    // together with the strike-through.
                    yuan_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    // With no reviews, the list is hidden and the link shows the no-review notice.
                    // Otherwise the saved link text is restored, since a previous course may have
                    // replaced it.
                    if (detailsEntity.getReviewCount() == 0) {
                        pingjiaRecyclerView.setVisibility(View.GONE);
                        chakan_more_evaluate.setText("暂无评论");
                        xueyuan_pingjia.setText("学员评价(0)");
                    }else {
                        pingjiaRecyclerView.setVisibility(View.VISIBLE);
                        chakan_more_evaluate.setText(moreEvaluateText);
                        xueyuan_pingjia.setText("学员评价(" + detailsEntity.getReviewCount() + ")");
                    }
                    pf_num.setText(detailsEntity.getScore()+"");
                    // Runs after every load, so all list adapters are rebuilt for the current
                    // course each time.
                    initRecycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_curriculum_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Estimates whether the text needs more than nine lines by comparing its single-line width
     * with nine times the usable width. Example: a width of 300 with 10 padding on each side
     * leaves 280, so the limit is 2520, and a text measuring 3000 returns true. It must run after
     * layout, because before then getWidth is 0 and nearly any text would count as long.
     */
    private boolean isTextView(TextView tv) {
        TextPaint paint = tv.getPaint();
        String str = tv.getText().toString();
        float textViewWeight = tv.getWidth() - tv.getPaddingRight() - tv.getPaddingLeft();
        float strWidth = paint.measureText(str);
        return strWidth > textViewWeight * 9;
    }

    /*
     *
     * 获取课程详情
     * */
    private void getPreservation() {
        // Sends the {id, token} object from initResult1 as a JSON body. The reply is handled
        // asynchronously, so the views keep the previous course's content until onResponse runs.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getGetApi().getPreservationCourse(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String tag, String s) {
                try {
                    // Parsing replaces detailsEntity before any view is touched. If Gson throws,
                    // the catch below leaves the previous entity and views as they were.
                    detailsEntity = new Gson().fromJson(s,CurriculumDetailsEntity.class);




                    // Html calls this once for each img tag. It returns at once a
                    // LevelListDrawable that shows the launcher icon at level 0, sized to that
                    // icon, and starts LoadImage to swap in the downloaded bitmap as level 1
                    // later.
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            LevelListDrawable d = new LevelListDrawable();
                            Drawable empty = getResources().getDrawable(R.drawable.ic_launcher);
                            d.addLevel(0, 0, empty);
                            d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
                            new LoadImage().execute(source, d);
                            return d;
                        }
                    };

                    // Both text blocks use the same image getter, so every image in either block
                    // gets its own placeholder and its own download.
                    kecheng_content.setText(Html.fromHtml(detailsEntity.getCourseInfo().getContent(),imgGetter,null));
                    kecheng_content1.setText(Html.fromHtml(detailsEntity.getCourseInfo().getIntroduction(),imgGetter,null));



                    // Posted so the check runs after the new text has been laid out and the view
                    // has a width. The expand button is shown only when isTextView finds the text
                    // longer than about nine lines.
                    kecheng_content.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isTextView(kecheng_content)){
                                zhankai_text.setVisibility(View.VISIBLE);
                            }else {
                                zhankai_text.setVisibility(View.GONE);
                            }

                        }
                    });

                    kecheng_content1.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isTextView(kecheng_content1)){
                                zhankai_text1.setVisibility(View.VISIBLE);
                            }else {
                                zhankai_text1.setVisibility(View.GONE);
                            }

                        }
                    });

                    // The remaining fields are applied through the handler. The toast shows the
                    // tag string passed to this callback.
                    handler.sendEmptyMessage(0);
                    ToastUtils.INSTANCE.showToastBottom(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the current content in place and shows nothing to the user.
            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * Downloads one image off the main thread for the Html image getter. params must be the source
     * URL string followed by the placeholder LevelListDrawable, in that order; the drawable is
     * kept so onPostExecute can update it.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;
        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            // A relative or otherwise invalid source, or any read error, ends in null, and the
            // placeholder icon stays in place.
            try {
                InputStream is = new URL(source).openStream();
                // The inner finally closes the stream whether decoding succeeds or throws; a
                // failure to close is ignored.
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The bitmap becomes level 1, and the bounds grow to its pixel size. Setting each
            // TextView's text to its own current value makes it lay out again with the new image
            // size. Both views are refreshed because the drawable may belong to either of them.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                CharSequence t = kecheng_content.getText();
                kecheng_content.setText(t);
                CharSequence t1 = kecheng_content1.getText();
                kecheng_content1.setText(t1);
            }
        }
    }

    /**
     * If course_id is null, org.json's put drops the key, so the body then carries only the token;
     * a null token is dropped the same way. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult1() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", course_id);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }


    /**
     * Builds the recommended courses list, the review list, the showcase image strip and the
     * contents list from detailsEntity. Because it runs after every reload, each divider is added
     * only while the decoration count is 0, so dividers do not stack; the adapters are simply
     * replaced.
     */
    private void initRecycle() throws Exception {
        final List<HealthServiceEntity.data.Course> courseListBeans = detailsEntity.getRecommendCourse();
        MainRecycleAdapter alServicelAdapter = new MainRecycleAdapter("main", this, R.layout.item_health_al_servicel, courseListBeans);
        smartRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (smartRecyclerView.getItemDecorationCount() == 0) {
            smartRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), R.color.tb_white, false));
        }
        smartRecyclerView.setAdapter(alServicelAdapter);


        PingjiaRecycleAdapter pingjiaRecycleAdapter  = new PingjiaRecycleAdapter(this,detailsEntity.getReviews());
        pingjiaRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        if (pingjiaRecyclerView.getItemDecorationCount() == 0) {
            pingjiaRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), 0, false));
        }
        pingjiaRecyclerView.setAdapter(pingjiaRecycleAdapter);



        // When showImgs is null, the showcase list is left untouched and keeps whatever adapter an
        // earlier course set on it.
        ArrayList image_show =   detailsEntity.getCourseInfo().getShowImgs();
        if (image_show!=null){
            MainRecycleAdapter serviceAdapter = new MainRecycleAdapter("main", this, R.layout.curriculum_kechengzhanshi_item, image_show);
            serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            if (serviceRecyclerView.getItemDecorationCount() == 0) {
                serviceRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), R.color.tb_white, false));
            }
            serviceRecyclerView.setAdapter(serviceAdapter);
            // A tap on any child view of a showcase item opens CourseShowActivity with the full
            // image list and the course name, not just the tapped image.
            serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(CurriculumDetailsActivity.this,CourseShowActivity.class);
                    Bundle   bundle  = new Bundle();
                    bundle.putSerializable("data",detailsEntity.getCourseInfo().getShowImgs());
                    intent.putExtra("name",detailsEntity.getCourseInfo().getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }




        courseContents=  detailsEntity.getCourseContent();
        courseAdapter = new MyCuriculumCourseAdapter(this,courseContents);
        myExpandableListView.setAdapter(courseAdapter);


        // Tapping a recommended course reloads this screen in place: course_id is replaced, the
        // cover loads at once from the list entry, the details are fetched again, and the page
        // scrolls to the top. courseListBeans is captured per call, so positions index the list
        // this adapter was built from. The nested post delays the scroll by one more pass of the
        // message queue.
        alServicelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                course_id = courseListBeans.get(position).getCourse_id()+"";
                String url = ""+courseListBeans.get(position).getImage();
                String url_domain = MyApplicationMain.getInstance().getDomain()!=null?MyApplicationMain.getInstance().getDomain():Applica.Url;
                GlideApp.with(CurriculumDetailsActivity.this).load(url_domain+url).placeholder(R.mipmap.bg_one).error(R.mipmap.bg_one).into(image_bg);

                getPreservation();
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.post(new Runnable(){
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
                    }
                });
            }
        });

        // Enrollment from a recommended item. Without a token, the login screen opens with
        // statuscode 15; otherwise a CourseInfo is built from the list entry and passed to
        // CourseBuyOrderActivity. Only the liji_baoming child id is handled.
        alServicelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyApplicationMain.getInstance().getToken()==null){
                    Intent intent = new Intent(CurriculumDetailsActivity.this, LoginNewActivity.class);
                    intent.putExtra("statuscode",15);
                    startActivity(intent);
                }else {
                    switch (view.getId()){
                        case R.id.liji_baoming:
                            CurriculumDetailsEntity.CourseInfo courseInfo = new CurriculumDetailsEntity.CourseInfo();
                            HealthServiceEntity.data.Course course =  courseListBeans.get(position);
                            // An id of 0 is taken as missing, and course_id is used instead. The
                            // favorable price is turned into text because CourseInfo keeps it as a
                            // string.
                            if (course.getId()!=0){
                                courseInfo.setCourse_id(course.getId());
                            }else {
                                courseInfo.setCourse_id(course.getCourse_id());
                            }
                            courseInfo.setCapacity(course.getCapacity());
                            courseInfo.setImage(course.getImage());
                            courseInfo.setPrice(course.getPrice());
                            courseInfo.setName(course.getName());
                            courseInfo.setTag(course.getTag());
                            courseInfo.setTypeId(course.getTypeId());
                            courseInfo.setFavorablePrice(course.getFavorablePrice()+"");

                            Intent intent = new Intent(CurriculumDetailsActivity.this, CourseBuyOrderActivity.class);
                            Bundle    bundle = new Bundle();
                            bundle.putSerializable("courseInfo",courseInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns false, so menu item clicks are not consumed here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        menuItem.getItemId();
        return false;
    }


    @Override
    public void initData() {
        super.initData();
        // Makes the status and navigation bars transparent and lets content draw behind the
        // navigation bar. The toolbar is then padded at the top by the status bar height so the
        // status bar does not cover it.
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent,false,false,false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        //Toolbar
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        tb_toolbar.setPadding(0, com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);

        // listener1 pads the bottom bar by the navigation bar height whenever a navigation bar is
        // shown, since the layout now extends under it.
        com.quaderix.zjyxC.util.StatusBarUtil.isNavigationBarExist(this,listener1);
        // Read before getPreservation, so the layout's original link text is saved before any
        // reply can replace it.
        moreEvaluateText = chakan_more_evaluate.getText();
        try {
            // A missing "id" extra leaves course_id null, and the request is still sent.
            course_id = getIntent().getStringExtra("id");
            String image = getIntent().getStringExtra("image");
            String  url_domain = MyApplicationMain.getInstance().getDomain()!=null?MyApplicationMain.getInstance().getDomain():Applica.Url;

            GlideApp.with(this).load(url_domain+image).placeholder(R.mipmap.bg_one).error(R.mipmap.bg_one).into(image_bg);
            getPreservation();
            scrollView.setOnScrollListener(listener);
            // One-shot: on the first layout pass the listener removes itself and records the
            // toolbar height used for tab offsets.
            tb_toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 布局完毕的回调。View的大小
                    tb_toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    heigth = tb_toolbar.getHeight();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the bottom padding to the reported navigation bar height when that bar is visible, and
     * to 0 when it is not.
     */
    private OnNavigationStateListener listener1 = new OnNavigationStateListener() {
        @SuppressLint("NewApi")
        @Override
        public void onNavigationState(boolean show, int height) {
            if (show) {
                linear_liij.setPadding(0,0,0,height);
            } else {
                linear_liij.setPadding(0,0,0,0);
            }
        }
    };



    /**
     * Single click entry for every view the binder wired, dispatched by view id. titleBarHeight is
     * the status bar plus the toolbar, the space the fixed top bar covers. Example: a view_line2
     * top of 1200, a status bar of 60 and a toolbar of 150 give scrollTo(0, 990), which places the
     * marker just under the bar.
     */
    public void onUClick(View view) {
        int titleBarHeight = com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this) + heigth;
        switch (view.getId()) {
            case R.id.ll_contents:
                int one = view_line1.getTop();
                scrollView.scrollTo(0, view_line1.getTop() - titleBarHeight);
                imageshow();
                redio1.setTextColor(getResources().getColor(R.color.black2727));
                iv_imageshow01.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_plan:
                int two = view_line2.getTop();
                scrollView.scrollTo(0, view_line2.getTop() - titleBarHeight);
                imageshow();
                redio2.setTextColor(getResources().getColor(R.color.black2727));
                iv_imageshow02.setVisibility(View.VISIBLE);
                break;

            // The review tab jumps only when the loaded review list is non-empty; otherwise it
            // shows the no-review notice.
            case R.id.ll_evaluate:
                if (this.detailsEntity != null && this.detailsEntity.getReviews()!=null && this.detailsEntity.getReviews().size()!=0){
                    int three = view_line3.getTop();
                    scrollView.scrollTo(0, view_line3.getTop() - titleBarHeight);
                    imageshow();
                    redio3.setTextColor(getResources().getColor(R.color.black2727));
                    iv_imageshow03.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.INSTANCE.showToastBottom("暂无评论");
                }
                break;
            // Expanding raises the line cap to 100 and hides the button that was tapped.
            case R.id.zhankai_text:
                kecheng_content.setMaxLines(100);
                zhankai_text.setVisibility(View.GONE);
                break;

            case R.id.zhankai_text1:
                kecheng_content1.setMaxLines(100);
                zhankai_text1.setVisibility(View.GONE);
                break;

            // Enrollment: without a token, this opens login with statuscode 15. With a token, it
            // does nothing until details have loaded, then passes the loaded CourseInfo to
            // CourseBuyOrderActivity.
            case R.id.liji_baoming://立即报名

                if (MyApplicationMain.getInstance().getToken()==null){
                    Intent intent = new Intent(this, LoginNewActivity.class);
                    intent.putExtra("statuscode",15);
                    startActivity(intent);
                }else {
                    if (detailsEntity!=null){
                        Intent intent = new Intent(this,CourseBuyOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("courseInfo",detailsEntity.getCourseInfo());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
             break;

            // Opens the full review list for the loaded course, and only when reviewCount is not
            // zero.
            case R.id.chakan_more_evaluate:
                if (this.detailsEntity != null && this.detailsEntity.getReviewCount() != 0) {
                    startActivity(new Intent(this, EvaluateListActivity.class).putExtra("id",this. detailsEntity.getCourseInfo().getCourse_id()));
                }else {
                    ToastUtils.INSTANCE.showToastBottom("暂无评论");
                }
                break;

            case R.id.view_line1:
                ToastUtils.INSTANCE.showToastBottom("hehe ");

                break;


        }
    }

    /**
     * Resets all three tab markers to hidden and all three labels to gray. Each caller then
     * highlights one tab, or none when the page is scrolled outside the sections.
     */
    private void imageshow(){
        iv_imageshow01.setVisibility(View.GONE);
        iv_imageshow02.setVisibility(View.GONE);
        iv_imageshow03.setVisibility(View.GONE);
        redio1.setTextColor(getResources().getColor(R.color.gray999999));
        redio2.setTextColor(getResources().getColor(R.color.gray999999));
        redio3.setTextColor(getResources().getColor(R.color.gray999999));
    }


    /**
     * Parameters arrive as y, x, oldY, oldX, so y is the vertical scroll offset. Past 350 px the
     * toolbar turns white, with the title and dark status icons; at 350 or less it returns to
     * transparent with the white back icon. One of the two branches runs on every scroll event.
     */
    StickyScrollViewList.OnScrollChangedListener listener = new StickyScrollViewList.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(int y, int x, int oldY, int oldX) {
            if (y > 350) {
                initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.white, R.style.toolbarTitleText, 0);
                SystemBarUtil.INSTANCE.setSystemBarMode(CurriculumDetailsActivity.this, R.color.white, R.color.tb_transparent,false,false,false);
                setTitleCenter("课程详情", R.color.tb_text_black, R.dimen.x30);
                StatusBarUtil.setStatusBarDarkTheme(CurriculumDetailsActivity.this, true);
            } else {
                initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
                SystemBarUtil.INSTANCE.setSystemBarMode(CurriculumDetailsActivity.this, R.color.tb_transparent, R.color.tb_transparent,false,false,false);
                setTitleCenter("", R.color.tb_text_black, R.dimen.x30);
                StatusBarUtil.setStatusBarDarkTheme(CurriculumDetailsActivity.this, false);
            }
            // The top padding is set again after the toolbar is restyled, so it stays below the
            // status bar in both looks.
            tb_toolbar.setPadding(0, com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(CurriculumDetailsActivity.this),0,0);

            int titleBarHeight = com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(CurriculumDetailsActivity.this) + heigth;

            int one = view_line1.getTop();
            int two = view_line2.getTop();
            int three = view_line3.getTop();

            // Highlights the section whose marker has scrolled under the top bar. Each range runs
            // from one marker's offset to the next, with both ends inclusive, so at an exact
            // boundary the earlier tab wins; the last range ends at view_line. Example: with
            // titleBarHeight 210 and markers at 800 and 1200, y from 590 through 990 selects the
            // first tab.
            if (y >= view_line1.getTop() - titleBarHeight && y <= view_line2.getTop() - titleBarHeight) {
                imageshow();
                redio1.setTextColor(getResources().getColor(R.color.black2727));
                iv_imageshow01.setVisibility(View.VISIBLE);
            } else if (y >= view_line2.getTop() - titleBarHeight && y <= view_line3.getTop() - titleBarHeight) {
                imageshow();
                redio2.setTextColor(getResources().getColor(R.color.black2727));
                iv_imageshow02.setVisibility(View.VISIBLE);
            } else if (y >= view_line3.getTop() - titleBarHeight && y <= view_line.getTop() - titleBarHeight) {
                imageshow();
                redio3.setTextColor(getResources().getColor(R.color.black2727));
                iv_imageshow03.setVisibility(View.VISIBLE);
            } else {
                imageshow();
            }
        }
    };

    /**
     * Only passes the result on to the base class; nothing is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
