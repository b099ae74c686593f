/*
 * Commands a presenter issues to the pending-lead screen: showing lead details, managing the intro
 * message and its length limit, toggling loading states, reporting send results, and offering zip
 * coverage.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpView

interface OppLeadPendingView : MvpView {
    fun setLocation(location: String)
    fun setTaskDescription(description: String)
    fun setConsumerName(firstName: String, lastInitial: String)
    fun setMaxIntroLength(max: Int)
    fun setIntroMessageFeatureEnabled(enabled: Boolean)
    fun setIntroMessage(message: String)
    fun setSendButtonEnabled(enabled: Boolean)
    fun setUpdateDefaultIntroCheckboxEnabled(enabled: Boolean)
    fun updateCharacterCount(count: Int, max: Int)
    fun showMessageLoadingOverlay()
    fun hideMessageLoadingOverlay()
    /**
     * Both answers come back as callbacks, so the caller decides what each choice does.
     */
    fun promptAddZipCoverage(zip: String, onNegative: () -> Unit, onPositive: () -> Unit)
    fun informAddZipSuccess(zip: String)
    fun informAddZipFailure()
    fun introInProgress()
    fun introSent(message: String)
    fun introFailed()
    fun hideLoading()
    fun showLoading()
    fun close()
}
