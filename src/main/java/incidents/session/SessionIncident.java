/*
 * Holds one immutable incident record of a session: a session id, an optional incident id, a
 * non-null report type, a validation status and a numeric id. Equality, hashing and toString all
 * cover the five fields.
 */
package incidents.session;

import analytics.AppUtils;

import hashing.HashCodes;

import reports.ReportType;

public final class SessionIncident {

    public final String sessionId;
    public final String incidentId;
    public final ReportType incidentType;
    public final int validationStatus;
    public final long id;

    public SessionIncident(String sessionId, String incidentId, ReportType incidentType,
                          int validationStatus, long id) {
        AppUtils.requireNonNullParameter(incidentType, "incidentType");

        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.id = id;
    }

    public SessionIncident(String sessionId, String incidentId, ReportType incidentType,
                          int validationStatus) {
        // Without an explicit id, the creation time in milliseconds is used, so two incidents
        // built from the same values in the same millisecond compare equal.
        this(sessionId, incidentId, incidentType, validationStatus, System.currentTimeMillis());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionIncident)) return false;
        SessionIncident that = (SessionIncident) other;

        if (!AppUtils.equalsNullable(this.sessionId, that.sessionId)) return false;
        if (!AppUtils.equalsNullable(this.incidentId, that.incidentId)) return false;
        // ReportType is an enum, so reference comparison suffices.
        if (this.incidentType != that.incidentType) return false;
        if (this.validationStatus != that.validationStatus) return false;
        if (this.id != that.id) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = sessionId.hashCode();
        // A null incidentId contributes 0, matching equals, which treats two null ids as equal.
        result = 31 * result + (incidentId == null ? 0 : incidentId.hashCode());
        result = 31 * result + incidentType.hashCode();
        result = HashCodes.mix(validationStatus, 31 * result, 31);
        // The id is folded in by adding Long.hashCode, which XORs its upper and lower 32 bits.
        return Long.hashCode(id) + result;
    }

    @Override
    public final String toString() {
        return "SessionIncident(sessionId=" + sessionId + ", " +
               "incidentId=" + incidentId + ", " +
               "incidentType=" + incidentType + ", " +
               "validationStatus=" + validationStatus + ", " +
               "id=" + id + ")";
    }
}
