/*
 * Shows a group-chat screen: a list of groups fetched from the server, above an embedded Rong
 * conversation list. initData registers for EventBus, builds the list and adapter, requests the
 * groups and adds the child conversation list. The fetch callback refills chatListBeanList and
 * posts message 0 to the handler, which passes the list to the adapter and to the application.
 * Tapping a row's label opens the group conversation if the user has joined it; otherwise it calls
 * the join endpoint, and on status 1 the list is reloaded and a greeting is sent. The conversation
 * opens once that greeting is sent. Login events reload the list, and IM events refresh the child
 * conversation list.
 */
package com.quaderix.zjyxC.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.LoginEvent;
import com.quaderix.zjyxC.Bean.RongGroupBean;
import com.quaderix.zjyxC.IMEvent;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.util.StringUtil;
import com.quaderix.zjyxC.view.RecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainGroupConversationFragment2 extends BaseFragment {
    /**
     * Cached root view, kept so that later onCreateView calls reuse it instead of inflating and
     * initialising again.
     */
    private View FragmentView = null;
    RecyclerView recycler;
    LinearLayout ll_root;

    private MsgAdapter msgAdapter;
    /**
     * One list instance, cleared and refilled on each fetch and handed by reference to both the
     * adapter and the application. Groups not yet joined come first, then joined ones.
     */
    private List<RongGroupBean.DataBean.ChatListBean> chatListBeanList = new ArrayList<>();

    private ConversationListFragment conversationListFragment;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its old parent, and Android refuses to add a view
        // that already has a parent, so it is detached first. Binding and initData run only on the
        // first creation, which keeps the EventBus registration to one.
        if (FragmentView != null) {
            ViewGroup parent = (ViewGroup) FragmentView.getParent();
            if (parent != null) {
                parent.removeView(FragmentView);
            }

        } else {
            FragmentView = inflater.inflate(R.layout.fragment_group_layout, container, false);
            ButterKnife.bind(this, FragmentView);
            initData();
        }
        return FragmentView;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Top padding equal to the status-bar height keeps the content below the status bar.
        ll_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(getContext()), 0, 0);

        // Kept so the click and send callbacks can start conversations from this activity.
        fActivity = getActivity();


        recycler = (RecyclerView) FragmentView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_vertical));
        msgAdapter = new MsgAdapter(fActivity);
        // Joined groups open directly with the creator name as title; unjoined ones go through
        // JoinGroup first.
        msgAdapter.setOnItemClickLayout((bean, position) -> {

            if (bean.isJoin()) {
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getCreateName());
                RongIM.getInstance().startConversation(fActivity, conversationType, String.valueOf(bean.getGroupId()), bean.getCreateName(), bundle);
            } else {
                JoinGroup(String.valueOf(bean.getGroupId()), bean.getCreateName());
            }
        });
        recycler.setAdapter(msgAdapter);
        // The adapter reports zero items until the handler delivers the first result.
        getRecyclerData();


        conversationListFragment = new ConversationListFragment();//创建会话列表对象
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false") //设置群组会话非聚合显示
                .build();
        conversationListFragment.setUri(uri);
        // The child fragment manager puts the conversation list into this fragment's own
        // fragment_content container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_content, conversationListFragment);
        transaction.commit();

    }

    private void JoinGroup(String groupId, String groupName) {
        // Body is {"token": ..., "groupId": ...} built by initResults3.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults3(groupId).toString());
        Applica.getApi.getJoinChat(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // With a non-success response the body is null, so this throws into the catch
                    // and no toast appears.
                    String string = response.body().string();
                    Gson gson = new Gson();
                    RongGroupBean roomInfoBean = gson.fromJson(string, RongGroupBean.class);
                    if (roomInfoBean != null) {
                        // Status 1 means the join succeeded. Reloading makes the row switch to
                        // joined, and testSendMsg opens the conversation after the greeting is
                        // sent.
                        if (roomInfoBean.getStatus() == 1) {
                            getRecyclerData();
                            testSendMsg(String.valueOf(groupId), groupName);
                        }
                    }

                    // The server message is toasted whatever the status. If Gson returns null for
                    // an empty body, this call throws and the exception is caught below.
                    ToastUtils.INSTANCE.showToastBottom(roomInfoBean.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the user sees nothing.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    public void getRecyclerData() {
        // Body is {"token": ...} built by initResults2.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults2().toString());
        Applica.getApi.getRYChatList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    Gson gson = new Gson();
                    RongGroupBean roomInfoBean = gson.fromJson(string, RongGroupBean.class);
                    // The list is cleared only when the response has data. Otherwise the previous
                    // list stays, though the handler is still notified.
                    if (roomInfoBean != null && roomInfoBean.getData() != null) {
                        chatListBeanList.clear();
                        // Joined groups are read only inside this check, so a null chatNotList
                        // leaves the cleared list empty. For example, 2 unjoined and 3 joined
                        // groups give 5 rows: rows 0–1 read "加入群聊" and rows 2–4 read "进入群聊".
                        if (roomInfoBean.getData().getChatNotList() != null) {
                            for (RongGroupBean.DataBean.ChatListBean soft : roomInfoBean.getData().getChatNotList()) {
                                soft.setJoin(false);
                                chatListBeanList.add(soft);
                            }
                            if (roomInfoBean.getData().getChatList() != null) {
                                for (RongGroupBean.DataBean.ChatListBean soft : roomInfoBean.getData().getChatList()) {
                                    soft.setJoin(true);
                                    chatListBeanList.add(soft);
                                }
                            }
                        }
                    }
                    // Hands the refreshed list to the handler, which updates the adapter and the
                    // application copy. This runs even when nothing was parsed.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void testSendMsg(String nid, String s) {
        // Greeting "Hello everyone, newcomer reporting! Joined" followed by the group name.
        String content = "大家好，新人报道！加入" + s;

        TextMessage txtMsg = TextMessage.obtain(content);

        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(nid, Conversation.ConversationType.GROUP, txtMsg);



        // No push content or push data is given, so the SDK's defaults apply.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message attachedMessage) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message sentMessage) {
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                Bundle bundle = new Bundle();
                bundle.putString("title", s);
                RongIM.getInstance().startConversation(fActivity, conversationType, nid, s, bundle);

            }

            @Override
            public void onError(io.rong.imlib.model.Message failedMessage, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Request JSON holding only the session token. A JSONException is rethrown unchecked.
     */
    private JSONObject initResults2() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);

        }
        return jsonObject;
    }

    /**
     * Same as initResults2 plus the group id, sent as a string.
     */
    private JSONObject initResults3(String groupId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("groupId", groupId);
        } catch (JSONException e) {
            throw new RuntimeException(e);

        }
        return jsonObject;
    }

    /**
     * Renders each group as avatar, creator name and an action label. It holds whatever list
     * notifyData was given rather than a copy.
     */
    public static class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MyHolder> {

        private List<RongGroupBean.DataBean.ChatListBean> mData;
        private LayoutInflater mLayoutInflater;
        private Context myContext;

        public interface OnItemClickLayout {
            void onItemLayout(RongGroupBean.DataBean.ChatListBean bean, int position);
        }

        private OnItemClickLayout onItemClickLayout;

        public void setOnItemClickLayout(OnItemClickLayout onItemClickLayout) {
            this.onItemClickLayout = onItemClickLayout;
        }

        public MsgAdapter(Context context) {
            this.mLayoutInflater = LayoutInflater.from(context);
            this.myContext = context;
        }

        //设置数据
        public void notifyData(List<RongGroupBean.DataBean.ChatListBean> mData) {
            // Stores the reference and redraws every row.
            this.mData = mData;
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            MyHolder myHolder = new MyHolder(mLayoutInflater.inflate(R.layout.item_msg_adapter_layout, parent, false));

            return myHolder;
        }


        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            RongGroupBean.DataBean.ChatListBean bean = mData.get(position);

            holder.tvStoresName.setText(bean.getCreateName());
            // The label reads "enter group chat" for joined groups and "join group chat" for
            // others.
            holder.tvStoresDestance.setText(bean.isJoin() ? "进入群聊" : "加入群聊");

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.qun_icon) // 占位图
                    .error(R.mipmap.qun_icon) // 错误图
                    .diskCacheStrategy(DiskCacheStrategy.ALL); // 磁盘缓存策略

            // An empty avatar loads the default group icon. Otherwise the application domain is
            // prefixed to the stored avatar path.
            Glide.with(myContext) // 传入context
                    .load(StringUtil.isNull(bean.getChatAvatar()) ? R.mipmap.qun_icon : MyApplicationMain.getInstance().getDomain() + bean.getChatAvatar()) // 传入图片地址
                    .apply(options)
                    .into(holder.ivStoresImg);

            // Only the label is clickable, and the bean and position are captured when the row is
            // bound.
            holder.tvStoresDestance.setOnClickListener(view -> {
                if (MsgAdapter.this.onItemClickLayout != null) {
                    onItemClickLayout.onItemLayout(bean, position);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Zero before the first notifyData call, when mData is still null.
            return mData == null ? 0 : mData.size();
        }

        /**
         * Caches the avatar, name and label views found once per inflated row.
         */
        public class MyHolder extends RecyclerView.ViewHolder {
            private CircleImageView ivStoresImg;
            private TextView tvStoresName;
            private TextView tvStoresDestance;

            public MyHolder(View view) {
                super(view);
                ivStoresImg = (CircleImageView) view.findViewById(R.id.ic_storesImg);
                tvStoresName = (TextView) view.findViewById(R.id.tv_stores_name);
                tvStoresDestance = (TextView) view.findViewById(R.id.tv_stires_distance);
            }
        }
    }

    /**
     * Message 0 publishes the shared list to the adapter and to the application. Other codes are
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    msgAdapter.notifyData(chatListBeanList);
                    MyApplicationMain.getInstance().setChatList(chatListBeanList);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LoginEvent event) {
        getRecyclerData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(IMEvent event) {
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false") //设置群组会话非聚合显示
                .build();
        conversationListFragment.setUri(uri);
        conversationListFragment.onRestoreUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
