/*
 * Shows the RongIM conversation list, with an extra RecyclerView of groups taken from a server
 * response. Building the view runs init, which calls initRong to post the user's token. When the
 * reply parses, initRong stores two lists and sends message 0 to the handler. The handler
 * refreshes both adapters and registers a group info provider over the second list. Tapping an
 * item in the extra list calls getGroupList with that group's id. When the server returns status
 * 1, the lists are reloaded and a greeting is sent to the group.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.RongGroupBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.util.StringUtil;
import com.quaderix.zjyxC.view.RecycleViewDivider;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.message.TextMessage;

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
 * 单聊、群组会话列表的 Fragment
 */

public class MainGroupConversationFragment extends ConversationListFragment {
    /**
     * Set by setAdapter, or created in onResolveAdapter if still null. The handler and the send
     * callback call it without a null check, so they rely on onResolveAdapter having already run.
     */
    public ConversationListAdapter adapter;
    /**
     * Cached root view, kept across onCreateView calls so that init and the network load run only
     * once per fragment instance.
     */
    private View FragmentView = null;
    private RecyclerView unJoinGroupRecycler;
    private MsgAdapter msgAdapter;
    /**
     * Filled from data.chatNotList on each successful initRong reply and shown by msgAdapter.
     */
    private List<RongGroupBean.DataBean.ChatListBean> chatListBeanList;
    /**
     * Filled from data.chatList in the same reply; it is used only to answer RongIM group info
     * lookups.
     */
    private List<RongGroupBean.DataBean.ChatListBean> chatListBeanList2;
    /**
     * A Handler created without a Looper binds to the looper of the thread that constructs the
     * fragment. Adapter work posted from the network callback therefore runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only initRong sends a message, and it always uses what 0.
            if (msg.what == 0) {
                msgAdapter.notifyData(chatListBeanList);
                adapter.notifyDataSetChanged();
                // chatList can be missing from the reply. In that case no provider is registered,
                // and any provider set earlier keeps answering.
                if(chatListBeanList2!=null){
                    // One provider answers for every item in chatListBeanList2. It looks up the
                    // requested id and answers with that item's groupId and createName. The true
                    // flag asks RongIM to cache the returned Group.
                    final List<RongGroupBean.DataBean.ChatListBean> groups = chatListBeanList2;
                    RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                        @Override
                        public Group getGroupInfo(String s) {
                            for (RongGroupBean.DataBean.ChatListBean e : groups) {
                                // The id is turned into a string by concatenation before
                                // comparing, so groupId 42 becomes "42" and matches a lookup for
                                // "42".
                                if ((e.getGroupId()+"").equals(s)) {
                                    return new Group(e.getGroupId()+"",e.getCreateName(),null);
                                }
                            }
                            // Ids that are not in the captured list give null.
                            return null;
                        }
                    }, true);
                }
            }
        }
    };

    /**
     * onResolveAdapter returns this adapter only if it was set before that method runs. Setting it
     * later replaces the field, but the list keeps the adapter it already resolved.
     */
    public void setAdapter(SubConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent. The cached view must be removed from its old container
        // before it is returned again, or adding it would throw.
        if (FragmentView != null) {
            ViewGroup parent = (ViewGroup) FragmentView.getParent();
            if (parent != null) {
                parent.removeView(FragmentView);
            }
        } else {
            // First creation builds the base list view and then adds the extra recycler and the
            // data load on top of it.
            FragmentView = super.onCreateView(inflater, container, savedInstanceState);
            init();
        }
        return FragmentView;
    }

