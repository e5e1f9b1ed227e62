/*
 * Collects a user's real name and ID number and passes them on to UploadingIdentityCardActivity.
 * onCreate sets the layout and binds views before calling the base onCreate. initData sets up the
 * toolbar, runs muClick to link each text field with its clear icon, and adds a skip menu item
 * when the "bind" extra asks for it. onUClick checks both fields and starts the upload screen with
 * request code 1111. A result of 11 from that screen is passed back to this screen's caller before
 * this screen finishes.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.SpannableStringUtils;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交实名认证
 */
public class RealNameAuthenticationActivity extends MyBaseTitleActivity {


    /**
     * Filled by the ViewBinder during ButterKnife.bind and set to null again by its unbind.
     */
    EditText real_name_text;
    EditText shenfen_code;
    AppCompatImageView cleanIcon;

    AppCompatImageView cleanIcon1;
    private String[] tabLabs = new String[3];
    /**
     * Raw "bind" intent extra, which is null when the caller did not pass one.
     */
    private String bind;
    ImageView back_image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so any base-class code reached from there
        // already sees non-null view fields.
        setContentView(R.layout.real_name_authentication_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        back_image.setVisibility(View.GONE);
    }

    /**
     * Each field's afterTextChanged shows its clear icon only while that field's text is
     * non-empty. Each icon's click sets its field to "". That change fires afterTextChanged again,
     * which hides the icon, so typing "a" shows the icon and tapping it both empties the field and
     * hides the icon.
     */
    private void muClick() {
        real_name_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.Companion.isEmpty(editable.toString())) {
                    cleanIcon.setVisibility(View.GONE);
                } else {
                    cleanIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        shenfen_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.Companion.isEmpty(editable.toString())) {
                    cleanIcon1.setVisibility(View.GONE);
                } else {
                    cleanIcon1.setVisibility(View.VISIBLE);
                }
            }
        });

        // cleanIcon1 belongs to the ID number field and cleanIcon to the name field, matching the
        // watchers above.
        cleanIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shenfen_code.setText("");
            }
        });

        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                real_name_text.setText("");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        muClick();
        // The skip menu appears only when the caller passes the extra "bind" with the value
        // "bind". bind.equals is reached only when TextUtilNull.hasText(bind) returns true.
        bind = getIntent().getStringExtra("bind");
        if (TextUtilNull.hasText(bind)) {
            if (bind.equals("bind")) {
                // One menu entry, "跳过", is placed at position 0; list and positions are passed
                // together to initMenu, with one position per entry.
                ArrayList<CharSequence> list = new ArrayList<>();
                ArrayList<Integer> positions = new ArrayList<>();
                positions.add(0);
                // The label is tinted light_dark and drawn at 1.2 times the normal text size.
                CharSequence took = SpannableStringUtils.getBuilder("跳过").setForegroundColor(ContextCompat.getColor(this, R.color.light_dark)).setProportion(1.2f).create();
                list.add(took);
                initMenu(list, positions);
            }
        }
    }

    /**
     * Every menu item finishes the screen without calling setResult, so the caller receives the
     * default canceled result rather than 11.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        finish();
        return false;
    }

    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.next_button:
                // Only an exactly empty field is rejected here; text made only of spaces passes
                // this check.
                if (real_name_text.getText().toString().equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入真实姓名");
                    return;
                }
                if (shenfen_code.getText().toString().equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入身份证号");
                    return;
                }
                // The typed values travel as the "realName" and "shenfenCode" extras.
                Intent realNameAuthentication = new Intent(RealNameAuthenticationActivity.this, UploadingIdentityCardActivity.class);
                realNameAuthentication.putExtra("realName", real_name_text.getText().toString());
                realNameAuthentication.putExtra("shenfenCode", shenfen_code.getText().toString());
                // Request code 1111 must match the check in onActivityResult for the upload
                // screen's result to be forwarded.
                startActivityForResult(realNameAuthentication, 1111);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 1111 and 11 is handled. Result 11 is forwarded as this screen's own result
        // and the screen closes. Any other result code, such as 0 after a back press, leaves this
        // screen open for editing.
        if (requestCode == 1111 && resultCode == 11) {
            setResult(11);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
