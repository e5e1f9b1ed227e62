/*
 * Shows an empty placeholder layout. onCreateView inflates and binds it, and initData only records
 * the activity and calls initApi, making no requests of its own.
 */
package com.quaderix.zjyxC.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

/**
 * 空fragment
 */
public class MainNullFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.null_activity, container, false);
        ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        initApi();
    }
}
