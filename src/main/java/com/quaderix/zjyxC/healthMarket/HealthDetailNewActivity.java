/*
 * Shows one health-market product on a detail screen with three tab fragments, and drives the
 * cart, favorite, buy and share actions for it. Setup runs from initData after the first layout
 * pass: it reads the HeadGoodsDetailBean passed under "products", builds the tabs, wires the buy
 * button and loads product details, whose AddCartBean later feeds add-to-cart. Cart changes go to
 * the server first, and then getCart rebuilds the local cart store and updates the quantity badge.
 * The share dialog renders a poster view to a bitmap for sharing. Saving to the album goes through
 * a delayed handler message, a screen-capture consent request and a single-frame capture in
 * onActivityResult.
 */
package com.quaderix.zjyxC.healthMarket;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.AddCartBean;
import com.quaderix.zjyxC.Bean.CartBean;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.GetCartBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.GlideApp;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.AntiShake;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.SureNewOrderActivity;
import com.quaderix.zjyxC.activity.cart.MyCartActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.interfacePack.DataHealth;
import com.quaderix.zjyxC.interfacePack.EntityData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.lisetener.MyUMShareListener;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.ByteArrayOutputStream;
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

/**
 * getEntity and getPingjia are the EntityData and DataHealth callbacks; nothing in this class
 * calls them itself.
 */
