package obveren;

import analytics.h_2;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.apm3.NetworkLogData;
import app.compose.visibility.ComposeHelpers;

import java.util.Iterator;
import kotlin.sequences.Sequence;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import pipeline.ItemProcessor;

import app.ui.compose4.a0_2;

/**
 * Filters the query parameters of an item's URL by the given {@link #sanitizationQueries} when the URL's host equals
 * one of the {@link #hosts} (ignoring case).
 */
public final class ObveRen implements ItemProcessor {
    public final Set<String> sanitizationQueries;
    public final Set<String> hosts;

    /**
     * @param hosts   Hosts whose URLs are sanitized
     * @param queries Query parameter names used to filter the URL's query
     */
    public ObveRen(final Set<String> hosts, final Set<String> queries) {
        Intrinsics.checkNotNullParameter(queries, "sanitizationQueries");
        this.sanitizationQueries = queries;

        this.hosts = hosts;
    }

    @Override
    public final Object process(Object object) {
        final NetworkLogData requestBodyItem = (NetworkLogData) object;
        Intrinsics.checkNotNullParameter(requestBodyItem, "item");
        try {
            Uri parsedUrl = null;
            final String url = requestBodyItem.getUrl();
            // A null URL leaves the item untouched.
            if (url != null) {
                parsedUrl = Uri.parse(url);
            }

            if (parsedUrl != null) {
                // Only the first matching host triggers sanitizing; the break keeps the URL from
                // being rebuilt twice.
                for (String host : hosts) {
                    // If this item's host matches a configured host, sanitize it
                    if (StringsKt.equals(parsedUrl.getHost(), host, true)) {
                        Uri sanitizedUri = sanitizeUri(parsedUrl);
                        requestBodyItem.setUrl(sanitizedUri.toString());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String message = h_2.A0(requestBodyItem.getUrl(),
                    "failed to parse string to uri: ");
            ComposeHelpers.reportNonFatal(0, message, e);
        }

        // The same instance is always returned, changed in place at most once.
        return requestBodyItem;
    }

    public final Uri sanitizeUri(Uri uri) {
        // Rebuilds the query from the parameters that pass the filter built from the lower-cased queries
        Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
        Iterable<String> queries;
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(queries = this.sanitizationQueries, 10));
        for (String item : queries) {
            // Locale.ROOT keeps casing independent of the device locale, for example Turkish
            // dotted and dotless i.
            String lowerCase = ((String) item).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            result.add(lowerCase);
        }
        Set<String> paramKeySet = uri.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(paramKeySet, "queryParameterNames");
        Sequence queryParamsKeys = SequencesKt.filterNot(CollectionsKt.asSequence(paramKeySet),
                new a0_2(11, result));
        Iterator filteredKeys = queryParamsKeys.iterator();
        while (filteredKeys.hasNext()) {
            String queryKey = (String) filteredKeys.next();
            // getQueryParameter yields only the first value, so a repeated key such as a=1&a=2
            // comes back as a=1.
            String queryValue = uri.getQueryParameter(queryKey);
            uriBuilder.appendQueryParameter(queryKey, queryValue);
        }
        Uri newUri = uriBuilder.build();
        Intrinsics.checkNotNullExpressionValue(newUri, "newUri.build()");
        return newUri;
    }
}
