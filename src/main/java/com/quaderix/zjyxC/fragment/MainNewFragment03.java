/*
 * Shows a layout with a blurred background and three clickable views: two show short toasts and
 * the third closes a shared dialog. onCreateView inflates the layout, binds the views and only
 * then runs initData, because initData needs those bound fields to be set.
 */
package com.quaderix.zjyxC.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.MyPagerAdapter;
import com.quaderix.zjyxC.util.BitmapUtils;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.util.ToastUtil;

public class MainNewFragment03 extends BaseFragment implements MyPagerAdapter.BannerClickListener {
    TextView iv_release_start_typing;//开始打卡
    TextView iv_release_start_takephoto;//开始拍照
    ImageView iv_layout_backgroud;//弹出框背景图
    ImageView iv_main_release_clear;
    @Override
    public void initData() {
        fActivity=getActivity();
        // The background is built fresh on every call: the drawable is decoded, passed to the blur
        // helper, and the helper's result is shown instead of the original.
        Bitmap ShareMainBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_main_find03);
        //对图片进行高斯模糊
        Bitmap blurHomePageMainFragment = BitmapUtils.rsBlur(getActivity(), ShareMainBitmap, 20);
        iv_layout_backgroud.setImageBitmap(blurHomePageMainFragment);
        // One listener serves all three views and tells them apart by id. It is a field
        // initialized when the fragment is constructed, so it already exists here.
        iv_release_start_takephoto.setOnClickListener(DialogOnClick);
        iv_release_start_typing.setOnClickListener(DialogOnClick);
        iv_main_release_clear.setOnClickListener(DialogOnClick);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView= inflater.inflate(R.layout.dialog_main_layout,container,false);
        ButterKnife.bind(this,mView);
        initData();
        return mView;
    }

    @Override
    public void bannerItemClick(int position) {

    }
    View.OnClickListener DialogOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_release_start_takephoto:
                    ToastUtil.showS(getActivity(),"开始拍照");
                    break;
                case R.id.iv_release_start_typing:
                    ToastUtil.showS(getActivity(),"开始打卡");
                    break;
                case R.id.iv_main_release_clear:
                    // Closes the dialog held in a static field of DialogUtils. This fragment does
                    // not create that dialog, so it must be set before this view is tapped.
                    DialogUtils.mShareDialog.dismiss();
                    break;
            }
        }
    };

}
