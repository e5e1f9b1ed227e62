/*
 * Lists courier companies loaded from the server and returns the chosen one's name to the caller.
 * initData sets up the toolbar and calls getBasicData. getBasicData parses the response into
 * LogisticsBean, builds a ContactAdapter over the express list and wires the LetterView index so
 * that tapping a letter scrolls the list. Tapping an item finishes the screen with result code
 * 1110 and an "ExpressName" extra. expressListBeans, layoutManager and adapter stay null until a
 * usable response arrives, and the index listener is set only then.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.LogisticsBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.ContactAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.LetterView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ChoiceLogisticsActivity extends MyBaseTitleActivity {
    /**
     * Package-private so the generated ViewBinder can assign it.
     */
    RecyclerView contact_list;
    LetterView letter_view;
    private List<LogisticsBean.ExpressListBean> expressListBeans;
    private String express_sn, express;
    private LinearLayoutManager layoutManager;
    private ContactAdapter adapter;
    private int returnId;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        setContentView(R.layout.activity_choice_logistics);
        ButterKnife.bind(this);
        super.onCreate(saveInstanceState);
    }


    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("修改物流信息", R.color.tb_text_black, R.dimen.x30);
        try {
            getIntent();
            getBasicData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void getBasicData() {
        showProgressDialog("");
        Call<ResponseBody> call = getGetApi().getBasicData();

        Constants.callBackInit(ChoiceLogisticsActivity.this, call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String str, String str2) {
                try {
                    Gson gson = new Gson();
                    LogisticsBean orderDetailsBean = gson.fromJson(str2, LogisticsBean.class);
                    // A null bean or a null express list leaves the list empty and shows a toast
                    // instead.
                    if (orderDetailsBean != null && orderDetailsBean.getExpressList() != null) {
                        expressListBeans = orderDetailsBean.getExpressList();
                        layoutManager = new LinearLayoutManager(ChoiceLogisticsActivity.this);
                        adapter = new ContactAdapter(ChoiceLogisticsActivity.this, expressListBeans);
                        adapter.setRecyclerItemClickListener(clickListener);
                        contact_list.setLayoutManager(layoutManager);
                        contact_list.setAdapter(adapter);
                        letter_view.setCharacterListener(new LetterView.CharacterClickListener() {
                            @Override
                            public void clickCharacter(String character) {
                                // The adapter maps the tapped letter to an item position, and
                                // offset 0 puts that item at the top of the list.
                                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
                            }

                            @Override
                            public void clickArrow() {
                                // The arrow jumps back to the first company.
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        });
                    } else {
                        ToastUtils.INSTANCE.showToastBottom("暂无物流公司信息");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissed whether parsing succeeded or threw.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String str, String str2) {
                dismissProgressDialog();
            }
        });

    }
    ContactAdapter.OnRecyclerItemClickListener clickListener = new ContactAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(LogisticsBean.ExpressListBean t) {
            Intent intent = new Intent();
            intent.putExtra("ExpressName", t.getExpressName());
            // The caller reads the chosen name from the "ExpressName" extra under result code
            // 1110.
            setResult(1110, intent);
            finish();
        }

    };

}
