package com.norrino.pros.leaddetails

import retrofit2.HttpException

import timber.log.Timber

internal class UserAcceptedAppointmentErrorHandler(
    private val onFinished: ()->Unit,
    private val presenter: LeadDetailsPresenter2.Default,
    private val onFailed: ()->Unit
) : (Throwable)->Unit
{
    override fun invoke(e: Throwable) {
        Timber.e(e)
        // onFinished runs for every error, before either branch.
        onFinished()
        // IllegalStateException or HTTP 409 reloads all data instead of calling onFailed; every
        // other error calls onFailed.
        if (e is IllegalStateException || (e is HttpException && e.code() == 409)) {
            presenter.refreshAllData()
        } else {
            onFailed()
        }
    }
}
