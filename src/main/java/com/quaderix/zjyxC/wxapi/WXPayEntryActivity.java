/*
 * Receives WeChat Pay results and routes a successful payment to the screen and server check that
 * match the payment flow in progress. onCreate gives the launch intent to IWXAPI, which calls
 * onResp, and only pay-type responses are acted on. The flow is found by reading static type
 * fields on PayActivity, CustomizedPayActivity and CustomizedTailPayActivity, which must already
 * be set when the response arrives. Each branch closes the originating screen through its static
 * context with a result code and clears its flag so a later payment is not misrouted. One of four
 * check methods then posts a JSON body holding orderSn and type 1, taken from that screen's static
 * order fields.
 */
package com.quaderix.zjyxC.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.WxPayInfo;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.CustomizedPayActivity;
import com.quaderix.zjyxC.packagePay.CustomizedTailPayActivity;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedCourseActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedCustomActivity;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    private WxPayInfo wxPayInfo;

	private int code;
	/**
	 * Reassigned with a fresh service by each check method, so it only holds the most recently
	 * built one.
	 */
	private GetApi getApi = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	/**
	 * Intents delivered while this activity is already running are not passed to the SDK, so only
	 * the launch intent produces an onResp call.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {
	}

    @Override
	public void onResp(BaseResp resp) {

		// Responses of any other type do nothing, including not finishing the activity.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){

			// Zero is the SDK's success code. Every other code, including a cancel, goes to the
			// failure branch.
			if(resp.errCode == 0){
				//支付成功
				PayActivity.getTime = ConvertTimeutils.getTime();
				ToastUtils.INSTANCE.showToastBottom("支付成功");

				// The checks run in a fixed order. PayActivity "course"/"goodss" comes first, then
				// the CustomizedPayActivity types, then the CustomizedTailPayActivity types, and
				// everything else goes to the prescription check. For example, PayActivity.type
				// "consult" with no custom flags set ends in getCheckPrescriptionPay.
				if(PayActivity.type!=null&&(PayActivity.type.equals("course")||PayActivity.type.equals("goodss"))){

					getCheckPay();

				}else {
					// The result code tells the opener which flow closed it: "customization" sends
					// 1001, "customizationdetails" sends 1003, "customizationtail" sends 1002 and
					// "tailmoney" sends 1003. The try block absorbs a null or wrong-typed static
					// context, so the flag may stay set if the cast fails first.
					if(CustomizedPayActivity.type!=null&&CustomizedPayActivity.type.equals("customization")){
						try {
							((CustomizedPayActivity)CustomizedPayActivity.context).setResult(1001);//关闭
							((CustomizedPayActivity)CustomizedPayActivity.context).finish();
							CustomizedPayActivity.type = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// finish() is requested before the server check starts. The check's
						// callbacks do nothing, so its outcome does not affect this screen.
						finish();
						getCheckPaycustom();
					}else if(CustomizedPayActivity.type!=null&&CustomizedPayActivity.type.equals("customizationdetails")){
						// The detail flow also opens the success screen with request code 1000,
						// which onActivityResult answers when that screen returns.
						startActivityForResult(new Intent(WXPayEntryActivity.this, PaySucceedCustomActivity.class).putExtra("type",1), 1000);//支付成功
						try {
							((CustomizedPayActivity)CustomizedPayActivity.context).setResult(1003);

							((CustomizedPayActivity)CustomizedPayActivity.context).finish();

							CustomizedPayActivity.type = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						finish();
						getCheckPaycustom();
					}else if(CustomizedTailPayActivity.type!=null&&CustomizedTailPayActivity.type.equals("customizationtail")){
						try {
							((CustomizedTailPayActivity)CustomizedTailPayActivity.context).setResult(1002);//关闭
							((CustomizedTailPayActivity)CustomizedTailPayActivity.context).finish();
							CustomizedTailPayActivity.type = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						finish();
						getCheckPaytail();
					}else if(CustomizedTailPayActivity.type!=null&&CustomizedTailPayActivity.type.equals("tailmoney")){
						startActivityForResult(new Intent(WXPayEntryActivity.this, PaySucceedCustomActivity.class).putExtra("type",1), 1000);//支付成功
						try {
							((CustomizedTailPayActivity)CustomizedTailPayActivity.context).setResult(1003);
							((CustomizedTailPayActivity)CustomizedTailPayActivity.context).finish();
							CustomizedTailPayActivity.type = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						finish();
						getCheckPaytail();
					}else {

						getCheckPrescriptionPay();
					}
				}

			}else {
				ToastUtils.INSTANCE.showToastBottom("支付失败");
				finish();

			}
		}
	}


	// 查询处方支付成功或者失败
	private void getCheckPrescriptionPay() {
		// A new Retrofit client is built on each call against Applica.baseUrl, with Gson
		// conversion and an RxJava2 call adapter. Constants.callBackInit runs the call and reports
		// through the callback below.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Applica.baseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
		getApi = retrofit.create(GetApi.class);
		RequestBody info1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult2().toString());
		Constants.callBackInit(WXPayEntryActivity.this, getApi.getCheckPrescriptionPay(info1), new RetrofitCallbackInter() {

			@Override
			public void onResponse(String responseResult, String type) {
				try {

					ToastUtils.INSTANCE.showToastBottom(responseResult);

					// Choosing the success screen works as follows. A null type or "consult" opens
					// none. "course" opens PaySucceedCourseActivity with "course", and "chufang"
					// opens the same screen with "chufang". Any other type opens
					// PaySucceedActivity carrying that type.
					if(PayActivity.type!=null&&!PayActivity.type.equals("consult")){
						if(PayActivity.type!=null&&PayActivity.type.equals("course")){
							startActivityForResult(new Intent(WXPayEntryActivity.this, PaySucceedCourseActivity.class).putExtra("type",PayActivity.type), 1000);//支付成功
						}else {
							if(PayActivity.type.equals("chufang")){
								startActivityForResult(new Intent(WXPayEntryActivity.this, PaySucceedCourseActivity.class).putExtra("type","chufang"), 1000);//支付成功

							}else {
								startActivityForResult(new Intent(WXPayEntryActivity.this, PaySucceedActivity.class).putExtra("type",PayActivity.type), 1000);//支付成功
							}
						}
					}
					// PayActivity is closed with 1001 and its type cleared even when no success
					// screen was opened.
					try {
						((PayActivity)PayActivity.context).setResult(1001);//支付成功关闭
						((PayActivity)PayActivity.context).finish();

						PayActivity.type = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String errorMessage, String ex) {
				ToastUtils.INSTANCE.showToastBottom(errorMessage);
				finish();
			}
		});
	}


	/**
	 * 查询支付成功或者失败
	 */
	private void getCheckPay() {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Applica.baseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
		getApi = retrofit.create(GetApi.class);
		RequestBody info1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
		// Same flow as the prescription check, without the "chufang" case, and with the body from
		// initResult1.
		Constants.callBackInit(WXPayEntryActivity.this, getApi.getCheckPay(info1), new RetrofitCallbackInter() {

			@Override
			public void onResponse(String responseResult, String type) {
				try {

					ToastUtils.INSTANCE.showToastBottom(responseResult);

					if(PayActivity.type!=null&&!PayActivity.type.equals("consult")){
						if(PayActivity.type!=null&&PayActivity.type.equals("course")){
							startActivityForResult(new Intent(WXPayEntryActivity.this, PaySucceedCourseActivity.class).putExtra("type",PayActivity.type), 1000);//支付成功
						}else {
							startActivityForResult(new Intent(WXPayEntryActivity.this, PaySucceedActivity.class).putExtra("type",PayActivity.type), 1000);//支付成功
						}
					}
					try {
						((PayActivity)PayActivity.context).setResult(1001);//支付成功关闭
						((PayActivity)PayActivity.context).finish();

						PayActivity.type = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String errorMessage, String ex) {
				ToastUtils.INSTANCE.showToastBottom(errorMessage);
				finish();
			}
		});
	}

	/**
	 * 查询尾款支付成功或者失败
	 */
	private void getCheckPaytail() {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Applica.baseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
		getApi = retrofit.create(GetApi.class);
		RequestBody info2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult3().toString());
		// Tail payments use the same getCheckPay endpoint with CustomizedTailPayActivity.orderSn.
		// The result is ignored because the caller has already finished this activity.
		Constants.callBackInit(WXPayEntryActivity.this, getApi.getCheckPay(info2), new RetrofitCallbackInter() {

			@Override
			public void onResponse(String responseResult, String type) {
			}

			@Override
			public void onFailure(String errorMessage, String ex) {
			}
		});
	}
	/**
	 * 查询定制支付成功或者失败
	 */
	private void getCheckPaycustom() {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Applica.baseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
		getApi = retrofit.create(GetApi.class);
		RequestBody info = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult4().toString());
		// Custom payments post CustomizedPayActivity.orderSn to getCheckPay, and the reply is
		// ignored.
		Constants.callBackInit(WXPayEntryActivity.this, getApi.getCheckPay(info), new RetrofitCallbackInter() {

			@Override
			public void onResponse(String responseResult, String type) {
			}

			@Override
			public void onFailure(String errorMessage, String ex) {
			}
		});
	}
	/**
	 * 查询支付成功或者失败的提交参数
	 */
	private JSONObject initResult2() {
		// orderIdString takes precedence over orderSn. With Android's org.json, put with a null
		// value removes the key, so "transactionId" never appears in the body. For example,
		// orderIdString "A1" gives {"orderSn":"A1","type":1}.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("transactionId",null);
			if (PayActivity.orderIdString!=null) {
				jsonObject.put("orderSn",PayActivity.orderIdString);
			}else {
				jsonObject.put("orderSn", PayActivity.orderSn);
			}
			jsonObject.put("type",1);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return jsonObject;
	}
	private JSONObject initResult1() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("transactionId",null);
			// If PayActivity.orderSn is null, the orderSn key is left out of the body entirely.
			jsonObject.put("orderSn",PayActivity.orderSn);
			jsonObject.put("type",1);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return jsonObject;
	}

	private JSONObject initResult3() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("transactionId",null);
			jsonObject.put("orderSn",CustomizedTailPayActivity.orderSn);
			jsonObject.put("type",1);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return jsonObject;
	}

	private JSONObject initResult4() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("transactionId",null);
			jsonObject.put("orderSn",CustomizedPayActivity.orderSn);
			jsonObject.put("type",1);

		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return jsonObject;
	}



	/**
	 * Whatever the request or result code, a return from a success screen closes PayActivity with
	 * 1001 and then this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {

			((PayActivity)PayActivity.context).setResult(1001);
			((PayActivity)PayActivity.context).finish();

		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	/**
	 * Each construction overwrites the class-wide orderSn, so it always holds the payOrderId from
	 * the most recent instance.
	 */
	public static class WxPayEntity {
		public static String orderSn;
		public WxPayEntity(String payOrderId) {
			orderSn = payOrderId;
		}
	}




}
