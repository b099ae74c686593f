package com.pelvatia.sp.ui.featureflags

import com.pelvatia.mobile.api.gateway.platform.vo.Flag

/**
 * Holds one list per flag source: mobile, web and unified, for FeatureFlagsActionCreator.
 */
internal data class FeatureFlagsResult(
    val mobileFlags: List<Flag>,
    val webFlags: List<Flag>,
    val unifiedFlags: List<Flag>
)
