/*
 * Collects static helpers for one Android app. The first group is Gson-based parsers that rebuild
 * monitoring event objects from JSON text. The second is SQLite persistence of surveys in
 * surveys_table. The third is Jetpack Compose screens and widgets, along with enum and list
 * mappers for routes and sports, text span helpers, an app-locale record file and fragment
 * lifecycle step logging. The JSON parsers share one pattern: required members are read directly,
 * optional ones become null when absent, nested objects are turned back into JSON text and handed
 * to their own parser, and Gson's IllegalStateException and NumberFormatException are rethrown as
 * JsonParseException. The survey methods read and write the same column names, and the static
 * synchronized ones share the class lock. Each composable keeps per-parameter change flags in a
 * dirty word, skips its body when nothing changed, and hands its restart scope a block built from
 * its original arguments.
 */
package app.surveys;

import analytics.AppUtils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Xml;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.ZIndexElement;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torrodex.outdoor.core.ui.browsertab.BrowserTabViewModel;
import com.torrodex.quechuafinder.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import activity.ActivityCategory;

import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedRouteReviewsStats;
import app.route.download2.DownloadedLorreRen;
import app.route.download2.DownloadedLorreRenElevationPoint;
import app.route.download2.DownloadedSportType;

import appliers.ApplierChecks;

import battery.BatterySettingsLauncher;
import battery.DefaultDismissAction;
import battery.DefaultOptimizeAction;
import battery.ExploreButtonRestarter;
import battery.SheetRestarter;

import browser.BrowserTabEffect;
import browser.BrowserTabState;

import browsertab.BrowserTabRestarter;

import buttons.ButtonColors;
import buttons.PrimaryButton;

import clicks.ToggleAction;

import collections.ArrayUtils;
import collections.IterableUtils;

import common.CommonHelpers;

import compat.ContextHelper;
import compat.ContextLock;

import composestate.ComposeStates;

import content.ComposableContent;

import contracts.ActivityContract;
import contracts.SettingsContract;

import core.FeatureState;
import core.ReproSettings;
import instabug.core.SqlDatabase;

import database.DatabaseManager;

import design.DesignTheme;

import downloads.DownloadBrowser;
import downloads.LaunchFunction;

import elevation.ElevationStats;

import enums.Ordinals;

import eventparsing.EventParsers;

import executors.TransactionExecutor;

import extras.EmptyExtras;
import extras.ViewModelExtras;

import app.di.factories.StorageFactory;

import favorites.FavoriteButtonRestarter;

import functions.Action0;
import functions.Action1;

import graphics.BlendFilters;
import graphics.ColorValue;
import graphics.FilterWrapper;
import graphics.Shapes;
import graphics.SolidBrush;

import groups.GroupHelpers;

import helpers.LauncherHelpers;
import helpers.MiscHelpers;

import iconbuttons.IconButtons;

import icons.FavoriteIcons;

import imageloader.AsyncImageLoader;
import imageloader.ErrorState;
import imageloader.ImagePainter;
import imageloader.LoadingState;
import imageloader.PainterState;

import injection.InjectedViewModelFactory;

import insets.PixelPadding;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import lambdas.Lambdas;

import launchers.ResultLauncher;

import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicies;
import layout.Insets;
import layout.RowPolicies;
import layout.VerticalArrangement;

import markers.EmptyMarker;

import material.AlphaBackgroundAction;
import material.Texts;
import material.TopBarRestarter;

import measure.ContentScales;
import measure.LayoutPolicy;

import modelparsing.ModelParsers;

import navigation.BackButtons;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import owners.LocalStoreOwner;

import paths.PathBuilder;

import placeholder.PlaceholderRestarter;

import placeholders.Placeholders;

import provider.ColorSchemeBuilder;
import provider.ModelProvider;

import rating.RatingCardRestarter;

import ratings.RatingBars;

import app.repro.StepsReproExecutor;

import route.DurationEntry;
import route.LengthEntry;
import route.RouteDifficulty;
import route.SportType;

import routes.Difficulty;
import app.routes.model.DurationRange;
import app.routes.model.LengthRange;
import routes.ProfilePoint;
import routes.RouteAddress;
import routes.RoutePlace;
import routes.LorreRen;
import routes.RouteStats;

import rum.ActionSession;
import rum.AdditionalProperties;
import rum.Cellular;
import rum.CiTest;
import rum.CiTestInfo;
import rum.CiTestRef;
import rum.Connectivity;
import rum.Dd;
import rum.DdSession;
import rum.Device;
import rum.EntryId;
import rum.ErrorAction;
import rum.ErrorDd;
import rum.ErrorDetails;
import rum.ErrorEvent;
import rum.ErrorSession;
import rum.ErrorSource;
import rum.ErrorUser;
import rum.ErrorView;
import rum.EventContext;
import rum.ItemId;
import rum.NetworkConnectivity;
import rum.NetworkInterface;
import rum.NumberedValue;
import rum.OperatingSystem;
import rum.Os;
import rum.RumApplication;
import rum.RumHelpers;
import rum.RumView;
import rum.Session;
import rum.Synthetics;
import rum.Timing;
import rum.TraceDd;
import rum.TraceDdSession;
import rum.Usr;

import runtime.ComposerApi;
import runtime.ComposerDefaults;
import runtime.ComposerImplementation;
import runtime.Effects;
import runtime.LocalKey;
import runtime.LocalMap;
import runtime.MutableIntHolder;
import runtime.MutableValueState;
import compose.lambdas.NodeApplier;
import runtime.NodeUpdater;
import runtime.RestartScope;
import runtime.StructuralPolicy;
import runtime.ValueState;

import scaling.ScaleMode;

import app.diagnostics4.ContainerScreen;
import app.diagnostics4.FragmentScreen;
import screens.ScreenInfo;

import shapes.RoundShapes;

import shared.BottomSheets;
import shared.ExecutorTaskDispatcher;
import shared.TaskDispatcher;

import sheets.ActionButtonContent;

import sports.SportCategory;

import storage.LocalDatabase;
import storage.MultiAction;

import support.RemoteImageRestarter;
import support.SnackbarController;
import support.SnackbarLocals;

import surveys.QuestionsConverter;
import surveys.Survey;
import surveys.ThanksConverter;

import surveystate.SurveyStates;

import tabs.TabIntent;
import tabs.TabIntentBuilder;

import targeting.ConditionsConverter;
import targeting.Localization;
import targeting.Targeting;
import targeting.UserInteraction;

import textrange.TextRanges;

import theme.AppColors;
import theme.ThemeLocals;

import tint.TintColors;

import onboarding.data.Alignments;
import onboarding.data.EmptyModifier;
import onboarding.data.HorizontalAlign;
import onboarding.data.Modifier2;
import onboarding.data.VerticalAlign;

import units.Direction;
import units.ScreenDensity;
import units.TextUnitTypes;
import units.TextUnits;

import updates.NodeUpdates;

import utilities.Utilities;

import vector.IconPainter;
import vector.VectorImage;
import vector.VectorImageBuilder;

import viewparsing.ViewParsers;

/**
 * A holder of static members only. Its static synchronized methods (surveyFromCursor,
 * updateSurveyRow, saveSurvey) all lock on this class, so a save blocks concurrent row updates and
 * cursor reads until it finishes.
 */
public abstract class AppHelpersKt {
    public static VectorImage cachedIcon;
    /**
     * Cache for createSearchIcon. It stays null until the first call builds the vector, and later
     * calls return that same instance.
     */
    public static VectorImage searchIcon;

