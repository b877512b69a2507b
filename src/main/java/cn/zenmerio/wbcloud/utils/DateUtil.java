/*
 * Turns a Date, or the current time, into text: the shorter forms fill in a Constants pattern or
 * the current Date and all end in getFormatDate(date, pattern), which builds a new
 * SimpleDateFormat in the default locale on every call, so no formatter is shared between calls.
 */
package cn.zenmerio.wbcloud.utils;

import cn.zenmerio.wbcloud.base.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts; the defaults are Constants.Pattern.DEFAULT_DATE and DEFAULT_DATE_TIME.
 */
public class DateUtil {

    public static String getCurrentDate() {
        return getCurrentDate(Constants.Pattern.DEFAULT_DATE);
    }

    public static String getCurrentDate(String pattern) {
        return getFormatDate(new Date(), pattern);
    }

    public static String getFormatDate(Date date) {
        return getFormatDate(date, Constants.Pattern.DEFAULT_DATE);
    }

    public static String getFormatDateTime(Date date) {
        return getFormatDate(date, Constants.Pattern.DEFAULT_DATE_TIME);
    }

    public static String getFormatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
