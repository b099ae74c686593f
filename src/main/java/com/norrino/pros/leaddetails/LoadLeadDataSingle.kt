package com.norrino.pros.leaddetails

import com.norrino.pros.data.SpLead
import io.reactivex.Single
import io.reactivex.SingleSource

internal object LoadLeadDataSingle : (SpLead) -> SingleSource<out LeadDetailsPresenter2.Default.Companion.LeadData> {

    /**
     * Wraps an already fetched lead tagged LoadedFrom.API; no further work or failure happens
     * here.
     */
    override fun invoke(lead: SpLead): SingleSource<out LeadDetailsPresenter2.Default.Companion.LeadData> = Single.just(
        LeadDetailsPresenter2.Default.Companion.LeadData(lead, LeadDetailsPresenter2.Default.Companion.LeadData.LoadedFrom.API)
    )

}
