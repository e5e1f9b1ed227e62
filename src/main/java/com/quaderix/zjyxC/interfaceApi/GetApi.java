/*
 * Declares the app's backend endpoints as a Retrofit service: Retrofit.create builds an
 * implementation where each method becomes an HTTP request on a path resolved against the
 * configured baseUrl. Every method returns an unexecuted Call<ResponseBody>, so nothing is sent
 * until the caller runs execute or enqueue, and the raw body comes back for the caller to parse
 * and close. Most endpoints are POSTs whose payload the caller builds as a RequestBody and
 * Retrofit sends unchanged; a few parameterless reads use GET, and two multipart methods share one
 * upload path.
 */
package com.quaderix.zjyxC.interfaceApi;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Because every return type is ResponseBody and every body parameter is RequestBody, Retrofit
 * needs no converter factory for this interface; Retrofit requires the baseUrl to end in a slash,
 * and these paths, written without a leading slash, are appended after it.
 */
public interface GetApi {
    //首页信息
    @POST("customer/getHomeInfo")
    Call<ResponseBody> getIndex(@Body RequestBody requestBody);

    //分类
    @POST("catalog/product/category")
    Call<ResponseBody> getCategory(@Body RequestBody requestBody);

    //在线问诊首页
    @POST("customization/customizationPageInfo")
    Call<ResponseBody> getCustomizationPageInfo(@Body RequestBody requestBody);

    //商品列表
    @POST("catalog/product/goodsList")
    Call<ResponseBody> getGoodsList(@Body RequestBody requestBody);

    //作者信息
    @POST("customer/customerInfoShow")
    Call<ResponseBody> getCustomerInfoShow(@Body RequestBody requestBody);

    //商品详情
    @POST("catalog/product/goodsDetail")
    Call<ResponseBody> getGoodsDetail(@Body RequestBody requestBody);


    //首页接口
    @GET("index.php")
    Call<ResponseBody> getIndex(@Query("a") String action);

    /**
     * GET with no parameters, so the request carries only the path, with no body and no query
     * string.
     */
    @GET("catalog/product/recommend")
    Call<ResponseBody> getRecommend();

    //商品详情评论列表
    @POST("catalog/product/reviewList")
    Call<ResponseBody> getReviewListDetail(@Body RequestBody requestBody);

    //首页基础信息
    @GET("catalog/getOfficialInfo")
    Call<ResponseBody> getOfficialInfo();

    //在线问诊用服务列表
    @POST("customization/getMyOrder")
    Call<ResponseBody> getMyOrder(@Body RequestBody requestBody);

    //在线问诊用下单
    @POST("customization/getCustomization")
    Call<ResponseBody> getCustomization(@Body RequestBody requestBody);

    /**
     * Which consultation order is cancelled is carried only inside the caller-built body, since no
     * path or query parameter is declared.
     */
    @POST("customization/cancelCustomization")
    Call<ResponseBody> getCancelCustomization(@Body RequestBody requestBody);

    /**
     * Callers must use the name getdeleteOrder exactly as declared, since Retrofit binds each
     * request to the interface method itself.
     */
    @POST("customization/deleteOrder")
    Call<ResponseBody> getdeleteOrder(@Body RequestBody requestBody);

    /**
     * Posts to the same path as getCustomizationPageInfo(RequestBody) and
     * getCustomizationPageInfo(); a change to that server route affects all three methods.
     */
    @POST("customization/customizationPageInfo")
    Call<ResponseBody> getCustomizationStaticPage(@Body RequestBody requestBody);

    /**
     * Review for a consultation order under customization/; the shop-order review is the separate
     * customer/reviewOrder route in getReviewOrder.
     */
    @POST("customization/reviewOrder")
    Call<ResponseBody> getCustomReviewOrder(@Body RequestBody requestBody);


    //留言板
    @POST("customization/consulting")
    Call<ResponseBody> getConsulting(@Body RequestBody requestBody);

    //退货订单列表
    @POST("return/getReturningOrderList")
    Call<ResponseBody> getReturningOrderList(@Body RequestBody requestBody);

    //获取在线问诊订单详情
    @POST("customization/getOrderDetail")
    Call<ResponseBody> getConsultOrderDetail(@Body RequestBody requestBody);


