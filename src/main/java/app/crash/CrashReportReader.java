/*
 * Reads crash messages stored in the crashes_table and, from a second constructor, picks and
 * applies TLS connection specs to an SSL socket. Short messages come back from a single query.
 * Long ones are copied in 50000-character substr chunks into the shared StringBuilder, stopping
 * inside the stack trace once a counted-character limit or its closing quote is hit, and then
 * closed off with thread counts taken from the message tail. The buffer, index, truncated and
 * finished fields carry state across chunks or across socket attempts, and their meaning depends
 * on which of the two features is in use.
 */
package app.crash;

import analytics.AppUtils;

import android.database.Cursor;

import app.ui.util.CoreUtilsKt;

import app.di4.ServiceLocator;

import config.ConfigProvider;

import instabug.core.SqlDatabase;

import okhttp3.ConnectionSpec;
import okhttp3.CipherSuite;

import okhttp3.internal.Util;

import text.matching.StringExtKt;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

import util.comparators.AscendingComparator;

import java.util.Comparator;

public final class CrashReportReader {
    /**
     * A StringBuilder when built with no arguments, or the connection spec list when built with
     * one; each method casts it to the type it needs.
     */
    public final Object buffer;
    /**
     * While reading a crash, counts escaped tabs and quotes seen inside the stack trace; in
     * configureSocket, the list position to try next.
     */
    public int index;
    /**
     * While reading a crash, marks that copying is already inside the stack trace when a new chunk
     * starts; in configureSocket, whether a later compatible spec remains.
     */
    public boolean truncated;
    /**
     * While reading a crash, stops the chunk loop; in configureSocket it is read as the fallback
     * flag.
     */
    public boolean finished;

    public CrashReportReader() {
        this.buffer = new StringBuilder();
    }

    public CrashReportReader(List list) {
        AppUtils.requireNotNullParameter(list, "connectionSpecs");
        this.buffer = list;
    }