public class HealthDetailNewActivity extends MyBaseTitleActivity implements EntityData, DataHealth {
    private Context mContext = this;
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();
    private Fragment goodsFragment, evaluateFragment, detailFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set only by getEntity. The buy button, the share dialog and initResultShare all read it, so
     * they rely on getEntity having run.
     */
    private HealthDetailEntity healthDetailEntity;
    /**
     * Created in initData; the buy button reuses it as a one-element list for the order screen.
     */
    private ArrayList<HealthDetailEntity> healthDetailEntitys;
    /**
     * Parsed product detail from getData; while it is null, the add-to-cart click does nothing.
     */
    private AddCartBean addCartBean;
    /**
     * After getData it holds the last image in the response's image list.
     */
    private AddCartBean.ImagesBean imageurl = null;
    private TextView buy;
    private SlidingTabLayout slidingTab;
    private ViewPager viewPager;
    ImageView iv_collect_image;
    View tb_toolbar_ok;
    /**
     * Capture gate: set to 1 before a screen capture starts and to 2 by the first frame the
     * ImageReader delivers, so later frames are skipped.
     */
    int x = 1;
    boolean screenCapture = false;
    /**
     * Every message, whatever its what value, starts the screen-capture request. Runnables posted
     * to this handler run on their own and never reach handleMessage.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            takeScreenshot2();
        }
    };

    private static final String TAG = "TAGA";
    private HeadGoodsDetailBean mHeadGoodsDetailBean;
    /**
     * Shared by the screen-capture startActivityForResult, the check in onActivityResult and the
     * READ_FRAME_BUFFER permission request.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 1;
    /**
     * Set by takeScreenshot2 and read in onActivityResult, so the capture intent must be started
     * through takeScreenshot2.
     */
    private MediaProjectionManager projectionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding are done before super.onCreate, so the bound fields
        // are already set while the base class's onCreate runs.
        setContentView(R.layout.health_detail_activity);
        myCartUtils = new MyCartUtils(this);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Buy button handler. AntiShake drops repeated taps on the same id. A missing token sends the
     * user to login with statuscode 23; otherwise the current entity goes to the order screen.
     */
    private void muClick() {
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (MyApplicationMain.getInstance().getToken() == null) {
                    Intent intent = new Intent(HealthDetailNewActivity.this, LoginNewActivity.class);
                    intent.putExtra("statuscode",23);
                    startActivity(intent);

                } else {
                    try {
                        Intent intent = new Intent(HealthDetailNewActivity.this,SureNewOrderActivity.class);
                        Bundle b = new Bundle();
                        // Cleared first so the order screen always gets exactly one item, the
                        // entity last stored by getEntity, even after several taps.
                        healthDetailEntitys.clear();
                        healthDetailEntitys.add(healthDetailEntity);
                        // Passed as a Serializable ArrayList under "data". Any exception while
                        // building the intent is printed, and the tap then does nothing.
                        b.putSerializable("data", healthDetailEntitys);
                        intent.putExtras(b);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //初始化tab
    private String[] tabLabs = new String[3];

    /**
     * Fills the three labels through the alias coratabLab, which points at tabLabs, then creates
     * one fragment per label with the same header bean. Fragment order must match label order, and
     * getPingjia relies on the review fragment being at index 1. A second call would append three
     * more fragments.
     */
    private void initTab() {
        String[] coratabLab = tabLabs;
        coratabLab[0] = "商品";
        coratabLab[1] = "评价";
        coratabLab[2] = "详情";
        goodsFragment = new HealthDetailNewFragment01(mHeadGoodsDetailBean);
        evaluateFragment = new HealthDetailNewFragment02(mHeadGoodsDetailBean);
        detailFragment = new HealthDetailNewFragment03(mHeadGoodsDetailBean);
        fragments.add(goodsFragment);
        fragments.add(evaluateFragment);
        fragments.add(detailFragment);
        slidingTab.setViewPager(viewPager, tabLabs, HealthDetailNewActivity.this, fragments);
    }

    MyCartUtils myCartUtils;

    /**
     * Click target for the five bound views, matched by id. Every action except back first needs a
     * login token; without one, the login screen opens with a per-action statuscode.
     */
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.addCar: {
                if (MyApplicationMain.getInstance().getToken() == null) {
                    Intent intent = new Intent(HealthDetailNewActivity.this, LoginNewActivity.class);
                    intent.putExtra("statuscode",21);
                    startActivity(intent);
                    return;
                }
                // The details from getData have not arrived yet, so there is nothing to add.
                if (addCartBean == null) {
                    return;
                }
                // Only the first local cart item's store id is compared with the current store, to
                // decide whether the cart must be cleared first.
                List<CartBean> cartBeans = MyCartUtils.mCart.loadAll();
                if (cartBeans != null && !cartBeans.isEmpty()) {
                    // Same store, e.g. a cart from store 7 while browsing store 7: the product is
                    // added directly.
                    if (cartBeans.get(0).getStoreId() == MyApplicationMain.getInstance().getStoreId()) {
                        getAddToCart(addCartBean.getId(), addCartBean.getOptionId(), addCartBean.getSpecId(),
                                addCartBean.getCount());
                        break;
                    }
                    // 购物车里是其他店铺的商品，先清空购物车再加入
                    showProgressDialog("加入购物车中...");
                    // Different store, e.g. a cart from store 5 while browsing store 7. The server
                    // cart is cleared using just the token, and only the success callback wipes
                    // the local copy and adds the product, so nothing is added if the clear fails.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            initResults2().toString());
                    Constants.callBackInit(HealthDetailNewActivity.this, getGetApi().clearCart(body),
                            new RetrofitCallbackInter() {
                                @Override
                                public void onResponse(String msg, String result) {
                                    MyCartUtils.mCart.deleteAll();
                                    getAddToCart(addCartBean.getId(), addCartBean.getOptionId(),
                                            addCartBean.getSpecId(), addCartBean.getCount());
                                }

                                @Override
                                public void onFailure(String msg, String errorMsg) {
                                    dismissProgressDialog();
                                }
                            });
                    break;
                }
                // An empty or null local cart adds the product without clearing anything.
                getAddToCart(addCartBean.getId(), addCartBean.getOptionId(), addCartBean.getSpecId(),
                        addCartBean.getCount());
                break;
            }
            case R.id.iv_back_image:
                finish();
                break;
            case R.id.rl_back_mycart:
                if (MyApplicationMain.getInstance().getToken() == null) {
                    Intent intent = new Intent(HealthDetailNewActivity.this, LoginNewActivity.class);
                    intent.putExtra("statuscode",22);
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(HealthDetailNewActivity.this, MyCartActivity.class));
                break;
            case R.id.iv_collect_image:
                if (MyApplicationMain.getInstance().getToken() == null) {
                    Intent intent = new Intent(HealthDetailNewActivity.this, LoginNewActivity.class);
                    intent.putExtra("statuscode",12);
                    startActivity(intent);
                    return;
                }
                getFavorite();
                break;
            case R.id.tb_toolbar_ok:
                if (MyApplicationMain.getInstance().getToken() == null) {
                    Intent intent = new Intent(HealthDetailNewActivity.this, LoginNewActivity.class);
                    intent.putExtra("statuscode",12);
                    startActivity(intent);
                    return;
                }
                // The dialog must be shown before its views are read from DialogUtils.Dialogview
                // below. The decor drawing cache, which saveMyBitmap reads, is enabled and built
                // here.
                DialogUtils.MMDialogStytle(mContext, R.layout.dialog_health_detail_share);
                getWindow().getDecorView().setDrawingCacheEnabled(true);
                getWindow().getDecorView().buildDrawingCache();
                ImageView ivShoppingCover = DialogUtils.Dialogview.findViewById(R.id.iv_shopping_cover);
                ImageView ivYaoqingma = DialogUtils.Dialogview.findViewById(R.id.iv_yaoqing_ma);
                ImageView ivShareQQ = DialogUtils.Dialogview.findViewById(R.id.iv_share_qq);
                ImageView ivShareWx = DialogUtils.Dialogview.findViewById(R.id.iv_share_wx);
                ImageView ivShareWxf = DialogUtils.Dialogview.findViewById(R.id.iv_share_wxf);
                ImageView ivShareClear = DialogUtils.Dialogview.findViewById(R.id.iv_share_clear);
                ImageView ivShareSina= DialogUtils.Dialogview.findViewById(R.id.iv_share_sina);
               TextView tvCommodityName = DialogUtils.Dialogview.findViewById(R.id.tv_commodity_name);
                 // Kept in a field because DialogOnClick renders this layout into the shared
                 // bitmap.
                 rlHealthDetailShare = DialogUtils.Dialogview.findViewById(R.id.rl_health_detail_share);
                // Reads healthDetailEntity, so getEntity must have run before the share button is
                // tapped.
                tvCommodityName.setText(healthDetailEntity.getName());
                TextView tvSaveAlbum = DialogUtils.Dialogview.findViewById(R.id.tv_save_album);
                ivShareClear.setOnClickListener(DialogOnClick);
                ivShareQQ.setOnClickListener(DialogOnClick);
                ivShareWx.setOnClickListener(DialogOnClick);
                ivShareWxf.setOnClickListener(DialogOnClick);
                tvSaveAlbum.setOnClickListener(DialogOnClick);
                ivShareSina.setOnClickListener(DialogOnClick);
                ViewGroup.LayoutParams layoutParams = ivShoppingCover.getLayoutParams();
                // The cover is a square two fifths of the stored screen width, with the division
                // done first: a width of 1080 gives 216 * 2 = 432 pixels.
                layoutParams.width = (MyApplicationMain.Width / 5) * 2;
                layoutParams.height = (MyApplicationMain.Width / 5) * 2;
                ivShoppingCover.setLayoutParams(layoutParams);
                GlideApp.with(this)
                        .load(MyApplicationMain.getInstance().getDomain() + mHeadGoodsDetailBean.getImage_url())
                        .placeholder(R.mipmap.about_appicon)
                        .error(R.mipmap.about_appicon)
                        .into(ivShoppingCover);
                try {
                    CustomerInfoBean customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
                    if (customerInfoBean != null) {
                        // The QR content is the invitation URL with the code appended as a query
                        // parameter. Its side is a quarter of the width, 270 pixels for 1080.
                        String startMsg = customerInfoBean.getInvitationUrl() + "?code=" + customerInfoBean.getInvitationCode();
                        Bitmap bitmap = CodeCreator.createQRCode(startMsg, MyApplicationMain.Width / 4, MyApplicationMain.Width / 4, null);
                        ivYaoqingma.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(this, "请输入要生成二维码图片的字符串", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    private RelativeLayout rlHealthDetailShare;
    View.OnClickListener DialogOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The poster layout is rendered on every click, including the close button. The result
            // may be null when no drawing cache is available.
            Bitmap bitmap = view2Bitmap(rlHealthDetailShare);
            UMImage image = new UMImage(HealthDetailNewActivity.this, bitmap);
            switch (v.getId()) {
                case R.id.iv_share_clear:
                    DialogUtils.mShareDialog.dismiss();
                    break;
                case R.id.iv_share_qq:
                case R.id.iv_share_sina:
                case R.id.iv_share_wx:
                case R.id.iv_share_wxf:
                    // The inner switch maps each of the four share button ids to its SHARE_MEDIA
                    // platform; the outer cases ensure one of them is set.
                    SHARE_MEDIA share_media = null;
                    switch (v.getId()) {
                        case R.id.iv_share_wx:
                            share_media = SHARE_MEDIA.WEIXIN;
                            break;
                        case R.id.iv_share_wxf:
                            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                            break;
                        case R.id.iv_share_qq:
                            share_media = SHARE_MEDIA.QQ;
                            break;
                        case R.id.iv_share_sina:
                            share_media = SHARE_MEDIA.SINA;
                            break;
                    }
                    new ShareAction(HealthDetailNewActivity.this)
                            .withMedia(image)
                            .setPlatform(share_media)
                            .setCallback(new MyUMShareListener(HealthDetailNewActivity.this))
                            .share();
                    break;
                case R.id.tv_save_album:
                    // On API levels above 16 without READ_FRAME_BUFFER, a permission request goes
                    // out with request code 1. The capture below proceeds either way, because
                    // onRequestPermissionsResult does nothing.
                    if (Build.VERSION.SDK_INT > 16 && ContextCompat.checkSelfPermission(HealthDetailNewActivity.this, Manifest.permission.READ_FRAME_BUFFER)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(HealthDetailNewActivity.this,
                                new String[]{Manifest.permission.READ_FRAME_BUFFER}, REQUEST_MEDIA_PROJECTION);
                    }
                    // 稍后通过屏幕录制截取分享图
                    x = 1;
                    // x is reset so the next captured frame is accepted. After 100 ms the message
                    // makes mHandler call takeScreenshot2, whose result comes back in
                    // onActivityResult.
                    mHandler.sendEmptyMessageDelayed(100, 100);
                    break;
            }
        }
    };

    /**
     * Share callbacks: a finished share is reported to the server through getShareProduct. The
     * ShareAction above is given a MyUMShareListener instead of this one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(HealthDetailNewActivity.this, "????????", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            getShareProduct();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HealthDetailNewActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HealthDetailNewActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Setup is posted to the decor view so it runs after the window is attached, then posted
        // again through mHandler. As a Runnable, it does not trigger handleMessage's capture.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tag starts as false. iv_collect_image was already bound in onCreate
                        // before this posted block runs.
                        iv_collect_image.setTag(false);
                        slidingTab = (SlidingTabLayout) findViewById(R.id.tab_layout);
                        viewPager = (ViewPager) findViewById(R.id.vp_shop);
                        buy = findViewById(R.id.btn_buy);

                        try {
                            Bundle bd = getIntent().getExtras();
                            if (bd != null) {
                                // The header bean passed by the caller drives the tabs, the detail
                                // request and the favorite request; without a bundle it stays
                                // null.
                                mHeadGoodsDetailBean = (HeadGoodsDetailBean) bd.getSerializable("products");
                                System.out.println("传递过来的数据 --- id ： " + mHeadGoodsDetailBean.getId() + "传递过来的数据 --- Count ： " + mHeadGoodsDetailBean.getCount() + "传递过来的数据 --- Spec_id ： " + mHeadGoodsDetailBean.getSpec_id() + "传递过来的数据 --- Image_url ： " + mHeadGoodsDetailBean.getImage_url());
                            }
                            // The list is created after muClick because it is only read when buy
                            // is tapped. Any exception in this block is printed and skips the
                            // remaining steps.
                            initTab();
                            muClick();
                            healthDetailEntitys = new ArrayList<>();
                            if (Build.VERSION.SDK_INT >= 23) {
                                String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                                // Runtime permissions are requested with code 123 on API 23 and
                                // up. getData runs without waiting for the result, which is
                                // ignored.
                                ActivityCompat.requestPermissions(HealthDetailNewActivity.this, mPermissionList, 123);
                            }
                            getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });
    }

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
    public void getPingjia() {
        // Index 1 is the review tab, matching the order built in initTab.
        viewPager.setCurrentItem(1);
        slidingTab.setCurrentTab(1);
    }

    @Override
    protected void onDestroy() {
        // Any exception from the base onDestroy is printed rather than rethrown.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * view转bitmap
     */
    private Bitmap view2Bitmap(View view) {
        // The view's drawing cache is turned on just for this call and destroyed afterwards, so
        // the bitmap is taken through Bitmap.createBitmap first. A null or recycled cache gives
        // null.
        Bitmap bitmap;
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1024 * 1024);
        bitmap = view.getDrawingCache();
//获取到的bitmap有可能为null
        if (bitmap != null && !bitmap.isRecycled()) {
//对获取到到bitmap进行复制
            bitmap = Bitmap.createBitmap(bitmap);
        } else {
            bitmap = null;
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * One entry is appended for each successful detail response, and the list is never cleared
     * between loads.
     */
    private List<AddCartBean> mAddCartBean = new ArrayList<>();

    /**
     * Reports a completed share of the current entity; both callbacks ignore the outcome.
     */
    private void getShareProduct() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultShare().toString());
        Constants.callBackInit(HealthDetailNewActivity.this, getGetApi().getShareProduct(body),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String msg, String result) {
                    }

                    @Override
                    public void onFailure(String msg, String errorMsg) {
                    }
                });

    }

    /**
     * Writes the whole decor view as a PNG, through an in-memory buffer, to a file named
     * screenShotPath in the AA folder of external storage. Errors are swallowed, and the drawing
     * cache is disabled only when the write succeeds.
     */
    private void screenshot1(String screenShotPath) {
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        // 图片保存
        if (null != bitmap) {
            try {
                String path = Environment.getExternalStorageDirectory().getPath();
                File destDir = new File(path + File.separator + "AA");
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                File file = new File(destDir, screenShotPath);
                FileOutputStream os = new FileOutputStream(file);
                System.out.println(os.toString());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bitmapByte = baos.toByteArray();
                os.write(bitmapByte);
                os.close();
                Toast.makeText(this, "截图保存成功", Toast.LENGTH_SHORT).show();
                view.setDrawingCacheEnabled(false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Saves the decor drawing cache as a JPEG named by the current millisecond time under
     * SAVE_PIC_PATH, then asks the media scanner to index it. It relies on the cache having been
     * enabled and built, as the share-button case does.
     */
    public void saveMyBitmap() {
        String st = SAVE_PIC_PATH + "/" + System.currentTimeMillis() + ".jpg";

        File f = new File(st);
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getWindow().getDecorView().getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "图片保存到了" + st, Toast.LENGTH_LONG).show();
        MediaScannerConnection.scanFile(this, new String[]{st}, null, null);

    }

    /**
     * On success, the progress dialog shown here stays up until getCart's response dismisses it.
     * On failure it is dismissed at once.
     */
    private void getAddToCart(int id, int optionId, int specID, int quantity) {
        showProgressDialog("加入购物车中。。。");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultadd(id, optionId, specID, quantity).toString());
        Constants.callBackInit(HealthDetailNewActivity.this, getGetApi().getAddToCart(body),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String msg, String result) {
                        ToastUtils.INSTANCE.showToastBottom(msg);
                        System.out.println("加入购物车成功之后返回的数据 ------------ >>> " + result);
                        getCart();
                    }

                    @Override
                    public void onFailure(String msg, String errorMsg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Request body for adding a product, with agent_id set to the current store id; a
     * JSONException becomes a RuntimeException.
     */
    private JSONObject initResultadd(int id, int option_id, int specID, int quantity) {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("product_id", id);
            object.put("option_id", option_id);
            object.put("spec_id", specID);
            object.put("count", quantity);
            object.put("agent_id",MyApplicationMain.getInstance().getStoreId());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The badge value is the sum of quantities across local cart rows, e.g. rows with 2 and 3 show
     * 5.
     */
    private void textnum() {
        List<CartBean> mCartBeens = MyCartUtils.mDaoSession.getCartBeanDao().loadAll();
        int counts = 0;
        for (int i = 0; i < mCartBeens.size(); i++) {
            int count = mCartBeens.get(i).getQuantity();
            counts = counts + count;
        }
        rdtv_cartnum_show.setText(counts + "");
    }

    RoundTextView rdtv_cartnum_show;

    /**
     * When not logged in, the badge is hidden and any progress dialog, such as the one from
     * getAddToCart, is closed.
     */
    private void getCart() {
        if (!MyApplicationMain.getInstance().getIsLogin()) {
            //未登录
            rdtv_cartnum_show.setVisibility(View.GONE);
            dismissProgressDialog();
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResults2().toString());
        Constants.callBackInit(HealthDetailNewActivity.this, getGetApi().getCart(body),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String msg, String result) {
                        dismissProgressDialog();
                        System.out.println("购物车里面的数据 ------------ >>> " + result);
                        GetCartBean entity = new Gson().fromJson(result, GetCartBean.class);
                        // A null parse result leaves the local cart untouched. Otherwise the local
                        // cart is replaced wholesale by the server's product list, each row tagged
                        // with the response's agent id.
                        if (entity == null) {
                            return;
                        }
                        MyCartUtils.mCart.deleteAll();
                        for (Produces produces : entity.getProducts()) {
                            myCartUtils.AddData(produces.getImage(), produces.getName(),
                                    produces.getPrice(), produces.getQuantity(), produces.getCart_id(),
                                    produces.getProduct_id(), produces.getOption_id(), produces.getSpec_id(),entity.getAgentId());
                        }
                        System.out.println("数组的长度 ------------ >>> " + entity.getProducts().size());
                        // An empty server cart hides the badge; otherwise textnum totals the
                        // freshly rebuilt rows.
                        if (entity.getProducts().size() == 0) {
                            rdtv_cartnum_show.setVisibility(View.GONE);
                        } else {
                            rdtv_cartnum_show.setVisibility(View.VISIBLE);
                            textnum();
                        }
                    }

                    @Override
                    public void onFailure(String msg, String errorMsg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Token-only body shared by getCart and clearCart.
     */
    private JSONObject initResults2() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart and badge each time the screen returns, e.g. after MyCartActivity or
        // login.
        getCart();
    }

    @Override
    public void onBackPressed() {
        // The video player gets first claim on back; if it consumes the press, the activity stays
        // open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * Loads the product detail for the header bean. The parse and icon update sit in a try, so the
     * dialog is dismissed whatever the response holds.
     */
    private void getData() {
        showProgressDialog("加载中...");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult().toString());
        Constants.callBackInit(HealthDetailNewActivity.this, getGetApi().getGoodsDetail(body),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String msg, String result) {
                        System.out.println("商品详情的数据 ------------ >>> " + result);
                        try {
                            addCartBean = new Gson().fromJson(result, AddCartBean.class);
                            List<AddCartBean.ImagesBean> getImages = addCartBean.getImages();
                            // Walks all images and leaves imageurl on the last one: three images
                            // leave it at index 2.
                            for (int i = 0; i < getImages.size(); i++) {
                                imageurl = getImages.get(i);
                                imageurl.getImage();
                            }
                            mAddCartBean.add(addCartBean);
                            if(addCartBean.isIs_favorite()){
                                iv_collect_image.setImageResource(R.mipmap.collect_s);
                            }else{
                                iv_collect_image.setImageResource(R.mipmap.collect_d);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String msg, String errorMsg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Permission results for codes 1 and 123 arrive here and are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

//    传参
    private JSONObject initResultShare() {
        try {
            JSONObject object = new JSONObject();
            // The share report reads ids from the entity delivered to getEntity, not from the
            // header bean.
            object.put("productId", healthDetailEntity.getId());
            object.put("optionId", healthDetailEntity.getOptionId());
            object.put("specId", healthDetailEntity.getSpecId());
            object.put("path","");
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private JSONObject initResult() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", mHeadGoodsDetailBean.getId());
            // Details are always requested for a count of one.
            object.put("count", 1);
            object.put("spec_id", mHeadGoodsDetailBean.getSpec_id());
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

//    收藏数据
    private void getFavorite() {
        // The server answers with the resulting favorite state, and the icon follows it. On
        // failure, or when the reply has no is_favorite, the icon stays as it was.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultCollect().toString());
        Constants.callBackInit(HealthDetailNewActivity.this, getGetApi().getFavorite(body),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String msg, String result) {
                        System.out.println("商品收藏接口返回的数据 ------------ >>> " + result);
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(result);
                            if (object.getBoolean("is_favorite")==true) {
                                iv_collect_image.setImageResource(R.mipmap.collect_s);
                            }else
                                iv_collect_image.setImageResource(R.mipmap.collect_d);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg, String errorMsg) {

                    }
                });
    }

    private JSONObject initResultCollect() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", mHeadGoodsDetailBean.getId());
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("spec_id", mHeadGoodsDetailBean.getSpec_id());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

//    屏幕截屏
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard"; // 保存到SD卡

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the share SDK first, so its results are handled whatever the request code.
        UMShareAPI.get(HealthDetailNewActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            try {

                // The reader is sized to the full display; maxImages 2 lets it hold the latest
                // frame while another arrives.
                int mWidth = getWindowManager().getDefaultDisplay().getWidth();
                int mHeight = getWindowManager().getDefaultDisplay().getHeight();
                final ImageReader mImageReader = ImageReader.newInstance(mWidth,
                        mHeight, PixelFormat.RGBA_8888, 2);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int mScreenDensity = metrics.densityDpi;
                // Uses the projectionManager stored by takeScreenshot2 together with the consent
                // data returned by the capture intent.
                final MediaProjection mProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, data);
                // The virtual display mirrors the screen into the reader's surface, so the
                // listener below receives screen frames.
                final VirtualDisplay mVirtualDisplay = mProjection.createVirtualDisplay("screen-mirror",
                        mWidth, mHeight, mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        mImageReader.getSurface(), null, null);
                // A null handler makes the callback run on the calling thread's looper, here the
                // main thread.
                mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        // Only the first frame after x was reset gets through. x becomes 2, and
                        // the projection is stopped before the frame is read.
                        if (x == 1) {
                            try {
                                x=2;
                                mProjection.stop();
                                Image image = mImageReader.acquireLatestImage();
                                Image.Plane[] planes = image.getPlanes();
                                ByteBuffer buffer = planes[0].getBuffer();
                                int mPixelStride = planes[0].getPixelStride();//像素点大小，（比如RGB为3）
                                int mRowStride = planes[0].getRowStride();//每一行的字节数
                                // Rows may be padded beyond width * pixelStride, so the bitmap is
                                // widened to cover the padding. For example, width 1080,
                                // pixelStride 4 and rowStride 4352 give 32 bytes of padding, so
                                // the bitmap is 1088 pixels wide.
                                int mRowPadding = mRowStride - mPixelStride * mWidth;
                                Bitmap mBitmap = Bitmap.createBitmap(mWidth + mRowPadding / mPixelStride, mHeight, Bitmap.Config.ARGB_8888);
                                mBitmap.copyPixelsFromBuffer(buffer);//从buffer中复制图像数据到bitmap中
                                image.close();

                                // The crop comes from the screen width alone, dividing first: for
                                // 1080 it is width 675, height 830, left 200 and top 270. A crop
                                // past the bitmap's bounds throws and is caught below. The local x
                                // shadows the capture flag.
                                int width = mWidth / 8 * 5;  //裁剪宽度
                                int height = mWidth / 13 * 10;    //裁剪的高度
                                int x = mWidth / 27 * 5;     //左边开始X坐标
                                int y = mWidth / 4;       //顶部开始Y坐标
                                Bitmap tpBitmap = Bitmap.createBitmap(mBitmap, x, y, width, height);
                                System.out.println("截图截图截图截图 -------" +"顶部开始Y坐标"+x +"顶部开始Y坐标"+y+ "截图width:" + width+"截图height:"+height);
                                Log.d("截图截图截图截图", "顶部开始Y坐标"+x +"顶部开始Y坐标"+y+ "截图width:" + width+"截图height:"+height);

                                String destDirTemp = Environment.getExternalStorageDirectory().getPath() + File.separator + "AA" + File.separator;
                                new File(destDirTemp).mkdirs();

                                // The file name is fixed, so each capture overwrites the previous
                                // one in the AA folder.
                                String st = destDirTemp + "截图示例1111.png";
                            if (tpBitmap != null) {
                                try {
                                    File file = new File(st);
                                    if (!file.exists()) {
                                        file.createNewFile();
                                    }
                                    FileOutputStream fos = new FileOutputStream(file);
                                    tpBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                    Toast.makeText(HealthDetailNewActivity.this, "图片保存成功!", Toast.LENGTH_SHORT).show();

                                    // 通知系统扫描新图片
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    // The media scan broadcast makes the saved file appear in the
                                    // gallery.
                                    Uri uri = Uri.fromFile(file);
                                    mediaScanIntent.setData(uri);
                                    getApplicationContext().sendBroadcast(mediaScanIntent);
                                    screenCapture = false;
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(HealthDetailNewActivity.this, "cannot get phone's screen", Toast.LENGTH_SHORT).show();
                            }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs even after a failure, releasing the virtual display and the
                                // reader so no further frames are taken.
                                mVirtualDisplay.release();
                                mImageReader.close();
                            }
                        }

                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 请求屏幕录制权限，结果在onActivityResult中处理
     */
    public void takeScreenshot2() {
        try {
            // Stores the manager for onActivityResult, then asks the user for screen-capture
            // consent; the answer returns with REQUEST_MEDIA_PROJECTION.
            projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