    //在线问诊物流信息
    @POST("customization/getLogistics")
    Call<ResponseBody> getCustomLogistics(@Body RequestBody requestBody);

    //点击确认收货
    @POST("customization/confirm")
    Call<ResponseBody> getConfirm(@Body RequestBody requestBody);

    //在线问诊中-退货-点击申请退款
    @POST("return/orderRefund")
    Call<ResponseBody> getOrderRefund(@Body RequestBody requestBody);

    @POST("health/preservationContent")
    Call<ResponseBody> getPreservationContent();

    /**
     * Unlike getPreservationContent just above, this health/ call carries a caller-built body.
     */
    @POST("health/preservationProgram")
    Call<ResponseBody> getPreservationProgram(@Body RequestBody requestBody);

    //提醒发货
    @POST("customization/remindDeliver")
    Call<ResponseBody> getcustomRemindDeliver(@Body RequestBody requestBody);

    //在线问诊点击申请退货
    @POST("return/createReturnOrder")
    Call<ResponseBody> getCreateReturnOrder(@Body RequestBody requestBody);

    //退货订单详情
    @POST("return/getReturnOrderDetail")
    Call<ResponseBody> getReturnOrderDetail(@Body RequestBody requestBody);

    //退货订单详情-撤销申请
    @POST("return/cancelReturn")
    Call<ResponseBody> getCancelReturn(@Body RequestBody requestBody);

    /**
     * Parameterless GET under the return/ prefix, beside the POST-based return-order calls.
     */
    @GET("return/getBasicData")
    Call<ResponseBody> getBasicData();


    //生成订单
    @POST("order/createOrder")
    Call<ResponseBody> getCreateOrderr(@Body RequestBody requestBody);

    //添加地址
    @POST("customer/addAddress")
    Call<ResponseBody> getAddAddress(@Body RequestBody requestBody);


    //移除地址、
    @POST("customer/removeAddress")
    Call<ResponseBody> getRemoveAddress(@Body RequestBody requestBody);


    //买家点击确认收货
    @POST("order/orderConfirm")
    Call<ResponseBody> getRrderConfirm(@Body RequestBody requestBody);

    /**
     * Receipt confirmation under customer/, a different server route from order/orderConfirm used
     * by getRrderConfirm.
     */
    @POST("customer/comfirmReceived")
    Call<ResponseBody> getComfirmReceived(@Body RequestBody requestBody);

    //用户评价
    @POST("customer/reviewOrder")
    Call<ResponseBody> getReviewOrder(@Body RequestBody requestBody);


    //获取用户的信息
    @POST("customer/customerInfoManage")
    Call<ResponseBody> getCustomerInfoManage(@Body RequestBody requestBody);


    //获取快递物流信息
    @POST("customer/getLogistics")
    Call<ResponseBody> getLogistics(@Body RequestBody requestBody);

    // 完整地址由调用方的 baseUrl 决定
    @GET(".")
    Call<ResponseBody> getAddress();

    //获取服务商列表信息
    @POST("customer/getAgentList")
    Call<ResponseBody> getAgentList(@Body RequestBody requestBody);

    //搜索历史
    @POST("customer/searchHistory")
    Call<ResponseBody> getSearchHistory(@Body RequestBody requestBody);
    //保存搜索词列表
    @POST("customer/saveSearchHistory")
    Call<ResponseBody> getSaveSearchHistory(@Body RequestBody requestBody);
    //清空搜索历史
    @POST("customer/clearSearchHistory")
    Call<ResponseBody> getClearSearchHistory(@Body RequestBody requestBody);
    //推广分享与推广二维码
    @POST("customer/shareInvitationCode")
    Call<ResponseBody> getShareInvitationCode(@Body RequestBody requestBody);
    /**
     * Returned as a raw ResponseBody like every other method here, so the balance value is parsed
     * by the caller.
     */
    @POST("customer/balance")
    Call<ResponseBody> getBalance(@Body RequestBody requestBody);
    //积分
    @POST("customer/integral")
    Call<ResponseBody> getIntegral(@Body RequestBody requestBody);
    //分享商品
    @POST("customer/shareProduct")
    Call<ResponseBody> getShareProduct(@Body RequestBody requestBody);