    /**
     * Parses an object with an optional session object and an optional browser_sdk_version string;
     * an absent member becomes null. An explicit JSON null is present rather than absent: for
     * browser_sdk_version, getAsString on a JsonNull throws UnsupportedOperationException, which
     * is not among the caught types.
     */
    public static Dd parseDd(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            JsonElement sessionElement = jsonObject.get("session");
            DdSession session;
            String sessionJson;
            // A present session member is turned back into JSON text with toString and handed to
            // the session parser, so each nested type parses its own sub-object from text.
            if (sessionElement != null && (sessionJson = sessionElement.toString()) != null) {
                session = EventParsers.parseDdSession(sessionJson);
            } else {
                session = null;
            }
            JsonElement versionElement = jsonObject.get("browser_sdk_version");
            // A numeric value here is accepted as well, since getAsString on a number primitive
            // returns its text.
            String browserSdkVersion = versionElement != null ? versionElement.getAsString() : null;
            return new Dd(session, browserSdkVersion);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * id and url are required and read without a presence check, whereas referrer, name and
     * in_foreground become null when absent.
     */
    public static RumView parseView(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String id = jsonObject.get("id").getAsString();
            JsonElement referrerElement = jsonObject.get("referrer");
            String referrer = referrerElement == null ? null : referrerElement.getAsString();
            String url = jsonObject.get("url").getAsString();
            JsonElement nameElement = jsonObject.get("name");
            String name = nameElement == null ? null : nameElement.getAsString();
            JsonElement foregroundElement = jsonObject.get("in_foreground");
            // getAsBoolean on a string primitive follows Boolean.parseBoolean, so "true" in any
            // letter case gives true and any other text, such as "yes", gives false rather than an
            // error.
            Boolean inForeground = foregroundElement == null ? null : Boolean.valueOf(foregroundElement.getAsBoolean());
            // These checks run after the reads. An absent id has already failed at
            // get("id").getAsString() with a NullPointerException, which the catches below do not
            // convert.
            AppUtils.checkNotNullExpressionValue(id, "id");
            AppUtils.checkNotNullExpressionValue(url, "url");
            return new RumView(id, referrer, url, name, inForeground);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * The type string is compared with the string form of each candidate code from
     * Ordinals.values(7), and the first equal one becomes the Device type. The descriptive fields
     * name, model, brand and architecture are optional and read only after a match, so an unknown
     * type fails before they are touched.
     */
    public static Device parseDevice(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String typeValue = jsonObject.get("type").getAsString();
            AppUtils.checkNotNullExpressionValue(typeValue, "it");
            // The loop walks the candidates in array order and returns from inside the match
            // branch, so duplicate strings would resolve to the earliest code.
            int[] types = Ordinals.values(7);
            for (int type : types) {
                if (AppUtils.areEqual(RumHelpers.deviceTypeValue(type), typeValue)) {
                    JsonElement nameElement = jsonObject.get("name");
                    String name = nameElement == null ? null : nameElement.getAsString();
                    JsonElement modelElement = jsonObject.get("model");
                    String model = modelElement == null ? null : modelElement.getAsString();
                    JsonElement brandElement = jsonObject.get("brand");
                    String brand = brandElement == null ? null : brandElement.getAsString();
                    JsonElement architectureElement = jsonObject.get("architecture");
                    String architecture = architectureElement == null ? null : architectureElement.getAsString();
                    return new Device(type, name, model, brand, architecture);
                }
            }
            // Reached only when no candidate's string equals the type. NoSuchElementException is
            // not one of the caught types, so it propagates unwrapped.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * name, version and version_major are all required. A numeric JSON value is accepted too,
     * because getAsString on a number primitive returns its text; for example, version_major 14
     * yields "14".
     */
    public static Os parseOs(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String name = jsonObject.get("name").getAsString();
            String version = jsonObject.get("version").getAsString();
            String versionMajor = jsonObject.get("version_major").getAsString();
            AppUtils.checkNotNullExpressionValue(name, "name");
            AppUtils.checkNotNullExpressionValue(version, "version");
            AppUtils.checkNotNullExpressionValue(versionMajor, "versionMajor");
            return new Os(name, version, versionMajor);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Assembles an ErrorEvent from the top-level members, delegating each nested object to its own
     * parser as re-serialized text. date, application, session, view, _dd and error are required.
     * service, source, usr, connectivity, synthetics, ci_test, os, device, context and action are
     * optional and become null when absent.
     */
    public static ErrorEvent parseErrorEvent(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            // date must be a JSON number or numeric text. getAsLong on text such as "abc" throws
            // NumberFormatException, which is reported as JsonParseException.
            long date = jsonObject.get("date").getAsLong();
            String applicationJson = jsonObject.get("application").toString();
            AppUtils.checkNotNullExpressionValue(applicationJson, "it");
            RumApplication application = ModelParsers.parseApplication(applicationJson);
            JsonElement serviceElement = jsonObject.get("service");
            String service = serviceElement == null ? null : serviceElement.getAsString();
            String sessionJson = jsonObject.get("session").toString();
            AppUtils.checkNotNullExpressionValue(sessionJson, "it");
            ErrorSession session = CommonHelpers.parseErrorSession(sessionJson);
            JsonElement sourceElement = jsonObject.get("source");
            ErrorSource source;
            String sourceValue;
            // When present, source must equal the jsonValue of one ErrorSource constant. The
            // search stops at the first match, and an unknown string throws NoSuchElementException
            // rather than falling back to null.
            if (sourceElement != null && (sourceValue = sourceElement.getAsString()) != null) {
                source = null;
                for (ErrorSource candidate : ErrorSource.values()) {
                    if (AppUtils.areEqual(candidate.jsonValue, sourceValue)) {
                        source = candidate;
                        break;
                    }
                }
                if (source == null) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
            } else {
                source = null;
            }
            String viewJson = jsonObject.get("view").toString();
            AppUtils.checkNotNullExpressionValue(viewJson, "it");
            ErrorView view = ViewParsers.parseErrorView(viewJson);
            JsonElement usrElement = jsonObject.get("usr");
            ErrorUser usr;
            String usrJson;
            if (usrElement != null && (usrJson = usrElement.toString()) != null) {
                usr = CommonHelpers.parseErrorUser(usrJson);
            } else {
                usr = null;
            }
            JsonElement connectivityElement = jsonObject.get("connectivity");
            Connectivity connectivity;
            String connectivityJson;
            if (connectivityElement != null && (connectivityJson = connectivityElement.toString()) != null) {
                connectivity = EventParsers.parseConnectivity(connectivityJson);
            } else {
                connectivity = null;
            }
            JsonElement syntheticsElement = jsonObject.get("synthetics");
            Synthetics synthetics;
            String syntheticsJson;
            if (syntheticsElement != null && (syntheticsJson = syntheticsElement.toString()) != null) {
                synthetics = ModelParsers.parseSynthetics(syntheticsJson);
            } else {
                synthetics = null;
            }
            JsonElement ciTestElement = jsonObject.get("ci_test");
            CiTest ciTest;
            String ciTestJson;
            if (ciTestElement != null && (ciTestJson = ciTestElement.toString()) != null) {
                ciTest = ViewParsers.parseCiTest(ciTestJson);
            } else {
                ciTest = null;
            }
            // os and device go through this class's own parseOs and parseDevice, so their
            // required-field and unknown-type rules apply inside an error event too.
            JsonElement osElement = jsonObject.get("os");
            Os os;
            String osJson;
            if (osElement != null && (osJson = osElement.toString()) != null) {
                os = parseOs(osJson);
            } else {
                os = null;
            }
            JsonElement deviceElement = jsonObject.get("device");
            Device device;
            String deviceJson;
            if (deviceElement != null && (deviceJson = deviceElement.toString()) != null) {
                device = parseDevice(deviceJson);
            } else {
                device = null;
            }
            // _dd is required even though the similar dd member in parseDd is optional there. Here
            // the nested object is always passed to parseErrorDd.
            String ddJson = jsonObject.get("_dd").toString();
            AppUtils.checkNotNullExpressionValue(ddJson, "it");
            ErrorDd dd = CommonHelpers.parseErrorDd(ddJson);
            JsonElement contextElement = jsonObject.get("context");
            EventContext context;
            String contextJson;
            if (contextElement != null && (contextJson = contextElement.toString()) != null) {
                context = ModelParsers.parseContext(contextJson);
            } else {
                context = null;
            }
            String errorJson = jsonObject.get("error").toString();
            AppUtils.checkNotNullExpressionValue(errorJson, "it");
            ErrorDetails error = ModelParsers.parseErrorDetails(errorJson);
            JsonElement actionElement = jsonObject.get("action");
            ErrorAction action;
            String actionJson;
            if (actionElement != null && (actionJson = actionElement.toString()) != null) {
                action = EventParsers.parseAction(actionJson);
            } else {
                action = null;
            }
            // The arguments follow the read order above. The constructor is positional, so a new
            // field has to be inserted at the matching position in both places.
            return new ErrorEvent(date, application, service, session, source, view, usr, connectivity, synthetics,
                    ciTest, os, device, dd, context, error, action);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Extracts only the required id; every other member of the object is ignored.
     */
    public static ItemId parseItemId(String json) {
        try {
            String id = JsonParser.parseString(json).getAsJsonObject().get("id").getAsString();
            AppUtils.checkNotNullExpressionValue(id, "id");
            return new ItemId(id);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * status selects the connectivity code the same way the device type is chosen in parseDevice.
     * interfaces is a required array whose every string must equal the jsonValue of a
     * NetworkInterface constant. An empty interfaces array is accepted and yields an empty list,
     * while one unknown entry aborts the whole parse with NoSuchElementException.
     */
    public static NetworkConnectivity parseNetworkConnectivity(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String statusValue = jsonObject.get("status").getAsString();
            AppUtils.checkNotNullExpressionValue(statusValue, "it");
            int[] statuses = Ordinals.values(3);
            for (int status : statuses) {
                if (AppUtils.areEqual(RumHelpers.connectivityStatusValue(status), statusValue)) {
                    // The interfaces member is read only after the status matched, so an unknown
                    // status is reported even when interfaces is also missing.
                    JsonArray interfacesArray = jsonObject.get("interfaces").getAsJsonArray();
                    // Presized to the array length because exactly one entry is added per element.
                    // Order and duplicates are preserved.
                    ArrayList interfaces = new ArrayList<>(interfacesArray.size());
                    for (JsonElement item : interfacesArray) {
                        String interfaceValue = item.getAsString();
                        AppUtils.checkNotNullExpressionValue(interfaceValue, "it.asString");
                        NetworkInterface match = null;
                        for (NetworkInterface candidate : NetworkInterface.values()) {
                            if (AppUtils.areEqual(candidate.jsonValue, interfaceValue)) {
                                match = candidate;
                                break;
                            }
                        }
                        // A single unmatched interface string ends the parse here, so no partial
                        // list is ever returned.
                        if (match == null) {
                            throw new NoSuchElementException("Array contains no element matching the predicate.");
                        }
                        interfaces.add(match);
                    }
                    // cellular is optional and, when present, is handed on as re-serialized JSON
                    // text.
                    JsonElement cellularElement = jsonObject.get("cellular");
                    Cellular cellular = null;
                    if (cellularElement != null) {
                        String cellularJson = cellularElement.toString();
                        if (cellularJson != null) {
                            cellular = ModelParsers.parseCellular(cellularJson);
                        }
                    }
                    return new NetworkConnectivity(status, interfaces, cellular);
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Same format and required fields as parseOs but produces the OperatingSystem type. The two
     * parse independently, so a format change in one does not reach the other.
     */
    public static OperatingSystem parseOperatingSystem(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String name = jsonObject.get("name").getAsString();
            String version = jsonObject.get("version").getAsString();
            String versionMajor = jsonObject.get("version_major").getAsString();
            AppUtils.checkNotNullExpressionValue(name, "name");
            AppUtils.checkNotNullExpressionValue(version, "version");
            AppUtils.checkNotNullExpressionValue(versionMajor, "versionMajor");
            return new OperatingSystem(name, version, versionMajor);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * id, name and email are optional strings. The object is also scanned for extra members to
     * keep alongside them.
     */
    public static Usr parseUsr(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            JsonElement idElement = jsonObject.get("id");
            String id = idElement == null ? null : idElement.getAsString();
            JsonElement nameElement = jsonObject.get("name");
            String name = nameElement == null ? null : nameElement.getAsString();
            JsonElement emailElement = jsonObject.get("email");
            String email = null;
            if (emailElement != null) {
                email = emailElement.getAsString();
            }
            // Every property that is not a reserved one is kept as an additional property
            Map additionalProperties = new LinkedHashMap<>();
            // Iteration follows the object's member order, and LinkedHashMap keeps it, so
            // additional properties come out in the order they appeared in the JSON. Values stay
            // as raw JsonElement trees and are not converted.
            for (Map.Entry entry : jsonObject.entrySet()) {
                // A key listed in Usr.RESERVED_PROPERTIES is left out of the map. Keys outside it
                // are kept even when their value is an explicit JSON null.
                if (!ArrayUtils.contains(Usr.RESERVED_PROPERTIES, entry.getKey())) {
                    Object key = entry.getKey();
                    AppUtils.checkNotNullExpressionValue(key, "entry.key");
                    additionalProperties.put(key, entry.getValue());
                }
            }
            return new Usr(additionalProperties, id, name, email);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Reads only the required test_execution_id. The format is the same one parseCiTestRef reads,
     * but this method builds a CiTestInfo.
     */
    public static CiTestInfo parseCiTestInfo(String json) {
        try {
            String testExecutionId = JsonParser.parseString(json).getAsJsonObject().get("test_execution_id").getAsString();
            AppUtils.checkNotNullExpressionValue(testExecutionId, "testExecutionId");
            return new CiTestInfo(testExecutionId);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Follows the same session and browser_sdk_version rules as parseDd, plus optional span_id and
     * trace_id strings. The session member goes to the trace-specific session parser.
     */
    public static TraceDd parseTraceDd(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            JsonElement sessionElement = jsonObject.get("session");
            TraceDdSession session;
            String sessionJson;
            if (sessionElement != null && (sessionJson = sessionElement.toString()) != null) {
                session = EventParsers.parseTraceDdSession(sessionJson);
            } else {
                session = null;
            }
            JsonElement versionElement = jsonObject.get("browser_sdk_version");
            String browserSdkVersion = versionElement == null ? null : versionElement.getAsString();
            JsonElement spanElement = jsonObject.get("span_id");
            String spanId = spanElement == null ? null : spanElement.getAsString();
            JsonElement traceElement = jsonObject.get("trace_id");
            // A numeric trace_id is accepted as its text form, so a large id keeps all its digits
            // instead of passing through a long.
            String traceId = traceElement != null ? traceElement.getAsString() : null;
            return new TraceDd(session, browserSdkVersion, spanId, traceId);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Both duration and start are required and read as long. The constructor takes duration first,
     * then start, matching the read order.
     */
    public static Timing parseTiming(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            long duration = jsonObject.get("duration").getAsLong();
            long start = jsonObject.get("start").getAsLong();
            return new Timing(duration, start);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Not a JSON parser: it maps a plain string to the NumberedValue whose number, in string form,
     * equals it exactly. Matching is textual, so for a constant whose number is 5, "5" matches but
     * "05" and " 5" do not; those throw NoSuchElementException.
     */
    public static NumberedValue parseNumberedValue(String value) {
        for (NumberedValue candidate : NumberedValue.values()) {
            if (AppUtils.areEqual(candidate.number.toString(), value)) {
                return candidate;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Requires id and a type string matching the string form of one session type code; has_replay
     * is an optional boolean. An unknown type throws NoSuchElementException unwrapped, just as in
     * parseDevice.
     */
    public static Session parseSession(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String id = jsonObject.get("id").getAsString();
            String typeValue = jsonObject.get("type").getAsString();
            AppUtils.checkNotNullExpressionValue(typeValue, "it");
            int[] types = Ordinals.values(3);
            for (int type : types) {
                if (AppUtils.areEqual(RumHelpers.sessionTypeValue(type), typeValue)) {
                    JsonElement replayElement = jsonObject.get("has_replay");
                    Boolean hasReplay = replayElement == null ? null : Boolean.valueOf(replayElement.getAsBoolean());
                    // The id check sits inside the matching branch, so it runs only after the type
                    // has matched.
                    AppUtils.checkNotNullExpressionValue(id, "id");
                    return new Session(id, type, hasReplay);
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Same single-field format as parseItemId, producing an EntryId instead.
     */
    public static EntryId parseEntryId(String json) {
        try {
            String id = JsonParser.parseString(json).getAsJsonObject().get("id").getAsString();
            AppUtils.checkNotNullExpressionValue(id, "id");
            return new EntryId(id);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Copies every member, in order, into a LinkedHashMap with raw JsonElement values. Unlike
     * parseUsr, nothing is filtered out, and an empty object gives an empty map.
     */
    public static AdditionalProperties parseAdditionalProperties(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            Map properties = new LinkedHashMap<>();
            for (Map.Entry entry : jsonObject.entrySet()) {
                Object key = entry.getKey();
                AppUtils.checkNotNullExpressionValue(key, "entry.key");
                properties.put(key, entry.getValue());
            }
            return new AdditionalProperties(properties);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    /**
     * Creates the query dispatcher lazily and caches it in the database's backingFieldMap under
     * "QueryDispatcher", so repeated calls return the same ExecutorTaskDispatcher.
     * internalQueryExecutor must be set before the first call, otherwise the
     * uninitialized-property error is raised. Once the dispatcher is cached, later changes to that
     * executor field are not picked up.
     */
    public static final TaskDispatcher getQueryDispatcher(LocalDatabase database) {
        Map backingFieldMap = database.backingFieldMap;
        Object dispatcher = backingFieldMap.get("QueryDispatcher");
        // A null entry means no dispatcher was stored yet. The map is shared with
        // getTransactionDispatcher, which uses its own key.
        if (dispatcher == null) {
            Executor executor = database.internalQueryExecutor;
            if (executor == null) {
                AppUtils.throwUninitializedPropertyAccess("internalQueryExecutor");
                throw null;
            }
            // The dispatcher wraps the executor instance present at this moment and is stored
            // before being returned, so the next call takes the cached path.
            dispatcher = new ExecutorTaskDispatcher(executor);
            backingFieldMap.put("QueryDispatcher", dispatcher);
        }
        return (TaskDispatcher) dispatcher;
    }

    /**
     * Builds the search glyph once on a 24 by 24 viewport and caches it in searchIcon. The first
     * closed subpath traces a circle of radius 9 around (11, 11) with a handle running out to the
     * lower right. The second traces a circle of radius 7 around the same center.
     */
    public static final VectorImage createSearchIcon() {
        VectorImage icon = searchIcon;
        if (icon != null) {
            return icon;
        }
        float width;
        float height = width = (float) 24.0;
        // Width, height and viewport are all 24, so path coordinates map one to one onto the
        // icon's size.
        VectorImageBuilder builder = new VectorImageBuilder("Search", width, height, 24.0F, 24.0F, 0L, 0, false, 224);
        SolidBrush fill = new SolidBrush(androidx.compose.ui.graphics.ColorKt.Color(4278190080L));
        PathBuilder path = new PathBuilder();
        path.moveTo(22.314F, 20.899F);
        path.lineTo(18.031F, 16.617F);
        path.curveTo(19.3082F, 15.0237F, 20.0029F, 13.042F, 20.0F, 11.0F);
        path.curveTo(20.0F, 6.032F, 15.968F, 2.0F, 11.0F, 2.0F);
        path.curveTo(6.032F, 2.0F, 2.0F, 6.032F, 2.0F, 11.0F);
        path.curveTo(2.0F, 15.968F, 6.032F, 20.0F, 11.0F, 20.0F);
        path.curveTo(13.042F, 20.0029F, 15.0237F, 19.3082F, 16.617F, 18.031F);
        path.lineTo(20.899F, 22.314F);
        path.lineTo(22.314F, 20.899F);
        path.close();
        // The inner ring runs right, bottom, left, top, the opposite direction from the outer
        // ring's right, top, left, bottom. This leaves the space inside it unfilled and forms the
        // lens opening.
        path.moveTo(18.0F, 11.0F);
        path.curveTo(18.0029F, 12.8204F, 17.2941F, 14.5699F, 16.025F, 15.875F);
        path.lineTo(15.875F, 16.025F);
        path.curveTo(14.5699F, 17.2941F, 12.8204F, 18.0029F, 11.0F, 18.0F);
        path.curveTo(7.132F, 18.0F, 4.0F, 14.867F, 4.0F, 11.0F);
        path.curveTo(4.0F, 7.132F, 7.132F, 4.0F, 11.0F, 4.0F);
        path.curveTo(14.867F, 4.0F, 18.0F, 7.132F, 18.0F, 11.0F);
        path.close();
        VectorImageBuilder.addPath(builder, path.nodes, 1, fill, 0.0F, 0, 4.0F);
        // The assignment stores the built image, so every later call returns it at the top without
        // rebuilding.
        return searchIcon = builder.build();
    }

    /**
     * Uses the same lazy caching as getQueryDispatcher under its own key, "TransactionDispatcher",
     * so the two dispatchers never overwrite each other in the shared map. This one wraps
     * internalTransactionExecutor and requires it to be set before the first call.
     */
    public static final TaskDispatcher getTransactionDispatcher(LocalDatabase database) {
        Map backingFieldMap = database.backingFieldMap;
        Object dispatcher = backingFieldMap.get("TransactionDispatcher");
        if (dispatcher == null) {
            TransactionExecutor executor = database.internalTransactionExecutor;
            if (executor == null) {
                AppUtils.throwUninitializedPropertyAccess("internalTransactionExecutor");
                throw null;
            }
            dispatcher = new ExecutorTaskDispatcher(executor);
            backingFieldMap.put("TransactionDispatcher", dispatcher);
        }
        return (TaskDispatcher) dispatcher;
    }

    /**
     * Converts each DurationEntry into a DurationRange from its first and second values, keeping
     * list order. An empty list gives an empty result; the result list is presized from the input.
     */
    public static final ArrayList mapEntries(List list) {
        AppUtils.requireNonNullParameter(list, "<this>");
        Iterable iterable = (Iterable) list;
        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (DurationEntry entry : (Iterable<DurationEntry>) iterable) {
            result.add(new DurationRange(entry.first, entry.second));
        }
        return result;
    }

    /**
     * Persists the locale string in the app's private files as a one-element XML document,
     * <locales application_locales="..."/>, which readAppLocales reads back.
     */
    public static void storeAppLocales(Context context, String locales) {
        // An empty string deletes the record instead of writing an empty attribute. Writer and
        // reader therefore agree that "" means nothing stored.
        if (locales.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
        FileOutputStream stream;
        try {
            // Mode 0 is Context.MODE_PRIVATE, so an existing record is replaced, not appended to.
            // If the file cannot be opened, nothing is written and the method returns quietly.
            stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                    0);
        } catch (FileNotFoundException e) {
            String.format("Storing App Locales : FileNotFoundException: Cannot open file %s for writing ",
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
        XmlSerializer serializer = Xml.newSerializer();
        try {
            serializer.setOutput(stream, null);
            // Writes a standalone UTF-8 declaration before the single locales element. The
            // serializer outputs through the stream opened above, which the finally block closes
            // in every case.
            serializer.startDocument("UTF-8", Boolean.TRUE);
            serializer.startTag(null, "locales");
            serializer.attribute(null, "application_locales", locales);
            serializer.endTag(null, "locales");
            serializer.endDocument();
        } catch (Exception e) {
            // The record stays unwritten; the stream is still closed below
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads the theme's surface, accent and outline colors, each through its own LOCAL_COLORS
     * lookup group, and remembers a TintColors built from them. The remembered object is rebuilt
     * when any of the three ColorValue wrappers is reported changed, or on first composition when
     * the slot still holds the EMPTY marker.
     */
    public static TintColors rememberTintColors(ComposerApi composer) {
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startReplaceableGroup(776777559);
        composerImpl.startReplaceableGroup(-1750181571);
        LocalKey colorsKey = ThemeLocals.LOCAL_COLORS;
        AppColors surfaceColors = (AppColors) composerImpl.consume(colorsKey);
        composerImpl.endGroup(false);
        long surface = surfaceColors.surface();
        composerImpl.startReplaceableGroup(-1750181571);
        AppColors accentColors = (AppColors) composerImpl.consume(colorsKey);
        composerImpl.endGroup(false);
        long accent = accentColors.accent();
        composerImpl.startReplaceableGroup(-1750181571);
        AppColors outlineColors = (AppColors) composerImpl.consume(colorsKey);
        composerImpl.endGroup(false);
        long outline = outlineColors.outline();
        // Wrapping the raw longs in ColorValue gives changed() objects to compare, so a theme
        // switch that alters any one color produces a new TintColors.
        ColorValue surfaceColor = new ColorValue(surface);
        ColorValue accentColor = new ColorValue(accent);
        ColorValue outlineColor = new ColorValue(outline);
        composerImpl.startReplaceableGroup(1618982084);
        // Uses | rather than || so changed() runs for all three colors on every pass. With ||, a
        // first true result would skip the later calls and leave their values unchecked.
        boolean invalid = composerImpl.changed(surfaceColor) | composerImpl.changed(accentColor)
                | composerImpl.changed(outlineColor);
        Object remembered = composerImpl.rememberedValue();
        if (invalid || remembered == ComposerDefaults.EMPTY) {
            remembered = new TintColors(surface, accent, outline);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endGroup(false);
        TintColors tintColors = (TintColors) remembered;
        // Closes the outer group opened first. The start and end calls must stay paired in this
        // nesting order, or the composer's group structure shifts.
        composerImpl.endGroup(false);
        return tintColors;
    }

    /**
     * Returns the locale string stored by storeAppLocales, or "" when the record is missing or
     * cannot be parsed. A record that ends up empty is deleted, so the next read takes the
     * missing-file path directly.
     */
    public static String readAppLocales(Context context) {
        String locales = "";
        FileInputStream stream;
        try {
            stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } catch (FileNotFoundException e) {
            return locales;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // The depth is 0 before parsing starts. The loop runs until the document ends or an
            // end tag brings the parser back to that level.
            int depth = parser.getDepth();
            int next;
            while ((next = parser.next()) != XmlPullParser.END_DOCUMENT
                    && (next != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
                // next() reports only start tags, end tags, text and end of document, so this
                // branch sees start tags only. The first start tag named locales wins, at any
                // depth, and the loop stops.
                if (next != XmlPullParser.END_TAG && next != XmlPullParser.TEXT
                        && parser.getName().equals("locales")) {
                    locales = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // An unreadable record counts as no stored locales
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        // Runs after the stream is closed. A parse failure left locales at its initial "", so an
        // unreadable record is deleted here as well.
        if (locales.isEmpty()) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return locales;
    }

    /**
     * Remembers a DownloadBrowser that receives the platform context, the primary and fallback
     * actions, and a launch function bound to an activity-result launcher. The result callback is
     * a MultiAction over the primary and secondary actions and is rebuilt when either is reported
     * changed. The browser itself is built only when its slot is empty, so it keeps the actions
     * and launcher it was first given.
     */
    public static final DownloadBrowser createDownloadBrowser(Action0 primaryAction, Action0 secondaryAction,
            Action0 fallbackAction, ComposerApi composer, int changed) {
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startReplaceableGroup(-771984784);
        Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        ActivityContract contract = new ActivityContract();
        composerImpl.startReplaceableGroup(-1298045381);
        // Each action has a 3-bit slot in changed: 0xe for primaryAction, 0x70 for
        // secondaryAction. A slot already reporting a change (4, or 32 for the second) forces a
        // rebuild. An undecided slot asks the composer with changedInstance, and a slot reporting
        // no change skips the check.
        int invalid = ((changed & 0xe ^ 6) > 4 && composerImpl.changedInstance(primaryAction) || (changed & 6) == 4 ? 1 : 0)
                | (((changed & 0x70 ^ 0x30) <= 32 || !composerImpl.changedInstance(secondaryAction))
                && (changed & 0x30) != 32 ? 0 : 1);
        Object remembered = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (invalid != 0 || remembered == empty) {
            // Built only on a rebuild or on first composition, so the launcher below always
            // receives a callback capturing the current primary and secondary actions.
            remembered = new MultiAction(7, primaryAction, secondaryAction);
            composerImpl.updateRememberedValue(remembered);
        }
        Action1 onResult = (Action1) remembered;
        composerImpl.endGroup(false);
        ResultLauncher launcher = LauncherHelpers.rememberLauncher(contract, onResult, composerImpl, 8);
        composerImpl.startReplaceableGroup(-1298045205);
        Object rememberedBrowser = composerImpl.rememberedValue();
        // No keys are compared here, so only the very first composition at this position creates
        // the browser.
        if (rememberedBrowser == empty) {
            rememberedBrowser = new DownloadBrowser(ModelParsers.wrapContext(context), primaryAction, fallbackAction,
                    new LaunchFunction(1, launcher, ResultLauncher.class, "launch", "launch(Ljava/lang/Object;)V", 0));
            composerImpl.updateRememberedValue(rememberedBrowser);
        }
        DownloadBrowser browser = (DownloadBrowser) rememberedBrowser;
        composerImpl.endGroup(false);
        // Two endGroup calls close the browser group and then the outer group opened at the top,
        // mirroring the start order.
        composerImpl.endGroup(false);
        return browser;
    }

    /**
     * Registers a result launcher for SettingsContract that reports back through onResult, and
     * remembers a BatterySettingsLauncher holding the app's package name and that launcher.
     */
    public static final BatterySettingsLauncher rememberSettingsLauncher(Action1 onResult, ComposerApi composer) {
        AppUtils.requireNonNullParameter(onResult, "onResult");
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startReplaceableGroup(-148901229);
        Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        ResultLauncher launcher = LauncherHelpers.rememberLauncher(new SettingsContract(), onResult, composerImpl, 8);
        composerImpl.startReplaceableGroup(-1045401508);
        Object remembered = composerImpl.rememberedValue();
        // Created only while the slot is empty; changes to onResult reach it through the launcher
        // helper, not through a rebuild here.
        if (remembered == ComposerDefaults.EMPTY) {
            String packageName = context.getPackageName();
            AppUtils.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            remembered = new BatterySettingsLauncher(packageName, launcher);
            composerImpl.updateRememberedValue(remembered);
        }
        BatterySettingsLauncher settingsLauncher = (BatterySettingsLauncher) remembered;
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        return settingsLauncher;
    }

    // 4294967296L marks an sp text unit, 8589934592L an em text unit
    public static final float toPixelSize(long textUnit, float fontSize, ScreenDensity density) {
        // sp values go through the density's text-unit conversion, and em values scale the given
        // font size; for example, 1.5em with fontSize 16 gives 24. Any other type, including an
        // unspecified unit, returns Float.NaN for the caller to detect.
        long type = TextUnits.type(textUnit);
        return TextUnitTypes.isSameType(type, 4294967296L) ? density.textUnitToPx(textUnit)
                : TextUnitTypes.isSameType(type, 8589934592L) ? TextUnits.value(textUnit) * fontSize : Float.NaN;
    }

    /**
     * Shows a bottom sheet with the battery-optimization title and description, an action button
     * bound to onOptimize, and onDismiss as the dismiss callback. All three parameters can be
     * defaulted via bits 1, 2 and 4 of defaults. In that case they become EmptyModifier and the
     * two default action singletons.
     */
    public static final void BatteryOptimizationBottomSheet(int changed, int defaults, ComposerApi composer,
            Modifier2 modifier, Action0 onOptimize, Action0 onDismiss) {
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(-1610849451);
        // Slot 0xe of changed belongs to modifier. A defaulted parameter is marked 6, an undecided
        // slot (0) is settled by asking the composer (4 for changed, 2 for unchanged), and a slot
        // the caller already filled is kept as given.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int optimizeDefault = defaults & 2;
        Action0 currentOptimize;
        if (optimizeDefault != 0) {
            dirty |= 0x30;
            currentOptimize = onOptimize;
        } else if ((changed & 0x70) == 0) {
            currentOptimize = onOptimize;
            dirty |= composerImpl.changedInstance(onOptimize) ? 32 : 16;
        } else {
            currentOptimize = onOptimize;
        }
        int dismissDefault = defaults & 4;
        Action0 currentDismiss;
        if (dismissDefault != 0) {
            dirty |= 0x180;
            currentDismiss = onDismiss;
        } else if ((changed & 0x380) == 0) {
            currentDismiss = onDismiss;
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        } else {
            currentDismiss = onDismiss;
        }
        // 0x2db keeps bit 0 and the lowest and highest bit of each of the three slots. The result
        // equals 146 (2+16+128) only when bit 0 is clear and every slot holds 2 or 6, so any
        // parameter reported as changed (4) forces the body to run.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are substituted only on the running path. When the body is skipped, the
            // current locals keep what was passed, and the restart block below is built from them
            // together with the defaults flags.
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            if (optimizeDefault != 0) {
                currentOptimize = DefaultOptimizeAction.INSTANCE;
            }
            if (dismissDefault != 0) {
                currentDismiss = DefaultDismissAction.INSTANCE;
            }
            // The trailing flags repack dirty for bottomSheet. dirty << 3 & 0x70 moves modifier's
            // slot into its second slot, and dirty << 9 & 0x70000 moves onDismiss's slot (0x380)
            // into its sixth. 0x6000 marks the fifth slot, the composable lambda, as 6.
            BottomSheets.bottomSheet(CommonHelpers.stringResource(R.string.battery_optimization_bottom_sheet_title, composerImpl),
                    currentModifier,
                    CommonHelpers.stringResource(R.string.battery_optimization_bottom_sheet_description, composerImpl),
                    null, Lambdas.composableLambda(composerImpl, 758569613, new ActionButtonContent(currentOptimize, 1)),
                    currentDismiss, composerImpl, dirty << 3 & 0x70 | 0x6000 | dirty << 9 & 0x70000, 8);
        }
        // When a restart scope is returned, it receives a block with the original changed and
        // defaults rather than dirty. A replay therefore re-derives change state and defaults from
        // scratch.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SheetRestarter(currentModifier, currentOptimize, currentDismiss, changed, defaults, 0);
        }
    }

    /**
     * A color equal to ColorValue.UNSPECIFIED leaves the text untouched. Any other color is
     * converted to ARGB and applied from start to end.
     */
    public static final void setForegroundColorSpan(Spannable spannable, long color, int start, int end) {
        if (color != ColorValue.UNSPECIFIED) {
            setSpanRange(spannable, new ForegroundColorSpan(androidx.compose.ui.graphics.ColorKt.toArgb(color)), start, end);
        }
    }

    /**
     * Hosts the browser-tab flow. It resolves the view model, creating one through the injected
     * factory when defaulted, ties it to the lifecycle, collects its uiState, and runs
     * BrowserTabEffect whenever that state changes. The only visible UI is PlaceholderScreen.
     */
    public static final void BrowserTabScreen(Modifier2 modifier, BrowserTabViewModel viewModel, Action0 onBack,
            ComposerApi composer, int changed, int defaults) {
        AppUtils.requireNonNullParameter(onBack, "onBack");
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(1902143261);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int viewModelDefault = defaults & 2;
        // A passed-in viewModel is never compared. Only a defaulted one lets the body skip,
        // because the skip test below also requires viewModelDefault to be 2.
        if (viewModelDefault != 0) {
            dirty |= 0x10;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 256 : 128;
        }
        BrowserTabViewModel currentViewModel;
        // Here 146 means modifier's and onBack's slots read unchanged or defaulted, and the
        // viewModel slot carries the 0x10 set above.
        if (viewModelDefault == 2 && (dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            currentViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed with still-valid defaults means the default expressions need not
            // run again. The defaults group is skipped, and the passed viewModel is kept as it is.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (viewModelDefault != 0) {
                    dirty &= ~0x70;
                }
                currentViewModel = viewModel;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.INSTANCE;
                }
                if (viewModelDefault != 0) {
                    composerImpl.startReplaceableGroup(1890788296);
                    // The store owner comes from the composition. Without one, no view model can
                    // be scoped, so the IllegalStateException stops composition here.
                    ViewModelStoreOwner owner = LocalStoreOwner.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    InjectedViewModelFactory factory = CommonHelpers.hiltFactory(owner, composerImpl);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Creation extras come from the owner when it supplies defaults, otherwise
                    // EmptyExtras. They go to createViewModel together with the injected factory,
                    // which takes precedence there.
                    ViewModelExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : EmptyExtras.INSTANCE;
                    ViewModel created = createViewModel(BrowserTabViewModel.class, owner, factory, extras, composerImpl);
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                    currentViewModel = (BrowserTabViewModel) created;
                    // The created view model is not a caller value, so its change slot in dirty is
                    // cleared before dirty is used further.
                    dirty &= ~0x70;
                } else {
                    currentViewModel = viewModel;
                }
            }
            // Everything after endDefaults runs on each non-skipped pass, whether the defaults
            // were evaluated or reused.
            composerImpl.endDefaults();
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()))
                    .getLifecycle();
            // The disposable effect is keyed on the lifecycle object. It is set up again only when
            // a different Lifecycle arrives, and the MultiAction captures the view model current
            // at that moment.
            Effects.disposableEffect(lifecycle, new MultiAction(5, lifecycle, currentViewModel), composerImpl);
            ValueState state = ComposeStates.collectAsState(currentViewModel.uiState, composerImpl);
            Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            SnackbarController snackbarController = (SnackbarController) composerImpl.consume(SnackbarLocals.LOCAL_CONTROLLER);
            // Keyed on the current BrowserTabState value. Each new state restarts the effect with
            // onBack, the state holder, the context and the snackbar controller.
            Effects.launchedEffect((BrowserTabState) state.getValue(),
                    new BrowserTabEffect(onBack, state, context, snackbarController, null), composerImpl);
            // Only modifier's change slot (dirty & 0xe) is forwarded, since modifier is also
            // PlaceholderScreen's first parameter.
            PlaceholderScreen(currentModifier, composerImpl, dirty & 0xe, 0);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block stores the resolved view model alongside the original arguments,
            // changed and defaults flags.
            scope.updateBlock = new BrowserTabRestarter(currentModifier, currentViewModel, onBack, changed, defaults, 9);
        }
    }

    // 4294967296L marks an sp text unit, 8589934592L an em text unit
    public static final void setTextSizeSpan(Spannable spannable, long textSize, ScreenDensity density, int start, int end) {
        // Only density is checked here; spannable and the span are checked inside setSpanRange.
        AppUtils.requireNonNullParameter(density, "density");
        long type = TextUnits.type(textSize);
        if (TextUnitTypes.isSameType(type, 4294967296L)) {
            // An sp size becomes an absolute pixel size rounded to the nearest int, with dip false
            // because the value is already in pixels. An em size such as 1.5em instead sets
            // RelativeSizeSpan(1.5), scaling whatever size the text already has. Other unit types
            // add no span.
            setSpanRange(spannable, new AbsoluteSizeSpan(Utilities.roundToInt(density.textUnitToPx(textSize)), false), start, end);
        } else if (TextUnitTypes.isSameType(type, 8589934592L)) {
            setSpanRange(spannable, new RelativeSizeSpan(TextUnits.value(textSize)), start, end);
        }
    }

    /**
     * Renders Placeholders.placeholder with the given modifier, or EmptyModifier when bit 1 of
     * defaults is set. It uses the same change-tracking and restart pattern as the larger
     * composables, with a single slot.
     */
    public static final void PlaceholderScreen(Modifier2 modifier, ComposerApi composer, int changed, int defaults) {
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(-763645641);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0xb keeps bit 0 and the low and high bit of the modifier slot. A result of 2 means
        // nothing was forced and the modifier is unchanged or defaulted.
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            Placeholders.placeholder(modifier, null, composerImpl, dirty & 0xe, 2);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Unlike the other restart blocks, this one receives modifier after the default has
            // been substituted into it.
            scope.updateBlock = new PlaceholderRestarter(modifier, changed, defaults, 2);
        }
    }

    /**
     * Shared by both span setters above. start and end go straight to Spannable.setSpan, which
     * throws when the range falls outside the text or ends before it starts.
     */
    public static final void setSpanRange(Spannable spannable, Object span, int start, int end) {
        AppUtils.requireNonNullParameter(spannable, "<this>");
        AppUtils.requireNonNullParameter(span, "span");
        // 33 is SPAN_INCLUSIVE_EXCLUSIVE
        spannable.setSpan(span, start, end, 33);
    }

    /**
     * Draws a rounded card: a row holding the remote image and a title and subtitle column, and
     * below it a rating bar whose selected count lives in remembered state starting at 0. Each
     * layout container opens a group, creates or reuses a node, sets its measure policy, locals
     * and key hash, and then emits its content.
     */
    public static final void RatingCard(String imageUrl, String subtitle, Modifier2 modifier, Action1 onStarClicked,
            ComposerApi composer, int changed, int defaults) {
        AppUtils.requireNonNullParameter(onStarClicked, "onStarClicked");
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(1649296452);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(imageUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(subtitle) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onStarClicked) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024. All four slots (imageUrl, subtitle, modifier, onStarClicked) must
        // read unchanged or defaulted, with bit 0 clear, for the card to be skipped.
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            composerImpl.startReplaceableGroup(-636603252);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                // Remembered without keys, so the star count survives recomposition. It starts
                // again at 0 if the card leaves the composition and returns.
                remembered = MiscHelpers.mutableStateOf(0, StructuralPolicy.INSTANCE);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableIntHolder selectedStars = (MutableIntHolder) remembered;
            composerImpl.endGroup(false);
            // cornerRadius 8 rounds both the card and the image clip, and it is reused as the
            // rating bar's top padding, so changing it also moves the stars.
            float cornerRadius = 8;
            Modifier2 cardModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.BackgroundKt.background(
                    androidx.compose.ui.draw.ClipKt.clip(currentModifier, RoundShapes.rounded(cornerRadius)),
                    DesignTheme.colors(composerImpl).cardBackground(), Shapes.RECTANGLE), 16);
            composerImpl.startReplaceableGroup(-483455358);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlign start = Alignments.START;
            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.compoundKeyHash;
            LocalMap columnLocals = composerImpl.currentLocalMap();
            UiNode.COMPANION.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            ComposableContent columnContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(cardModifier);
            // validApplier is computed once and checked again before each of the three nodes. A
            // composer whose applier is not a NodeApplier cannot host these layout nodes, so
            // composition fails at once.
            boolean validApplier = composerImpl.applier instanceof NodeApplier;
            if (!validApplier) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first insertion a fresh node is built from the constructor. On recomposition the
            // node already at this position is reused, and only its properties are set again.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdates.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            NodeUpdates.set(composerImpl, columnLocals, setLocalMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only when inserting or when the stored value differs from
            // compoundKeyHash, which avoids a redundant node update.
            if (composerImpl.inserting || !AppUtils.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                GroupHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            RumHelpers.applyContent(0, columnContent, new NodeUpdater(composerImpl), composerImpl, 2058660585);
            Modifier2 rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
            composerImpl.startReplaceableGroup(693286680);
            LayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowKeyHash = composerImpl.compoundKeyHash;
            LocalMap rowLocals = composerImpl.currentLocalMap();
            ComposableContent rowContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(rowModifier);
            if (!validApplier) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, rowLocals, setLocalMap);
            if (composerImpl.inserting || !AppUtils.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                GroupHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            RumHelpers.applyContent(0, rowContent, new NodeUpdater(composerImpl), composerImpl, 2058660585);
            // Only imageUrl's slot (dirty & 0xe) is forwarded; it lines up with RemoteImage's
            // first parameter, url. The image is sized 48 and clipped with the card's corner
            // radius.
            RemoteImage(imageUrl, androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.size(companion, 48),
                    RoundShapes.rounded(cornerRadius)), composerImpl, dirty & 0xe, 0);
            Modifier2 textsModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F),
                    12, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            AppUtils.requireNonNullParameter(textsModifier, "<this>");
            Modifier2 alignedTextsModifier = textsModifier.then(new VerticalAlignElement(centerVertically));
            composerImpl.startReplaceableGroup(-483455358);
            LayoutPolicy textsPolicy = ColumnPolicies.columnPolicy(top, start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int textsKeyHash = composerImpl.compoundKeyHash;
            LocalMap textsLocals = composerImpl.currentLocalMap();
            ComposableContent textsContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(alignedTextsModifier);
            if (!validApplier) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, textsPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, textsLocals, setLocalMap);
            if (composerImpl.inserting || !AppUtils.areEqual(composerImpl.rememberedValue(), textsKeyHash)) {
                GroupHelpers.updateKeyHash(textsKeyHash, composerImpl, textsKeyHash, setKeyHash);
            }
            textsContent.invoke(new NodeUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            HorizontalAlignElement titleAlignment = new HorizontalAlignElement(start);
            Texts.text(CommonHelpers.stringResource(R.string.navigation_summary_rating_title, composerImpl), titleAlignment,
                    DesignTheme.colors(composerImpl).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, DesignTheme.typography(composerImpl).titleStyle, composerImpl, 0, 0, 65528);
            composerImpl.startReplaceableGroup(-707189690);
            // The surrounding group is opened whether or not a subtitle exists, so the group
            // structure stays the same; a null subtitle just emits no text.
            if (subtitle != null) {
                Texts.text(subtitle, new HorizontalAlignElement(start), DesignTheme.colors(composerImpl).textSecondary(), 0L,
                        null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        DesignTheme.typography(composerImpl).bodyStyle, composerImpl, 0, 3120, 55288);
            }
            // These two calls and the endGroup after them close what the subtitle, the texts
            // column and the row opened. They must stay balanced with the start calls above.
            GroupHelpers.endGroups(composerImpl, false, false, true, false);
            GroupHelpers.endGroups(composerImpl, false, false, true, false);
            composerImpl.endGroup(false);
            Modifier2 starsModifier = androidx.compose.foundation.layout.PaddingKt.padding(companion, 0.0F, cornerRadius, 0.0F, 0.0F, 13);
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            AppUtils.requireNonNullParameter(starsModifier, "<this>");
            Modifier2 alignedStarsModifier = starsModifier.then(new HorizontalAlignElement(centerHorizontally));
            int stars = ((Number) selectedStars.getValue()).intValue();
            composerImpl.startReplaceableGroup(-433609307);
            // The callback is rebuilt only when onStarClicked's slot reads 2048, meaning it was
            // reported changed. selectedStars is the same remembered object every time, so it
            // needs no key.
            int invalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedOnRating = composerImpl.rememberedValue();
            if (invalid != 0 || rememberedOnRating == empty) {
                rememberedOnRating = new MultiAction(onStarClicked, selectedStars);
                composerImpl.updateRememberedValue(rememberedOnRating);
            }
            Action1 onRatingChanged = (Action1) rememberedOnRating;
            composerImpl.endGroup(false);
            RatingBars.ratingBar(stars, alignedStarsModifier, 0, onRatingChanged, composerImpl, 0, 4);
            // Closes the card column's node and groups after the rating bar has been emitted.
            GroupHelpers.endGroups(composerImpl, false, true, false, false);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block gets the raw imageUrl, subtitle and onStarClicked together with
            // the modifier after default substitution.
            scope.updateBlock = new RatingCardRestarter((Object) imageUrl, (Object) subtitle, currentModifier,
                    (Object) onStarClicked, changed, defaults, 19);
        }
    }

    /**
     * Maps a SportCategory to a SportType through a lookup table indexed by the category's
     * ordinal, and a null category yields null rather than an exception. Cases 3 and 4 both map to
     * HYBRID_BIKE_AND_GRAVEL_BIKE, so two categories merge here. A case number outside 1 to 10
     * throws NoWhenBranchMatchedException.
     */
    public static final SportType fromSportCategory(SportCategory category) {
        SportType sportType;
        switch (category == null ? -1 : te.a_2.$SwitchMap$ke$j_2[category.ordinal()]) {
            case -1:
                sportType = null;
                break;
            case 1:
                sportType = SportType.HIKING;
                break;
            case 2:
                sportType = SportType.CYCLING;
                break;
            case 3:
                sportType = SportType.HYBRID_BIKE_AND_GRAVEL_BIKE;
                break;
            case 4:
                sportType = SportType.HYBRID_BIKE_AND_GRAVEL_BIKE;
                break;
            case 5:
                sportType = SportType.MOUNTAIN_BIKE;
                break;
            case 6:
                sportType = SportType.ROAD_BIKE;
                break;
            case 7:
                sportType = SportType.GRAVEL;
                break;
            case 8:
                sportType = SportType.SNOWSHOEING;
                break;
            case 9:
                sportType = SportType.SKI_TOURING;
                break;
            case 10:
                sportType = SportType.OTHER;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return sportType;
    }

    /**
     * Shows an image loaded asynchronously from url inside a surface-colored box. The image always
     * fills the box, and depending on the painter's state an error icon or a loading overlay is
     * layered on top. Each state branch opens its own replaceable group, including an empty one
     * for the remaining states, so switching states swaps a whole group.
     */
    public static final void RemoteImage(String url, Modifier2 modifier, ComposerApi composer, int changed, int defaults) {
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(-1523381749);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.changed(url) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // 18 is 2+16: url and modifier are both unchanged or defaulted, and bit 0 is clear.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            composerImpl.startReplaceableGroup(-1750181571);
            LocalKey colorsKey = ThemeLocals.LOCAL_COLORS;
            AppColors backgroundColors = (AppColors) composerImpl.consume(colorsKey);
            composerImpl.endGroup(false);
            Modifier2 boxModifier = androidx.compose.foundation.BackgroundKt.background(currentModifier, backgroundColors.surface(), Shapes.RECTANGLE);
            composerImpl.startReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(Alignments.TOP_START, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalMap locals = composerImpl.currentLocalMap();
            UiNode.COMPANION.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            ComposableContent boxContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(boxModifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, boxPolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdates.set(composerImpl, locals, NodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composerImpl.inserting || !AppUtils.areEqual(composerImpl.rememberedValue(), keyHash)) {
                GroupHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            RumHelpers.applyContent(0, boxContent, new NodeUpdater(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            ScaleMode scale = ContentScales.DEFAULT;
            // dirty & 0xe forwards url's change slot to the painter helper. 0xc00 sets that
            // helper's fourth slot to 6, the value used here for defaulted arguments.
            ImagePainter painter = AsyncImageLoader.rememberPainter(url, composerImpl, dirty & 0xe | 0xc00);
            androidx.compose.foundation.ImageKt.Image(painter, null, androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0F), null, scale,
                    0.0F, null, composerImpl, 25008, 104);
            MutableValueState painterState = painter.state;
            // The painter state is read during composition, so a move from loading to error or
            // success recomposes this box with the matching branch.
            if ((PainterState) painterState.getValue() instanceof ErrorState) {
                composerImpl.startReplaceableGroup(1054992730);
                IconPainter errorPainter = ComposeStates.rememberPainter(Utilities.errorIcon(), composerImpl);
                Modifier2 iconModifier = androidx.compose.foundation.layout.SizeKt.size(boxScope.align(companion, Alignments.CENTER), 24);
                composerImpl.startReplaceableGroup(-1750181571);
                AppColors iconColors = (AppColors) composerImpl.consume(colorsKey);
                composerImpl.endGroup(false);
                // The icon color is read from the theme each time the error state is shown. On API
                // 29 and later the filter comes from BlendFilters, and below that from a
                // PorterDuff filter with the equivalent mode.
                long iconColor = iconColors.icon();
                // Blend mode 5 is SrcIn: the icon takes the tint color
                ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? BlendFilters.INSTANCE.create(iconColor, 5)
                        : new PorterDuffColorFilter(androidx.compose.ui.graphics.ColorKt.toArgb(iconColor),
                        androidx.compose.ui.graphics.AndroidBlendMode_androidKt.toPorterDuffMode(5));
                // The error icon is 24 in size and is centered in the box through the box scope's
                // align, while the failed image beneath still fills the box.
                androidx.compose.foundation.ImageKt.Image(errorPainter, null, iconModifier, null, scale, 0.0F,
                        new FilterWrapper(filter), composerImpl, 24632, 40);
                composerImpl.endGroup(false);
            } else if ((PainterState) painterState.getValue() instanceof LoadingState) {
                composerImpl.startReplaceableGroup(1054993271);
                Boxes.box(MiscHelpers.loadingModifier(androidx.compose.foundation.layout.SizeKt.fillMaxSize(companion, 1.0F), composerImpl),
                        composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                // An empty group for states other than error and loading keeps each of the three
                // cases under its own key.
                composerImpl.startReplaceableGroup(1054993420);
                composerImpl.endGroup(false);
            }
            GroupHelpers.endGroups(composerImpl, false, true, false, false);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RemoteImageRestarter(url, currentModifier, changed, defaults, 5);
        }
    }

    /**
     * Maps by SportType ordinal, so it depends on SportType's declaration order. Positions 0 to 8
     * go to HIKING through OTHER, and inserting or reordering a constant shifts every mapping
     * after it.
     */
    public static final ActivityCategory toActivityCategory(SportType sportType) {
        AppUtils.requireNonNullParameter(sportType, "<this>");
        ActivityCategory category;
        switch (sportType.ordinal()) {
            case 0:
                category = ActivityCategory.HIKING;
                break;
            case 1:
                category = ActivityCategory.CYCLING;
                break;
            case 2:
                category = ActivityCategory.HYBRID_BIKE;
                break;
            case 3:
                category = ActivityCategory.MOUNTAIN_BIKE;
                break;
            case 4:
                category = ActivityCategory.ROAD_BIKE;
                break;
            case 5:
                category = ActivityCategory.GRAVEL;
                break;
            case 6:
                category = ActivityCategory.SNOWSHOEING;
                break;
            case 7:
                category = ActivityCategory.SKI_TOURING;
                break;
            case 8:
                category = ActivityCategory.OTHER;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return category;
    }

    /**
     * Wraps PrimaryButton with the onboarding explore label and onExploreClicked. The modifier is
     * the only parameter replaced by a default, EmptyModifier.
     */
    public static final void ExploreButton(int changed, int defaults, ComposerApi composer, Modifier2 modifier,
            Action0 onExploreClicked) {
        AppUtils.requireNonNullParameter(onExploreClicked, "onExploreClicked");
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(568446612);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onExploreClicked) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            // dirty << 3 & 0x70 moves modifier's slot to the button's second slot. dirty << 24 &
            // 0x70000000 moves onExploreClicked's slot (0x70) to bits 28 to 30, the tenth slot,
            // where the click callback sits in the argument list.
            PrimaryButton.INSTANCE.button(CommonHelpers.stringResource(R.string.onboarding_explore_button, composerImpl),
                    currentModifier, null, null, false, null, null, null, null, onExploreClicked, composerImpl,
                    dirty << 3 & 0x70 | dirty << 24 & 0x70000000, 0, 508);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ExploreButtonRestarter(currentModifier, onExploreClicked, changed, defaults, 11);
        }
    }

    /**
     * Flattens a LorreRen into the stored shape. The address is split into name, city and country,
     * difficulty and activity are mapped by ordinal, and place contributes label and code when
     * present. The rating becomes a reviews-stats object only when it is non-null. Profile points
     * become elevation points with the same distance and altitude, in order.
     */
    public static final DownloadedLorreRen toDownloadedLorreRen(LorreRen lorreRen) {
        AppUtils.requireNonNullParameter(lorreRen, "<this>");
        String id = lorreRen.id;
        String title = lorreRen.title;
        String description = lorreRen.description;
        String pictureUrl = lorreRen.pictureUrl;
        RouteAddress address = lorreRen.address;
        String addressName = address.name;
        String addressCity = address.city;
        String addressCountry = address.country;
        RouteStats stats = lorreRen.stats;
        Difficulty difficulty = stats.difficulty;
        AppUtils.requireNonNullParameter(difficulty, "<this>");
        int difficultyOrdinal = difficulty.ordinal();
        DifficultyLevel difficultyLevel;
        // Difficulty ordinals 0 to 3 map to EASY, MEDIUM, HARD and OTHER in that order, the same
        // ladder toDifficulty uses for RouteDifficulty. A fifth constant would throw.
        if (difficultyOrdinal != 0) {
            if (difficultyOrdinal != 1) {
                if (difficultyOrdinal != 2) {
                    if (difficultyOrdinal != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    difficultyLevel = DifficultyLevel.OTHER;
                } else {
                    difficultyLevel = DifficultyLevel.HARD;
                }
            } else {
                difficultyLevel = DifficultyLevel.MEDIUM;
            }
        } else {
            difficultyLevel = DifficultyLevel.EASY;
        }
        ActivityCategory activity = stats.activity;
        AppUtils.requireNonNullParameter(activity, "<this>");
        DownloadedSportType sportType;
        // Relies on ActivityCategory's declaration order just as toActivityCategory relies on
        // SportType's, so a reordered constant maps to the wrong DownloadedSportType without any
        // error.
        switch (activity.ordinal()) {
            case 0:
                sportType = DownloadedSportType.HIKING;
                break;
            case 1:
                sportType = DownloadedSportType.CYCLING;
                break;
            case 2:
                sportType = DownloadedSportType.HYBRID_BIKE;
                break;
            case 3:
                sportType = DownloadedSportType.MOUNTAIN_BIKE;
                break;
            case 4:
                sportType = DownloadedSportType.ROAD_BIKE;
                break;
            case 5:
                sportType = DownloadedSportType.GRAVEL;
                break;
            case 6:
                sportType = DownloadedSportType.SNOWSHOEING;
                break;
            case 7:
                sportType = DownloadedSportType.SKI_TOURING;
                break;
            case 8:
                sportType = DownloadedSportType.OTHER;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        int distance = stats.distance;
        int duration = stats.duration;
        RoutePlace place = lorreRen.place;
        // A null place leaves both label and code null; neither is read from a missing place.
        String placeLabel = place != null ? place.label : null;
        String placeCode = place != null ? place.code : null;
        ElevationStats elevation = stats.elevation;
        String author = lorreRen.author;
        Number rating = lorreRen.rating;
        DownloadedRouteReviewsStats reviewsStats;
        // A missing rating drops reviewCount too. With rating 4.5 and reviewCount 12, the stats
        // hold 4.5 and 12.
        if (rating != null) {
            double ratingValue = rating.doubleValue();
            reviewsStats = new DownloadedRouteReviewsStats(ratingValue, lorreRen.reviewCount);
        } else {
            reviewsStats = null;
        }
        List tags = lorreRen.tags;
        List profile = lorreRen.profile;
        AppUtils.requireNonNullParameter(profile, "<this>");
        Iterable iterable = (Iterable) profile;
        // Presized to the profile's length, because exactly one elevation point is added per
        // profile point.
        ArrayList elevationPoints = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (ProfilePoint point : (Iterable<ProfilePoint>) iterable) {
            elevationPoints.add(new DownloadedLorreRenElevationPoint(point.distance, point.altitude));
        }
        return new DownloadedLorreRen(id, title, description, pictureUrl, addressName, addressCity, addressCountry,
                difficultyLevel, author, reviewsStats, sportType, distance, duration, placeLabel, placeCode, elevation, tags,
                elevationPoints);
    }

    /**
     * A circular icon button that shows the filled or outlined favorite icon for isFavorite, with
     * an accessibility description. It calls a remembered ToggleAction built from onClick and the
     * current isFavorite.
     */
    public static final void FavoriteButton(boolean isFavorite, Modifier2 modifier, Action1 onClick, ComposerApi composer,
            int changed, int defaults) {
        AppUtils.requireNonNullParameter(onClick, "onClick");
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(1937822007);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedBoolean(isFavorite) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            Modifier2 clippedModifier = androidx.compose.ui.draw.ClipKt.clip(currentModifier, RoundShapes.CIRCLE);
            ButtonColors colors = IconButtons.defaultColors(composerImpl);
            IconPainter icon;
            // Each icon branch has its own group key, so flipping isFavorite swaps the remembered
            // painter instead of reusing the other icon's slot.
            if (isFavorite) {
                composerImpl.startReplaceableGroup(1841700872);
                icon = ComposeStates.rememberPainter(FavoriteIcons.favorite(), composerImpl);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1841700956);
                icon = ComposeStates.rememberPainter(DesignTheme.favoriteBorderIcon(), composerImpl);
                composerImpl.endGroup(false);
            }
            String description = CommonHelpers.stringResource(R.string.route_sheet_favorite_button_a11y, composerImpl);
            composerImpl.startReplaceableGroup(1841701172);
            // Rebuilt when onClick's slot reads 256 or isFavorite's reads 4, both meaning reported
            // changed, so the toggle always captures the current favorite flag.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object remembered = composerImpl.rememberedValue();
            if (invalid != 0 || remembered == ComposerDefaults.EMPTY) {
                remembered = new ToggleAction(onClick, isFavorite, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            Action0 onToggle = (Action0) remembered;
            composerImpl.endGroup(false);
            IconButtons.iconButton(icon, description, clippedModifier, false, colors, null, null, null, null, onToggle,
                    composerImpl, 100663304, 232);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FavoriteButtonRestarter(isFavorite, currentModifier, onClick, changed, defaults, 1);
        }
    }

    /**
     * Converts each inset with density.dpToPx. Start and end are resolved for left-to-right
     * layout, so start takes the left value and end the right even under a right-to-left locale.
     * The result order is start, top, end, bottom.
     */
    public static final PixelPadding toDpPadding(Insets insets, ScreenDensity density) {
        AppUtils.requireNonNullParameter(insets, "<this>");
        AppUtils.requireNonNullParameter(density, "density");
        Direction direction;
        return new PixelPadding(density.dpToPx(insets.startInset(direction = Direction.Ltr)), density.dpToPx(insets.top),
                density.dpToPx(insets.endInset(direction)), density.dpToPx(insets.bottom));
    }

    /**
     * Forwards to BatteryOptimizationBottomSheet with optimize as onOptimize and hideSheet as
     * onDismiss. It reorders the change slots to match that function's parameter order.
     */
    public static final void OptimizeSheet(int changed, int defaults, ComposerApi composer, Modifier2 modifier,
            Action0 optimize, Action0 hideSheet) {
        AppUtils.requireNonNullParameter(optimize, "optimize");
        AppUtils.requireNonNullParameter(hideSheet, "hideSheet");
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(-748925956);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(optimize) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(hideSheet) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            int shiftedDirty = dirty << 3;
            // dirty >> 6 & 0xe moves modifier's slot (0x380) into the callee's first slot. After
            // the shift by 3, optimize's slot lands in the second (0x70) and hideSheet's in the
            // third (0x380). defaults is 0 because the modifier was already resolved here.
            BatteryOptimizationBottomSheet(dirty >> 6 & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380, 0, composerImpl,
                    modifier, optimize, hideSheet);
        }
        Modifier2 currentModifier = modifier;
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Uses the same restarter type as BatteryOptimizationBottomSheet, but with arguments
            // in this function's order and a final argument of 1 instead of 0.
            scope.updateBlock = new SheetRestarter(optimize, hideSheet, currentModifier, changed, defaults, 1);
        }
    }

    /**
     * Maps SportType to SportCategory by ordinal. Position 2 goes to HYBRID_AND_GRAVEL_BIKE and
     * position 5 to GRAVEL, and like the other ordinal ladders it follows SportType's declaration
     * order.
     */
    public static final SportCategory toSportType(SportType sportType) {
        AppUtils.requireNonNullParameter(sportType, "<this>");
        SportCategory category;
        switch (sportType.ordinal()) {
            case 0:
                category = SportCategory.HIKING;
                break;
            case 1:
                category = SportCategory.CYCLING;
                break;
            case 2:
                category = SportCategory.HYBRID_AND_GRAVEL_BIKE;
                break;
            case 3:
                category = SportCategory.MOUNTAIN_BIKE;
                break;
            case 4:
                category = SportCategory.ROAD_BIKE;
                break;
            case 5:
                category = SportCategory.GRAVEL;
                break;
            case 6:
                category = SportCategory.SNOWSHOEING;
                break;
            case 7:
                category = SportCategory.SKI_TOURING;
                break;
            case 8:
                category = SportCategory.OTHER;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return category;
    }

    /**
     * A full-width row drawn behind with the theme's top-bar color at an alpha supplied by
     * topBarBackgroundAlpha. It is padded 4 vertically and 16 horizontally and holds a back
     * button, a weighted spacer and a FavoriteButton. Five parameters give five change slots,
     * which are tested together by the 0xb6db mask.
     */
    public static final void TopBar(Action0 topBarBackgroundAlpha, boolean isFavorite, Action0 onBack,
            Action1 onClickFavorite, Modifier2 modifier, ComposerApi composer, int changed, int defaults) {
        AppUtils.requireNonNullParameter(topBarBackgroundAlpha, "topBarBackgroundAlpha");
        AppUtils.requireNonNullParameter(onBack, "onBack");
        AppUtils.requireNonNullParameter(onClickFavorite, "onClickFavorite");
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startRestartGroup(-354020856);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(topBarBackgroundAlpha) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedBoolean(isFavorite) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onClickFavorite) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((0xe000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // 9362 is 2+16+128+1024+8192: every slot from topBarBackgroundAlpha through modifier reads
        // unchanged or defaulted, and bit 0 is clear.
        if ((0xb6db & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier2 companion = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            composerImpl.startReplaceableGroup(-1750181571);
            AppColors colors = (AppColors) composerImpl.consume(ThemeLocals.LOCAL_COLORS);
            composerImpl.endGroup(false);
            long topBarColor = colors.topBar();
            Modifier2 fillWidthModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(currentModifier, 1.0F);
            composerImpl.startReplaceableGroup(1686119383);
            // The draw action is rebuilt when the alpha provider is reported changed (slot value
            // 4) or the theme color differs. The provider is passed in uncalled rather than
            // invoked here.
            boolean invalid = (dirty & 0xe) == 4 | composerImpl.changedLong(topBarColor);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == ComposerDefaults.EMPTY) {
                remembered = new AlphaBackgroundAction(1, topBarColor, topBarBackgroundAlpha);
                composerImpl.updateRememberedValue(remembered);
            }
            Action1 drawBackground = (Action1) remembered;
            composerImpl.endGroup(false);
            Modifier2 backgroundModifier = androidx.compose.ui.draw.DrawModifierKt.drawBehind(fillWidthModifier, drawBackground);
            float topPadding;
            // Vertical padding of 4 is applied first, around the drawn background, and horizontal
            // padding of 16 is then added on the outside of that.
            float bottomPadding = topPadding = 4;
            Modifier2 paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.PaddingKt.padding(
                    backgroundModifier, 0.0F, topPadding, 0.0F, bottomPadding, 5), 16, 0.0F, 2);
            AppUtils.requireNonNullParameter(paddedModifier, "<this>");
            Modifier2 rowModifier = paddedModifier.then(new ZIndexElement());
            composerImpl.startReplaceableGroup(693286680);
            LayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            LocalMap locals = composerImpl.currentLocalMap();
            UiNode.COMPANION.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            ComposableContent rowContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(composerImpl.applier instanceof NodeApplier)) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, rowPolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdates.set(composerImpl, locals, NodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composerImpl.inserting || !AppUtils.areEqual(composerImpl.rememberedValue(), keyHash)) {
                GroupHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            RumHelpers.applyContent(0, rowContent, new NodeUpdater(composerImpl), composerImpl, 2058660585);
            // dirty >> 6 & 0xe hands onBack's slot to the back button's first slot.
            BackButtons.backButton(dirty >> 6 & 0xe, 0, composerImpl, androidx.compose.foundation.layout.a_2.y(companion), onBack);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            LayoutWeightElement weight = new LayoutWeightElement(true);
            companion.then(weight);
            androidx.compose.foundation.layout.SpacerKt.Spacer(weight, composerImpl, 0);
            Modifier2 favoriteModifier = androidx.compose.foundation.layout.a_2.y(companion);
            int shiftedDirty = dirty >> 3;
            // Shifting dirty right by 3 puts isFavorite's slot first and onClickFavorite's
            // (0x1c00) third (0x380), matching FavoriteButton's isFavorite and onClick parameters.
            FavoriteButton(isFavorite, favoriteModifier, onClickFavorite, composerImpl,
                    shiftedDirty & 0xe | shiftedDirty & 0x380, 0);
            GroupHelpers.endGroups(composerImpl, false, true, false, false);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TopBarRestarter(topBarBackgroundAlpha, isFavorite, onBack, onClickFavorite,
                    currentModifier, changed, defaults);
        }
    }

    /**
     * Chooses the provider in this order: the injected factory when non-null, else the owner's
     * default factory when it has one, else a provider built from the owner alone. It then fetches
     * modelClass from that provider.
     */
    public static final ViewModel createViewModel(Class modelClass, ViewModelStoreOwner owner,
            InjectedViewModelFactory factory, ViewModelExtras extras, ComposerApi composer) {
        ComposerImplementation composerImpl = (ComposerImplementation) composer;
        composerImpl.startReplaceableGroup(-1439476281);
        // The extras go with the first two choices only; the owner-only provider receives no
        // extras.
        ViewModel viewModel = (factory != null ? new ModelProvider(owner.getViewModelStore(), factory, extras)
                : owner instanceof HasDefaultViewModelProviderFactory
                ? new ModelProvider(owner.getViewModelStore(),
                ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory(), extras)
                : new ModelProvider(owner)).get(modelClass);
        composerImpl.endGroup(false);
        return viewModel;
    }

    // Packs start into the high and end into the low 32 bits
    public static final long packRange(int start, int end) {
        // Both bounds must be zero or more. Each message names both values, so either failure
        // shows the whole range.
        if (start < 0) {
            String message = "start cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        if (end < 0) {
            String message = "end cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        int defaultRange = TextRanges.DEFAULT;
        // For start 3 and end 7 the result is 3 × 2^32 + 7 = 12884901895. end is masked to 32
        // bits, so it cannot spill into start's half.
        return end & 0xffffffffL | (long) start << 32;
    }

    // Adds to the event bit every earlier event bit of the same lifecycle half
    public static int toBitMask(int event) {
        // Worked values: event 8 has 3 trailing zeros, giving 0b111, so the mask is 7 and the
        // result 15. Event 32 has 5, giving 31, cut by 0x70 to 16, so the result is 48. Event 64
        // gives 112. Event 1 has none below it and stays 1.
        int bit = 0;
        int mask;
        if (event < 16) {
            int trailingZeros = Integer.numberOfTrailingZeros(event);
            int lowerBits = 0;
            for (; bit < trailingZeros; bit++) {
                lowerBits |= 1 << bit;
            }
            mask = lowerBits & 0xff;
        } else {
            if (event == 16) {
                return 16;
            }
            int trailingZeros = Integer.numberOfTrailingZeros(event);
            int lowerBits = 0;
            for (; bit < trailingZeros; bit++) {
                lowerBits |= 1 << bit;
            }
            // 0x70 keeps only the bits 16, 32 and 64, so a second-half event never carries the
            // first-half bits 1 to 8. For example, stopping (32) marks paused but not resumed.
            mask = lowerBits & 0x70;
        }
        return event | mask;
    }

    /**
     * Builds a Survey from the cursor's current row by column name; the caller must have
     * positioned the cursor. Integer flags count as true only when exactly 1. The questions,
     * thanks-list and three condition columns are parsed as JSON arrays, so invalid text there
     * throws JSONException to the caller.
     */
    public static synchronized Survey surveyFromCursor(Cursor cursor) throws JSONException {
        int columnIndex = cursor.getColumnIndex("survey_id");
        int columnIndex2 = cursor.getColumnIndex("survey_type");
        int columnIndex3 = cursor.getColumnIndex("in_app_rating");
        int columnIndex4 = cursor.getColumnIndex("survey_title");
        int columnIndex5 = cursor.getColumnIndex("survey_token");
        int columnIndex6 = cursor.getColumnIndex("conditions_operator");
        int columnIndex7 = cursor.getColumnIndex("answered");
        int columnIndex8 = cursor.getColumnIndex("dismissed_at");
        int columnIndex9 = cursor.getColumnIndex("shown_at");
        int columnIndex10 = cursor.getColumnIndex("isCancelled");
        int columnIndex11 = cursor.getColumnIndex("attemptCount");
        int columnIndex12 = cursor.getColumnIndex("eventIndex");
        int columnIndex13 = cursor.getColumnIndex("shouldShowAgain");
        int columnIndex14 = cursor.getColumnIndex("paused");
        int columnIndex15 = cursor.getColumnIndex("sessionCounter");
        int columnIndex16 = cursor.getColumnIndex("questions");
        int columnIndex17 = cursor.getColumnIndex("thanks_list");
        int columnIndex18 = cursor.getColumnIndex("targetAudiences");
        int columnIndex19 = cursor.getColumnIndex("customAttributes");
        int columnIndex20 = cursor.getColumnIndex("userEvents");
        int columnIndex21 = cursor.getColumnIndex("surveyState");
        int columnIndex22 = cursor.getColumnIndex("surveyTargeting");
        int columnIndex23 = cursor.getColumnIndex("supportedLocales");
        int columnIndex24 = cursor.getColumnIndex("isLocalized");
        int columnIndex25 = cursor.getColumnIndex("currentLocale");
        Survey survey = new Survey();
        survey.id = Long.valueOf(cursor.getLong(columnIndex));
        survey.type = cursor.getInt(columnIndex2);
        // Only 1 means true, so a stored 2 or -1 reads as false. The other flag columns below
        // follow the same rule.
        survey.inAppRating = cursor.getInt(columnIndex3) == 1;
        survey.title = cursor.getString(columnIndex4);
        survey.token = cursor.getString(columnIndex5);
        // interaction is the survey's own userInteraction object, so every field set on it lands
        // in the returned survey.
        UserInteraction interaction = survey.userInteraction;
        interaction.targeting.conditionsOperator = cursor.getString(columnIndex6);
        interaction.answered = cursor.getInt(columnIndex7) == 1;
        interaction.dismissedAt = cursor.getInt(columnIndex8);
        interaction.shownAt = cursor.getInt(columnIndex9);
        interaction.cancelled = cursor.getInt(columnIndex10) == 1;
        interaction.attemptCount = cursor.getInt(columnIndex11);
        interaction.eventIndex = cursor.getInt(columnIndex12);
        interaction.shouldShowAgain = cursor.getInt(columnIndex13) == 1;
        survey.paused = cursor.getInt(columnIndex14) == 1;
        interaction.sessionCounter = cursor.getInt(columnIndex15);
        // Each converter receives a fresh JSONArray parsed from the column text. A column holding
        // "[]" gives an empty list.
        survey.questions = QuestionsConverter.fromJson(new JSONArray(cursor.getString(columnIndex16)));
        survey.thanksList = ThanksConverter.fromJson(new JSONArray(cursor.getString(columnIndex17)));
        interaction.targeting.targetAudiences = ConditionsConverter.fromJson(new JSONArray(cursor.getString(columnIndex18)));
        interaction.targeting.customAttributes = ConditionsConverter.fromJson(new JSONArray(cursor.getString(columnIndex19)));
        interaction.targeting.userEvents = ConditionsConverter.fromJson(new JSONArray(cursor.getString(columnIndex20)));
        interaction.surveyState = SurveyStates.fromName(cursor.getString(columnIndex21));
        Targeting surveyTargeting = new Targeting();
        surveyTargeting.fromJson(cursor.getString(columnIndex22));
        // From here on, interaction.targeting is the object built from the surveyTargeting column.
        // The operator, audiences, attributes and events assigned above went to the object it
        // replaces.
        interaction.targeting = surveyTargeting;
        survey.localization.setSupportedLocales(new JSONArray(cursor.getString(columnIndex23)));
        survey.localization.currentLocale = cursor.getString(columnIndex25);
        survey.localization.localized = cursor.getInt(columnIndex24) == 1;
        // The index of isDismissible is looked up here rather than with the others, each time a
        // row is read.
        survey.dismissible = cursor.getInt(cursor.getColumnIndex("isDismissible")) == 1;
        return survey;
    }

    /**
     * Records fragment lifecycle steps only while the steps feature is ENABLED. A screen whose
     * mask already contains the event is ignored, and otherwise its mask is replaced by
     * toBitMask(event).
     */
    public static void updateFragmentState(int event, FragmentScreen screen, ContainerScreen parent) {
        AppUtils.requireNonNullParameter(parent, "parent");
        if (ReproSettings.getInstance().stepsState == FeatureState.ENABLED) {
            // For example, after resumed (8) the mask is 15. A later paused (16) passes and resets
            // the mask to 16, and a second resumed then passes again and is logged again.
            if ((screen.eventMask & event) > 0) {
                return;
            }
            // The mask is replaced, not OR-ed, so entering one half of the lifecycle forgets the
            // other half's events.
            screen.eventMask = toBitMask(event);
            FragmentScreen parentScreen = parent instanceof FragmentScreen ? (FragmentScreen) parent : null;
            // For first-half events only (below 16), a fragment parent that has not yet seen the
            // event is updated the same way. Its step is added before the child's, so a parent
            // attach is logged ahead of the child attach.
            if (parentScreen != null && (parentScreen.eventMask & event) == 0 && event < 16) {
                parentScreen.eventMask = toBitMask(event);
                String parentEventName = fragmentEventName(event, parentScreen);
                if (parentEventName != null) {
                    StepsReproExecutor executor = StorageFactory.stepsReproExecutor();
                    ScreenInfo info = parentScreen.info;
                    executor.addStep(parentEventName, info.screenName(), info.screenClassName());
                }
            }
            // A null name, for an event outside the seven known bits, still updates the mask but
            // adds no step.
            String eventName = fragmentEventName(event, screen);
            if (eventName != null) {
                StepsReproExecutor executor = StorageFactory.stepsReproExecutor();
                ScreenInfo info = screen.info;
                executor.addStep(eventName, info.screenName(), info.screenClassName());
            }
        }
    }

    /**
     * Updates only the columns present in values for the row with this survey_id, holding the
     * class lock shared with saveSurvey and surveyFromCursor.
     */
    public static synchronized void updateSurveyRow(SqlDatabase database, long id, ContentValues values) {
        database.update("surveys_table", values, "survey_id=? ", new String[]{String.valueOf(id)});
        // Logged whether or not any row matched, unlike updateSurveyRecord, which logs only after
        // a real change.
        MiscHelpers.logDebug("IBG-Surveys", "survey with id: " + id + " has been updated");
    }

    /**
     * Rewrites questions and thanks_list as JSON text. Conversion errors are thrown to the caller
     * before any row is touched.
     */
    public static void updateSurveyQuestions(SqlDatabase database, Survey survey) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("questions", QuestionsConverter.toJson(survey.questions).toString());
        values.put("thanks_list", ThanksConverter.toJson(survey.thanksList).toString());
        Localization localization = survey.localization;
        // currentLocale is written only when both localization and its current locale exist, so a
        // null locale leaves the stored one untouched.
        if (localization != null) {
            String currentLocale = localization.currentLocale;
            if (currentLocale != null) {
                values.put("currentLocale", currentLocale);
            }
        }
        updateSurveyRow(database, survey.id, values);
    }

    /**
     * Builds a tab intent, optionally with a toolbar color, sets the URL as its data and starts it
     * from the given context. A color with zero alpha such as 0x336699 becomes 0xFF336699 through
     * the OR below. A null color leaves the scheme parameters unset.
     */
    public static final void openCustomTab(Context context, String url, Integer toolbarColor) {
        TabIntentBuilder builder = new TabIntentBuilder();
        if (toolbarColor != null) {
            ColorSchemeBuilder schemeBuilder = new ColorSchemeBuilder(1);
            // The alpha bits are forced so the toolbar color is opaque
            schemeBuilder.toolbarColor = toolbarColor.intValue() | 0xff000000;
            builder.colorSchemeParams = schemeBuilder.build().toBundle();
        }
        TabIntent tabIntent = builder.build();
        // Uri.parse accepts any string without validation, so the url is used exactly as given.
        Uri uri = Uri.parse(url);
        Intent intent = tabIntent.intent;
        intent.setData(uri);
        Object lock = ContextLock.LOCK;
        // The activity is started through ContextHelper with no options bundle.
        ContextHelper.startActivity(context, intent, null);
    }

    /**
     * Writes every persisted survey field to the existing row with the same survey_id, using
     * update rather than insert. It returns the number of rows changed: 0 when the survey has no
     * row yet, and -1 when converting questions, thanks or conditions to JSON fails. These are the
     * columns surveyFromCursor reads back.
     */
    public static long updateSurveyRecord(SqlDatabase database, Survey survey) {
        String[] whereArgs = new String[1];
        long id = survey.id;
        Localization localization = survey.localization;
        whereArgs[0] = String.valueOf(id);
        try {
            ContentValues values = new ContentValues();
            values.put("survey_id", Long.valueOf(survey.id));
            values.put("survey_title", survey.title);
            values.put("survey_type", Integer.valueOf(survey.type));
            values.put("in_app_rating", Boolean.valueOf(survey.inAppRating));
            String token = survey.token;
            // A null token leaves the stored token as it was instead of clearing it; currentLocale
            // below follows the same rule.
            if (token != null) {
                values.put("survey_token", token);
            }
            values.put("conditions_operator", survey.getConditionsOperator());
            values.put("answered", Integer.valueOf(survey.userInteraction.answered ? 1 : 0));
            values.put("dismissed_at", Long.valueOf(survey.userInteraction.dismissedAt));
            values.put("shown_at", Long.valueOf(survey.userInteraction.shownAt));
            values.put("isCancelled", Integer.valueOf(survey.userInteraction.cancelled ? 1 : 0));
            values.put("attemptCount", Integer.valueOf(survey.userInteraction.attemptCount));
            values.put("eventIndex", Integer.valueOf(survey.userInteraction.eventIndex));
            values.put("shouldShowAgain", Integer.valueOf(survey.userInteraction.shouldShowAgain ? 1 : 0));
            values.put("paused", Integer.valueOf(survey.paused ? 1 : 0));
            values.put("sessionCounter", Integer.valueOf(survey.userInteraction.sessionCounter));
            values.put("questions", QuestionsConverter.toJson(survey.questions).toString());
            values.put("thanks_list", ThanksConverter.toJson(survey.thanksList).toString());
            values.put("targetAudiences", ConditionsConverter.toJson(survey.userInteraction.targeting.getTargetAudiences()).toString());
            values.put("customAttributes", ConditionsConverter.toJson(survey.userInteraction.targeting.customAttributes).toString());
            values.put("userEvents", ConditionsConverter.toJson(survey.getUserEvents()).toString());
            values.put("surveyState", SurveyStates.toName(survey.userInteraction.surveyState));
            values.put("surveyTargeting", survey.userInteraction.targeting.toJson());
            String triggerEvent = survey.userInteraction.targeting.trigger.event;
            // A missing trigger event is stored as "", so the column always receives a value.
            values.put("surveyTriggerEvent", triggerEvent == null ? "" : triggerEvent);
            values.put("isLocalized", Boolean.valueOf(localization.localized));
            List supportedLocales = localization.supportedLocales;
            // A null locale list is stored as "[]", which surveyFromCursor can parse back into an
            // empty array.
            values.put("supportedLocales", new JSONArray(supportedLocales == null ? Collections.emptyList() : supportedLocales).toString());
            String currentLocale = localization.currentLocale;
            if (currentLocale != null) {
                values.put("currentLocale", currentLocale);
            }
            long updatedRows = database.update("surveys_table", values, "survey_id=? ", whereArgs);
            // Logs only when at least one row actually changed, so a survey without a row leaves
            // no debug line.
            if (updatedRows > 0L) {
                MiscHelpers.logDebug("IBG-Surveys", "survey with id: " + survey.id + " has been updated");
            }
            return updatedRows;
        } catch (JSONException e) {
            EventParsers.logError("survey updating failed due to " + e.getMessage(), "IBG-Surveys", e);
            return -1L;
        }
    }

    /**
     * Names the seven single-bit lifecycle events from 1 to 64. Event 8 becomes
     * DIALOG_FRAGMENT_RESUMED for dialog screens and FRAGMENT_RESUMED otherwise. Any other value,
     * including combined bits such as 3, returns null.
     */
    public static String fragmentEventName(int event, FragmentScreen screen) {
        String name;
        if (event == 1) {
            name = "FRAGMENT_ATTACHED";
        } else if (event == 2) {
            name = "FRAGMENT_VIEW_CREATED";
        } else if (event == 4) {
            name = "FRAGMENT_STARTED";
        } else {
            name = null;
            if (event == 8) {
                if (screen.isDialog) {
                    name = "DIALOG_FRAGMENT_RESUMED";
                }
                if (name == null) {
                    name = "FRAGMENT_RESUMED";
                }
            } else if (event == 16) {
                name = "FRAGMENT_PAUSED";
            } else if (event == 32) {
                name = "FRAGMENT_STOPPED";
            } else if (event == 64) {
                name = "FRAGMENT_DETACHED";
            }
        }
        return name;
    }

    /**
     * Loads one survey by id from surveys_table. It returns null when the query yields no cursor
     * or no row, and also when reading fails: JSON conversion errors and any other exception are
     * logged and turned into null. The cursor is closed in every case.
     */
    public static Survey getSurveyById(long id) {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("surveys_table", null, "survey_id=? ", new String[]{String.valueOf(id)}, null);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst() || cursor.isClosed()) {
                // Only the first matching row is read, through the synchronized surveyFromCursor.
                Survey survey = surveyFromCursor(cursor);
                MiscHelpers.logDebug("IBG-Surveys", "survey with id: " + survey.id + " has been retrieved from DB");
                return survey;
            }
            return null;
        } catch (JSONException e) {
            EventParsers.logError("survey conversion failed due to " + e.getMessage(), "IBG-Surveys", e);
            return null;
        } catch (Exception e) {
            EventParsers.logError("retrieve survey by id failed: " + e.getMessage(), "IBG-Surveys", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            synchronized (database) {
            }
        }
    }

    /**
     * Runs updateSurveyRecord inside a transaction under the class lock. The update's return value
     * is not inspected, so a JSON failure (-1) or a missing row (0) still reaches
     * setTransactionSuccessful.
     */
    public static synchronized void saveSurvey(Survey survey) {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        try {
            database.beginTransaction();
            updateSurveyRecord(database, survey);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is always closed; if an exception
            // escaped before setTransactionSuccessful, that call never happened.
            database.endTransaction();
            synchronized (database) {
            }
        }
    }

    /**
     * Writes only the paused column, passing the flag as a Boolean value through updateSurveyRow.
     */
    public static void updateSurveyPaused(SqlDatabase database, Survey survey) {
        ContentValues values = new ContentValues();
        values.put("paused", Boolean.valueOf(survey.paused));
        updateSurveyRow(database, survey.id, values);
    }

    /**
     * Writes only the surveyTargeting JSON, which surveyFromCursor rebuilds into the interaction's
     * Targeting.
     */
    public static void updateSurveyTargeting(SqlDatabase database, Survey survey) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("surveyTargeting", survey.userInteraction.targeting.toJson());
        updateSurveyRow(database, survey.id, values);
    }

    /**
     * Maps each RouteDifficulty to Difficulty by ordinal, with positions 0 to 3 giving EASY,
     * MEDIUM, HARD and OTHER, keeping order and duplicates. A further constant would throw
     * NoWhenBranchMatchedException.
     */
    public static final ArrayList toDifficulty(List list) {
        AppUtils.requireNonNullParameter(list, "<this>");
        Iterable iterable = (Iterable) list;
        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (RouteDifficulty routeDifficulty : (Iterable<RouteDifficulty>) iterable) {
            int ordinal = routeDifficulty.ordinal();
            Difficulty difficulty;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        difficulty = Difficulty.OTHER;
                    } else {
                        difficulty = Difficulty.HARD;
                    }
                } else {
                    difficulty = Difficulty.MEDIUM;
                }
            } else {
                difficulty = Difficulty.EASY;
            }
            result.add(difficulty);
        }
        return result;
    }

    /**
     * Copies each LengthEntry into a LengthRange from its first and second values, in the same
     * pairwise way mapEntries treats durations.
     */
    public static final ArrayList toLengthRanges(List list) {
        AppUtils.requireNonNullParameter(list, "<this>");
        Iterable iterable = (Iterable) list;
        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (LengthEntry entry : (Iterable<LengthEntry>) iterable) {
            result.add(new LengthRange(entry.first, entry.second));
        }
        return result;
    }

    /**
     * Same format and rules as parseSession. The difference is that the type string is matched
     * against GroupHelpers.actionSessionTypeValue, so each session kind checks its own table of
     * type strings.
     */
    public static ActionSession parseActionSession(String json) {
        try {
            JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
            String id = jsonObject.get("id").getAsString();
            String typeValue = jsonObject.get("type").getAsString();
            AppUtils.checkNotNullExpressionValue(typeValue, "it");
            int[] types = Ordinals.values(3);
            for (int type : types) {
                // As in the other type lookups, no match leads to NoSuchElementException, which
                // passes through the catches unwrapped.
                if (AppUtils.areEqual(GroupHelpers.actionSessionTypeValue(type), typeValue)) {
                    JsonElement replayElement = jsonObject.get("has_replay");
                    Boolean hasReplay = replayElement == null ? null : Boolean.valueOf(replayElement.getAsBoolean());
                    AppUtils.checkNotNullExpressionValue(id, "id");
                    return new ActionSession(id, type, hasReplay);
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    /**
     * Reads the same single test_execution_id field as parseCiTestInfo but returns a CiTestRef.
     */
    public static CiTestRef parseCiTestRef(String json) {
        try {
            String testExecutionId = JsonParser.parseString(json).getAsJsonObject().get("test_execution_id").getAsString();
            AppUtils.checkNotNullExpressionValue(testExecutionId, "testExecutionId");
            return new CiTestRef(testExecutionId);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        } catch (NumberFormatException e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }
}
