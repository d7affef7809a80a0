package partnermodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One sport partner (a sport app whose activities can be credited to the member): its id at the
 * member backend, its name (lowercase, as the backend sends it) and whether the member connected it.
 * Passed between the partner screens under "PARTNER".
 */
data class Partner(
    val id: String,
    val name: String,
    val isConnected: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(if (isConnected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Partner> = object : Parcelable.Creator<Partner> {
            override fun createFromParcel(source: Parcel): Partner =
                Partner(source.readString()!!, source.readString()!!, source.readInt() == 1)

            override fun newArray(size: Int): Array<Partner?> = arrayOfNulls(size)
        }
    }
}
