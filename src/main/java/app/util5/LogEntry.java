/*
 * A log record that prints itself as text according to its type: type 1 is a timestamped message
 * line, type 3 is a session-start block, and type 4 keeps a screenshot bitmap in extra. The
 * constructor that is called sets the type and decides what extra holds (thread name, device info
 * or bitmap). toString casts extra to String for types 1 and 3, so it relies on each constructor
 * having set extra to match its type.
 */
package app.util5;

import android.graphics.Bitmap;

import app.compose.content.ReflectionFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final
class LogEntry {
    public int type;
    public String token;
    public String message;
    public final Object extra;
    public long timestamp;

    @Override
    public final
    String toString() {
        switch (this.type) {
            case 1: {
                // The time of day is printed in UTC with milliseconds, so a timestamp of 3723004
                // prints as 01:02:03.004.
                DateFormat format = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(this.timestamp);
                // The builder holds the time, thread name and token separated by spaces, and the
                // message and a newline go with it to the helper.
                return ReflectionFactory.appendStringAndBuild(
                    new StringBuilder().append(
                        format.format(calendar.getTime())).append(" ").append((String) this.extra)
                                      .append("  ")
                                      .append(this.token)
                                      .append("  "), this.message, "\n");
            }
            case 3: {
                // The timestamp is passed as the value that follows the free memory label, and a
                // blank line ends the block.
                return ReflectionFactory.appendLongAndBuild(
                    new StringBuilder().append("\nsession started")
                                      .append("\nAppToken: ")
                                      .append(this.token)
                                      .append("\nOS Version: ")
                                      .append(this.message)
                                      .append("\nsdk version: ")
                                      .append(
                                          (String) this.extra)
                                      .append("\nfree memory: "),
                    this.timestamp,
                    "\n\n");
            }
            // Type 4 and any other type fall back to Object's default text.
            default: {
                return super.toString();
            }
        }
    }

    // The trailing int argument is ignored.
    public LogEntry(String appToken, String msg, long timestamp, String threadName, int ignored) {
        this(appToken, msg, timestamp, threadName);
    }

    public LogEntry(String appToken, String msg, long timestamp, String threadName) {
        this.type = 1;
        this.token = appToken;
        this.message = msg;
        this.timestamp = timestamp;
        this.extra = threadName;
    }

    public LogEntry(Bitmap screenshot) {
        this.type = 4;
        this.extra = screenshot;
    }

    /**
     * The long comes last in this constructor's parameters, unlike the thread-name constructor,
     * and this order is what selects type 3.
     */
    public LogEntry(String appToken, String msg, String deviceInfo, long timestamp) {
        this.type = 3;
        this.token = appToken;
        this.message = msg;
        this.extra = deviceInfo;
        this.timestamp = timestamp;
    }
}
