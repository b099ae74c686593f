/*
 * Defines what the onboarding presenter can ask the screen to do: show loading and errors, prompt
 * for exit, run page-specific interactions such as date picking, contact editing and SMS invites,
 * and manage tabs and pages.
 */
package com.norrino.pros.onboarding

import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes
import com.norrino.pros.onboarding.pagetypehandlers.BasePageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.UnknownPageTypeHandler
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import org.joda.time.LocalDate

interface OnboardingView : MvpView {

    //Common to all page types
    fun showLoading()

    fun hideLoading()

    /**
     * callback may be null; GoToStepViaManager passes one only on the welcome page, to run after
     * the message.
     */
    fun showErrorMessage(
        message: String,
        callback: (()->Unit)?
    )

    /**
     * title is optional, but both onRetry and onCancel must be supplied.
     */
    fun showErrorDialog(
        title: String?,
        message: String,
        onRetry: () -> Unit,
        onCancel: () -> Unit
    )

    fun showExitPrompt()

    fun finish()


    //Page type specific
    fun showDatePicker(
        latestAllowed: LocalDate,
        onSelected: (selectedDate: LocalDate) -> Unit
    )

    /**
     * handler receives the edited contact list.
     */
    fun showContactInfo(
        contactInfo: ArrayList<SpContactInfoDTO>,
        handler: (updatedList: ArrayList<SpContactInfoDTO>) -> Unit
    )

    fun sendSmsInvite(
        phone: String,
        smsContent: String
    ): Boolean

    fun setPushPermissionCallback(
        pushPermissionRequestCallbackObject: ButtonFlowDialog?
    )

    //Tabs
    fun showTabs(
        tabs: List<OnboardingPresenter.TabUi>
    )

    fun showLoginDetails(tempLogin: SpLoginDTO)

    fun showEmptyState()

    fun goToPage(pageIndex: Int)

    fun setTabsVisible(visible: Boolean)

    fun showTabSelectionError(
        notAllowedIndex: Int,
        reselectIndex: Int
    )

    //Pages
    fun setupPages(
        tabs: List<OnboardingPresenter.TabUi>,
        pageTypeHandlers: Map<OnboardingPageTypes, BasePageTypeHandler>,
        guide: OnboardingGuide,
        unknownPageTypeHandler: UnknownPageTypeHandler
    )
}
