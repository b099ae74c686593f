/*
 * Stores a deferred decision for the presenter's current lead srOid; if presenter.data is null, !!
 * throws.
 */
package com.norrino.pros.opportunityleads.mvp

class PassButtonDeferredDecision(
    private val presenter: DefaultOppLeadPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.oppLeadMetadataDao.storeDeferredDecision(presenter.data!!.srOid)
    }
}
