/*
 * Lists interaction messages. On first view creation it posts the user's token to the
 * interaction-message endpoint, parses the reply into a list of beans and shows them in a vertical
 * list. Tapping a row opens a details screen with three ids taken from the bean at that position.
 * The parsed list is a field shared by the response handler and the click listener, so each row
 * and the bean it looks up stay in step.
 */
package com.quaderix.zjyxC.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaderix.zjyxC.Bean.InteractBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.HomePage.MessageSeeDetailsActivity;
import com.quaderix.zjyxC.adapter.MessageInteractAdapter;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*
 * 功能描述：互动消息界面
 * */
public class MessageInteractFragment extends BaseFragment {

    private View view;
    private MessageInteractAdapter interactAdapter;
    private List<InteractBean> interactBeans;
    RecyclerView rlv_message_system;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so the request runs only the first time; later calls return
        // the same view without reloading the list.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message_interact, container, false);
            ButterKnife.bind(this, view);
            initData();
        }
        return view;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        initApi();
        //互动消息列表
        getInteractionMessages();

    }

    private void getInteractionMessages() {
        //创建RequestBody对象用来封装请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> interactionMessages = getGetApi().getInteractionMessages(body);
        Constants.callBackInit(getActivity(), interactionMessages, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String ResultCode, String Result) {
                try {
                    // Result is expected to be a JSON array of message objects. A reply that does
                    // not parse lands in the catch and leaves the list and adapter as they were.
                    interactBeans = new Gson().fromJson(Result, new TypeToken<List<InteractBean>>() {
                    }.getType());
                    // With no messages the adapter is never attached, so the list stays blank and
                    // no tap can reach the click listener.
                    if (interactBeans == null || interactBeans.size() <= 0)
                        return;
                    interactAdapter = new MessageInteractAdapter(getActivity(), interactBeans);
                    interactAdapter.setRecyclerItemClickListener(clickListener);
                    rlv_message_system.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rlv_message_system.setAdapter(interactAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String ResultCode, String msg) {
            }
        });
    }

    MessageInteractAdapter.OnRecyclerItemClickListener clickListener = new MessageInteractAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            //点击每一条进行跳转
            Intent intent = new Intent(getActivity(), MessageSeeDetailsActivity.class);
            // position indexes interactBeans, the same list handed to the adapter, so it stays in
            // range as long as that list is not replaced.
            intent.putExtra("customer_dynamic_id", interactBeans.get(position).getCustomer_dynamic_id());
            intent.putExtra("customer_dynamic_review_id", interactBeans.get(position).getCustomer_dynamic_review_id());
            intent.putExtra("review_type", interactBeans.get(position).getReview_type());
            startActivity(intent);
        }
    };

    private JSONObject initResult() {
        try {
            JSONObject jsonObjectResult = new JSONObject();
            jsonObjectResult.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObjectResult;
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked, so a failure here stops the request before it is
            // built.
            throw new RuntimeException(e);
        }
    }
}
