/*
 * Static helpers for HTTP text handling: protocol and status-line parsing, date parsing, percent
 * encoding and decoding, query-string splitting and joining, and hex or UTF-8 byte strings.
 * Instance methods build and rename files under a "trm" folder inside a session directory;
 * getSessionDir is the root every path helper builds on. The remaining interface methods are
 * no-ops, pass-throughs or fixed answers. parseDate splits its input into tokens with
 * indexOfDelimiter, and percentEncode checks escapes with isPercentEncodedAt. The flat list from
 * parseQuery is the shape appendQueryPairs writes back. The only shared state is the lazily
 * created static instance.
 */
package app.helpers2;

import analytics.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.activity.result.k_2;

import app.helpers.AppHelpers;
import app.collections.ArrayHelper;
import app.compose.visibility.ComposeHelpers;
import app.config.ConfigProvider;
import app.coroutines.DispatcherProvider;
import app.coroutines.Publisher;
import app.cache.CacheListener;
import app.data.DataListener;
import app.data.DataSnapshot;
import app.dialog.DialogContent;
import app.diagnostics2.DiagnosticsHelper;
import app.events.EventListener;
import app.flow5.LoadStates;
import app.flow5.LoadType;
import app.flow5.PageRefresh;
import app.io.Buffer;
import app.io.ByteString;
import app.listeners.CoreListener;
import app.logging.ViewUtils;
import app.migration.MigrationFiles;
import app.net.Headers;
import app.net.HeadersBuilder;
import app.net.HttpProtocol;
import app.net.StatusLine;
import app.ranges.IntProgression;
import app.registry.RegistryListener;
import app.registry.SyncedSetRegistry;
import app.result.ResultKt;
import app.sequence.SequenceUtils;
import app.sequence.ThreadSequence;
import app.store.PrefsStore;
import app.store.StoreEntry;
import app.store.StoreListener;
import app.store.impl.StoreEntryImpl;
import app.time.CharUtils;
import app.ui.UiListener;
import app.util3.ValueProvider;
import app.zip.HexDecoder;
import anr.detection.LogFileFilter;
import database2.DatabaseHandle;
import instabug.core.SqlDatabase;
import provider.BitmapScaler;
import text.matching.Charsets;
import text.matching.StringExtKt;
import app.net.DatePatterns;

import java.io.File;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;

public class HttpUrlHelper implements ValueProvider, StoreListener, RegistryListener, DataListener, EventListener, CacheListener, UiListener, CoreListener {
    public static HttpUrlHelper instance;

    /**
     * Each call gives the whole string, with null as the first argument, to a new HeadersBuilder's
     * parse and returns what that builder builds, so calls share no builder state.
     */
    public static Headers headersOf(String str) {
        AppUtils.requireNonNullParameter(str, "<this>");
        HeadersBuilder headersBuilder = new HeadersBuilder();
        headersBuilder.parse(null, str);
        return headersBuilder.build();
    }

    /**
     * Compares the text with six protocol names in turn and returns the first match; text that
     * matches none raises an IOException quoting the input.
     */
    public static HttpProtocol parseProtocol(String protocolString) throws IOException {
        HttpProtocol httpProtocol;
        if (AppUtils.equalsNullable(protocolString, "http/1.0")) {
            httpProtocol = HttpProtocol.HTTP_1_0;
        } else if (AppUtils.equalsNullable(protocolString, "http/1.1")) {
            httpProtocol = HttpProtocol.HTTP_1_1;
        } else if (AppUtils.equalsNullable(protocolString, "h2_prior_knowledge")) {
            httpProtocol = HttpProtocol.H2_PRIOR_KNOWLEDGE;
        } else if (AppUtils.equalsNullable(protocolString, "h2")) {
            httpProtocol = HttpProtocol.HTTP_2;
        } else if (AppUtils.equalsNullable(protocolString, "spdy/3.1")) {
            httpProtocol = HttpProtocol.SPDY_3;
        } else if (AppUtils.equalsNullable(protocolString, "quic")) {
            httpProtocol = HttpProtocol.QUIC;
        } else {
            throw new IOException("Unexpected protocol: ".concat(protocolString));
        }
        return httpProtocol;
    }

