/*
 * Starts and stops a single detector thread in response to SDK lifecycle calls and core events.
 * The detector field is the shared state. startDetector creates and starts a detector only when
 * none exists and the feature flag, screen id and SDK core checks all pass. stopSession and a
 * disabling state event interrupt the detector and clear the field. The cache and feature-flag
 * store are reached through the two dispatchers built in the constructor.
 */
package anr;

import analytics.AppUtils;

import android.content.Context;

import androidx.activity.b_2;

import app.anr.AnrChecker;
import anrconfig.ConfigCheckerProvider;

import com.batch.android.dispatch.t_2;

import app.repro2.ConfigurationListener;

import deferred.Dispatcher;

import app.hiking.ui.CallKitHelper;

import events.AnrStateEvent;
import events.ConfigurationEvent;
import events.ForegroundEvent;
import events.SdkCoreEvent;

import app.executor.BackgroundExecutor;

import app.anr2.AnrReportFactory;
import app.anr2.ZoneIdConverter;

import app.lifecycle.LifecycleListener;

import app.logging.SdkUtils;

import instabug.core.SdkCore;

import app.tasks2.TaskRunner;

public final class AnrPlugin implements LifecycleListener {
    public final Dispatcher cacheHolder;
    public final Dispatcher featureFlags;
    public AnrDetector detector;

    public AnrPlugin() {
        LazyCacheProvider cacheProvider = LazyCacheProvider.INSTANCE;
        LazyStoreProvider storeProvider = LazyStoreProvider.INSTANCE;
        // Each singleton provider is wrapped with lazyOf, and later getValue calls on the
        // dispatchers return what they hold.
        this.cacheHolder = CallKitHelper.lazyOf(cacheProvider);
        this.featureFlags = CallKitHelper.lazyOf(storeProvider);
    }

    @Override
    public final void clearSession() {
        // This only drops the reference. Unlike stopSession, it does not interrupt a detector
        // thread that is already running.
        detector = null;
    }

    @Override
    public final void clearSessionWith(SdkCoreEvent sdkCoreEvent) {
        AppUtils.requireNonNullParameter(sdkCoreEvent, "sdkCoreEvent");
        // Foreground events queue background work only while ANR is enabled. Configuration events
        // hand their payload to a background task. State events start or stop the detector
        // according to the current flag. Any other event type is ignored.
        if (AppUtils.equalsNullable(sdkCoreEvent, ForegroundEvent.INSTANCE)) {
            ConfigCheckerProvider provider = (ConfigCheckerProvider) featureFlags.getValue();
            if (((AnrChecker) provider).isAnrEnabled()) {
                BackgroundExecutor.execute(new t_2(4));
            }
        } else if (sdkCoreEvent instanceof ConfigurationEvent) {
            ConfigurationEvent configurationEvent = (ConfigurationEvent) sdkCoreEvent;
            BackgroundExecutor.execute(new TaskRunner(3, this, configurationEvent.payload));
        } else if (sdkCoreEvent instanceof AnrStateEvent) {
            ConfigCheckerProvider provider = (ConfigCheckerProvider) featureFlags.getValue();
            if (((AnrChecker) provider).isAnrEnabled()) {
                startDetector();
            } else {
                AnrDetector anrDetector = detector;
                if (anrDetector != null) {
                    anrDetector.interrupt();
                }
                // The field is cleared after the interrupt because startDetector does nothing
                // while it is set, so a later enable can create a new detector.
                detector = null;
            }
        }
    }

    public final void startDetector() {
        // All four conditions must hold. The null check makes repeated calls a no-op while a
        // detector is registered, so a second startSession after a successful first one starts
        // nothing.
        if (this.detector == null
                && ((AnrChecker) (ConfigCheckerProvider) this.featureFlags.getValue()).isAnrEnabled()
                && SdkUtils.getDefaultScreenId() > 0
                && SdkCore.isEnabled()) {
            AnrReportFactory anrReportFactory = new AnrReportFactory(28);
            ZoneIdConverter zoneIdConverter = new ZoneIdConverter(28);
            AnrDetector anrDetector = new AnrDetector();
            // The fields are set before start, so Thread.start guarantees the new thread sees the
            // plugin and both callbacks from its first step.
            anrDetector.running = false;
            anrDetector.interrupted = false;
            anrDetector.plugin = this;
            anrDetector.anrDetectedCallback = anrReportFactory;
            anrDetector.torteToCallback = zoneIdConverter;
            this.detector = anrDetector;
            anrDetector.start();
        }
    }

    @Override
    public final void startSession() {
        startDetector();
    }

    @Override
    public final void startSessionWith(Context context) {
        AppUtils.requireNonNullParameter(context, "context");
        // The context is only checked for null and is not passed to the queued task.
        BackgroundExecutor.execute(new b_2(25, this));
    }

    @Override
    public final void stopSession() {
        AnrDetector anrDetector = detector;
        if (anrDetector != null) {
            anrDetector.interrupt();
        }
        // The field is cleared even when no detector existed, leaving the plugin ready for a later
        // startDetector.
        detector = null;
    }

    @Override
    public final void stopSessionWith(Context context) {
        AppUtils.requireNonNullParameter(context, "context");
        ((ConfigurationListener) this.cacheHolder.getValue()).onReset();
    }
}
