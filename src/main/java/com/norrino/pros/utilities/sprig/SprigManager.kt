/*
 * Wraps the Sprig client and the analytics interface so one singleton sets up Sprig and keeps the
 * user identity the same in both. Construction configures Sprig for the injected environment and,
 * when the repository holds a stored entity id, identifies that user at once. The methods below
 * then pass later sign-in, sign-out and preview-key changes on to them.
 */
package com.norrino.pros.utilities.sprig

import android.content.Context
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.teldaro.Sprig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SprigManager @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named(SPRIG_ENVIRONMENT) private val sprigEnvironment: String,
    private val spInfoRepository: SpInfoRepository,
    private val analyticsInterface: AnalyticsInterface,
) {
    companion object {
        /**
         * Name of the injected string qualifier that supplies the environment passed to
         * Sprig.configure.
         */
        const val SPRIG_ENVIRONMENT = "SPRIG_ENVIRONMENT"
    }

    init {
        Sprig.configure(context, sprigEnvironment)
        val spId = spInfoRepository.getEntityId()
        // Null and -1 both mean there is no stored id and skip identification, while an id such as
        // 42 is passed on as "42".
        spId?.takeIf {
            it != -1L
        }?.let { id ->
            try {
                identifyUser(id.toString())
            } catch (e: Throwable) {
                Timber.e("User is not signed in, cannot identify at this time")
            }
        }
    }

    /**
     * Gives analytics and Sprig the same id, so both report against one user.
     */
    fun identifyUser(spId: String) {
        analyticsInterface.setSnowplowUserId(spId)
        Sprig.setUserIdentifier(spId)
    }

    fun logout() {
        analyticsInterface.reset()
        Sprig.logout()
    }

    fun setPreviewKey(previewKey: String) {
        Sprig.setPreviewKey(previewKey)
    }
}
