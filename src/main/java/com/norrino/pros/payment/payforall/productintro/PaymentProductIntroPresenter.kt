/*
 * Presents the intro page. Attaching a view logs a page view, resets the stored unread-payments
 * count to zero and saves a sync user attribute for the payments tab badge, keeping that work in
 * the base presenter's disposables. The get-paid action logs an event and closes the view. The
 * managerFactory, scheduler and coroutines arguments go straight to BaseBottomNavPresenter.
 */
package com.norrino.pros.payment.payforall.productintro

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.KeyValueStore

interface PaymentProductIntroPresenter : BottomNavPresenter<PaymentProductIntroView> {
    fun onGetPaidClicked()

    class Default(
        managerFactory: ManagerFactory,
        scheduler: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val eventLogger: EventLogger,
        private val paymentsKeyValueStore: KeyValueStore
    ) : BaseBottomNavPresenter<PaymentProductIntroView>(managerFactory, scheduler, coroutines), PaymentProductIntroPresenter {

        override val bottomNavItemId: Int = -1

        override fun attachView(mvpView: PaymentProductIntroView) {
            super.attachView(mvpView)
            eventLogger.onPageView("ObriDex Pay Intro")
            paymentsKeyValueStore.put("UNREAD_PAYMENTS_COUNT", 0)
            disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_PAYMENTS_TAB_BADGE))
        }

        override fun onGetPaidClicked() {
            eventLogger.event("ObriDex Pay Intro: Get Paid")

            // The view is nullable, so with no view attached the event is still logged but nothing
            // is finished.
            view?.finish()
        }
    }

}