    public static String getResourceName(int i, Context context) {
        String resourceName;
        AppUtils.requireNonNullParameter(context, "context");
        // Ids up to 0xFFFFFF are not resource ids, so they are shown as numbers
        if (i <= 0xFFFFFF) {
            resourceName = String.valueOf(i);
        } else {
            // Ids above the cutoff are looked up through the context's resources; a
            // NotFoundException falls back to the number, so every id yields text instead of an
            // exception.
            try {
                resourceName = context.getResources().getResourceName(i);
            } catch (Resources.NotFoundException unused) {
                resourceName = String.valueOf(i);
            }
            AppUtils.requireNonNullWithMessage(resourceName, "try {\n                co….toString()\n            }");
        }
        return resourceName;
    }

    /**
     * The publisher is adapted to a ThreadSequence that runs on the IO dispatcher.
     */
    public static ThreadSequence asFlow(Publisher publisher) {
        AppUtils.requireNonNullParameter(publisher, "<this>");
        return SequenceUtils.toThreadSequence(DispatcherProvider.IO, publisher);
    }

    /**
     * True only when index i holds '%' and the next two characters are hex digits, all before
     * limit i2. Example: "a%20b" with i=1 and limit 5 checks 3<5, then '%', '2' and '0', and
     * returns true; with limit 3 the 3<3 test fails first, so no charAt reads past the limit.
     */
    public static boolean isPercentEncodedAt(int i, int i2, String str) {
        int i3 = i + 2;
        return i3 < i2 && str.charAt(i) == '%' && CharUtils.hexDigitValue(str.charAt(i + 1)) != -1 && CharUtils.hexDigitValue(str.charAt(i3)) != -1;
    }

    /**
     * Checks offset 0 and count length against the array size, then wraps that full range of the
     * array in a new ByteString.
     */
    public static ByteString fromBytes(byte[] bArr) {
        ByteString byteString = ByteString.EMPTY;
        int length = bArr.length;
        DialogContent.checkOffsetAndCount(bArr.length, 0, length);
        return new ByteString(ArrayHelper.copyOfRange(0, length, bArr));
    }

