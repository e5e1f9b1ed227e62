/*
 * Shows a fixed three rows of item_mine_release in a RecyclerView and opens a bottom dialog when a
 * row's views are tapped. Each bind attaches one shared click listener that chooses by view id:
 * one view opens an all-comments dialog with its own nested list, another opens a comment-input
 * dialog, and the share icon opens a share dialog through DialogUtils. The share dialog's close
 * icon gets the same listener, which then dismisses it. The row views are adapter fields written
 * by each holder's constructor, so binding works on whichever holder was created last.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.util.DialogUtils;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    /**
     * Holds the bottom sheet built by showCommentDialog so the send button's listener can dismiss
     * it after a non-blank comment.
     */
    private BottomSheetDialog dialog;
    private Intent intent;
    private Context mContext;
    private List<String> mList;
    /**
     * Views of a row, shared by the whole adapter: each MyViewHolder constructor overwrites them,
     * so they point at the views of the most recently created holder.
     */
    ImageView ivReleaseShare;
    TextView tvReleaseViewall;
    RelativeLayout rlFindSearch;
    /**
     * The context inflates rows and builds every dialog and toast; this constructor leaves mList
     * null.
     */
    public MyAdapter(Context context) {
        this.mContext = context;
    }
    public MyAdapter(Context context, List<String> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate item_mine_release with attachToRoot false, since the RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_release, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Listeners go on the shared fields rather than on holder, so each bind wires the views of
        // the most recently created holder, whatever position is bound.
        tvReleaseViewall.setOnClickListener(MyAdapterOnclick);
        rlFindSearch.setOnClickListener(MyAdapterOnclick);
        ivReleaseShare.setOnClickListener(MyAdapterOnclick);
    }


    /**
     * One listener serves every clickable view here and picks the action by view id; it is also
     * attached to the share dialog's close icon, so the dismiss case is reached only after the
     * share case has shown that dialog.
     */
    View.OnClickListener MyAdapterOnclick= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_release_viewall:
                    DeleteDialog();
                    break;
                case R.id.rl_find_search:
                    AllDialog();
                    break;
                case R.id.iv_release_share:
                    // MMDialogStytle is called first because the close icon is looked up next in
                    // DialogUtils.Dialogview, using the share layout's iv_share_clear id.
                    DialogUtils.MMDialogStytle(mContext,R.layout.dialog_find_share);
                    ImageView inViewById = (ImageView)DialogUtils.Dialogview.findViewById(R.id.iv_share_clear);
                    inViewById.setOnClickListener(MyAdapterOnclick);
                    break;
                case R.id.iv_share_clear:
                    DialogUtils.mShareDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public int getItemCount() {
        // The row count is always three, independent of any list passed to the constructor.
        return 3;
    }

    /**
     * Keeps no fields of its own; the views it finds go into the adapter's shared fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView) {
            super(itemView);
            ivReleaseShare = (ImageView) itemView.findViewById(R.id.iv_release_share);
            tvReleaseViewall = (TextView) itemView.findViewById(R.id.tv_release_viewall);
            rlFindSearch = (RelativeLayout) itemView.findViewById(R.id.rl_find_search);
        }
    }

    //评论弹框
    private void showCommentDialog() {
        //对话框
        dialog = new BottomSheetDialog(mContext);
        //获取布局
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        //评论框
        final EditText commentText = (EditText) commentView.findViewById(R.id.edt_dialog_comment);
        // The send button is final so the text watcher below can recolor it.
        final Button bt_comment = (Button) commentView
                .findViewById(R.id.btn_dialog_comment);
        dialog.setContentView(commentView);

        // The sheet's container is the content view's parent, which exists only after
        // setContentView, so this call must follow it.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());

        // Measuring with zero specs (UNSPECIFIED) gives the content's natural height, and using
        // that as the peek height opens the sheet with the whole comment layout showing.
        commentView.measure(0,0);
        int measuredHeight= commentView.getMeasuredHeight();
        mDialogBehavior.setPeekHeight(measuredHeight);

        bt_comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Whitespace is trimmed before the check, so "  " shows the empty-content toast
                // and keeps the dialog open, while " a " dismisses it.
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
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only the color follows length: three or more characters turn the button orange,
                // so "ab" stays grey and "abc" becomes orange, while sending still works for any
                // non-blank text.
                if (!TextUtils.isEmpty(s)&&s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();

    }

    /**
     * 底部评论弹框
     */
    private void AllDialog() {
        // A plain Dialog with the dialog_bottom_full style is used here rather than a bottom
        // sheet, and gravity BOTTOM places its window at the screen's lower edge.
        final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
        // canceled when touched outside the window's bounds. If setting to true, the
        // dialog is set to be cancelable if not already set.
        mShareDialog.setCancelable(true); // Sets whether this dialog is cancelable or
        // not.  Default is true.
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        View allView = View.inflate(mContext, R.layout.comment_dialog_layout, null);
        dialogWindow.setContentView(allView);
        mShareDialog.show();// 显示对话框
        // After show, the window is stretched to full width, with its height fitting the content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 全部评论弹框
     */
    private void DeleteDialog() {
        final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
        // canceled when touched outside the window's bounds. If setting to true, the
        // dialog is set to be cancelable if not already set.
        mShareDialog.setCancelable(true); // Sets whether this dialog is cancelable or
        // not.  Default is true.
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        View allView = View.inflate(mContext, R.layout.dialog_release_allcomment, null);
        RelativeLayout rlReleaseAllcomment = (RelativeLayout) allView.findViewById(R.id.rl_release_allcomment);
        // Tapping rl_release_allcomment closes the dialog; mShareDialog is final so this inner
        // listener can reach it.
        rlReleaseAllcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        // The comment list is a vertical RecyclerView whose ReleaseAllCommentAdapter is built from
        // the context alone, with no data passed from this adapter.
        RecyclerView rlvReleaseAllcomment = (RecyclerView) allView.findViewById(R.id.rlv_release_allcomment);
        rlvReleaseAllcomment.setLayoutManager(new LinearLayoutManager(mContext));
        ReleaseAllCommentAdapter releaseAllCommentAdapter = new ReleaseAllCommentAdapter(mContext);
        rlvReleaseAllcomment.setAdapter(releaseAllCommentAdapter);
        dialogWindow.setContentView(allView);
        mShareDialog.show();// 显示对话框
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
