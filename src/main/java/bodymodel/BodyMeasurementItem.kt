package bodymodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The member's value for one body referential, as the member backend returns it. Passed to the
 * edition screen in the intent under BODY_MEASUREMENT_ITEM when the member already has a value.
 */
class BodyMeasurementItem(
    val referentialId: String,
    val value: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referentialId)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BodyMeasurementItem> = object : Parcelable.Creator<BodyMeasurementItem> {
            override fun createFromParcel(source: Parcel): BodyMeasurementItem =
                BodyMeasurementItem(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<BodyMeasurementItem?> = arrayOfNulls(size)
        }
    }
}
