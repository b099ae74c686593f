package com.norrino.pros.apprating

interface RateThisAppPresenter {

    fun onPrimaryDialogYesClicked()

    fun onPrimaryDialogNoClicked()

    fun onFeedbackEmailDialogYesClicked()

    fun onFeedbackEmailDialogNoClicked()

    fun onPrimaryDialogLaterClicked()

    fun onActivityResumed()

    /**
     * Companion object to hold commonly used constants
     */
    companion object {
        const val PREFS_USER_DATA = "userData"

        /**
         * Key holding the app rating timestamp
         */
        const val APP_RATED_TIMESTAMP_KEY = "APP_VERSION_TIMESTAMP_KEY"

        /**
         * Key to keep track if the PRO has already rated a specific version of our app
         */
        const val APP_VERSION_RATED_KEY = "APP_VERSION_RATED_KEY"
    }
}
