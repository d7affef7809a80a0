/*
 * Holds an id and a value string as an immutable pair that can travel both in an Android Parcel
 * and through kotlinx.serialization, using the serializer its companion returns. The direct
 * constructor rejects null arguments. The mask constructor is called by the serializer after
 * decoding and puts an empty string in place of any field the input lacked. Equality, hashing and
 * the text form all use both fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelableCreator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class IdValueModel implements Parcelable {
    public static final IdValueModelCompanion Companion = new IdValueModelCompanion();
    public static final Parcelable.Creator<IdValueModel> CREATOR = new ParcelableCreator(26);
    public final String id;
    public final String value;

    // Bits in mask mark the fields that were decoded; missing ones default to "".
    public IdValueModel(int mask, String id, String value) {
        String empty = "";
        // Bit 1 stands for element 0 ("id") and bit 2 for element 1 ("value"). A mask of 2
        // therefore yields id "" and the decoded value.
        if ((mask & 1) == 0) {
            this.id = empty;
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.value = empty;
        } else {
            this.value = value;
        }
    }

    public IdValueModel(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.id = str;
        this.value = str2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IdValueModel)) {
            return false;
        }
        IdValueModel other = (IdValueModel) object;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * id hash + value hash. For id "a" and value "b" that is 31*97
        // + 98 = 3105.
        int i = this.id.hashCode() * 31;
        return this.value.hashCode() + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("IdValueModel(id=").append(this.id).append(", value=").append(this.value).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n2) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Parcel data is read back in the order it was written, so the reading side must take id
        // first, then value.
        parcel.writeString(this.id);
        parcel.writeString(this.value);
    }
}
