/*
 * Turns calendar fields into display strings in the device's date and time formats, using WDCore's
 * application context, and parses text into a Calendar. formatTime and formatCalendarDate feed
 * formatDateTime and formatDate.
 */
package com.zendeno.libs.commons;

import android.content.Context;

import com.zendeno.libs.core.WDCore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateHelper {

    //*********** DATE & TIME UTILS *****

    //Format to have time with timePicker
    public static String formatTime(int hour, int minute) {
        // Starts from now, so today's date stays and only the hour (0 to 23) and minute change.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return DateHelper.formatDateTime(calendar);
    }

    public static String formatDate(int year, int monthOfYear, int dayOfMonth) {
        Context context = WDCore.getInstance().getApplicationContext();
        // monthOfYear is zero-based, so 0 is January. This matches the Calendar.MONTH value that
        // formatCalendarDate passes.
        java.util.Calendar dateCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        return dateFormat.format(dateCalendar.getTime());
    }

    public static String formatCalendarDate(Calendar date) {
        return DateHelper.formatDate(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
    }

    public static Calendar parseDate(String date, String dateFormat)  {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        java.util.Date d;
        try {
            d = format.parse(date);
        } catch (Exception e) {
            // Text that does not match the pattern is logged and yields null rather than an
            // exception.
            WDCore.logException(e);
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    //Format the timeStartDate to a readable format
    public static String formatDateTime(Calendar c) {
        // Asks for the time together with a numeric date.
        int flags =
                android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_NUMERIC_DATE;
        Context context = WDCore.getInstance().getApplicationContext();
        return android.text.format.DateUtils.formatDateTime(context, c.getTimeInMillis(), flags);
    }
}
