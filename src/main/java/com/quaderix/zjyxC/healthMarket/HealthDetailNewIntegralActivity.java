/*
 * Shows a product detail as a two-tab pager, keeps the collect icon in step with the server, and
 * lets the user buy, share or save a cropped screenshot. The product id from the launching intent
 * feeds both tabs and the detail request. The full entity arrives later through getEntity, and
 * buying, the favorite request and the share dialog all read it. Each server call sends a JSON
 * body through Constants.callBackInit. Saving runs as a chain: dialog click, delayed handler
 * message, capture-permission intent, then onActivityResult, which takes one frame, crops it and
 * writes a PNG.
 */
package com.quaderix.zjyxC.healthMarket;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.AddCartBean;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.GlideApp;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.interfacePack.EntityData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.lisetener.MyUMShareListener;
import com.quaderix.zjyxC.util.CollectUtils;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthDetailNewIntegralActivity extends MyBaseTitleActivity implements EntityData {

    private Context mContext = this;
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();
    private SlidingTabLayout slidingTab;
    private ViewPager viewPager;
    private TextView buy;
    private Fragment goodsFragment, detailFragment, evaluateFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private AddCartBean addCartBean;
    private AddCartBean.ImagesBean imageurl = null;
    /**
     * Assigned by the generated ViewBinder, so it must stay non-private. onCreate tags it false,
     * and each server reply swaps its image between collect_s and collect_d.
     */
    ImageView iv_collect_image;
    View tb_toolbar_ok;
    private String id;
    private MyCartUtils myCartUtils;
    /**
     * Null until getEntity is called; the buy click, getFavorite, the share dialog and
     * initResultShare all read it.
     */
    private HealthDetailEntity healthDetailEntity;
    private CollectUtils mCollectUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.health_detail_integral_activity);
        ButterKnife.bind(this);
        myCartUtils = new MyCartUtils(this);
        mCollectUtils = new CollectUtils(this);
        iv_collect_image.setTag(false);
        // Runs after setContentView and ButterKnife.bind, so the bound fields already exist while
        // the base class's onCreate does its setup.
        super.onCreate(savedInstanceState);
    }

    /**
     * Attaches the buy button's listener; it must run after initData has found buy, or the call
     * hits a null field.
     */
    private void muClick() {
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //防抖动
                    if (!Utils.isNotFastClick()) {
                        return;
                    }
                    Intent intent1 = new Intent(HealthDetailNewIntegralActivity.this, SureNewIntegralOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole entity goes under the key "data"; if getEntity has not run yet,
                    // this is null.
                    bundle.putSerializable("data", healthDetailEntity);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String[] tabLabs = new String[3];

    /**
     * Labels and fragments are paired by index: 商品 shows fragment 01 and 详情 shows fragment 03.
     * Both are built with the product id, so id must be read first.
     */
    private void initTab() {
        tabLabs[0] = "商品";
        tabLabs[1] = "详情";
        goodsFragment = new HealthDetailNewIntegralFragment01(id);
        detailFragment = new HealthDetailNewIntegralFragment03(id);
        fragments.add(goodsFragment);
        fragments.add(detailFragment);
        slidingTab.setViewPager(viewPager, tabLabs, HealthDetailNewIntegralActivity.this, fragments);
    }



    @Override
    public void initData() {
        super.initData();
        // The share entry is hidden on this screen.
        tb_toolbar_ok.setVisibility(View.GONE);
        slidingTab = findViewById(R.id.sliding_tabs);
        viewPager = findViewById(R.id.viewpager_ddk_product);
        buy = findViewById(R.id.close_image2);
        try {
            getIntent();
            // Read before initTab and getExchangeDetail, since both pass it on as the product id.
            id = getIntent().getStringExtra("id");
            // 初始化绑定监听器
            initTab();
            muClick();
            // 请求商品详情(用来判断是否已收藏)
            getExchangeDetail();

            //需要用到电器和网络的问题权限
            if (Build.VERSION.SDK_INT >= 23) {
                // Permissions are requested only on API 23 and above; the result arrives in
                // onRequestPermissionsResult, which does nothing with it.
                int REQUEST_CODE_CONTACT = 123;
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CONTACT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Click target for the three views wired by the ViewBinder: back finishes, collect asks the
     * server for the favorite state, and the share view builds and fills the share dialog.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_image://返回
                finish();
                break;
            case R.id.iv_collect_image:
                getFavorite();
                break;
            case R.id.tb_toolbar_ok:
                // Shown before the lookups below, which all read their views from
                // DialogUtils.Dialogview.
                DialogUtils.MMDialogStytle(mContext, R.layout.dialog_health_detail_share);
                getWindow().getDecorView().setDrawingCacheEnabled(true);
                getWindow().getDecorView().buildDrawingCache();
                ImageView iv_shopping_cover = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_shopping_cover);
                //二维码
                ImageView iv_yaoqing_ma = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_yaoqing_ma);

                //分享平台：qq朋友，微信，微信朋友圈
                ImageView iv_share_qq = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_share_qq);
                ImageView iv_share_wx = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_share_wx);
                ImageView iv_share_wxf = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_share_wxf);
                ImageView iv_share_clear = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_share_clear);

                TextView tv_save_album = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_save_album);

                iv_share_clear.setOnClickListener(DialogOnClick);

                iv_share_qq.setOnClickListener(DialogOnClick);
                iv_share_wx.setOnClickListener(DialogOnClick);
                iv_share_wxf.setOnClickListener(DialogOnClick);
                tv_save_album.setOnClickListener(DialogOnClick);


                TextView tv_commodity_name = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_commodity_name);
                // Reads the name from healthDetailEntity, so getEntity must have delivered it
                // before this dialog opens.
                tv_commodity_name.setText(healthDetailEntity.getName());
                ViewGroup.LayoutParams layoutParams = iv_shopping_cover.getLayoutParams();
                // The square cover is two fifths of the stored screen width, divided first: with
                // Width 1080 this is 1080 / 5 * 2 = 432 pixels per side.
                layoutParams.width = MyApplicationMain.Width / 5 * 2;
                layoutParams.height = MyApplicationMain.Width / 5 * 2;
                iv_shopping_cover.setLayoutParams(layoutParams);
                // Relies on getExchangeDetail having filled addCartBean with at least one image.
                // The first image is appended to Applica.imageUrl, with the launcher icon as
                // placeholder and error image.
                GlideApp.with(this).load(Applica.imageUrl + String.valueOf(addCartBean.getImages().get(0))).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(iv_shopping_cover);
                try {
                    CustomerInfoBean customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
                    if (customerInfoBean != null) {
                        // The code is a quarter of the screen width on each side, 270 pixels for
                        // Width 1080, and encodes a fixed prefix followed by the customer's
                        // invitation code.
                        Bitmap bitmap = CodeCreator.createQRCode("https://www.pgyer.com/GTA2###" + customerInfoBean.getInvitationCode(), MyApplicationMain.Width / 4, MyApplicationMain.Width / 4, null);
                        iv_yaoqing_ma.setImageBitmap(bitmap);
                    } else {
                        // Without customer info no code is drawn and only a toast appears.
                        Toast.makeText(this, "请输入要生成二维码图片的字符串", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * 请求数据
     */
    private void getExchangeDetail() {
        // Sends initResult as a JSON body. On reply the body is parsed into addCartBean and the
        // collect icon is set from its favorite flag, while failures leave everything unchanged.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, initResult().toString());
        Constants.callBackInit(this, getGetApi().getExchangeDetail(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String result) {
                try {
                    addCartBean = new Gson().fromJson(result, AddCartBean.class);
                    List<AddCartBean.ImagesBean> images = addCartBean.getImages();
                    // After the loop imageurl holds the last image; with an empty list it stays as
                    // it was.
                    for (int i = 0; i < images.size(); i++) {
                        imageurl = images.get(i);
                        imageurl.getImage();
                    }
                    // Any parse error lands in the catch below, so the icon keeps its previous
                    // image.
                    if (addCartBean.isIs_favorite()) {
                        iv_collect_image.setImageResource(R.mipmap.collect_s);
                    } else {
                        iv_collect_image.setImageResource(R.mipmap.collect_d);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /**
     * 请求数据封装
     */
    private JSONObject initResult() {
        // Body for the detail request: the intent's product id, a count of 1 and the login token;
        // a JSONException is rethrown unchecked.
        try {
            //json数据
            JSONObject obj = new JSONObject();
            //产品id
            obj.put("productId", id);
            obj.put("count", 1);
            obj.put("token", MyApplicationMain.getInstance().getToken());
            return obj;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing until getEntity has supplied the entity. Otherwise it posts initResultCollect
     * and sets the collect icon from the is_favorite flag in the reply.
     */
    private void getFavorite() {
        if (healthDetailEntity == null) {
            return;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, initResultCollect().toString());
        Constants.callBackInit(this, getGetApi().getFavorite(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String result) {
                System.out.println("商品详情的数据 ------------ >>> " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws when the key is missing or not boolean, and the catch then
                    // leaves the icon unchanged.
                    boolean is_favorite = jsonObject.getBoolean("is_favorite");
                    if (is_favorite) {
                        iv_collect_image.setImageResource(R.mipmap.collect_s);
                    } else {
                        iv_collect_image.setImageResource(R.mipmap.collect_d);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    /**
     * Identifies the entry by the entity's id and spec_id plus the login token; callers must
     * ensure healthDetailEntity is not null, as getFavorite does.
     */
    private JSONObject initResultCollect() {
        try {
            //json数据
            JSONObject obj = new JSONObject();
            //产品id
            obj.put("id", healthDetailEntity.getId());
            obj.put("token", MyApplicationMain.getInstance().getToken());
            obj.put("spec_id", healthDetailEntity.getSpecId());
            return obj;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Callback through which the entity arrives; stores it for later clicks and sets the collect
     * icon from its favorite flag. The argument must not be null, since its flag is read at once.
     */
    @Override
    public void getEntity(HealthDetailEntity healthDetailEntity) {
        this.healthDetailEntity = healthDetailEntity;
        if (this.healthDetailEntity.isIs_favorite()) {
            iv_collect_image.setImageResource(R.mipmap.collect_s);
        } else {
            iv_collect_image.setImageResource(R.mipmap.collect_d);
        }
    }

    @Override
    protected void onDestroy() {
        // An exception from the base teardown is printed instead of thrown.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the share dialog's buttons. Each of the three platform buttons shares the launcher
     * icon through its own ShareAction with a MyUMShareListener, save starts the screenshot chain,
     * and clear dismisses the dialog.
     */
    View.OnClickListener DialogOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //获取图片
            UMImage image = new UMImage(HealthDetailNewIntegralActivity.this, R.mipmap.ic_launcher);
            SHARE_MEDIA share_media = null;
            switch (v.getId()) {
                //分享qq朋友
                case R.id.iv_share_qq:
                    share_media = SHARE_MEDIA.QQ;
                    new ShareAction(HealthDetailNewIntegralActivity.this)
                            .withMedia(image)
                            .setPlatform(share_media)
                            .setCallback(new MyUMShareListener(HealthDetailNewIntegralActivity.this))
                            .share();
                    break;
                case R.id.iv_share_wx:
                    share_media = SHARE_MEDIA.WEIXIN;
                    new ShareAction(HealthDetailNewIntegralActivity.this)
                            .withMedia(image)
                            .setPlatform(share_media)
                            .setCallback(new MyUMShareListener(HealthDetailNewIntegralActivity.this))
                            .share();
                    break;
                case R.id.iv_share_wxf:
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    new ShareAction(HealthDetailNewIntegralActivity.this)
                            .withMedia(image)
                            .setPlatform(share_media)
                            .setCallback(new MyUMShareListener(HealthDetailNewIntegralActivity.this))
                            .share();
                    break;
                //保存到手机相册
                case R.id.tv_save_album:
                    //判断是否大于4.1(16)
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        // The permission is requested only when missing, and the capture below is
                        // armed either way.
                        int permission = ContextCompat.checkSelfPermission(HealthDetailNewIntegralActivity.this, Manifest.permission.READ_FRAME_BUFFER);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(HealthDetailNewIntegralActivity.this, new String[]{Manifest.permission.READ_FRAME_BUFFER}, REQUEST_MEDIA_PROJECTION);
                        }
                    }
                    // Arms the one-shot frame grab in onActivityResult, which sets x to 2 after
                    // taking its frame.
                    x = 1;
                    // The 100 ms delay lets this click finish before mHandler calls
                    // takeScreenshot2; the message code itself is never checked.
                    mHandler.sendEmptyMessageDelayed(100, 100);
                    break;
                case R.id.iv_share_clear:
                    DialogUtils.mShareDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 用于监听分享开始
            Toast.makeText(HealthDetailNewIntegralActivity.this, "????????", Toast.LENGTH_LONG).show();
        }

        // Reports a completed share to the server through getShareProduct.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // 分享完成时调用
            //执行接口
            getShareProduct();
        }

        // Shows the error's message after the failure text.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // 分享错误时调用
            Toast.makeText(HealthDetailNewIntegralActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // 分享取消时调用
            Toast.makeText(HealthDetailNewIntegralActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 监听的handler
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Every message, whatever its code, starts the capture-permission request.
            takeScreenshot2();
        }
    };

    /**
     * 获取截屏的启动
     */
    private MediaProjectionManager projectionManager;
    /**
     * Shared by the permission request in DialogOnClick and the capture intent; onActivityResult
     * acts on it only for the capture.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 1;

    /**
     * 保存图片
     */
    public void takeScreenshot2() {
        // Gets the projection manager, which onActivityResult later needs, and asks the user to
        // allow screen capture.
        try {
            projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享商品分享回调
     */
    private void getShareProduct() {
        // Posts initResultShare; both reply callbacks are empty, so the outcome has no effect on
        // the screen.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, initResultShare().toString());
        Constants.callBackInit(this, getGetApi().getShareProduct(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String result) {
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    private JSONObject initResultShare() {
        // Body for the share report: product id, option id and spec id from the entity, an empty
        // path and the token; needs healthDetailEntity set.
        try {
            //json数据
            JSONObject obj = new JSONObject();
            //产品id

            obj.put("productId", healthDetailEntity.getId());//id
            obj.put("optionId", healthDetailEntity.getOptionId());
            obj.put("specId", healthDetailEntity.getSpecId());//spec_id
            obj.put("path", "");

            obj.put("token", MyApplicationMain.getInstance().getToken());
            return obj;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * One-shot guard for the frame grab: 1 lets the next available image be taken, and 2 makes
     * later images be ignored.
     */
    int x = 1;
    boolean screenCapture = false;

    /**
     * 截图的一些方法
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share library gets its activity results whatever the request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            // A refused or cancelled capture request ends here with a toast and nothing saved.
            if (resultCode != RESULT_OK || data == null) {
                Toast.makeText(this, "未获得截屏权限，图片未保存", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                // The reader, the virtual display and the crop below all use this display size in
                // pixels.
                final int mWidth = getWindowManager().getDefaultDisplay().getWidth();
                final int mHeight = getWindowManager().getDefaultDisplay().getHeight();
                // 获取当前手机屏幕信息

                final ImageReader mImageReader = ImageReader.newInstance(mWidth, mHeight, 1, 2); // PixelFormat:RGBA_8888

                // The density is passed to createVirtualDisplay so the mirrored display matches
                // the screen.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int mScreenDensity = metrics.densityDpi;
                // 获取录屏视频信息

                MediaProjection mProjection = projectionManager.getMediaProjection(RESULT_OK, data);
                // 获取传递的数据信息
                mProjection.createVirtualDisplay("screen-mirror", mWidth, mHeight, mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        mImageReader.getSurface(), null, null);

                // The listener is registered after the virtual display exists, and it runs on this
                // thread's looper because the handler argument is null.
                final MediaProjection finalMProjection = mProjection;
                mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        // Frames keep arriving while the projection runs; only the first one after
                        // x was set to 1 is handled.
                        if (x != 1) {
                            return;
                        }

                        try {
                            x = 2;
                            // Stopping the projection first ends the mirroring, so no further
                            // frames are produced for this grab.
                            finalMProjection.stop();
                            Image image = mImageReader.acquireLatestImage();//获取截屏图像
                            Image.Plane[] planes = image.getPlanes();       // 获取截屏中的信息数组
                            ByteBuffer buffer = planes[0].getBuffer();      // 将截屏的像素信息封装到ByteBuffer中
                            int pixelStride = planes[0].getPixelStride();   // 横向像素点距离
                            int rowStride = planes[0].getRowStride();
                            // Rows may be longer than the visible width. Example: width 1080,
                            // pixelStride 4 and rowStride 4352 give rowPadding 4352 - 4320 = 32,
                            // so the bitmap is 1080 + 32 / 4 = 1088 pixels wide and
                            // copyPixelsFromBuffer fills it row for row.
                            int rowPadding = rowStride - pixelStride * mWidth;
                            Bitmap bitmap = Bitmap.createBitmap(mWidth + rowPadding / pixelStride, mHeight, Bitmap.Config.ARGB_8888);   //保存截屏文件
                            bitmap.copyPixelsFromBuffer(buffer);
                            image.close();
                            // Every crop value derives from the width, divided before multiplying.
                            // With width 1080: cropWidth 135 * 5 = 675, cropHeight 83 * 10 = 830,
                            // leftTopX 40 * 5 = 200 and leftTopY 270. The crop needs leftTopY +
                            // cropHeight, here 1100, to fit the screen height.
                            int cropWidth = mWidth / 8 * 5;
                            // 截图高度同样按屏幕宽度计算
                            int cropHeight = mWidth / 13 * 10;
                            //左边开始这锁标
                            int leftTopX = mWidth / 27 * 5;//src中建立Bitmap的域 X 坐标
                            //顶部开始Y坐标
                            int leftTopY = mWidth / 4;
                            // createBitmap throws if the region leaves the source bitmap; the
                            // outer catch then prints it and the finally still closes the reader.
                            bitmap = Bitmap.createBitmap(bitmap, leftTopX, leftTopY, cropWidth, cropHeight);
                            System.out.println("截图截图截图截图 -------" + "顶部开始Y坐标" + leftTopX + "顶部开始Y坐标" + leftTopY + "截图width:" + cropWidth + "截图height:" + cropHeight);
                            Log.d("截图截图截图截图", "顶部开始Y坐标" + leftTopX + "顶部开始Y坐标" + leftTopY + "截图width:" + cropWidth + "截图height:" + cropHeight);

                            // A fixed folder and file name under external storage, so each save
                            // overwrites the previous picture.
                            String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "AA" + File.separator;
                            filePath = filePath + "截图示例1111" + ".png";
                            FileOutputStream out = null;
                            //如果bitmap不等于null
                            if (bitmap != null) {
                                try {
                                    //获取到指定位置的文件
                                    File xx = new File(filePath);
                                    //如果不存在，创建文件夹和文件
                                    if (!xx.exists()) {
                                        // Parent folders are created before createNewFile, which
                                        // would fail without them.
                                        File parent = xx.getParentFile();
                                        if (parent != null && !parent.exists()) {
                                            parent.mkdirs();
                                        }
                                        xx.createNewFile();
                                    }
                                    out = new FileOutputStream(xx);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    out.flush();
                                    out.close();
                                    Toast.makeText(HealthDetailNewIntegralActivity.this, "图片保存成功!", Toast.LENGTH_SHORT).show();
                                    // The scan broadcast lets the gallery index the new file.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(xx);
                                    intent.setData(uri);
                                    getApplicationContext().sendBroadcast(intent);
                                    screenCapture = false;
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    Toast.makeText(HealthDetailNewIntegralActivity.this, "图片保存失败!", Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(HealthDetailNewIntegralActivity.this, "图片保存失败!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(HealthDetailNewIntegralActivity.this, "cannot get phone's screen", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closing the reader after the one grab releases its buffers whether
                            // or not saving worked.
                            mImageReader.close();
                        }
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}
