/*
 * Builds the in-app browser route and declares its two navigation arguments, url and color, each
 * configured by a lambda from NavLambdaFactory. buildUrl fills the template's url placeholder with
 * Uri-encoded text and its color placeholder with the number or an empty string.
 */
package app.nav3;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NamedNavArgument;


import android.net.Uri;
import java.util.List;

public abstract class BrowserUrlBuilder {
    public static final List queryParams;

    static {
        List arguments = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("url", (kotlin.jvm.functions.Function1) NavLambdaFactory.firstArgConfig), NamedNavArgumentKt.navArgument("color", (kotlin.jvm.functions.Function1) NavLambdaFactory.secondArgConfig)});
        queryParams = arguments;
    }

    public static String buildUrl(String url, Integer color) {
        // Uri.encode escapes characters such as & and = so a url value cannot split the query
        // string.
        String withUrl = StringsKt.replace("browser?url={url}&COLOR_ARGUMENT={color}", "{url}", Uri.encode(url), false);
        String num = color != null ? color.toString() : null;
        // A null color leaves the parameter empty, giving a route ending in "COLOR_ARGUMENT=".
        if (num == null) {
            num = "";
        }
        return StringsKt.replace(withUrl, "{color}", num, false);
    }
}
