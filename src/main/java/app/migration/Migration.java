/*
 * Base contract for a versioned migration. Each subclass reports whether it is needed, its
 * version, its name and the Observable task that performs it, and provides apply and rollback
 * hooks.
 */
package app.migration;

import android.content.Context;

import io.reactivexport.Observable;

public abstract class Migration {

    public final String migrationName;

    public Migration(String migrationName) {
        this.migrationName = migrationName;
    }

    public abstract boolean isNeeded();

    public String getMigrationName() {
        return migrationName;
    }

    abstract public int getVersion();

    public abstract void migrate(Context context);

    public abstract Observable createTask();

    public abstract void apply();

    public abstract void rollback();


}
