/*
 * Decides whether a diagnostic event becomes a stored SDK event. reportEvent first passes a chain
 * of gates: Android R or newer, the SDK and crash reporting enabled, the diagnostics preference
 * on, and the event's own condition returning true. Failing any of these returns with no side
 * effect. Past the gates, it checks the caller's stack, the core service's events switch and its
 * allowed-key set before queuing the event. The reported line is written to the diagnostic log
 * even when one of those later checks rejected the event.
 */
package core.diagnostics;

import analytics.AppUtils;

import app.logging.SdkUtils;

import app.logging.ViewUtils;

import app.providers.Providers;

import app.probe.DiagnosticEvent;

import app.diagnostics.DiagnosticsPreferences;

import app.diagnostics.DiagnosticsPreferencesProvider;

import app.support.SupportHelpers;

import instabug.core.SdkCore;

import components.ComponentProvider;

import kotlin.jvm.functions.Function0;

import sdkevent.SdkEvent;

import core.events.EventQueueTask;

import diagnosticlog.DiagnosticLog;

import java.util.Arrays;
import java.util.Set;

public final class DiagnosticEventReporter {

    public static void reportEvent(DiagnosticEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!SdkUtils.isAndroidROrAbove()) {
            return;
        }
        DiagnosticsPreferences diagnosticsPreferences = (DiagnosticsPreferences) ((DiagnosticsPreferencesProvider) Providers.secondaryLazy.getValue());
        diagnosticsPreferences.getClass();
        // The event's condition is evaluated last, so it runs only after every global switch is
        // on.
        if (!SdkCore.isEnabled() || !app.create.support.AppUtils.isCrashReportingEnabled() || !((Boolean) diagnosticsPreferences.preferences.getValue(diagnosticsPreferences, app.diagnostics.DiagnosticsPreferences.properties[0])).booleanValue() || !((Boolean) ((Function0) event.condition).invoke()).booleanValue()) {
            return;
        }
        String str = event.key;
        int kind = event.kind;
        SupportHelpers supportHelpers;
        synchronized (ComponentProvider.class) {
            supportHelpers = new SupportHelpers();
        }
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        Intrinsics.checkNotNullParameter(str, "key");
        SdkEvent sdkEvent = new SdkEvent(str, kind);
        EventQueueTask eventQueueTask = new EventQueueTask(supportHelpers, sdkEvent);
        // Events may only be recorded when the call comes from inside the SDK
        if (!AppUtils.hasSdkFrameFiltered(stackTraceElements)) {
            ViewUtils.logWarning("IBG-Core", "Please refrain from using IBGDiagnostics.logEventImmediately()() as it is a private API");
        } else {
            ComponentProvider componentProvider = ComponentProvider.INSTANCE;
            if (!componentProvider.createCoreService().isSdkEventsEnabled()) {
                ViewUtils.logDebug("IBG-Core", "SDKEvent recording is DISABLED");
            } else {
                Set<String> allowedKeys = componentProvider.createCoreService().getAllowedEventKeys();
                // A null allowed-key set rejects every key, the same as a set that lacks this key.
                if (allowedKeys == null || !allowedKeys.contains(str)) {
                    ViewUtils.logWarning("IBG-Core", "recording event with key: " + str + " is not allowed");
                } else {
                    ViewUtils.logVerbose("IBG-Core", AppUtils.prependString(sdkEvent, "saving sdkEvent: "));
                    // Only this branch saves the event. The other branches just log why it was
                    // skipped.
                    eventQueueTask.invoke();
                }
            }
        }
        String format = String.format("SDK diagnostic event %s reported.", Arrays.copyOf(new Object[]{event.toString()}, 1));
        AppUtils.requireNonNullWithMessage(format, "format(this, *args)");
        DiagnosticLog.log(format);
    }
}
