/*
 * Value object that pairs a list of incidents with a list of migrated sessions. It gives
 * field-by-field equality, hashing and a readable toString.
 */
package anr.detection;

import analytics.AppUtils;

import app.anr2.ButtonColorDefaults;

import java.util.ArrayList;
import java.util.List;

public final class MigrationResult {
    public final List incidents;
    public final List migratedSessions;

    public MigrationResult(List incidents, ArrayList migratedSessions) {
        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationResult)) {
            return false;
        }
        MigrationResult migrationResult = (MigrationResult) obj;
        // Null-aware comparison of both lists in order: incidents first, then migratedSessions.
        return AppUtils.equalsNullable(this.incidents, migrationResult.incidents) && AppUtils.equalsNullable(this.migratedSessions, migrationResult.migratedSessions);
    }

    public final int hashCode() {
        // Combines the two hashes as incidents times 31 plus sessions. For example, list hashes 2
        // and 5 give 67.
        return this.migratedSessions.hashCode() + (this.incidents.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MigrationResult(incidents=");
        sb.append(this.incidents);
        sb.append(", migratedSessions=");
        // Produces a string such as "MigrationResult(incidents=[a], migratedSessions=[b])".
        return ButtonColorDefaults.appendClosing(sb, this.migratedSessions, ')');
    }
}
