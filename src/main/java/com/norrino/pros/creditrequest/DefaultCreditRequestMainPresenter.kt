/*
 * Presents the credit request screen by passing the constructor's lead values to the attached
 * view. It hands the request button click to the container and gates cancellation on the menu
 * title and isCancelDisabled. Every view call uses view?, so a call made with no view attached is
 * dropped.
 */
package com.norrino.pros.creditrequest

import android.view.MenuItem
import android.view.View

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.views.CreditRequestContainer

class DefaultCreditRequestMainPresenter(
    leadId: Long,
    serviceRequestId: Int,
    leadTaskName: String,
    leadCustomer: String,
    leadLocation: String,
    leadZipCode: String,
    private val creditRequestContainer: CreditRequestContainer,
    override val creditRequestSubmitManager: CreditRequestSubmitManager,
    schedulerProvider: SchedulerProvider,
    private val creditRequestProperty: CreditRequestProperty
) : BasePresenter<CreditRequestMainView>(schedulerProvider), CreditRequestMainPresenter {

    override val leadId = leadId
    override val serviceRequestId = serviceRequestId
    override val leadTaskName = leadTaskName
    override val leadCustomer = leadCustomer
    override val leadLocation = leadLocation
    override val leadZipCode = leadZipCode
    override var isCancelDisabled = false

    /**
     * Lead info and container setup are pushed only after super.attachView has run.
     */
    override fun attachView(mvpView: CreditRequestMainView) {
        super.attachView(mvpView)
        view?.setLeadInfo(leadTaskName, leadCustomer, leadLocation)
        view?.initContainer(this.serviceRequestId, creditRequestProperty)
    }

    override fun navigateToLeadDetails() {
        // A lead id of 0 or below, for example 0 or -1, sends the user to the pipeline instead of
        // lead details.
        if (leadId > 0) {
            view?.navigateToLeadDetails()
        } else {
            view?.navigateToLeadPipeline()
        }
    }

    override fun handleBackPressed() {
        view?.handleBackPressed()
    }

    /**
     * The parameter named view shadows the presenter's view here; the clicked View goes straight
     * to the container.
     */
    override fun onRequestCreditClicked(view: View) {
        creditRequestContainer.handleClick(view)
    }

    override fun onCancelCreditRequestClicked(menuItem: MenuItem) {
        // The title match ignores case, so "cancel cr" also counts; isCancelDisabled set to true
        // blocks cancellation either way.
        if (menuItem.title.toString().equals("Cancel CR", true) && !isCancelDisabled) {
            view?.cancelCreditRequest()
        }
    }
}
