/*
 * Offers to add a ZIP to the user's coverage area, unless an earlier decline or successful add is
 * recorded as a true flag in shared preferences. promptZipCoverage checks that flag, logs a page
 * view and gives the prompter yes and no callbacks. A decline records the flag at once. A confirm
 * updates coverage off the UI scheduler and records the flag only on success. The companion keeps
 * one shared instance, and init must run before getInstance.
 */
package com.norrino.pros.opportunityleads.manager

import android.content.SharedPreferences
import androidx.core.content.edit
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager

class DefaultZipPromptManager(
    private val schedulerProvider: SchedulerProvider,
    private val appSharedPrefs: SharedPreferences,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val eventLogger: EventLogger
) : ZipPromptManager {
    
    companion object {
        private const val ZIP_PROMPT_PREFIX = "zip_prompt_seen_"
        /**
         * For example, zip "94103" gives the key "zip_prompt_seen_94103". forgetPrompts finds
         * entries by this shared prefix.
         */
        private const val ZIP_PROMPT_KEY_FORMATSTR = "$ZIP_PROMPT_PREFIX%s"
        
        @Volatile private var instance: DefaultZipPromptManager? = null
    
        fun init(
            schedulerProvider: SchedulerProvider,
            appSharedPrefs: SharedPreferences,
            tasksAndGeosManager: TasksAndGeosManager,
            eventLogger: EventLogger
        ): DefaultZipPromptManager {
            // Double-checked locking on a volatile field. Later init calls return the first
            // instance and ignore their arguments.
            return instance ?: synchronized(this) {
                instance ?: DefaultZipPromptManager(
                    schedulerProvider,
                    appSharedPrefs,
                    tasksAndGeosManager,
                    eventLogger
                ).also {
                    instance = it
                }
            }
        }
    
        @Throws(IllegalStateException::class)
        fun getInstance(): DefaultZipPromptManager {
            return instance ?: throw IllegalStateException("You must call init() before calling getInstance()")
        }
    
        fun cleanUpForTesting() {
            synchronized(this) {
                instance = null
            }
        }
    }
    
    /**
     * Replaced on each promptZipCoverage call. The confirm flow reads it while running, so a newer
     * prompt redirects loading and result calls to the newer prompter.
     */
    private lateinit var delegate: ZipPromptManager.ZipPrompter
    
    override fun promptZipCoverage(zip: String, delegate: ZipPromptManager.ZipPrompter) {
        this.delegate = delegate
        // If the ZIP is already marked seen, nothing is logged or shown.
        if (hasNotSeenZipPrompt(zip)) {
            eventLogger.onPageView("OL Add ZIP Code Prompt")
            delegate.promptAddZipCoverage(
                zip,
                onNegative = { addZipCoverageDeclined(zip) },
                onPositive = { addZipCoverageConfirmed(zip) }
            )
        }
    }
    
    override fun forgetPrompts() {
        // Removes every key with the prefix, which resets all ZIPs to unseen.
        appSharedPrefs.all.filter { it.key.startsWith(ZIP_PROMPT_PREFIX) }.forEach {
            appSharedPrefs.edit {
                remove(it.key)
            }
        }
    }
    
    private fun hasNotSeenZipPrompt(zip: String) =
        !appSharedPrefs.getBoolean(seenPromptPrefsKey(zip), false)
        
    private fun setHasSeenZipPrompt(zip: String) {
        appSharedPrefs.edit {
            putBoolean(seenPromptPrefsKey(zip), true)
        }
    }
    
    private fun seenPromptPrefsKey(zip: String): String =
        String.format(ZIP_PROMPT_KEY_FORMATSTR, zip)
    
    private fun addZipCoverageConfirmed(zip: String) {
        eventLogger.event("OL Add ZIP Code Prompt: Add ZIP Code")
        // Adds the ZIP under the geoId of the fetched coverage areas. ignoreElement then keeps
        // only success or failure.
        val disposable =
            tasksAndGeosManager
                .getCoverageAreas()
                .flatMap { tasksAndGeosManager.updateZipCodes(it.geoId, listOf(zip)) }
                .ignoreElement()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { delegate.showLoading() }
                .doOnTerminate { delegate.hideLoading() }
                .subscribe(
                    {
                        // Only success marks the ZIP seen. After a failure the prompt appears
                        // again next time.
                        setHasSeenZipPrompt(zip)
                        delegate.informAddZipSuccess(zip)
                    },
                    {
                        delegate.informAddZipFailure()
                    }
                )
        // The prompter holds the subscription and decides when it ends.
        delegate.disposeOf(disposable)
    }
    
    private fun addZipCoverageDeclined(zip: String) {
        // A decline is remembered, so this ZIP is not offered again.
        setHasSeenZipPrompt(zip)
        eventLogger.event("OL Add ZIP Code Prompt: Cancel")
    }
}
