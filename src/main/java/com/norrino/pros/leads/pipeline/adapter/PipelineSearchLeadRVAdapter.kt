/*
 * Shows a list of pipeline leads in a RecyclerView, with one LeadCellViewHolder per row inflated
 * from pipeline_lead_view. Each bind creates the holder's presenter, gives it the lead at that
 * position and sends row taps to it. Presenter callbacks reach the LeadClickHandler passed in
 * through the leadActions object. The adapter keeps the caller's ArrayList and changes it in place
 * through swapLeadsDataSet and updateLead.
 */
package com.norrino.pros.leads.pipeline.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.leads.LeadActions
import com.norrino.pros.leads.LeadClickHandler
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.pipeline.adapter.pipelineviewholder.LeadCellViewHolder
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.replace

class PipelineSearchLeadRVAdapter(
    private val dataSet: ArrayList<PipelineLead>,
    private val leadClickHandler: LeadClickHandler
) : RecyclerView.Adapter<LeadCellViewHolder>() {

    /**
     * Every holder gets the same leadActions object, the LeadDetailsManager instance and a
     * resource provider built from the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadCellViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.pipeline_lead_view,
            parent,
            false
        )

        return LeadCellViewHolder(
            view,
            leadActions,
            LeadDetailsManager.getInstance(),
            ContextResourceProvider(parent.context)
        )
    }

    override fun onBindViewHolder(leadViewHolder: LeadCellViewHolder, position: Int) {

        // initPresenter must run before viewPresenter is used; onViewRecycled closes the presenter
        // created here.
        leadViewHolder.initPresenter()

        leadViewHolder.viewPresenter.bindLead(dataSet[position])

        leadViewHolder.itemView.setOnClickListener {
            leadViewHolder.viewPresenter.onLeadClicked(dataSet[position])
        }

    }

    override fun onViewRecycled(
        holder: LeadCellViewHolder
    ) {
        // Each bind makes a new presenter, so the one being dropped is closed here.
        holder.viewPresenter.close()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = dataSet.size

    // The cell presenters report a row tap as onLeadMenuOpened, the lead loaded from a tapped new
    // message as onLeadClicked, and a failed load as onRefresh.
    private val leadActions = object : LeadActions {
        override fun onLeadClicked(spLead: PipelineLead) = leadClickHandler.onUnreadMessageClicked(spLead)
        override fun onLeadMenuOpened(lead: PipelineLead) = leadClickHandler.onLeadClicked(lead)
        override fun onRefresh() = leadClickHandler.showMessageLoadFailedDialog()
        override fun showLoading() = leadClickHandler.showLoading()
        override fun hideLoading() = leadClickHandler.dismissLoading()
    }

    /**
     * Clears and refills the list held since construction instead of replacing it, then has every
     * row rebound.
     */
    fun swapLeadsDataSet(pipelineLeads: List<PipelineLead>) {
        dataSet.clear()
        dataSet.addAll(pipelineLeads)
        notifyDataSetChanged()
    }

    /**
     * replace gets a leadId predicate and the new lead. The row's position is then found with
     * indexOf, which compares by PipelineLead equality, and only that row is rebound.
     */
    fun updateLead(lead: PipelineLead) {

        dataSet.replace({ predicateLead -> predicateLead.leadId == lead.leadId }, lead)

        notifyItemChanged(
            dataSet.indexOf(lead)
        )

    }

}
