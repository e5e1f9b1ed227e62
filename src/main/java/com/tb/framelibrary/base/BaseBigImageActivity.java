/*
 * Full-screen image viewer. It reads a list of image URLs and a start position from the launching
 * intent and shows them in a ViewPager through MyPagerAdapter. A "current/total" title is kept in
 * step with the selected page.
 */
package com.tb.framelibrary.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tb.framelibrary.R;
import com.tb.framelibrary.util.SystemBarUtil;
import com.tb.framelibrary.util.ToastUtils;
import com.tb.framelibrary.view.NoScrollViewPager;

import java.util.List;

/*
* 功能描述: 查看大图 基类
*/

public class BaseBigImageActivity extends TitleBaseActivity {

    protected int currentPosition=0;//大图下标
    protected TextView centerTextView; //标题
    protected List<String> imgUrls; //大图地址数据源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化状态栏
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        // The layout is set before super.onCreate so the base class's ButterKnife binding and this
        // class's initData can find its views.
        setContentView(R.layout.frame_activity_big_img);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        initToolbar();
        // A missing "imgUrls" extra shows a toast and stops setup. An empty list stops without a
        // message, leaving viewPager and centerTextView unset.
        if(getIntent().getSerializableExtra("imgUrls")==null){
            ToastUtils.showToastBottom(getResources().getString(R.string.showBigImageTips));
            return;
        }
        //获取大图数据源
        imgUrls= (List<String>) getIntent().getSerializableExtra("imgUrls");
        if (imgUrls.size()==0){
            return;
        }
        // The page gap is 15dp converted to pixels; at density 2.0 that is 30 px.
        viewPager=findViewById(R.id.frame_viewPager);
        //设置ViewPager页面间距
        viewPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        // The title starts from currentPosition 0, so 5 URLs give "1/5".
        centerTextView=initCenterTextView((currentPosition+1)+"/"+imgUrls.size());
        centerTextView.setTextColor(ContextCompat.getColor(context,R.color.white));
        // The listener is added before setCurrentItem, so jumping to the "position" extra (default
        // 0) updates the title through onPageSelected.
        viewPager.addOnPageChangeListener(this);
        pagerAdapter=new MyPagerAdapter(imgUrls,context);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position",0));

    }

    @Override
    protected void initToolbar() {
        // Makes the toolbar fully transparent; initData calls this before checking the intent.
        toolbarView.setAlpha(0);
    }

    @Override
    public void onPageSelected(int position) {
        // Turns the zero-based page index into a one-based count; index 2 of 5 shows "3/5".
        currentPosition=position;
        centerTextView.setText((currentPosition+1)+"/"+imgUrls.size());
    }


}
