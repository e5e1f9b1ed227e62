/*
 * Runs an Alipay payment for a prepared order off the main thread, then sends the user on
 * according to which payment screen started it. pay() starts a worker thread that calls the SDK's
 * blocking payV2 with the order string and hands the result map to mHandler as a message with what
 * = 1. The handler wraps the map in a PayResult. On the success status it reads the static type
 * and context fields of PayActivity, CustomizedPayActivity and CustomizedTailPayActivity to choose
 * a branch. Each branch posts an EventBus event carrying the result, sets a result code on the
 * paying activity, finishes it and clears its type; some branches also open a success screen. Any
 * other status changes nothing.
 */
package com.quaderix.zjyxC.packagePay.AlipayBack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tb.framelibrary.eventBus.EventBusInfo;
import com.tb.framelibrary.payUtil.alipay.AliPayOrderInfo;
import com.tb.framelibrary.payUtil.alipay.PayResult;
import com.tb.framelibrary.util.LogUtils;
import com.quaderix.zjyxC.packagePay.CustomizedPayActivity;
import com.quaderix.zjyxC.packagePay.CustomizedTailPayActivity;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedCourseActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedCustomActivity;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPayInvokePay {

    private AliPayOrderInfo aliPayOrderInfo;
    private Context mContext;
    private Activity activity;

    public AliPayInvokePay(Context mContext, AliPayOrderInfo aliPayOrderInfo) {

        this.mContext = mContext;
        this.aliPayOrderInfo = aliPayOrderInfo;
        // The constructor casts the context to Activity, so it must be given an Activity or the
        // cast throws ClassCastException; PayTask is built from that Activity.
        activity = (Activity) mContext;
    }

    /****
     * 支付宝支付业务
     */
    public void pay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why this runs on its own
                // thread rather than the caller's.
                PayTask alipay = new PayTask(activity);
                // The string returned by aliPayOrderInfo.getSign() is the order data handed to the
                // SDK.
                Map<String, String> result = alipay.payV2(aliPayOrderInfo.getSign(), true);
                LogUtils.i("msp" + "--->" + result.toString());
                Message msg = new Message();
                // Code 1 is the only case mHandler handles; posting through the handler moves the
                // result onto the handler's thread before any activity is started or finished.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that constructs AliPayInvokePay; the activity calls in handleMessage rely on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // obj is the map from payV2. The surrounding try catches any exception
                        // from here on and only prints it.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Bundle bundle = new Bundle();
                        // Every success branch posts this same bundle: "flag" marks the event as
                        // coming from this class, and "payResult" carries the parsed result.
                        bundle.putString("flag", "AliPayInvoke");
                        bundle.putSerializable("payResult", payResult);
                        // 判断resultStatus 为9000则代表支付成功
                        if (payResult.getResultStatus().equals("9000")) {
                            // The completion time goes into PayActivity's static getTime on every
                            // successful payment, whichever branch follows.
                            PayActivity.getTime = ConvertTimeutils.getTime();
                            // PayActivity.type is checked first. Any non-null value other than
                            // "consult" is handled here. Null or "consult" falls through to the
                            // customized checks. For example, "course" opens
                            // PaySucceedCourseActivity with type "course", "chufang" opens the
                            // same screen with "chufang", and any other value opens
                            // PaySucceedActivity.
                            if (PayActivity.type != null && !PayActivity.type.equals("consult")) {
                                if (PayActivity.type != null && PayActivity.type.equals("course")) {
                                    mContext.startActivity(new Intent(mContext, PaySucceedCourseActivity.class)
                                            .putExtra("type", PayActivity.type));
                                } else if ("chufang".equals(PayActivity.type)) {
                                    mContext.startActivity(new Intent(mContext, PaySucceedCourseActivity.class)
                                            .putExtra("type", "chufang"));
                                } else {
                                    mContext.startActivity(new Intent(mContext, PaySucceedActivity.class)
                                            .putExtra("type", PayActivity.type));
                                }

                                // After the success screen starts, the PayActivity held in its
                                // static context is given result 1001 and finished. Its type is
                                // then reset so a later payment is not routed by a stale value.
                                EventBus.getDefault().post(new EventBusInfo(bundle));
                                ((PayActivity) PayActivity.context).setResult(1001);
                                ((PayActivity) PayActivity.context).finish();
                                PayActivity.type = null;
                            } else if (CustomizedPayActivity.type != null && CustomizedPayActivity.type.equals("customization")) {
                                try {
                                    EventBus.getDefault().post(new EventBusInfo(bundle));
                                    ((CustomizedPayActivity) CustomizedPayActivity.context).setResult(1001);
                                    ((CustomizedPayActivity) CustomizedPayActivity.context).finish();
                                    CustomizedPayActivity.type = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (CustomizedPayActivity.type != null && CustomizedPayActivity.type.equals("customizationdetails")) {
                                mContext.startActivity(new Intent(mContext, PaySucceedCustomActivity.class)
                                        .putExtra("type", 1));
                                try {
                                    EventBus.getDefault().post(new EventBusInfo(bundle));
                                    ((CustomizedPayActivity) CustomizedPayActivity.context).setResult(1003);
                                    ((CustomizedPayActivity) CustomizedPayActivity.context).finish();
                                    CustomizedPayActivity.type = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (CustomizedTailPayActivity.type != null && CustomizedTailPayActivity.type.equals("customizationtail")) {
                                try {
                                    EventBus.getDefault().post(new EventBusInfo(bundle));
                                    ((CustomizedTailPayActivity) CustomizedTailPayActivity.context).setResult(1002);
                                    ((CustomizedTailPayActivity) CustomizedTailPayActivity.context).finish();
                                    CustomizedTailPayActivity.type = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (CustomizedTailPayActivity.type != null && CustomizedTailPayActivity.type.equals("tailmoney")) {
                                mContext.startActivity(new Intent(mContext, PaySucceedCustomActivity.class)
                                        .putExtra("type", 2));
                                try {
                                    EventBus.getDefault().post(new EventBusInfo(bundle));
                                    ((CustomizedTailPayActivity) CustomizedTailPayActivity.context).setResult(1003);
                                    ((CustomizedTailPayActivity) CustomizedTailPayActivity.context).finish();
                                    CustomizedTailPayActivity.type = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };
}
