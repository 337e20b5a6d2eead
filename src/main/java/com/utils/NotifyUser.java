/*
 * Handles a broadcast by counting whole calendar days between the timestamp saved under "ldate"
 * and now. It reads PreferenceManager.preferences directly, so the application's onCreate must
 * already have set that field. With no saved value the stored time is the epoch, giving the days
 * since then.
 */
package com.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotifyUser extends BroadcastReceiver {

    public NotifyUser() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int dateOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(System.currentTimeMillis());
        Calendar current_date = Calendar.getInstance();
        // This replaces the current time set just above, so lastDate holds the saved timestamp.
        lastDate.setTimeInMillis(PreferenceManager.preferences.getLong("ldate", 0L));
        Calendar date1 = (Calendar) lastDate.clone();
        Calendar date2 = (Calendar) current_date.clone();

        // days between the stored date and today
        int diffDay = 0;

        // Within one year the difference of day-of-year numbers is enough, in either order.
        if (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)) {
            diffDay = Math.abs(date1.get(Calendar.DAY_OF_YEAR) - date2.get(Calendar.DAY_OF_YEAR));
        } else {
            // swap them if they're not in order
            if (date2.get(Calendar.YEAR) > date1.get(Calendar.YEAR)) {
                Calendar dateTemp = date1;
                date1 = date2;
                date2 = dateTemp;
            }

            // Example: saved day 364 of a 365-day year, today day 2 of the next year. After the
            // swap date1 is today: 2, plus 365 for the earlier year is 367, minus 364 gives 3.
            diffDay = date1.get(Calendar.DAY_OF_YEAR);

            while (date1.get(Calendar.YEAR) > date2.get(Calendar.YEAR)) {
                date1.add(Calendar.YEAR, -1);
                // getActualMaximum() important for leap years
                diffDay += date1.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            diffDay -= date2.get(Calendar.DAY_OF_YEAR);
        }

        context.getApplicationContext();
    }
}
