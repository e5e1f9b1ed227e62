// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

/** Shows each conversation's title as a text row. */
public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UIConversation> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, items.get(position));
        return v;
    }

    /**
     * Each row is one padded TextView that shows only the title, unlike RongCloud's adapter, which
     * inflates a full conversation item with a portrait and other views.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        TextView t = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setTag(new ViewHolder(t));
        return t;
    }

    protected void bindView(View v, int position, UIConversation data) {
        ((ViewHolder) v.getTag()).title.setText(data.getUIConversationTitle());
    }

    protected static class ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            this.title = title;
        }
    }
}
