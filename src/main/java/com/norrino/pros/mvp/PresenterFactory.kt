/*
 * Builds every screen presenter in the app from one shared set of managers, so activities and
 * fragments ask this factory for a presenter instead of wiring its dependencies themselves. Each
 * method reads the managers it needs through the private managerFactory getter, adds fresh
 * DefaultSchedulerProvider and DefaultCoroutineProvider objects, and passes along whatever screen
 * arguments the caller supplies. Every method has a default body, so the interface is also its own
 * production implementation. The companion object holds that implementation as a lazily created
 * process-wide singleton. Tests can swap in an implementation that overrides chosen methods and
 * later restore the default.
 */
package com.norrino.pros.mvp

import android.content.Context
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.location.LocationServices
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.appmessage.AppMessagePresenter
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoHelper
import com.norrino.pros.confirmcontactinfo.summary.ConfirmContactInfoSummaryPresenter
import com.norrino.pros.confirmcontactinfo.summary.DefaultConfirmContactInfoSummaryPresenter
import com.norrino.pros.confirmcontactinfo.update.ConfirmContactInfoUpdatePresenter
import com.norrino.pros.confirmcontactinfo.update.DefaultConfirmContactInfoUpdatePresenter
import com.norrino.pros.creditrequest.CreditRequestMainPresenter
import com.norrino.pros.creditrequest.CreditRequestSubmitManager
import com.norrino.pros.creditrequest.DefaultCreditRequestMainPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.findaccount.DefaultFindAccountConfirmationPresenter
import com.norrino.pros.findaccount.DefaultFindAccountPresenter
import com.norrino.pros.findaccount.FindAccountConfirmationPresenter
import com.norrino.pros.findaccount.FindAccountPresenter
import com.norrino.pros.home.HomePresenter
import com.norrino.pros.home.welcome.HomeWelcomeContract
import com.norrino.pros.home.welcome.HomeWelcomePresenter
import com.norrino.pros.instantconnect.DefaultInstantConnectViewPresenter
import com.norrino.pros.instantconnect.InstantConnectView
import com.norrino.pros.instantconnect.InstantConnectViewPresenter
import com.norrino.pros.leaddetails.LeadDetailsPresenter2
import com.norrino.pros.leaddetails.close.CloseLeadPresenter
import com.norrino.pros.leaddetails.note.NotePresenter
import com.norrino.pros.leaddetails.views.appointmentconfirmation.mvp.AppointmentConfirmedPresenter
import com.norrino.pros.leaddetails.views.appointmentconfirmation.mvp.DefaultAppointmentConfirmedPresenter
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.leads.search.DefaultSearchLeadsPresenter
import com.norrino.pros.leads.search.SearchLeadsPresenter
import com.norrino.pros.leads.view.presenter.impls.DefaultLeadsViewPresenter
import com.norrino.pros.leads.view.presenter.impls.LeadsViewPresenter
import com.norrino.pros.login.LoginPresenter
import com.norrino.pros.login.valueproposition.LoginValuePropositionPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.inbox.view.InboxContract
import com.norrino.pros.messaging.inbox.view.InboxPresenter
import com.norrino.pros.opportunitycenter.DefaultOppCenterPresenter
import com.norrino.pros.opportunitycenter.OppCenterPresenter
import com.norrino.pros.opportunityleads.DefaultOpportunityLeadAcceptPresenter
import com.norrino.pros.opportunityleads.OppLeadLauncher
import com.norrino.pros.opportunityleads.OpportunityLeadAcceptPresenter
import com.norrino.pros.opportunityleads.engagement.DefaultOppLeadEngagementPromptPresenter
import com.norrino.pros.opportunityleads.engagement.OppLeadEngagementPromptPresenter
import com.norrino.pros.opportunityleads.mvp.DefaultIcSdsAlreadyAcceptedPresenter
import com.norrino.pros.opportunityleads.mvp.DefaultOppLeadPendingPresenter
import com.norrino.pros.opportunityleads.mvp.DefaultOppLeadPresenter
import com.norrino.pros.opportunityleads.mvp.IcSdsAlreadyAcceptedPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadPendingPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadPresenter
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.bank.EnterBankAccountPresenter
import com.norrino.pros.payment.businessinfo.EditBillingInfoPresenter
import com.norrino.pros.payment.businessinfo.EnterBusinessInfoPresenter
import com.norrino.pros.payment.card.EnterDebitCardPresenter
import com.norrino.pros.payment.congrats.RequestPaymentCongratsPresenter
import com.norrino.pros.payment.howto.PaymentsHowToPresenter
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.manager.decline_reason.DeclinePaymentReasonPresenter
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.onboarding.PaymentOnboardingConfirmationPresenter
import com.norrino.pros.payment.onboarding.PaymentOnboardingPresenter
import com.norrino.pros.payment.payforall.customersearch.PayForAllCustomerSearchViewPresenter
import com.norrino.pros.payment.payforall.main.RequestAndTrackPaymentsPresenter
import com.norrino.pros.payment.payforall.main.TrackPaymentsListActivity
import com.norrino.pros.payment.payforall.main.TrackPaymentsListPresenter
import com.norrino.pros.payment.payforall.manage.ManagePaymentPresenter
import com.norrino.pros.payment.payforall.productintro.PaymentProductIntroPresenter
import com.norrino.pros.payment.payforall.request.RequestNonHaPaymentPresenter
import com.norrino.pros.payment.payforall.request.UpdateNonHaPaymentRequestContactMethodsPresenter
import com.norrino.pros.payment.payforall.search.PayForAllSearchViewPresenter
import com.norrino.pros.payment.request.RequestOrEditPaymentPresenter
import com.norrino.pros.payment.request.RequestPaymentConfirmPresenter
import com.norrino.pros.payment.request.RequestPaymentDetailsPresenter
import com.norrino.pros.payment.settings.ConfirmDisablePaymentPresenter
import com.norrino.pros.payment.settings.PaymentSettingsPresenter
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.profile.areasofexpertise.ProfileAreasOfExpertiseEntryPresenter
import com.norrino.pros.profile.areasofexpertise.ProfileAreasOfExpertisePresenter
import com.norrino.pros.profile.businessdetails.ProfileBusinessDetailsPresenter
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter
import com.norrino.pros.profile.businesshours.editsingleday.ProfileBusinessHoursEditSingleDayPresenter
import com.norrino.pros.profile.businesshours.overview.ProfileBusinessHoursOverviewPresenter
import com.norrino.pros.profile.credentials.ProfileCredentialsPresenter
import com.norrino.pros.profile.credentials.common.ProfileCredentialsTypeSelectPresenter
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsAddInsurancePresenter
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsInsurancePresenter
import com.norrino.pros.profile.credentials.license.ProfileCredentialsAddLicensePresenter
import com.norrino.pros.profile.credentials.license.ProfileCredentialsLicensePresenter
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.profile.description.ProfileDescriptionPresenter
import com.norrino.pros.profile.healthandsafety.ProfileHealthAndSafetyPresenter
import com.norrino.pros.profile.healthandsafety.onboarding.HealthAndSafetyOnboardingPresenter
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.overview.ProfileOverviewPresenter
import com.norrino.pros.profile.photo.wizard.ProfilePhotoWizardPresenter
import com.norrino.pros.profile.websites.ProfileWebsitesPresenter
import com.norrino.pros.ratingsandreviews.comment.AddEditReviewCommentPresenter
import com.norrino.pros.ratingsandreviews.comment.DefaultAddEditReviewCommentPresenter
import com.norrino.pros.ratingsandreviews.openreview.RatingsAndReviewsOpenReviewPresenter
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryPresenter
import com.norrino.pros.ratingsandreviews.reviewdetails.RatingsAndReviewsReviewDetailsPresenter
import com.norrino.pros.ratingsandreviews.reviewslist.RatingsAndReviewsReviewsListPresenter
import com.norrino.pros.resetpassword.mvp.DefaultResetPasswordPresenter
import com.norrino.pros.resetpassword.mvp.ResetPasswordPresenter
import com.norrino.pros.samedayservice.DefaultSameDayServiceOpportunityPresenter
import com.norrino.pros.samedayservice.SameDayServiceOpportunityPresenter
import com.norrino.pros.settings.accountinformation.AccountInformationPresenter
import com.norrino.pros.settings.accountinformation.DefaultAccountInformationPresenter
import com.norrino.pros.settings.help.DefaultHelpInterviewPresenter
import com.norrino.pros.settings.help.DefaultHelpInterviewSubPresenter
import com.norrino.pros.settings.help.DefaultHelpPresenter
import com.norrino.pros.settings.help.HelpInterviewPresenter
import com.norrino.pros.settings.help.HelpInterviewSubPresenter
import com.norrino.pros.settings.help.HelpPresenter
import com.norrino.pros.settings.leadflowmanagement.DefaultLeadFlowManagementViewPresenter
import com.norrino.pros.settings.leadflowmanagement.LeadFlowManagementView
import com.norrino.pros.settings.leadflowmanagement.LeadFlowManagementViewPresenter
import com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours.DesignatedHoursToReceiveLeadsContract
import com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours.DesignatedHoursToReceiveLeadsPresenter
import com.norrino.pros.settings.mainpage.DefaultSettingsPresenter
import com.norrino.pros.settings.mainpage.SettingsPresenter
import com.norrino.pros.settings.mainpage.SettingsView
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryView
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryViewPresenter
import com.norrino.pros.settings.statementsandbilling.billingsummary.DefaultBillingSummaryViewPresenter
import com.norrino.pros.settings.statementsandbilling.paymenthistory.DefaultPaymentHistoryViewPresenter
import com.norrino.pros.settings.statementsandbilling.paymenthistory.PaymentHistoryView
import com.norrino.pros.settings.statementsandbilling.paymenthistory.PaymentHistoryViewPresenter
import com.norrino.pros.settings.statementsandbilling.statementdetails.DefaultStatementDetailsViewPresenter
import com.norrino.pros.settings.statementsandbilling.statementdetails.StatementDetailsView
import com.norrino.pros.settings.statementsandbilling.statementdetails.StatementDetailsViewPresenter
import com.norrino.pros.spendcontrol.overview.SpendControlOverviewPresenter
import com.norrino.pros.spendcontrol.spendingalertoverlay.SpendingAlertOverlayPresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoWebservice
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsPresenter
import com.norrino.pros.tasksandgeos.view.alllocations.DefaultAllLocationsPresenter
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesPresenter
import com.norrino.pros.tasksandgeos.view.allservices.DefaultAllServicesPresenter
import com.norrino.pros.tasksandgeos.view.editcategory.DefaultServicesOfferedEditCategoryPresenter
import com.norrino.pros.tasksandgeos.view.editcategory.ServicesOfferedEditCategoryPresenter
import com.norrino.pros.tasksandgeos.view.editcity.DefaultServiceLocationsEditCityPresenter
import com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityPresenter
import com.norrino.pros.tasksandgeos.view.editcityonmap.DefaultEditCityOnMapPresenter
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapPresenter
import com.norrino.pros.tasksandgeos.view.servicelocations.DefaultServiceLocationsPresenter
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsPresenter
import com.norrino.pros.tasksandgeos.view.servicesoffered.DefaultServicesOfferedPresenter
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedPresenter
import com.norrino.pros.utilities.AndroidHtmlParser
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.DefaultCoroutineProvider
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.EmailValidator
import com.bumptech.glide.Glide
import com.norrino.pros.utilities.ImageProvider
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.PhoneValidator
import com.norrino.pros.utilities.UrlValidator
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.views.CreditRequestContainer
import com.norrino.sharedcomponents.QuickMessageUseCase

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers

