/*
 * Static helpers that format pieces of the current time for the lock screen through DateFormatter,
 * reading the date pattern and the 24-hour flag from WeatherSettings. getNextAlarm reads the
 * system setting "next_alarm_formatted".
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.provider.Settings;

import java.util.Date;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.DateFormatter;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

public final class DateTimeText {
   public static String formatDate(Context context) {
      boolean chinese = ResourceLookup.isChineseLocale(context);
      // Only in a Chinese locale with the pattern "MMMM d" is " 日" appended after the day; every
      // other case returns the formatted date unchanged.
      return chinese && "MMMM d".equals(WeatherSettings.dateFormat)?DateFormatter.format(WeatherSettings.dateFormat, new Date(), context).toString() + " 日":DateFormatter.format(WeatherSettings.dateFormat, new Date(), context).toString();
   }

   public static String formatWeekday(Context context) {
      return DateFormatter.format("EEEE", new Date(), context).toString();
   }

   public static String formatHour(Context context) {
      // The formatted hour must parse as an int, or Integer.parseInt throws NumberFormatException.
      int hour = Integer.parseInt(DateFormatter.format(1 == WeatherSettings.use24HourTime?"k":"h", new Date(), context).toString());
      // Pads to two digits: hour 7 gives "0" + "7" = "07", hour 12 gives "12"; the pattern is "k"
      // when use24HourTime is 1, else "h".
      return "" + hour / 10 + hour % 10;
   }

   public static String formatMinute(Context context) {
      int minute = Integer.parseInt(DateFormatter.format("mm", new Date(), context).toString());
      // Same two-digit padding as the hour, e.g. 5 becomes "05".
      return "" + minute / 10 + minute % 10;
   }

   public static String formatAmPm(Context context) {
      // In 24-hour mode this returns an empty string, so no AM/PM label shows.
      return 1 == WeatherSettings.use24HourTime?"":DateFormatter.format("AA", new Date(), context).toString();
   }

   public static String getNextAlarm(Context context) {
      String alarm = null;
      if(context != null) {
         alarm = Settings.System.getString(context.getContentResolver(), "next_alarm_formatted");
         // A null or blank setting yields " Not set" with a leading space; a null context skips
         // the lookup and returns null.
         if(alarm == null || alarm.trim().length() == 0) {
            alarm = " Not set";
         }
      }

      return alarm;
   }
}