    //清空购物车
    @POST("cart/clearCart")
    Call<ResponseBody> clearCart(@Body RequestBody requestBody);

    //中间表数据修改
    @POST("cart/changeCartQuantity")
    Call<ResponseBody> getChangeCartQuantity(@Body RequestBody requestBody);

    //获取我的订单信息
    @POST("customer/myOrders")
    Call<ResponseBody> getMyOrders(@Body RequestBody requestBody);

    //取消订单
    @POST("customer/cancelOrder")
    Call<ResponseBody> getCancelOrder(@Body RequestBody requestBody);

    //获取订单列表
    @POST("order/orderList")
    Call<ResponseBody> getOrderList(@Body RequestBody requestBody);

    //上传用户头像
    @POST("customer/updateAvatar")
    Call<ResponseBody> getUpdateAvatar(@Body RequestBody requestBody);

    //上传用户性别信息
    @POST("customer/updateSex")
    Call<ResponseBody> getUpdateSex(@Body RequestBody requestBody);


    //获取购物车信息
    @POST("cart/cart")
    Call<ResponseBody> getCart(@Body RequestBody requestBody);

    //获取赠品
    @POST("catalog/productProducts")
    Call<ResponseBody> getGiftProducts(@Body RequestBody requestBody);

    //删除指定数据
    @POST("cart/deleteCart")
    Call<ResponseBody> getDeleteCart(@Body RequestBody requestBody);

    //获取商品评论列表
    @POST("health/reviewList")
    Call<ResponseBody> getReviewList(@Body RequestBody requestBody);

    //获取弹出框的寄送地址信息
    @POST("customer/addressList")
    Call<ResponseBody> getAddressList(@Body RequestBody requestBody);


    //逆编码
    @POST("customer/getGeocoder")
    Call<ResponseBody> getGeocoder(@Body RequestBody requestBody);

    //获取输入提示
    @POST("customer/getSuggestAddresses")
    Call<ResponseBody> getSuggestAddresses(@Body RequestBody requestBody);

    //编辑地址
    @POST("customer/editAddress")
    Call<ResponseBody> getEditAddress(@Body RequestBody requestBody);

    //获取发票信息
    @POST("customer/getInvoice")
    Call<ResponseBody> getInvoice(@Body RequestBody requestBody);

    //添加发票信息
    @POST("customer/addInvoice")
    Call<ResponseBody> getAddInvoice(@Body RequestBody requestBody);

    //我的收藏-商品
    @POST("customer/favoriteList")
    Call<ResponseBody> getFavoriteList(@Body RequestBody requestBody);

    //刷新地址
    @POST("customer/geocoder")
    Call<ResponseBody> getGeocoderAddress(@Body RequestBody requestBody);

    //收藏
    @POST("customer/favorite")
    Call<ResponseBody> getFavorite(@Body RequestBody requestBody);

    //取消收藏
    @POST("customer/cancelFavorite")
    Call<ResponseBody> getCancelFavorite(@Body RequestBody requestBody);

    //我的认证-点击提交
    @POST("customer/customerApproved")
    Call<ResponseBody> getCustomerApproved(@Body RequestBody requestBody);

    //设置安全码
    @POST("customer/setSafeCode")
    Call<ResponseBody> setSafeCode(@Body RequestBody requestBody);

    /**
     * Parameterless GET on health/index; the name keeps it apart from the two getIndex overloads,
     * which hit other paths and methods.
     */
    @GET("health/index")
    Call<ResponseBody> getIndex2();


    //精彩保养预约
    @POST("health/preservationCourse")
    Call<ResponseBody> getPreservationCourse(@Body RequestBody requestBody);

    //我的处方-点击确认/取消按钮
    @POST("prescriptionOrder/confirmPrescription")
    Call<ResponseBody> getConfirmPrescription(@Body RequestBody requestBody);

    //我的处方-生成订单
    @POST("prescriptionOrder/createPrescriptionOrder")
    Call<ResponseBody> getCreatePrescriptionOrder(@Body RequestBody requestBody);

    //申请退款
    @POST("orderCourse/applyForRefund")
    Call<ResponseBody> getApplyForRefund(@Body RequestBody requestBody);


