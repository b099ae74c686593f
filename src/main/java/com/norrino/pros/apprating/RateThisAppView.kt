package com.norrino.pros.apprating

interface RateThisAppView {

    /**
     * Shows the initial app rating prompt
     */
    fun showPrimaryDialog()

    /**
     * Shows secondary prompt to ask if the user would like to leave a feedback email
     */
    fun showFeedbackEmailDialog()

    /**
     * Launches app activity in Play store
     */
    fun launchPlayStore()

    /**
     * Launches external email activity with prefilled text
     */
    fun launchExternalEmailIntent()
}
