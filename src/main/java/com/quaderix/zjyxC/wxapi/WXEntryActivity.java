/*
 * Receives the callbacks that the WeChat open SDK sends to this app, either replies to requests
 * the app made or requests that WeChat starts. onCreate and onNewIntent pass each incoming intent
 * to the IWXAPI instance, which calls back onReq or onResp on this activity. A successful sign-in
 * response carries a one-time code. That code is forwarded as the "accessToken" extra to either
 * the login screen or the personal settings screen, chosen by the static LoginNewActivity.isExist
 * flag. The activity finishes itself after every request and after most responses, so it never
 * stays on screen.
 */
package com.quaderix.zjyxC.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.Mine.Set.PersonalSettingActivity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;

    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", false);

        handler = new  MyHandler(this);

        // handleIntent parses the intent and dispatches to onReq or onResp. If it throws, the
        // trace is printed and no callback runs, so the activity is not finished by this path.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest delivery
        // rather than the one that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Every request type, unknown ones included, ends with finish() once the switch completes.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Send-message replies return here, before the error-code switch, the finish call and the
        // toast. Sign-in and all other reply types continue on.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                return;
            default:
                break;
        }

        // Only ERR_OK does any work. Denied, cancelled, unsupported and any other code fall
        // through to finish().
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            case BaseResp.ErrCode.ERR_OK:

                // ERR_OK is also reached by non-sign-in replies, so the cast to SendAuth.Resp is
                // guarded.
                if(resp instanceof SendAuth.Resp){
                    String code = ((SendAuth.Resp) resp).code;

                    // When the flag is true, the code goes to LoginNewActivity. When it is false,
                    // it goes to PersonalSettingActivity. Both receive it under the same
                    // "accessToken" key.
                    if(LoginNewActivity.isExist){
                        Intent intent = new Intent(this,LoginNewActivity.class);
                        intent.putExtra("accessToken",code);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(this,PersonalSettingActivity.class);
                        intent.putExtra("accessToken",code);
                        startActivity(intent);
                    }

                    finish();
                    Log.i("WXTest", "onResp code = " + code);
                }

                break;
        }

        finish();
        Toast.makeText(this, String.valueOf(resp.getType()) + ", type=" + resp.getType(), Toast.LENGTH_SHORT).show();
    }

    private void goToGetMsg() {
    }

    /**
     * The cast assumes the shown message wraps a WXAppExtendObject. Any other media type throws
     * ClassCastException, and a null mediaObject fails at obj.extInfo.
     */
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer();
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
    }


    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity in memory.
     */
    private static class  MyHandler extends Handler{

        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity activity){
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled. The bundle's "result" string must be JSON with
            // openid, access_token, refresh_token and scope. A missing key raises JSONException,
            // which is logged.
            switch (msg.what) {
                case 1:
                    try {
                        Bundle data = msg.getData();
                        JSONObject wxInfo = new JSONObject(data.getString("result"));
                        String openid = wxInfo.getString("openid");
                        String token = wxInfo.getString("access_token");
                        String refresh_token = wxInfo.getString("refresh_token");
                        String scope = wxInfo.getString("scope");

                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;

            }
        }
    }

}
