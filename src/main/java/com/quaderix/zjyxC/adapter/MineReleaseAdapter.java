/*
 * A RecyclerView adapter that renders a user's posts from a list of
 * MineReleaseBean.CustomerDynamicReviewBean: avatar, post time, text, address, like count, a
 * nested comment list, and either one cover image or an endless auto-advancing image carousel.
 * Like taps flip the icon and count locally and send a JSON request through a Retrofit GetApi
 * built per adapter. The share button fills a dialog held by DialogUtils, including a QR code.
 * Carousel views, dots, image list and selected-dot index live in adapter fields that every bind
 * overwrites, so the ViewPager callbacks and the auto-play thread act on whichever row was bound
 * last. MineReleaseAdapterList must supply the list before any rows appear.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.MineReleaseBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.view.MySpannableTextView;
import com.quaderix.zjyxC.view.ViewPagerSlide;
import com.yzq.zxinglibrary.encode.CodeCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The adapter is also the OnPageChangeListener that initData registers on each carousel, so page
 * changes update dots and the counter through the shared fields below.
 */
public class MineReleaseAdapter extends RecyclerView.Adapter<MineReleaseAdapter.MyViewHolder> implements ViewPager.OnPageChangeListener {
    /**
     * Stays null until MineReleaseAdapterList is called, and getItemCount then reports 0.
     */
    private List<MineReleaseBean.CustomerDynamicReviewBean> mList;
    private Context mContext;
    /**
     * Holds the bean of the row bound most recently. Click listeners capture the per-bind itemBean
     * instead, because this field changes on the next bind.
     */
    private MineReleaseBean.CustomerDynamicReviewBean mDynamicReviewBean;
    /**
     * Assigned only in showCommentDialog, which builds a new BottomSheetDialog on each call.
     */
    private BottomSheetDialog dialog;
    private OnItemClickListener mOnItemClickListener;
    // 轮播点的容器
    private LinearLayout ll_container;
    // 自定义轮播图的资源
    private List<ImageView> imageViews;
    // 上一个页面的位置
    private int prePosition;
    //判断子线程是否在跑
    private boolean isStop = false;
    // 图片轮播条目之间的时间
    private static int PAGER_TIME = 3000;
    /**
     * Set only by the two-argument constructor. The parameter of initData has the same name and
     * shadows this field inside that method.
     */
    private List<String> mLists;
    // 自定义viewpager
    private ViewPagerSlide vp_pager;
    private RoundTextView rdtv_textshow;
    /**
     * Scratch list that each bind clears and refills with the row's comments. The nested adapter
     * receives a copy, so later binds do not change a list that has already been handed out.
     */
    private List<MineReleaseBean.CustomerDynamicReviewBean.DynamicReviewBean> mDynamicReviewBeancom = new ArrayList<>();
    /**
     * Scratch list refilled on each bind with the row's images. initData turns it into ImageViews
     * at once, so reusing it on the next bind does not affect earlier carousels.
     */
    private List<MineReleaseBean.CustomerDynamicReviewBean.ImgsBean> mImgsBean = new ArrayList<>();

    /**
     * Only stores the context and list. The row data still has to come from
     * MineReleaseAdapterList.
     */
    public MineReleaseAdapter(Context context, List<String> lists) {
        super();
        mContext = context;
        mLists = lists;
    }

    /**
     * Stores the reference without calling any notify method, so RecyclerView shows the new list
     * only after its next layout pass or an external notify call.
     */
    public void MineReleaseAdapterList(List<MineReleaseBean.CustomerDynamicReviewBean> customerDynamicReviewBean) {
        mList = customerDynamicReviewBean;
    }

