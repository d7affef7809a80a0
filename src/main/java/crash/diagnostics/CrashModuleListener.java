/*
 * Reports stored exit-info records as diagnostic events when a session starts. It runs only when
 * the SDK core has a context and the device runs Android R or above. Stored records are loaded
 * under the exit-info baseline key and filtered and converted into probes. Each probe goes to the
 * primary diagnostic event reporter. The only other callback with work is clearSessionWith, which
 * passes configuration events on to a configuration listener.
 */
package crash.diagnostics;

import android.content.Context;

import app.lifecycle.LifecycleListener;
import app.lifecycle.SessionStorage;
import app.logging.SdkUtils;
import app.probe.Probe;
import app.providers.Providers;
import app.repro2.ConfigurationListener;

import instabug.core.SdkCore;
import core.diagnostics.DiagnosticEventReporter;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import events.ConfigurationsEvent;
import events.SdkCoreEvent;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

public final class CrashModuleListener implements LifecycleListener {
  @Override
  public final void startSession() {
    // Without a context nothing is loaded or reported.
    Context context = SdkCore.getContext();
    if (context != null) {
      Lazy dispatcher = Providers.primaryLazy;
      // Below Android R the method returns before touching storage, so older devices report
      // nothing.
      if (!SdkUtils.isAndroidROrAbove()) {
        return;
      }
      Object storageChannel = SessionStorage.defaultStore;
      // Records stored since the exit-info baseline, passed twice through the sequence operation
      Sequence seq =
          SequencesKt.map(
              SequencesKt.map(
                  CollectionsKt.asSequence(
                      SessionStorage.load(context, DiagnosticsFlags.exitInfoTimeBaseline).records),
                  InternalReasonAccessor.activeFilter),
              CalibrationEventFactory.mapper);
      DiagnosticEventReporter reporter = Providers.getPrimaryInstance();
      // Kotlin sequences are lazy, so both mappings run one element at a time as this loop pulls
      // it; each element is cast to Probe and reported in order.
      for (Iterator<?> probes = seq.iterator(); probes.hasNext(); ) {
        Probe probe = (Probe) probes.next();
        reporter.reportEvent(probe);
      }
    }
  }

  @Override
  public final void startSessionWith(Context context) {
  }

  @Override
  public final void stopSession() {
  }

  @Override
  public final void stopSessionWith(Context context) {
  }

  @Override
  public final void clearSession() {
  }

  @Override
  public final void clearSessionWith(SdkCoreEvent event) {
    // Other event types are ignored; the tertiary lazy value is created on first access and must
    // be a ConfigurationListener, or the cast throws.
    if (event instanceof ConfigurationsEvent) {
      ((ConfigurationListener) Providers.tertiaryLazy.getValue())
          .onConfigurationsReceived(((ConfigurationsEvent) event).configurations);
    }
  }
}