/**
 * Every member has a body, so an empty anonymous object implementing the interface is a complete
 * factory. A test double can override one builder and inherit the rest. Each builder returns a new
 * presenter on every call and keeps no reference to it, so the caller owns the presenter's
 * lifetime.
 */
interface PresenterFactory {

    /**
     * This is a getter with no backing field, so each reference calls
     * ManagerFactory.Util.getInstance() again; a builder such as createSettingsViewPresenter makes
     * more than a dozen such reads. Whatever instance that call returns at that moment is used, so
     * replacing the ManagerFactory instance changes presenters built afterwards without rebuilding
     * this factory. Because it is private, implementations cannot override it, and tests must
     * substitute managers through ManagerFactory rather than here.
     */
    private val managerFactory
        get() = ManagerFactory.Util.getInstance()

    /**
     * Holds the shared factory; getInstance and setInstanceForTesting both lock on this companion
     * object, so a read of a missing instance and a replacement cannot interleave.
     */
    companion object {
        // @Volatile makes a write done inside the lock visible to threads that read the field on
        // the unlocked fast path in getInstance. Without it, such a thread could see a stale
        // value.
        @Volatile
        private var instance: PresenterFactory? = null

        // Lazily creates a factory that relies only on the interface's default implementations
        fun getInstance(): PresenterFactory {
            // Fast path: once an instance exists it is returned without taking the lock. Only the
            // first callers, or callers after a reset to null, reach the synchronized block.
            return instance ?: synchronized(this) {
                // Second check inside the lock: if two threads both saw null, the one that enters
                // second finds the field already set and returns that object, so only one default
                // factory is created. also stores the new object before it is returned.
                instance ?: object : PresenterFactory {}.also { instance = it }
            }
        }

        // Replaces the shared factory under the same lock getInstance uses. Passing null clears it
        // so that the next getInstance builds a new default. Callers that already hold the
        // previous factory keep using it; only later lookups see the change.
        fun setInstanceForTesting(newInstance: PresenterFactory?) {
            // Locking here keeps a replacement from landing between getInstance's second null
            // check and its assignment, which would otherwise overwrite the test double with a
            // default.
            synchronized(this) {
                instance = newInstance
            }
        }

        // Resets in two steps, so after it returns the instance is always a freshly made default
        // object, never the test double nor null.
        fun cleanUpForTesting() {
            // Clearing first is needed: getInstance only creates an object when the field is null,
            // so calling it alone would return the test double unchanged.
            setInstanceForTesting(null)
            // Recreate the default instance
            getInstance()
        }
    }

