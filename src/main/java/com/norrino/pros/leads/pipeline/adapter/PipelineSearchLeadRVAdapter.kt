package com.norrino.pros.leads.pipeline.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.leads.LeadClickHandler
import com.norrino.pros.leads.pipeline.adapter.pipelineviewholder.LeadCellViewHolder
import com.norrino.pros.utilities.kotlinextensions.replace

/**
 * dataSet is the list passed in, not a copy, so swapLeadsDataSet and updateLead also change the
 * caller's list.
 */
class PipelineSearchLeadRVAdapter(
    private val dataSet: ArrayList<PipelineLead>,
    private val leadClickHandler: LeadClickHandler
) : RecyclerView.Adapter<LeadCellViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadCellViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.pipeline_lead_view,
            parent,
            false
        )

        return LeadCellViewHolder(view, leadClickHandler)
    }

    override fun onBindViewHolder(leadViewHolder: LeadCellViewHolder, position: Int) {

        // A new presenter is made on every bind, so no presenter state carries over from a lead
        // this holder showed before.
        leadViewHolder.createNewLeadPipelineCellViewPresenter()
        leadViewHolder.viewPresenter.onViewCreated()

        leadViewHolder.viewPresenter.bindViewData(dataSet[position])

        leadViewHolder.itemView.setOnClickListener {
            leadViewHolder.viewPresenter.leadClicked(dataSet[position])
        }

    }

    override fun onViewRecycled(
        holder: LeadCellViewHolder
    ) {
        // This pairs with the onViewCreated call in onBindViewHolder, so each presenter is torn
        // down before its holder is reused.
        holder.viewPresenter.onViewDestroyed()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = dataSet.size

    fun swapLeadsDataSet(pipelineLeads: List<PipelineLead>) {
        dataSet.clear()
        dataSet.addAll(pipelineLeads)
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun updateLead(lead: PipelineLead) {

        // The match is by leadId rather than equality, so a newer copy of the same lead replaces
        // the stale entry. indexOf then looks up the row by the new object.
        dataSet.replace({ predicateLead -> predicateLead.leadId == lead.leadId }, lead)

        notifyItemChanged(
            dataSet.indexOf(lead)
        )

    }

}
