/*
 * Gathers several unrelated callbacks in one object, with the kind field choosing behaviour only
 * in accept and toString. Static helpers quote strings for output, map Java TLS protocol names to
 * okhttp TlsVersion values, and build an okhttp Handshake from an SSLSession, the last one using
 * the TLS parser. The two request callbacks write the outcome of the live-app check into the
 * shared LiveAppStatus singleton, setting both checked and isLive. parse reads a
 * longitude,latitude pair into a GeoJSON Point, and run loads time-triggered surveys from
 * surveys_table, falling back to an empty list on errors.
 */
package app.surveys;

import android.database.Cursor;

import app.flow5.LazyListProvider;

import app.hiking.ui.FinalState;

import app.logging.SdkLogger;

import app.task2.ResultProvider;

import callbacks.RequestCallback;

import com.instabug.library.networkv2.RequestResponse;
import com.mapbox.geojson.Point;

import common.Checks;

import database.DatabaseManager;

import functional.ValueConsumer;

import instabug.core.SqlDatabase;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import livecheck.LiveAppCheck;
import livecheck.LiveAppStatus;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import parsing.StringValueParser;

import provider.BitmapScaler;

public final class SurveyDispatcher implements ResultProvider, RequestCallback, StringValueParser, ValueConsumer {

    /**
     * Only 17 is handled; any other value makes accept pass its argument to Checks.unexpected and
     * then throw, and makes toString fall back to the default.
     */
    public final int kind;

    public SurveyDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Appends {@code key} to the builder as a quoted string, writing line feed, carriage return
     * and double quote as <code>%0A</code>, <code>%0D</code> and <code>%22</code>.
     */
    public static void appendQuoted(StringBuilder append, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        append.append('\"');
        int length = key.length();
        // Example: the key a"b followed by a newline is written as "a%22b%0A", including the
        // surrounding quotes; an empty key gives just two quotes.
        for (int i = 0; i < length; i++) {
            char charAt = key.charAt(i);
            if (charAt == '\n') {
                append.append("%0A");
            } else if (charAt == '\r') {
                append.append("%0D");
            } else if (charAt == '\"') {
                append.append("%22");
            } else {
                append.append(charAt);
            }
        }
        append.append('\"');
    }

