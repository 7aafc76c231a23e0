/*
 * format and parse round-trip the six fields as fixed-width text. add shifts the fields through a
 * UTC Gregorian calendar, so months, leap years and year ends carry. compareTo orders two values
 * field by field.
 */
package com.game.search;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A calendar date and time of day, as the seven-slot date buffer gives it (year, month 1-12, day,
 * hour, minute, second, millisecond). Stored as text by format and read back by parse.
 */
class DateTime {

    int year = 0;
    /**
     * Month and day start at 1, so an unset value is still a real calendar date.
     */
    int month = 1;
    int day = 1;
    int hour = 0;
    int minute = 0;
    int second = 0;

    /**
     * Reads slots 0 to 5 and ignores the millisecond in slot 6; the array needs at least six
     * slots.
     */
    public final DateTime initFrom(int[] date) {
        year = date[0];
        month = date[1];
        day = date[2];
        hour = date[3];
        minute = date[4];
        second = date[5];
        return this;
    }

    /**
     * Reads the text written by format, "yyyy-mm-dd hh:mm:ss".
     */
    public final DateTime parse(String text) {
        // Spaces and colons become dashes, so "yyyy-mm-dd hh:mm:ss" splits into six numbers;
        // missing parts stay 0, and a non-numeric part makes parseInt throw.
        String[] parts = Util.split(Util.replace(Util.replace(text.trim(), " ", "-"), ":", "-"), "-");
        int[] date = new int[7];
        for (int i = 0; i < 6 && i < parts.length; i++) {
            date[i] = Integer.parseInt(parts[i]);
        }
        return initFrom(date);
    }

    public final String format() {
        // Locale.ROOT keeps ASCII digits, and zero padding keeps the text in a fixed layout that
        // parse reads back.
        return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    /**
     * Moves the date forward (or back, for negative amounts), carrying into days, months and years.
     */
    public final DateTime add(int days, int hours, int minutes, int seconds) {
        // UTC avoids daylight-saving gaps that would shift the hour.
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear drops the calendar's current time, including milliseconds, so only the stored
        // fields count.
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        // Everything is summed into one int of seconds, which overflows past about 24855 days.
        // Example: 23:59:30 plus 45 seconds gives 00:00:15 on the next day.
        c.add(Calendar.SECOND, ((days * 24 + hours) * 60 + minutes) * 60 + seconds);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        return this;
    }

    /**
     * Negative when this is earlier than other, 0 when the same second, positive when later.
     */
    public final int compareTo(DateTime other) {
        // Fields run from most to least significant, so the first difference decides the result.
        int[] a = {year, month, day, hour, minute, second};
        int[] b = {other.year, other.month, other.day, other.hour, other.minute, other.second};
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
