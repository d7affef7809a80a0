/*
 * Static helpers that map small integer codes to names, times and bracket characters, plus thin
 * wrappers around Gson, Mapbox expressions and StringBuilder. Lookups whose names end in Name
 * return the four-letter text "null" for unknown codes, while timeoutMillis, delayMillis and the
 * bracket lookups throw. The append helpers share one pattern: they format a value with
 * RecordUtils.fieldToString and then add the given suffix, so successive calls build a record's
 * text field by field.
 */
package app.util2;

import analytics.AppUtils;

import android.os.Parcelable;

import kotlin.NoWhenBranchMatchedException;

import app.create.support.ListUtils;

import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.mapbox.bindgen.RecordUtils;
import com.mapbox.maps.ObservableInterface;
import com.mapbox.maps.Observer;
import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.generated.CircleLayer;

import core.config.SyncContext;

import scheduling.Scheduler;

import functions.BuilderAction;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

public abstract class ConversionUtils {
    /**
     * The trailing string acts as the separator or closing text before the next field.
     */
    public static void appendBooleanField(boolean n, StringBuilder stringBuilder, String string) {
        stringBuilder.append(RecordUtils.fieldToString(Boolean.valueOf(n)));
        stringBuilder.append(string);
    }

    /**
     * Codes outside 1 to 3, including 0, give the text "null", not a null reference.
     */
    public static String sizeName(int n) {
        switch (n) {
            case 1: {
                return "SMALL";
            }
            case 2: {
                return "MEDIUM";
            }
            case 3: {
                return "LARGE";
            }
        }
        return "null";
    }

    /**
     * Code 4 is not handled here, so frequencyName(4) gives "null" while frequencyNameWithNever(4)
     * gives NEVER.
     */
    public static String frequencyName(int n) {
        switch (n) {
            case 1: {
                return "FREQUENT";
            }
            case 2: {
                return "AVERAGE";
            }
            case 3: {
                return "RARE";
            }
        }
        return "null";
    }

    public static String frequencyNameWithNever(int n) {
        switch (n) {
            case 1: {
                return "FREQUENT";
            }
            case 2: {
                return "AVERAGE";
            }
            case 3: {
                return "RARE";
            }
            case 4: {
                return "NEVER";
            }
        }
        return "null";
    }

    /**
     * For example, 5 gives FLOAT, while 0 or 7 give "null".
     */
    public static String valueTypeName(int n) {
        switch (n) {
            case 1: {
                return "STRING";
            }
            case 2: {
                return "STRING_SET";
            }
            case 3: {
                return "INT";
            }
            case 4: {
                return "LONG";
            }
            case 5: {
                return "FLOAT";
            }
            case 6: {
                return "BOOLEAN";
            }
        }
        return "null";
    }

    public static String encryptionAlgorithmName(int n) {
        if (n != 1) {
            return "null";
        }
        return "AES256_GCM";
    }

