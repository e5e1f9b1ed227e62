/*
 * Shows one goods item's detail page in a WebView. The bean is passed in through the constructor
 * and arguments bundle, the same way as the review fragment. onCreateView builds a URL from the H5
 * base plus "detail", with the image domain, item id and spec id as query parameters. It then
 * hands that URL, the WebView and the activity to Constants.UrlAddress.
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.fragment.BaseFragment;

public class HealthDetailNewFragment03 extends BaseFragment {
    private WebView wv_health_detail;
    private HeadGoodsDetailBean mHeadGoodsDetailBean;

    @Override
    public Activity getFActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            mHeadGoodsDetailBean = (HeadGoodsDetailBean) getArguments().getSerializable("mHeadGoodsDetailBean");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.heatlth_detail_fragment03, container, false);
        wv_health_detail = view.findViewById(R.id.wv_health_detail);
        initData();
        // Any exception, such as a null bean when no arguments were set, is printed and the view
        // is returned with nothing loaded. The resulting URL has the form
        // base+"detail?imgUrl="+domain+"&id="+id+"&spec_id="+spec, with the values joined without
        // encoding.
        try {
            String url = Applica.H5URL + "detail";
            String url1 = "?imgUrl=" + MyApplicationMain.getInstance().getDomain();
            Constants.UrlAddress(url + url1 + "&id=" + mHeadGoodsDetailBean.getId()
                    + "&spec_id=" + mHeadGoodsDetailBean.getSpec_id()
                    , wv_health_detail, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public HealthDetailNewFragment03() {
    }

    public HealthDetailNewFragment03(HeadGoodsDetailBean headGoodsDetailBean) {
        // The bean is also stored in the arguments bundle so that onCreateView can restore it
        // after the framework recreates the fragment.
        this.mHeadGoodsDetailBean = headGoodsDetailBean;
        Bundle args = new Bundle();
        args.putSerializable("mHeadGoodsDetailBean", headGoodsDetailBean);
        setArguments(args);
    }

    @Override
    public void initData() {

    }
}
