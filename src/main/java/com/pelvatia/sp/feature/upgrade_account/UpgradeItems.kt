package com.pelvatia.sp.feature.upgrade_account

import com.pelvatia.sp.R

/** The pages of the upgrade carousel, in the order they are shown. */
val upgradeItems: List<UpgradeViewModel> = listOf(
    UpgradeViewModel(R.drawable.lead_status_new, R.string.upgrade_account_item_leads),
    UpgradeViewModel(R.drawable.ic_rating_star_on, R.string.upgrade_account_item_reviews),
    UpgradeViewModel(R.drawable.ic_settings_appointment_calendar, R.string.upgrade_account_item_calendar)
)
