package com.norrino.pros.leaddetails

import com.norrino.pros.utilities.geolocator.LocationResult

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Turns a successful location lookup into an updated InfoSection.
 */
internal class RefreshLeadInfoSectionLocated(
    private val infoSection: LeadDetailsPresenter2.AdapterItem.InfoSection,
    private val presenter: LeadDetailsPresenter2.Default
) : (LocationResult) -> SingleSource<out LeadDetailsPresenter2.AdapterItem.InfoSection> {
    /**
     * Only smMapResult changes; the rest of the section is copied as is.
     */
    override fun invoke(location: LocationResult) = Single.just(infoSection.copy(
        smMapResult = presenter.successfulMapResult(location)
    ))
}
