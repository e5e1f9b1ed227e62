/*
 * Builds a bottom-anchored dialog in code with no layout file: a vertical LinearLayout holds a
 * ListView of the given names and, beneath it, a fixed-height cancel row. An ArrayAdapter over the
 * names renders each row as a centered dark-grey TextView. A tap on a row closes the dialog before
 * passing the row's position to the caller's SelectDialogListener. The window is set to full width
 * and pinned to the screen bottom after the content is set.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing the given choices plus a cancel row. Tapping a choice closes the sheet and
 * reports the choice's position to the listener.
 */
public class SelectDialog extends Dialog {

    public SelectDialog(Activity activity, int theme, final SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        // Scale factor from dp to pixels: at density 2.0 the 50 dp cancel row becomes 100 px and
        // the 8 dp gap becomes 16 px.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // This light grey shows only through the 8 dp top margin above the cancel row, because the
        // list and the cancel row both paint white.
        root.setBackgroundColor(Color.parseColor("#F3F4F5"));
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast relies on simple_list_item_1 having a TextView as its root; calling
                // super keeps the adapter's own view recycling.
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setTextColor(Color.parseColor("#333333"));
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes first and then reports, so the listener runs with the dialog already
                // dismissed.
                dismiss();
                // listener is not checked at construction; this tap is where it is first used.
                listener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(listView);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(Color.parseColor("#333333"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundColor(Color.WHITE);
        // Cancel only dismisses; the listener is not called, so the caller gets no callback for
        // it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        // Values are truncated to int: at density 1.5, 8 dp gives 12 px and 50 dp gives 75 px.
        lp.topMargin = (int) (8 * density);
        root.addView(cancel, lp);
        setContentView(root);
        // Tapping outside also dismisses without calling the listener.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The attributes are changed after setContentView and written back with setAttributes,
        // which anchors the sheet to the bottom edge at full width.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    public interface SelectDialogListener {
        /**
         * position is the index into names; for an ArrayAdapter, id is the same number as
         * position.
         */
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
