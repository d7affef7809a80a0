/*
 * Holds static kotlin Lazy holders over factory objects, plus a default tracker factory.
 * getPrimaryInstance reads the first holder and casts it to DiagnosticEventReporter, so that
 * factory must yield that type.
 */
package app.providers;

import app.hiking.ui.CallKitHelper;

import core.diagnostics.DiagnosticEventReporter;

import kotlin.Lazy;

public abstract class Providers {

    public static final Lazy primaryLazy    = CallKitHelper.lazyOf(EtFactory.INSTANCE);
    public static final Lazy secondaryLazy  = CallKitHelper.lazyOf(AnalyzerFactory.INSTANCE);
    public static final Lazy tertiaryLazy   = CallKitHelper.lazyOf(TraceStoreFactory.INSTANCE);
    public static final TrackerFactory defaultMode = TrackerFactory.INSTANCE;

    public static final DiagnosticEventReporter getPrimaryInstance() {
        return (DiagnosticEventReporter) primaryLazy.getValue();
    }

}