    /**
     * Accepts "HTTP/1.x CODE[ MESSAGE]" or "ICY CODE[ MESSAGE]" and rejects everything else with
     * ProtocolException. Example: "HTTP/1.1 200 OK" gives HTTP_1_1, code 200 read from index 9 to
     * 11, and message "OK" from index 13. "HTTP/1.1 200" gives an empty message.
     */
    public static StatusLine parseStatusLine(String statusLineString) throws ProtocolException {
        HttpProtocol httpProtocol;
        int i;
        AppUtils.requireNonNullParameter(statusLineString, "statusLine");
        if (StringExtKt.startsWith(statusLineString, "HTTP/1.", false)) {
            i = 9;
            // The code must start at index 9, so index 8 has to be a space.
            if (statusLineString.length() < 9 || statusLineString.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLineString));
            }
            // Index 7 is the minor version digit; subtracting '0' maps '0' and '1' to 0 and 1, and
            // any other character is rejected.
            int charAt = statusLineString.charAt(7) - '0';
            if (charAt == 0) {
                httpProtocol = HttpProtocol.HTTP_1_0;
            } else if (charAt == 1) {
                httpProtocol = HttpProtocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLineString));
            }
        } else if (StringExtKt.startsWith(statusLineString, "ICY ", false)) {
            // An ICY line counts as HTTP/1.0, and its code starts right after "ICY ".
            httpProtocol = HttpProtocol.HTTP_1_0;
            i = 4;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(statusLineString));
        }
        // The three characters from i are the code. A longer line must continue with a space, and
        // the message is everything after it. A non-numeric code surfaces as ProtocolException
        // through the NumberFormatException handler.
        int i3 = i + 3;
        if (statusLineString.length() >= i3) {
            try {
                String substring = statusLineString.substring(i, i3);
                AppUtils.requireNonNullWithMessage(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                int parseInt = Integer.parseInt(substring);
                String str = "";
                if (statusLineString.length() > i3) {
                    if (statusLineString.charAt(i3) == ' ') {
                        String substring2 = statusLineString.substring(i + 4);
                        AppUtils.requireNonNullWithMessage(substring2, "this as java.lang.String).substring(startIndex)");
                        str = substring2;
                    } else {
                        throw new ProtocolException("Unexpected status line: ".concat(statusLineString));
                    }
                }
                return new StatusLine(httpProtocol, parseInt, str);
            } catch (NumberFormatException unused) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLineString));
            }
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(statusLineString));
        }
    }

    /**
     * Reads a date from str[0, i) whose tokens may come in any order. i3, i4 and i5 are hour,
     * minute and second; i6 is day, i7 month and i8 year; -1 means not yet found. The result is
     * milliseconds since the epoch in UTC.
     */
    public static long parseDate(int i, String str) {
        // The first call skips to the first date character. Each pass then finds the token's end
        // with z=true, matches only that region, and skips the following delimiters with z=false.
        int indexOfDelimiter = indexOfDelimiter(0, i, str, false);
        Matcher matcher = DatePatterns.TIME_PATTERN.matcher(str);
        int i3 = -1;
        int i4 = -1;
        int i5 = -1;
        int i6 = -1;
        int i7 = -1;
        int i8 = -1;
        while (indexOfDelimiter < i) {
            int indexOfDelimiter2 = indexOfDelimiter(indexOfDelimiter + 1, i, str, true);
            matcher.region(indexOfDelimiter, indexOfDelimiter2);
            // A token fills only the first field that is still unset, tested in the order time,
            // day, month, year. A token that matches none of them, or only filled slots, is
            // ignored.
            if (i3 == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                String group = matcher.group(1);
                AppUtils.requireNonNullWithMessage(group, "matcher.group(1)");
                i3 = Integer.parseInt(group);
                String group2 = matcher.group(2);
                AppUtils.requireNonNullWithMessage(group2, "matcher.group(2)");
                i4 = Integer.parseInt(group2);
                String group3 = matcher.group(3);
                AppUtils.requireNonNullWithMessage(group3, "matcher.group(3)");
                i5 = Integer.parseInt(group3);
            } else if (i6 == -1 && matcher.usePattern(DatePatterns.DAY_PATTERN).matches()) {
                String group4 = matcher.group(1);
                AppUtils.requireNonNullWithMessage(group4, "matcher.group(1)");
                i6 = Integer.parseInt(group4);
            } else if (i7 == -1 && matcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
                String group5 = matcher.group(1);
                AppUtils.requireNonNullWithMessage(group5, "matcher.group(1)");
                Locale locale = Locale.US;
                String lowerCase = ConfigProvider.toLowerCase(locale, "US", group5, locale, "this as java.lang.String).toLowerCase(locale)");
                String pattern2 = DatePatterns.MONTH_PATTERN.pattern();
                AppUtils.requireNonNullWithMessage(pattern2, "MONTH_PATTERN.pattern()");
                // Month names sit four characters apart in the pattern
                i7 = StringExtKt.indexOfString(pattern2, lowerCase, 0, false, 6) / 4;
            } else if (i8 == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                String group6 = matcher.group(1);
                AppUtils.requireNonNullWithMessage(group6, "matcher.group(1)");
                i8 = Integer.parseInt(group6);
            }
            indexOfDelimiter = indexOfDelimiter(indexOfDelimiter2 + 1, i, str, false);
        }
        // Two-digit years: 70-99 are 19xx, 0-69 are 20xx
        if (70 <= i8 && i8 < 100) {
            i8 += 1900;
        }
        if (i8 >= 0 && i8 < 70) {
            i8 += 2000;
        }
        // A field still at -1 falls outside every range checked here, so a missing year, month,
        // day or time part always ends in IllegalArgumentException.
        if (i8 < 1601) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (i7 == -1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (1 <= i6 && i6 < 32) {
            if (!(i3 < 0 || i3 >= 24)) {
                if (!(i4 < 0 || i4 >= 60)) {
                    if (i5 < 0 || i5 >= 60) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    // Field ids 1, 2, 5, 11, 12, 13 and 14 are YEAR, MONTH, DAY_OF_MONTH,
                    // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. MONTH is zero-based, hence i7 -
                    // 1. Because the calendar is not lenient, a date such as day 31 of a 30-day
                    // month passes the checks above but makes getTimeInMillis throw.
                    GregorianCalendar gregorianCalendar = new GregorianCalendar(CharUtils.UTC);
                    gregorianCalendar.setLenient(false);
                    gregorianCalendar.set(1, i8);
                    gregorianCalendar.set(2, i7 - 1);
                    gregorianCalendar.set(5, i6);
                    gregorianCalendar.set(11, i3);
                    gregorianCalendar.set(12, i4);
                    gregorianCalendar.set(13, i5);
                    gregorianCalendar.set(14, 0);
                    return gregorianCalendar.getTimeInMillis();
                }
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    /**
     * Bits of i3 select defaults: 1 sets the start to 0, 2 sets the end to the length, and 4 turns
     * '+' decoding off. Example: "a%20b+c" with z set gives "a b c".
     */
    public static String percentDecode(String str, int i, int i2, boolean z, int i3) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 4) != 0) {
            z = false;
        }
        AppUtils.requireNonNullParameter(str, "<this>");
        int i4 = i;
        while (i4 < i2) {
            char charAt = str.charAt(i4);
            // Until the first '%', or '+' when z is set, nothing is allocated; input without
            // escapes comes back as a plain substring.
            if (charAt == '%' || (charAt == '+' && z)) {
                Buffer buffer = new Buffer();
                // The characters already scanned are copied as is before the decoding loop takes
                // over from i4.
                buffer.writeUtf8Range(i, i4, str);
                while (i4 < i2) {
                    int codePointAt = str.codePointAt(i4);
                    // A '%' with fewer than two characters after it inside the range, or followed
                    // by anything other than two hex digits, is copied literally.
                    if (codePointAt != 37 || i4 + 2 >= i2) {
                        if (codePointAt == 43 && z) {
                            buffer.writeByte(32);
                            i4++;
                        } else {
                            buffer.writeUtf8CodePoint(codePointAt);
                            i4 += Character.charCount(codePointAt);
                        }
                    } else {
                        int hexDigitValue = CharUtils.hexDigitValue(str.charAt(i4 + 1));
                        int hexDigitValue2 = CharUtils.hexDigitValue(str.charAt(i4 + 2));
                        if (hexDigitValue == -1 || hexDigitValue2 == -1) {
                            buffer.writeUtf8CodePoint(codePointAt);
                            i4 += Character.charCount(codePointAt);
                        } else {
                            // Each escape adds one raw byte and readUtf8 rebuilds the characters
                            // at the end, so a multi-byte UTF-8 sequence written as several
                            // escapes decodes to one character.
                            buffer.writeByte((hexDigitValue << 4) + hexDigitValue2);
                            i4 += Character.charCount(codePointAt) + 2;
                        }
                    }
                }
                return buffer.readUtf8();
            }
            i4++;
        }
        String substring = str.substring(i, i2);
        AppUtils.requireNonNullWithMessage(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Splits on '&' into a flat list that alternates name and value; a part without '=' gets a
     * null value. Example: "a=1&b" gives ["a","1","b",null]. Because the loop runs while i <=
     * length, "" gives ["",null] and a trailing '&' adds a final "", null.
     */
    public static ArrayList parseQuery(String str) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i <= str.length()) {
            int indexOfChar = StringExtKt.indexOfChar(str, '&', i, false, 4);
            if (indexOfChar == -1) {
                indexOfChar = str.length();
            }
            int indexOfChar2 = StringExtKt.indexOfChar(str, '=', i, false, 4);
            // An '=' that lies past the current '&' belongs to a later pair, so this pair has no
            // value.
            if (indexOfChar2 == -1 || indexOfChar2 > indexOfChar) {
                String substring = str.substring(i, indexOfChar);
                AppUtils.requireNonNullWithMessage(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                arrayList.add(substring);
                arrayList.add(null);
            } else {
                String substring2 = str.substring(i, indexOfChar2);
                AppUtils.requireNonNullWithMessage(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                arrayList.add(substring2);
                String substring3 = str.substring(indexOfChar2 + 1, indexOfChar);
                AppUtils.requireNonNullWithMessage(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                arrayList.add(substring3);
            }
            i = indexOfChar + 1;
        }
        return arrayList;
    }

    /**
     * Writes the flat name/value list, as built by parseQuery, back into sb, walking the even
     * indices.
     */
    public static void appendQueryPairs(List list, StringBuilder sb) {
        AppUtils.requireNonNullParameter(list, "<this>");
        IntProgression stepProgression = AppHelpers.stepProgression(AppHelpers.intRangeTo(0, list.size()), 2);
        int i = stepProgression.first;
        int i2 = stepProgression.last;
        int i3 = stepProgression.step;
        // An empty progression leaves sb untouched.
        if ((i3 <= 0 || i > i2) && (i3 >= 0 || i2 > i)) {
            return;
        }
        while (true) {
            String str = (String) list.get(i);
            String str2 = (String) list.get(i + 1);
            // A '&' goes before every pair except the one at index 0, and a null value writes the
            // name with no '='.
            if (i > 0) {
                sb.append('&');
            }
            sb.append(str);
            if (str2 != null) {
                sb.append('=');
                sb.append(str2);
            }
            if (i != i2) {
                i += i3;
            } else {
                return;
            }
        }
    }

    /**
     * The load type is always REFRESH; only the source load states are checked for null.
     */
    public static PageRefresh createRefreshResult(List list, int i, int i2, LoadStates loadStates, LoadStates loadStates2) {
        AppUtils.requireNonNullParameter(loadStates, "sourceLoadStates");
        return new PageRefresh(LoadType.REFRESH, list, i, i2, loadStates, loadStates2);
    }

    /**
     * The method is synchronized, so concurrent first callers create one instance between them;
     * later calls keep the existing one.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new HttpUrlHelper();
        }
    }

    /**
     * Renames the file to a name built from the suffix and its current name, with "-mig" appended.
     */
    public static void copyToMigrationFile(File file, String str) {
        AppUtils.requireNonNullParameter(str, "suffix");
        String name = file.getName();
        AppUtils.requireNonNullWithMessage(name, "name");
        app.create.support.AppUtils.renameFile(file, AppUtils.prependString("-mig", StringExtKt.joinPrefix(str, name)));
    }

    /**
     * Bits of i3 select defaults: 1 sets the start to 0, 2 sets the end to the length, 8 to 64
     * clear z to z4, and 128 makes the charset null, which means UTF-8. str2 lists characters that
     * are always escaped. z lets existing '%' through, and z2 narrows that to valid escapes. z3
     * escapes '+', and z4 keeps non-ASCII literal.
     */
    public static String percentEncode(String str, int i, int i2, String str2, boolean z, boolean z2, boolean z3, boolean z4, Charset charset, int i3) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 8) != 0) {
            z = false;
        }
        if ((i3 & 16) != 0) {
            z2 = false;
        }
        if ((i3 & 32) != 0) {
            z3 = false;
        }
        if ((i3 & 64) != 0) {
            z4 = false;
        }
        Charset charset2 = null;
        if ((i3 & 128) == 0) {
            charset2 = charset;
        }
        AppUtils.requireNonNullParameter(str, "<this>");
        int i5 = i;
        while (i5 < i2) {
            int codePointAt = str.codePointAt(i5);
            // A code point needs no escape when it is printable ASCII, or at least 128 with z4
            // set. It also must not be listed in str2, must not be '%' unless z allows it, and
            // must not be '+' while z3 is set.
            if (codePointAt >= 32 && codePointAt != 127 && (codePointAt < 128 || z4)
                    && !StringExtKt.containsChar(str2, (char) codePointAt)
                    && (codePointAt != 37 || z && (!z2 || isPercentEncodedAt(i5, i2, str)))
                    && (codePointAt != 43 || !z3)) {
                i5 += Character.charCount(codePointAt);
                continue;
            }
            // Found a character that needs encoding: copy the plain prefix, then encode the rest
            Buffer buffer = new Buffer();
            buffer.writeUtf8Range(i, i5, str);
            Buffer buffer2 = null;
            int codePointAt2;
            for (; i5 < i2; i5 += Character.charCount(codePointAt2)) {
                codePointAt2 = str.codePointAt(i5);
                // With z set, tab, LF, FF and CR are skipped without writing anything.
                if (!z || codePointAt2 != 9 && codePointAt2 != 10 && codePointAt2 != 12 && codePointAt2 != 13) {
                    // A '+' under z3 is kept as "+" when z is set and escaped as "%2B" otherwise.
                    if (codePointAt2 == 43 && z3) {
                        String str3 = "%2B";
                        if (z) {
                            str3 = "+";
                        }
                        buffer.writeUtf8(str3);
                    } else if (codePointAt2 >= 32 && codePointAt2 != 127 && (codePointAt2 < 128 || z4)
                            && !StringExtKt.containsChar(str2, (char) codePointAt2)
                            && (codePointAt2 != 37 || z && (!z2 || isPercentEncodedAt(i5, i2, str)))) {
                        buffer.writeUtf8CodePoint(codePointAt2);
                    } else {
                        // buffer2 is created once and reused. Each code point that needs escaping
                        // is written into it as bytes in charset2, or in UTF-8 when that is null
                        // or UTF-8, and then drained one byte at a time. A character that takes
                        // two bytes therefore becomes two escapes.
                        if (buffer2 == null) {
                            buffer2 = new Buffer();
                        }
                        if (charset2 != null && !AppUtils.equalsNullable(charset2, StandardCharsets.UTF_8)) {
                            buffer2.writeString(str, i5, Character.charCount(codePointAt2) + i5, charset2);
                        } else {
                            buffer2.writeUtf8CodePoint(codePointAt2);
                        }
                        while (!buffer2.exhausted()) {
                            byte readByte2 = buffer2.readByte();
                            buffer.writeByte(37);
                            char[] cArr2 = Headers.HEX_DIGITS;
                            // Masking with 0xFF before the shift stops a negative byte from
                            // sign-extending; the high nibble picks the first digit. Example: byte
                            // 0x20 writes '%', HEX_DIGITS[2] and HEX_DIGITS[0].
                            buffer.writeByte(cArr2[((readByte2 & 0xFF) >> 4) & 0xF]);
                            buffer.writeByte(cArr2[readByte2 & 0xF]);
                        }
                    }
                }
            }
            return buffer.readUtf8();
        }
        String substring = str.substring(i, i2);
        AppUtils.requireNonNullWithMessage(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * A null route gives an empty string rather than a URI.
     */
    public static String toDeepLinkUri(String str) {
        if (str == null) {
            return "";
        }
        return "android-app://androidx.navigation/".concat(str);
    }

    /**
     * Scans str from i to the end index i2. Digits, letters, ':', control characters other than
     * tab, and code 127 and above count as date characters. With z false it returns the first date
     * character; with z true it returns the first non-date character. If neither is found it
     * returns i2.
     */
    public static int indexOfDelimiter(int i, int i2, String str, boolean z) {
        while (i < i2) {
            char charAt = str.charAt(i);
            if (((charAt < ' ' && charAt != '\t') || charAt >= 127 || (('0' <= charAt && charAt < ':') || (('a' <= charAt && charAt < '{') || (('A' <= charAt && charAt < '[') || charAt == ':')))) == (true ^ z)) {
                return i;
            }
            i++;
        }
        return i2;
    }

    /**
     * Odd lengths are rejected; each pair of characters becomes one byte. Example: "41" gives (4
     * << 4) + 1 = 65.
     */
    public static ByteString decodeHex(String str) {
        if (str.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(str);
            throw new IllegalArgumentException(message.toString());
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            int high = HexDecoder.decodeHexDigit(str.charAt(i2)) << 4;
            bytes[i] = (byte) (HexDecoder.decodeHexDigit(str.charAt(i2 + 1)) + high);
        }
        return new ByteString(bytes);
    }

    public static int defaultPort(String scheme) {
        AppUtils.requireNonNullParameter(scheme, "scheme");
        // "http" gives 80 and "https" gives 443; any other scheme gives -1.
        return AppUtils.equalsNullable(scheme, "http") ? 80 : AppUtils.equalsNullable(scheme, "https") ? 443 : -1;
    }

    /**
     * The source string is stored in the ByteString's utf8 field next to its bytes.
     */
    public static ByteString encodeUtf8(String str) {
        AppUtils.requireNonNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        AppUtils.requireNonNullWithMessage(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString byteString = new ByteString(bytes);
        byteString.utf8 = str;
        return byteString;
    }

    public static File getSnapshotFile(File file) {
        // Example: "/s" becomes "/s" + separator + "trm-snapshot".
        return new File("" + file.getAbsolutePath() + File.separator + "trm-snapshot");
    }

    /**
     * Returns the listener it was given, unchanged.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        // Always throws, whatever the argument.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo carries the
        // signatures array; an unknown package raises NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    /**
     * Returns null when the trm folder is missing or cannot be listed. Otherwise it returns the
     * first file passing LogFileFilter(4), in the order listFiles returns them.
     */
    public File findLatestTrmFile(File file) {
        AppUtils.requireNonNullParameter(file, "sessionDir");
        File sessionDir = getSessionDir(file);
        boolean exists = sessionDir.exists();
        File result = null;
        if (!exists) {
            sessionDir = null;
        }
        if (sessionDir != null) {
            File[] files = sessionDir.listFiles(new LogFileFilter(4));
            if (files != null) {
                result = (File) ArrayHelper.firstElement(files);
            }
        }
        return result;
    }

    /**
     * Returns the connection it was given; editorInfo is ignored.
     */
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    /**
     * Always an empty list, whatever the intent.
     */
    public List queryReceivers(PackageManager packageManager, Intent intent) {
        return Collections.emptyList();
    }

    public void setEnabled(boolean z) {
    }

    /**
     * Rejects every value.
     */
    @Override
    public boolean isValid(Object obj) {
        return false;
    }

    @Override
    public StoreEntry createRequest(PrefsStore prefsStore) {
        return new StoreEntryImpl(prefsStore.key, prefsStore.value, prefsStore.type, prefsStore.timestamp, prefsStore.flags);
    }

    @Override
    public void onCacheCleared(DataSnapshot dataSnapshot) {
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void validateData(DataSnapshot dataSnapshot) {
        AppUtils.requireNonNullParameter(dataSnapshot, "data");
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public DataSnapshot getCachedData() {
        return null;
    }

    @Override
    public Object parseValue(String str) {
        // Integer.valueOf throws NumberFormatException for text that is not a decimal integer.
        return Integer.valueOf(str);
    }

    @Override
    public void onInit(Context context) {
    }

    /**
     * Same lookup as findLatestTrmFile, but it uses LogFileFilter(6).
     */
    public File findLatestSnapshot(File file) {
        AppUtils.requireNonNullParameter(file, "sessionDir");
        File sessionDir = getSessionDir(file);
        boolean exists = sessionDir.exists();
        File result = null;
        if (!exists) {
            sessionDir = null;
        }
        if (sessionDir != null) {
            File[] files = sessionDir.listFiles(new LogFileFilter(6));
            if (files != null) {
                result = (File) ArrayHelper.firstElement(files);
            }
        }
        return result;
    }

    /**
     * The file is not checked for existence. Example: j = 42 gives <sessionDir>/trm/42-bl.
     */
    public File getBlockFile(File file, long j) {
        AppUtils.requireNonNullParameter(file, "sessionDir");
        File sessionDir = getSessionDir(file);
        return new File("" + sessionDir.getAbsolutePath() + File.separator + j + "-bl");
    }

    /**
     * Calls a() on the fragment lifecycle listener and removes that listener from the shared
     * registry set. It then clears the stored fragment spans if a diagnostics helper exists.
     */
    public void clearFragmentSpans() {
        k_2 listener = BitmapScaler.fragmentLifecycleListener();
        AppUtils.requireNonNullWithMessage(listener, "getFragmentLifecycleEventListener()");
        listener.a();
        Set registeredListeners = SyncedSetRegistry.sharedSet;
        k_2 listener2 = BitmapScaler.fragmentLifecycleListener();
        AppUtils.requireNonNullWithMessage(listener2, "getFragmentLifecycleEventListener()");
        SyncedSetRegistry.sharedSet.remove(listener2);
        DiagnosticsHelper diagnostics2 = BitmapScaler.diagnosticsHelper();
        if (diagnostics2 != null) {
            // These steps run while holding the diagnostics helper's lock. Delete failures are
            // caught and reported as non-fatal, not thrown. The database is closed afterwards
            // whether or not the delete failed.
            synchronized (diagnostics2) {
                DiagnosticsHelper.getFragmentSpansCacheManager();
                Object result;
                try {
                    SqlDatabase sqlDatabase = com.instabug.survey.e_2.o();
                    result = null;
                    if (sqlDatabase != null) {
                        // When a database is available, every row of apm_fragment_spans is
                        // deleted, since both filter arguments are null.
                        result = sqlDatabase.delete("apm_fragment_spans", null, null);
                    }
                } catch (Throwable th) {
                    result = ViewUtils.createFailure(th);
                }
                // result holds either the delete count, null or a failure wrapper. Only the
                // wrapper yields a throwable here, so a missing database or a successful delete
                // skips logging.
                Throwable exceptionOrNull = ResultKt.exceptionOrNull(result);
                if (exceptionOrNull != null) {
                    BitmapScaler.logger().debug(AppUtils.prependString(exceptionOrNull.getMessage(), "Error while deleting apm fragments due to "));
                    ComposeHelpers.reportNonFatal(0, AppUtils.prependString(exceptionOrNull.getMessage(), "Error while deleting apm fragments due to "), exceptionOrNull);
                }
                DatabaseHandle diagnosticsDatabase = BitmapScaler.diagnosticsDatabase();
                if (diagnosticsDatabase != null) {
                    diagnosticsDatabase.close();
                }
            }
        }
    }

    /**
     * Looks for <sessionDir>/trm/trm-snapshot first and falls back to trm-snapshot-old. It renames
     * whichever exists by appending str to its name; if neither exists, nothing happens.
     */
    public void appendToSnapshot(File file, String str) {
        AppUtils.requireNonNullParameter(file, "sessionDir");
        File sessionDir = getSessionDir(file);
        HttpUrlHelper migrationFiles = MigrationFiles.instance;
        File snapshotFile = getSnapshotFile(sessionDir);
        boolean exists = snapshotFile.exists();
        File file2 = null;
        if (!exists) {
            snapshotFile = null;
        }
        if (snapshotFile == null) {
            File oldFile = migrationFiles.getOldFile(sessionDir);
            if (oldFile.exists()) {
                file2 = oldFile;
            }
        } else {
            file2 = snapshotFile;
        }
        if (file2 != null) {
            app.create.support.AppUtils.renameFile(file2, AppUtils.prependString(str, file2.getName()));
        }
    }

    @Override
    public void log(int i, String str, Throwable th, LinkedHashMap linkedHashMap, CopyOnWriteArraySet copyOnWriteArraySet, Long l) {
        AppUtils.requireNonNullParameter(str, "message");
        AppUtils.requireNonNullParameter(copyOnWriteArraySet, "tags");
    }

    public File getOldFile(File file) {
        // The same path as the snapshot file with "-old" appended.
        File snapshotFile = getSnapshotFile(file);
        return new File(AppUtils.prependString("-old", snapshotFile.getAbsolutePath()));
    }

    public File getSessionDir(File file) {
        AppUtils.requireNonNullParameter(file, "sessionDir");
        // Example: "/s" becomes "/s" + separator + "trm"; every trm path helper starts here.
        return new File("" + file.getAbsolutePath() + File.separator + "trm");
    }

    @Override
    public void initialize(Context context) {
    }
}
