/*
 * Comparator ordering CustomBannerData by bannerType.value, lowest first.
 */
package com.norrino.sharedcomponents.banner

class CustomBannerDataOrdering {
    companion object CustomBannerDataComparator : Comparator<CustomBannerData> {
        override fun compare(a: CustomBannerData, b: CustomBannerData): Int {
            return if (a.bannerType != b.bannerType) {
                // For example, ON_HOLD_BANNER (1) against PUSH_NOTIFICATIONS_BANNER (4) gives -3,
                // so the on-hold banner sorts first.
                a.bannerType.value - b.bannerType.value
            } else {
                a.bannerType.name.compareTo(b.bannerType.name)
            }
        }
    }
}