    /** Returns a [TlsVersion] for `javaName`. */
    public static TlsVersion parseTlsVersion(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        // The switch matches hash codes first and then confirms with equals, because different
        // strings can share a hash; a hash match with different text breaks out to the exception.
        switch (javaName.hashCode()) {
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
        }
        // Any name other than the five listed, including one that differs only in case such as
        // tlsv1.2, ends here with IllegalArgumentException.
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    /** Extract the certificates and TLS version of a session. */
    public static Handshake peerHandshake(final SSLSession handshake) throws IOException {
        List certificates;
        TlsVersion _tlsVersion;
        List localCertificates;
        List emptyList = EmptyList.INSTANCE;
        String cipherSuite = handshake.getCipherSuite();
        // A missing suite raises IllegalStateException, whereas the two NULL-cipher suite names
        // checked next raise IOException instead.
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null".toString());
        }
        if (Intrinsics.areEqual(cipherSuite, "TLS_NULL_WITH_NULL_NULL") || Intrinsics.areEqual(cipherSuite, "SSL_NULL_WITH_NULL_NULL")) throw new IOException("cipherSuite == ".concat(cipherSuite));

        CipherSuite parsedCipherSuite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = handshake.getProtocol();
        if (protocol != null) {
            // A protocol of NONE becomes an IOException; any other unknown name makes
            // parseTlsVersion throw IllegalArgumentException.
            if (Intrinsics.areEqual("NONE", protocol)) throw new IOException("tlsVersion == NONE");
            _tlsVersion = parseTlsVersion(protocol);
            // An unverified peer yields an empty certificate list instead of failing the whole
            // handshake.
            try {
                Certificate[] holder = handshake.getPeerCertificates();
                // The array is copied before wrapping, so the returned list does not share the
                // array the session handed out.
                certificates =
                        (holder != null)
                                ?
                                Util.immutableListOf(Arrays.copyOf(holder, holder.length))
                                :
                                emptyList;
            } catch (SSLPeerUnverifiedException e) {
                certificates = emptyList;
            }
            // Local certificates get no exception handling; only a null array turns into the empty
            // list.
            Certificate[] holder = handshake.getLocalCertificates();
            localCertificates =
                    (holder != null)
                            ?
                            Util.immutableListOf(Arrays.copyOf(holder, holder.length))
                            :
                            emptyList;
            // Peer certificates are wrapped in a LazyListProvider with code 3, while local
            // certificates are passed as a plain list.
            return new Handshake(_tlsVersion, parsedCipherSuite, localCertificates, new LazyListProvider(3, certificates));
        }
        // Reached only when getProtocol returned null.
        throw new IllegalStateException("tlsVersion == null".toString());
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 17 ignores the value, which fits its toString name EmptyConsumer.
            case 17:
                return;
            default:
                Checks.unexpected(obj);
                throw null;
        }
    }

    @Override
    public final void onFailed(Object obj) {
        // The argument must be a Throwable; any other type fails here with ClassCastException.
        Throwable th = (Throwable) obj;
        String message;
        // FileNotFoundException gets a fixed message; every other error is logged with its
        // toString text.
        if (th instanceof FileNotFoundException) {
            message = "Couldn't find this app on playstore";
        } else {
            message = "checkingIsLiveApp got error: " + th.toString();
        }
        SdkLogger.logError("IBG-Surveys", message);
        // reading the field makes sure the live-check class is initialized
        int state = LiveAppCheck.state;
        // A failure still marks the check as done, leaving the status as checked with isLive
        // false.
        LiveAppStatus.getInstance().isLive = false;
        LiveAppStatus.getInstance().checked = true;
    }

    @Override
    public final Object parse(String str) {
        // Example: "13.4,52.5" splits into two parts and becomes a point with longitude 13.4 and
        // latitude 52.5; "1,2,3" or "1" throws, and a non-numeric part throws
        // NumberFormatException from parseDouble.
        String[] split = str.split(",");
        if (split.length == 2) {
            return Point.fromLngLat(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        throw new RuntimeException("Point list should have exactly 2 values, longitude and latitude.");
    }

    @Override
    public final void onSucceeded(Object obj) {
        RequestResponse requestResponse = (RequestResponse) obj;
        SdkLogger.logVerbose(FinalState.class.getSimpleName(), "checkingIsLiveApp succeeded, Response code: " + requestResponse.getResponseCode());
        // reading the field makes sure the live-check class is initialized
        int state = LiveAppCheck.state;
        LiveAppStatus.getInstance().checked = true;
        // Only response code 200 marks the app live; any other code leaves isLive false but
        // checked true.
        LiveAppStatus.getInstance().isLive = requestResponse.getResponseCode() == 200;
    }

    @Override
    public final Object run() {
        ArrayList arrayList;
        Cursor cursor = null;

        SdkLogger.logDebug("IBG-Surveys", "Getting time triggered surveys");
        // The result is built row by row with SurveysDbHelper.surveyFromCursor and is never null
        // on return.
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        try {
            try {
                // Selects all columns of rows whose surveyTriggerEvent equals the single bound
                // argument.
                cursor = database.query("surveys_table", null, "surveyTriggerEvent=?", new String[]{""}, null);
                if (cursor != null) {
                    // An empty result closes the cursor right away and yields an empty list.
                    if (!cursor.moveToFirst() && !cursor.isClosed()) {
                        cursor.close();
                        arrayList = new ArrayList();
                    } else {
                        ArrayList surveys = new ArrayList();
                        // A do-while is used because moveToFirst has already placed the cursor on
                        // the first row.
                        do {
                            surveys.add(SurveysDbHelper.surveyFromCursor(cursor));
                        } while (cursor.moveToNext());
                        SdkLogger.logDebug("IBG-Surveys", "Retrieved " + surveys.size() + " unanswered surveys from DB");
                        arrayList = surveys;
                    }
                } else {
                    arrayList = new ArrayList();
                }
            } catch (Exception e) {
                // Any Exception is reported and turned into an empty list, so callers cannot tell
                // a failed query from a query with no matches.
                BitmapScaler.reportError(" retrieve time triggered surveys failed: " + e.getMessage(), "IBG-Surveys", e);
                arrayList = new ArrayList();
            }
        } catch (Throwable th) {
            // Only Throwables that are not Exceptions reach this handler, which closes the cursor
            // before rethrowing.
            if (cursor != null) {
                cursor.close();
            }
            synchronized (database) {
            }
            throw th;
        }
        // On the normal path the cursor is closed here, after the list has been built.
        if (cursor != null) {
            cursor.close();
        }
        synchronized (database) {
        }
        return arrayList;
    }

    @Override
    public final String toString() {
        // Kind 17 has a custom name; every other kind uses Object's default toString.
        switch (this.kind) {
            case 17:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
