// Stand-in for FlycoDialog + FlycoAnimation: small working replacement, written from this app's calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/** A sheet at the bottom of the screen: a title, the items, and a cancel button. */
public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final String[] items;
    private String title = "";
    private float itemTextSize = 17, titleTextSize = 14, cornerRadius = 5;
    private int itemTextColor = Color.BLACK, titleTextColor = Color.GRAY;
    private OnOperItemClickL listener;

    /**
     * The animateView is neither kept nor used here, whereas the library's bottom dialog animates
     * that view while the sheet shows and hides.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog itemTextSize(float sp) {
        itemTextSize = sp;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        itemTextColor = color;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sp) {
        titleTextSize = sp;
        return this;
    }

    public ActionSheetDialog titleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public ActionSheetDialog cornerRadius(float dp) {
        cornerRadius = dp;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(10);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout sheet = new LinearLayout(c);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded());
        TextView titleView = text(title, titleTextSize, titleTextColor);
        sheet.addView(titleView);
        ListView list = new ListView(c);
        list.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setGravity(Gravity.CENTER);
                v.setTextSize(itemTextSize);
                v.setTextColor(itemTextColor);
                return v;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onOperItemClick(parent, view, position, id);
        });
        sheet.addView(list);
        root.addView(sheet);
        TextView cancel = text("取消", itemTextSize, itemTextColor);
        cancel.setBackground(rounded());
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView text(String s, float sp, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, dp(12), 0, dp(12));
        return t;
    }

    private GradientDrawable rounded() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(cornerRadius));
        return d;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }
}
