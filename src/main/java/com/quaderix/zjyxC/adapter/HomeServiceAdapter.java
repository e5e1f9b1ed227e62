/*
 * RecyclerView adapter that shows a list of HealthServiceBean entries, each row with its name, an
 * image loaded through Constants.initImageService, and a buy button. Clicks on the row root and on
 * the buy button go to the same OnItemClickListener with the row position, so the listener tells
 * them apart by the View it receives. The listener is optional and is set after construction.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.HealthServiceBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.object.OnItemClickListener;

import java.util.List;

public class HomeServiceAdapter extends RecyclerView.Adapter<HomeServiceAdapter.ViewHolder> {

    private Context mContext;
    private List<HealthServiceBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The list is kept as given and may be null, in which case getItemCount reports zero.
     */
    public HomeServiceAdapter(Context mContext, List<HealthServiceBean> list){
        this.mContext = mContext;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_service,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HealthServiceBean bean=mList.get(position);

        holder.name.setText(""+bean.getName());
        Constants.initImageService(mContext, bean.getImage(), holder.icon);
        // New listeners are attached on each bind, replacing those of the item a recycled holder
        // showed before. Each captures the position at bind time.
        holder.serviceRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout serviceRoot;
        Button buy;
        RoundedImageView icon;
        TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder here and reused across binds.
            serviceRoot = (LinearLayout) itemView.findViewById(R.id.serviceRoot);
            icon = (RoundedImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            buy = (Button) itemView.findViewById(R.id.buy);
        }
    }
}
