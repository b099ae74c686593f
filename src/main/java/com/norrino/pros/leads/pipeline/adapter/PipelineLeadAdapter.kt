/*
 * Shows pipeline leads in a RecyclerView, using a mutable list that is changed in place, so the
 * caller's ArrayList also changes. On each bind the holder gets a fresh presenter, which is reset
 * and then given the lead. When a row is recycled, that presenter is closed. Whole-list swaps go
 * through replaceLeads, and single-lead refreshes go through updateLead.
 */
package com.norrino.pros.leads.pipeline.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.leads.LeadActions
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.pipeline.adapter.pipelineviewholder.LeadCellViewHolder
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.replaceFirstMatch

@Instrumented
class PipelineLeadAdapter(private val dataSet: ArrayList<PipelineLead>,
                          private val leadClickHandler: LeadActions,
                          private val leadDetailsManager: LeadDetailsManager,
                          private val contextResourceProvider: ResourceProvider) : RecyclerView.Adapter<LeadCellViewHolder>() {
    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Each bind replaces the holder's presenter before reset and bindLead run, and it replaces the
     * click listener. The listener reads dataSet at this position only when the row is tapped.
     */
    override fun onBindViewHolder(leadViewHolder: LeadCellViewHolder, position: Int) {
        leadViewHolder.initPresenter()
        leadViewHolder.viewPresenter.reset()
        leadViewHolder.viewPresenter.bindLead(dataSet[position])
        leadViewHolder.itemView.setOnClickListener { view ->
            val viewPresenter = leadViewHolder.viewPresenter
            viewPresenter.onLeadClicked(dataSet[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadCellViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pipeline_lead_view, parent, false)
        return LeadCellViewHolder(view, leadClickHandler, leadDetailsManager, contextResourceProvider)
    }

    /**
     * Closes the presenter created by the most recent bind before the holder goes back to the
     * pool.
     */
    override fun onViewRecycled(holder: LeadCellViewHolder) {
        holder.viewPresenter.close()
        super.onViewRecycled(holder)
    }

    fun replaceLeads(pipelineLeads: List<PipelineLead>) {
        // Clearing and refilling keeps the same list object, so the adapter and whoever passed
        // dataSet in see the new contents. notifyDataSetChanged then rebinds every visible row.
        dataSet.clear()
        dataSet.addAll(pipelineLeads)
        notifyDataSetChanged()
    }

    fun updateLead(lead: PipelineLead) {
        // Replaces the first entry with the same leadId, then notifies the row at the index of the
        // new lead object.
        dataSet.replaceFirstMatch({ predicateLead -> predicateLead.leadId == lead.leadId }, lead)
        notifyItemChanged(dataSet.indexOf(lead))
    }

}
