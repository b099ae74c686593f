/*
 * Describes a communication option with an optional CommMessage and an optional srOid, usable with
 * kotlinx.serialization and as an Android Parcelable. Subject and body are read through the nested
 * message and fall back to empty strings. writeToParcel defines a field order that ParcelCreator
 * reads back in the same order, so the two must change together. PresetTemplates builds three
 * enabled templates with fixed ids.
 */
package com.norrino.pros.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommTemplate(
    val templateId: Long,
    val title: String? = null,
    @get:JvmName("isEnabled")
    val enabled: Boolean = false,
    val message: CommMessage? = null,
    val srOid: Long? = null
) : Parcelable {
    val body: String
        get() = message?.body ?: ""

    val subject: String
        get() = message?.subject ?: ""

    /**
     * Returns true only when the template is enabled and its title, subject and body are all
     * non-empty. The two presets built without a message therefore return false, because their
     * subject and body fall back to empty.
     */
    fun getShouldDisplay(): Boolean = enabled && subject.isNotEmpty() && title?.isNotEmpty() == true && body.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(templateId)
        writeString(title)
        writeInt(if (enabled) 1 else 0)
        val message = this@CommTemplate.message
        // Each nullable field is preceded by a 0/1 presence flag so the reader knows whether data
        // follows. For example, a null srOid writes only 0 and no long.
        if (message == null) {
            writeInt(0)
        } else {
            writeInt(1)
            message.writeToParcel(dest, flags)
        }
        val srOid = this@CommTemplate.srOid
        if (srOid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(srOid)
        }
    }

    // Factory methods for the built-in preset templates
    object PresetTemplates {
        fun openInEmailApp(srOid: Long): CommTemplate =
            CommTemplate(templateId = 1L, title = "Open in Your Email App", enabled = true, srOid = srOid)

        fun copyEmailAddress(srOid: Long): CommTemplate =
            CommTemplate(templateId = 2L, title = "Copy Email Address", enabled = true, srOid = srOid)

        fun composeNewEmail(srOid: Long, message: CommMessage? = null) =
            CommTemplate(templateId = BLANK_EMAIL_TEMPLATE_ID, title = "Compose a New Email", enabled = true, message = message, srOid = srOid)
    }

    companion object {
        const val BLANK_EMAIL_TEMPLATE_ID = 50594L

        @JvmField
        val CREATOR: Parcelable.Creator<CommTemplate> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CommTemplate> {
        override fun createFromParcel(parcel: Parcel): CommTemplate {
            return with(parcel) {
                val templateId = readLong()
                val title = readString()
                val enabled = readInt() != 0
                // CommMessage's creator reads its two strings straight from this parcel, starting
                // at the current read position.
                val message = if (readInt() == 0) null else CommMessage.CREATOR.createFromParcel(this)
                val srOid = if (readInt() != 0) readLong() else null
                CommTemplate(templateId, title, enabled, message, srOid)
            }
        }

        override fun newArray(size: Int): Array<out CommTemplate?> = arrayOfNulls(size)
    }
}
