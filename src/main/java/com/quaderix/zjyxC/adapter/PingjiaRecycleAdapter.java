/*
 * Binds a list of course reviews into rows, each showing the author, the content, the date part of
 * the review time, a row of one to five stars and a strip of review images. onCreateViewHolder
 * inflates item_curriculum_pingjia, and PingjiaViewHolder looks up the row's child views once.
 * onBindViewHolder then resets and refills those views for each position. The list passed to the
 * constructor is stored as given, and no method here replaces it.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.ReviewsBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

/**
 * 课程的评价
 */
public class PingjiaRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order. This may be null, which getItemCount treats as an empty list.
     */
    private List<ReviewsBean.ReviewsListBean> mEntityList;
    /**
     * Used for inflating layouts and loading images. onBindViewHolder casts it to Activity, so it
     * must be one.
     */
    private Context mContext;

    public PingjiaRecycleAdapter(Context context, List<ReviewsBean.ReviewsListBean> list) {
        mContext = context;
        mEntityList = list;
    }

    @Override
    public int getItemCount() {
        return mEntityList == null ? 0 : mEntityList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_curriculum_pingjia, parent, false);
        return new PingjiaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so the divider is set both ways on every bind. With 3 items,
        // position 2 hides it and positions 0 and 1 show it.
        if (position == getItemCount() - 1) //每一次刷新都将最后一条虚线隐藏
        {
            ((PingjiaViewHolder) holder).line_view.setVisibility(View.GONE);
        } else {
            ((PingjiaViewHolder) holder).line_view.setVisibility(View.VISIBLE);
        }
        final ReviewsBean.ReviewsListBean bean = mEntityList.get(position);
        final PingjiaViewHolder viewHolder = (PingjiaViewHolder) holder;
        // A recycled holder still carries the previous row's image views, so they are cleared
        // before the new ones are added.
        viewHolder.pingjia_image.removeAllViews();
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            // The head image is loaded from the first entry of this same image list, and only when
            // that list is non-empty.
            Constants.initImageHead(mContext, bean.getImages().get(0).getImage(), viewHolder.headIamge);
            for (int j = 0; j < bean.getImages().size(); j++) {
                // One add_linear_putong view is inflated without a parent for each image and
                // appended to pingjia_image, so a review with 3 images adds 3 children.
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.add_linear_putong, null);
                RoundedImageView rdpp = view.findViewById(R.id.image);
                Constants.initImage(mContext, bean.getImages().get(j).getImage(), rdpp);
                viewHolder.pingjia_image.addView(view);
            }
        }
        viewHolder.nameText.setText(bean.getAuthor());
        viewHolder.pingjianContent.setText(bean.getContent());
        // Keeps the text before the first space of the review date. A date with no space is shown
        // whole, and a null date throws, which the catch turns into an empty time.
        try {
            ((PingjiaViewHolder) holder).pingfenTime.setText(bean.getReviewDate().split(" ")[0]);
        } catch (Exception e) {
            e.printStackTrace();
            ((PingjiaViewHolder) holder).pingfenTime.setText("");
        }

        // All five stars are hidden first because the holder may come from a higher-rated row. The
        // chain then shows the first N stars for a rating N from 1 to 5, so rating 3 shows image1
        // to image3, and any other value leaves all five hidden.
        viewHolder.image1.setVisibility(View.GONE);
        viewHolder.image2.setVisibility(View.GONE);
        viewHolder.image3.setVisibility(View.GONE);
        viewHolder.image4.setVisibility(View.GONE);
        viewHolder.image5.setVisibility(View.GONE);
        if (bean.getRating() == 1) {
            viewHolder.image1.setVisibility(View.VISIBLE);
        } else if (bean.getRating() == 2) {
            viewHolder.image1.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
        } else if (bean.getRating() == 3) {
            viewHolder.image1.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
        } else if (bean.getRating() == 4) {
            viewHolder.image1.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
        } else if (bean.getRating() == 5) {
            viewHolder.image1.setVisibility(View.VISIBLE);
            viewHolder.image2.setVisibility(View.VISIBLE);
            viewHolder.image3.setVisibility(View.VISIBLE);
            viewHolder.image4.setVisibility(View.VISIBLE);
            viewHolder.image5.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Caches the row's child views, found once when the holder is created, so binding avoids
     * repeated lookups.
     */
    private class PingjiaViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout pingjia_image;
        private ImageView headIamge;
        private TextView nameText;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private ImageView image4;
        private ImageView image5;
        private TextView pingjianContent;
        private TextView pingfenTime;
        private RelativeLayout pingfenTitle;
        private View line_view;

        public PingjiaViewHolder(View itemView) {
            super(itemView);
            line_view = (View) itemView.findViewById(R.id.line_view);
            pingjia_image = itemView.findViewById(R.id.pingjia_image);
            headIamge = itemView.findViewById(R.id.head_iamge);
            pingfenTitle = itemView.findViewById(R.id.pingfen_title);
            nameText = itemView.findViewById(R.id.name_text);
            pingfenTime = itemView.findViewById(R.id.pingfen_time);
            pingjianContent = itemView.findViewById(R.id.pingjian_content);
            image1 = itemView.findViewById(R.id.score1);
            image2 = itemView.findViewById(R.id.score2);
            image3 = itemView.findViewById(R.id.score3);
            image4 = itemView.findViewById(R.id.score4);
            image5 = itemView.findViewById(R.id.score5);
        }
    }

    private void initView() {
    }

}
