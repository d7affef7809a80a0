/*
 * Holds the migration that adds an INTEGER shown_at column, default 0, to announcement_table.
 */
package database;

import android.provider.BaseColumns;

public abstract class AnnouncementTable implements BaseColumns {
    public static final String ADD_SHOWN_AT_SQL = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "announcement_table", "shown_at", " INTEGER", "0");
}
