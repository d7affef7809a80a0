/*
 * Holds one creator record for kotlinx.serialization, with value-based equals, hashCode and
 * toString over all five fields. CreatorDtoSerializer reads the elements, builds a bit mask of
 * those it saw and passes mask and values to the constructor. The constructor rejects input that
 * lacks a required field and sets unseen optional fields to null.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreatorDto {
    public static final CreatorDtoCompanion Companion = new CreatorDtoCompanion();
    public final String userIdentifier;
    public final String tenantId;
    public final String firstname;
    public final String biography;
    public final String avatar;

    // Deserialization constructor: bits of the mask mark which fields were present
    public CreatorDto(int seen, String userIdentifier, String tenantId, String firstname, String biography, String avatar) {
        // The mask 11 is 1 | 2 | 8, the bits of userIdentifier, tenantId and biography; firstname
        // (4) and avatar (16) are optional. Example: seen = 13 (1 | 4 | 8) lacks bit 2 and throws,
        // while seen = 11 builds a creator whose firstname and avatar are null.
        if (11 != (seen & 11)) {
            // throwMissingFieldException throws a MissingFieldException naming the absent required
            // elements from the descriptor, so no partly filled object is returned.
            PluginExceptionsKt.throwMissingFieldException(seen, 11, CreatorDtoSerializer.descriptor);
            throw null;
        }
        this.userIdentifier = userIdentifier;
        this.tenantId = tenantId;
        // An unseen optional field becomes null whatever value was passed in for it.
        if ((seen & 4) == 0) {
            this.firstname = null;
        } else {
            this.firstname = firstname;
        }
        this.biography = biography;
        if ((seen & 16) == 0) {
            this.avatar = null;
        } else {
            this.avatar = avatar;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreatorDto)) {
            return false;
        }
        CreatorDto that = (CreatorDto) other;
        // Intrinsics.areEqual counts two nulls as equal, so two creators that both lack an
        // optional field still match.
        if (!Intrinsics.areEqual(this.userIdentifier, that.userIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tenantId, that.tenantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstname, that.firstname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.biography, that.biography)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31, letting int overflow wrap; firstname and
        // avatar add 0 when null, while the three required fields are dereferenced directly.
        int tmp = this.userIdentifier.hashCode();
        tmp = tmp * 31 + this.tenantId.hashCode();
        tmp = tmp * 31 + (this.firstname == null ? 0 : this.firstname.hashCode());
        tmp = tmp * 31 + this.biography.hashCode();
        tmp = tmp * 31 + (this.avatar == null ? 0 : this.avatar.hashCode());
        return tmp;
    }

    @Override
    public final String toString() {
        return "CreatorDto(userIdentifier=" + this.userIdentifier + ", tenantId=" + this.tenantId + ", firstname=" + this.firstname + ", biography=" + this.biography + ", avatar=" + this.avatar + ")";
    }
}