    /**
     * Uses SQL substr, whose start is 1-based, to fetch part of one crash's message as
     * partial_message. No matching row throws IllegalArgumentException, and a null cursor or null
     * value throws IllegalStateException.
     */
    public static String loadPartialMessage(SqlDatabase database, String crashId, long start, long length) {
        Cursor cursor = database.query("crashes_table", new String[]{ConfigProvider.format(new Object[]{Long.valueOf(start), Long.valueOf(length)}, 2, "substr(crash_message, %d, %d) as partial_message", "format(this, *args)")}, "crash_id = ?", new String[]{crashId}, null);
        String string = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    string = cursor.getString(cursor.getColumnIndexOrThrow("partial_message"));
                } else {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
            } catch (Throwable th) {
                try {
                    // Rethrows after the finally block closes the cursor with the caught throwable
                    // passed along, so the close happens on every exit path.
                    throw th;
                } finally {
                    CoreUtilsKt.closeWithSuppressed(cursor, th);
                }
            }
            CoreUtilsKt.closeWithSuppressed(cursor, null);
        }
        if (string != null) {
            return string;
        }
        throw new IllegalStateException(AppUtils.prependString(crashId, "Something went wrong retrieving partial message for crash ").toString());
    }

    /**
     * First asks the database for the message length, then picks a single read or the chunked,
     * stack-trace-limited read.
     */
    public final String loadCrashMessage(SqlDatabase database, String id) {
        AppUtils.requireNotNullParameter(id, "id");
        Cursor cursor = database.query("crashes_table", new String[]{"length(crash_message) as message_length"}, "crash_id = ?",
                new String[]{id}, null);
        String message = null;
        Long messageLength;
        if (cursor == null) {
            messageLength = null;
        } else {
            try {
                if (!cursor.moveToFirst()) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                messageLength = cursor.getLong(cursor.getColumnIndexOrThrow("message_length"));
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CoreUtilsKt.closeWithSuppressed(cursor, e);
                }
            }
            CoreUtilsKt.closeWithSuppressed(cursor, null);
        }
        if (messageLength == null) {
            // A null cursor from the length query gives no length, so the method fails here.
            throw new IllegalStateException("Cursor is null while retrieving message length".toString());
        }
        long totalLength = messageLength;
        // Messages of 150000 characters or fewer are returned whole and leave the fields
        // untouched.
        if (totalLength <= 150000L) {
            Cursor messageCursor = database.query("crashes_table", new String[]{"crash_message"}, "crash_id = ?", new String[]{id},
                    null);
            if (messageCursor != null) {
                try {
                    if (!messageCursor.moveToFirst()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    message = messageCursor.getString(messageCursor.getColumnIndexOrThrow("crash_message"));
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CoreUtilsKt.closeWithSuppressed(messageCursor, e);
                    }
                }
                CoreUtilsKt.closeWithSuppressed(messageCursor, null);
            }
            if (message == null) {
                throw new IllegalStateException(("Something went wrong while retrieving crash " + id + " message.")
                        .toString());
            }
            return message;
        }
        // Long messages are read in chunks; the stack trace is cut once the configured limit is reached.
        long offset = 0L;
        Object buffer;
        while (true) {
            boolean done = finished;
            buffer = this.buffer;
            if (done || offset >= totalLength) {
                break;
            }
            // Each chunk is at most 50000 characters; for a length of 120000 the reads cover
            // offsets 0, 50000 and 100000 with lengths 50000, 50000 and 20000.
            long chunkEnd = offset + Math.min(totalLength - offset, 50000L);
            // Adds 1 because substr counts from 1 while offset counts from 0.
            String chunk = loadPartialMessage(database, id, 1L + offset, chunkEnd - offset);
            int stackTraceStart = StringExtKt.indexOf(chunk, "\"stackTrace\":\"", 0, false, 6);
            // Adds 14, the length of the marker, so counting starts just after its opening quote;
            // without the marker nothing in this chunk is counted.
            stackTraceStart = stackTraceStart < 0 ? chunk.length() : stackTraceStart + 14;
            // A stack trace that began in an earlier chunk is counted from this chunk's first
            // character.
            if (truncated) {
                stackTraceStart = 0;
            }
            int length = chunk.length();
            int next;
            for (int position = 0; position < length; position = next) {
                char ch = chunk.charAt(position);
                next = position + 1;
                // Only the backslash of an escaped tab is counted and appended here; the following
                // 't' is appended on the next pass as an ordinary character.
                boolean isTab = ch == '\\' && next < length && chunk.charAt(next) == 't';
                if (position >= stackTraceStart && (isTab || ch == '"')) {
                    int count = ++index;
                    // A quote ends copying at once, and any counted character beyond the
                    // configured limit does the same; neither character is appended.
                    if (ch != '"' && count <= (int) ServiceLocator.getInstance().config.getLimit(200)) {
                        truncated = true;
                        ((StringBuilder) buffer).append(ch);
                        continue;
                    }
                    // Setting finished makes the outer loop break before reading further chunks.
                    finished = true;
                    truncated = false;
                    break;
                }
                ((StringBuilder) buffer).append(ch);
            }
            offset = chunkEnd;
        }
        StringBuilder builder = (StringBuilder) buffer;
        // Closes the cut stack-trace string and its object with "},".
        builder.append("\"},");
        // The tail starts 10000 characters before the end; for a length of 200000 it begins at
        // position 190000 and runs to the end.
        long tailStart = totalLength - 10000L;
        Object result;
        try {
            String tail = loadPartialMessage(database, id, tailStart, totalLength);
            result = tail;
            appendThreadStats(tail);
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // If the tail read or the thread-count match failed, only "}" is appended to close the
        // text.
        if ((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) != null) {
            builder.append("}");
        }
        String fullMessage = builder.toString();
        AppUtils.requireNotNullWithMessage(fullMessage, "messageBuilder.toString()");
        // Clears the builder and resets the index, truncated and finished fields so the next
        // call starts empty.
        builder.setLength(0);
        index = 0;
        truncated = false;
        finished = false;
        return fullMessage;
    }

    /**
     * Copies the droppedThreads and terminatedThreads fields from the tail text into the buffer,
     * adding a leading comma and a closing brace.
     */
    public final void appendThreadStats(String str) {
        Pattern compile = Pattern.compile("(\"droppedThreads\":\\d+),(\"terminatedThreads\":\\d+)", 0);
        AppUtils.requireNotNullWithMessage(compile, "compile(this, flags)");
        Matcher matcher = compile.matcher(str);
        // The result of find is not checked; with no match, group throws IllegalStateException,
        // which loadCrashMessage catches.
        matcher.find();
        String group = matcher.group(1);
        if (group != null) {
            StringBuilder sb = (StringBuilder) this.buffer;
            sb.append(AppUtils.prependString(",", group));
        }
        String group2 = matcher.group(2);
        if (group2 != null) {
            StringBuilder sb2 = (StringBuilder) this.buffer;
            sb2.append(AppUtils.prependString("}", group2));
        }
    }

    /**
     * Scans the spec list from index for the first spec compatible with the socket, moves index
     * past it, narrows the socket's protocols and cipher suites to that spec, and returns it. For
     * a list A, B, C with index 0 and only B and C compatible, B is returned, index becomes 2 and
     * truncated becomes true.
     */
    public final ConnectionSpec configureSocket(SSLSocket sslSocket) throws UnknownServiceException {
        boolean isFallback = this.finished;
        int startIndex = this.index;
        List list = (List) this.buffer;
        int size = list.size();
        ConnectionSpec spec = null;
        int current = startIndex;
        while (true) {
            if (current >= size) {
                break;
            }
            ConnectionSpec candidate = (ConnectionSpec) list.get(current);
            if (candidate.isCompatible(sslSocket)) {
                this.index = current + 1;
                spec = candidate;
                break;
            }
            current++;
        }
        if (spec != null) {
            int nextIndex = this.index;
            int remaining = list.size();
            boolean fallbackPossible = false;
            // Records whether a compatible spec remains after the chosen one.
            for (int other = nextIndex; other < remaining; other++) {
                if (((ConnectionSpec) list.get(other)).isCompatible(sslSocket)) {
                    fallbackPossible = true;
                    break;
                }
            }
            this.truncated = fallbackPossible;
            boolean fallback = this.finished;
            String[] cipherSuites = spec.c;
            if (cipherSuites != null) {
                String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
                AppUtils.requireNotNullWithMessage(enabledCipherSuites, "sslSocket.enabledCipherSuites");
                // Keeps the socket's enabled suites that the spec also lists, compared by name; a
                // spec listing none leaves every enabled suite in place.
                cipherSuites = Util.intersect(enabledCipherSuites, spec.c, CipherSuite.Companion.getORDER_BY_NAME$okhttp());
            } else {
                cipherSuites = sslSocket.getEnabledCipherSuites();
            }
            String[] tlsVersions = spec.d;
            if (tlsVersions != null) {
                String[] enabledProtocols = sslSocket.getEnabledProtocols();
                AppUtils.requireNotNullWithMessage(enabledProtocols, "sslSocket.enabledProtocols");
                tlsVersions = Util.intersect(enabledProtocols, spec.d, AscendingComparator.INSTANCE);
            } else {
                tlsVersions = sslSocket.getEnabledProtocols();
            }
            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
            AppUtils.requireNotNullWithMessage(supportedCipherSuites, "supportedCipherSuites");
            Comparator commonCipherSuiteComparator = CipherSuite.Companion.getORDER_BY_NAME$okhttp();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            int length = supportedCipherSuites.length;
            int fallbackIndex = 0;
            // Looks up TLS_FALLBACK_SCSV among the socket's supported suites, leaving -1 when
            // absent.
            while (true) {
                if (fallbackIndex >= length) {
                    fallbackIndex = -1;
                    break;
                } else if (commonCipherSuiteComparator.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                } else {
                    fallbackIndex++;
                }
            }
            // On a fallback attempt, the signalling suite is added as the last enabled cipher
            // suite when the socket supports it.
            if (fallback && fallbackIndex != -1) {
                AppUtils.requireNotNullWithMessage(cipherSuites, "cipherSuitesIntersection");
                String str = supportedCipherSuites[fallbackIndex];
                AppUtils.requireNotNullWithMessage(str, "supportedCipherSuites[indexOfFallbackScsv]");
                Object[] copyOf = Arrays.copyOf(cipherSuites, cipherSuites.length + 1);
                AppUtils.requireNotNullWithMessage(copyOf, "copyOf(this, newSize)");
                cipherSuites = (String[]) copyOf;
                cipherSuites[cipherSuites.length - 1] = str;
            }
            ConnectionSpec.Builder connectionSpecBuilder = new ConnectionSpec.Builder(spec);
            AppUtils.requireNotNullWithMessage(cipherSuites, "cipherSuitesIntersection");
            connectionSpecBuilder.cipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
            AppUtils.requireNotNullWithMessage(tlsVersions, "tlsVersionsIntersection");
            connectionSpecBuilder.tlsVersions(Arrays.copyOf(tlsVersions, tlsVersions.length));
            // Builds a spec from the intersections and applies its protocols and suites to the
            // socket.
            ConnectionSpec sslSocketConfig = connectionSpecBuilder.build();
            if (sslSocketConfig.tlsVersions() != null) {
                sslSocket.setEnabledProtocols(sslSocketConfig.d);
            }
            if (sslSocketConfig.cipherSuites() != null) {
                sslSocket.setEnabledCipherSuites(sslSocketConfig.c);
            }
            // Returns the list entry, not the spec built for the socket.
            return spec;
        }
        // Reached only when no spec from index onward is compatible; the message names the
        // fallback flag, the full list and the socket's enabled protocols.
        StringBuilder modes = new StringBuilder("Unable to find acceptable protocols. isFallback=");
        modes.append(isFallback);
        modes.append(", modes=");
        modes.append(list);
        modes.append(", supported protocols=");
        String[] enabledProtocols2 = sslSocket.getEnabledProtocols();
        AppUtils.requireNotNullValue(enabledProtocols2);
        String arrays = Arrays.toString(enabledProtocols2);
        AppUtils.requireNotNullWithMessage(arrays, "toString(this)");
        modes.append(arrays);
        throw new UnknownServiceException(modes.toString());
    }
}
