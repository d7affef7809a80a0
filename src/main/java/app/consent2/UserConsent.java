/*
 * Value object for one consent entry: its key, its description text, whether it is mandatory and
 * whether the user has checked it, with equality, hashing and text form over all four fields.
 */
package app.consent2;


import helpers.ComposerHelpers;

public final class UserConsent {
    public final String key;
    public final String description;
    public final boolean isMandatory;
    /**
     * The only mutable field; equals and hashCode both read it, so toggling it while the instance
     * sits in a HashSet or serves as a HashMap key leaves it filed under its old hash.
     */
    public boolean isChecked;

    public UserConsent(String key, String description, boolean isMandatory, boolean isChecked) {
        this.key = key;
        this.description = description;
        this.isMandatory = isMandatory;
        this.isChecked = isChecked;
    }

    /**
     * Each set mask bit keeps the matching field from the source: bit 1 key, bit 2 description,
     * bit 4 isMandatory, bit 8 isChecked; a clear bit uses the passed key or description, and
     * false for the booleans, so mask 3 keeps key and description but returns both flags false.
     */
    public static UserConsent copy$default(UserConsent userConsent, String key, String description, int mask) {
        if ((mask & 1) != 0) {
            key = userConsent.key;
        }
        if ((mask & 2) != 0) {
            description = userConsent.description;
        }
        boolean isMandatory = (mask & 4) != 0 ? userConsent.isMandatory : false;
        boolean isChecked = (mask & 8) != 0 ? userConsent.isChecked : false;
        return new UserConsent(key, description, isMandatory, isChecked);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserConsent)) {
            return false;
        }
        UserConsent userConsent = (UserConsent) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.key, (Object) userConsent.key)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.description, (Object) userConsent.description)) {
            return false;
        }
        if (this.isMandatory != userConsent.isMandatory) {
            return false;
        }
        return this.isChecked == userConsent.isChecked;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        // A null key or description hashes as 0; with both null, isMandatory true and isChecked
        // false the steps give 0, then 0, then (0 + 1) * 31 = 31, then 31 + 0 = 31.
        int result = (key == null ? 0 : key.hashCode()) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (this.isMandatory ? 1 : 0)) * 31;
        return result + (this.isChecked ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserConsent(key=");
        sb.append(this.key);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isMandatory=");
        sb.append(this.isMandatory);
        sb.append(", isChecked=");
        return ComposerHelpers.finishToString(sb, this.isChecked, ')');
    }
}
