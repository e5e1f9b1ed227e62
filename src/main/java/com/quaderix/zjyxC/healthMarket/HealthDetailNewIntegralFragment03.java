/*
 * Shows one item's detail as a web page. onCreateView reads the id from the arguments and finds
 * the WebView. It then loads, through Constants.UrlAddress, an address built from the H5 base, the
 * user token, the app domain and the id.
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.fragment.BaseFragment;

public class HealthDetailNewIntegralFragment03 extends BaseFragment {
    private WebView wv_health_detail;
    private String id;
    @Override
    public Activity getFActivity() {
        return getActivity();
    }
    @Override
    public void initData() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        View view = inflater.inflate(R.layout.heatlth_detail_fragment03, container, false);
        wv_health_detail = (WebView) view.findViewById(R.id.wv_health_detail);
        initData();
        //查看详情
        try {
            String strUrl = Applica.IPURL + Applica.H5Preservation;
            String token = "?token=" + MyApplicationMain.getInstance().getToken();
            String imgUrl = "&imgUrl=" + MyApplicationMain.getInstance().getDomain();
            strUrl = strUrl +"jfdetail"+ token + imgUrl+ "&id=" + id;
            // With token T, domain D and id 42 the address ends in
            // jfdetail?token=T&imgUrl=D&id=42. Any exception while building or loading it is
            // printed and the view is still returned.
            Constants.UrlAddress(strUrl, wv_health_detail, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    public HealthDetailNewIntegralFragment03() {
    }
    /**
     * Keeps the id in the arguments so that a fragment rebuilt through the empty constructor still
     * finds it in onCreateView.
     */
    public HealthDetailNewIntegralFragment03(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }
}
