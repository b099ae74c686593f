/*
 * Builds map data from a LocationResult through presenter.getMapData and emits, as a one-item
 * Single, a copy of the given project details with that mapData set; the details object passed in
 * is not changed, because copy makes a new instance.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.utilities.geolocator.LocationResult

import io.reactivex.Single
import io.reactivex.SingleSource

class OppLeadProjectDetailsWithMapData(
    private val detailsWithoutMapData: OppLeadPresenter.AdapterItem.ProjectDetails,
    private val presenter: DefaultOppLeadPresenter
) : (LocationResult) -> SingleSource<out OppLeadPresenter.AdapterItem.ProjectDetails> {
    override fun invoke(locationResult: LocationResult): SingleSource<out OppLeadPresenter.AdapterItem.ProjectDetails> {
        return Single.just(
            detailsWithoutMapData.copy(
                mapData = presenter.getMapData(locationResult)
            )
        )
    }
}
