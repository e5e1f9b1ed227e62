/*
 * Gathers shared request helpers and small UI utilities around callBackInit. callBackInit enqueues
 * a Retrofit call, reads the {status, message, data} envelope and reports success or failure to a
 * RetrofitCallbackInter. Most request helpers build on it, then store the result in
 * MyApplicationMain or pass it to a typed callback. The upload helpers share upload() and paths().
 * The image helpers differ only in their Glide options and all resolve addresses through load().
 */
package com.quaderix.zjyxC.Tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.LogisticsBean;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.CallBackMessageCount;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.CallBackReasons;
import com.quaderix.zjyxC.interfacePack.CallBackRecommendData;
import com.quaderix.zjyxC.interfacePack.CallBackStringData;
import com.quaderix.zjyxC.interfacePack.CallBackStringPhotoData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.tb.design.library.tbConfigure.TbConstant;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公共请求与工具：接口返回 {status, message, data}，status 为 1 表示成功
 */
public class Constants {

    /**
     * 统一处理接口返回：成功回调 onResponse(message, data)，失败时提示服务器的 message 并回调 onFailure(message, status)；
     * status 为 -1（登录认证失败）时跳转登录页
     */
    public static void callBackInit(final Context context, Call<ResponseBody> call, final RetrofitCallbackInter callBack) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int status;
                String message;
                String data;
                try {
                    // Retrofit leaves body() null on an unsuccessful HTTP response. The exception
                    // this causes is caught below like a parse error, so such replies reach
                    // onFailure with Applica.tishi5000.
                    JSONObject object = new JSONObject(response.body().string());
                    // optInt gives 0 when status is missing or not a number, and 0 falls into the
                    // failure branch below.
                    status = object.optInt("status");
                    message = object.optString("message");
                    Object value = object.opt("data");
                    // A JSON null and a missing key both become Java null. Any other value is
                    // passed on as text, so an object or array arrives as its JSON string and the
                    // number 3 arrives as "3".
                    data = value == null || value == JSONObject.NULL ? null : value.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Here and in the network failure below, the second argument is an exception
                    // description, not a status code, so onFailure's status parameter is not
                    // always numeric.
                    callBack.onFailure(Applica.tishi5000, e.toString());
                    return;
                }
                if (status == 1) {
                    callBack.onResponse(message, data);
                } else {
                    ToastUtils.INSTANCE.showToastBottom(message);
                    // The login redirect only happens when a context is given. Helpers that pass
                    // null still show the toast and call onFailure, but stay on the current
                    // screen.
                    if (status == -1 && context != null) {
                        IntentLogin.initIntent(context);
                    }
                    callBack.onFailure(message, String.valueOf(status));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onFailure("网络异常，请检查网络!", t.toString());
            }
        });
    }

    /**
     * 刷新当前用户信息（getApi 为空时用 Applica.getApi）
     */
    public static void getCustomerInfoShow(Context context, GetApi getApi, final CallBackOkCancel callBack) {
        callBackInit(context, api(getApi).getCustomerInfoShow(tokenBody(MyApplicationMain.getInstance().getToken())), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String data) {
                try {
                    // The parsed bean replaces the stored one before the callback runs, so a true
                    // result means getCustomerInfoBean already returns the new data.
                    MyApplicationMain.getInstance().setCustomerInfoBean(new Gson().fromJson(data, CustomerInfoBean.class));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callBack.getOkCancel(false);
                    return;
                }
                callBack.getOkCancel(true);
            }

            @Override
            public void onFailure(String message, String status) {
                callBack.getOkCancel(false);
            }
        });
    }

    /**
     * 官方信息（客服电话；getApi 为空时用 Applica.getApi）
     */
    public static void getOfficialInfo(Context context, GetApi getApi) {
        callBackInit(context, api(getApi).getOfficialInfo(), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String data) {
                try {
                    // A null data makes the JSONObject constructor throw, and that is caught with
                    // parse errors; a missing telephone key stores an empty string.
                    MyApplicationMain.getInstance().setOfficialInfo(new JSONObject(data).optString("telephone"));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, String status) {
            }
        });
    }

    /**
     * 是否有未读消息（data 为未读条数）
     */
    public static void getUnreadMessage(GetApi getApi, final CallBackMessageCount callBack, String token) {
        // A null context means a status of -1 does not open the login page. getApi is used
        // directly here, so it must not be null, unlike the helpers that go through api().
        callBackInit(null, getApi.getUnreadMessage(tokenBody(token)), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String data) {
                boolean unread;
                try {
                    // data is read as a count first, so "3" gives true and "0" gives false. Text
                    // that is not a number falls back to parseBoolean, so "true" gives true and
                    // null gives false.
                    unread = Double.parseDouble(data) > 0;
                } catch (NumberFormatException | NullPointerException e) {
                    unread = Boolean.parseBoolean(data);
                }
                callBack.getOkCancel(unread);
            }

            @Override
            public void onFailure(String message, String status) {
                callBack.getOkCancel(false);
            }
        });
    }

    /**
     * 基础数据：取消/退货原因
     */
    public static void getBasicData(Context context, GetApi getApi, final CallBackReasons callBack) {
        callBackInit(context, getApi.getBasicData(), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String data) {
                try {
                    // optString returns "" when reasons is missing. Gson returns null for that
                    // empty text, and the next line turns null into an empty list.
                    List<LogisticsBean.ReasonsBean> reasons = new Gson().fromJson(new JSONObject(data).optString("reasons"),
                            new TypeToken<List<LogisticsBean.ReasonsBean>>() {
                            }.getType());
                    callBack.getEntity(reasons == null ? new ArrayList<LogisticsBean.ReasonsBean>() : reasons);
                } catch (JSONException | JsonSyntaxException | NullPointerException e) {
                    // Parse errors are only logged and callBack is not called, the same as when
                    // the request itself fails.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, String status) {
            }
        });
    }

    /**
     * 推荐商品
     */
    public static void getDatafood(GetApi getApi, final CallBackRecommendData callBack) {
        // This call bypasses callBackInit: the whole body is parsed straight into RecommendBean,
        // status is not checked, and there is no toast or login redirect.
        getApi.getRecommend().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                RecommendBean recommendBean;
                try {
                    recommendBean = new Gson().fromJson(response.body().string(), RecommendBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The callback runs only when parsing produced a bean with data; every failure
                // path returns without calling it.
                if (recommendBean != null && recommendBean.getData() != null) {
                    callBack.getEntity(recommendBean);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * 上传图片，回调服务器返回的图片路径（失败为 null）
     */
    public static void uploadImage(ArrayList<ImageItem> images, final CallBackStringData callBack, final int position) {
        upload(images, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String data) {
                // paths() returns null when data is not a JSON array of strings, so the callback
                // can receive null after a successful request as well as after a failed one.
                callBack.getEntity(paths(data), position);
            }

            @Override
            public void onFailure(String message, String status) {
                callBack.getEntity(null, position);
            }
        });
    }

    public static void uploadImage(ImageItem image, CallBackStringData callBack, int position) {
        // The list overload takes an ArrayList, so the single image goes into a new ArrayList
        // instead of being passed as the fixed-size singleton list.
        uploadImage(new ArrayList<>(Collections.singletonList(image)), callBack, position);
    }

    public static void uploadImage(Context context, ArrayList<ImageItem> images, final CallBackStringPhotoData callBack, final int position) {
        upload(images, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String data) {
                String[] paths = paths(data);
                if (paths == null) {
                    callBack.getEntity(null, position);
                } else {
                    ArrayList<String> photos = new ArrayList<>();
                    Collections.addAll(photos, paths);
                    callBack.getEntity(photos, position);
                }
            }

            @Override
            public void onFailure(String message, String status) {
                ToastUtils.INSTANCE.showToastBottom(message);
                callBack.getEntity(null, position);
            }
        });
    }

    private static void upload(List<ImageItem> images, RetrofitCallbackInter callBack) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (ImageItem image : images) {
            File file = new File(image.path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "image");
        // Uses Applica.getApi directly with a null context, so an expired login during upload does
        // not redirect to the login page.
        callBackInit(null, Applica.getApi.getUploadMultipleFile(description, parts), callBack);
    }

    private static GetApi api(GetApi getApi) {
        return getApi != null ? getApi : Applica.getApi;
    }

    private static RequestBody tokenBody(String token) {
        JsonObject object = new JsonObject();
        object.addProperty("token", token);
        return RequestBodyUtil.createBody(object.toString());
    }

    private static String[] paths(String data) {
        try {
            // Expects data to be a JSON array of strings such as ["a.jpg","b.jpg"]; anything that
            // fails to parse returns null.
            return new Gson().fromJson(data, String[].class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * WebView 加载 H5 页面
     */
    public static void UrlAddress(String url, WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage for the H5 page; wide viewport together with
        // overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    /**
     * 拨打电话（打开拨号界面）
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 手机号中间四位显示为 *
     */
    public static String getStarMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile == null ? "" : mobile;
        }
        // Keeps the first three and last four characters, so "12345678901" becomes "123****8901".
        // Input longer than 11 still shows only those seven characters. Shorter input is returned
        // as is, and null becomes "".
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    //商品等图片
    public static void initImage(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL caches both the downloaded data and the resized result; bg_one
        // shows while loading and on error.
        load(context, url, imageView).apply(new RequestOptions().placeholder(R.mipmap.bg_one).error(R.mipmap.bg_one)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    //大图（查看图片）
    public static void initImage2(Context context, String url, ImageView imageView) {
        load(context, url, imageView).into(imageView);
    }

    //用户头像
    public static void initImageHead(Context context, String url, ImageView imageView) {
        load(context, url, imageView).apply(new RequestOptions().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang)
                .dontAnimate()).into(imageView);
    }

    //默认头像（老师、门店等）
    public static void initImageMoren(Context context, String url, ImageView imageView) {
        load(context, url, imageView).apply(new RequestOptions().error(R.mipmap.touxiang).dontAnimate()).into(imageView);
    }

    //轮播图
    public static void initImageBanner(Context context, String url, ImageView imageView) {
        load(context, url, imageView).apply(new RequestOptions().placeholder(TbConstant.INSTANCE.getDefaultLoading())
                .error(TbConstant.INSTANCE.getDefaultLoading()).centerCrop()).into(imageView);
    }

    //服务图标
    public static void initImageService(Context context, String url, ImageView imageView) {
        load(context, url, imageView).apply(new RequestOptions().error(R.mipmap.bg_one).fitCenter()).into(imageView);
    }

    /**
     * 图片地址：完整地址或本地文件原样加载，服务器相对路径加上图片域名
     */
    private static RequestBuilder<android.graphics.drawable.Drawable> load(Context context, String url, ImageView imageView) {
        Object model = url;
        // Addresses that start with "http", which includes "https", and null are passed to Glide
        // unchanged.
        if (url != null && !url.startsWith("http")) {
            File file = new File(url);
            // A relative string is tried as a local file first, so a picked photo path loads from
            // disk instead of the server.
            if (file.exists()) {
                model = file;
            } else {
                String domain = MyApplicationMain.getInstance().getDomain();
                // The domain is joined with no separator added: domain D and "upload/a.jpg" give
                // "Dupload/a.jpg", so one of the two must carry the slash. Before any domain is
                // stored, Applica.Url is used instead.
                model = (domain != null ? domain : Applica.Url) + url;
            }
        }
        return Glide.with(context == null ? imageView.getContext() : context).load(model);
    }
}
