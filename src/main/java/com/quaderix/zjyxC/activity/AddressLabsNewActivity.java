/*
 * Lets the user type a custom label and sends it back to the caller. initData binds the text field
 * and pads the root by the status bar height. It then sets up the toolbar and adds a single menu
 * entry. Tapping a menu item returns the typed text under the extra lab with result code 0 and
 * closes the screen.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

import java.util.ArrayList;

public class AddressLabsNewActivity extends MyBaseTitleActivity {

    private EditText lab;
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activty_add_labs);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only one menu entry exists, so any menu click saves. An empty field returns an empty
        // string.
        Intent intent = new Intent();
        intent.putExtra("lab", lab.getText().toString());
        setResult(0, intent);
        finish();
        return false;
    }


    @Override
    public void initData() {
        lab = findViewById(R.id.lab);
        ll_root = findViewById(R.id.ll_root);
        // Top padding equals the status bar height, keeping the content below the bar.
        ll_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
        initToolBar(
                "",
                R.drawable.tb_back_block,
                R.color.tb_text_black,
                R.color.tb_white,
                R.style.toolbarTitleText,
                0
        );
        setTitleCenter("自定义标签", R.color.tb_text_black, R.dimen.x30);
        ArrayList<CharSequence> menuName = new ArrayList<>();
        ArrayList<Integer> menuIcon = new ArrayList<>();
        menuName.add("保存");
        menuIcon.add(0);
        initMenu(menuName, menuIcon);
    }


}
