/*
 * Builds a WeChat pay request from one WxOrderInfo and hands it to the SDK. pay creates and
 * registers an IWXAPI with the order's appid, copies the order's fields into a PayReq and sends
 * it.
 */
package com.quaderix.zjyxC.packagePay;

import android.content.Context;

import com.tb.framelibrary.payUtil.wxpay.WxOrderInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付，结果由 wxapi.WXPayEntryActivity 接收
 */
public class WxPayInvokePay {

    private final Context mContext;
    private final WxOrderInfo wxOrderInfo;

    public WxPayInvokePay(Context mContext, WxOrderInfo wxOrderInfo) {
        this.mContext = mContext;
        this.wxOrderInfo = wxOrderInfo;
    }

    public void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxOrderInfo.getAppid());
        // Registration uses the same appid the API was created with and happens before sendReq.
        api.registerApp(wxOrderInfo.getAppid());
        PayReq req = new PayReq();
        req.appId = wxOrderInfo.getAppid();
        req.partnerId = wxOrderInfo.getPartnerid();
        req.prepayId = wxOrderInfo.getPrepayid();
        req.packageValue = wxOrderInfo.getPackageX();
        req.nonceStr = wxOrderInfo.getNoncestr();
        // String.valueOf turns whatever getTimestamp returns into the String field PayReq expects.
        req.timeStamp = String.valueOf(wxOrderInfo.getTimestamp());
        req.sign = wxOrderInfo.getPaySign();
        api.sendReq(req);
    }
}
