/*
 * Binds FindBean dynamic entries to cards, each an image sized to the entry's aspect ratio plus a
 * title. Taps and long presses go to optional listeners. The constructor also builds a Retrofit
 * GetApi client on Applica.baseUrl. Two private helpers use that client to post thumbs-up requests
 * as JSON carrying the user token, and they only read the replies.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ScreenUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.FindBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.interfaceApi.GetApi;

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

public class MainFindAdapter extends RecyclerView.Adapter<MainFindAdapter.MyViewHolder> {

    private List<FindBean.DataBean.DynamicListsBean> mFindBean;
    private GetApi getApi;
    private Context mContext;

    private List<Integer> heightList;


    public MainFindAdapter(Context context, List<FindBean.DataBean.DynamicListsBean> mFindBean) {
        // Retrofit with Gson conversion and an RxJava2 call adapter; the thumbs-up requests below
        // use plain Call.enqueue, so their results arrive through Callback on the main thread.
        this.getApi = new Retrofit.Builder().baseUrl(Applica.baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(GetApi.class);
        this.mContext = context;
        this.mFindBean = mFindBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_find, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mFindBean == null ? 0 : mFindBean.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        FindBean.DataBean.DynamicListsBean findBean = mFindBean.get(position);
        ViewGroup.LayoutParams layoutParams = holder.iv_show.getLayoutParams();
        // A width of 0 would divide by zero, so such items get a fixed 600 px. Otherwise the base
        // is half the screen width less 30 px, times height over width.
        int height = findBean.getWidth() == 0 ? 600 : (ScreenUtil.INSTANCE.getScreenWidth(mContext) / 2 - 30) * findBean.getHeight() / findBean.getWidth();
        // Example: with a 1080 px screen the base is 1080 / 2 - 30 = 510, and an entry 400 wide by
        // 300 high gets 510 * 300 / 400 = 382 px after integer division. Multiplying before
        // dividing keeps that precision.
        layoutParams.height = height;
        holder.iv_show.setLayoutParams(layoutParams);
        Constants.initImage(mContext, findBean.getImage(), holder.iv_show);
        holder.tv_find_title.setText(findBean.getTitle());

        //点击详情
        if (mOnRecyclerItemClickListener != null) {
            // The listener is checked at bind time, so one set later reaches only rows bound after
            // it, and a recycled holder keeps any listener it already had. getLayoutPosition is
            // read at click time, so the reported row follows any moves since binding.
            holder.relative_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnRecyclerItemClickListener.onItemClick(holder.getLayoutPosition());
                }
            });
        }
        //长按点击
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so no plain click fires after it.
                    mOnItemLongClickListener.onItemLongClick(view, holder.getLayoutPosition());
                    return true;
                }
            });
        }
    }

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    /**
     * Only the one-argument onItemClick is called by this adapter, but implementers must still
     * supply both methods.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int Position);

        void onItemClick(View view, int Position);
    }

    /**
     * 长按点击事件
     **/
    private onRecyclerItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(onRecyclerItemLongClickListener longClickListener) {
        this.mOnItemLongClickListener = longClickListener;
    }

    public interface onRecyclerItemLongClickListener {
        void onItemLongClick(View view, int Position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout relative_layout;
        RoundedImageView iv_show;
        TextView tv_find_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            relative_layout = itemView.findViewById(R.id.relative_layout);
            iv_show = itemView.findViewById(R.id.iv_show);
            tv_find_title = itemView.findViewById(R.id.tv_find_title);
        }
    }

    //动态点赞和取消
    private void getThumbsUps(int courseId) {
        // Posts a body whose thumbup_id is an empty string and prints the response text to
        // standard output.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults(courseId).toString());
        getApi.getThumbsUp(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-success response has a null body; the exception that follows is caught
                    // and printed like any other.
                    String s = response.body().string();
                    System.out.println("动态点赞和取消的数据 ------+++++++++++------- " + s);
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

    private JSONObject initResults(int courseId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("customer_dynamic_id", courseId);
            jsonObject.put("thumbup_id", "");//点赞ID和取消点赞的ID
            return jsonObject;
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so a failure surfaces at the caller instead of
            // a partial body being sent.
            throw new RuntimeException(e);
        }
    }

    //动态点赞和取消
    private void getThumbsUp(int courseId, int imageInt) {
        // Same request as getThumbsUps, but carrying imageInt as thumbup_id; the response body is
        // read and discarded.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(courseId, imageInt).toString());
        getApi.getThumbsUp(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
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

    private JSONObject initResult(int courseId, int imageInt) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("customer_dynamic_id", courseId);
            jsonObject.put("thumbup_id", imageInt);//点赞ID和取消点赞的ID
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
