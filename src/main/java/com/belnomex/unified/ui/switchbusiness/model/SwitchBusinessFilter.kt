/*
 * Pairs each filter choice with a resource id; NONE holds -1 instead.
 */
package com.belnomex.unified.ui.switchbusiness.model

import com.belnomex.unified.R

enum class SwitchBusinessFilter(val id: Int) {
    NONE(-1),
    ANGI_ADS_FILTER(R.id.angi_ads_filter),
    ANGI_LEADS_FILTER(R.id.angi_leads_filter)
}
