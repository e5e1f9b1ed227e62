/*
 * Shows a wheel date/time picker as soon as the object is built, and hands the chosen value to a
 * CallBackTime as a formatted string. The constructor flags decide both which wheels are visible
 * and which format is used: year and month follow isTime, the day wheel follows isDay, and hour
 * and minute follow isShifen. initDialog builds its own TimePickerView from a custom layout whose
 * finish and cancel buttons drive it. Finish reads the wheels back through returnData, which
 * reaches the OnTimeSelectListener; that listener formats the date and passes the string, the view
 * and the dialog to the callback.
 */
package com.quaderix.zjyxC.diaglog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.interfacePack.CallBackTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog extends TimePickerBuilder {
    TimePickerView dialog;
    private boolean isTime=true;//区分是是否只是显示月
    private boolean isDay;//区分是是否只是显示月
    private boolean isShifen=false;//区分是包括时分
    private Context context;
    private  CallBackTime listener;
    private static Calendar calendar;
    public TimePickerDialog(Context context, CallBackTime listener, boolean  type) {
        // The superclass builder gets no listener; the picker that is actually shown is built
        // separately in initDialog.
        super(context, null);
        this.context=context;
        this.listener=listener;
        // Day-or-month variant: isTime stays true and isShifen false, so year and month always
        // show, and the day wheel and the yyyy-MM-dd format appear only when type is true.
        this.isDay=type;
        initDialog();
    }

    public TimePickerDialog(Context context, CallBackTime listener, boolean isShifen, boolean type, boolean day) {
        super(context, null);
        this.context=context;
        this.listener=listener;
        this.isShifen=isShifen;
        // type sets isTime and day sets isDay; when type is false the callback gets an HH:mm
        // string whatever day is.
        this.isTime=type;
        this.isDay=day;
        initDialog();
    }

    private void initDialog() {
        //时间选择 默认当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置有效时间的起止时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 1 here means February, not
        // January.
        startDate.set(2000,1,1);
        Calendar endDate = Calendar.getInstance();
        // The last selectable day is 31 December of the current year, so today is always in range.
        endDate.set(endDate.get(Calendar.YEAR),Calendar.DECEMBER,31);
        //自定义布局
        dialog = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time="";//格式化时间 去掉周几
                // Format choice: isTime with isDay gives yyyy-MM-dd, isTime alone gives yyyy-MM,
                // and isTime false gives HH:mm, so a quarter past nine in the evening becomes
                // 21:15.
                if(isTime){
                    if(isDay){
                         time = getTimeDay(date);
                    }else {
                         time = getTime(date);
                    }
                }else {
                     time = getTimeHour(date);
                }
                // dialog is read only when a choice is reported, after build() has assigned it, so
                // the callback receives the live picker.
                listener.onTimeSelect(time,v,dialog);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView  finishs = (TextView) v.findViewById(R.id.tv_finish);
                        TextView  ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        finishs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker pass its current wheel date to the
                                // OnTimeSelectListener above, and then the dialog closes; cancel
                                // below closes without reporting anything.
                                dialog.returnData();
                                dialog.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                    /**
                     *
                     *  @param wv 自定义布局内的 wheelview view
                     *  @param Ylable 年 列的权重
                     *  @param Mlable 其余各列的权重
                     */

                    @SuppressWarnings({"JavadocReference", "deprecation"})
                    private void setTimePickerChildWeight(View wv, float Ylable, float Mlable) {
                        ViewGroup mTimePickerLayout = (ViewGroup) wv.findViewById(R.id.timepicker);
                        final float DEFAULT_SCALE_YEAR = Ylable;
                        final float DEFAULT_SCALE_MONTH = Mlable;
                        // TimePickerView year month day
                        View yearView = mTimePickerLayout.getChildAt(0);//year
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                        lp.weight = DEFAULT_SCALE_YEAR;
                        yearView.setLayoutParams(lp);
                        for (int i = 1; i < mTimePickerLayout.getChildCount(); i++) {
                            View otherView = mTimePickerLayout.getChildAt(i);
                            LinearLayout.LayoutParams lp_ = (LinearLayout.LayoutParams) otherView.getLayoutParams();
                            lp_.weight = DEFAULT_SCALE_MONTH;
                            otherView.setLayoutParams(lp_);
                        }
                    }
                })
                //年月日时分秒的显示与否，不设置则默认全部显示
                .setType(new boolean[]{isTime,isTime,isDay,isShifen, isShifen,false})
                .isCenterLabel(false)
                .setDividerColor(Color.LTGRAY)
                .build();
        // The picker opens from the constructor, so creating the object is enough to show it.
        dialog.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // SimpleDateFormat uses the device's default locale and time zone here.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }   private String getTimeDay(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }   private String getTimeHour(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

}
