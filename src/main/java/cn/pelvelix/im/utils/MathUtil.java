/*
 * Static helpers: a hex string taken from an MD5 digest, a check on the gap between two
 * timestamps, time labels for chat and approval lists, a click throttle, an HTML test, status bar
 * styling and an order-insensitive list comparison. The helpers are independent, except that
 * isValidClick keeps the time of its last call in one static field shared by all callers. The time
 * helpers parse text in the pattern yyyy-MM-dd HH:mm:ss.
 */
package cn.pelvelix.im.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvelix.utils.DateUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MathUtil {

    /**
     * Holds the time of the last isValidClick call in milliseconds. It starts at 0, so the first
     * call returns true.
     */
    private static long oldTime;

    /**
     * 对字符串做MD5，取中间16位
     * */
    public static String md5_16(String str){
        // The digest becomes 32 lowercase hex characters, two per byte, and characters 8 to 23 are
        // kept, giving 16.
        MessageDigest md5 = null;
        StringBuffer buf = new StringBuffer();
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes() );
            byte[] md5Bytes = md5.digest();
            int i;
            for ( int offset = 0; offset < md5Bytes.length; offset++ ) {
                // Adding 256 maps a negative byte into 0–255, so -1 becomes 255 and is written as
                // ff. A value of 10 gets a leading zero and is written as 0a.
                i = md5Bytes[offset];
                if ( i < 0 )
                    i += 256;
                if ( i < 16 )
                    buf.append("0" );
                buf.append(Integer.toHexString(i) );
            }
        } catch ( NoSuchAlgorithmException e ) {
            e.printStackTrace();
        }

        return buf.toString().substring(8, 24);
    }

    /**
     * 判断两个时间相差（毫秒）
     * @param startDate 开始时间 格式为"年-月-日 时:分:秒"
     * @param endDate 结束时间 格式为"年-月-日 时:分:秒"
     * @param diffTime    给定的间隔毫秒数
     * @return 相差不小于给定的间隔毫秒数时为true，解析失败为false */
    public static boolean checkDateDiffMillisecond(String startDate, String endDate, long diffTime){
        // Returns false for empty or unparseable input. The absolute gap is used, so the order of
        // the dates does not matter. For example, 10:00:00 and 10:00:01 with diffTime 1000 give
        // true.
        if ( TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) ) return false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = 0l;
        long end = 0l;
        try {
            start = sdf.parse(startDate).getTime();
            end = sdf.parse(endDate).getTime();
            if ( Math.abs(start-end) >= diffTime) { // 大于等于给定的间隔毫秒数则为true
                return true;
            }
        } catch ( ParseException e ) {
            e.printStackTrace();
        }

        return false;
    }

    public static String chatDateFormat(String time){
        Calendar current = Calendar.getInstance(Locale.CHINA);
        Calendar mesCalendar = Calendar.getInstance(Locale.CHINA);
        // Text that fails to parse leaves mesCalendar at the current moment, so it is labelled
        // with today's time.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mesCalendar.setTimeInMillis(sdf.parse(time).getTime());
        } catch ( ParseException e ) {
            e.printStackTrace();
        }
        //如果是同一年
        if ( current.get(Calendar.YEAR) == mesCalendar.get(Calendar.YEAR)) {
            // Weeks start on Monday for the same-week check below.
            current.setFirstDayOfWeek(Calendar.MONDAY);
            mesCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            //如果是今天之内
            if ( current.get(Calendar.DAY_OF_YEAR) == mesCalendar.get(Calendar.DAY_OF_YEAR) ) {
                return DateFormat.format("HH:mm", mesCalendar).toString();
            } else {
               //如果是昨天
                if ( current.get(Calendar.DAY_OF_YEAR)-mesCalendar.get(Calendar.DAY_OF_YEAR) == 1){
                    return "昨天 " + DateFormat.format("HH:mm", mesCalendar);
                }else if ( current.get(Calendar.WEEK_OF_YEAR) == mesCalendar.get(Calendar.WEEK_OF_YEAR) ) {
                    //是同一周，EEEE表示星期几
                    return DateFormat.format("EEEE HH:mm", DateUtils.StringToDate(time, "yyyy-MM-dd HH:mm:ss")).toString();
                } else {
                    //不是同一周，返回 月日 时:分
                    return DateFormat.format("MM月dd日 HH:mm", mesCalendar).toString();
                }
            }
        } else {
            //不是同一年，返回 年月日
            return DateFormat.format("yyyy年MM月dd日 HH:mm", mesCalendar).toString();
        }

    }

    /**
     * In the same year, today gives HH:mm, the day before gives 昨天 and any other day gives an
     * empty string. Another year gives the date without the time. Text that fails to parse counts
     * as now.
     */
    public static String approvalDateFormat(String time){
        Calendar current = Calendar.getInstance();
        Calendar mesCalendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mesCalendar.setTimeInMillis(sdf.parse(time).getTime());
        } catch ( ParseException e ) {
            e.printStackTrace();
        }
        if(current.get(Calendar.YEAR) == mesCalendar.get(Calendar.YEAR)) { //如果是同一年
            //如果是今天之内
            if ( current.get(Calendar.DAY_OF_YEAR) == mesCalendar.get(Calendar.DAY_OF_YEAR) ) {
                return DateFormat.format("HH:mm", mesCalendar).toString();
            } else {
                // 如果是昨天
                if ( current.get(Calendar.DAY_OF_YEAR) - mesCalendar.get(Calendar.DAY_OF_YEAR) == 1 ) {
                    return "昨天";
                } else {
                    return "";
                }
            }
        }else{
            return DateFormat.format("yyyy年MM月dd日", mesCalendar).toString();
        }
    }

    /**
     * Maps 1 to 星期一 up to 6 to 星期六. Any other value, including 0 and 7, gives 星期日.
     */
    private static String getWeekFormat(int day){

        if ( day == 1 ) {
            return "星期一";
        } else if ( day == 2 ) {
            return "星期二";
        } else if ( day == 3 ) {
            return "星期三";
        } else if ( day == 4 ) {
            return "星期四";
        } else if ( day == 5 ) {
            return "星期五";
        } else if ( day == 6 ) {
            return "星期六";
        } else {
            return "星期日";
        }
    }

    public static boolean isValidClick(){
        // Every call resets the timer, accepted or not, so taps less than 500 ms apart keep being
        // rejected until the user pauses.
        if ( System.currentTimeMillis() - oldTime > 500 ) {
            oldTime = System.currentTimeMillis();
            return true;
        } else {
            oldTime = System.currentTimeMillis();
            return false;
        }
    }

    public static boolean isHtml(String res){
        if(TextUtils.isEmpty(res)){
            return false;
        }else{
            // Needs an opening tag with a letter name and a later closing tag. For example,
            // <b>x</b> matches, while a lone <br> or plain text containing < does not.
            Pattern p = Pattern.compile("<[a-zA-Z]+.*?>([\\s\\S]*?)</[a-zA-Z]*?>");
            Matcher m = p.matcher(res);
            if(m.find()){
                return true;
            }else{
                return false;
            }
        }
    }

    public static void changePageTheme(Context context){


        // Only an Activity has a window to style; any other context, or null, does nothing.
        if(context!=null&&context instanceof Activity){
            Window window = ((Activity) context).getWindow();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                //根布局适配系统窗口，内容不延伸到状态栏下
                window.getDecorView().setFitsSystemWindows(true);
                //浅色状态栏，状态栏图标显示为深色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(Color.WHITE);
            }else{
                //设置半透明状态栏
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    /**
     * 比较两个集合是否相同
     */
    public static <T extends Comparable<T>> boolean equalLists(List<T> oldList, List<T> newList) {
        // Two nulls are equal; one null is not. Otherwise, sorted copies are compared, so order is
        // ignored but counts matter. For example, [b, a, a] equals [a, a, b] but not [a, b, b].
        if (oldList == null && newList == null) {
            return true;
        }
        if (oldList == null || newList == null) {
            return false;
        } else {
            if (oldList.size() != newList.size()) {
                return false;
            }
            List<T> sourceList = new ArrayList<>(oldList);
            List<T> destList = new ArrayList<>(newList);

            // If sorting throws, for example on a null element, the error is dropped and the
            // copies are compared in whatever order they were left in.
            try {
                Collections.sort(destList);
                Collections.sort(sourceList);
            } catch (Exception e) {

            }
            // Arrays.equals compares elements with equals, not compareTo.
            return Arrays.equals(sourceList.toArray(), destList.toArray());
        }
    }
}
