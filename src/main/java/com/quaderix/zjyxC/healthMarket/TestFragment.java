/*
 * Shows an image banner: onCreateView inflates the layout, binds the banner view, then fills a
 * fixed list of four image addresses and hands it to the inherited banner helpers.
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tb.design.library.tbFragment.BaseFragment;
import com.quaderix.zjyxC.R;

import java.util.ArrayList;

public class TestFragment extends BaseFragment {
    private ArrayList<Object> urls = new ArrayList<Object>();
    private ConvenientBanner healthBanner;

    @Override
    public Activity getFActivity() {
        return getActivity();
    }

    @Override
    public void initData() {
        // Cleared first so a second initData call does not append the same images again.
        urls.clear();
        urls.add("https://f12.baidu.com/it/u=2465775762,1509670197&fm=72");
        urls.add("https://f11.baidu.com/it/u=642753244,1588215304&fm=72");
        urls.add("https://f10.baidu.com/it/u=3087422712,1174175413&fm=72");
        urls.add("https://f11.baidu.com/it/u=3001915256,970479921&fm=72");
        // Needs healthBanner already bound, which is why onCreateView looks it up before calling
        // initData.
        initBanner(healthBanner, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, true);
        loadBanner(urls, ImageView.ScaleType.CENTER_CROP, true, 5000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.heatlth_detail_fragment01, container, false);
        healthBanner = view.findViewById(R.id.banner);
        // Runs on every view creation, so the banner list is rebuilt each time the view is
        // recreated.
        initData();
        return view;
    }


}
