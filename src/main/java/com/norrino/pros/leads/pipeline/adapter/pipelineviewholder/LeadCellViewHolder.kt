/*
 * Holds the views of one pipeline lead row and implements PipelineCellView, so that a
 * PipelineCellPresenter decides what the row shows. The adapter calls initPresenter on every bind.
 * initPresenter asks the factory for a presenter wired to this holder and to the shared click
 * handler, details manager and resource provider. The presenter then calls the setters here. Views
 * are looked up once, when the holder is built, and reused for every lead bound to it. For that
 * reason, most setters write visibility as well as content, so that a recycled row does not keep
 * another lead's state.
 */
package com.norrino.pros.leads.pipeline.adapter.pipelineviewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.leads.LeadActions
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.view.PipelineCellView
import com.norrino.pros.leads.view.factory.PipelineCellPresenterFactory
import com.norrino.pros.leads.view.presenter.PipelineCellPresenter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.setVisibleOrGone

@Instrumented
class LeadCellViewHolder(leadCell: View,
                         private val leadClickHandler: LeadActions,
                         private val leadDetailsManager: LeadDetailsManager,
                         private val contextResourceProvider: ResourceProvider) : RecyclerView.ViewHolder(leadCell), PipelineCellView {

    private val consumerNameTextView: TextView = leadCell.findViewById(R.id.customer_name_text)
    private val taskDescriptionTextView: TextView = leadCell.findViewById(R.id.task_description_text)
    private val consumerLocationTextView: TextView = leadCell.findViewById(R.id.address_text)
    private val srCreateDateTextView: TextView = leadCell.findViewById(R.id.lead_date_text)
    private val statusTextView: TextView = leadCell.findViewById(R.id.status_text)
    private val statusImageView: ImageView = leadCell.findViewById(R.id.status_image)
    private val infoContainer: View = leadCell.findViewById(R.id.info_container)
    private val infoImageView: ImageView = leadCell.findViewById(R.id.info_image)
    private val infoTextView: TextView = leadCell.findViewById(R.id.info_text)
    private val newMessageContainer: View = leadCell.findViewById(R.id.new_message_container)
    private val newMessageTextView: TextView = leadCell.findViewById(R.id.message_text)

    /**
     * Assigned only by initPresenter, so reading it before the first bind throws
     * UninitializedPropertyAccessException. The message click listener and the adapter's recycle
     * and click handling all read it.
     */
    lateinit var viewPresenter: PipelineCellPresenter

    /**
     * Puts the regular font back on the three fields that showNewIndicator emphasises, so a reused
     * row drops the emphasis from an earlier lead.
     */
    override fun hideNewIndicator() {
        consumerNameTextView.typeface = ResourcesCompat.getFont(consumerNameTextView.context, R.font.national_regular)
        taskDescriptionTextView.typeface = ResourcesCompat.getFont(taskDescriptionTextView.context, R.font.national_regular)
        consumerLocationTextView.typeface = ResourcesCompat.getFont(consumerLocationTextView.context, R.font.national_regular)
    }

    /**
     * The whole badge shows only when there is text, and the icon shows only when there is an
     * image. With an image but no text the container is gone, which hides the icon too. A null id
     * leaves the earlier image or text in the view, hidden.
     */
    override fun setStatusBadge(imageResId: Int?, textResId: Int?) {
        infoContainer.setVisibleOrGone(textResId != null)
        infoImageView.setVisibleOrGone(imageResId != null)
        imageResId?.let {
            infoImageView.setImageResource(it)
        }
        textResId?.let {
            infoTextView.setText(it)
        }
    }

    /**
     * A null message hides the container. The listener is set either way and loads details for the
     * lead passed to this call.
     */
    override fun showMessage(messageText: String?, lead: PipelineLead) {
        newMessageContainer.setVisibleOrGone(messageText != null)
        newMessageTextView.text = messageText
        newMessageContainer.setOnClickListener { _ ->
            viewPresenter.loadLeadDetails(lead)
        }
    }

    /**
     * An empty location collapses the field instead of leaving a blank line.
     */
    override fun setLocation(location: String) {
        consumerLocationTextView.text = location
        consumerLocationTextView.setVisibleOrGone(location.isNotEmpty())
    }

    /**
     * Uses the same rule as setLocation: an empty name collapses the view.
     */
    override fun setName(name: String) {
        consumerNameTextView.text = name
        consumerNameTextView.setVisibleOrGone(name.isNotEmpty())
    }

    override fun setDate(date: String) {
        srCreateDateTextView.text = date
    }

    /**
     * A null text id clears the label, so a recycled row shows no stale status. A null colour id
     * hides the status image. Otherwise the colour resource is resolved and applied as a
     * single-colour tint list on that image.
     */
    override fun setStatus(@StringRes textResId: Int?, @ColorRes colorResId: Int?) {
        textResId?.run {
            statusTextView.setText(textResId)
        } ?: run{
            statusTextView.text = ""
        }

        statusImageView.setVisibleOrGone(colorResId != null)
        colorResId?.run {
            ImageViewCompat.setImageTintList(statusImageView, ColorStateList.valueOf(ResourcesCompat.getColor(statusImageView.resources, colorResId, null)))
        }

    }

    /**
     * Gives the name a bold font and the description and location a medium font to mark the row as
     * new. hideNewIndicator reverts all three.
     */
    override fun showNewIndicator() {
        consumerNameTextView.typeface = ResourcesCompat.getFont(consumerNameTextView.context, R.font.national_bold)
        taskDescriptionTextView.typeface = ResourcesCompat.getFont(taskDescriptionTextView.context, R.font.national_medium)
        consumerLocationTextView.typeface = ResourcesCompat.getFont(consumerLocationTextView.context, R.font.national_medium)
    }

    override fun setDescription(description: String?) {
        taskDescriptionTextView.text = description
    }

    /**
     * Each call builds a new presenter and drops the previous one. The adapter calls this before
     * reset and bindLead.
     */
    fun initPresenter(){
        viewPresenter = PipelineCellPresenterFactory.getInstance().createPresenter(leadClickHandler, this, leadDetailsManager, contextResourceProvider)
    }
}
