/*
 * Confirms a successful booking, laying out the screen according to the "type" extra. For a
 * "dandao" booking, initData fills the texts and rows from a serializable schedule. For a "gongfa"
 * booking, it uses a name and a course item instead. It then loads the wxCodeImg image into
 * erweima and sets the hint text. onUClick, attached to labs02, forwards the kept course item to
 * GongfaSubscribeKebiaoActivity.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.DandaoSubscribeEntity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.util.ConvertTimeutils;

//预约成功
public class SubscribeSucceedActivity extends MyBaseTitleActivity {

    TextView order_code;
    TextView pay_jine;
    TextView pay_time;
    TextView tishi_text;
    ImageView erweima;
    LinearLayout didian_linear;
    RoundTextView labs02;


    private  String type;
    private  String wxCodeImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and bindings come before super.onCreate, so the views are ready before
        // the superclass's creation code.
        setContentView(R.layout.subscribe_succeed_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.whitefff, R.color.whitefff, R.style.toolbarTitleText, 0);
        setTitleCenter("预约成功",R.color.tb_text_black,R.dimen.x30);
        try {
            type = getIntent().getStringExtra("type");
            wxCodeImg = getIntent().getStringExtra("wxCodeImg");
            // A null or unknown type matches neither branch, so visibilities stay as the layout
            // declares and only the image and hint below are set.
            if(type!=null&&type.equals("dandao")){
                didian_linear.setVisibility(View.VISIBLE);
                pay_time.setVisibility(View.VISIBLE);
                labs02.setVisibility(View.GONE);
                // pay_jine receives the organization name and pay_time a start-end range. Each
                // date is converted by ConvertTimeutils.showTimed and then showTimes.
                courseScheduly = (DandaoSubscribeEntity.CourseScheduly) getIntent().getExtras().getSerializable("courseScheduly");
                if(courseScheduly!=null){
                    pay_jine.setText(courseScheduly.getOrganize_name());
                    pay_time.setText("时间："+ConvertTimeutils.showTimes(ConvertTimeutils.showTimed(courseScheduly.getStart_date()))+"-"
                            +ConvertTimeutils.showTimes(ConvertTimeutils.showTimed(courseScheduly.getEnd_date())));
                    order_code.setText(courseScheduly.getName());
                }
            }else if(type!=null&&type.equals("gongfa")){
                order_code.setText(getIntent().getStringExtra("name"));
                didian_linear.setVisibility(View.GONE);
                pay_time.setVisibility(View.GONE);
                labs02.setVisibility(View.VISIBLE);
                // Kept for onUClick; for any type other than "gongfa" it stays null.
                courseListBean = (MyCourseEntity.CourseList) getIntent().getExtras().getSerializable("courseInfo");
            }
            Constants.initImage(this, wxCodeImg, erweima);
            tishi_text.setText("如需修改预约信息，返回\"我的\"-\"我的课程\"修改");
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
    }
    private DandaoSubscribeEntity.CourseScheduly courseScheduly;
    private MyCourseEntity.CourseList courseListBean;
    /**
     * Reached through labs02, which is shown for "gongfa" and hidden for "dandao". Quick repeat
     * taps are dropped when Utils.isNotFastClick() returns false.
     */
    public void onUClick(View view){
        if(!Utils.isNotFastClick()){
            return;
        }
        Intent intent = new Intent(this,GongfaSubscribeKebiaoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseInfo",courseListBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
