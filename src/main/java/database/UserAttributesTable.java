/*
 * Holds the migration that adds an INTEGER type column, default 0, to user_attributes_table.
 */
package database;

import android.provider.BaseColumns;

public abstract class UserAttributesTable implements BaseColumns {
    public static final String ADD_TYPE_SQL = String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s", "user_attributes_table", "type", " INTEGER", "0");
}
