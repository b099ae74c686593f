/*
 * Row models for a lead-details list: a sealed hierarchy of UI states in which each subtype
 * carries the data for one section, such as spacing, a banner, notes, chat, history or lead info.
 * Several subtypes override isEnabled from UiState and derive it from their own fields.
 * InfoSection nests the value types its section needs, and StatusInfo writes its own status icon
 * and label into views that the caller supplies.
 */
package com.norrino.pros.leaddetails.data

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belnomex.ui.components.tag.AngiTag
import com.obridex.androidmessaging.R
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.kotlinextensions.setImageTintRes
import java.util.Date

sealed class LeadDetailsAdapterItem : UiState {

    data class EmptySpace(
        val sizeDp : Int = 96
    ) : LeadDetailsAdapterItem() {
        /**
         * Always enabled. With no argument, the spacing is 96 dp.
         */
        override val isEnabled: Boolean
            get() = true
    }

    /**
     * Each resource id defaults to -1, which the code treats as unset.
     */
    data class Banner2Section(
        @DrawableRes val icon : Int = -1,
        @ColorRes val iconTint : Int = -1,
        @StringRes val message : Int = -1,
        val action : Action? = null,
        val isWinJobs: Boolean = false
    ) : LeadDetailsAdapterItem() {
        data class Action(
            @StringRes val text : Int,
            val onClick : () -> Unit,
        )

        /**
         * Enabled only when both icon and message are set and isWinJobs is false. For example, an
         * icon set with message left at -1 gives false. isWinJobs set to true gives false even
         * when icon and message are both set. iconTint and action play no part.
         */
        override val isEnabled: Boolean
            get() = icon != -1 && message != -1 && !isWinJobs
    }

    data class NotesSection(
        val notes: List<NoteItem>,
    ) : LeadDetailsAdapterItem() {

        data class NoteItem(
            val id: Long,
            val timestamp : String,
            val displayText: String,
        )
    }

    data class ChatSection(
        val latestMessage: String? = null,
    ) : LeadDetailsAdapterItem() {
        /**
         * False for null, for an empty string and for text that is only whitespace.
         */
        override val isEnabled: Boolean
            get() = !latestMessage.isNullOrBlank()
    }

    data class HistorySection(
        val records: List<HistoryItem>,
    ) : LeadDetailsAdapterItem() {

        data class HistoryItem(
            val date : Date,
            val timestamp : String,
            val title : String = "",
            val message : String = "",
            val onDetailClicked: (() -> Unit)? = null,
        )
    }

    data class InfoSection(
        val status: StatusInfo = StatusInfo(null, "",-1),
        val isAngi: Boolean = false,
        val title: String = "",
        val addressLine1: String = "",
        val addressLine2: String = "",
        val projectDetails: String = "",
        val questionsAndAnswers: List<QuestionAnswerViewObject> = listOf(),
        val mapResult: Result<MapData, Throwable>? = null,
        val hideStatusBar : Boolean = false,
        val leadDetailsButtonsItem: LeadDetailsButtonsItem = LeadDetailsButtonsItem(),
        val isProApproved : Boolean = false,
        val showFirstResponder : Boolean = false,
        val showEncourageOutreachNudge : Boolean = false,
        val showProjectDetails : Boolean = true,
        val showAutoStatusBanner: Boolean = false,
    ) : LeadDetailsAdapterItem() {

        /**
         * Values that QuestionAnswerViewObject.tag may hold for a question-and-answer row.
         */
        enum class Tag {
            Email, Lead_Number, Lead_Fee, Lead_Type
        }

        /**
         * Holds the Mapbox static-map builder itself, not a finished image.
         */
        data class MapData(
            val mapImageBuilder: MapboxStaticMap.Builder,
            val showHomeIcon: Boolean,
        )

        data class StatusInfo(
            val status: LeadStatus?,
            val displayText: String,
            @ColorRes val color: Int,
        ) {
            /**
             * The tint is applied only when color is not -1, and the icon is gone whenever status
             * is null. The label's text color is always navy, whatever color holds.
             */
            fun bind(context: Context, img: ImageView, text: TextView, tag: AngiTag? = null) {
                if (color != -1) img.setImageTintRes(color)
                img.visibility = when (status) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }
                text.text = displayText
                text.setTextColor(ContextCompat.getColor(context, R.color.navy))
            }
        }

        data class QuestionAnswerViewObject(
            val question : String = "",
            val answer : String = "",
            val tag: Tag? = null,
            val questionInfoToolTip: String = "",
            val answerInfoToolTip: String = "",
        )

    }
}
