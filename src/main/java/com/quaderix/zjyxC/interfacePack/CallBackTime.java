/*
 * Callback for a time pick: chosen text, the view, and the picker.
 */
package com.quaderix.zjyxC.interfacePack;

import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;

public interface CallBackTime{
    void onTimeSelect(String text, View v, TimePickerView pickerView);
}
