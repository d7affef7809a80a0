/*
 * Forwards one log entry (title, category, extra text, timestamp) to the holder's log sink when
 * run, gated by SDK state and the cached config level. The kind fixed at construction picks the
 * threshold: kind 0 writes at any nonzero level, and every other kind writes only at level 2.
 * Nothing is written when the SDK state is DISABLED, the config is missing or no sink is set.
 */
package app.belvetor;

import app.config3.ConfigHolder;
import app.sdk.SdkStateHolder;
import instabug.core.VisualStepState;
import app.settings.ConfigCache;
import app.util5.ConfigData;

public final class LogDispatchTask implements Runnable {
    public final ConfigHolder owner;
    public final String title;

    public final String category;
    public final String extra;
    public final long timestamp;


    public final int kind;
    public LogDispatchTask(ConfigHolder owner, String title, String category, String extra, long timestamp, int apiLevel) {
        this.kind = apiLevel;
        this.owner = owner;
        this.title = title;
        this.category = category;
        this.extra = extra;
        this.timestamp = timestamp;
    }


    @Override
    public final void run() {
        int i = this.kind;
        VisualStepState disabled = VisualStepState.DISABLED;
        switch (i) {
            case 0:
                if (SdkStateHolder.getInstance().state != disabled) {
                    ConfigData diagnosticsConfig = ((ConfigCache) this.owner.configCache).config;
                    // Kind 0 passes for any level but 0, so level 1 and level 2 both write.
                    if (!(diagnosticsConfig == null || diagnosticsConfig.level == 0)) {
                        LogSink fileWriter = (LogSink) this.owner.logSink;
                        if (fileWriter != null) {
                            // The sink takes the timestamp before the extra text, unlike the
                            // constructor order.
                            fileWriter.write(this.title, this.category, this.timestamp, this.extra);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (SdkStateHolder.getInstance().state != disabled) {
                    ConfigData diagnosticsConfig2 = ((ConfigCache) this.owner.configCache).config;
                    // This is the stricter gate: level 1 is skipped here although kind 0 would
                    // write it.
                    if (diagnosticsConfig2 != null && diagnosticsConfig2.level == 2) {
                        LogSink fileWriter2 = (LogSink) this.owner.logSink;
                        if (fileWriter2 != null) {
                            fileWriter2.write(this.title, this.category, this.timestamp, this.extra);
                            return;
                        }
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
