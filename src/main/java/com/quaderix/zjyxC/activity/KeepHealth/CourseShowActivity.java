/*
 * Shows a swipeable gallery of course images passed in by the caller, with a title and a position
 * counter such as 2/5. onCreate binds the views. initData then reads the intent extras, sets the
 * title and the first counter value, and builds the pager only when there is at least one image.
 * iniBannerPager turns each image path into a full address and installs the adapter and a scaling
 * page transformer. It also updates the counter on every page change.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.adapter.MyCourseShowPagerAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.ArrayList;

public class CourseShowActivity extends MyBaseTitleActivity {
    /**
     * No message type is handled: every message reaches default and is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };
    ViewPager bannerPager;
    private MyCourseShowPagerAdapter bannerAdapter;

    TextView describe1;
    TextView describe;
    private ArrayList<CurriculumDetailsEntity.CourseInfo.ShowImgs> showImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, so the bound fields are already set
        // when the base onCreate runs.
        setContentView(R.layout.course_show_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        try {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            // The "data" extra carries the image list. When it is absent the result is null, and
            // the pager setup below is skipped.
            showImgs = (ArrayList<CurriculumDetailsEntity.CourseInfo.ShowImgs>) getIntent().getSerializableExtra("data");
            String name = getIntent().getStringExtra("name");
            describe.setText(name);
            // With no images, neither the counter nor the pager is set up, so describe1 keeps
            // whatever text the layout gave it.
            if (showImgs != null && showImgs.size() > 0) {
                describe1.setText("1/" + showImgs.size());
                iniBannerPager();
            }
        } catch (Exception e) {
            // Any exception, for example a "data" extra that is not an ArrayList, is printed and
            // the remaining steps are skipped.
            e.printStackTrace();
        }
    }


    private void iniBannerPager() throws Exception {
        bannerPager.clearDisappearingChildren();
//                                        页面之间的间距
        bannerPager.setPageMargin((int) getResources().getDimension(R.dimen.x60));
//                                        offscreenPageLimit  缓存页面数
        bannerPager.setOffscreenPageLimit(3);
        ArrayList<String> imageUrls = new ArrayList<>();
        if (showImgs != null) {
            String url;
//          图片地址前缀（domain）
            if (MyApplicationMain.getInstance().getDomain() != null) {
                url = MyApplicationMain.getInstance().getDomain();
            } else {
//            domain为空时，用Applica.Url作为默认请求图片地址
                url = Applica.Url;
            }
            // The prefix and each path are joined with no separator: prefix P and path a.jpg give
            // Pa.jpg. The pager shows the images in list order.
            for (int i = 0; i < showImgs.size(); i++) {
                imageUrls.add(url + showImgs.get(i).getImg());
            }

            bannerAdapter = new MyCourseShowPagerAdapter(imageUrls, this);
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setPageTransformer(true, new ScaleInTransformer());
        }
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page shows 1/N and the third of five shows
                // 3/5. showImgs is non-null here because this method is only called after the size
                // check in initData.
                describe1.setText((position + 1) + "/" + showImgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
