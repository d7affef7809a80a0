/*
 * Provides one handler class whose behaviour is chosen by the integer kind fixed at construction.
 * Each constructor sets kind and fills the two untyped slots, primary and secondary, and every
 * method casts those slots to the types its kind expects, so calling a method meant for another
 * kind fails with a cast or null-pointer exception. As a Handler2 it routes network results
 * through onSuccess, handleCrashResponse, setCountryCode and handleError: crash reports are kind
 * 11, bug uploads kind 10, feature requests kind 12, and any other kind forwards to a
 * ConfigHolder's handler. Other kinds act as a survey preference store (16), a polynomial
 * error-correction encoder with a growing generator cache (8), a settings-map merger (17), a
 * Preference table accessor (0), or toString builders (6 and 3). Static helpers read and write
 * UI-loading stage rows and read launch metrics from cursors.
 */
package apm.network;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.TextView;

import androidx.core.view.autofill.AutofillIdCompat;
import androidx.work.impl.WorkDatabase;

import com.google.gson.JsonElement;
import com.instabug.library.networkv2.RequestResponse;
import com.mapbox.common.Cancelable;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import bugdb.BugStorageImpl;
import lanvalin.BugUploader;
import bugs.BugReportData;
import bugs.BugState;
import bugsettings.BugSettings;
import app.reporting.BugReportKeys;
import app.apm2.BugStorage;
import app.callbacks2.ForwardingCallback;
import app.hiking.ui.CallKitHelper;
import cleanup.BugCleaner;
import config.ConfigHolder;
import contentcapture.AutofillHelper;
import app.formatting.ContentValuesBuilder;
import instabug.core.SdkCore;
import instabug.core.SqlDatabase;
import crash.CrashContext;
import crashreporting.CrashReportCallback;
import diagnostics.DiagnosticLog;
import app.util.shared.SharedDispatcher;
import errors.RateLimitException;
import app.executor.BackgroundExecutor;
import app.profile.settings.ExploreMapKt;
import featurerequest.FeatureRequest;
import featurerequest.ui.FeatureRequestDismissTask;
import flows.FlowSource;
import helpers.AppHelpers;
import locator.ServiceLocator;
import app.logging.ViewUtils;
import app.fragment.AppLaunchTracker;
import app.compose.visibility.ComposeHelpers;
import persistence.Database;
import persistence.InsertionAdapter;
import app.callbacks3.RoomQuery;
import core.config.TertiaryPoolHolder;
import app.prefs.PrefsEditor;
import app.prefs.PrefsReader;
import app.diagnostics4.ContextWrapperFactory;
import app.diagnostics4.DefaultProviderFactory;
import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;
import worker.TaskRegistry;
import requests.Handler2;
import requests.NetworkRequest2;
import responses.ResponseLogs;
import provider.BitmapScaler;
import security.KeyStoreDefaults;
import app.di.factories.StorageFactory;
import app.utils2.InstabugHelpers;

public final class DataHandler implements Handler2 {

    /**
     * Log tag passed to the crash-response logging in handleCrashResponse.
     */
    static final String TAG = "IBG-CR";

    /**
     * Filled lazily by getInstance with a kind 16 survey-preference handler; being public and
     * static, it can also be replaced or cleared from outside.
     */
    public static DataHandler instance;

    /**
     * Every switch in this class branches on this value; constructors that take no kind argument
     * hard-code it, for example 16 for the Context constructor.
     */
    public final int kind;
    // What these hold depends on kind
    public Object primary;
    /**
     * For kind 16, primary is the preferences reader and secondary its editor. For kind 8, primary
     * is the field and secondary the generator list. For kind 17, primary is the defaults map and
     * secondary the accepted key set.
     */
    public Object secondary;

