/*
 * Shows Android date, time and date-then-time dialogs that write the chosen value into a TextView,
 * formatted with a SimpleDateFormat pattern the caller passes in. It also has small helpers that
 * format the current time or an offset from it, compare two formatted values, and convert between
 * "yyyy-MM-dd HH:mm" text and epoch-millisecond strings. Each picker builds its dialog and may
 * narrow the selectable range with setMinDate or setMaxDate. Its callback then checks the choice
 * again against today, yesterday or a caller-given start value, and shows a short Toast instead of
 * writing text when a check fails. Date callbacks store their picks in shared static fields, and
 * time callbacks read the date from there, so a time dialog uses whichever date was picked most
 * recently. The combined pickers show the time dialog only from inside the date callback.
 * Comparisons with a start value go through isAfterPreDate or isAfterPreTime, which parse both
 * strings with the same pattern and accept equal values.
 */
package cn.zenmerio.wbcloud.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Every member is static and there is no instance state, so the five selection fields below are
 * shared by every caller in the process.
 */
public class DateTimePicker {

    /**
     * Year from the most recent date callback of any method here. Together with month1 and day1 it
     * is written by every date callback and read by every time callback. It is 0 before any date
     * has been picked.
     */
    private static int year1;
    /**
     * Zero-based month, as DatePickerDialog reports it and as Calendar.set expects it, so the code
     * never converts it with +1 or -1.
     */
    private static int month1;
    private static int day1;
    /**
     * Hour (0-23) and, with minute1, the most recent time pick. Date-only callbacks that call set
     * with five arguments also read these, so a pattern with HH:mm shows the last picked time, or
     * 00:00 before any time pick.
     */
    private static int hour1;
    private static int minute1;
    /**
     * Minute-precision pattern; getCurrentDateTime, dateToStamp and stampToDate use the same text
     * as a literal.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Formats the current instant with the given pattern in the default locale. An invalid pattern
     * makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getCurrentDate(String pattern) {
        // DateFormat.format accepts this long as a Number and formats it as the matching Date.
        long timeStr = System.currentTimeMillis();
        // 2. 定义一个SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // 3. 使用format()方法将时间戳转换为日期对象的文字描述
        return sdf.format(timeStr);
    }

    public static String getWeekAgoDate(String pattern) {
        // Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. The product is
        // computed in int and fits before it is subtracted from the long clock value.
        long timeStr = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000);
        // 2. 定义一个SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // 3. 使用format()方法将时间戳转换为日期对象的文字描述
        return sdf.format(timeStr);
    }

    public static String getHalfMonthAgoDate(String pattern) {
        // Fifteen days: 15 × 86,400,000 = 1,296,000,000 ms, below the int maximum of
        // 2,147,483,647, so the int product does not wrap.
        long timeStr = System.currentTimeMillis() - (15 * 24 * 60 * 60 * 1000);
        // 2. 定义一个SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // 3. 使用format()方法将时间戳转换为日期对象的文字描述
        return sdf.format(timeStr);
    }

    /**
     * Opens a year-only wheel from the pickerview library. Passing 0 for a bound selects a
     * fallback year, so yearPicker(a, tv, 0, 2030) offers 1900 through 2030. The bound calendars
     * keep today's month and day; only their year is replaced.
     */
    public static void yearPicker(Activity activity, final TextView textView, int startYear, int endYear) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Zero means no lower year was given; any other value, including a negative one, is used
        // as is.
        if (startYear != 0) {
            startCalendar.set(Calendar.YEAR, startYear);
        } else {
            startCalendar.set(Calendar.YEAR, 1900);
        }
        // Same zero rule for the upper bound, which falls back to 2100.
        if (endYear != 0) {
            endCalendar.set(Calendar.YEAR, endYear);
        } else {
            endCalendar.set(Calendar.YEAR, 2100);
        }
        // Runs when the user confirms. It takes only the year out of the chosen Date and writes it
        // as plain digits, so no pattern applies to this picker.
        TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // 获取年份
                int year = calendar.get(Calendar.YEAR);
                textView.setText(String.valueOf(year));
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .isCyclic(false)//是否循环滚动
                .build();
        // 设置当前时间为默认选中时间
        Calendar currentCalendar = Calendar.getInstance();
        // Preselects the current date, of which only the year wheel is shown.
        pvTime.setDate(currentCalendar);
        // textView is passed to show() and comes back to the listener as v, but the listener
        // writes to the captured textView directly.
        pvTime.show(textView);
    }

    // 日期选择器
    public static void datePicker(Activity activity, final TextView textView, String pattern) {
        // Plain date dialog with no range limit, opened on today. Its callback records the pick in
        // the shared fields, so a later timePicker call combines with it.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 存储选中的年月日
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            // 根据所选日期构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            // The five-argument set also applies hour1 and minute1 from the last time pick. That
            // only shows when pattern contains hour or minute fields.
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的日期设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            // The pattern decides which fields appear: with "yyyy-MM-dd" only the date reaches the
            // TextView.
            String selectedDate = sdf.format(currentCalendar.getTime());
            textView.setText(selectedDate);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


    // 日期选择器
    public static void datePickerAfterPre(Activity activity, final TextView textView, String pattern, String preDate) {
        // Same as datePicker, but the formatted pick is compared with preDate under the same
        // pattern. preDate must parse with that pattern; otherwise isAfterPreDate returns false
        // and every pick is refused with a Toast.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 存储选中的年月日
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            // 根据所选日期构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的日期设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            String selectedDate = sdf.format(currentCalendar.getTime());
            // The check is inclusive: a pick equal to preDate is written.
            if (isAfterPreDate(preDate, selectedDate, pattern)) {
                textView.setText(selectedDate);
            } else {
                // A refused pick leaves the TextView unchanged, but year1, month1 and day1 already
                // hold the refused date.
                Toast.makeText(activity, "不能小于开始日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    // 日期选择器 选择当前时间和小于当前时间的日期
    public static void dateBeforeToday1(Activity activity, final TextView textView, String pattern) {
        // Snapshot of today taken when the dialog is built. The callback compares against this,
        // not against the moment of confirmation.
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // The callback accepts a date on or before today by comparing fields. Any earlier year
        // passes, because both negated clauses require year == nowYear. In the current year a
        // later month fails, and in the current month a later day fails. With today at month index
        // 4, day 10: month 4 day 10 passes, while month 4 day 11 and month 5 day 1 get the Toast.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不晚于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth > nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                // The three-argument set keeps the current hour and minute, so a pattern with time
                // fields shows the time of confirmation, not hour1 and minute1.
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                textView.setText(selectedDate);
            } else { // 选择大于今天的日期 提示错误日期
                // Only the Toast is shown; the shared date fields still hold the refused pick.
                Toast.makeText(activity, "不能大于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        // setMaxDate at the current instant greys out later days in the widget. The callback check
        // applies the same limit on its own.
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }

    // 日期选择器 选择小于当前时间的日期
    public static void dateBeforeToday2(Activity activity, final TextView textView, String pattern) {
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // Differs from dateBeforeToday1 only in using >= on the day, so today is refused as well:
        // with today at day 10, day 9 of the current month passes and day 10 gets the Toast.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否早于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth >= nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                textView.setText(selectedDate);
            } else { // 选择大于或等于今天的日期 提示错误日期
                Toast.makeText(activity, "不能大于或等于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, so the upper limit is this same clock time one day
        // earlier.
        datePicker.setMaxDate(new Date().getTime() - 24 * 60 * 60 * 1000); // 最大日期为昨天
        dialog.show();
    }

    // 日期选择器 选择当前时间和小于当日且在开始时间之后的日期
    public static void dateBeforeTodayAfterPre1(Activity activity, final TextView textView, String pattern, String preDate) {
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // Two checks run in order: not after today, then not before preDate. The preDate check
        // sits inside the first branch, so a date that fails both shows only the "after today"
        // Toast.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不晚于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth > nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                // preDate is parsed with the same pattern as the pick, so both strings must share
                // one format.
                if (isAfterPreDate(preDate, selectedDate, pattern)) {
                    textView.setText(selectedDate);
                } else {
                    Toast.makeText(activity, "不能小于开始日期", Toast.LENGTH_SHORT).show();
                }
            } else { // 选择大于今天的日期 提示错误日期
                Toast.makeText(activity, "不能大于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        // The maximum is the current instant, which keeps today selectable.
        datePicker.setMaxDate(new Date().getTime()); // 最大日期为今天
        dialog.show();
    }

    // 日期选择器 选择小于当日且在开始时间之后的日期
    public static void dateBeforeTodayAfterPre2(Activity activity, final TextView textView, String pattern, String preDate) {
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // Same two-stage check as dateBeforeTodayAfterPre1, but today is excluded. When preDate is
        // yesterday, yesterday becomes the only accepted day.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否早于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth >= nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                if (isAfterPreDate(preDate, selectedDate, pattern)) {
                    textView.setText(selectedDate);
                } else {
                    Toast.makeText(activity, "不能小于开始日期", Toast.LENGTH_SHORT).show();
                }
            } else { // 选择大于或等于今天的日期 提示错误日期
                Toast.makeText(activity, "不能大于或等于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        // The maximum is exactly 86,400,000 ms before now.
        datePicker.setMaxDate(new Date().getTime() - 24 * 60 * 60 * 1000); // 最大日期为昨天
        dialog.show();
    }


    // 日期选择器 选择大于等于当前时间的日期
    public static void dateAfterToday1(Activity activity, final TextView textView, String pattern) {
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // Mirror of dateBeforeToday1. Any later year passes; in the current year an earlier month
        // is refused, and in the current month an earlier day is refused. With today at month 4
        // day 10: day 10, day 11 and month 3 of the next year pass, while month 4 day 9 is
        // refused.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不早于今天
            if (year >= nowYear && !(year == nowYear && month < nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth < nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                textView.setText(selectedDate);
            } else { // 选择小于今天的日期 提示错误日期
                Toast.makeText(activity, "不能小于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之后的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        // setMinDate at the current instant disables earlier days in the calendar widget.
        datePicker.setMinDate(new Date().getTime()); // 最小日期为今天
        dialog.show();
    }

    // 日期选择器 选择大于当前时间的日期
    public static void dateAfterToday2(Activity activity, final TextView textView, String pattern) {
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // Uses <= on the day, so with today at day 10 the first accepted day in the current month
        // is 11.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否晚于今天
            if (year >= nowYear && !(year == nowYear && month < nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth <= nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                textView.setText(selectedDate);
            } else { // 选择小于或等于今天的日期 提示错误日期
                Toast.makeText(activity, "不能小于或等于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天之后的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        // The lower limit is now plus 86,400,000 ms, the same clock time tomorrow.
        datePicker.setMinDate(new Date().getTime() + 24 * 60 * 60 * 1000); // 最小日期为明天
        dialog.show();
    }

    // 日期选择器 选择大于等于当前日期且在开始时间之后的日期
    public static void dateAfterTodayAfterPre1(Activity activity, final TextView textView, String pattern, String preDate) {
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // Accepts a date only if it is today or later and also not before preDate. When preDate
        // lies in the past the today check decides; when it lies ahead, preDate decides.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不早于今天
            if (year >= nowYear && !(year == nowYear && month < nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth < nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                // Inclusive comparison under the caller's pattern, so a pick equal to preDate is
                // written.
                if (isAfterPreDate(preDate, selectedDate, pattern)) {
                    textView.setText(selectedDate);
                } else {
                    Toast.makeText(activity, "不能小于开始日期", Toast.LENGTH_SHORT).show();
                }
            } else { // 选择小于今天的日期 提示错误日期
                Toast.makeText(activity, "不能小于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之后的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMinDate(new Date().getTime()); // 最小日期为今天
        dialog.show();
    }

    // 日期选择器 选择大于当前日期且在开始时间之后的日期
    public static void dateAfterTodayAfterPre2(Activity activity, final TextView textView, String pattern, String preDate) {
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // Same as dateAfterTodayAfterPre1 with today excluded by the <= day clause. The widget's
        // minimum of tomorrow matches this.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 动态选择日期
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否晚于今天
            if (year >= nowYear && !(year == nowYear && month < nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth <= nowDay)) {
                // 根据所选日期构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1);
                // 将选择的日期设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                if (isAfterPreDate(preDate, selectedDate, pattern)) {
                    textView.setText(selectedDate);
                } else {
                    Toast.makeText(activity, "不能小于开始日期", Toast.LENGTH_SHORT).show();
                }
            } else { // 选择小于或等于今天的日期 提示错误日期
                Toast.makeText(activity, "不能小于或等于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天之后的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMinDate(new Date().getTime() + 24 * 60 * 60 * 1000); // 最小日期为明天
        dialog.show();
    }

    // 时间选择器
    public static void timePicker(Activity activity, final TextView textView, String pattern) {
        // 24-hour time dialog opened on the current hour and minute. The result uses the shared
        // date fields, so a date picker must run first when pattern contains date fields; before
        // any date pick those fields are all 0.
        final Calendar c = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 存储选中的时间到 hour1 和 minute1 变量中
            hour1 = hourOfDay;
            minute1 = minute;
            // 根据所选日期时间构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            // year1, month1 and day1 come from the most recent date callback in any method here,
            // not from this dialog.
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的时间设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            String selectedDate = sdf.format(currentCalendar.getTime());
            textView.setText(selectedDate);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    // 时间选择器 选择开始时间之后的时间
    public static void timePickerAfterPre(Activity activity, final TextView textView, String pattern, String preTime) {
        // Compares the formatted pick with preTime under the same pattern. Because the date part
        // comes from the shared fields, a pattern with date fields compares full date-times.
        final Calendar c = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 存储选中的时间到 hour1 和 minute1 变量中
            hour1 = hourOfDay;
            minute1 = minute;
            // 根据所选日期时间构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的时间设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            String selectedDate = sdf.format(currentCalendar.getTime());
            // Inclusive: a pick equal to preTime is written.
            if (isAfterPreTime(preTime, selectedDate, pattern)) {
                textView.setText(selectedDate);
            } else {
                Toast.makeText(activity, "不能小于开始时间", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    // 时间选择器 选择大于等于当前时间的时间
    public static void timeAfterNow(Activity activity, final TextView textView, String pattern) {
        final Calendar c = Calendar.getInstance();
        final int nowHour = c.get(Calendar.HOUR_OF_DAY);
        final int nowMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 存储选中的时间到 hour1 和 minute1 变量中
            hour1 = hourOfDay;
            minute1 = minute;
            //判断所选是否早于当前时间
            if (nowHour >= hour1 && !(nowHour == hour1 && nowMinute <= minute1)) {
                Toast.makeText(activity, "不能小于当前时间", Toast.LENGTH_SHORT).show();
            } else {
                // 根据所选日期时间构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1, hour1, minute1);
                // 将选择的时间设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                textView.setText(selectedDate);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    // 时间选择器 选择大于等于当前时间且大于等于开始时间的时间
    public static void timeAfterNowAfterPre(Activity activity, final TextView textView, String pattern, String preTime) {
        // Runs the now check first and the preTime check second, so a pick before now shows only
        // the first Toast.
        final Calendar c = Calendar.getInstance();
        final int nowHour = c.get(Calendar.HOUR_OF_DAY);
        final int nowMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 存储选中的时间到 hour1 和 minute1 变量中
            hour1 = hourOfDay;
            minute1 = minute;
            //判断所选是否早于当前时间
            if (nowHour >= hour1 && !(nowHour == hour1 && nowMinute <= minute1)) {
                Toast.makeText(activity, "不能小于当前时间", Toast.LENGTH_SHORT).show();
            } else {
                // 根据所选日期时间构造日历
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1, hour1, minute1);
                // 将选择的时间设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                // The preTime check uses the caller's pattern, so preTime must match it.
                if (isAfterPreTime(preTime, selectedDate, pattern)) {
                    textView.setText(selectedDate);
                } else {
                    Toast.makeText(activity, "不能小于开始时间", Toast.LENGTH_SHORT).show();
                }
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

// dateTime ---------------------------------------------------------------

    // 返回当前日期时间
    public static String getCurrentDateTime() {
        // 获取当前时间戳
        long timeStr = System.currentTimeMillis();

        // 定义一个SimpleDateFormat对象，指定日期时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // 使用format()方法将时间戳转换为日期对象的文字描述
        return sdf.format(timeStr);
    }

    // 日期时间选择器 先选日期再选时间
    public static void dateTimePicker(Activity activity, final TextView textView, String pattern) {
        // Builds the time dialog first but shows the date dialog. Confirming a date stores it in
        // the shared fields and then shows the time dialog, whose callback formats both.
        // Cancelling the date dialog never opens the time dialog, so nothing is written.
        final Calendar c = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 用户选择完时间
            hour1 = hourOfDay;
            minute1 = minute;
            // 根据所选日期时间构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的日期时间设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

            String selectedDate = sdf.format(currentCalendar.getTime());
            textView.setText(selectedDate);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 用户选择完日期，弹出时间选择器
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            // Showing the time dialog here, after the fields are set, makes its callback see this
            // date rather than an older pick.
            timePickerDialog.show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    // 日期时间选择器 日期不晚于今天
    public static void dateTimeBeforeToday(Activity activity, final TextView textView, String pattern) {
        // Only the date is limited to today or earlier. The time step accepts any hour and minute,
        // so today with a later time still passes.
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 用户选择完时间
            hour1 = hourOfDay;
            minute1 = minute;
            // 根据所选日期时间构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的日期时间设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

            String selectedDate = sdf.format(currentCalendar.getTime());
            textView.setText(selectedDate);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        // A refused date still overwrites year1, month1 and day1, but it does not open the time
        // dialog.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不晚于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth > nowDay)) {
                // 用户选择完日期，弹出时间选择器
                timePickerDialog.show();
            } else { // 选择大于今天的日期 提示错误日期
                Toast.makeText(activity, "不能大于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMaxDate(new Date().getTime()); // 最大日期为今天
        datePickerDialog.show();
    }

    // 日期时间选择器 返回当前日期时间和昨日零点之后时间
    public static void dateTimeTodayAndYesterday(Activity activity, final TextView textView, String pattern) {
        // Allows only yesterday or today as the date, with any time. The listener checks today as
        // the upper bound and the Calendar-computed yesterday as the lower bound.
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // 昨天的年月日（跨月、跨年时由 Calendar 处理）
        Calendar yesterday = Calendar.getInstance();
        // add rolls the month and year over, so on day 1 of a month the result is the last day of
        // the previous month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        final int lastYear = yesterday.get(Calendar.YEAR);
        final int lastMonth = yesterday.get(Calendar.MONTH);
        final int lastDay = yesterday.get(Calendar.DAY_OF_MONTH);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 用户选择完时间
            hour1 = hourOfDay;
            minute1 = minute;
            // 根据所选日期时间构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的日期时间设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

            String selectedDate = sdf.format(currentCalendar.getTime());
            textView.setText(selectedDate);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不晚于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth > nowDay)) {
                // Compares (year, month, day) with yesterday in order: an earlier year, an earlier
                // month in that year or an earlier day in that month is refused.
                if (year < lastYear || (year == lastYear && month < lastMonth) || (year == lastYear && month == lastMonth && dayOfMonth < lastDay)) {
                    Toast.makeText(activity, "不能选择昨天之前的日期", Toast.LENGTH_SHORT).show();
                } else {
                    // 用户选择完日期，弹出时间选择器
                    timePickerDialog.show();
                }
            } else { // 选择大于今天的日期 提示错误日期
                Toast.makeText(activity, "不能大于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMaxDate(new Date().getTime()); // 最大日期为今天
        // 关键代码 限制只能选择昨天之后的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker1 = datePickerDialog.getDatePicker();
        // The minimum is now minus 86,400,000 ms, the same clock time yesterday. The listener's
        // field comparison admits all of yesterday.
        datePicker1.setMinDate(new Date().getTime() - 24 * 60 * 60 * 1000); // 最小日期为昨天
        datePickerDialog.show();
    }

    // 日期时间选择器 返回当前日期时间和昨日零点之后时间且在开始日期时间之后
    public static void dateTimeTodayAndYesterdayAfterPre(Activity activity, final TextView textView, String pattern, String preDateTime) {
        // Adds a start value to dateTimeTodayAndYesterday. The date step also requires a date not
        // before the start date. When the start date itself is chosen, the time step requires a
        // time not before the start time.
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        // 昨天的年月日（跨月、跨年时由 Calendar 处理）
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        final int lastYear = yesterday.get(Calendar.YEAR);
        final int lastMonth = yesterday.get(Calendar.MONTH);
        final int lastDay = yesterday.get(Calendar.DAY_OF_MONTH);
        // preDateTime must hold a space between its date and time parts. Without one, splitDTs has
        // a single element, and reading splitDTs[1] throws ArrayIndexOutOfBoundsException before
        // any dialog appears.
        String[] splitDTs = preDateTime.split(" ");
        // The date part must be in yyyy-MM-dd form and the time part in HH:mm, the fixed patterns
        // used below. A date that fails to parse refuses every date pick; a time that fails to
        // parse refuses picks on the start date.
        String date = splitDTs[0];
        String time = splitDTs[1];
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 用户选择完时间
            hour1 = hourOfDay;
            minute1 = minute;
            // 根据所选日期时间构造日历
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            currentCalendar.set(year1, month1, day1, hour1, minute1);
            // 将选择的日期时间设置到输入框中
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

            String selectedDate = sdf.format(currentCalendar.getTime());
            // Only hour and minute are formatted here, so the time comparison ignores whatever
            // date fields pattern holds.
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String selectedTime = sdf1.format(currentCalendar.getTime());
            // The date step lets only the start date or a later one through, so hour and minute are
            // compared with the start time on the start date alone. Equal minutes pass because
            // isAfterPreTime is inclusive.
            String chosenDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentCalendar.getTime());
            if (!chosenDay.equals(date) || isAfterPreTime(time, selectedTime, "HH:mm")) {
                textView.setText(selectedDate);
            } else {
                Toast.makeText(activity, "不能小于开始时间", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不晚于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth > nowDay)) {
                if (year < lastYear || (year == lastYear && month < lastMonth) || (year == lastYear && month == lastMonth && dayOfMonth < lastDay)) {
                    Toast.makeText(activity, "不能选择昨天之前的日期", Toast.LENGTH_SHORT).show();
                } else {
                    // Rebuilds the pick as yyyy-MM-dd text so it can be compared with the date
                    // part of preDateTime whatever the caller's pattern is.
                    Calendar selectedCalendar = Calendar.getInstance(Locale.getDefault());
                    selectedCalendar.set(year1, month1, day1);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String selectedDate = sdf1.format(selectedCalendar.getTime());
                    if (isAfterPreDate(date, selectedDate, "yyyy-MM-dd")) {
                        // 用户选择完日期，弹出时间选择器
                        timePickerDialog.show();
                    } else {
                        Toast.makeText(activity, "不能小于开始日期", Toast.LENGTH_SHORT).show();
                    }
                }
            } else { // 选择大于今天的日期 提示错误日期
                Toast.makeText(activity, "不能大于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMaxDate(new Date().getTime()); // 最大日期为今天
        // 关键代码 限制只能选择昨天之后的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePicker1 = datePickerDialog.getDatePicker();
        datePicker1.setMinDate(new Date().getTime() - 24 * 60 * 60 * 1000); // 最小日期为昨天
        datePickerDialog.show();
    }

    // 日期时间选择器 选择不晚于当前的日期时间
    public static void dateTimeBeforeNow(Activity activity, final TextView textView, String pattern) {
        // Combines a date limit of today or earlier with a time limit that applies only when today
        // is chosen. Any earlier date accepts any time.
        final Calendar c = Calendar.getInstance();
        final int nowYear = c.get(Calendar.YEAR);
        final int nowMonth = c.get(Calendar.MONTH);
        final int nowDay = c.get(Calendar.DAY_OF_MONTH);
        final int nowHour = c.get(Calendar.HOUR_OF_DAY);
        final int nowMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            // 用户选择完时间
            hour1 = hourOfDay;
            minute1 = minute;
            // 只有选择今天时才需要限制时间不晚于当前时间
            boolean isToday = year1 == nowYear && month1 == nowMonth && day1 == nowDay;
            // Trace with now at 14:30 and today chosen: 14:30 passes (14 >= 14, and 30 < 30 is
            // false); 14:31 fails because 30 < 31 is true; 15:00 fails 14 >= 15. The strict <
            // makes the current minute the last accepted value.
            if (!isToday || (nowHour >= hour1 && !(nowHour == hour1 && nowMinute < minute1))) {
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.set(year1, month1, day1, hour1, minute1);
                // 将选择的日期时间设置到输入框中
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                String selectedDate = sdf.format(currentCalendar.getTime());
                textView.setText(selectedDate);
            } else { // 选择晚于当前的时间 提示错误时间
                Toast.makeText(activity, "不能大于当前时间", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            // 用户选择完日期，弹出时间选择器
            year1 = year;
            month1 = month;
            day1 = dayOfMonth;
            //判断所选日期是否不晚于今天
            if (year <= nowYear && !(year == nowYear && month > nowMonth) && !(year == nowYear && month == nowMonth && dayOfMonth > nowDay)) {
                // The time dialog opens only for an accepted date, so isToday in its callback
                // always reflects a date that passed this check.
                timePickerDialog.show();
            } else { // 选择大于今天的日期 提示错误日期
                Toast.makeText(activity, "不能大于当前日期", Toast.LENGTH_SHORT).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // 关键代码 限制只能选择今天及之前的日期 当点确定按钮时 上面代码去判断已选择日期 返回错误提示
        DatePicker datePickerDialog1 = datePickerDialog.getDatePicker();
        // Only a maximum is set, so earlier dates stay selectable without a lower limit.
        datePickerDialog1.setMaxDate(new Date().getTime()); // 最大日期为今天
        datePickerDialog.show();
    }


    // 拓展----------------------------------------------------------------------
    /**
     * @return boolean
     * @discription 日期2是否不早于日期1
     */
    public static boolean isAfterPreDate(String preDate,String posDate,String pattern) {
        // 创建 SimpleDateFormat 对象，定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Parses both strings with the same pattern and returns true when posDate is equal to or
        // later than preDate. Any exception while parsing is caught, printed and turned into
        // false, which every caller treats as a refusal. DateFormat.parse needs only a leading
        // match, so trailing extra text is ignored.
        try {
            Date date1 = sdf.parse(preDate);
            Date date2 = sdf.parse(posDate);

            // Millisecond comparison. With pattern yyyy-MM-dd both values sit at midnight of their
            // day, so equal dates compare equal.
            if (date1.getTime() <= date2.getTime()) {
                return true; // 日期2不早于日期1
            } else {
                return false; // 日期2早于日期1
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same rule as isAfterPreDate. With pattern HH:mm both times parse onto the same base day, so
     * (09:30, 09:30) returns true and (09:31, 09:30) returns false.
     */
    private static boolean isAfterPreTime(String time1, String time2, String pattern) {
        // 创建 SimpleDateFormat 对象，定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);

            if (date1.getTime() <= date2.getTime()) {
                return true; // 时间2在时间1之后或同一时间
            } else {
                return false; // 时间2在时间1之前
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Converts "yyyy-MM-dd HH:mm" text, read in the device time zone, to epoch milliseconds as a
     * decimal string. A parse failure returns the empty string instead of throwing.
     */
    public static String dateToStamp(String s)  {
        try {
            // 创建 SimpleDateFormat 对象，定义日期格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 解析日期字符串
            Date date = sdf.parse(s);
            return  String.valueOf(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            // Callers can tell failure apart only by this empty result.
            return "";
        }
    }

    /**
     * Turns an epoch-millisecond string back into "yyyy-MM-dd HH:mm" in the device time zone;
     * seconds and milliseconds are dropped. Long.valueOf runs outside any try, so a non-numeric or
     * empty string, such as a failed dateToStamp result, throws NumberFormatException to the
     * caller.
     */
    public static String stampToDate(String timestampStr) {
        // 将字符串转换为长整型时间戳
        long timestamp = Long.valueOf(timestampStr);

        // 创建一个Date对象，代表该时间戳
        Date date = new Date(timestamp);

        // 定义一个SimpleDateFormat对象，指定日期时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // 使用format()方法将时间戳转换为日期对象的文字描述
        return sdf.format(date);
    }


    // 年份
    public static String getCurrentYear( ) {
        // Reads the year from a default-zone Calendar, prints it to standard output and returns it
        // as decimal text.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // 获取当前年份
        System.out.println("年份" + year);
        return String.valueOf(year);
    }


}