    //收货订单条目确认收货
    @POST("return/comfirmReturn")
    Call<ResponseBody> getComfirmReturn(@Body RequestBody requestBody);

    //加入购物车
    @POST("cart/addToCart")
    Call<ResponseBody> getAddToCart(@Body RequestBody requestBody);

    //健康商城订单条目详情
    @POST("order/orderDetail")
    Call<ResponseBody> getOrderDetail(@Body RequestBody requestBody);

    //健康商城订单条目 删除
    @POST("order/orderDelete")
    Call<ResponseBody> getOrderDelete(@Body RequestBody requestBody);

    /**
     * Overload of getCustomizationPageInfo with no body parameter: Retrofit sends a POST with an
     * empty body instead of a caller's RequestBody, on the same path as the other two methods.
     */
    @POST("customization/customizationPageInfo")
    Call<ResponseBody> getCustomizationPageInfo();

    //提醒发货
    @POST("customer/remindDeliver")
    Call<ResponseBody> getRemindDeliver(@Body RequestBody requestBody);


    //申请提现
    @POST("customer/requestFetchMoney")
    Call<ResponseBody> getRequestFetchMoney(@Body RequestBody requestBody);

    //余额历史
    @POST("customer/getDliveryHistory")
    Call<ResponseBody> getDliveryHistory(@Body RequestBody requestBody);

    //更新昵称
    @POST("customer/updateNickname")
    Call<ResponseBody> getUpdateNickname(@Body RequestBody requestBody);

    //更新生日
    @POST("customer/updateBirthday")
    Call<ResponseBody> getUpdateBirthday(@Body RequestBody requestBody);

    /**
     * Uses the customerSign/ prefix shared by the community endpoints near the end of this
     * interface, though declared among customer calls.
     */
    @POST("customerSign/discover")
    Call<ResponseBody> getDiscover(@Body RequestBody requestBody);

    //微信支付
    @POST("wxpay/checkPay")
    Call<ResponseBody> getCheckPay(@Body RequestBody requestBody);

    //微信支付
    @POST("wxpay/checkPrescriptionPay")
    Call<ResponseBody> getCheckPrescriptionPay(@Body RequestBody requestBody);


    //更新换绑手机号
    @POST("customer/updateCustomerPhone")
    Call<ResponseBody> getUpdateCustomerPhone(@Body RequestBody requestBody);

    //获取消息列表
    @POST("customer/messageList")
    Call<ResponseBody> getMessageList(@Body RequestBody requestBody);

    //互动消息
    @POST("customer/interactionMessages")
    Call<ResponseBody> getInteractionMessages(@Body RequestBody requestBody);

    //获取未读消息个数
    @POST("customer/unreadInteractionMsg")
    Call<ResponseBody> getUnreadInteractionMsg(@Body RequestBody requestBody);

    //获取未读消息个数
    @POST("customer/unreadMessage")
    Call<ResponseBody> getUnreadMessage(@Body RequestBody requestBody);


    //忘记密码
    @POST("customer/forgotPassword")
    Call<ResponseBody> getForgotPassword(@Body RequestBody requestBody);

    //忘记安全码
    @POST("customer/forgotSafeCode")
    Call<ResponseBody> getForgotSafeCode(@Body RequestBody requestBody);

    //修改密码
    @POST("customer/modifyPassword")
    Call<ResponseBody> getModifyPassword(@Body RequestBody requestBody);

    //修改安全码
    @POST("customer/modifySafeCode")
    Call<ResponseBody> getModifySafeCode(@Body RequestBody requestBody);

    //首页分享员编码绑定
    @POST("customer/userBdWx")
    Call<ResponseBody> getUserBdWx(@Body RequestBody requestBody);

    /**
     * First of three coupon endpoints; claiming uses getClaimCoupon and past coupons
     * getCouponHistorys, each its own round trip.
     */
    @POST("customer/getCoupons")
    Call<ResponseBody> getCoupons(@Body RequestBody requestBody);

    /**
     * Which coupon to claim travels only in the body; no path or query parameter is declared.
     */
    @POST("customer/claimCoupon")
    Call<ResponseBody> getClaimCoupon(@Body RequestBody requestBody);


