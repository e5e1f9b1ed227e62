/*
 * Builds dialogs from a layout resource, either at the bottom or centered and in several sizes;
 * one variant wires confirm and cancel buttons to a callback. Every method creates a new Dialog
 * and stores it, its window and the inflated view in static fields, replacing earlier values, so
 * callers reach only the latest dialog through them. Each method follows the same order: create,
 * set window gravity, inflate and set content, show, then size the window.
 */
package com.quaderix.zjyxC.util;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.interfacePack.CallBackOkDelete;

/**
 * Dialog的公共工具类
 */

public class DialogUtils {

    /**
     * Holds only the most recently built dialog; an earlier one stays open but is no longer
     * referenced here.
     */
    public static Dialog mShareDialog;

    public static Window window;
    /**
     * The inflated layout of the latest dialog, kept so its child views can be found after the
     * method returns.
     */
    public static View Dialogview;

    //Dialog样式,全屏，Y轴在底部
    public static void MMDialogStytle(Context mContext,int resource) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        // Touches outside don't close the dialog, but the back key still cancels it.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Inflating with a null root drops the layout's own width and height, so the window size
        // comes only from setLayout below.
        Dialogview = LayoutInflater.from(mContext).inflate(resource, null);//调出布局填充器
        window.setContentView(Dialogview);
        mShareDialog.show();
        //设置窗口的宽和高
        window.setLayout(MATCH_PARENT, MATCH_PARENT);
    }


    //Dialog样式,宽全屏的，高为wrap_content，Y轴在底部
    public static void MWDialogStytle(Context mContext,int resource) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Dialogview = View.inflate(mContext,resource,null);
        window.setContentView(Dialogview);
        mShareDialog.show();
        //设置窗口的宽和高
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
    }


    //Dialog样式,宽和高为wrap_content，居中
    public static void WWDialogStytle(Context mContext,int resource) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Dialogview = View.inflate(mContext,resource,null);
        window.setContentView(Dialogview);
        mShareDialog.show();
        //设置窗口的宽和高
        window.setLayout(WRAP_CONTENT,WRAP_CONTENT);
    }


    //Dialog样式,宽和高为wrap_content，居中，带确定和取消回调
    public static void WWDialogStytle(Context mContext,int resource,CallBackOkDelete okDelete,int position) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Dialogview = View.inflate(mContext,resource,null);
        // The layout must contain TextViews with ids tv_cancel and tv_determine; otherwise
        // findViewById returns null and setting the listener throws.
        TextView cancel = (TextView) Dialogview.findViewById(R.id.tv_cancel);
        TextView determine = (TextView)Dialogview.findViewById(R.id.tv_determine);
        // Neither button closes the dialog; the callback gets the position and decides what
        // happens, reaching the dialog through mShareDialog if needed.
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okDelete.getDelete(position);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okDelete.getCancel(position);
            }
        });
        window.setContentView(Dialogview);
        mShareDialog.show();
        //设置窗口的宽和高
        window.setLayout(WRAP_CONTENT,WRAP_CONTENT);
    }


    //Dialog样式,宽和高为wrap_content，居中
    public static void WWssDialogStytle(Context mContext,int resource,int id) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Dialogview = View.inflate(mContext,resource,null);
        // id must name a TextView in the layout, or the next call fails with a
        // NullPointerException.
        TextView determine = (TextView)Dialogview.findViewById(id);
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.setContentView(Dialogview);
        mShareDialog.show();
        //设置窗口的宽和高
        window.setLayout(WRAP_CONTENT,WRAP_CONTENT);
    }
}
