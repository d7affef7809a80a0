/*
 * Holds the metadata of a cached HTTP response (send and receive times, whether a TLS handshake
 * happened, and the headers) and moves it to and from a line-based text form. The parsing
 * constructor reads lines in exactly the order that write emits them: sent millis, received
 * millis, a TLS flag, a header count, then one "name: value" line per header. The other
 * constructor copies the same data from a live HttpReply. Both constructors set up two lazy values
 * through CacheEntryInitializer, with indices 0 and 1.
 */
package app.network2;

import analytics.AppUtils;

import android.graphics.Bitmap;

import app.hiking.ui.CallKitHelper;

import buffer.BufferSink;
import buffer.ZipEntryBuffer;

import core.InitMode;
import core.LazyValue;

import http.HeaderChecks;

import imaging.ImageUtils;

import net.HeaderList;
import net.HttpReply;

import text.matching.StringExtKt;

import java.util.ArrayList;

public final class CacheEntry {
    public final LazyValue lazyFirst;
    public final LazyValue lazySecond;
    public final long sentMillis;
    public final long receivedMillis;
    public final boolean hasTls;

    public final HeaderList headers;

    /**
     * Non-numeric count or timestamp lines make the parse calls throw NumberFormatException, and a
     * header line with no colon throws IllegalArgumentException.
     */
    public CacheEntry(ZipEntryBuffer source) {
        InitMode NONE = InitMode.NONE;
        this.lazyFirst = CallKitHelper.lazyWithMode(NONE, new CacheEntryInitializer(this, 0));
        this.lazySecond = CallKitHelper.lazyWithMode(NONE, new CacheEntryInitializer(this, 1));
        this.sentMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        this.receivedMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        // Any positive number counts as TLS, so the "1" that write emits gives true, and "0" or a
        // negative number gives false.
        this.hasTls = Integer.parseInt(source.readLine(Long.MAX_VALUE)) > 0;
        int intValue = Integer.parseInt(source.readLine(Long.MAX_VALUE));
        // Names and values go into the list alternately, so "Accept : text/html" adds "Accept"
        // then "text/html", both trimmed.
        ArrayList list = new ArrayList(20);
        for (int i = 0; i < intValue; i++) {
            String line = source.readLine(Long.MAX_VALUE);
            Bitmap.Config[] configs = ImageUtils.bitmapConfigs;
            // Splitting at the first colon keeps later colons in the value, so "Date: 12:00"
            // yields the name "Date" and the value "12:00".
            int colonIndex = StringExtKt.indexOfChar(line, ':', 0, false, 6);
            if (colonIndex == -1) {
                String message = "Unexpected header: ".concat(line);
                throw new IllegalArgumentException(message.toString());
            }
            String substring = line.substring(0, colonIndex);
            AppUtils.requireNotNullWithMessage(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String obj = StringExtKt.trimText(substring).toString();
            String substring2 = line.substring(colonIndex + 1);
            AppUtils.requireNotNullWithMessage(substring2, "this as java.lang.String).substring(startIndex)");
            AppUtils.checkNotNullParameter(obj, "name");
            // Only the name is validated here; the value is stored after trimming without any
            // check.
            HeaderChecks.checkName(obj);
            list.add(obj);
            list.add(StringExtKt.trimText(substring2).toString());
        }
        this.headers = new HeaderList((String[]) list.toArray(new String[0]));
    }

    /**
     * Each field ends with byte 10 (a newline). Headers are written as "name: value", and the
     * parser trims the space after the colon, so a written entry reads back with the same names
     * and values.
     */
    public final void write(BufferSink sink) {
        sink.writeNumber(this.sentMillis);
        sink.writeByte(10);
        sink.writeNumber(this.receivedMillis);
        sink.writeByte(10);
        sink.writeNumber(this.hasTls ? 1L : 0L);
        sink.writeByte(10);
        HeaderList headerList = this.headers;
        sink.writeNumber(headerList.size());
        sink.writeByte(10);
        int size = headerList.size();

        for (int i = 0; i < size; i++) {
            sink.writeString(headerList.nameAt(i));
            sink.writeString(": ");
            sink.writeString(headerList.valueAt(i));
            sink.writeByte(10);
        }
    }

    public CacheEntry(HttpReply response) {
        InitMode NONE = InitMode.NONE;
        this.lazyFirst = CallKitHelper.lazyWithMode(NONE, new CacheEntryInitializer(this, 0));
        this.lazySecond = CallKitHelper.lazyWithMode(NONE, new CacheEntryInitializer(this, 1));
        this.sentMillis = response.sentAtMillis;
        this.receivedMillis = response.receivedAtMillis;
        // The TLS flag only records whether a handshake object is present; none of the handshake's
        // details are kept.
        this.hasTls = response.handshake != null;
        this.headers = response.headers;
    }
}
