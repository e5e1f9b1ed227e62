/*
 * Lists system messages. On first view creation it posts the user's token to the message-list
 * endpoint through Retrofit. When the reply arrives, it parses it into a MessageListBean and shows
 * its data entries in a vertical list. Errors while reading or parsing the reply are caught and
 * printed, leaving the list empty.
 */
package com.quaderix.zjyxC.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.MessageListBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.MessageSystemAdapter;
import com.quaderix.zjyxC.fragment.BaseFragment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：消息=系统消息
 */

public class MessageSystemFragment extends BaseFragment {

    private View view;
    RecyclerView rlv_message_system;
    private MessageListBean mMessageListBean;
    private List<MessageListBean.DataBean> dataBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and requests; later calls reuse the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message_system, container, false);
            ButterKnife.bind(this, view);
            initData();
        }
        return view;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        initApi();

        //获取消息列表数据
        getMessageList();

    }

    private void getMessageList() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        // This call goes through the shared Applica.getApi instance and is enqueued directly, so
        // onResponse runs for any HTTP status the server returns, not only for success.
        Call<ResponseBody> messageList1 = Applica.getApi.getMessageList(body);
        messageList1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-success status response.body() is null, so this line throws and
                    // the catch leaves the list unset. The body string can be read only once.
                    String Result = response.body().string();
                    mMessageListBean = new Gson().fromJson(Result, MessageListBean.class);
                    dataBeans = mMessageListBean.getData();
                    // The layout manager and adapter are set only here, after the reply arrives,
                    // so the list shows nothing until then.
                    rlv_message_system.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rlv_message_system.setAdapter(new MessageSystemAdapter(getActivity(), dataBeans));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });


    }

    private JSONObject initResult() {
        try {
            JSONObject jsonObjectResult = new JSONObject();
            jsonObjectResult.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObjectResult;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
