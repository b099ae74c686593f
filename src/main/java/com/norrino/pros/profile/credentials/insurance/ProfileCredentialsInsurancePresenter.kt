/*
 * Presenter for the insurance credential screen. It keeps the credential it was built with and
 * pushes it to each view that attaches, logging a page view each time. A customer-care tap opens
 * the dialer with the contact number from resources.
 */
package com.norrino.pros.profile.credentials.insurance

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider

interface ProfileCredentialsInsurancePresenter: BottomNavPresenter<ProfileCredentialsInsuranceView> {
    fun onCallCustomerCare()

    class Default(
            val dependencies: ManagerFactory,
            schedulers: SchedulerProvider,
            coroutines: CoroutineProvider,
            private val data: SectionData.Credentials.Insurance?,
            private val phoneProvider: PhoneProvider.DefaultPhoneProvider,
            private val resourceProvider: ContextResourceProvider
    ): BaseBottomNavPresenter<ProfileCredentialsInsuranceView>(dependencies, schedulers, coroutines), ProfileCredentialsInsurancePresenter {

        override val bottomNavItemId = R.id.action_place_holder

        override fun attachView(mvpView: ProfileCredentialsInsuranceView) {
            super.attachView(mvpView)
            // This runs on every attach, so a recreated view is filled again. A null credential is
            // passed through as is.
            view?.setCredential(data)
            managerFactory.eventLogger.onPageView("Profile Credentials View Insurance")
        }

        override fun onCallCustomerCare() {
            // The number comes from a string resource, not from the credential's agency phone.
            phoneProvider.startDialerActivity(resourceProvider.getString(R.string.contact_us_phone_number))
        }
    }
}
