package com.quaderix.zjyxC.activity.Climagepicker.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

import java.util.ArrayList;

/**
 * Full-screen pager over the picked images, opened at "selected_image_position", with a delete button.
 * Leaving returns ImagePicker.RESULT_CODE_BACK with the remaining images and, in "listInt", the
 * position of each deleted image at the moment it was deleted, in order.
 */
public class ImagePreviewDelActivity extends MyBaseTitleActivity {
    private ViewPager vp_image_preview;
    private TextView tv_image_preview_delete;
    private ArrayList<ImageItem> images;
    private final ArrayList<Integer> removed = new ArrayList<>();
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.tb_toolbar);
        TextView title = new TextView(this);
        title.setId(R.id.tb_toolbar_center_text);
        toolbar.addView(title, new Toolbar.LayoutParams(Gravity.CENTER));
        tv_image_preview_delete = new TextView(this);
        tv_image_preview_delete.setText("删除");
        tv_image_preview_delete.setTextColor(Color.parseColor("#F72736"));
        tv_image_preview_delete.setTextSize(15);
        Toolbar.LayoutParams deleteParams = new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL);
        deleteParams.rightMargin = (int) (15 * getResources().getDisplayMetrics().density);
        toolbar.addView(tv_image_preview_delete, deleteParams);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vp_image_preview = new ViewPager(this);
        root.addView(vp_image_preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) {
            images = new ArrayList<>();
        }
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this, images.get(position).path, imageView, 0, 0);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        vp_image_preview.setAdapter(adapter);
        vp_image_preview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        vp_image_preview.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0), false);
        updateTitle();
        tv_image_preview_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images.isEmpty()) {
                    return;
                }
                int position = vp_image_preview.getCurrentItem();
                images.remove(position);
                removed.add(position);
                if (images.isEmpty()) {
                    finish();
                    return;
                }
                adapter.notifyDataSetChanged();
                updateTitle();
            }
        });
    }

    private void updateTitle() {
        setTitleCenter(images.isEmpty() ? "" : (vp_image_preview.getCurrentItem() + 1) + "/" + images.size(), R.color.tb_text_black, R.dimen.x30);
    }

    /**
     * Every way out (back key, back icon, last image deleted) reports the remaining images.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intent.putExtra(ImagePicker.EXTRA_REMOVED, removed);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        super.finish();
    }
}
