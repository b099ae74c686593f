/*
 * Fallback for a failed map lookup: instead of passing the error on, it emits the given project
 * details with mapData set to Result.Error holding the throwable, so the stream still delivers the
 * details.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.utilities.Result

import io.reactivex.Single
import io.reactivex.SingleSource

class OppLeadProjectDetailsMapError(
    private val detailsWithoutMapData: OppLeadPresenter.AdapterItem.ProjectDetails
) : (Throwable) -> SingleSource<out OppLeadPresenter.AdapterItem.ProjectDetails> {
    override fun invoke(throwable: Throwable): SingleSource<out OppLeadPresenter.AdapterItem.ProjectDetails> {
        return Single.just(
            detailsWithoutMapData.copy(
                mapData = Result.Error(throwable)
            )
        )
    }
}