    private void init() {
        unJoinGroupRecycler = FragmentView.findViewById(R.id.recycler);
        unJoinGroupRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        unJoinGroupRecycler.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_vertical));
        msgAdapter = new MsgAdapter(getContext());
        // The group's createName is passed on as the group name that appears in the greeting text.
        msgAdapter.setOnItemClickLayout((bean, position) -> {
            getGroupList(String.valueOf(bean.getGroupId()),bean.getCreateName());

        });
        unJoinGroupRecycler.setAdapter(msgAdapter);

        initRong();
        setUri();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The status bar height is set as top padding so the list content starts below the status
        // bar.
        View content = view.findViewById(R.id.rc_content);
        content.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(getContext()), 0, 0);
    }

    /**
     * 设置会话列表界面参数
     */
    private void setUri() {

        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .build();

        setUri(uri);
    }


    /**
     * Called from init and again after a successful join, so both lists are reloaded from the
     * server each time.
     */
    public void initRong() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults2().toString());
        Applica.getApi.getRYChatList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-success HTTP reply, body() is null. The exception this causes is
                    // caught below and leaves the lists as they were.
                    String jsonjson = response.body().string();
                    System.out.println("-===jsonjson===="+jsonjson);
                    RongGroupBean bean = new Gson().fromJson(jsonjson, RongGroupBean.class);
                    if(bean!=null){
                    // Both lists are replaced together, and only when chatNotList is present. A
                    // null data object throws and is caught below.
                    if (bean.getData().getChatNotList() != null) {
                        chatListBeanList = bean.getData().getChatNotList();
                        chatListBeanList2 = bean.getData().getChatList();
                        handler.sendEmptyMessage(0);
                    }}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, and the lists keep their previous contents.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Builds {"token": <token>}. A JSONException is rethrown unchecked.
     */
    private JSONObject initResults2() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Builds {"token": <token>, "groupId": <groupId>} for the join request.
     */
    private JSONObject initResults3(String groupId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("groupId", groupId);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Sends a greeting text ending with the group name, addressed to the group id as a GROUP
     * conversation.
     */
    private void testSendMsg(String groupId, String groupName) {
        String words = "大家好，新人报道！加入" + groupName;
        io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(groupId, Conversation.ConversationType.GROUP, TextMessage.obtain(words));

        // The two nulls are the push content and push data. On success, the conversation list
        // adapter is refreshed so the new message appears.
        RongIMClient.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            //发送消息成功
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                adapter.notifyDataSetChanged();
            }

            //发送消息失败
            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }
        });
    }


    /**
     * Posts a join request for one group. The reply is parsed with the same bean type as the list
     * reply.
     */
    private void getGroupList(String groupId,String groupName) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults3(groupId).toString());
        Applica.getApi.getJoinChat(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String jsonjson = response.body().string();
                    RongGroupBean bean = new Gson().fromJson(jsonjson, RongGroupBean.class);
                   if(bean!=null){
                       // Status 1 starts two independent async calls, the list reload and the
                       // greeting, with no fixed order between them.
                       if(bean.getStatus()==1){
                           initRong();
                           testSendMsg(String.valueOf(groupId),groupName);
                       }
                   }
                    // The server message is shown as a toast whatever the status. A null bean
                    // throws here, and the exception is caught and printed.
                    ToastUtils.INSTANCE.showToastBottom(bean.getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void getConversationList(Conversation.ConversationType[] conversationTypes, IHistoryDataResultCallback<List<Conversation>> callback, boolean isClearCache) {

        // Only delegates, so the base class decides which conversations are loaded.
        super.getConversationList(conversationTypes, callback, isClearCache);
    }

    /**
     * <p>会话界面中，可以覆写 {@link ConversationListFragment#onResolveAdapter(Context)} 方法，定制自己的 ConversationListAdapter
     * <p>
     * 开发者可以参考这个代码中自定义的 {@link SubConversationListAdapter}
     */
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // With no adapter set beforehand, a plain ConversationListAdapter is created and kept for
        // later refreshes.
        if (adapter == null)
            adapter = new ConversationListAdapter(context);

        return adapter;
    }

    /**
     * Subclass whose view creation and binding both defer to the base adapter. setAdapter accepts
     * only this type.
     */
    public static class SubConversationListAdapter extends ConversationListAdapter {

        public SubConversationListAdapter(Context context) {
            super(context);
        }

        @Override
        protected View newView(Context context, int position, ViewGroup group) {

            return super.newView(context, position, group);
        }

        @Override
        protected void bindView(View v, int position, UIConversation data) {
            super.bindView(v, position, data);
            ViewHolder holder = (ViewHolder) v.getTag();
        }

        public SubConversationListAdapter newInstance(Context context) {
            // Each call returns a new, separate adapter.
            return new SubConversationListAdapter(context);
        }
    }

    /**
     * Lists the server-provided groups with name and avatar and reports taps through
     * OnItemClickLayout.
     */
    public static class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MyHolder> {
        private LayoutInflater mLayoutInflater;
        private OnItemClickLayout onItemClickLayout;
        private List<RongGroupBean.DataBean.ChatListBean> mData;
        private Context myContext;

        public MsgAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
            myContext = context;
        }

        public void setOnItemClickLayout(OnItemClickLayout onItemClickLayout) {
            this.onItemClickLayout = onItemClickLayout;
        }

        /**
         * Keeps a reference to the given list, not a copy, and refreshes every row. Passing null
         * leaves zero rows.
         */
        public void notifyData(List<RongGroupBean.DataBean.ChatListBean> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(mLayoutInflater.inflate(R.layout.item_msg_adapter_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            holder.tvStoresName.setText(mData.get(position).getCreateName());
            // An empty avatar per StringUtil.isNull loads the placeholder. Otherwise the app
            // domain is prefixed directly to the relative path, and a failed load also falls back
            // to the placeholder.
            Glide.with(myContext).load(StringUtil.isNull(mData.get(position).getChatAvatar() )? R.mipmap.bg_one:
                    MyApplicationMain.getInstance().getDomain()+mData.get(position).getChatAvatar()).error(R.mipmap.bg_one).into(holder.ivStoresImg);

            // Only the third TextView reacts to taps, not the whole row. The position is captured
            // at bind time.
            holder.tvStoresDestance.setOnClickListener(V -> {
                if (onItemClickLayout != null) {
                    onItemClickLayout.onItemLayout(mData.get(position), position);
                }

            });
        }

        @Override
        public int getItemCount() {
            // Zero until notifyData supplies a non-null list.
            return mData == null ? 0 : mData.size();
        }


        public class MyHolder extends RecyclerView.ViewHolder {
            private ImageView ivStoresImg;
            private TextView tvStoresName;
            private TextView tvStoresDestance;

            public MyHolder(View itemView) {
                super(itemView);
                ivStoresImg = itemView.findViewById(R.id.ic_storesImg);
                tvStoresName = itemView.findViewById(R.id.tv_stores_name);
                tvStoresDestance = itemView.findViewById(R.id.tv_stires_distance);
            }
        }

        /**
         * Receives the tapped item and its bound position.
         */
        public interface OnItemClickLayout {
            void onItemLayout(RongGroupBean.DataBean.ChatListBean bean, int position);
        }
    }
}
