/*
 * Carries four profile fields, any of which may be null. Its only constructor takes the seen-field
 * mask that ProfileDtoSerializer builds, and any field whose bit is clear is stored as null even
 * if a value was passed. equals, hashCode and toString cover the fields in the order firstName,
 * memberSince, avatarUrl, biography, which matches the serializer's element indexes.
 */
package account.dto;


@kotlinx.serialization.Serializable
public final class ProfileDto {
    public static final ProfileDtoCompanion Companion = new ProfileDtoCompanion();
    public final String avatarUrl;
    public final String biography;
    public final String firstName;
    public final kotlinx.datetime.Instant memberSince;

    // Each bit of seenFields tells whether the matching field was decoded; missing ones stay null.
    public ProfileDto(int seenFields, String firstName, kotlinx.datetime.Instant memberSince, String avatarUrl, String biography) {
        // Each mask bit lines up with an element index: index i uses bit 1 << i. So seenFields 9
        // keeps firstName and biography and sets the other two to null.
        this.firstName = (seenFields & 1) == 0 ? null : firstName;
        this.memberSince = (seenFields & 2) == 0 ? null : memberSince;
        this.avatarUrl = (seenFields & 4) == 0 ? null : avatarUrl;
        this.biography = (seenFields & 8) == 0 ? null : biography;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ProfileDto) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, ((ProfileDto) obj).firstName) && kotlin.jvm.internal.Intrinsics.areEqual(this.memberSince, ((ProfileDto) obj).memberSince) && kotlin.jvm.internal.Intrinsics.areEqual(this.avatarUrl, ((ProfileDto) obj).avatarUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.biography, ((ProfileDto) obj).biography));
    }

    @Override
    public int hashCode() {
        String first = this.firstName;
        int last = 0;
        // A standard fold with multiplier 31 in which null counts as 0. If only firstName is "A"
        // (hash 65), the result is 65 * 31 * 31 * 31 = 1936415; if all fields are null, it is 0.
        int firstHash = (first == null ? 0 : first.hashCode()) * 31;
        kotlinx.datetime.Instant since = this.memberSince;
        // memberSince contributes the hash of its instant value.
        int sinceHash = (firstHash + (since == null ? 0 : since.hashCode())) * 31;
        String avatar = this.avatarUrl;
        int avatarHash = (sinceHash + (avatar == null ? 0 : avatar.hashCode())) * 31;
        String bio = this.biography;
        if (bio != null) {
            last = bio.hashCode();
        }
        return avatarHash + last;
    }

    @Override
    public String toString() {
        return "ProfileDto(firstName=" + this.firstName + ", memberSince=" + this.memberSince + ", avatarUrl=" + this.avatarUrl + ", biography=" + this.biography + ')';
    }
}
