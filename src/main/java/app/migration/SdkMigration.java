/*
 * Implements several migrations in one class, selected by the kind passed to the constructor. Kind
 * 0 checks for a stored last-contacted timestamp, while kind 1 and any other value compare the
 * last recorded SDK version against 12.4.1. The kind fixes the name, the version (3 for kind 0, 4
 * otherwise) and the Observable task source. It also decides whether apply calls
 * CoreConfig.updateLastSdkVersion. isNeeded reads CoreConfig and, for kind 0, the
 * SharedPreferences held by DataHandler.
 */
package app.migration;

import app.compose.content.ReflectionFactory;
import app.dispatch2.DispatchDelegate;
import app.diagnostics4.TaggedDispatcher;
import app.instabug.data.CoreConfig;
import app.instabug.data.DataHandler;
import app.session.AnrLogHandler;
import app.utils.SharedUtils;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivexport.Observable;


public final class SdkMigration extends Migration {
    public final int kind;

    /**
     * Kinds 1 and 2 get their own names, and 0 or any other value falls to the last-contacted
     * name. So an unknown kind such as 3 behaves as kind 2 everywhere else but carries kind 0's
     * name.
     */
    public SdkMigration(int kind) {
        super(
            kind == 1
                ? "sdk_backward_migration"
                : kind == 2
                ? "sdk_forward_migration"
                : "last_contacted_at_to_last_bug_and_last_chat_time_migration"
        );
        this.kind = kind;
    }

    @Override
    public void apply() {
        // Kind 0 changes nothing; kind 1 and every other kind update the stored last SDK version.
        switch (kind) {
            case 0:
                break;
            case 1:
                CoreConfig.getInstance().getClass();
                CoreConfig.updateLastSdkVersion();
                break;
            default:
                CoreConfig.getInstance().getClass();
                CoreConfig.updateLastSdkVersion();
        }
    }

    @Override
    public void rollback() { }

    @Override
    public String getMigrationName() {
        // Kind 0 returns the same literal the constructor stored, so every kind effectively yields
        // migrationName.
        switch (kind) {
            case 0:
                return "last_contacted_at_to_last_bug_and_last_chat_time_migration";
            default:
                return super.getMigrationName();
        }
    }

    @Override
    public int getVersion() {
        // Kind 0 compares version 3 with the stored last migration version in isNeeded; every
        // other kind reports 4.
        switch (kind) {
            case 0:
                return 3;
            default:
                return 4;
        }
    }

    @Override
    public void migrate(Context context) { }

    @Override
    public Observable createTask() {
        // Each branch hands this migration to a different source class inside Observable.create.
        switch (kind) {
            case 0:
                return Observable.create(
                    new DispatchDelegate(27, this)
                );
            case 1:
                return Observable.create(
                    new AnrLogHandler(26, this)
                );
            default:
                return Observable.create(
                    new TaggedDispatcher(27, this)
                );
        }
    }

    @Override
    public boolean isNeeded() {
        switch (kind) {
            // Needed when version 3 exceeds the stored last migration version and a non-zero
            // last-contacted timestamp exists. For example, stored version 2 with a stored
            // timestamp runs it, while stored version 3 does not.
            case 0:
                CoreConfig.getInstance().getClass();
                return (
                    getVersion() > CoreConfig.getLastMigrationVersion() &&
                        getLastContactedAt() != 0L
                );
            case 1:
                CoreConfig.getInstance().getClass();
                // The branches below return false only on a first run when compareVersions, given
                // 12.4.1 and the stored version, does not return -1; every other path returns
                // true.
                String sdkVersion = CoreConfig.getLastSdkVersion();
                // pre-release versions are compared by their major digit only
                if (sdkVersion.contains("-")) {
                    // Containing "-" means the string is non-empty, so charAt(0) has a character.
                    // For "9.2.0-rc" the call compares "1" with "9".
                    if (
                        SharedUtils.compareVersions(
                            String.valueOf("12.4.1".charAt(0)),
                            String.valueOf(
                                sdkVersion.charAt(0)
                            )
                        ) != -1
                    ) {
                        CoreConfig.getInstance().getClass();
                        if (CoreConfig.isFirstRun()) {
                            return false;
                        }
                    }
                } else if (SharedUtils.compareVersions("12.4.1", sdkVersion) != -1) {
                    CoreConfig.getInstance().getClass();
                    if (CoreConfig.isFirstRun()) {
                        return false;
                    }
                }
                return true;
            default:
                // Same shape as kind 1, but here the first-run false result needs compareVersions
                // to return anything but 1 rather than anything but -1.
                CoreConfig.getInstance().getClass();
                String version = CoreConfig.getLastSdkVersion();
                // Pre-release strings again reduce both sides to their first character before
                // comparing.
                if (version.contains("-")) {
                    if (
                        SharedUtils.compareVersions(
                            String.valueOf(
                                "12.4.1".charAt(0)
                            ),
                            String.valueOf(version.charAt(0))
                        ) != 1
                    ) {
                        CoreConfig.getInstance().getClass();
                        if (CoreConfig.isFirstRun()) {
                            return false;
                        }
                    }
                } else if (SharedUtils.compareVersions("12.4.1", version) != 1) {
                    CoreConfig.getInstance().getClass();
                    if (CoreConfig.isFirstRun()) {
                        return false;
                    }
                }
                return true;
        }
    }
    /**
     * Same lookup as in LastContactedAtMigration: returns 0 when the app context, the preferences
     * or the key is missing.
     */
    private long getLastContactedAt() {
        long lastContactedAtTimestamp = 0L;
        if (ReflectionFactory.getAppContext() != null) {
            SharedPreferences preferences = (SharedPreferences) DataHandler.getInstance().source;
            if (preferences != null){
                lastContactedAtTimestamp = preferences.getLong("last_contacted_at", 0);
            }
        }
        return lastContactedAtTimestamp;
    }
}
