/*
 * Lets the user edit a nickname and send it to the server. initData prefills the input from the
 * name extra and hooks up the clear icon. A click on rdtv_modify copies the input into the
 * nickname field, and getUpdateNickname posts it as JSON together with the session token. When an
 * HTTP reply arrives, the screen returns the nickname to its caller with result code 1001 and
 * closes. On a network failure it shows a toast and stays open.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.util.EditTextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModifyNicknameActivity extends MyBaseTitleActivity {
    EditText edt_modify_nickname;   //输入框
    ImageView iv_clear;    //输入框后一个 X
    RoundTextView rdtv_modify;   // 返回界面
    String nickname;

    /**
     * Each instance builds its own Retrofit client against Applica.baseUrl. getUpdateNickname is
     * the only call made through it here.
     */
    private GetApi getApi = new Retrofit.Builder()  //网络连接
            .baseUrl(Applica.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetApi.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("",R.mipmap.return_n,R.color.tb_text_black,R.color.transparent, R.style.toolbarTitleText,0);
        setTitleCenter( "修改昵称",R.color.tb_text_black, R.dimen.x36);
        // Both branches set the text, but only a non-empty name also moves the cursor to its end.
        // For example, "Tom" puts the cursor at index 3.
        if (getIntent().getStringExtra("name").equals("")) {
            edt_modify_nickname.setText(getIntent().getStringExtra("name"));
        } else {
            edt_modify_nickname.setText(getIntent().getStringExtra("name"));
            edt_modify_nickname.setSelection(getIntent().getStringExtra("name").length());
        }

        EditTextUtils.clearButtonListener(edt_modify_nickname,iv_clear);

        edt_modify_nickname.getText().toString().trim().length();
    }


    //点击完成 并返回页面


    public void ModifyOnclick(View view) {


        // Kept in a field because initResult and the asynchronous onResponse both read it later.
        // The text is sent as typed, without trimming.
        nickname = edt_modify_nickname.getText().toString();//获取到输入框地内容
        System.out.println( "输入框的内容 ----------- "+nickname);

        // The request is queued. The result is set and the activity closes once the server
        // replies; a network failure keeps the screen open.
        getUpdateNickname();
    }


    private void getUpdateNickname() {
        RequestBody body = RequestBody.create(MediaType.
                        parse("application/json; charset=utf-8"),
                initResult().toString());

        getApi.getUpdateNickname(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing or unreadable body is caught below, so the result is still set
                    // whatever the HTTP status.
                    String json =response.body().string();
                    // The reply is logged. onFailure tells the user the update failed.
                    System.out.println( "修改会员昵称 -------------- -------- "+json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The caller receives the nickname as it was sent, not a value parsed from the
                // server reply.
                Intent intent = new Intent();  //创建 intent 对象
                intent.putExtra("nickname", nickname); //将要返回值添加到额外的数据
                setResult(1001, intent); //设置结果返回值
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(ModifyNicknameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 修改 昵称 接口需要的参数
    private JSONObject initResult() {
        // Builds {"token": ..., "nickname": ...} from the session token and the nickname field. A
        // JSONException is rethrown unchecked and ends the click handler before any request is
        // queued.
        try {
            //api传入参数
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("nickname", nickname);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
