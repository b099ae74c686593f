package com.norrino.sharedcomponents.quickmessages

import android.os.Parcel
import android.os.Parcelable

/**
 * What a caller does with the message the quick message sheet sends (the SP app sends it to the
 * lead), handed over in the sheet's arguments under [QuickMessageBottomSheetDialogV2.ARG_SEND_ACTION].
 * A function cannot be written to a parcel: the callback lives in memory only, and one read back
 * from a parcel does nothing.
 */
class Listener(val sendAction: (String) -> Unit) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<Listener> {
        override fun createFromParcel(source: Parcel): Listener = Listener {}

        override fun newArray(size: Int): Array<Listener?> = arrayOfNulls(size)
    }
}
