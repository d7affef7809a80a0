/*
 * Decides whether the last-contacted-at migration should run, and supplies its work as an
 * Observable built around a ColumnMigrationRq source. Its checks read the stored last migration
 * version from CoreConfig. They also read the device-registration flag and the last-contacted
 * timestamp from the SharedPreferences held by DataHandler. The apply, rollback and migrate
 * methods do nothing.
 */
package app.migration;

import app.compose.content.ReflectionFactory;
import app.instabug.data.CoreConfig;
import app.instabug.data.DataHandler;
import app.transform.ColumnMigrationRq;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivexport.Observable;


public final class LastContactedAtMigration extends Migration {

    public LastContactedAtMigration(String migrationName) {
        super(migrationName);
    }

    @Override
    public void apply() { }

    @Override
    public void rollback() { }

    @Override
    public String getMigrationName() {
        // The literal is returned whatever name was passed to the constructor.
        return "last_contacted_at_migration";
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void migrate(Context context) { }

    @Override
    public Observable createTask() {
        return Observable.create(
            new ColumnMigrationRq(20, null)
        );
    }

    @Override
    public boolean isNeeded() {
        // Throws NullPointerException if getInstance returns null, before any of the static reads
        // below.
        CoreConfig.getInstance().getClass();
        // True only when version 1 is above the stored last version, an app context exists, the
        // device is registered and no timestamp is stored. For example, stored version 0,
        // registered, with last_contacted_at missing gives true, while stored version 1 gives
        // false.
        return getVersion() > CoreConfig.getLastMigrationVersion() &&
            ReflectionFactory.getAppContext() != null &&
                isDeviceRegistered() &&
                getLastContactedAt() == 0L;
    }

    private boolean isDeviceRegistered() {
        SharedPreferences preferences = (SharedPreferences) DataHandler.getInstance().source;
        return preferences != null && preferences.getBoolean("ib_device_registered", false);
    }

    private long getLastContactedAt() {
        // Stays 0 when the app context, the preferences or the stored key is missing; isNeeded
        // requires exactly this 0.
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
