/*
 * Navigation action, with no arguments, that opens UpgradeAccountScreen.
 */
package com.pelvatia.sp.feature.upgrade_account

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToUpgradeAccountScreen : NavigateTo(UpgradeAccountScreen)
