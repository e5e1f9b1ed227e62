/*
 * Shows a bottom-anchored, full-width keypad for entering six digits. Digits 1 to 9 come from a
 * three-column grid list and 0 from a separate key. Each digit goes through inputNum, which writes
 * it into the next of six display boxes and appends it to psw, while the undo area clears the last
 * box and drops the last digit. When the sixth digit lands, the listener passed to the constructor
 * receives the six-character string and the dialog dismisses itself.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.RcyCommonAdapter;

import java.util.ArrayList;

public class KeyboardDialog extends Dialog {
    ImageView ivCloseKey;
    TextView tvFirstNum;
    TextView tvSecondNum;
    TextView tvThirdNum;
    TextView tvFourthNum;
    TextView tvFifthNum;
    TextView tvSixthNum;
    TextView tvZero;
    RelativeLayout rlUndo;
    RecyclerView rvKeyboard;

    private Context context;
    private int money;
    /**
     * Digits entered so far; its length, 0 to 6, is the index of the next display box to fill.
     */
    private String psw = "";
    private RcyCommonAdapter adapter;
    private ArrayList<String> keyboardList;
    private CallBackClickListener callBackClickListener;

    public KeyboardDialog(Context context, int money, CallBackClickListener callBackClickListener) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.money = money;
        this.callBackClickListener = callBackClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keyboard);
        // Must follow setContentView, because binding looks the views up in the content that was
        // just set.
        ButterKnife.bind(this);
        //设置窗口大小
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is stretched to the full screen, and the gravity set below pins the window to the
        // bottom edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //设置显示位置
        window.setGravity(Gravity.BOTTOM);
        initData();
    }

    private void initData() {
        keyboardList = new ArrayList<>();
        // Builds "1" through "9" in order, so three columns give three rows; 0 lives outside the
        // grid as tvZero.
        for (int i = 1; i < 10; i++) {
            keyboardList.add(i + "");
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvKeyboard.setLayoutManager(gridLayoutManager);

        adapter = new RcyCommonAdapter(context, keyboardList);
        adapter.setRecyclerItemClickListener(clickListener);
        rvKeyboard.setAdapter(adapter);

    }

    RcyCommonAdapter.OnRecyclerItemClickListener clickListener = new RcyCommonAdapter
            .OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, String list) {
            inputNum(list);
        }
    };

    /**
     * The box is chosen by the current length. With psw "12", pressing 5 lands in tvThirdNum and
     * psw becomes "125".
     */
    private void inputNum(String list) {
        switch (psw.length()) {
            case 0:
                tvFirstNum.setText(list);
                break;
            case 1:
                tvSecondNum.setText(list);
                break;
            case 2:
                tvThirdNum.setText(list);
                break;
            case 3:
                tvFourthNum.setText(list);
                break;
            case 4:
                tvFifthNum.setText(list);
                break;
            case 5:
                tvSixthNum.setText(list);
                break;
        }
        psw = psw + list;
        if (psw.length() == 6) {
            // The callback runs before dismiss, so it receives the full six-digit string while the
            // dialog is still showing.
            callBackClickListener.onItemClick(psw);
            dismiss();
        }
    }

    /**
     * Receives only the three ids the binder attaches listeners to; grid digits arrive through
     * clickListener instead.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_key:
                this.dismiss();
                break;
            case R.id.tv_zero:
                inputNum("0");
                break;
            case R.id.rl_undo:
                deleteNum();
                break;
        }
    }

    /**
     * Clears the box at index length−1 and shortens psw by one. For example, "125" blanks
     * tvThirdNum and leaves "12". On an empty psw nothing changes.
     */
    private void deleteNum() {
        switch (psw.length()) {
            case 1:
                tvFirstNum.setText("");
                psw = "";
                break;
            case 2:
                tvSecondNum.setText("");
                psw = psw.substring(0, 1);
                break;
            case 3:
                tvThirdNum.setText("");
                psw = psw.substring(0, 2);
                break;
            case 4:
                tvFourthNum.setText("");
                psw = psw.substring(0, 3);
                break;
            case 5:
                tvFifthNum.setText("");
                psw = psw.substring(0, 4);
                break;
        }
    }

    /**
     * Implemented by the caller to receive the completed six-digit string.
     */
    public interface CallBackClickListener {
        void onItemClick(String psw);
    }
}
