/*
 * Shows a RecyclerView grid of picked images, followed by an add tile while there are fewer than
 * maxImgCount images. setImages copies the list and appends an empty ImageItem as that tile, and
 * records this in isAdded. getImages and bind both read isAdded to tell the tile from real images.
 * Each holder stores its clickPosition on bind, -1 for the tile, and both listener callbacks
 * report it, so a caller can tell an add request from a tap on image N.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    /**
     * Upper bound on real images; the add tile appears only while the copied list is shorter than
     * this.
     */
    private int maxImgCount;
    /**
     * True while the last entry of mData is the placeholder rather than a picked image.
     */
    private boolean isAdded;

    private OnRecyclerViewItemClickListener listener;
    private OnRecyclerClearClickListener clickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnClearClickListener(OnRecyclerClearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Example with maxImgCount 9: three images give four rows, the last being the add tile, and
     * nine images give nine rows and no tile. The input list is copied, so later changes to it
     * don't reach the adapter.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * With the tile present a trimmed copy is returned; otherwise mData itself is handed back, so
     * edits to that list change the adapter's rows.
     */
    public List<ImageItem> getImages() {
        //去掉末尾的添加占位项
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else
            return mData;
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        // Assigned before setImages runs, since setImages compares against it; at zero no tile
        // would be added.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView edit_clear;
        private RelativeLayout image_relative;
        private LinearLayout iv_image_linear;
        private RoundedImageView iv_img, iv_img1;
        /**
         * Rewritten on every bind and read at click time, so a recycled holder reports the row it
         * now shows.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            edit_clear = itemView.findViewById(R.id.edit_clear);
            image_relative = itemView.findViewById(R.id.image_relative);
            iv_image_linear = itemView.findViewById(R.id.iv_image_linear);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_img1 = itemView.findViewById(R.id.iv_img1);
        }

        public void bind(int position) {

            itemView.setOnClickListener(this);
            // A new listener is set on each bind; it reads clickPosition when clicked, not the
            // position passed here.
            edit_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(clickPosition);
                    }
                }
            });
            ImageItem image = mData.get(position);
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setVisibility(View.VISIBLE);
                image_relative.setVisibility(View.GONE);
                iv_img.setImageResource(R.mipmap.camera1);
                iv_image_linear.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner1));
                // -1 tells both listeners that the add tile was tapped.
                clickPosition = -1;
            } else {
                iv_img.setVisibility(View.GONE);
                image_relative.setVisibility(View.VISIBLE);
                iv_image_linear.setBackground(null);
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context or this throws ClassCastException.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, image.path, iv_img1, 0, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerClearClickListener {
        void onItemClick(int position);
    }
}
