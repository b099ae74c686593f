/*
 * Actions the settings screen calls on its presenter: handling resume with a deep-link URI,
 * calling customer service, checking calendar sync and recording metrics.
 */
package com.norrino.pros.settings.mainpage

import android.net.Uri
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface SettingsPresenter : BottomNavPresenter<SettingsView> {
    fun onResume(uri: Uri?)
    fun callCustomerService()
    fun isCalendarSyncAvailable(): Boolean
    fun recordScreenMetrics()
}
