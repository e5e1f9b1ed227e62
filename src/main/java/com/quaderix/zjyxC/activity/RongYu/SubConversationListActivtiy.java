/*
 * Shows the subconversationlist layout in a plain FragmentActivity, with no setup beyond setting
 * the content view.
 */
package com.quaderix.zjyxC.activity.RongYu;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quaderix.zjyxC.R;

public class SubConversationListActivtiy extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subconversationlist);
    }
}
