/*
 * Renders conversation rows through the Rong IM kit's ConversationListAdapter: newView and
 * bindView pass straight to the superclass, so rows look and behave the same. The constructor also
 * keeps the context in mcontext.
 */
package com.quaderix.zjyxC.activity.Stores;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class SubConversationListAdapter2 extends ConversationListAdapter {
    private Context mcontext;
    public SubConversationListAdapter2(Context context) {
        super(context);
        mcontext=context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
    }

    /**
     * An instance method, so it needs an existing adapter. It returns a new adapter for the given
     * context, not this one.
     */
    public SubConversationListAdapter2 newInstance(Context context){
       return new SubConversationListAdapter2(context);
    }

}
