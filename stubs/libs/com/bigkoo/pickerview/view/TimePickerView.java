// Stand-in for Android-PickerView: small working replacement, written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A bottom dialog showing the caller's layout; one wheel per shown field is put into the
 * layout's view with id "timepicker" (a horizontal LinearLayout).
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final PickerOptions o;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        o = options;
        Context c = o.context;
        if (o.date != null) current.setTimeInMillis(o.date.getTimeInMillis());
        clamp();
        View view = LayoutInflater.from(c).inflate(o.layoutRes, new FrameLayout(c), false);
        int id = c.getResources().getIdentifier("timepicker", "id", c.getPackageName());
        ViewGroup box = id == 0 ? null : (ViewGroup) view.findViewById(id);
        for (int i = 0; box != null && i < 6; i++) {
            if (!o.type[i]) continue;
            final String label = LABELS[i];
            NumberPicker w = new NumberPicker(c);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            w.setFormatter(v -> v + label);
            w.setOnValueChangedListener((picker, oldVal, newVal) -> changed());
            box.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = w;
        }
        sync();
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(o.cancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (o.customListener != null) o.customListener.customLayout(view);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (o.timeSelectListener != null) o.timeSelectListener.onTimeSelect(current.getTime(), null);
    }

    private void changed() {
        int day = wheels[2] != null ? wheels[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++)
            if (wheels[i] != null && i != 2) current.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        sync();
        if (o.timeSelectChangeListener != null) o.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
    }

    private void clamp() {
        if (o.startDate != null && current.before(o.startDate)) current.setTimeInMillis(o.startDate.getTimeInMillis());
        if (o.endDate != null && current.after(o.endDate)) current.setTimeInMillis(o.endDate.getTimeInMillis());
    }

    private void sync() {
        // Only the year wheel's range follows startDate and endDate, and every other wheel keeps
        // its full range; a pick outside the range is pulled back by clamp. The library instead
        // narrows the month, day and smaller wheels at the range ends.
        int[] min = {o.startDate != null ? o.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
