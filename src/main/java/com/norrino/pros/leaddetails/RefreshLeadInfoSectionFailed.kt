package com.norrino.pros.leaddetails

import com.norrino.pros.utilities.Result

import io.reactivex.Single
import io.reactivex.SingleSource

internal class RefreshLeadInfoSectionFailed(
    private val infoSection: LeadDetailsPresenter2.AdapterItem.InfoSection
) : (Throwable) -> SingleSource<out LeadDetailsPresenter2.AdapterItem.InfoSection> {
    /**
     * A location failure becomes an Error map result instead of an error in the stream.
     */
    override fun invoke(throwable: Throwable) = Single.just(infoSection.copy(
        smMapResult = Result.Error(throwable)
    ))
}
