/*
 * Pairs each fingerprint sensor state with the icon and prompt text shown for it; the reducer maps
 * read results onto these three values.
 */
package com.pelvatia.sp.ui.redux.fingerprintsensor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvatia.sp.R

enum class FingerprintSensorState(@DrawableRes val iconRes: Int, @StringRes val textRes: Int) {
    READY(R.drawable.ic_fp_40dp, R.string.fingerprint_login_touch_sensor),
    SUCCESS(R.drawable.ic_fingerprint_success_40dp, R.string.fingerprint_login_success),
    ERROR(R.drawable.ic_fingerprint_error_40dp, R.string.fingerprint_login_error)
}
