/*
 * Carries one required, non-null first name that is encoded and decoded by
 * PutFirstnameDtoSerializer. Code builds it with the one-argument constructor, which rejects null.
 * The decoder uses the masked constructor, which fails when the firstname element was absent.
 */
package account.dto;


@kotlinx.serialization.Serializable
public final class PutFirstnameDto {
    public static final PutFirstnameDtoCompanion Companion = new PutFirstnameDtoCompanion();
    public final String firstname;

    public PutFirstnameDto(String firstname) {
        // Kotlin's parameter check runs before the assignment, so a null never reaches the field
        // through this constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstname, "firstname");
        this.firstname = firstname;
    }

    // Bit 0 of seenFields tells whether the required field was decoded.
    public PutFirstnameDto(int seenFields, String firstname) {
        if (1 == (seenFields & 1)) {
            this.firstname = firstname;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, PutFirstnameDtoSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PutFirstnameDto) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstname, ((PutFirstnameDto) obj).firstname));
    }

    @Override
    public int hashCode() {
        return this.firstname.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("PutFirstnameDto(firstname=").append(this.firstname).append(")").toString();
    }
}
