/*
 * First-run guide that shows three full-screen images in a pager with scrolling turned off through
 * setScrollble(false), so pages advance by taps. Tapping the first or second page moves to the
 * next one. Tapping the last page starts MainNewActivity, sets the first-run flag that
 * LogoActivity checks, and closes this screen. The back key needs two presses within two seconds
 * to exit the app.
 */
package com.quaderix.zjyxC.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.CanotSlidingViewpager;

import java.util.ArrayList;
import java.util.List;

public class LogoFourActivity extends Activity {

    /**
     * Starts at 0, so the first back press is always far more than two seconds after it and only
     * shows the prompt.
     */
    private long exitTime = 0;
    float beforeX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logo_four);
        // Must run before view_pager is touched, because the generated binder is what fills that
        // field.
        ButterKnife.bind(this);
        view_pager.setScrollble(false);
        initViewPager();
        // The adapter keeps this same list object, so the pages have to be built by initViewPager
        // before it is created.
        vpAdapter = new ViewPagerAdapter(viewPages);
        view_pager.setAdapter(vpAdapter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Example: the first press at 10000 ms exceeds the window, so the toast shows and
                // 10000 is stored; a press at 11500 ms is 1500 ms later and exits; a press at
                // 12100 ms instead restarts the window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    MyApplicationMain.getInstance().AppExit();
                }
                // Consuming the back event stops the default handling from finishing the activity.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    CanotSlidingViewpager view_pager;
    private ViewPagerAdapter vpAdapter;
    private List<View> viewPages = new ArrayList<View>();


    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each page inflates the same image layout with no parent, and the container attaches it
        // later in instantiateItem.
        View parent1 = inflater.inflate(R.layout.splash_img, null);
        ImageView img1 = (ImageView) parent1.findViewById(R.id.img);
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        img1.setImageResource(R.mipmap.guide1);
        viewPages.add(parent1);


        View parent2 = inflater.inflate(R.layout.splash_img, null);
        ImageView img2 = (ImageView) parent2.findViewById(R.id.img);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        img2.setImageResource(R.mipmap.guide2);
        viewPages.add(parent2);


        View parent4 = inflater.inflate(R.layout.splash_img, null);
        ImageView img4 = (ImageView) parent4.findViewById(R.id.img);
        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setImageResource(R.mipmap.guide3);
        viewPages.add(parent4);
    }


    /**
     * Serves pre-built views: each view is itself the page key, which is why isViewFromObject
     * compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> viewPages;

        public ViewPagerAdapter(List<View> viewPages) {
            this.viewPages = viewPages;
        }

        @Override
        public int getCount() {
            return viewPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached, so it can be added again when its position comes back
            // into range.
            container.removeView(viewPages.get(position));
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(viewPages.get(position));
            // A new listener replaces the old one each time the page is attached, and each
            // listener captures its own position.
            viewPages.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Index 2 is the last of the three pages built in initViewPager; adding a
                        // page means moving this check.
                        if (position == 2) {
                            Intent intent1 = new Intent(LogoFourActivity.this, MainNewActivity.class);
                            startActivity(intent1);
                            MyApplicationMain.getInstance().setPersonageFirst(true);
                            LogoFourActivity.this.finish();
                        } else {
                            view_pager.setCurrentItem(position + 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return viewPages.get(position);
        }


    }
}