    /**
     * Builds the app-message presenter for the ids given. messageId and messageTypeId are both Int
     * and keep their order in the constructor call, so swapping them at a call site still
     * compiles. The resource provider wraps managerFactory.app rather than an activity.
     */
    fun getForcedUpdatePresenter(
        messageId: Int, messageTypeId: Int): AppMessagePresenter {
        // Both a scheduler provider and a coroutine provider are supplied, and the whole
        // managerFactory goes in alongside the resource provider.
        return AppMessagePresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory,
            ContextResourceProvider(managerFactory.app),
            messageId,
            messageTypeId
        )
    }

    /**
     * Takes no arguments; everything comes from managerFactory, except the account manager, which
     * is fetched through SpInfoManager.getInstance() instead of managerFactory.spInfoManager.
     */
    fun createFindAccountPresenter(): FindAccountPresenter =
        DefaultFindAccountPresenter(
            DefaultSchedulerProvider(),
            managerFactory.eventLogger,
            SpInfoManager.getInstance(),
            ContextResourceProvider(managerFactory.app),
            managerFactory.unifiedConnectionFramework,
            managerFactory.abTestManager,
            managerFactory.segmentAnalyticsLogger
        )


    /**
     * usedEmail and contactInfo go in unchanged from the caller. The caller also supplies the
     * PhoneProvider, while resources come from the application through ContextResourceProvider.
     * AndroidHtmlParser is passed as an object reference, not constructed, so all presenters built
     * here share it.
     */
    fun createDefaultFindAccountConfirmationPresenter(
        usedEmail: Boolean,
        contactInfo: String,
        phoneProvider: PhoneProvider
    ): FindAccountConfirmationPresenter =
        DefaultFindAccountConfirmationPresenter(
            DefaultSchedulerProvider(),
            managerFactory.eventLogger,
            ContextResourceProvider(managerFactory.app),
            AndroidHtmlParser,
            usedEmail,
            contactInfo,
            managerFactory.abTestManager,
            phoneProvider
        )

    /**
     * The view goes in at construction, so each presenter serves one InstantConnectView, and a
     * recreated view needs a new presenter from this method. Only a scheduler provider is given,
     * with no coroutine provider.
     */
    fun createInstantConnectPresenter(
        view: InstantConnectView
    ): InstantConnectViewPresenter =
        DefaultInstantConnectViewPresenter(
            view,
            managerFactory.instantConnectManager,
            managerFactory.oppCenterManager,
            DefaultSchedulerProvider(),
            managerFactory.eventLogger
        )

    /**
     * Needs no caller input; the whole managerFactory goes in alongside the analytics logger taken
     * from it.
     */
    fun createAllLocationViewPresenter(): AllLocationsPresenter =
        DefaultAllLocationsPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(), managerFactory.segmentAnalyticsLogger
        )

    /**
     * The constructor takes phoneProvider before resourceProvider, the reverse of this method's
     * parameters. The two have different types, so a mix-up fails to compile. A new
     * VersionComparator is made per presenter, and AppPropertyManager.getInstance() is used rather
     * than managerFactory.appPropertyManager.
     */
    fun createEditCityOnMapPresenter(resourceProvider: ResourceProvider, phoneProvider: PhoneProvider): EditCityOnMapPresenter =
        DefaultEditCityOnMapPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            phoneProvider,
            resourceProvider,
            VersionComparator(),
            AppPropertyManager.getInstance()
        )

    /**
     * Gets only the managerFactory and the two threading providers; any other manager it needs
     * must come from the managerFactory it holds.
     */
    fun createAllServicesPresenter(): AllServicesPresenter =
        DefaultAllServicesPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider()
        )

    /**
     * Returns the contract's Presenter type rather than a separate presenter interface, and the
     * presenter is built with only the event logger.
     */
    fun getDesignatedHoursToReceiveLeadsPresenter(): DesignatedHoursToReceiveLeadsContract.Presenter {
        // Unlike most builders here, no scheduler or coroutine provider is passed.
        return DesignatedHoursToReceiveLeadsPresenter(managerFactory.eventLogger)
    }


    /**
     * Passes phoneProvider ahead of resourceProvider, as the other tasks-and-geos builders do, and
     * adds nothing beyond the managerFactory and the threading providers.
     */
    fun createServicesOfferedEditCategoryPresenter(
        resourceProvider: ResourceProvider,
        phoneProvider: PhoneProvider
    ): ServicesOfferedEditCategoryPresenter =
        DefaultServicesOfferedEditCategoryPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            phoneProvider,
            resourceProvider
        )

    /**
     * Same argument order as createEditCityOnMapPresenter, plus the analytics logger. It also gets
     * a new VersionComparator and the library AppPropertyManager singleton rather than the manager
     * held by managerFactory.
     */
    fun createServicesOfferedPresenter(
        resourceProvider: ResourceProvider,
        phoneProvider: PhoneProvider
    ): ServicesOfferedPresenter =
        DefaultServicesOfferedPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            phoneProvider,
            resourceProvider,
            VersionComparator(),
            AppPropertyManager.getInstance(),
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The location-editing builders that show a map get managerFactory.mapboxHelper; this one also
     * gets the geoLocatorHelper.
     */
    fun createServiceLocationsPresenter(
        resourceProvider: ResourceProvider,
        phoneProvider: PhoneProvider
    ): ServiceLocationsPresenter {
        // Ten constructor arguments. Only the last five come after the two caller providers, and
        // all of those are taken from shared sources, not made new except VersionComparator.
        return DefaultServiceLocationsPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.mapboxHelper,
            managerFactory.geoLocatorHelper,
            phoneProvider,
            resourceProvider,
            VersionComparator(),
            AppPropertyManager.getInstance(),
            managerFactory.segmentAnalyticsLogger
        )
    }

    /**
     * Gets the mapbox helper as its last argument, but no VersionComparator, AppPropertyManager or
     * analytics logger, unlike createServiceLocationsPresenter.
     */
    fun createServicesLocationsEditCityPresenter(
        resourceProvider: ResourceProvider,
        phoneProvider: PhoneProvider
    ): ServiceLocationsEditCityPresenter {
        // Positional order here is managerFactory, scheduler, coroutine provider, phone provider,
        // resource provider, then mapboxHelper.
        return DefaultServiceLocationsEditCityPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            phoneProvider,
            resourceProvider,
            managerFactory.mapboxHelper
        )
    }

    /**
     * The view goes in at construction, and the account manager comes from
     * SpInfoManager.getInstance(). Only a scheduler provider is supplied.
     */
    fun createNewPaymentHistoryViewPresenter(
        paymentHistoryView: PaymentHistoryView,
        spInfoManager: SpInfoManager?
    ): PaymentHistoryViewPresenter =
        DefaultPaymentHistoryViewPresenter(
            paymentHistoryView,
            SpInfoManager.getInstance(),
            managerFactory.eventLogger,
            DefaultSchedulerProvider()
        )

    /**
     * The event logger is read through ManagerFactory.Util.getInstance() directly, which is the
     * same call the private getter makes. The caller's dateUtility goes in as the fourth argument.
     */
    fun createBillingSummaryViewPresenter(
        view: BillingSummaryView,
        spInfoManager: SpInfoManager,
        dateUtility: DateUtility
    ): BillingSummaryViewPresenter {
        // The fifth and sixth constructor slots receive literal nulls, so callers of this factory
        // cannot set them.
        return DefaultBillingSummaryViewPresenter(
            view,
            SpInfoManager.getInstance(),
            ManagerFactory.Util.getInstance().eventLogger,
            dateUtility,
            null,
            null,
            DefaultSchedulerProvider()
        )
    }


    /**
     * The fourth and fifth constructor arguments are fixed as false and null, so every
     * statement-details presenter built here gets the same values there.
     */
    fun createStatementDetailsViewPresenter(
        view: StatementDetailsView,
        spInfoWebservice: SpInfoWebservice
    ): StatementDetailsViewPresenter =
        DefaultStatementDetailsViewPresenter(
            view,
            SpInfoManager.getInstance(),
            ManagerFactory.Util.getInstance().eventLogger,
            false,
            null,
            DefaultSchedulerProvider()
        )

    /**
     * Fourteen constructor arguments. Only resourceProvider and phoneProvider come from the
     * caller; every manager, from calendar to app properties, is read from managerFactory at build
     * time.
     */
    fun createSettingsViewPresenter(
        view: SettingsView,
        resourceProvider: ResourceProvider,
        phoneProvider: PhoneProvider
    ): SettingsPresenter =
        DefaultSettingsPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.calendarManager,
            managerFactory.eventLogger,
            resourceProvider,
            phoneProvider,
            managerFactory.profileManager,
            managerFactory.leadFlowRefactoredManager,
            managerFactory.spendControlManager,
            managerFactory.paymentManager,
            managerFactory.abTestManager,
            managerFactory.segmentAnalyticsLogger,
            managerFactory.appPropertyManager
        )

    /**
     * Takes no arguments. The app property and spend target managers come from managerFactory
     * alongside the whole managerFactory itself.
     */
    fun createAccountInformationViewPresenter(): AccountInformationPresenter =
        DefaultAccountInformationPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.appPropertyManager,
            managerFactory.spendTargetManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The view goes in first and binds the presenter to it. Both managerFactory.leadFlowManager
     * and managerFactory.leadFlowRefactoredManager are given, in that order, followed by app
     * properties, the logger and the caller's resource provider.
     */
    fun createLeadFlowManagementViewPresenter(
        view: LeadFlowManagementView,
        resourceProvider: ResourceProvider
    ): LeadFlowManagementViewPresenter =
        DefaultLeadFlowManagementViewPresenter(
            view,
            DefaultSchedulerProvider(),
            managerFactory.spInfoManager,
            managerFactory.dateUtility,
            managerFactory.leadFlowManager,
            managerFactory.leadFlowRefactoredManager,
            managerFactory.appPropertyManager,
            managerFactory.eventLogger,
            resourceProvider
        )

    /**
     * The payment method parameters and business info from the caller go in as the third and
     * fourth arguments, ahead of the resource provider and the payment, account and analytics
     * managers.
     */
    fun getEditBillingInfoPresenter(
        paymentMethodParams: PaymentManager.PaymentMethodParams,
        businessInfo: PaymentManager.BusinessInfo,
        resourceProvider: ResourceProvider
    ): EditBillingInfoPresenter =
        EditBillingInfoPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            paymentMethodParams,
            businessInfo,
            resourceProvider,
            managerFactory.eventLogger,
            managerFactory.paymentManager,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )


    /**
     * Only managerFactory and a scheduler provider are given; any other help dependency must come
     * from the managerFactory it holds.
     */
    fun getHelpPresenter(): HelpPresenter =
        DefaultHelpPresenter(
            managerFactory,
            DefaultSchedulerProvider()
        )

    /**
     * Named arguments bind each value to its parameter by name, so the constructor's parameter
     * order can change without this call passing a value to the wrong slot.
     */
    fun getHelpInterviewPresenter(): HelpInterviewPresenter =
        DefaultHelpInterviewPresenter(
            managerFactory = managerFactory,
            eventLogger = managerFactory.eventLogger,
            segmentAnalyticsLogger = managerFactory.segmentAnalyticsLogger,
            schedulerProvider = DefaultSchedulerProvider(),
            unifiedConnectionFramework = managerFactory.unifiedConnectionFramework
        )

    /**
     * Positional, six arguments, ending with the refactored lead-flow manager.
     */
    fun getHelpInterviewSubPresenter(): HelpInterviewSubPresenter =
        DefaultHelpInterviewSubPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.segmentAnalyticsLogger,
            managerFactory.leadFlowRefactoredManager
        )

    /**
     * EnvUtils.getVersionName is evaluated here, once per presenter, and passed as a value, so the
     * presenter receives the version name as it stood when it was built.
     */
    fun getPaymentSettingsPresenter(): PaymentSettingsPresenter =
        PaymentSettingsPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.paymentManager,
            managerFactory.eventLogger,
            EnvUtils.getVersionName(managerFactory.app),
            managerFactory.appPropertyManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The activity is used only to make the PhoneProvider. Resources come from the application
     * through managerFactory.app, unlike the insurance and license presenters below, which wrap
     * the activity itself.
     */
    fun getProfileCredentialsAddInsurancePresenter(activity: AppCompatActivity): ProfileCredentialsAddInsurancePresenter =
        ProfileCredentialsAddInsurancePresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            ContextResourceProvider(managerFactory.app),
            managerFactory.profileManager,
            PhoneProvider.DefaultPhoneProvider(activity),
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * data may be null and is passed through as given. Both the phone provider and the resource
     * provider wrap the caller's activity here, so resource lookups go through that activity
     * rather than the application.
     */
    fun getProfileCredentialsInsurancePresenter(
        activity: AppCompatActivity,
        data: SectionData.Credentials.Insurance?
    ): ProfileCredentialsInsurancePresenter =
        ProfileCredentialsInsurancePresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            PhoneProvider.DefaultPhoneProvider(activity),
            ContextResourceProvider(activity)
        )

    /**
     * Needs no activity: there is no phone provider, and resources come from managerFactory.app.
     */
    fun getProfileCredentialsAddLicensePresenter(): ProfileCredentialsAddLicensePresenter =
        ProfileCredentialsAddLicensePresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            ContextResourceProvider(managerFactory.app),
            managerFactory.profileManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Mirrors getProfileCredentialsInsurancePresenter: nullable license data passed through as is,
     * with phone and resource providers both built from the activity.
     */
    fun getProfileCredentialsLicensePresenter(
        activity: AppCompatActivity,
        data: SectionData.Credentials.License?
    ): ProfileCredentialsLicensePresenter =
        ProfileCredentialsLicensePresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            PhoneProvider.DefaultPhoneProvider(activity),
            ContextResourceProvider(activity)
        )

    /**
     * The areas-of-expertise section data goes in after the threading providers, followed by the
     * account manager and analytics logger.
     */
    fun getProfileAreasOfExpertisePresenter(
        data: SectionData.AreasOfExpertise
    ): ProfileAreasOfExpertisePresenter =
        ProfileAreasOfExpertisePresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * areaToEdit may be null and goes in as given, next to the full allAreas list. The resource
     * provider comes from the caller rather than the application.
     */
    fun getProfileAreasOfExpertiseEntryPresenter(
        areaToEdit: String?,
        allAreas: List<String>,
        resourceProvider: ResourceProvider
    ): ProfileAreasOfExpertiseEntryPresenter =
        ProfileAreasOfExpertiseEntryPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            areaToEdit,
            allAreas,
            managerFactory.profileManager,
            resourceProvider,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * No managerFactory is passed, only the scheduler and coroutine providers, the section data,
     * the logger, and the profile and app property managers.
     */
    fun getHealthAndSafetyOnboardingPresenter(
        data: SectionData.HealthAndSafety
    ): HealthAndSafetyOnboardingPresenter =
        HealthAndSafetyOnboardingPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            managerFactory.eventLogger,
            managerFactory.profileManager,
            managerFactory.appPropertyManager
        )

    /**
     * navigateTo may be null and is passed through as given. The ImageProvider wraps the
     * resource provider the caller gave.
     */
    fun getProfileOverviewPresenter(
        navigateTo: SectionName?,
        resourceProvider: ResourceProvider
    ): ProfileOverviewPresenter =
        ProfileOverviewPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            navigateTo,
            managerFactory.profileManager,
            ImageProvider(resourceProvider, Glide.with(managerFactory.app)),
            managerFactory.eventLogger,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * showConfirmation and verifyBankInfoDialog sit at the third and seventh constructor
     * positions, so swapping the two at a call site still compiles and silently exchanges their
     * meanings.
     */
    fun getEnterBankAccountPresenter(
        showConfirmation: Boolean,
        verifyBankInfoDialog: Boolean,
        resourceProvider: ResourceProvider
    ): EnterBankAccountPresenter =
        EnterBankAccountPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            showConfirmation,
            managerFactory.paymentManager,
            managerFactory.eventLogger,
            resourceProvider,
            verifyBankInfoDialog,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Gets the credentials section data and the analytics logger besides the managerFactory and
     * threading providers.
     */
    fun getProfileCredentialsPresenter(
        data: SectionData.Credentials
    ): ProfileCredentialsPresenter =
        ProfileCredentialsPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Both selectedType and state may be null and go in after the profile manager, in the same
     * order as the parameters.
     */
    fun getProfileCredentialsTypeSelectPresenter(
        selectedType: Credential?,
        state: String?
    ): ProfileCredentialsTypeSelectPresenter =
        ProfileCredentialsTypeSelectPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.profileManager,
            selectedType,
            state
        )

    /**
     * Gets a single flag, showConfirmation, plus the payment manager and logger. There is no
     * resource provider and no managerFactory.
     */
    fun getEnterDebitCardPresenter(showConfirmation: Boolean): EnterDebitCardPresenter =
        EnterDebitCardPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            showConfirmation,
            managerFactory.paymentManager,
            managerFactory.eventLogger
        )

    /**
     * Has the fewest dependencies among the payment builders: the two threading providers and the
     * event logger.
     */
    fun getPaymentsHowToPresenter(): PaymentsHowToPresenter =
        PaymentsHowToPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger
        )

    /**
     * details may be null while data may not. Both go in positionally right after the threading
     * providers, before the profile manager.
     */
    fun getProfileBusinessHoursOverviewPresenter(
        data: SectionData.BusinessHours,
        details: SectionData.BusinessDetails?,
        resourceProvider: ResourceProvider
    ): ProfileBusinessHoursOverviewPresenter =
        ProfileBusinessHoursOverviewPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            details,
            managerFactory.profileManager,
            resourceProvider,
            managerFactory.eventLogger,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The chosen DayOfWeek and the full BusinessHours go in together, so the presenter can edit
     * one day within the whole schedule.
     */
    fun getProfileBusinessHoursEditSingleDayPresenter(
        dayOfWeek: DayOfWeek,
        businessHours: SectionData.BusinessHours,
        resourceProvider: ResourceProvider
    ): ProfileBusinessHoursEditSingleDayPresenter =
        ProfileBusinessHoursEditSingleDayPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            dayOfWeek,
            businessHours,
            managerFactory.profileManager,
            resourceProvider,
            managerFactory.eventLogger
        )

    /**
     * Unlike the other business-hours builders, no managerFactory is passed; the profile manager
     * supplies the profile access.
     */
    fun getProfileBusinessHoursEditHoursPresenter(
        businessHours: SectionData.BusinessHours,
        resourceProvider: ResourceProvider
    ): ProfileBusinessHoursEditHoursPresenter =
        ProfileBusinessHoursEditHoursPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            businessHours,
            managerFactory.profileManager,
            resourceProvider,
            managerFactory.eventLogger
        )

    /**
     * The constructor takes resourceProvider before data, the reverse of this method's parameters.
     * The types differ, so a mix-up fails to compile.
     */
    fun getProfileBusinessDetailsPresenter(
        data: SectionData.BusinessDetails,
        resourceProvider: ResourceProvider
    ): ProfileBusinessDetailsPresenter =
        ProfileBusinessDetailsPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            resourceProvider,
            data,
            managerFactory.profileManager,
            managerFactory.eventLogger
        )

    /**
     * Each websites presenter gets its own UrlValidator.
     */
    fun getProfileWebsitesPresenter(
        data: SectionData.Websites,
        resourceProvider: ResourceProvider
    ): ProfileWebsitesPresenter =
        ProfileWebsitesPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            managerFactory.profileManager,
            resourceProvider,
            UrlValidator(),
            managerFactory.eventLogger,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * A new ImageProvider is built per presenter from the caller's resources and a Glide request
     * manager obtained with managerFactory.app rather than an activity or fragment.
     */
    fun getProfilePhotoWizardPresenter(
        resourceProvider: ResourceProvider
    ): ProfilePhotoWizardPresenter =
        ProfilePhotoWizardPresenter.Default(
            DefaultSchedulerProvider(),
            ImageProvider(resourceProvider, Glide.with(managerFactory.app)),
            managerFactory.profileManager,
            managerFactory.eventLogger
        )

    /**
     * data may be null. This is the only profile builder here that also gets
     * managerFactory.onBoardingCardManager.
     */
    fun getProfileDescriptionPresenter(
        data: SectionData.Description?,
        resourceProvider: ResourceProvider
    ): ProfileDescriptionPresenter =
        ProfileDescriptionPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            managerFactory.profileManager,
            resourceProvider,
            managerFactory.eventLogger,
            managerFactory.onBoardingCardManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The section data goes in before the caller's resource provider, followed by the logger and
     * the profile, account and analytics managers.
     */
    fun getProfileHealthAndSafetyPresenter(
        data: SectionData.HealthAndSafety,
        resourceProvider: ResourceProvider
    ): ProfileHealthAndSafetyPresenter =
        ProfileHealthAndSafetyPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            resourceProvider,
            managerFactory.eventLogger,
            managerFactory.profileManager,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * fromBottomNav is passed unchanged, as in the other ratings-and-reviews builders. This one
     * also gets the app key-value store.
     */
    fun getRatingsAndReviewsOpenReviewPresenter(
        fromBottomNav: Boolean,
        resourceProvider: ResourceProvider
    ): RatingsAndReviewsOpenReviewPresenter =
        RatingsAndReviewsOpenReviewPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            fromBottomNav,
            resourceProvider,
            managerFactory.eventLogger,
            managerFactory.appKeyValueStore,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Gets managerFactory.app itself as well as the caller's resource provider and the app
     * property manager.
     */
    fun getRatingsAndReviewsRequestReviewSummaryPresenter(
        fromBottomNav: Boolean,
        resourceProvider: ResourceProvider
    ): RatingsAndReviewsRequestReviewSummaryPresenter =
        RatingsAndReviewsRequestReviewSummaryPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            fromBottomNav,
            managerFactory.eventLogger,
            managerFactory.app,
            managerFactory.appPropertyManager,
            resourceProvider,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Same shape as getRatingsAndReviewsReviewDetailsPresenter; the two differ only in the
     * presenter type returned.
     */
    fun getRatingsAndReviewsReviewsListPresenter(
        fromBottomNav: Boolean
    ): RatingsAndReviewsReviewsListPresenter =
        RatingsAndReviewsReviewsListPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            fromBottomNav,
            managerFactory.eventLogger,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Built with the same six arguments in the same order as the reviews-list presenter.
     */
    fun getRatingsAndReviewsReviewDetailsPresenter(
        fromBottomNav: Boolean
    ): RatingsAndReviewsReviewDetailsPresenter =
        RatingsAndReviewsReviewDetailsPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            fromBottomNav,
            managerFactory.eventLogger,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The Review entity from persistence goes in as given, before fromBottomNav. This is one of
     * the builders that names a Default implementation class rather than a nested Default.
     */
    fun getAddEditReviewCommentViewPresenter(
        review: Review,
        fromBottomNav: Boolean
    ): AddEditReviewCommentPresenter =
        DefaultAddEditReviewCommentPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            review,
            fromBottomNav,
            managerFactory.eventLogger,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Both confirm-contact-info helpers come from managerFactory. getOppCenterPresenter, by
     * contrast, constructs its own ConfirmContactInfoHelper.
     */
    fun getConfirmContactInfoSummaryPresenter(
        infos: List<SpContactInfoDTO>
    ): ConfirmContactInfoSummaryPresenter =
        DefaultConfirmContactInfoSummaryPresenter(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            infos,
            managerFactory.confirmContactInfoHelper,
            managerFactory.confirmContactInfoPersistenceHelper,
            managerFactory.eventLogger
        )

    /**
     * isFromOnboarding is the last constructor argument. The list of contact infos goes in third,
     * before the logger and the account and persistence managers.
     */
    fun getConfirmContactInfoUpdatePresenter(
        infos: List<SpContactInfoDTO>,
        isFromOnboarding: Boolean
    ): ConfirmContactInfoUpdatePresenter =
        DefaultConfirmContactInfoUpdatePresenter(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            infos,
            managerFactory.eventLogger,
            managerFactory.spInfoManager,
            managerFactory.confirmContactInfoPersistenceHelper,
            isFromOnboarding
        )

    /**
     * managerFactory comes second, after the scheduler provider. isFromValuePropositionPage is
     * passed through so the presenter knows which entry screen led here.
     */
    fun getNewLoginPresenter(
        resourceProvider: ResourceProvider,
        isFromValuePropositionPage: Boolean
    ): LoginPresenter =
        LoginPresenter.Default(
            DefaultSchedulerProvider(),
            managerFactory,
            resourceProvider,
            isFromValuePropositionPage,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * App properties come from the AppPropertyManager.getInstance() singleton, and the event
     * logger comes through ManagerFactory.Util.getInstance() directly; the account manager comes
     * through managerFactory.
     */
    fun getResetPasswordPresenter(
        intentData: ResetPasswordPresenter.IntentData,
        resourceProvider: ResourceProvider
    ): ResetPasswordPresenter =
        DefaultResetPasswordPresenter(
            DefaultSchedulerProvider(),
            intentData,
            ManagerFactory.Util.getInstance().eventLogger,
            managerFactory.spInfoManager,
            AppPropertyManager.getInstance(),
            resourceProvider
        )

    /**
     * The payment method parameters from the caller go in third, followed by the logger and the
     * account and analytics managers. There is no resource provider.
     */
    fun getEnterBusinessInfoPresenter(params: PaymentManager.PaymentMethodParams): EnterBusinessInfoPresenter =
        EnterBusinessInfoPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            params,
            managerFactory.eventLogger,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The version name is read once at build time, as in the payment settings builder, and passed
     * with the pending payment data.
     */
    fun getPaymentOnboardingPresenter(
        data: PaymentOnboardingPresenter.PendingPaymentData
    ): PaymentOnboardingPresenter =
        PaymentOnboardingPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            data,
            managerFactory.paymentManager,
            managerFactory.eventLogger,
            EnvUtils.getVersionName(managerFactory.app),
            managerFactory.appPropertyManager
        )

    /**
     * Gets only the two threading providers: no managers and no caller data.
     */
    fun getConfirmDisablePaymentPresenter(): ConfirmDisablePaymentPresenter =
        ConfirmDisablePaymentPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider()
        )


    /**
     * paymentStatus and totalCostCents default to null, so callers may omit them. Under Kotlin
     * rules an overriding implementation inherits these defaults and may not declare its own.
     * projectPaymentId, projectId and paymentType are three adjacent Strings, so swapping any two
     * still compiles.
     */
    fun getDeclinePaymentReasonPresenter(
    phoneProvider: PhoneProvider,
    resourceProvider: ResourceProvider,
    projectPaymentId: String,
    projectId: String,
    paymentType: String,
    paymentStatus: String? = null,
    totalCostCents: Int? = null
): DeclinePaymentReasonPresenter =
    DeclinePaymentReasonPresenter.Default(
        DefaultSchedulerProvider(),
        DefaultCoroutineProvider(),
        managerFactory.paymentManager,
        managerFactory.eventLogger,
        resourceProvider,
        phoneProvider,
        projectPaymentId,
        projectId,
        paymentType,
        paymentStatus,
        totalCostCents
    )

    /**
     * deepLink may be null and goes in near the end, after the payment manager. The presenter gets
     * twenty-one arguments, almost all managers read from managerFactory at build time, plus the
     * version name evaluated here.
     */
    fun getLeadsViewPresenter(
        resourceProvider: ResourceProvider,
        phoneProvider: PhoneProvider,
        deepLink: String?
    ): LeadsViewPresenter =
        DefaultLeadsViewPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            EnvUtils.getVersionName(managerFactory.app),
            managerFactory.leadsManager,
            managerFactory.eventLogger,
            managerFactory.networkUtility,
            managerFactory.appPropertyManager,
            resourceProvider,
            managerFactory.leadDetailsManager,
            managerFactory.proAlertsManager,
            managerFactory.pushNotificationManager,
            phoneProvider,
            managerFactory.appKeyValueStore,
            managerFactory.profileManager,
            managerFactory.paymentManager,
            deepLink,
            managerFactory.pipelineLeadPagingSourceCreator,
            managerFactory.dateUtility,
            managerFactory.segmentAnalyticsLogger,
            managerFactory.updateLeadNotificationFlowManager
        )

    /**
     * Uses no managerFactory; every lead detail comes from the caller. The constructor takes
     * creditRequestContainer before creditRequestSubmitManager, the reverse of the parameters, but
     * their types differ. The four Strings keep the same order, task name, customer, location and
     * zip code, so a swap among them compiles unnoticed.
     */
    fun getCreditRequestMainPresenter(
        creditRequestSubmitManager: CreditRequestSubmitManager,
        creditRequestContainer: CreditRequestContainer,
        leadId: Long,
        serviceRequestId: Int,
        leadTaskName: String,
        leadCustomer: String,
        leadLocation: String,
        leadZipCode: String,
        creditRequestProperty: CreditRequestProperty
    ): CreditRequestMainPresenter =
        DefaultCreditRequestMainPresenter(
            leadId,
            serviceRequestId,
            leadTaskName,
            leadCustomer,
            leadLocation,
            leadZipCode,
            creditRequestContainer,
            creditRequestSubmitManager,
            DefaultSchedulerProvider(),
            creditRequestProperty
        )

    /**
     * The lead caller comes from the caller, unlike getLeadDetailsPresenter2, which asks
     * managerFactory for one. isFromPush and outsideCoverageArea are Booleans at separate
     * constructor positions, so exchanging them at a call site still compiles.
     */
    fun getOpportunityLeadAcceptPresenter(
        leadId: Long,
        isFromPush: Boolean,
        outsideCoverageArea: Boolean,
        resourceProvider: ResourceProvider,
        leadCaller: LeadCaller
    ): OpportunityLeadAcceptPresenter =
        DefaultOpportunityLeadAcceptPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            managerFactory.leadDetailsManager,
            leadId,
            isFromPush,
            managerFactory.eventLogger,
            managerFactory.zipPromptManager,
            outsideCoverageArea,
            leadCaller
        )

    /**
     * Builds a fused location client from managerFactory.app and a new DefaultDateUtility rather
     * than using managerFactory.dateUtility. isAnAppInterrupt, isFromPushNotification and
     * isFromOppCenter are adjacent Booleans, so a swap compiles unnoticed. action, data and
     * sdsToken may each be null. The resource provider parameter has the concrete
     * ContextResourceProvider type.
     */
    fun getSameDayServiceOpportunityPresenter(
        isAnAppInterrupt: Boolean,
        isFromPushNotification: Boolean,
        isFromOppCenter: Boolean,
        action: String?,
        data: Uri?,
        sdsToken: String?,
        contextResourceProvider: ContextResourceProvider
    ): SameDayServiceOpportunityPresenter =
        DefaultSameDayServiceOpportunityPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.leadDetailsManager,
            managerFactory.oppCenterManager,
            LocationServices.getFusedLocationProviderClient(managerFactory.app),
            DefaultDateUtility(managerFactory.app),
            isAnAppInterrupt,
            isFromPushNotification,
            isFromOppCenter,
            action,
            data,
            sdsToken,
            managerFactory.crashlytics,
            managerFactory.eventLogger,
            contextResourceProvider,
            AndroidHtmlParser,
            managerFactory.appKeyValueStore
        )


    /**
     * phoneProvider is com.norrino.sharedcomponents.PhoneProvider, written out in full
     * because the imported PhoneProvider is a different type. The same object goes both to the
     * presenter and to managerFactory.getLeadCaller. isJobDetails and the three trailing Booleans
     * (isChasePush, isStatusChange, isChangedPro) sit at separate positions in the constructor, so
     * swapping any two still compiles.
     */
    fun getLeadDetailsPresenter2(
        leadId: Long,
        pushTemplateId: Long?,
        entryPointId: Long?,
        isJobDetails: Boolean,
        resourceProvider: ResourceProvider,
        phoneProvider: com.norrino.sharedcomponents.PhoneProvider,
        isChasePush: Boolean,
        isStatusChange: Boolean,
        isChangedPro: Boolean
    ): LeadDetailsPresenter2 {
        // The quick message threshold reads the app property
        // QuickMessageCallDurationThresholdInSeconds as an Int and widens it to Long. Converting
        // seconds to seconds leaves the number as it is, so a property of 30 gives a threshold of
        // 30. The use case is given Dispatchers.IO as its dispatcher.
        // CalendarEventCreator and QuickMessageUseCase are built new for each presenter,
        // and both take named arguments so their order does not matter.
        return LeadDetailsPresenter2.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            leadId,
            pushTemplateId,
            entryPointId,
            resourceProvider,
            phoneProvider,
            managerFactory.eventLogger,
            managerFactory.leadDetailsManager,
            managerFactory.appPropertyManager,
            managerFactory.oppLeadManager,
            managerFactory.abTestManager,
            managerFactory.paymentManager,
            managerFactory.contactsManager,
            managerFactory.appKeyValueStore,
            managerFactory.dateUtility,
            managerFactory.geoLocatorHelper,
            managerFactory.mapboxStaticBuilder,
            CalendarEventCreator(
                leadDetailsManager = managerFactory.leadDetailsManager
            ),
            managerFactory.getLeadCaller(phoneProvider),
            managerFactory.calendarManager,
            isJobDetails,
            managerFactory.localPushNotificationManager,
            isChasePush,
            isStatusChange,
            isChangedPro,
            managerFactory.segmentAnalyticsLogger,
            QuickMessageUseCase(
                messageCountRepository = managerFactory.unreadMessagesRepository,
                coroutineContext = Dispatchers.IO,
                callConnectedThresholdInSeconds = TimeUnit.SECONDS.toSeconds(
                    managerFactory.appPropertyManager.getInt(AppProp.QuickMessageCallDurationThresholdInSeconds).toLong()
                )
            )
        )
    }

    /**
     * editNote may be null and goes in right after the lead. The lead details manager and logger
     * sit before the lead, and the analytics logger comes last.
     */
    fun getNotePresenter(
        lead: SpLead,
        editNote: LeadActivity?
    ): NotePresenter =
        NotePresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.leadDetailsManager,
            managerFactory.eventLogger,
            lead,
            editNote,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Needs only the lead id plus the logger and the lead details manager; there is no
     * managerFactory and no resource provider.
     */
    fun getCloseLeadPresenter(
        leadId: Long
    ): CloseLeadPresenter =
        CloseLeadPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            leadId,
            managerFactory.eventLogger,
            managerFactory.leadDetailsManager
        )

    /**
     * editPayment may be null and is passed through as given. The lead, the payment to edit and
     * the analytics flow follow the five managers, with the analytics logger last.
     */
    fun getRequestPaymentPresenter(
        lead: SpLead,
        editPayment: PaymentV3?,
        analyticsFlow: AnalyticsFlow
    ): RequestOrEditPaymentPresenter =
        RequestOrEditPaymentPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.oppLeadManager,
            managerFactory.eventLogger,
            managerFactory.paymentManager,
            managerFactory.spInfoManager,
            managerFactory.appPropertyManager,
            lead,
            editPayment,
            analyticsFlow,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * PhoneValidator.Instance and EmailValidator.Instance are shared objects, so every presenter
     * built here uses the same validators. The intent data goes in third.
     */
    fun getRequestNonHaPaymentPresenter(
        intentData: RequestNonHaPaymentPresenter.IntentData
    ): RequestNonHaPaymentPresenter =
        RequestNonHaPaymentPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            intentData,
            managerFactory.eventLogger,
            PhoneValidator.Instance,
            EmailValidator.Instance,
            managerFactory.phoneNumberManager,
            managerFactory.spInfoManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * consumerFirstName, consumerLastName and taskDescription are adjacent Strings, so swapping
     * them compiles. The amount is a Long in cents and sits before note, which keeps note from
     * being swapped with the other Strings unnoticed.
     */
    fun getRequestPaymentDetailsPresenter(
        consumerFirstName: String,
        consumerLastName: String,
        taskDescription: String,
        amountCents: Long,
        note: String
    ): RequestPaymentDetailsPresenter =
        RequestPaymentDetailsPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            consumerFirstName,
            consumerLastName,
            taskDescription,
            amountCents,
            note
        )

    /**
     * hasPaymentMethods and isWinJobs are adjacent Booleans in both the parameters and the
     * constructor, so an exchange compiles. smsUrl may be null and goes in after the version name,
     * which is read here at build time.
     */
    fun getRequestPaymentCongratsPresenter(
        consumerName: String,
        hasPaymentMethods: Boolean,
        isWinJobs: Boolean,
        smsUrl: String?,
        resourceProvider: ResourceProvider
    ): RequestPaymentCongratsPresenter =
        RequestPaymentCongratsPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            consumerName,
            hasPaymentMethods,
            isWinJobs,
            managerFactory.eventLogger,
            managerFactory.paymentManager,
            resourceProvider,
            EnvUtils.getVersionName(managerFactory.app),
            smsUrl,
            managerFactory.appPropertyManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Takes no arguments. Resources come from managerFactory.app, and eleven other dependencies,
     * all read from managerFactory, go in beside the threading providers.
     */
    fun getHomePresenter(): HomePresenter =
        HomePresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            ContextResourceProvider(managerFactory.app),
            managerFactory.leadDetailsManager,
            managerFactory.onboardingManager,
            managerFactory.eventLogger,
            managerFactory.appPropertyManager,
            managerFactory.representativeManager,
            managerFactory.actionRuleManager,
            managerFactory.paymentManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Returns the contract's Presenter and passes just two managers, with no threading providers.
     */
    fun getHomeWelcomePresenter(): HomeWelcomeContract.Presenter =
        HomeWelcomePresenter(
            managerFactory.eventLogger,
            managerFactory.spInfoManager
        )

    /**
     * The second argument is positional after a named one. Kotlin accepts that only while each
     * earlier named argument is in its own position, so reordering the constructor's first two
     * parameters would stop this call compiling.
     */
    fun getOppLeadEngagementPromptPresenter(): OppLeadEngagementPromptPresenter =
        DefaultOppLeadEngagementPromptPresenter(
            schedulerProvider = DefaultSchedulerProvider(),
            managerFactory.abTestManager,
            testSettings = managerFactory.testSettings,
            statsManager = managerFactory.statsManager,
            appPropManager = managerFactory.appPropertyManager,
            kvStore = managerFactory.appKeyValueStore,
            eventLogger = managerFactory.eventLogger
        )

    /**
     * Makes a new OppLeadLauncher from the abTestManager and a new ConfirmContactInfoHelper per
     * presenter, while the persistence helper, version comparator and date utility are the shared
     * ones from managerFactory.
     */
    fun getOppCenterPresenter(resourceProvider: ResourceProvider): OppCenterPresenter =
        DefaultOppCenterPresenter(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.oppCenterManager,
            managerFactory.abTestManager,
            managerFactory.eventLogger,
            resourceProvider,
            managerFactory.oppLeadMetadataDao,
            OppLeadLauncher(managerFactory.abTestManager),
            ConfirmContactInfoHelper(),
            managerFactory.confirmContactInfoPersistenceHelper,
            managerFactory.appPropertyManager,
            managerFactory.versionComparator,
            managerFactory.dateUtility
        )

    /**
     * The first four arguments are positional. The last four are named, so their order against the
     * constructor does not matter. The lead DTO and its token go in unchanged.
     */
    fun getOppLeadPendingPresenter(
        lead: OpportunityLeadDTO,
        leadToken: String,
        resourceProvider: ResourceProvider
    ): OppLeadPendingPresenter =
        DefaultOppLeadPendingPresenter(
            DefaultSchedulerProvider(),
            lead,
            leadToken,
            ManagerFactory.Util.getInstance().eventLogger,
            oppLeadMessagingManager = managerFactory.oppLeadMessagingManager,
            testManager = managerFactory.abTestManager,
            testSettings = managerFactory.testSettings,
            zipPromptManager = managerFactory.zipPromptManager
        )



    /**
     * category is the first argument, and eventLogger is named after a positional scheduler
     * provider.
     */
    fun getOppLeadDeclinedPresenter(category: OppLeadDeclinedPresenter.OpportunityCategory): OppLeadDeclinedPresenter =
        OppLeadDeclinedPresenter.Default(
            category,
            DefaultSchedulerProvider(),
            eventLogger = managerFactory.eventLogger
        )

    /**
     * Seventeen positional arguments; the caller's intent data and resource provider go in third
     * and twelfth. The rest are shared managers read from managerFactory, including the periodic
     * sync manager and the opp lead metadata DAO.
     */
    fun getOppLeadPresenter(
        intentData: OppLeadPresenter.IntentData,
        mapboxAccessToken: String,
        resourceProvider: ResourceProvider
    ): OppLeadPresenter =
        DefaultOppLeadPresenter(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            intentData,
            managerFactory.eventLogger,
            managerFactory.spInfoManager,
            managerFactory.oppLeadManager,
            managerFactory.oppCenterManager,
            managerFactory.appPropertyManager,
            managerFactory.statsManager,
            managerFactory.abTestManager,
            managerFactory.testSettings,
            resourceProvider,
            managerFactory.oppLeadMetadataDao,
            managerFactory.geoLocatorHelper,
            managerFactory.mapboxStaticBuilder,
            managerFactory.periodicSyncManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Every call returns a new presenter.
     */
    fun getInboxPresenter(): InboxContract.Presenter =
        InboxPresenter(managerFactory, DefaultSchedulerProvider())

    /**
     * consumerName may be null and goes in unchanged, ahead of the logger and the caller's
     * resource provider.
     */
    fun getPaymentOnboardingConfirmationPresenter(
        resourceProvider: ResourceProvider,
        consumerName: String?
    ): PaymentOnboardingConfirmationPresenter =
        PaymentOnboardingConfirmationPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            consumerName,
            managerFactory.eventLogger,
            resourceProvider
        )

    /**
     * Unlike the customer-search builder below, this one also gets the lead details manager and
     * the payments key-value store. The trailing comma after the last argument is allowed by
     * Kotlin and changes nothing.
     */
    fun getPayForAllSearchViewPresenter(
        shouldBlockHAPayForAll: Boolean
    ): PayForAllSearchViewPresenter =
        PayForAllSearchViewPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.spLeadDao,
            managerFactory.spInfoManager,
            managerFactory.leadDetailsManager,
            managerFactory.paymentManager,
            EmailValidator.Instance,
            managerFactory.paymentsKeyValueStore,
            managerFactory.phoneNumberManager,
            shouldBlockHAPayForAll,
        )

    /**
     * shouldBlockHAPayForAll goes in as the second to last argument, before the analytics logger,
     * and the shared phone and email validator objects sit just ahead of it.
     */
    fun getPayForAllCustomerSearchViewPresenter(
        shouldBlockHAPayForAll: Boolean
    ): PayForAllCustomerSearchViewPresenter =
        PayForAllCustomerSearchViewPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.spLeadDao,
            managerFactory.spInfoManager,
            managerFactory.paymentManager,
            PhoneValidator.Instance,
            EmailValidator.Instance,
            shouldBlockHAPayForAll,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * Both arguments default to null, so a caller can name just payment or just paymentId. They go
     * into the last two constructor slots in that order.
     */
    fun getManagePaymentPresenter(payment: PaymentV3? = null, paymentId: String? = null): ManagePaymentPresenter =
        ManagePaymentPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.paymentManager,
            payment,
            paymentId
        )

    /**
     * The caller's intent data goes in seventh, after the account manager. The resourceProvider
     * parameter is listed first in this method.
     */
    fun getRequestPaymentConfirmPresenter(
        resourceProvider: ResourceProvider,
        data: RequestPaymentConfirmPresenter.IntentData
    ): RequestPaymentConfirmPresenter =
        RequestPaymentConfirmPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.paymentManager,
            managerFactory.oppLeadManager,
            managerFactory.spInfoManager,
            data,
            managerFactory.phoneNumberManager,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The event logger and payment manager are read through ManagerFactory.Util.getInstance()
     * directly, the same call the getter makes. The constructor takes phoneProvider before
     * resourceProvider, the reverse of the parameters; their types differ, so a mix-up fails to
     * compile.
     */
    fun getTrackPaymentsListPresenter(
        paymentHistory: HAPayForAllPaymentHistory,
        displayType: TrackPaymentsListActivity.DisplayType,
        resourceProvider: ResourceProvider,
        phoneProvider: PhoneProvider
    ): TrackPaymentsListPresenter =
        TrackPaymentsListPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            ManagerFactory.Util.getInstance().eventLogger,
            ManagerFactory.Util.getInstance().paymentManager,
            paymentHistory,
            displayType,
            phoneProvider,
            resourceProvider
        )

    /**
     * selectTrackTab and overrideIntroView are adjacent Booleans, so swapping them compiles. This
     * builder also reads the version name at build time and passes both the payments and the app
     * key-value stores.
     */
    fun getRequestAndTrackPaymentsPresenter(
        selectTrackTab: Boolean,
        overrideIntroView: Boolean,
        phoneProvider: PhoneProvider,
        resourceProvider: ResourceProvider
    ): RequestAndTrackPaymentsPresenter =
        RequestAndTrackPaymentsPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            selectTrackTab,
            overrideIntroView,
            managerFactory.eventLogger,
            managerFactory.paymentManager,
            managerFactory.spLeadDao,
            managerFactory.paymentsKeyValueStore,
            PhoneValidator.Instance,
            EmailValidator.Instance,
            phoneProvider,
            resourceProvider,
            EnvUtils.getVersionName(managerFactory.app),
            managerFactory.appPropertyManager,
            managerFactory.appKeyValueStore,
            managerFactory.segmentAnalyticsLogger
        )

    /**
     * The payments key-value store is the last argument, followed by a trailing comma that has no
     * effect.
     */
    fun getPaymentProductIntroPresenter(): PaymentProductIntroPresenter =
        PaymentProductIntroPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.paymentsKeyValueStore,
        )

    /**
     * The presenter gets only the scheduler provider and managerFactory.
     */
    fun getLoginValuePropositionPresenter(
        resourceProvider: ResourceProvider
    ): LoginValuePropositionPresenter =
        LoginValuePropositionPresenter.Default(
            DefaultSchedulerProvider(),
            managerFactory
        )

    /**
     * phones and emails have the same Map<String, Boolean> type and keep their order in the
     * constructor, so exchanging them at a call site compiles.
     */
    fun getUpdateNonHaPaymentRequestContactMethodsPresenter(
        phones: Map<String, Boolean>,
        emails: Map<String, Boolean>,
        resourceProvider: ResourceProvider
    ): UpdateNonHaPaymentRequestContactMethodsPresenter =
        UpdateNonHaPaymentRequestContactMethodsPresenter.Default(
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            phones,
            emails,
            managerFactory.eventLogger,
            resourceProvider
        )

    /**
     * Gets both the spend control manager and the refactored lead-flow manager beside the event
     * logger.
     */
    fun getSpendControlOverviewPresenter(): SpendControlOverviewPresenter {

        // The positional order is managerFactory, the two threading providers, the logger, the
        // spend control manager, then the lead-flow manager.
        return SpendControlOverviewPresenter.Default(
            managerFactory,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider(),
            managerFactory.eventLogger,
            managerFactory.spendControlManager,
            managerFactory.leadFlowRefactoredManager
        )
    }

    /**
     * The caller's resource provider is the only input; everything else is managerFactory and the
     * threading providers.
     */
    fun getSpendingAlertOverlayPresenter(
        resourceProvider: ResourceProvider
    ): SpendingAlertOverlayPresenter {
        // resourceProvider sits second, between managerFactory and the scheduler provider, unlike
        // most builders here, which put the threading providers right after managerFactory.
        return SpendingAlertOverlayPresenter.Default(
            managerFactory, resourceProvider,
            DefaultSchedulerProvider(),
            DefaultCoroutineProvider()
        )
    }

    /**
     * leadId and srOid are both nullable Longs in the last two constructor slots, so swapping them
     * at a call site still compiles, and either may be null when passed on.
     */
    fun getIcSdsAlreadyAcceptedPresenter(
        leadId: Long?, srOid: Long?, resourceProvider: ResourceProvider
    ): IcSdsAlreadyAcceptedPresenter =
        DefaultIcSdsAlreadyAcceptedPresenter(
            DefaultSchedulerProvider(),
            managerFactory.leadDetailsManager,
            managerFactory.eventLogger,
            resourceProvider,
            leadId,
            srOid
        )

    /**
     * Uses LeadDetailsManager.getInstance() rather than managerFactory.leadDetailsManager, and
     * reads the event logger through ManagerFactory.Util.getInstance() directly.
     */
    fun getSearchLeadsPresenter(resourceProvider: ResourceProvider): SearchLeadsPresenter =
        DefaultSearchLeadsPresenter(
            DefaultSchedulerProvider(),
            ManagerFactory.Util.getInstance().eventLogger,
            LeadDetailsManager.getInstance(),
            resourceProvider
        )

    /**
     * The caller's context goes straight to the presenter, so the presenter uses whatever kind of
     * Context the caller supplies. phoneProvider is accepted here, but only leadCaller reaches the
     * constructor.
     */
    fun getAppointmentConfirmedPresenter(
        context: Context,
        lead: SpLead,
        appt: Appointment,
        isCalendarSynced: Boolean,
        phoneProvider: PhoneProvider,
        leadCaller: LeadCaller
    ): AppointmentConfirmedPresenter {
        // managerFactory is passed last, after the lead caller, and the lead and appointment go in
        // unchanged right after the context.
        return DefaultAppointmentConfirmedPresenter(
            DefaultSchedulerProvider(),
            context,
            lead,
            appt,
            isCalendarSynced,
            ManagerFactory.Util.getInstance().eventLogger,
            managerFactory.spInfoManager,
            managerFactory.leadDetailsManager,
            leadCaller,
            managerFactory
        )
    }
}
