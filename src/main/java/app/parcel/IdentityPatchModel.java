/*
 * IdentityPatchModel carries an optional birthdate, a gender that defaults to UNSPECIFIED, and
 * required first and last names. It can be built in two ways. The direct constructor checks its
 * arguments. The bit-mask constructor, called by IdentityPatchModelSerializer, fills in defaults
 * for missing optional elements. It is also Parcelable, writing the birthdate as a serializable
 * and the gender by its enum name.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;

import java.util.Date;

@Serializable
public final class IdentityPatchModel
        implements Parcelable {

    public static final IdentityPatchModelCompanion Companion = new IdentityPatchModelCompanion();
    public static final Creator<IdentityPatchModel> CREATOR = new android.support.v4.media.ParcelableCreator(28);
    public final Date birthdate;
    public final Gender gender;
    public final String firstname;
    public final String lastname;

    // Used by the serializer; the bits of i mark which elements were present
    public IdentityPatchModel(int i, Date date, Gender gender, String firstname, String lastname) {
        // Bits 4 and 8 are the first and last name, which have no default, and 12 = 4 | 8, so
        // missing either one throws. Example: i = 5 gives i & 12 = 4, not 12, so construction
        // fails.
        if (12 != (i & 12)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 12, IdentityPatchModelSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.birthdate = null;
        } else {
            this.birthdate = date;
        }
        if ((i & 2) == 0) {
            this.gender = Gender.UNSPECIFIED;
        } else {
            this.gender = gender;
        }
        this.firstname = firstname;
        this.lastname = lastname;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityPatchModel)) {
            return false;
        }
        IdentityPatchModel model = (IdentityPatchModel) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.birthdate, model.birthdate) && this.gender == model.gender && kotlin.jvm.internal.Intrinsics.areEqual(this.firstname, model.firstname) && kotlin.jvm.internal.Intrinsics.areEqual(this.lastname, model.lastname);
    }

    public final int hashCode() {
        int i;
        Date date = this.birthdate;
        if (date == null) {
            i = 0;
        } else {
            i = date.hashCode();
        }
        // Birthdate adds 0 when null. Gender uses its enum hash, which is identity-based and can
        // differ between runs.
        return this.lastname.hashCode() + (this.firstname.hashCode() + ((i * 31) + this.gender.hashCode()) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IdentityPatchModel(birthdate=");
        sb.append(this.birthdate);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", firstname=");
        sb.append(this.firstname);
        sb.append(", lastname=");
        return sb.append(this.lastname).append(')').toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeSerializable(this.birthdate);
        // Gender is written by its constant name, so renaming a Gender constant breaks reading
        // parcels written before the rename.
        parcel.writeString(this.gender.name());
        parcel.writeString(this.firstname);
        parcel.writeString(this.lastname);
    }

    /**
     * gender, firstname and lastname must be non-null; birthdate may be null.
     */
    public IdentityPatchModel(Date date, Gender gender, String firstname, String lastname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gender, "gender");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstname, "firstname");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastname, "lastname");
        this.birthdate = date;
        this.gender = gender;
        this.firstname = firstname;
        this.lastname = lastname;
    }
}
