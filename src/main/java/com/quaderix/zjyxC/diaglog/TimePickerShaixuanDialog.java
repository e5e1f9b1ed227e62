/*
 * Shows a wheel picker for choosing a range, with two text boxes for the start and end values
 * above the wheels. Whichever box was last tapped becomes the focusable one, and each wheel change
 * is formatted under the same flag rules as the single picker and written into that box. Pressing
 * finish makes the picker report back. The select listener then ignores the wheel date, passes the
 * two box texts, the view and the dialog to a CallBackTimeShaixuan, and closes the picker. The
 * constructor stores the flags and the initial texts, then builds and shows the picker at once.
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
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.interfacePack.CallBackTimeShaixuan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerShaixuanDialog extends TimePickerBuilder {
    private static Calendar calendar;
    private boolean isTime=true;//区分是是否只是显示月
    /**
     * Runs on every wheel change and reads isTime and isDay only when called, so the constructor
     * still sets them in time even though it assigns them after this field is created.
     */
    OnTimeSelectChangeListener onTimeSelectListener=new OnTimeSelectChangeListener() {
        @Override
        public void onTimeSelectChanged(Date date) {
            String time="";//格式化时间 去掉周几
            if(isTime){
                if(isDay){
                    time = getTimeDay(date);
                }else {
                    time = getTime(date);
                }
            }else {
                time = getTimeHour(date);
            }
            // Only one box receives the value: start wins when both are focusable, and nothing is
            // written when neither is; the tap handlers below leave exactly one box focusable
            // after the first tap.
            if(start_time_text.isFocusable()){
                start_time_text.setText(time);
            }else  if(end_time_text.isFocusable()){
                end_time_text.setText(time);
            }
        }
    };
    TimePickerView dialog;
    private boolean isDay;//区分是是否只是显示月
    private boolean isShifen=false;//区分是包括时分
    private Context context;
    private CallBackTimeShaixuan listener;
    /**
     * Both boxes are looked up from the custom layout in customLayout, and both listeners depend
     * on them being set there.
     */
    TextView start_time_text;
    TextView end_time_text;
    /**
     * These are shown in the boxes as given, and come back unchanged if the user presses finish
     * without moving the wheels while that box is selected.
     */
    private String start;
    private String end;

    /**
     * isShifen, type and day play the same roles as in the single picker: hour and minute, year
     * and month, and the day wheel.
     */
    public TimePickerShaixuanDialog(Context context, CallBackTimeShaixuan listener, boolean isShifen, boolean type, boolean day, String start, String end) {
        super(context, null);
        this.context=context;
        this.listener=listener;
        this.isShifen=isShifen;
        this.isTime=type;
        this.isDay=day;
        this.start=start;
        this.end=end;
        initDialog();
    }

    private void initDialog() {
        //时间选择 默认当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置有效时间的起止时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 1 here means February.
        startDate.set(2000,1,1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is 31 December of the current year.
        endDate.set(endDate.get(Calendar.YEAR),11,31);
        //自定义布局
        dialog = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date argument is unused; the result is the two box texts, which hold either
                // the caller's start and end or values written by the change listener.
                listener.onTimeSelect(start_time_text.getText().toString(),end_time_text.getText().toString(),v,dialog);
                // Closing happens here rather than in the finish handler, so every finish passes
                // through the callback before the dialog goes away.
                dialog.dismiss();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView  finishs = (TextView) v.findViewById(R.id.tv_finish);
                        start_time_text=(TextView)v.findViewById(R.id.start_time_text);
                        end_time_text=(TextView)v.findViewById(R.id.end_time_text);
                        // The boxes are filled with the caller's values before any wheel change
                        // can overwrite them.
                        start_time_text.setText(start);
                        end_time_text.setText(end);
                        LinearLayout   time_kuang_linear = (LinearLayout) v.findViewById(R.id.time_kuang_linear);
                        // The shared custom layout is also used by the single picker; this dialog
                        // turns on the row that holds the two boxes.
                        time_kuang_linear.setVisibility(View.VISIBLE);
                        TextView  ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        finishs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only asks the picker to report; the OnTimeSelectListener above
                                // dismisses after calling back.
                                dialog.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        start_time_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping a box makes it the only focusable one, which is the flag
                                // the change listener checks, and swaps the red and grey
                                // backgrounds to show which box the wheels now edit.
                                start_time_text.setFocusable(true);
                                end_time_text.setFocusable(false);
                                start_time_text.setBackgroundResource(R.drawable.shape_corner_red_time);
                                end_time_text.setBackgroundResource(R.drawable.shape_corner_hui_time);
                            }
                        });
                        end_time_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                start_time_text.setFocusable(false);
                                end_time_text.setFocusable(true);
                                start_time_text.setBackgroundResource(R.drawable.shape_corner_hui_time);
                                end_time_text.setBackgroundResource(R.drawable.shape_corner_red_time);
                            }
                        });

                    }
                    /**
                     *
                     * @param wv 自定义布局内的 wheelview view
                     * @param Ylable 年 列的权重
                     * @param Mlable 其余各列的权重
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
                .setTimeSelectChangeListener(onTimeSelectListener)
                .build();
        // Opened from the constructor, like the single picker.
        dialog.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The output pattern matches the one chosen in the change listener, so the box text has
        // the same shape the single picker would return.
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
