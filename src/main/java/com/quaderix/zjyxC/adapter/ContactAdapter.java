/*
 * Copies the given companies, sorts them by the initial that initialOf derives from each name, and
 * shows one row per company. Each row has a letter header that is visible only above the first row
 * of its initial. The constructor fills mList and the parallel mLetters once, and onBindViewHolder
 * and getScrollPosition read both by the same index. A row click passes that row's bean to the
 * listener set through setRecyclerItemClickListener.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.LogisticsBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Express companies sorted by the pinyin initial of their names, with a letter header above the first
 * company of each letter. Names starting with neither a Latin letter nor a common (GB2312 level-1)
 * Chinese character go under "#" at the end.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    /**
     * Letter i covers codes from BOUNDARIES[i] up to but not including BOUNDARIES[i + 1], so this
     * string has exactly one entry fewer than BOUNDARIES, 23 against 24, and the lookup never
     * reads past the array.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    // GB2312 area-position codes where each initial's characters start (level-1 characters are in
    // pinyin order; no syllable starts with I, U or V); the last entry ends level 1.
    private static final int[] BOUNDARIES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

    private Context mContext;
    private List<LogisticsBean.ExpressListBean> mList = new ArrayList<>();
    /**
     * Same length and order as mList; because mList is sorted by these values, equal letters sit
     * next to each other.
     */
    private List<String> mLetters = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListener;

    public ContactAdapter(Context context, List<LogisticsBean.ExpressListBean> list) {
        mContext = context;
        // The list must not be null; its entries are copied into mList, so the caller's order is
        // unchanged and later edits to the caller's list are not seen.
        mList.addAll(list);
        // Stable sort by initial; "~" sorts after "Z", so "#" goes last.
        Collections.sort(mList, new Comparator<LogisticsBean.ExpressListBean>() {
            @Override
            public int compare(LogisticsBean.ExpressListBean a, LogisticsBean.ExpressListBean b) {
                return initialOf(a.getExpressName()).replace('#', '~').compareTo(initialOf(b.getExpressName()).replace('#', '~'));
            }
        });
        for (LogisticsBean.ExpressListBean bean : mList) {
            mLetters.add(initialOf(bean.getExpressName()));
        }
    }

    private static String initialOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // Digits, punctuation and characters GB2312 cannot encode do not give exactly two bytes,
        // so they fall through to "#".
        if (gb.length == 2) {
            // Each byte minus 0xA0, the first weighted by 100: bytes 0xB0 0xA1 give 16 * 100 + 1 =
            // 1601, which lies in the first range and yields "A"; codes below 1601 or from 5590 up
            // match no range and give "#".
            int code = ((gb[0] & 0xff) - 0xA0) * 100 + (gb[1] & 0xff) - 0xA0;
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Position of the first company under the given letter, or -1 when there is none.
     */
    public int getScrollPosition(String character) {
        // indexOf finds the first match, which is the top of that letter's block because equal
        // letters are adjacent.
        return mLetters.indexOf(character);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is built in code; dp values are scaled by density, so 15 dp becomes 30 px at
        // density 2.0.
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView letter = new TextView(mContext);
        letter.setBackgroundColor(Color.parseColor("#F3F4F5"));
        letter.setTextColor(Color.parseColor("#999999"));
        letter.setPadding((int) (15 * density), (int) (4 * density), 0, (int) (4 * density));
        item.addView(letter);
        TextView name = new TextView(mContext);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(15);
        name.setPadding((int) (15 * density), (int) (12 * density), 0, (int) (12 * density));
        item.addView(name);
        return new ViewHolder(item, letter, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LogisticsBean.ExpressListBean bean = mList.get(position);
        String letter = mLetters.get(position);
        holder.letter.setText(letter);
        // For letters A, A, B the header shows at positions 0 and 2 and is gone at 1.
        holder.letter.setVisibility(position == 0 || !letter.equals(mLetters.get(position - 1)) ? View.VISIBLE : View.GONE);
        holder.name.setText(bean.getExpressName());
        // The listener field is read at click time, so a listener set after binding still applies;
        // with none set, a click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(LogisticsBean.ExpressListBean t);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;
        TextView name;

        ViewHolder(View itemView, TextView letter, TextView name) {
            super(itemView);
            this.letter = letter;
            this.name = name;
        }
    }
}
