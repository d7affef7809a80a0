/*
 * Holds one crash occurrence's id, error code, type, description and user attributes in final
 * fields. It provides equality, hashing and a readable string built from all five values.
 */
package app.crash2;

import analytics.AppUtils;

import hashing.HashCombiner;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CrashMetadata {

    public final String occurrenceId;
    public final String errorCode;
    public final String errorType;
    public final String errorDescription;
    /**
     * The constructor stores the caller's map by reference. Changes made to that map later show up
     * in equals, hashCode and toString.
     */
    public final Map userAttributes;


    public CrashMetadata(final LinkedHashMap userAttributes, final String occurrenceId, final String errorCode, final String errorType, final String errorDescription) {
        // errorType is the only argument checked for null. The other four may be null.
        AppUtils.requireNonNullParameter(errorType, "errorType");
        this.occurrenceId = occurrenceId;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorDescription = errorDescription;
        this.userAttributes = userAttributes;
    }


    @Override // java.lang.Object
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashMetadata)) {
            return false;
        }
        final CrashMetadata crashMetadata = (CrashMetadata) other;
        if (!AppUtils.equalsNullable(occurrenceId, crashMetadata.occurrenceId)) {
            return false;
        }
        if (!AppUtils.equalsNullable(errorCode, crashMetadata.errorCode)) {
            return false;
        }
        if (!AppUtils.equalsNullable(errorType, crashMetadata.errorType)) {
            return false;
        }
        if (!AppUtils.equalsNullable(errorDescription, crashMetadata.errorDescription)) {
            return false;
        }
        if (!AppUtils.equalsNullable(userAttributes, crashMetadata.userAttributes)) {
            return false;
        }
        return true;
    }


    @Override // java.lang.Object
    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, and a null field adds 0. With
        // occurrenceId and errorCode both null, iHashCode1 is (0 * 31 + 0) * 31 = 0.
        int iHashCode = (occurrenceId == null ? 0 : occurrenceId.hashCode()) * 31;
        int iHashCode1 = (iHashCode + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        int iHashCode2 = HashCombiner.combine(errorType, iHashCode1, 31);
        String str = errorDescription;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Map map = userAttributes;
        return iHashCode3 + (map != null ? map.hashCode() : 0);
    }


    @Override // java.lang.Object
    public String toString() {
        // A LinkedHashMap prints userAttributes in insertion order.
        return "CrashMetadata(occurrenceId=" + occurrenceId + ", errorCode=" + errorCode + ", errorType=" + errorType + ", errorDescription=" + errorDescription + ", userAttributes=" + userAttributes + ")";
    }
}
