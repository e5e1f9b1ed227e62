/*
 * Converts between the server's date-time text, Date objects, timestamps and display formats. Each
 * call builds its own SimpleDateFormat, so no formatter is shared between calls or threads, and
 * all of them use the default time zone and locale. Some methods report bad input with an empty
 * string, null or the input itself, while others throw ParseException to the caller.
 */
package com.quaderix.zjyxC.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//时间格式转换（服务端时间格式 yyyy-MM-dd HH:mm:ss）
public class ConvertTimeutils {

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒时间戳，无法解析返回空串
     */
    public static String getTime(String time) {
        try {
            // Trimming and collapsing whitespace runs to one space let text with extra spaces
            // between date and time still parse; a null time throws NullPointerException from trim
            // instead of returning the empty string.
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.trim().replaceAll("\\s+", " ")).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 时间戳（秒或毫秒）转 yyyy-MM-dd HH:mm:ss，其它文字原样返回
     */
    public static String ConvertTimeu(String time) {
        // Only all-digit text counts as a timestamp; null and text with a minus sign are returned
        // unchanged.
        if (time == null || !time.matches("\\d+")) {
            return time;
        }
        long millis = Long.parseLong(time);
        // Values below 100000000000 are read as seconds: ten-digit 1700000000 becomes
        // 1700000000000 ms, while thirteen-digit millisecond values are already above the bound
        // and kept. Over nineteen digits, Long.parseLong throws NumberFormatException.
        if (millis < 100000000000L) {
            millis *= 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * yyyy-MM-dd... 转 yyyy/MM/dd
     */
    public static String ConvertTimes(String time) throws ParseException {
        // parse reads only the leading yyyy-MM-dd and ignores any time after it; parsing is
        // lenient, so a month such as 13 rolls into the next year instead of failing.
        return new SimpleDateFormat("yyyy/MM/dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(time));
    }

    /**
     * yyyy-MM-dd... 转 yyyy.MM.dd
     */
    public static String ConvertTimesss(String time) throws ParseException {
        return new SimpleDateFormat("yyyy.MM.dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(time));
    }

    /**
     * yyyy-MM-dd HH:mm... 拆成 {yyyy/MM/dd, HH:mm}，无法解析时原样放入
     */
    public static String[] showTimed(String time) {
        try {
            // String.valueOf turns null into the text null, which fails to parse, so null input
            // comes back as a one-element array.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(String.valueOf(time));
            return new String[]{new SimpleDateFormat("yyyy/MM/dd").format(date), new SimpleDateFormat("HH:mm").format(date)};
        } catch (ParseException e) {
            e.printStackTrace();
            return new String[]{String.valueOf(time)};
        }
    }

    public static String showTimes(String[] time) {
        // An empty array throws ArrayIndexOutOfBoundsException.
        return time.length > 1 ? time[0] + " " + time[1] : time[0];
    }

    /**
     * yyyy/MM/dd
     */
    public static String showTimes(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    /**
     * MM/dd HH:mm
     */
    public static String showTimes2(Date date) {
        return new SimpleDateFormat("MM/dd HH:mm").format(date);
    }

    public static String showTimes2(String time) throws ParseException {
        return showTimes2(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转日期，无法解析返回 null
     */
    public static Date showTimedall(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * yyyy/MM/dd HH:mm:ss，日期为 null 时返回空串
     */
    public static String showTimesall(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
    }

    /**
     * 倒计时 mm:ss（超过一小时为 HH:mm:ss）
     */
    public static String generateTime(long millis) {
        // Example: 3725000 ms is 3725 s, giving 1 hour, 2 minutes and 5 seconds, so 01:02:05;
        // 59000 ms gives 00:59. Hours are not wrapped at 24.
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    public static boolean IsToday(String time) throws ParseException {
        return isDaysAgo(time, 0);
    }

    public static boolean IsYesterday(String time) throws ParseException {
        return isDaysAgo(time, 1);
    }

    private static boolean isDaysAgo(String time, int days) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
        Calendar target = Calendar.getInstance();
        // YEAR is compared as well as DAY_OF_YEAR because subtracting a day from the first day of
        // a year moves target into the previous year; any time of day is ignored.
        target.add(Calendar.DAY_OF_YEAR, -days);
        return day.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 比较两个时间：1 前者早，2 相同，3 前者晚
     */
    public static int getTimeDateSize(Date date1, Date date2) {
        // Date.equals compares millisecond values; a null date on either side throws
        // NullPointerException.
        if (date1.before(date2)) {
            return 1;
        } else if (date1.equals(date2)) {
            return 2;
        }
        return 3;
    }
}
