package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One question of the membership FAQ and its answer, passed to the FAQ details screen in the
 * intent under FAQ_DETAILS_DATA.
 */
class FaqDetailsData(
    val question: String,
    val answer: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqDetailsData> = object : Parcelable.Creator<FaqDetailsData> {
            override fun createFromParcel(source: Parcel): FaqDetailsData =
                FaqDetailsData(source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<FaqDetailsData?> = arrayOfNulls(size)
        }
    }
}
