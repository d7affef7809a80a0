/*
 * Holds the migration that adds an INTEGER last_seen column, default 0, to user.
 */
package database;

import android.provider.BaseColumns;

public abstract class UserTable implements BaseColumns {
    public static final String ADD_LAST_SEEN_SQL = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "user", "last_seen", " INTEGER", "0");
}