    /**
     * Leaves mLists null; nothing else in the adapter depends on it.
     */
    public MineReleaseAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MineReleaseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout params from item_mine_release are applied.
        return new MineReleaseAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_release, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MineReleaseAdapter.MyViewHolder holder, int position) {
        mDynamicReviewBean = mList.get(position);
        // 点击事件里使用本条目的数据
        final MineReleaseBean.CustomerDynamicReviewBean itemBean = mDynamicReviewBean;

        Constants.initImageHead(mContext, mDynamicReviewBean.getAvatar(), holder.cliv_release_userhead);
        // The head beside the comment list shows the signed-in user's avatar. It is loaded only
        // when getCustomerInfoBean is non-null, as the share click also checks.
        if (MyApplicationMain.getInstance().getCustomerInfoBean() != null) {
            Constants.initImage(mContext, MyApplicationMain.getInstance().getCustomerInfoBean().getImgUrl(), holder.cliv_review_head);
        }
        // Assumes getImgs() has at least one entry; an empty list throws here. Rows with several
        // images load this cover too, then hide it further down.
        Constants.initImage(mContext, mDynamicReviewBean.getImgs().get(0).getImage(), holder.iv_release_cover);
        holder.tv_customer_name.setText(mDynamicReviewBean.getCustomer_name());
        // Concatenating with "" turns the value into a String; a null value becomes the text
        // "null". The result is passed to ConvertTimeutils.
        String date_added = mDynamicReviewBean.getDate_added() + "";
        try {
            boolean today = ConvertTimeutils.IsToday(date_added);
            boolean yesterday = ConvertTimeutils.IsYesterday(date_added);
            // Today and yesterday show a word plus HH:mm, for example "今天14:05". Other days use
            // yyyy/MM/dd HH:mm. All three branches first parse through showTimed's yyyy-MM-dd
            // HH:mm pattern.
            if (today) {
                holder.tv_release_time.setText("今天" + showTime(showTimed(mDynamicReviewBean.getDate_added() + "")));
            } else if (yesterday) {
                holder.tv_release_time.setText("昨天" + showTime(showTimed(mDynamicReviewBean.getDate_added() + "")));
            } else {
                holder.tv_release_time.setText(showTimes(showTimed(mDynamicReviewBean.getDate_added() + "")));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.myspandtv_context.setText(mDynamicReviewBean.getContext());
        holder.tv_release_location.setText(mDynamicReviewBean.getAddress());
        // The int is turned into a String so that setText(CharSequence) is used. setText(int)
        // would treat the count as a string resource id.
        holder.tv_release_like.setText(mDynamicReviewBean.getDynamicTotal() + "");
        // The tag records whether the icon has been toggled since this bind. Resetting it matters
        // because holders are recycled with the tag left from a previous row.
        holder.iv_release_like.setTag(false);

        // Example for isCollect 0 with getDynamicTotal 5: the first tap shows 6 and calls
        // getThumbsUps, and the second tap shows 5 and calls getThumbsUp with the thumbup id. The
        // count is always derived from the bean's unchanged total, so taps alternate between those
        // two values.
        if (mDynamicReviewBean.getIsCollect() == 0) {
            holder.iv_release_like.setImageResource(R.mipmap.thumbs_up);
            holder.iv_release_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean like_cli = (boolean) holder.iv_release_like.getTag();
                    if (!like_cli) {
                        holder.iv_release_like.setImageResource(R.mipmap.collect_s);
                        holder.iv_release_like.setTag(true);
                        //数字增加
                        int a = itemBean.getDynamicTotal() + 1;
                        holder.tv_release_like.setText(a + "");
                        getThumbsUps(itemBean.getCustomer_dynamic_id());
                    } else {
                        holder.iv_release_like.setImageResource(R.mipmap.thumbs_up);
                        holder.iv_release_like.setTag(false);
                        //取消点赞
                        int a = itemBean.getDynamicTotal() + 1 - 1;
                        holder.tv_release_like.setText(a + "");
                        getThumbsUp(itemBean.getCustomer_dynamic_id(), itemBean.getThumbup_id());
                    }
                }
            });
        } else {
            // Example for a liked post with total 5: the first tap shows the thumbs_up icon and 4
            // and calls getThumbsUp. The second tap restores collect_s and 5 and calls
            // getThumbsUps. In this branch a true tag means the unliked icon is showing.
            holder.iv_release_like.setImageResource(R.mipmap.collect_s);
            holder.iv_release_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean like_cli = (boolean) holder.iv_release_like.getTag();
                    if (!like_cli) {
                        holder.iv_release_like.setImageResource(R.mipmap.thumbs_up);
                        holder.iv_release_like.setTag(true);
                        //取消点赞
                        int a = itemBean.getDynamicTotal() - 1;
                        holder.tv_release_like.setText(a + "");
                        getThumbsUp(itemBean.getCustomer_dynamic_id(), itemBean.getThumbup_id());
                    } else {
                        holder.iv_release_like.setImageResource(R.mipmap.collect_s);
                        holder.iv_release_like.setTag(false);
                        //数字增加
                        int a = itemBean.getDynamicTotal() - 1 + 1;
                        holder.tv_release_like.setText(a + "");
                        getThumbsUps(itemBean.getCustomer_dynamic_id());
                    }
                }
            });
        }

        // The listener is read at bind time. Rows bound before setOnItemClickListener get no click
        // handling on these three views until they are bound again. The position reported is the
        // one passed to this bind.
        if (mOnItemClickListener != null) {
            holder.rl_find_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            holder.iv_sharing_reports.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            holder.tv_release_viewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }

        holder.iv_release_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MMDialogStytle fills the static DialogUtils.Dialogview, so every findViewById
                // below has to come after this call.
                DialogUtils.MMDialogStytle(mContext, R.layout.dialog_find_share);
                ImageView clearView = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_share_clear);
                RoundedImageView roundImgs = (RoundedImageView) DialogUtils.Dialogview.findViewById(R.id.rdiv_find_share_imgs);
                TextView tvShareContext = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_find_share_context);
                CircleImageView circImgHead = (CircleImageView) DialogUtils.Dialogview.findViewById(R.id.cliv_find_share_avatar);
                TextView tvShareName = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_find_share_name);
                ImageView ivQrCode = (ImageView) DialogUtils.Dialogview.findViewById(R.id.iv_find_share_yaoqingma);

                // Shows the same first image as the row cover, so the same non-empty image list is
                // required here.
                Constants.initImage(mContext, itemBean.getImgs().get(0).getImage(), roundImgs);
                Constants.initImageHead(mContext, itemBean.getAvatar(), circImgHead);
                tvShareContext.setText(itemBean.getContext());
                tvShareName.setText(itemBean.getCustomer_name());

                try {
                    CustomerInfoBean customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
                    if (null != customerInfoBean) {
                        // The QR content is a fixed prefix followed by the signed-in user's
                        // invitation code. Its side is a quarter of MyApplicationMain.Width: for
                        // example, a width of 1080 gives a 270 by 270 pixel bitmap. Any exception
                        // from encoding is printed, and the image view stays empty.
                        Bitmap bitmap = CodeCreator.createQRCode("https://www.pgyer.com/YOUR_APP_ID###" + customerInfoBean.getInvitationCode(), MyApplicationMain.Width / 4, MyApplicationMain.Width / 4, null);
                        ivQrCode.setImageBitmap(bitmap);
                    } else {
                        // With no signed-in user, no QR code is generated; only a toast is shown.
                        Toast.makeText(mContext, "请输入要生成二维码图片的字符串", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The close icon is routed to MyAdapterOnclick, which dismisses
                // DialogUtils.mShareDialog.
                clearView.setOnClickListener(MyAdapterOnclick);
            }
        });

        try {
            // If getDynamicReview() returns null, addAll throws after the clear. The catch then
            // skips setAdapter, so the nested list keeps whatever adapter this holder had before.
            mDynamicReviewBeancom.clear();
            mDynamicReviewBeancom.addAll(mDynamicReviewBean.getDynamicReview());

            // A new layout manager and comment adapter are created on every bind, so a recycled
            // holder never shows the comments of its previous row.
            holder.rlv_release_dynamic.setLayoutManager(new LinearLayoutManager(mContext));
            ReleaseCommentAdapter releaseCommentAdapter = new ReleaseCommentAdapter(mContext);
            releaseCommentAdapter.ReleaseCommentAdapterList(new ArrayList<>(mDynamicReviewBeancom));
            holder.rlv_release_dynamic.setAdapter(releaseCommentAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 评论超过3条时显示查看全部
        try {
            // Example: a count of 3 hides the link, and a count of 4 shows "查看全部4条评论". The count
            // comes from getReviewCount, not from the size of the loaded comment list.
            if (mDynamicReviewBean.getReviewCount() > 3) {
                holder.tv_release_viewall.setVisibility(View.VISIBLE);
                holder.tv_release_viewall.setText("查看全部" + mDynamicReviewBean.getReviewCount() + "条评论");
            } else {
                holder.tv_release_viewall.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mImgsBean.clear();
        mImgsBean.addAll(mDynamicReviewBean.getImgs());
        // Exactly one image keeps the static cover. Two or more switch to the carousel.
        if (mImgsBean.size() > 1) {
            holder.iv_release_cover.setVisibility(View.GONE);
            holder.rl_release_show02.setVisibility(View.VISIBLE);
            // Points the shared carousel fields at this row's views before initData and the dot
            // callbacks use them.
            vp_pager = holder.itemView.findViewById(R.id.vp_pager);
            rdtv_textshow = holder.itemView.findViewById(R.id.rdtv_textshow);
            ll_container = holder.itemView.findViewById(R.id.ll_container);
            // 初始化数据
            initData(mImgsBean);
            // A bind with two or more images starts a thread when none is running. It keeps
            // advancing vp_pager until isStop becomes true or vp_pager is no longer attached.
            autoPlayView();
        } else {
            holder.iv_release_cover.setVisibility(View.VISIBLE);
            holder.rl_release_show02.setVisibility(View.GONE);
        }

        // Only null hides the name row; an empty string still shows it, with empty text.
        if (mDynamicReviewBean.getName() == null) {
            holder.ll_mine_release_name.setVisibility(View.GONE);
        } else {
            holder.ll_mine_release_name.setVisibility(View.VISIBLE);
            holder.tv_mine_release_name.setText(mDynamicReviewBean.getName());
        }
        //动态计算图片的高度
        ViewGroup.LayoutParams layoutParams = holder.rl_mine_banner.getLayoutParams();
        layoutParams.width = MyApplicationMain.Width;
        // The division happens before the multiplication, so the ratio is slightly rounded down.
        // For example, a width of 1000 gives 111 * 11 = 1221 instead of 1222, and 1080 gives 1320.
        layoutParams.height = MyApplicationMain.Width / 9 * 11;
        holder.rl_mine_banner.setLayoutParams(layoutParams);
    }

    /**
     * A new formatter is created on each call and uses the default locale and time zone.
     */
    private String showTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//显示时分
        return sdf.format(date);
    }

    private String showTimes(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");//显示日期和时分
        return sdf.format(date);
    }

    /**
     * Returns null when the text does not match the pattern. DateFormat.parse(String) reads only
     * the leading match, so a trailing ":30" for seconds is ignored.
     */
    private Date showTimed(String time) {
        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        Date now = null;
        try {
            now = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }

    View.OnClickListener MyAdapterOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the share dialog's close icon is handled here; clicks from any other view id do
            // nothing.
            switch (view.getId()) {
                case R.id.iv_share_clear:
                    // 隐藏dialog
                    DialogUtils.mShareDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public int getItemCount() {
        // Returns 0 until a list has been supplied, so RecyclerView never calls onBindViewHolder
        // while mList is null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Builds a bottom-sheet comment box. Submitting only checks that the trimmed text is
     * non-empty, then dismisses the dialog and shows a toast; no request is sent.
     */
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(mContext);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = commentView.findViewById(R.id.edt_dialog_comment);
        Button bt_comment = commentView.findViewById(R.id.btn_dialog_comment);
        dialog.setContentView(commentView);
        //Dialog按内容高度展开
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // Measuring with 0, 0 uses UNSPECIFIED for both dimensions. The peek height therefore
        // equals the content's natural height, and the sheet opens fully expanded to its content.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());


        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(commentText.getText().toString().trim())) {
                    dialog.dismiss();
                    Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The colour rule uses the untrimmed length above 2: "abc" turns orange and "ab"
                // stays grey. This is separate from the submit rule, so a single character can
                // still be submitted while the button is grey.
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_mine_banner;
        LinearLayout ll_mine_release_name;
        TextView tv_mine_release_name;
        //        按钮点赞、举报
        ImageView iv_release_like, iv_release_cover, iv_sharing_reports, iv_release_share;
        TextView tv_customer_name, tv_release_time, tv_release_like, tv_release_location, tv_release_viewall;
        //        评论列表
        RecyclerView rlv_release_dynamic;
        RelativeLayout rl_find_search, rl_release_show02;
        //        头像
        CircleImageView cliv_release_userhead, cliv_review_head;
        //        正文的MySpannableTextView
        MySpannableTextView myspandtv_context;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_release_like = itemView.findViewById(R.id.iv_release_like);
            // Setting the tag in the holder guarantees that the boolean cast in the like listeners
            // never meets a null tag.
            iv_release_like.setTag(false);
            rl_mine_banner = itemView.findViewById(R.id.rl_mine_banner);
            ll_mine_release_name = itemView.findViewById(R.id.ll_mine_release_name);
            tv_mine_release_name = itemView.findViewById(R.id.tv_mine_release_name);
            iv_release_cover = itemView.findViewById(R.id.iv_release_cover);
            rl_release_show02 = itemView.findViewById(R.id.rl_release_show02);
            rlv_release_dynamic = itemView.findViewById(R.id.rlv_release_dynamic);
            cliv_release_userhead = itemView.findViewById(R.id.cliv_release_userhead);
            cliv_review_head = itemView.findViewById(R.id.cliv_review_head);
            iv_sharing_reports = itemView.findViewById(R.id.iv_sharing_reports);
            iv_release_share = itemView.findViewById(R.id.iv_release_share);
            tv_customer_name = itemView.findViewById(R.id.tv_customer_name);
            myspandtv_context = itemView.findViewById(R.id.myspandtv_context);
            tv_release_time = itemView.findViewById(R.id.tv_release_time);
            tv_release_like = itemView.findViewById(R.id.tv_release_like);
            tv_release_location = itemView.findViewById(R.id.tv_release_location);
            tv_release_viewall = itemView.findViewById(R.id.tv_release_viewall);
            rl_find_search = itemView.findViewById(R.id.rl_find_search);

            // These three views are stored in adapter fields, not holder fields. Each new holder
            // and each bind of a row with several images overwrites them, so the carousel, dots
            // and counter are the views of the row bound most recently.
            vp_pager = itemView.findViewById(R.id.vp_pager);
            rdtv_textshow = itemView.findViewById(R.id.rdtv_textshow);
            ll_container = itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * 动态点赞和取消动态点赞的数据
     */
    private void getThumbsUps(int customer_dynamic_id) {
        // The request carries token, customer_dynamic_id and an empty thumbup_id. It goes to the
        // same getThumbsUp endpoint as the cancel path; only the thumbup_id differs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults(customer_dynamic_id).toString());
        getApi.getThumbsUp(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // response.body() is null for non-2xx responses. The resulting exception is
                    // caught and printed, and the view is not changed back.
                    String reslDatas = response.body().string();
                    System.out.println("动态点赞和取消的数据 ------+++++++++++------- " + reslDatas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any network failure shows a bottom toast with empty text. The icon and count
                // keep their toggled state.
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    /**
     * Builds {"token": ..., "customer_dynamic_id": id, "thumbup_id": ""} with the token from
     * MyApplicationMain. JSONException is rethrown unchecked, so a failure here would abort the
     * click handler.
     */
    private JSONObject initResults(int customer_dynamic_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("customer_dynamic_id", customer_dynamic_id);
            jsonObject.put("thumbup_id", "");
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 动态点赞和取消动态点赞的数据
     */
    private void getThumbsUp(int customer_dynamic_id, int thumbup_id) {
        // Same endpoint and body shape as getThumbsUps, but thumbup_id is the bean's numeric id.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(customer_dynamic_id, thumbup_id).toString());
        getApi.getThumbsUp(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reads the body fully and discards it, so the response stream is consumed.
                    response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    /**
     * Same as initResults except that thumbup_id is an int instead of an empty string.
     */
    private JSONObject initResult(int customer_dynamic_id, int thumbup_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("customer_dynamic_id", customer_dynamic_id);
            jsonObject.put("thumbup_id", thumbup_id);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Field initializers run before the constructor bodies, so every adapter instance builds its
     * own Retrofit service from Applica.baseUrl. Calls here use enqueue, so requests run in the
     * background and Retrofit on Android delivers the callbacks on the main thread.
     */
    private GetApi getApi = new Retrofit.Builder()
            .baseUrl(Applica.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetApi.class);

    /**
     * 开启一个子线程，循环切换轮播图片
     */
    private void autoPlayView() {
        // At most one live auto-play thread exists per adapter. Because the thread reads the
        // vp_pager field on every tick, binding another multi-image row makes the running thread
        // advance that row's pager instead.
        if (mAutoPlayThread != null && mAutoPlayThread.isAlive()) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop) {
                    // The loop runs off the main thread, so the page change is posted through
                    // mHandler rather than touching the view directly.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 当前条目的位置
                            int currentItem = vp_pager.getCurrentItem();
                            // Advancing by one never reaches the end, since Myadapter reports
                            // Integer.MAX_VALUE pages. onPageSelected maps the new position back
                            // to an image with a modulo.
                            vp_pager.setCurrentItem(currentItem + 1);
                        }
                    });
                    // This waits PAGER_TIME milliseconds (3000) between page advances.
                    SystemClock.sleep(PAGER_TIME);
                    // The attachment check runs only after each sleep. The thread ends once the
                    // current pager is detached, and the next multi-image bind then starts a fresh
                    // thread.
                    if (!ViewCompat.isAttachedToWindow(vp_pager)) {
                        break;
                    }
                }
            }
        });
        mAutoPlayThread = thread;
        thread.start();
    }

    private Thread mAutoPlayThread;

    /**
     * Both the thread reference and the Handler are captured when the adapter is constructed.
     * Handler() binds to that thread's Looper and throws if the thread has none, so construction
     * is expected on the main thread.
     */
    private Thread mUiThread = Thread.currentThread();
    final Handler mHandler = new Handler();

    /**
     * Runs the action inline when called on the constructing thread; from any other thread it is
     * queued on mHandler.
     */
    public final void runOnUiThread(Runnable action) {
        if (Thread.currentThread() != mUiThread) {
            mHandler.post(action);
        } else {
            action.run();
        }
    }

    /**
     * 初始化数据
     */
    private void initData(List<MineReleaseBean.CustomerDynamicReviewBean.ImgsBean> mLists) {
        // 移除所有的View
        ll_container.removeAllViews();
        // 清空图片的容器
        imageViews = new ArrayList<ImageView>();
        // imageViews has just been replaced by a new list, so any earlier Myadapter keeps its own
        // list while the dots are rebuilt from scratch.
        imageViews.clear();
        // For each image, this adds one ImageView and one 15 by 15 pixel dot with a 10 pixel left
        // margin. Three images therefore give three dots.
        for (int i = 0; i < mLists.size(); i++) {
            // 添加图片
            ImageView imageView = new ImageView(mContext);
            Constants.initImage(mContext, mLists.get(i).getImage(), imageView);
            imageViews.add(imageView);
            View point = new View(mContext);
            point.setBackgroundResource(R.drawable.point_normal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.leftMargin = 10;
            ll_container.addView(point, layoutParams);
        }
        // Myadapter copies imageViews when it is constructed, so it has to be created after the
        // loop has filled the list.
        Myadapter myadapter = new Myadapter();
        vp_pager.setAdapter(myadapter);
        // This setter replaces any earlier page listener instead of adding one, so this adapter
        // remains the only listener.
        vp_pager.setOnPageChangeListener(this);

        // 保持当前轮播的位置
        int item = vp_pager.getCurrentItem();
        vp_pager.setCurrentItem(item);

        // 第一个默认选中
        ll_container.getChildAt(0).setBackgroundResource(R.drawable.point_select);
        prePosition = 0;
    }

    /**
     * 适配器viewPagerAdapter
     */
    class Myadapter extends PagerAdapter {
        /**
         * The reference is fixed at construction, so a later initData for another row assigns a
         * new imageViews list without changing the images this pager shows.
         */
        private final List<ImageView> mImageViews = imageViews;

        @Override
        public int getCount() {
            // Reporting Integer.MAX_VALUE pages gives practically endless forward paging. Real
            // images are picked with a modulo in instantiateItem.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 获取图片对应的下标
            int index = position % mImageViews.size();
            // Example: with 3 images, position 7 maps to index 1.
            ImageView imageView = mImageViews.get(index);
            try {
                // The same ImageView can be needed for two live positions, for example positions 0
                // and 2 with 2 images. A view that already has a parent makes addView throw
                // IllegalStateException; the catch leaves that page empty but still returns the
                // view.
                container.addView(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view frees it to be added again when its index comes back into range.
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the shared imageViews, ll_container and prePosition, which belong to the last bound
        // carousel. Example: with 3 images, position 4 selects dot 1 and clears the previously
        // selected dot.
        int newPosition = position % imageViews.size();
        // 把当前选中的点给显示出来
        ll_container.getChildAt(newPosition).setBackgroundResource(R.drawable.point_select);
        // 把上一个点给设置为默认
        ll_container.getChildAt(prePosition).setBackgroundResource(R.drawable.point_normal);
        // 将当前的点的位置赋值给上一个点
        prePosition = newPosition;
        //这是第几个图片的下标
        System.out.println("这是第几个图片的下标" + position);
        // For positions below the size, the modulo equals the position, so both branches produce
        // the image index plus one over the total. With 3 images, positions 1 and 4 both show
        // "2/3".
        if (position >= imageViews.size()) {
            rdtv_textshow.setText(position % imageViews.size() + 1 + "/" + imageViews.size());
        } else {
            rdtv_textshow.setText(position + 1 + "/" + imageViews.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