    /**
     * Fills the slots itself only for kinds 7, 9, 15 and 17; for any other kind both slots stay
     * null.
     */
    public DataHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                primary = null;
                secondary = null;
                // Touches KeyStoreDefaults so it is initialized before the key store is loaded
                Object keyStoreDefaults = KeyStoreDefaults.INSTANCE;
                try {
                    // The key store goes into secondary before load(null), which the platform
                    // requires before an AndroidKeyStore can be queried; any failure rethrown
                    // below aborts construction.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    secondary = keyStore;
                    keyStore.load(null);
                } catch (GeneralSecurityException | IOException exception) {
                    throw new IllegalStateException(exception);
                }
                break;
            }
            case 9:
                primary = BitmapScaler.createPrimary();
                secondary = BitmapScaler.createSecondary();
                break;
            case 15:
                primary = CallKitHelper.provide(DefaultProviderFactory.INSTANCE);
                secondary = CallKitHelper.provide(ContextWrapperFactory.INSTANCE);
                // Registers a listener built around this handler on the shared TertiaryPoolHolder
                // instance.
                TertiaryPoolHolder.getInstance().addListener(new ForwardingCallback(1, this));
                break;
            case 17:
                // The defaults map starts empty and is copied by getMergedMap; the four-key set
                // limits which saved values mergeDefaults accepts.
                primary = new LinkedHashMap<>();
                secondary = AppHelpers.setOf(new String[]{"energy_consumption_curve", "ev_initial_charge",
                        "auxiliary_consumption", "ev_pre_conditioning_time"});
                break;
            default:
                break;
        }
    }

    /**
     * Takes the slots in primary, secondary order; the (Object, Object, int) overload below takes
     * them reversed, so argument order must match the chosen overload.
     */
    public DataHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 16: with a null context or a null reader both slots stay null, and the survey getters
     * and setters then do nothing or return null.
     */
    public DataHandler(Context ctx) {
        kind = 16;
        if (ctx != null) {
            PrefsReader prefs = StorageFactory.createReader(ctx, "instabug_survey");
            this.primary = prefs;
            if (prefs != null) {
                this.secondary = prefs.edit();
            }
        }
    }

    /**
     * Secondary comes first here, unlike the (int, Object, Object) constructor.
     */
    public DataHandler(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 6: rejects a null target, whose simple class name heads the toString output, while
     * primary collects the entries added by appendEntry.
     */
    public DataHandler(Object target) {
        this.kind = 6;
        AppHelpers.checkNotNull(target);
        this.secondary = target;
        this.primary = new ArrayList<>();
    }

    public DataHandler(CrashReportCallback callback, CrashContext crashContext) {
        this.kind = 11;
        this.primary = callback;
        this.secondary = crashContext;
    }

    public DataHandler(FlowSource flowDownload, Cancelable trialDownloadHandle) {
        this.kind = 4;
        this.primary = flowDownload;
        this.secondary = trialDownloadHandle;
    }

    /**
     * Kind 0: getLongPreference queries the database, and savePreference writes through the
     * insertion adapter built over it.
     */
    public DataHandler(WorkDatabase database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new PreferenceInsertionAdapter(this, database, 1);
    }

    public DataHandler(TaskRegistry taskRegistry) {
        this.kind = 19;
        this.primary = taskRegistry;
        this.secondary = new HashMap<>();
    }

    /**
     * Kind 8: the generator list is indexed by degree, and index 0 holds the constant polynomial
     * 1, so encodeErrorCorrection always has a last entry to extend.
     */
    public DataHandler(GaloisField field) {
        this.kind = 8;
        this.primary = field;
        List generators = new ArrayList<>();
        this.secondary = generators;
        generators.add(new GaloisPoly(field, new int[]{1}));
    }

    public DataHandler(TextView errorView) {
        this.kind = 1;
        this.primary = errorView;
    }

    /**
     * Kind 3: toString looks the alias up in the AndroidKeyStore.
     */
    public DataHandler(String keyAlias, KeyGenParameterSpec keyGenParameterSpec) {
        this.kind = 3;
        this.primary = keyAlias;
        this.secondary = keyGenParameterSpec;
    }

    /**
     * Reads from the cursor's current position to the end, mapping stage to duration. A repeated
     * stage keeps the last row's value, no rows gives null rather than an empty map, and the
     * cursor is left open for the caller.
     */
    public static HashMap readStageDurations(Cursor cursor) {
        HashMap stageDurations = new HashMap();
        while (cursor.moveToNext()) {
            stageDurations.put(
                cursor.getString(cursor.getColumnIndex("stage")),
                cursor.getLong(cursor.getColumnIndex("duration"))
            );
        }
        return stageDurations.isEmpty() ? null : stageDurations;
    }

    /**
     * Writes one row per entry, each tagged with metricId so the stages link back to their metric;
     * an empty map writes nothing.
     */
    public static void insertStages(SqlDatabase db, Map stageDurations, long metricId) {
        for (Map.Entry entry : (Set<Map.Entry>) stageDurations.entrySet()) {
            String stage = (String) entry.getKey();
            Long duration = (Long) entry.getValue();
            ContentValues values = new ContentValues();
            values.put("ui_loading_metric_id", Long.valueOf(metricId));
            values.put("stage", stage);
            values.put("duration", duration);
            db.insert("apm_ui_loading_stages", values);
        }
    }

    /**
     * Uses only the first row and returns null for an empty cursor; fields are filled from the
     * columns exactly as mapped below.
     */
    public static AppLaunchTracker readMetric(Cursor cursor) {
        AppLaunchTracker launchMetric = null;
        if (cursor.moveToFirst()) {
            launchMetric = new AppLaunchTracker();
            launchMetric.sessionId = cursor.getLong(cursor.getColumnIndex("id"));
            launchMetric.startTime = cursor.getLong(cursor.getColumnIndex("duration_micro"));
            launchMetric.endTime = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
            launchMetric.launchState = cursor.getString(cursor.getColumnIndex("type"));
        }
        return launchMetric;
    }

    /**
     * Returns the shared survey instance, creating it once the SDK context is available.
     */
    public static DataHandler getInstance() {
        // While the SDK context is null nothing is cached, so the caller gets null and the next
        // call tries again.
        if (instance == null) {
            Context appContext = SdkCore.getContext();
            if (appContext != null)
                instance = new DataHandler(appContext);
        }
        return instance;
    }

    /**
     * Copies primary before merging, so the stored defaults map is never written by the merge; the
     * argument plays the saved-values role. Example: defaults {ev_initial_charge=50} and saved
     * {ev_initial_charge="80", auxiliary_consumption="2", other="x"} give {ev_initial_charge=50,
     * auxiliary_consumption=2}.
     */
    public final synchronized HashMap getMergedMap(Map newMap) {
        return mergeDefaults(newMap, new HashMap((Map) primary));
    }

    public final HashMap mergeDefaults(Map savedValues, HashMap defaults) {
        HashMap merged = new HashMap(defaults);
        LinkedHashMap supportedValues = new LinkedHashMap();
        // Only keys in the secondary set are considered, so any other key in savedValues is
        // ignored.
        for (String key : (Set<String>) secondary) {
            JsonElement element = (JsonElement) savedValues.get(key);
            if (element == null) {
                continue;
            }
            String value = null;
            // An element whose getAsString throws, or that yields null, is treated like a missing
            // key.
            try {
                value = element.getAsString();
            } catch (Throwable ignored) {
            }
            if (value == null) {
                continue;
            }
            supportedValues.put(key, value);
        }
        // Existing entries take precedence over the supported saved values
        for (Map.Entry entry : (Set<Map.Entry>) supportedValues.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (!merged.keySet().contains(key)) {
                merged.put(key, value);
            }
        }
        return merged;
    }

    /**
     * The first length − numECBytes slots of toEncode hold the data, and its last numECBytes slots
     * are overwritten with check symbols. For example, length 10 with numECBytes 3 keeps data in
     * slots 0–6 and writes the check symbols to 7–9; zero check symbols or no data slots are
     * rejected.
     */
    public final void encodeErrorCorrection(int numECBytes, int[] toEncode) {
        if (numECBytes == 0)
            throw new IllegalArgumentException("No error correction bytes");
        final int numDataBytes = toEncode.length - numECBytes;
        if (numDataBytes <= 0)
            throw new IllegalArgumentException("No data bytes provided");
        // Build and cache generator polynomials up to the requested degree
        if (numECBytes >= ((List) this.secondary).size()) {
            List generators = (List) this.secondary;
            GaloisPoly lastGenerator = (GaloisPoly) generators.get(generators.size() - 1);
            for (int degree = ((List) this.secondary).size(); degree <= numECBytes; degree++) {
                int[] factor = new int[2];
                factor[0] = 1;
                GaloisField field = (GaloisField) this.primary;
                int exponent = degree - 1 + field.generatorBase;
                factor[1] = field.expTable[exponent];
                if (factor[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {}
                    if (firstNonZero == 2) {
                        factor = new int[]{0};
                    } else {
                        int strippedLength = 2 - firstNonZero;
                        int[] stripped = new int[strippedLength];
                        System.arraycopy(factor, firstNonZero, stripped, 0, strippedLength);
                        factor = stripped;
                    }
                }
                GaloisField generatorField = lastGenerator.field;
                if (!generatorField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                // Schoolbook product in which each partial product is XOR-accumulated, the field's
                // addition; each degree adds one coefficient, so degree d has d + 1 coefficients.
                if (!lastGenerator.isZero() && factor[0] != 0) {
                    int[] coefficients = lastGenerator.coefficients;
                    int length = coefficients.length;
                    int factorLength = factor.length;
                    int[] product = new int[length + factorLength - 1];
                    for (int i = 0; i < length; i++) {
                        int coefficient = coefficients[i];
                        for (int j = 0; j < factorLength; j++) {
                            product[i + j] ^= generatorField.multiply(coefficient, factor[j]);
                        }
                    }
                    lastGenerator = new GaloisPoly(generatorField, product);
                } else {
                    lastGenerator = generatorField.zero;
                }
                ((List) this.secondary).add(lastGenerator);
            }
        }
        // The cached generator whose degree equals numECBytes is the divisor.
        GaloisPoly generator = (GaloisPoly) ((List) this.secondary).get(numECBytes);
        int[] info = new int[numDataBytes];
        System.arraycopy(toEncode, 0, info, 0, numDataBytes);
        GaloisField field = (GaloisField) this.primary;
        if (numDataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Strips leading zero data symbols so the polynomial's leading coefficient is nonzero,
        // e.g. {0,0,5,7} becomes {5,7}, and all-zero data becomes {0}; toEncode itself is
        // untouched.
        if (numDataBytes > 1 && info[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < numDataBytes && info[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == numDataBytes) {
                info = new int[]{0};
            } else {
                int strippedLength = numDataBytes - firstNonZero;
                int[] stripped = new int[strippedLength];
                System.arraycopy(info, firstNonZero, stripped, 0, strippedLength);
                info = stripped;
            }
        }
        if (numECBytes < 0) {
            throw new IllegalArgumentException();
        }
        // Shift the data polynomial up by numECBytes
        int infoLength = info.length;
        // Copying into an array numECBytes longer multiplies by x^numECBytes, e.g. {5,7} with 3
        // check symbols becomes {5,7,0,0,0}.
        int[] shifted = new int[infoLength + numECBytes];
        for (int i = 0; i < infoLength; i++) {
            shifted[i] = field.multiply(info[i], 1);
        }
        GaloisPoly remainder = new GaloisPoly(field, shifted);
        if (!field.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int generatorDegree = generator.getDegree();
        int[] generatorCoefficients = generator.coefficients;
        // Coefficients are stored highest degree first, so this index selects the leading
        // coefficient.
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        int leadingLog = field.logTable[leadingTerm];
        // The exp-table entry at size − 1 − log(leadingTerm) serves as the leading coefficient's
        // inverse, so each division step needs only one multiplication.
        int inverseIndex = field.size - leadingLog - 1;
        int inverseLeadingTerm = field.expTable[inverseIndex];
        GaloisPoly quotient;
        GaloisPoly zero = quotient = field.zero;
        GaloisPoly term;
        // Polynomial long division; the remainder holds the error correction bytes
        for (; remainder.getDegree() >= generator.getDegree() && !remainder.isZero(); remainder = remainder.addOrSubtract(term)) {
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            int remainderDegree = remainder.getDegree();
            int[] remainderCoefficients = remainder.coefficients;
            // scale makes scale·generator share the remainder's leading coefficient, so
            // subtracting the shifted product removes that term.
            int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisField generatorField = generator.field;
            if (scale == 0) {
                term = generatorField.zero;
            } else {
                int length = generatorCoefficients.length;
                // The degreeDifference trailing zeros shift the scaled generator up to the
                // remainder's degree.
                int[] scaled = new int[length + degreeDifference];
                for (int i = 0; i < length; i++) {
                    scaled[i] = generatorField.multiply(generatorCoefficients[i], scale);
                }
                term = new GaloisPoly(generatorField, scaled);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                // An array of degreeDifference + 1 with scale at index 0 represents
                // scale·x^degreeDifference; the quotient is accumulated but only the remainder is
                // used afterwards.
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPoly(field, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
        }
        // Index 1 of the pair is the remainder.
        int[] remainderCoefficients = (new GaloisPoly[]{quotient, remainder})[1].coefficients;
        // The remainder may have fewer than numECBytes coefficients, so zeros pad the front. With
        // 7 data slots, 3 check symbols and remainder {4,9}, slot 7 gets 0, slot 8 gets 4 and slot
        // 9 gets 9.
        int numZeroCoefficients = numECBytes - remainderCoefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[numDataBytes + i] = 0;
        }
        System.arraycopy(
            remainderCoefficients, 0, toEncode, numDataBytes + numZeroCoefficients,
            remainderCoefficients.length
        );
    }

    /**
     * Kind 16 only: nothing is written when the editor is null, and apply queues the write without
     * waiting for disk.
     */
    public final void setLastSurveyTime(long surveyTime) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
        if (editor != null) {
            editor.putLong("last_survey_time", surveyTime);
            ((SharedPreferences.Editor) this.secondary).apply();
        }
    }

    /**
     * For kind 10, value is the server token from a successful bug upload, passed by onSuccess;
     * for every other kind it is stored in the survey preferences.
     */
    public final void setCountryCode(String value) {
        switch (kind) {
            case 10: {
                ViewUtils.logDebug("IBG-BR", "Bug uploaded successfully, setting bug TemporaryServerToken equal " + value);
                BugReportData bug = (BugReportData) this.primary;
                // Updates the in-memory bug first, so the object handed to uploadBugLogs already
                // carries the token and the new state.
                bug.temporaryServerToken = value;
                bug.state = BugState.LOGS_READY_TO_BE_UPLOADED;
                ContentValuesBuilder values = new ContentValuesBuilder();
                // A null token is left out of the stored values, while the state change is always
                // included.
                if (value != null) {
                    values.put("temporary_server_token", value, (Boolean) BugReportKeys.TEMPORARY_SERVER_TOKEN.second);
                }
                values.put("bug_state", "LOGS_READY_TO_BE_UPLOADED", (Boolean) BugReportKeys.STATE.second);
                // The database row is updated only when the bug has an id.
                if (((BugReportData) this.primary).id != null) {
                    BugStorage bugStorage = ServiceLocator.getBugStorage();
                    String bugId = ((BugReportData) this.primary).id;
                    ((BugStorageImpl) bugStorage).update(bugId, values);
                }
                // Resets the request start time to 0; the rate-limit computation in handleError
                // adds the retry period to this stored value.
                SharedPreferences.Editor editor = BugSettings.getEditor();
                if (editor != null) {
                    ((PrefsEditor) editor).putLong("last_bug_reporting_request_started_at", 0L).apply();
                }
                // Starts the log upload only after the state is updated, using the context held in
                // secondary.
                BugUploader.uploadBugLogs((BugReportData) this.primary, (Context) this.secondary);
                break;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.secondary;
                if (editor != null) {
                    editor.putString("survey_resolve_country_code", value);
                    ((SharedPreferences.Editor) this.secondary).apply();
                }
                break;
            }
        }
    }

    /**
     * Kind 13 returns the stored string; other kinds read the survey preferences, returning null
     * when the reader is null or the key is absent.
     */
    public final String getCountryCode() {
        switch (kind) {
            case 13:
                return (String) this.primary;
            default: {
                SharedPreferences prefs = (SharedPreferences) this.primary;
                return prefs != null ? prefs.getString("survey_resolve_country_code", null) : null;
            }
        }
    }

    /**
     * Adds a "name=value" entry to the list used by toString.
     */
    public final void appendEntry(Object value, String name) {
        ((List) this.primary).add(name + '=' + value);
    }

    /**
     * Kind 10 expects pojo to be the token String; kinds 11 and the default expect a
     * RequestResponse, and any other type throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object pojo) throws JSONException {
        switch (kind) {
            case 11:
                handleCrashResponse((RequestResponse) pojo);
                break;
            case 10:
                setCountryCode((String) pojo);
                break;
            case 12:
                ViewUtils.logDebug("IBG-FR", "featureRequest synced successfully");
                // Runs the dismiss task in the background with flag 0; handleError uses flag 1 for
                // the failure case.
                BackgroundExecutor.execute(
                    new FeatureRequestDismissTask(this, 0)
                );
                break;
            default:
                handleCrashResponse((RequestResponse) pojo);
                break;
        }
    }

    @Override
    public final void onError(Object error) {
        switch (kind) {
            case 10:
                handleError((Throwable) error);
                break;
            case 11:
                handleError((Throwable) error);
                break;
            case 12:
                handleError((Throwable) error);
                break;
            default:
                handleError((Throwable) error);
                break;
        }
    }

    /**
     * Kind 11 logs the response, parses the body and hands the "id" field to the callback in
     * primary; the other kinds forward the request's server token to the ConfigHolder's handler.
     */
    public final void handleCrashResponse(RequestResponse requestResponse) throws JSONException {
        switch (kind) {
            case 11:
                ViewUtils.logVerbose(
                    TAG,
                    ResponseLogs.appendResponseCode(
                        requestResponse, new StringBuilder("reportingCrashRequest Succeeded, Response code: "),
                        TAG, "reportingCrashRequest Succeeded, Response body: "
                    ).append(requestResponse.getResponseBody()).toString()
                );
                try {
                    String responseBody = (String) requestResponse.getResponseBody();
                    // A missing or non-string "id" makes JSONObject.getString throw JSONException;
                    // that lands in the catch, so the callback hears about the failure through
                    // onError.
                    if (responseBody != null) ((Handler2) this.primary).onSuccess(new JSONObject(responseBody).getString("id"));
                    else ((Handler2) this.primary).onError(new JSONException("requestResponse.getResponseBody() returned null"));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    ((Handler2) this.primary).onError(jsonException);
                }
                break;
            default: {
                // Nothing is forwarded when the request or the handler is null.
                BugReportController request = ((NetworkRequest2) this.primary).request;
                if (request != null) {
                    String token = (String) request.serverToken;
                    Handler2 handler = (Handler2) ((ConfigHolder) this.secondary).handler;
                    if (handler != null) {
                        handler.onSuccess(token);
                    }
                }
                break;
            }
        }
    }

    public final void handleError(Throwable error) {
        switch (kind) {
            case 10: {
                if (error instanceof RateLimitException) {
                    // Rate limited: block bug reporting until the server's retry period has passed
                    RateLimitException rateLimitException = (RateLimitException) error;
                    BugReportData bug = (BugReportData) this.primary;
                    Context context = (Context) this.secondary;
                    // The cast applies to retryAfter before multiplying, so the product is
                    // computed in long; a stored start of 5,000 and retryAfter 30 give 35,000, and
                    // missing preferences give a start of 0.
                    long retryAfterMillis = (long) rateLimitException.retryAfter * 1000;
                    PrefsReader prefs = BugSettings.getPreferences();
                    long rateLimitedUntil = (prefs != null ? prefs.getLong("last_bug_reporting_request_started_at", 0L) : 0L) + retryAfterMillis;
                    SharedPreferences.Editor editor = BugSettings.getEditor();
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = ((PrefsEditor) editor)
                                .putLong("bug_reporting_rate_limited_until", rateLimitedUntil);
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                    ViewUtils.logDebug(
                        "IBG-BR",
                        String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", (Object) "Bug Reporting")
                    );
                    // A rate-limited bug is deleted locally rather than retried.
                    BugCleaner.deleteBug(bug, context);
                } else {
                    ViewUtils.logWarning("IBG-BR", "Something went wrong while uploading bug");
                }
                // Every kind 10 error is reported here, whether rate-limited or not.
                SharedDispatcher.INSTANCE.report(error);
                // Only an IOException clears the in-progress flag; other errors leave it as it is.
                if (error instanceof IOException)
                    BugUploader.uploadInProgress = false;
                break;
            }
            case 11:
                // A rate-limit error goes straight to the callback without the logging and
                // diagnostics below.
                if (error instanceof RateLimitException) {
                    ((Handler2) this.primary).onError(error);
                } else {
                    String message = error.getMessage();
                    BitmapScaler.reportError("Reporting crash got error: " + message, "IBG-CR", error);
                    ViewUtils.logError("CrashesService", "reportingCrashRequest got error: ");
                    ComposeHelpers.reportNonFatal(0, "Reporting crash got error: " + message, error);
                    // Records the crash details text before notifying the callback.
                    DiagnosticLog.record(((CrashContext) this.secondary).details.text);
                    ((Handler2) this.primary).onError(error);
                }
                break;
            case 12:
                // The message includes the FeatureRequest's own toString.
                ViewUtils.logError("IBG-FR", "Something went wrong while sending featureRequest: " + ((FeatureRequest) this.primary));
                BackgroundExecutor.execute(
                    new FeatureRequestDismissTask(this, 1)
                );
                break;
            default: {
                // Forwards the error only when the ConfigHolder has a handler.
                Handler2 handler = (Handler2) ((ConfigHolder) this.secondary).handler;
                if (handler != null) {
                    handler.onError(error);
                }
                break;
            }
        }
    }

    /**
     * Returns null below API 29, where ContentCaptureSession is unavailable. Otherwise primary
     * must be the session and secondary the view, and requireNonNull throws when the view gives no
     * autofill info.
     */
    public final AutofillId getAutofillId(long parentSessionId) {
        if (Build.VERSION.SDK_INT < 29)
            return null;
        ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.primary;
        AutofillIdCompat autofillIdCompat = InstabugHelpers.getAutofillInfo((View) this.secondary);
        Objects.requireNonNull(autofillIdCompat);
        return AutofillHelper.createAutofillId(
            contentCaptureSession, (AutofillId) autofillIdCompat.toAutofillId(), parentSessionId
        );
    }

    /**
     * Kind 0: returns null when no row matches or the stored value is SQL NULL; the finally block
     * closes the cursor and releases the query even when reading throws.
     */
    public final Long getLongPreference(String key) {
        String query = "SELECT long_value FROM Preference where `key`=?";
        RoomQuery row = RoomQuery.acquire(1, query);
        row.bindString(1, key);
        ((Database) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = ExploreMapKt.copyCursorWithoutWindow(
            (Database) this.primary, row, false
        );
        try {
            return cursor.moveToFirst() && !cursor.isNull(0)
                ? Long.valueOf(cursor.getLong(0))
                : null;
        } finally {
            cursor.close();
            row.release();
        }
    }

    /**
     * The transaction is marked successful only after the insert returns, so endTransaction in
     * finally commits on success and rolls back if the insert threw.
     */
    public final void savePreference(DifficultyLevelDto preference) {
        ((Database) this.primary).assertNotSuspendingTransaction();
        ((Database) this.primary).beginTransaction();
        try {
            ((InsertionAdapter) this.secondary).insert(preference);
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
        }
    }

    /**
     * Kinds 6 and 3 build custom text; every other kind uses Object's default.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 6: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int maxIndex = ((List) this.primary).size();
                // Commas go only between entries, e.g. "Foo{a=1, b=2}"; an empty list gives
                // "Foo{}".
                for (int i = 0; i < maxIndex; ++i) {
                    sb.append((String) ((List) this.primary).get(i));
                    if (i < maxIndex - 1)
                        sb.append(", ");
                }
                sb.append('}');
                return sb.toString();
            }
            // Produces text such as "MasterKey{keyAlias=k, isKeyStoreBacked=true}", loading the
            // key store on each call; the flag stays false when the alias is absent or any key
            // store exception occurs.
            case 3: {
                StringBuilder sb3 = new StringBuilder("MasterKey{");
                sb3.append("keyAlias=");
                sb3.append((String) this.primary);
                sb3.append(", isKeyStoreBacked=");
                boolean isKeyStoreBacked;
                isKeyStoreBacked = false;

                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    isKeyStoreBacked = keyStore.containsAlias((String) this.primary);
                } catch (KeyStoreException | CertificateException |
                         NoSuchAlgorithmException | IOException exception) {
                }
                sb3.append(isKeyStoreBacked);
                sb3.append("}");
                return sb3.toString();
            }
            default:
                return super.toString();
        }
    }
}