    /**
     * For example, 3 fails the first two tests and returns FATAL_ERROR; 0 or 5 give "null".
     */
    public static String statusName(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        return "null";
                    }
                    return "INVALID_PAYLOAD";
                }
                return "FATAL_ERROR";
            }
            return "TRANSIENT_ERROR";
        }
        return "OK";
    }

    /**
     * Code 0 throws NullPointerException, and codes 1 to 5 give fixed endpoints. Any other code
     * throws NoWhenBranchMatchedException.
     */
    public static final String intakeUrl(int n) {
        if (n == 0) {
            throw null;
        }
        String string;
        switch (n) {
            case 1: {
                string = "https://logs.browser-intake-datadoghq.com";
                break;
            }
            case 2: {
                string = "https://logs.browser-intake-us3-datadoghq.com";
                break;
            }
            case 3: {
                string = "https://logs.browser-intake-us5-datadoghq.com";
                break;
            }
            case 4: {
                string = "https://logs.browser-intake-ddog-gov.com";
                break;
            }
            case 5: {
                string = "https://mobile-http-intake.logs.datadoghq.eu";
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return string;
    }

    /**
     * Codes 1, 2 and 3 give 1000, 5000 and 10000 ms; any other code reaches throw null, which
     * raises NullPointerException.
     */
    public static long timeoutMillis(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    throw null;
                }
                return 10000L;
            }
            return 5000L;
        }
        return 1000L;
    }

    /**
     * Codes 1 and 3 return char 123, and codes 2 and 4 return char 91. closeBracket uses the same
     * pairing, so passing one code to both gives a matching pair.
     */
    public static char openBracket(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        throw null;
                    }
                    return (char)91;
                }
                return (char)123;
            }
            return (char)91;
        }
        return (char)123;
    }

    /**
     * Uses the same pairing as openBracket: 1 and 3 give char 125, and 2 and 4 give char 93. Other
     * codes throw NullPointerException.
     */
    public static char closeBracket(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        throw null;
                    }
                    return (char)93;
                }
                return (char)125;
            }
            return (char)93;
        }
        return (char)125;
    }

    /**
     * Codes 1 to 3 give 100, 500 and 1000 ms, and code 4 gives 0; other codes throw
     * NullPointerException.
     */
    public static long delayMillis(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        throw null;
                    }
                    return 0L;
                }
                return 1000L;
            }
            return 500L;
        }
        return 100L;
    }

    /**
     * A group that took no part in the match is null, and the AppUtils check receives it with
     * string as its message. For example, "2.5" parses to 2.5f, while non-numeric text throws
     * NumberFormatException.
     */
    public static float parseFloatGroup(Matcher matcher, int n, String string) {
        String group = matcher.group(n);
        AppUtils.requireNotNullWithMessage(group, string);
        return Float.parseFloat(group);
    }

    /**
     * Only n goes through p_2.L1 before the sum, and int addition wraps silently on overflow.
     */
    public static int combineSizes(int n, int n2, int n3, int n4) {
        n = p_2.L1(n);
        return n + n2 + n3 + n4;
    }

    /**
     * string names the array in the null-check failure; the builder itself is created from
     * string2.
     */
    public static Expression.ExpressionBuilder newExpressionBuilder(Expression[] ExpressionArray, String string, String string2) {
        Intrinsics.checkNotNullParameter(ExpressionArray, string);
        return new Expression.ExpressionBuilder(string2);
    }

    /**
     * invoke must run before build() so that everything the action adds to the builder ends up in
     * the Expression.
     */
    public static Expression buildExpression(BuilderAction builderAction, String string, String string2) {
        Intrinsics.checkNotNullParameter(builderAction, string);
        Expression.Builder builder = new Expression.ExpressionBuilder(string2);
        builderAction.invoke(builder);
        return builder.build();
    }

    /**
     * apply comes before build() so the returned settings reflect the scheduler's snapshot taken
     * at this call.
     */
    public static io.Settings buildSettings(Scheduler scheduler, SyncContext syncContext) {
        syncContext.apply(scheduler.snapshot());
        return syncContext.build();
    }

    /**
     * Works from the element's string form, so both a JSON number 3 and a JSON string "3.5" parse;
     * non-numeric text throws NumberFormatException.
     */
    public static Double parseDoubleValue(JsonElement jsonElement, String string) {
        String asString = jsonElement.getAsString();
        AppUtils.requireNotNullWithMessage(asString, string);
        return Double.parseDouble(asString);
    }

    /**
     * Returns the whole buffer, including fields appended earlier, not just this value.
     */
    public static String appendDoubleAndGet(double d, StringBuilder stringBuilder, String string) {
        stringBuilder.append(RecordUtils.fieldToString(Double.valueOf(d)));
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /**
     * String counterpart of appendDoubleAndGet, which also returns the full buffer.
     */
    public static String appendStringAndGet(String string, StringBuilder stringBuilder, String string2) {
        stringBuilder.append(RecordUtils.fieldToString(string));
        stringBuilder.append(string2);
        return stringBuilder.toString();
    }

    /**
     * For example, ("size=", 3, ", ") yields a builder holding "size=3, " that is ready for more
     * appends.
     */
    public static StringBuilder newBuilderWith(String string, int n, String string2) {
        return new StringBuilder(string).append(n).append(string2);
    }

    /**
     * string and string2 name the observable and the observer in a null-check failure; the result
     * depends on string3 only.
     */
    public static List observeList(ObservableInterface observableInterface, String string, Observer observer, String string2, String string3) {
        Intrinsics.checkNotNullParameter(observableInterface, string);
        Intrinsics.checkNotNullParameter(observer, string2);
        return ListUtils.singletonListOf(string3);
    }

    /**
     * Unlike appendDoubleAndGet, returns nothing, so callers keep using their own builder.
     */
    public static void appendDoubleField(double d, StringBuilder stringBuilder, String string) {
        stringBuilder.append(RecordUtils.fieldToString(Double.valueOf(d)));
        stringBuilder.append(string);
    }

    public static void appendFloatField(float f, StringBuilder stringBuilder, String string) {
        stringBuilder.append(RecordUtils.fieldToString(Float.valueOf(f)));
        stringBuilder.append(string);
    }

    public static void appendIntField(int n, StringBuilder stringBuilder, String string) {
        stringBuilder.append(RecordUtils.fieldToString(Integer.valueOf(n)));
        stringBuilder.append(string);
    }

    public static void appendLongField(long l, StringBuilder stringBuilder, String string) {
        stringBuilder.append(RecordUtils.fieldToString(Long.valueOf(l)));
        stringBuilder.append(string);
    }

    /**
     * Returns normally only for null; any non-null Parcelable throws ClassCastException.
     */
    public static void rejectParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The adapter is chosen by jsonElement's runtime class but writes jsonElement2, so
     * jsonElement2 must suit that adapter; the raw cast skips generic type checks.
     */
    public static void writeJsonElement(JsonElement jsonElement, Gson gson, JsonWriter jsonWriter, JsonElement jsonElement2) throws IOException {
        ((TypeAdapter) gson.getAdapter(jsonElement.getClass())).write(jsonWriter, jsonElement2);
    }

    /**
     * A repeated key replaces the earlier wrapper but keeps its original position in the
     * LinkedHashMap.
     */
    public static void putGsonAdapter(JsonElement jsonElement, LinkedHashMap map, String string) {
        map.put(string, new com.mapbox.auto.value.gson.b_2(jsonElement));
    }

    public static void logLayerProperty(CircleLayer circleLayer, RuntimeException runtimeException, StyleManagerInterface styleManagerInterface, String string) {
        circleLayer.getLayerId();
        runtimeException.getMessage();
        Objects.toString(styleManagerInterface.getStyleLayerProperty(circleLayer.getLayerId(), string));
    }

    /**
     * d is unboxed for Double.valueOf(double), so a null d throws NullPointerException; an
     * existing property with the same name is replaced.
     */
    public static void addDoubleProperty(Double d, JsonObject jsonObject, String string) {
        jsonObject.addProperty(string, Double.valueOf(d));
    }

    public static void appendStringField(String string, StringBuilder stringBuilder, String string2) {
        stringBuilder.append(RecordUtils.fieldToString(string));
        stringBuilder.append(string2);
    }

    /**
     * The whole list goes to RecordUtils.fieldToString as one value.
     */
    public static void appendListField(List list, StringBuilder stringBuilder, String string) {
        stringBuilder.append(RecordUtils.fieldToString(list));
        stringBuilder.append(string);
    }
}
