/*
 * Shows the images passed in EXTRA_IMAGE_ITEMS one per page and lets the user delete the current
 * one. The adapter, the delete button and finish() share the images list and the removed
 * positions. Each deletion changes both and refreshes the pager, and finish() packs both into the
 * result.
 */
package com.quaderix.zjyxC.activity.Climagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
    /**
     * Positions are recorded against the list as it was at each deletion, not the original order.
     * Deleting the first of A, B, C twice gives [0, 0] and leaves [C].
     */
    private final ArrayList<Integer> removed = new ArrayList<>();
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview_del);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        super.initData();
        vp_image_preview = findViewById(R.id.vp_image_preview);
        tv_image_preview_delete = findViewById(R.id.tv_image_preview_delete);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        // Without the extra, the pager is empty and the delete button does nothing.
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
                // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page. That
                // way, pages after a deleted image show their shifted images instead of stale
                // views.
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
        // Opens at the requested page without animation; ViewPager clamps a position beyond the
        // last page.
        vp_image_preview.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0), false);
        updateTitle();
        tv_image_preview_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images.isEmpty()) {
                    return;
                }
                int position = vp_image_preview.getCurrentItem();
                // After the removal the pager keeps its index, so the next image comes into view,
                // or the new last one when the last image was deleted.
                images.remove(position);
                removed.add(position);
                // Deleting the only remaining image leaves at once, and finish() reports the empty
                // list.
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
        // Shows the 1-based page and the count, e.g. "2/5" on the second of five images.
        setTitleCenter(images.isEmpty() ? "" : (vp_image_preview.getCurrentItem() + 1) + "/" + images.size(), R.color.tb_text_black, R.dimen.x30);
    }

    /**
     * Every way out (back key, back icon, last image deleted) reports the remaining images.
     */
    @Override
    public void finish() {
        // setResult has to come before super.finish, or the caller would not receive it.
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intent.putExtra(ImagePicker.EXTRA_REMOVED, removed);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        super.finish();
    }
}
