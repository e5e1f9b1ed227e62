/*
 * Backs a RecyclerView of picked images plus a trailing add tile. setImages copies the list and
 * appends an empty ImageItem while fewer than maxImgCount images are held, and isAdded records
 * that. Each holder sets itself as the click handler for its image, tile and clear views and
 * stores clickPosition on bind, -1 for the tile. onClick routes taps by view id to the item
 * listener or the clear listener. Every row also shows a count of held images against five.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerNewAdapter extends RecyclerView.Adapter<ImagePickerNewAdapter.SelectedPicViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private int maxImgCount;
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
     * With maxImgCount 5 and two images, the copy gets a tile and three rows result; with five
     * images no tile is added and the rows match the input.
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
     * Drops the trailing tile by copying; without a tile, mData itself is returned and shares any
     * edits with the adapter.
     */
    public List<ImageItem> getImages() {
        //去掉末尾的添加占位项
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else
            return mData;
    }

    public ImagePickerNewAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        // Assigned before setImages, which reads it to decide whether to append the tile.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_new, parent, false));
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
        private ImageView iv_img;
        private LinearLayout linear_image;
        private TextView text_num;
        /**
         * -1 on the add tile, else the adapter position from the last bind; onClick passes it to
         * whichever listener matches the tapped view.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            edit_clear = itemView.findViewById(R.id.edit_clear);
            image_relative = itemView.findViewById(R.id.image_relative);
            text_num = itemView.findViewById(R.id.text_num);
            iv_img = itemView.findViewById(R.id.iv_img);
            linear_image = itemView.findViewById(R.id.linear_image);
        }

        public void bind(int position) {
            iv_img.setOnClickListener(this);
            linear_image.setOnClickListener(this);
            edit_clear.setOnClickListener(this);

            ImageItem image = mData.get(position);
            // Counts rows minus one, which equals the image count when the tile is present: two
            // images plus the tile give "2 / 5". The same label is written on every row.
            text_num.setText((mData.size() - 1) + " / 5");
            if (isAdded && position == getItemCount() - 1) {
                linear_image.setVisibility(View.VISIBLE);
                image_relative.setVisibility(View.GONE);
                iv_img.setImageResource(R.drawable.selector_image_add);
                clickPosition = -1;
            } else {
                // The context must be an Activity here because of the cast.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, image.path, iv_img, 0, 0);
                linear_image.setVisibility(View.GONE);
                image_relative.setVisibility(View.VISIBLE);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Taps on the image and on the tile area both go to the item listener with the same
            // clickPosition; only edit_clear reaches the clear listener.
            if (id == R.id.iv_img) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            } else if (id == R.id.linear_image) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            } else if (id == R.id.edit_clear) {
                if (clickListener != null) {
                    clickListener.onItemClick(clickPosition);
                }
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
