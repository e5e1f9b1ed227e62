/*
 * Shows image paths as rows with a checkbox and tracks which are selected, allowing at most nine.
 * sparseArray maps each position to its checked flag and drives the checkbox on every bind.
 * selectPhotos keeps the selected paths in the order they were picked. Every tap posts an EventBus
 * event whose bundle carries the flag "BasePhotoAdapter" and the current count under "photoNum".
 * notifyPhoto replaces the whole selection from an outside list, and getPhoto exposes the live
 * list.
 */
package com.tb.framelibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tb.framelibrary.R;
import com.tb.framelibrary.eventBus.EventBusInfo;
import com.tb.framelibrary.util.GlideUtil;
import com.tb.framelibrary.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasePhotoAdapter extends BaseRecyclerAdapter {

    /**
     * Position to Boolean; the constructor fills one false entry per item, and bindData unboxes
     * the entry, so every bound position needs one.
     */
    private SparseArray sparseArray = new SparseArray();
    private List<String> selectPhotos = new ArrayList<>();
    /**
     * One Bundle is reused for every posted event, so each event holds the latest flag and count
     * values.
     */
    private Bundle bundle = new Bundle();

    public BasePhotoAdapter(List list, Context context) {
        super(list, context);
        bundle.putString("flag", "BasePhotoAdapter");

        for (int i = 0; i < list.size(); i++) {
            sparseArray.put(i, false);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.frame_item_photo;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        ImageView photoImage = (ImageView) holder.getView(R.id.photoImage);
        RelativeLayout checkR = (RelativeLayout) holder.getView(R.id.checkR);
        final CheckBox photoCheck = (CheckBox) holder.getView(R.id.photoCheck);

        // The checkbox state comes from sparseArray rather than the view, because holders are
        // recycled between positions.
        photoCheck.setChecked((boolean) sparseArray.get(position));
        GlideUtil.LoadImage(context, (String) dataList.get(position), photoImage, ImageView.ScaleType.CENTER_CROP);

        checkR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the cap, a tap reaches handleCheckPhoto only if the tapped path is already
                // selected, so it can only deselect. For example, with nine selected, tapping an
                // unselected photo leaves the count at 9 and the toast shows; tapping a selected
                // one removes it and the count drops to 8.
                if (selectPhotos.size() >= 9) {
                    for (int j = 0; j < selectPhotos.size(); j++) {
                        if (selectPhotos.get(j).equals(dataList.get(position))) {
                            handleCheckPhoto(photoCheck, position);
                        }
                    }
                    // Forces this position unchecked at the cap, whether or not it was just
                    // removed.
                    sparseArray.put(position, false);
                    notifyDataSetChanged();
                    bundle.putInt("photoNum", selectPhotos.size());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                } else {
                    handleCheckPhoto(photoCheck, position);
                    notifyDataSetChanged();
                    bundle.putInt("photoNum", selectPhotos.size());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                }
                // Also fires on the tap that selects the ninth photo, since the count is checked
                // again after the change.
                if (selectPhotos.size() >= 9) {
                    ToastUtils.showToastBottom(context.getResources().getString(R.string.bottomToast));
                }
            }
        });

    }

    /**
     * Toggles by the checkbox's currently displayed state, so that state must match sparseArray,
     * which bindData ensures.
     */
    private void handleCheckPhoto(CheckBox photoCheck, int position) {
        if (!photoCheck.isChecked()) {
            sparseArray.put(position, true);
            selectPhotos.add((String) dataList.get(position));
        } else {
            sparseArray.put(position, false);
            // Removes the first list entry equal to this path.
            selectPhotos.remove((String) dataList.get(position));
        }
    }

    /**
     * Returns the internal list itself, so callers see later changes and changes they make affect
     * the adapter.
     */
    public List<String> getPhoto() {
        return selectPhotos;
    }

    /**
     * Clears all flags first, then marks every position whose path equals one in photo. A path
     * found at two positions is marked and added twice. No event is posted here.
     */
    public void notifyPhoto(List<String> photo) {
        selectPhotos.clear();
        for (int j = 0; j < dataList.size(); j++) {
            sparseArray.put(j, false);
        }
        for (int i = 0; i < photo.size(); i++) {
            for (int j = 0; j < dataList.size(); j++) {
                if (photo.get(i).equals(dataList.get(j))) {
                    sparseArray.put(j, true);
                    selectPhotos.add((String) dataList.get(j));
                }
            }
        }
        notifyDataSetChanged();
    }

}
