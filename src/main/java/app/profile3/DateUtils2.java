/*
 * Reads one numeric date field by formatting the date with a pattern and parsing the digits; the
 * month comes back zero-based.
 */
package app.profile3;


import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils2 {
    public static final Calendar calendar;
    public static final SimpleDateFormat isoDateFormat;

    static {
        Calendar calendar2 = Calendar.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calendar2, "getInstance()");
        calendar = calendar2;
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
    }

    /**
     * E.g. a date in March with MM gives 03, returned as 2 to match Calendar month numbering; yyyy
     * gives the full year. A pattern that yields non-digits throws NumberFormatException.
     */
    public static int getDateField(Date date, String format) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(format, "MM")) {
            return Integer.parseInt(DateFormat.format(format, date).toString()) - 1;
        }
        return Integer.parseInt(DateFormat.format(format, date).toString());
    }
}
