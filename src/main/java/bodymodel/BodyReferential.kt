package bodymodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One kind of body measurement the member backend knows (height, weight, ...): its id, the label
 * shown to the member and the unit its values are given in. Passed to the edition screen in the
 * intent under REFERENTIAL_ITEM.
 */
class BodyReferential(
    val id: String,
    val label: String,
    val unit: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BodyReferential> = object : Parcelable.Creator<BodyReferential> {
            override fun createFromParcel(source: Parcel): BodyReferential =
                BodyReferential(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<BodyReferential?> = arrayOfNulls(size)
        }
    }
}
