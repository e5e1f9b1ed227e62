// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/** The conversation list of the types named in the URI; with no IM server it stays empty. */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ConversationListAdapter adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        FrameLayout root = new FrameLayout(c);
        ListView list = new ListView(c);
        list.setId(c.getResources().getIdentifier("rc_content", "id", c.getPackageName()));
        TextView empty = new TextView(c);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = onResolveAdapter(c);
        list.setAdapter(adapter);
        onRestoreUI();
        return root;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** Loads the list again. */
    public void onRestoreUI() {
        if (adapter == null) return;
        List<Conversation.ConversationType> types = new ArrayList<>();
        // Any value of a type's query parameter selects that type here. RongCloud's own fragment
        // also reads the value: "true" gathers that type's conversations into one row. This stub
        // ignores the value, and getConversationList below ignores the types anyway.
        for (Conversation.ConversationType t : Conversation.ConversationType.values())
            if (uri != null && uri.getQueryParameter(t.getName()) != null) types.add(t);
        getConversationList(types.toArray(new Conversation.ConversationType[0]), new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                List<UIConversation> rows = new ArrayList<>();
                for (Conversation conversation : data) rows.add(new UIConversation(conversation));
                adapter.setItems(rows);
            }

            @Override
            public void onError() {
            }
        }, false);
    }

    /** No IM server is connected, so there are never any conversations to return. */
    public void getConversationList(Conversation.ConversationType[] conversationTypes,
                                    IHistoryDataResultCallback<List<Conversation>> callback, boolean isClearCache) {
        callback.onResult(new ArrayList<Conversation>());
    }
}
