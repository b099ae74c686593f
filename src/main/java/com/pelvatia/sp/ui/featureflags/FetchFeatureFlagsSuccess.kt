/*
 * Carries the mobile, web and unified flag lists as one value.
 */
package com.pelvatia.sp.ui.featureflags

import com.pelvatia.mobile.api.gateway.platform.vo.Flag

data class FetchFeatureFlagsSuccess(
    val mobileFlags: List<Flag>,
    val webFlags: List<Flag>,
    val unifiedFlags: List<Flag>
)
