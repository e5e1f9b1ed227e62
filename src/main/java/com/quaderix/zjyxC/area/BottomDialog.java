/*
 * Builds a bottom-anchored dialog with a row of tabs above a list and walks the region tree one
 * level per pick. The chosen codes and names are kept in parallel lists. showLevel trims them to a
 * level, lists that level's children and rebuilds the tabs. choose appends a pick and then either
 * descends or, at a leaf, joins the names, resets to the top level and reports the text.
 */
package com.quaderix.zjyxC.area;

import android.app.Dialog;
import android.content.Context;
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

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.util.GetJsonDataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bottom sheet for picking a region: province, then city, then district (fewer levels where the
 * region data has none below). The chosen names, joined, go to the result callback. Region data:
 * assets/china_area.json, an object mapping each code to its child codes and names ("86" = provinces).
 */
public class BottomDialog extends Dialog {
    private static final String ROOT = "86";
    /**
     * Left out of the joined result, so an entry with this name adds nothing to the text.
     */
    private static final String CITY_DISTRICTS = "市辖区";
    private OnSelectedResultCallBack resultCallBack;
    private JSONObject areas;
    private final List<String> chosenCodes = new ArrayList<>();
    private final List<String> chosenNames = new ArrayList<>();
    /**
     * Options of the shown level; codes and names share indexes, and names is also the list
     * adapter's data, so every change to it is followed by notifyDataSetChanged.
     */
    private final List<String> codes = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final LinearLayout tabs;
    private final ArrayAdapter<String> adapter;

    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        tabs.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(codes.get(position), names.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * density)));
        setContentView(root);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // If the text is not valid JSON the tree is empty, so the list shows nothing and no pick
        // can be made.
        try {
            areas = new JSONObject(new GetJsonDataUtil().getJson(context, "china_area.json"));
        } catch (JSONException e) {
            areas = new JSONObject();
        }
        showLevel(0);
    }

    public void setResultCallBack(OnSelectedResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    private void choose(String code, String name) {
        chosenCodes.add(code);
        chosenNames.add(name);
        // A code with its own object in the tree has children, so the next level is shown;
        // otherwise this pick ends the walk.
        if (areas.optJSONObject(code) != null) {
            showLevel(chosenCodes.size());
            return;
        }
        // Example: picks 北京市, 市辖区, 东城区 give "北京市东城区".
        StringBuilder result = new StringBuilder();
        for (String chosen : chosenNames) {
            if (!CITY_DISTRICTS.equals(chosen)) {
                result.append(chosen);
            }
        }
        // The dialog goes back to the top level after every finished walk, so reopening it starts
        // over.
        dismiss();
        showLevel(0);
        if (resultCallBack != null) {
            resultCallBack.onResult(result.toString());
        }
    }

    /**
     * Drops the choices from this level on and lists the options of this level.
     */
    private void showLevel(int level) {
        // Clicking an earlier tab passes its level, which drops that pick and every later one;
        // level 0 clears them all.
        while (chosenCodes.size() > level) {
            chosenCodes.remove(chosenCodes.size() - 1);
            chosenNames.remove(chosenNames.size() - 1);
        }
        codes.clear();
        names.clear();
        // Level n lists the children of the pick made at level n - 1; a code with no object in the
        // tree gives an empty list.
        JSONObject children = areas.optJSONObject(level == 0 ? ROOT : chosenCodes.get(level - 1));
        if (children != null) {
            Iterator<String> keys = children.keys();
            while (keys.hasNext()) {
                String code = keys.next();
                codes.add(code);
                names.add(children.optString(code));
            }
        }
        adapter.notifyDataSetChanged();
        tabs.removeAllViews();
        // One tab per pick plus a trailing red "请选择" tab for the current level; tab i reopens
        // level i.
        for (int i = 0; i <= chosenNames.size(); i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 0, (int) (16 * getContext().getResources().getDisplayMetrics().density), 0);
            tab.setText(i < chosenNames.size() ? chosenNames.get(i) : "请选择");
            tab.setTextColor(Color.parseColor(i < chosenNames.size() ? "#333333" : "#F72736"));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public interface OnSelectedResultCallBack {
        void onResult(String data);
    }
}
