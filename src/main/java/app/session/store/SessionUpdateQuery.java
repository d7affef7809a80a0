/*
 * Reusable Room statement whose SQL is chosen by variant. Variant 0 adds distance and lost battery
 * to a session, 1 adds to its paused timer, 2 sets uphill and downhill totals, and any other value
 * deletes the session.
 */
package app.session.store;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SessionUpdateQuery extends SharedSQLiteStatement
{
    public final int variant;

    public SessionUpdateQuery(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variants 0 and 1 add to the stored totals, so running them twice counts the values
        // twice, while 2 overwrites. Parameters bind in the order written, with the id last.
        switch (variant) {
            case 0: {
                return "\n            UPDATE session\n            SET \n            total_distance_in_meter = total_distance_in_meter + ? ,\n            total_lost_battery = total_lost_battery + ?\n            WHERE id = ?\n        ";
            }
            case 1: {
                return "\n            UPDATE session\n            SET timer_until_last_pause = timer_until_last_pause + ?\n            WHERE id = ?\n        ";
            }
            case 2: {
                return "\n            UPDATE session\n            SET \n            total_uphill_in_meter = ? ,\n            total_downhill_in_meter = ?\n            WHERE id = ?\n        ";
            }
            default: {
                return "\n            DELETE FROM session\n            WHERE id = ?\n        ";
            }
        }
    }
}
