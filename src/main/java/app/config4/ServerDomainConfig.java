/*
 * Resolves two optional server domain overrides once, at class load, from a JSON file bundled as a
 * raw resource. The static block reads the file line by line, joins the lines and parses them. A
 * missing context, missing resources, an unreadable file or invalid JSON all leave the config
 * null. Each domain is then read from its own key, and an absent or blank value becomes null, so
 * readers see either a non-blank string or null.
 */
package app.config4;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import app.logging.SdkUtils;
import app.logging.ViewUtils;

import com.instabug.library.R;

import instabug.core.SdkCore;

import base.ErrorResult;

import collections.CollectionUtils;

import callbacks.FinalState;

import text.matching.StringExtKt;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONObject;

public final class ServerDomainConfig {
    public static final ServerDomainConfig INSTANCE;
    public static final String apmDomain;
    public static final String reportDomain;

    static {
        ServerDomainConfig serverDomainConfig = new ServerDomainConfig();
        INSTANCE = serverDomainConfig;
        try {
            String str;
            JSONObject config;
            // Optional domain overrides come from the bundled raw config file
            try {
                // Without an SDK context the resource cannot be opened, so the config is treated
                // as absent rather than failing.
                Context ctx = SdkCore.getContext();
                if (ctx != null) {
                    Resources resources = ctx.getResources();
                    InputStream rawConfigFile = resources != null ? resources.openRawResource(R.raw.instabug_config) : null;
                    if (rawConfigFile != null) {
                        Charset charset = Charset.forName("UTF-8");
                        Intrinsics.checkNotNullExpressionValue(charset, "forName(\"UTF-8\")");
                        InputStreamReader reader = new InputStreamReader(rawConfigFile, charset);
                        ArrayList lines = new ArrayList();
                        SdkUtils.forEachLine(reader, new FinalState(lines, 1));
                        // Lines are joined with an empty separator, which drops the line breaks;
                        // JSON needs none between tokens.
                        String rawJson = CollectionUtils.joinToString(lines, "", null, null, null, 62);
                        Object result;
                        try {
                            result = new JSONObject(rawJson);
                        } catch (Throwable th) {
                            result = ViewUtils.wrapFailure(th);
                        }
                        // A parse failure is wrapped by ViewUtils.wrapFailure into an ErrorResult
                        // instead of being thrown, and that result maps to a null config.
                        config = (JSONObject) (result instanceof ErrorResult ? null : result);
                    } else {
                        config = null;
                    }
                } else {
                    config = null;
                }
            } catch (Throwable th2) {
                // Any other failure while reading is wrapped and discarded, so class loading still
                // proceeds with no overrides.
                ViewUtils.wrapFailure(th2);
                config = null;
            }

            if (config != null) {
                JSONObject reportConfig = null;
                if (config.has("instabug-domain")) {
                    reportConfig = config;
                }
                if (reportConfig != null) {
                    // has() was checked first, so the key is present; a blank value, such as one
                    // holding only spaces, is stored as null.
                    String instabugDomain = reportConfig.getString("instabug-domain");
                    if (instabugDomain != null) {
                        str = instabugDomain;
                        if (StringExtKt.isBlank(str))
                            str = null;
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            reportDomain = str;

            // The APM domain follows the same rules under its own key, whether or not the report
            // domain was found.
            String apmValue = null;
            if (config != null) {
                JSONObject obj = null;
                if (config.has("apm-domain")) {
                    obj = config;
                }
                if (obj != null) {
                    String apmDomainFromConfig = obj.getString("apm-domain");
                    if (apmDomainFromConfig != null) {
                        apmValue = apmDomainFromConfig;
                        if (StringExtKt.isBlank(apmValue))
                            apmValue = null;
                    }
                }
            }
            apmDomain = apmValue;
        } catch (Throwable undeclared) {
            // Anything thrown while extracting the domains leaves the static block unchanged, so
            // class initialization fails with it.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the static initializer without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