    /**
     * Same raw-body POST pattern as the other two coupon calls.
     */
    @POST("customer/getCouponHistorys")
    Call<ResponseBody> getCouponHistorys(@Body RequestBody requestBody);

    /**
     * The version check reply comes back raw, so the caller parses it before deciding anything
     * about an update.
     */
    @POST("customer/checkVersion")
    Call<ResponseBody> getCheckVersion(@Body RequestBody requestBody);


    @POST("common/upload/uploadMultipleFile")
    @Multipart
    Call<ResponseBody> getUploadMultipleFile(@Part("description") RequestBody description, @Part List<MultipartBody.Part> file);

    @POST("common/upload/uploadMultipleFile")
    @Multipart
    Call<ResponseBody> getUploadMultipleFile1(@Part("description") RequestBody description);


    /**
     * Community calls under customerSign/ follow; each is a POST taking a caller-built body and
     * returning the raw response.
     */
    @POST("customerSign/accusationDynamic")
    Call<ResponseBody> getAccusationDynamic(@Body RequestBody requestBody);

    /**
     * Any target content and review text are supplied in the body, as with the rest of this group.
     */
    @POST("customerSign/interactionReview")
    Call<ResponseBody> getInteractionReview(@Body RequestBody requestBody);

    @POST("customerSign/dynamic")
    Call<ResponseBody> getDynamic(@Body RequestBody requestBody);

    /**
     * Separate route from getDynamic; both take a body and return raw data.
     */
    @POST("customerSign/dynamicClass")
    Call<ResponseBody> getDynamicClass(@Body RequestBody requestBody);

    /**
     * Content read for one item; the item is identified only inside the body.
     */
    @POST("customerSign/dynamicContent")
    Call<ResponseBody> getDynamicContent(@Body RequestBody requestBody);

    @POST("customerSign/dynamicPublishing")
    Call<ResponseBody> getDynamicPublishing(@Body RequestBody requestBody);

    /**
     * Posts a review on a dynamic item; related listings come from getAllDynamicReview and
     * getMoreDynamicReview below.
     */
    @POST("customerSign/dynamicReview")
    Call<ResponseBody> getDynamicReview(@Body RequestBody requestBody);

    /**
     * Whether this sets or clears a like is decided by the body contents and the server, not by
     * this declaration.
     */
    @POST("customerSign/thumbsUp")
    Call<ResponseBody> getThumbsUp(@Body RequestBody requestBody);

    /**
     * Posts to customerSign/checkList with a caller-built body.
     */
    @POST("customerSign/checkList")
    Call<ResponseBody> getCheckList(@Body RequestBody requestBody);

    /**
     * Detail read for one dynamic item, separate from getDynamicContent.
     */
    @POST("customerSign/dynamicInfo")
    Call<ResponseBody> getDynamicInfo(@Body RequestBody requestBody);

    /**
     * Share-count call; the body identifies which item was shared.
     */
    @POST("customerSign/dynamicShareTimes")
    Call<ResponseBody> getDynamicShareTimes(@Body RequestBody requestBody);

    /**
     * Chat calls use the customer/ prefix, not customerSign/, even though they are declared among
     * the community calls.
     */
    @POST("customer/joinChat")
    Call<ResponseBody> getJoinChat(@Body RequestBody requestBody);

    /**
     * allDynamicReview and moreDynamicReview are distinct routes; any paging values for either
     * must be in the body.
     */
    @POST("customerSign/allDynamicReview")
    Call<ResponseBody> getAllDynamicReview(@Body RequestBody requestBody);

    /**
     * Separate route from getAllDynamicReview; same body-only parameter pattern.
     */
    @POST("customerSign/moreDynamicReview")
    Call<ResponseBody> getMoreDynamicReview(@Body RequestBody requestBody);

    /**
     * Under customer/ rather than customerSign/, unlike getDiscover.
     */
    @POST("customer/discoverInfo")
    Call<ResponseBody> getDiscoverInfo(@Body RequestBody requestBody);

    /**
     * Chat list read under customer/, paired with getJoinChat above.
     */
    @POST("customer/rYChatList")
    Call<ResponseBody> getRYChatList(@Body RequestBody requestBody);


