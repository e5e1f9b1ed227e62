/*
 * Callback for a pick yielding two date strings, plus the clicked view and picker.
 */
package com.quaderix.zjyxC.interfacePack;

import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;

public interface CallBackTimeShaixuan {
    void onTimeSelect(String date1, String date2, View clickView, TimePickerView mPickerView);
}
