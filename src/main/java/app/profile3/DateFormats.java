/*
 * Holds one shared yyyy-MM-dd formatter with French locale; callers synchronize on it, as
 * BirthdateSerializer does.
 */
package app.profile3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final SimpleDateFormat isoDateFormat;

    static {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
        isoDateFormat = f;
    }
}
