/*
 * Parcelable data holder for an industry name and id, so it can be passed through a Parcel.
 */
package com.nordalin.lekan.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 选择的行业bean类
 */
data class SelectedIndustryBean(
    var name: String = "",
    var id: Int = 0,
) : Parcelable {
    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name before id, and createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<SelectedIndustryBean> {
        override fun createFromParcel(parcel: Parcel): SelectedIndustryBean {
            // The non-null assertion holds because name is never null when written.
            return SelectedIndustryBean(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SelectedIndustryBean?> {
            return arrayOfNulls(size)
        }
    }
}
