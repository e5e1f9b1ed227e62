// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imkit.widget.provider;

import android.view.View;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

/** Binds a group conversation's title to its row. */
public class GroupConversationProvider {

    public void bindView(View v, int position, UIConversation data) {
        if (v instanceof TextView) ((TextView) v).setText(data.getUIConversationTitle());
    }
}
