/*
 * The presenter for the license screen. When a view attaches, it hands that view the license it
 * was constructed with and logs a page view. On request, it opens the phone dialer with the
 * contact number taken from resources.
 */
package com.norrino.pros.profile.credentials.license

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider

interface ProfileCredentialsLicensePresenter : BottomNavPresenter<ProfileCredentialsLicenseView> {

    fun onCallCustomerCare()
    class Default(
        val dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private var data: SectionData.Credentials.License?,
        private var phoneProvider: PhoneProvider.DefaultPhoneProvider,
        private var resourceProvider: ContextResourceProvider
    ) : BaseBottomNavPresenter<ProfileCredentialsLicenseView>(dependencies, schedulers, coroutines), ProfileCredentialsLicensePresenter {
        override val bottomNavItemId = R.id.action_place_holder
        override fun attachView(mvpView: ProfileCredentialsLicenseView) {
            // The super call runs first so that view is set before setCredential. Because view is
            // nullable, the call is skipped when no view is present.
            super.attachView(mvpView)
            view?.setCredential(data)
            managerFactory.eventLogger.onPageView("Profile Credentials View License")
        }

        override fun onCallCustomerCare() {
            // The dialed number comes from a string resource, not from the license data.
            phoneProvider.startDialerActivity(resourceProvider.getString(R.string.contact_us_phone_number))
        }
    }
}
