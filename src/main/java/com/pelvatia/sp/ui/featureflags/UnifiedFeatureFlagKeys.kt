package com.pelvatia.sp.ui.featureflags

/**
 * The feature flag keys for unified flags.
 */
object UnifiedFeatureFlagKeys {
    /**
     * The key string itself; changing it changes which flag is read.
     */
    const val UNIFICATION_PRO_LOGIN = "unifiedProLogin"
}
