/*
 * Opens an HttpURLConnection for an https Uri only. The Uri is turned into a java.net.URL and
 * opened through AppUtils, then fixed connect and read timeouts are applied and redirects are
 * switched off. The single INSTANCE holds no state between calls.
 */
package app.net;

import android.net.Uri;

import app.logging.ViewUtils;

import analytics.AppUtils;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public final class HttpsConnectionFactory implements ConnectionFactory {
    public static final HttpsConnectionFactory INSTANCE = new HttpsConnectionFactory();

    /**
     * The connect timeout is 15 000 ms and the read timeout is 10 000 ms. toMillis returns a long,
     * which is cast to int because the URLConnection setters take int.
     */
    public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    @Override
    public HttpURLConnection openConnection(Uri url) throws MalformedURLException {
        if (url == null) {
            throw new NullPointerException("url must not be null");
        }

        // The scheme test runs before any URL is built, so a non-https Uri reaches checkArgument
        // as false before anything is opened. The comparison is exact and case-sensitive.
        ViewUtils.checkArgument("only https connections are permitted", "https".equals(url.getScheme()));

        URL targetUrl = new URL(url.toString());
        final HttpURLConnection connection = (HttpURLConnection) AppUtils.openConnection(targetUrl);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        // With instance redirects off, a 3xx response is handed back to the caller as is and is
        // not followed to another location.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