    /**
     * Parameterless GET; the privacy content comes back as the raw body.
     */
    @GET("catalog/customerPrivacy")
    Call<ResponseBody> customerPrivacy();


    /**
     * Login under customer/; the WeChat code login and binding calls are declared in LoginData,
     * which Retrofit builds as a separate service.
     */
    @POST("customer/login")
    Call<ResponseBody> getLogin(@Body RequestBody requestBody);


    /**
     * Registration POST; getRegisterValidPhone and getValidPhoneAndSmsCode below are separate
     * phone-check routes.
     */
    @POST("customer/appCustomerRegister")
    Call<ResponseBody> getAppCustomerRegister(@Body RequestBody requestBody);


    /**
     * Unbinding WeChat goes through this interface, while binding is LoginData.bindingWx.
     */
    @POST("customer/relieveBdWX")
    Call<ResponseBody> getRelieveBdWX(@Body RequestBody requestBody);

    /**
     * Logout is a server call with a body; any local session state is handled by the caller.
     */
    @POST("customer/customerLogout")
    Call<ResponseBody> getCustomerLogout(@Body RequestBody requestBody);


    //预约在线问诊医师

    @POST("orderCourse/appointmentCourse")
    Call<ResponseBody> getAppointmentCourse(@Body RequestBody requestBody);

    //待预约列表

    @POST("orderCourse/waitAppointmentList")
    Call<ResponseBody> getWaitAppointmentList(@Body RequestBody requestBody);


    //我的课程列表

    @POST("orderCourse/myCourseList")
    Call<ResponseBody> getMyCourseList(@Body RequestBody requestBody);

    //课程订单列表

    @POST("orderCourse/orderList")
    Call<ResponseBody> getCourseOrderList(@Body RequestBody requestBody);

    //预约课程信息详情页

    @POST("orderCourse/appointmentDetail")
    Call<ResponseBody> getAppointmentDetail(@Body RequestBody requestBody);

    //取消预约

    @POST("orderCourse/cancelAppointment")
    Call<ResponseBody> getCancelAppointment(@Body RequestBody requestBody);

    //课程完成后回调评价

    @POST("orderCourse/reviewCourseOrder")
    Call<ResponseBody> getReviewCourseOrder(@Body RequestBody requestBody);

    //工作者手动确认完成

    @POST("orderCourse/confirmCourse")
    Call<ResponseBody> getConfirmCourse(@Body RequestBody requestBody);

    /**
     * Phone check for registration, a separate round trip from getValidPhoneAndSmsCode.
     */
    @POST("customer/registerValidPhone")
    Call<ResponseBody> getRegisterValidPhone(@Body RequestBody requestBody);


    /**
     * Sends phone and code together in one caller-built body to a single route.
     */
    @POST("customer/validPhoneAndSmsCode")
    Call<ResponseBody> getValidPhoneAndSmsCode(@Body RequestBody requestBody);

    /**
     * Course order creation under orderCourse/, separate from order/createOrder used by
     * getCreateOrderr.
     */
    @POST("orderCourse/createCourseOrder")
    Call<ResponseBody> getCreateCourseOrder(@Body RequestBody requestBody);

    /**
     * Detail read for a course order; the order is identified only in the body.
     */
    @POST("orderCourse/courseOrderDetail")
    Call<ResponseBody> getCourseOrderDetail(@Body RequestBody requestBody);

    /**
     * Sits under orderCourse/ beside getApplyForRefund but posts to its own route.
     */
    @POST("orderCourse/courseRetrun")
    Call<ResponseBody> getCourseRetrun(@Body RequestBody requestBody);

    //生成积分兑换订单

    @POST("catalog/exchange/createExchangeOrder")
    Call<ResponseBody> getCreateExchangeOrder(@Body RequestBody requestBody);

    /**
     * Exchange detail read under catalog/exchange/, a different route from the order detail below.
     */
    @POST("catalog/exchange/exchangeDetail")
    Call<ResponseBody> getExchangeDetail(@Body RequestBody requestBody);
    /**
     * Detail of an exchange order, as created through getCreateExchangeOrder.
     */
    @POST("catalog/exchange/exchangeOrderDetail")
    Call<ResponseBody> getExchangeOrderDetail(@Body RequestBody requestBody);




}
