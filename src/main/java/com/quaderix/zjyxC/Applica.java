/*
 * Holds app-wide static settings: image request codes, base addresses, a Retrofit client for
 * GetApi, H5 page addresses, timer lengths and user-facing prompt texts. Every field is set once,
 * when the class is first loaded. Several initializers call MyApplicationMain.getInstance() to
 * read the domain and token, so that singleton must be ready before any code touches this class. A
 * token or domain that changes later is not picked up by the fields built from them.
 */
package com.quaderix.zjyxC;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quaderix.zjyxC.interfaceApi.GetApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Applica {

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static String Url= "http://file.shop.example/image/";//上传图片路径
     /**
      * Can be overridden by the system property zjyxC.baseUrl, but only if it is set before this
      * class loads, because getApi below is built from this value at that moment. Retrofit rejects
      * a base URL whose path does not end in "/".
      */
     public static String baseUrl=System.getProperty("zjyxC.baseUrl", "https://api.app.example/api/");//api基类路径
     public static final  int Icon1=1;
    public static final  int Icon2=2;
    public static final  int Icon3=3;

    /**
     * Read once at class load, so it keeps the domain that was current then.
     */
    public static String imageUrl=MyApplicationMain.getInstance().getDomain();//图片路径


    //网络接口
 public static  GetApi getApi=new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory( RxJava2CallAdapterFactory.create())
            .build()
            .create( GetApi.class);

    //H5路径

    public static String IPURL="http://test.h5.example/#/";//测试

    /**
     * This is empty, so every page address below is just IPURL followed by the page name.
     * Reassigning it later changes nothing, because the addresses are already built.
     */
    public static String H5Preservation="";//H5相同前缀名称
    /**
     * Starts the query with "?", so it must come before imgUrl, which begins with "&".
     */
    public static String H5Header="?token="+ MyApplicationMain.getInstance().getToken();//H5 token
    public static String imgUrl="&imgUrl="+ MyApplicationMain.getInstance().getDomain();
    public static  String H5URL="http://front.app.example/#/";
    /**
     * The addresses are built from IPURL, not H5URL. For example, urlmade is IPURL + "made?token="
     * + token + "&imgUrl=" + domain. urlsignList and urlguide carry no query at all.
     */
    public static String
    urlmade = IPURL+H5Preservation+"made"+H5Header
            + imgUrl,
    urldetail = IPURL+H5Preservation+"detail"+H5Header
            + imgUrl,
    urldandao = IPURL+H5Preservation+"dandao"+H5Header
            + imgUrl,
    urlasign =  IPURL+H5Preservation+"asign"+H5Header
            + imgUrl,
    urlsignList =  IPURL+H5Preservation+"signList" ,
    urlmember =  IPURL+H5Preservation+"member"+H5Header
            + imgUrl,
    urlmall =  IPURL+H5Preservation+"mall"+H5Header
            + imgUrl,
    urlhealthForm =  IPURL+H5Preservation+"healthForm"+H5Header
             + imgUrl,//问卷首页
    urlpreSheet =  IPURL+H5Preservation+"preSheet"+H5Header

            + imgUrl,
    urlreport =  IPURL+H5Preservation+"report"+H5Header
            + imgUrl,
    urlassessmentForm =  IPURL+H5Preservation+"assessmentForm"+H5Header
            + imgUrl,
    urlguide =  IPURL+H5Preservation+"guide",
    urlagreement =  IPURL+H5Preservation+"agreement"  + imgUrl,
    urlHealthEntry =  IPURL+H5Preservation+"HealthEntry"+H5Header
            + imgUrl,
    urlhealth =  IPURL+H5Preservation+"health"  + imgUrl,
    urlpunchSuccess =  IPURL+H5Preservation+"punchSuccess"  + imgUrl,
    urlreportPower =  IPURL+H5Preservation+"reportPower"  + imgUrl;

    public  static  final  String IM_APP_KEY="YOUR_IM_APP_KEY";


    /**
     * 30 * 60000 ms is 1,800,000 ms, or 30 minutes. The product fits in an int before it is
     * widened to long. Both fields are non-final, so any code can change them.
     */
    public static long remainingTime=30*60000;
    public static long getAutoDeliveryTime=30*60000;

    /**
     * Prompt texts are plain non-final statics, so they can be reassigned at runtime. The section
     * comments give the code range each group belongs to.
     */
    public static String tishi4001="手机号不正确";
    public static String tishi4002="手机号已达最大字数";
    public static String tishi4003="该手机号已被注册";
    public static String tishi4008="该手机号未注册";

    public static String tishi4009="未上传认证资料";
    public static String tishi4013="认证资料审核中";
    public static String tishi4012="未通过审核";


    public static String tishi4004="验证码不正确";
    public static String tishi4005="验证码已达最大字数";
    public static String tishi4006="密码已达最大字数";
    public static String tishi4007="密码字数最少六位";


    public static String tishi5000="系统错误";
    public static String tishi5001="系统业务逻辑错误";

    public static String tishi4301="密码";

    //地址 4600~4699
    public static String tishi4605="该地址有订单正在使用中，无法删除该地址";
    public static String tishi4606="坐标经纬度不能为空";


    //发票 4600~4699
    public static String
            tishi4607="增值税发票信息正在审核中，无法修改",
            tishi4608="审核后30天内不能删除该发票信息";

    //订单 4600~4699
    public  static  String
            tishi4609="订单已开始不能取消",
            tishi4610="非法操作，金额不符",
            tishi4611="支付失败，余额不足",
            tishi4019="订单已支付，勿重复操作",
            tishi4612="未送达订单不能确认收货",
            tishi4613="没有要操作的订单",
            tishi4614="定制定金已支付，勿重复操作",
            tishi4615="定制尾款已支付，勿重复操作",
    tishi4616="非法参数，请检查",
            tishi4617="非法商品参数，请检查",
            tishi4618="配送记录不存在",
            tishi4619="订单已处理",
            tishi4620="支付失败",
            tishi4621="安全密码错误",
            tishi4622="安全密码已设置";


    //支付
    public static String
            tishi4623="未设置安全密码",
            tishi4624="账号不能为空";


    public static String
            tishi4625="你所在的地区暂时无法购买商品";

    public static String
            tishi4626="请勿重复领取",
            tishi4627="积分不足",
            tishi4652="订单已被其他人接取",
            tishi4653="没有物流信息",
            tishi4628="没有定制信息";




    /**
     * tishi4631 holds a literal "xx" and tishi4636 a "{0}" token. Both are stored as written, so
     * any substitution is left to the code that shows them.
     */
    public static  String
    tishi4630="提醒次数超过上限",
    tishi4631="距上一次提醒间隔不足 xx 小时",
    tishi4632="登录认证失败",
    tishi4634="未查询到物流信息,请联系管理员核对快递信息",
    tishi46235="评价失败，订单未完成" ,
    tishi4636="提现金额不能小于零{0}",
    tishi4637="余额不足";





}
