package com.norrino.pros.leaddetails

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.kotlinextensions.tint

// Adapter item types describing the rows of the lead details screen.
interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    sealed class AdapterItem : Showable {

        /**
         * Every field has a default, so InfoSection() is a valid empty row. Its StatusInfo has no
         * status, empty text and no tint, so it renders gray and untinted.
         */
        data class InfoSection(
            val status: StatusInfo = StatusInfo(null, "", -1),
            val isAngi: Boolean = false,
            val title: String = "",
            val addressLine1: String = "",
            val addressLine2: String = "",
            val projectDetails: String = "",
            val questionsAndAnswers: List<Triple<String, String, Tag>> = emptyList(),
            val showRequestCredit: Boolean = false,
            val mapResult: Result<MapData, Throwable>? = null,
            val hideStatusBar: Boolean = false,
            val leadDetailsButtons: LeadDetailsButtons = LeadDetailsButtons(),
            val isProApproved: Boolean = false
        ) : AdapterItem() {

            data class MapData(
                val mapImageBuilder: MapboxStaticMap.Builder,
                val showHomeIcon: Boolean
            )

            data class StatusInfo(
                val status: LeadStatus?,
                val displayText: String,
                @ColorInt val color: Int
            ) {
                // A color of -1 leaves the icon untinted
                fun applyTo(context: Context, img: ImageView, text: TextView) {
                    // As an ARGB int, -1 is opaque white (0xFFFFFFFF), so white can never be
                    // applied as a tint.
                    color.takeIf { it != -1 }?.let { img.tint(it) }
                    text.text = displayText
                    // The text color depends only on whether a status is set: navy with one,
                    // gray_9 without, whatever the tint value.
                    text.setTextColor(
                        ContextCompat.getColor(context, if (status != null) R.color.navy else R.color.gray_9)
                    )
                }
            }

            enum class Tag {
                Email
            }
        }

        data class JobRequestPaymentSection(
            val enabled: Boolean = false
        ) : AdapterItem() {
            /**
             * Hidden unless enabled, and enabled defaults to false.
             */
            override fun shouldShow(): Boolean = enabled
        }

        data class NotesSection(
            val notes: List<NoteItem>
        ) : AdapterItem() {

            data class NoteItem(
                val id: Long,
                val timestamp: String,
                val displayText: String
            )
        }

    }

    // Allows us to hide details at will
    interface Showable {
        /**
         * Items that don't override this are always shown. Within AdapterItem, only
         * JobRequestPaymentSection overrides it.
         */
        fun shouldShow(): Boolean = true
    }

}
