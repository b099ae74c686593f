/*
 * Gates a lead-details banner behind a split test and stores its dismissal as a boolean
 * preference. Both methods check the same treatment first, then write or read one shared key.
 */
package com.norrino.pros.leaddetails

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AutoDismissNotificationUseCase @Inject constructor(
    private val splitRepository: SplitRepository,
    private val dataStoreInterface: PreferenceStore
) {

    fun dismissBannerIfSplitEnabled(){
        // Only the on treatment writes; calls in any other group leave the stored flag unchanged.
        if (splitRepository.getTestGroup(SplitTest.LEADS_DETAILS_AUTO_STATUS_BANNER) == SplitTreatment.OnTreatment) {
            dataStoreInterface.put(booleanPreferencesKey(LEADS_DETAILS_AUTO_STATUS_BANNER_KEY), false)
        }
    }

    suspend fun isBannerVisible(): Boolean {
        if (splitRepository.getTestGroup(SplitTest.LEADS_DETAILS_AUTO_STATUS_BANNER) == SplitTreatment.OnTreatment) {
            // The banner stays visible until it has been explicitly dismissed
            return dataStoreInterface.observe(booleanPreferencesKey(LEADS_DETAILS_AUTO_STATUS_BANNER_KEY))
                .first() ?: true
        }
        // Any group other than on hides the banner, whatever the stored flag holds.
        return false
    }

    companion object {
        /**
         * Both methods must build the key from this name, so a dismissal written here is what
         * isBannerVisible reads.
         */
        const val LEADS_DETAILS_AUTO_STATUS_BANNER_KEY = "LEADS_DETAILS_AUTO_STATUS_BANNER_KEY"
    }
}
