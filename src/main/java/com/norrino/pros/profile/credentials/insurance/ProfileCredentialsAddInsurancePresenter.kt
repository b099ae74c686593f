/*
 * Runs the add-insurance credential form. It keeps the chosen expiration date and insurance type
 * between calls, while the view passes in the current text fields on each back or save action.
 * validateAndSave checks the fields in a fixed order and reports only the first failure. When
 * every check passes, it sends one insurance entry through profileManager.updateSection, shows
 * progress until the call finishes, then shows an approval dialog or an error. A save cannot pass
 * until the date picker has set a date; the type starts as general liability.
 */
package com.norrino.pros.profile.credentials.insurance

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The view sends the text field values as arguments on each call, so the presenter never stores
 * them.
 */
interface ProfileCredentialsAddInsurancePresenter: BottomNavPresenter<ProfileCredentialsAddInsuranceView> {
	/**
	 * Called when back is pressed.
	 * Presenter decides based on the entered fields whether to
	 * show the save changes dialog or to close the screen.
	 *
	 */
	fun onBackPressed(agencyName: String, agencyContact: String, agencyPhone: String, nameOnPolicy: String, policyNumber: String)

	/**
	 * Validates and saves the insurance details
	 */
	fun validateAndSave(agencyName: String, agencyContact: String, agencyPhone: String, nameOnPolicy: String, policyNumber: String)

	/**
	 * Shows the date picker dialog.
	 */
	fun showDatePicker()

	/**
	 * Sets the type of insurance.
	 */
	fun setType(type: ProfileInsuranceType)

	/**
	 * Shows the type picker
	 */
	fun showTypePicker()

	/**
	 * Logs the save Event
	 */
	fun logSaveInsurance()

	/**
	 * Only selectedDate and selectedType carry state, so a new instance has no date and the
	 * general liability type.
	 */
	class Default(
			val dependencies: ManagerFactory,
			schedulers: SchedulerProvider,
			coroutines: CoroutineProvider,
			private val resourceProvider: ContextResourceProvider,
			private val profileManager: ProfileManager,
			var phoneProvider: PhoneProvider.DefaultPhoneProvider,
			private val segmentAnalyticsLogger: SegmentAnalyticsLogger
	) : BaseBottomNavPresenter<ProfileCredentialsAddInsuranceView>(dependencies, schedulers, coroutines), ProfileCredentialsAddInsurancePresenter {
		// Stays null until the date picker callback runs; the back-press check and the save check
		// both treat null as not entered.
		private var selectedDate: DateTime? = null
		// The back-press check ignores this field, so changing only the type still closes the
		// screen without the save dialog.
		private var selectedType: ProfileInsuranceType = ProfileInsuranceType.GENERAL_LIABILITY
		override val bottomNavItemId: Int
			get() = R.id.action_place_holder

		// Read again on every access rather than cached; it is the id attached to the segment
		// metrics.
		private val spId: Long
			get() {
				return spInfoManager.requireSpInfo().entityId
			}

		override fun attachView(mvpView: ProfileCredentialsAddInsuranceView) {
			super.attachView(mvpView)
			// Runs after super.attachView, so the page view and screen metric are logged once per
			// attach.
			managerFactory.eventLogger.onPageView("Profile Credentials Add Insurance")
			segmentAnalyticsLogger.log(Screen(AnalyticsScreenLocation.ADD_INSURANCE).getScreenMetric(spId))
		}

		override fun onBackPressed(agencyName: String, agencyContact: String, agencyPhone: String, nameOnPolicy: String, policyNumber: String) {
			// isEmpty, not isBlank, so a field holding only spaces counts as entered and brings up
			// the save dialog.
			if (agencyName.isEmpty() && agencyContact.isEmpty() && agencyPhone.isEmpty() && nameOnPolicy.isEmpty() && policyNumber.isEmpty() && selectedDate == null) {
				view?.onInsuranceSaved()
			} else {
				// Save reruns validation with the values captured when back was pressed; if a
				// check fails, the error shows and the screen stays open.
				view?.showSaveChangesDialog(
						onDiscard = { view?.onInsuranceSaved() },
						onSave = { validateAndSave(agencyName, agencyContact, agencyPhone, nameOnPolicy, policyNumber) }
				)
			}
		}

		// validateAndSave does not call this, so the caller decides when the save action is
		// logged.
		override fun logSaveInsurance() {
			segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.ADD_INSURANCE, AnalyticsUserAction.SAVE).getActionMetric(spId))
		}

		override fun validateAndSave(agencyName: String, agencyContact: String, agencyPhone: String, nameOnPolicy: String, policyNumber: String) {
			// The first failing branch wins; for example, an empty agency name hides an invalid
			// phone number until the name is filled in.
			when {
				agencyName.isEmpty() -> showValidationError(R.string.profile_credentials_add_entry_error, R.string.an, R.string.profile_credentials_insurance_agency_name)
				agencyContact.isEmpty() -> showValidationError(R.string.profile_credentials_add_entry_error, R.string.an, R.string.profile_credentials_insurance_agency_contact)
				agencyPhone.isEmpty() -> showValidationError(R.string.profile_credentials_add_entry_error, R.string.an, R.string.profile_credentials_insurance_agency_phone)
				// The phone format is checked only after the phone is non-empty; any non-empty
				// validator result counts as invalid.
				PhoneNumberValidator.validatePhoneNumber(agencyPhone).isNotEmpty() -> view?.showError(resourceProvider.getString(R.string.invalid_phone_number))
				nameOnPolicy.isEmpty() -> showValidationError(R.string.profile_credentials_add_entry_error, R.string.a, R.string.profile_credentials_insurance_name_on_policy)
				policyNumber.isEmpty() -> showValidationError(R.string.profile_credentials_add_entry_error, R.string.a, R.string.profile_credentials_insurance_policy_number)
				selectedDate == null -> showValidationError(R.string.profile_credentials_add_select_error, R.string.an, R.string.profile_credentials_insurance_expiration)
				else -> {
					// Both identifiers are safe here because the earlier branch has already
					// rejected a null date.
					val insurance = SectionData.Credentials.Insurance(
							insuranceType = selectedType,
							agencyName = agencyName,
							agencyContact = agencyContact,
							agencyPhone = agencyPhone,
							nameOnPolicy = nameOnPolicy,
							policyNumber = policyNumber,
							expirationDate = selectedDate!!.toString("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
					)
					selectedDate!!.toString("yyyy-MM-dd'T'HH:mm:ssZZZ")

					// Adding the subscription to disposables ties it to the presenter's disposal.
					// firstOrError takes the first value the flow emits and errors if the flow
					// completes without one.
					disposables.add(
							profileManager.updateSection(SectionData.Credentials(licenses = null, insurance = listOf(insurance))).asObservable().firstOrError()
									.subscribeOn(schedulerProvider.io())
									.observeOn(schedulerProvider.ui())
									.doOnSubscribe { view?.showUpdating() }
									.doOnTerminate { view?.hideUpdating() }
									.subscribe({
										// it is the updated profile; the approval dialog offers a
										// call to the contact number.
										managerFactory.eventLogger.event("Profile Credentials Add Insurance: Save")
										view?.showApproveInsuranceDialog(
												it,
												onCall = {
													managerFactory.eventLogger.event("Profile Credentials Add Insurance: Call")
													phoneProvider.startDialerActivity(resourceProvider.getString(R.string.contact_us_phone_number))
												},
												onNotNow = {
													managerFactory.eventLogger.event("Profile Credentials Add Insurance: Not Now")
												}
										)
									}, {
										// Every failure, including an empty flow, shows the same
										// message; the form keeps its values, so the user can
										// retry.
										view?.showError(resourceProvider.getString(R.string.profile_error_message))
									})
					)
				}
			}
		}

		// Fills the message template with an article string and a field name as its two arguments.
		private fun showValidationError(messageResId: Int, aOrAnResId: Int, argumentResId: Int) {
			view?.showError(resourceProvider.getString(messageResId, resourceProvider.getString(aOrAnResId), resourceProvider.getString(argumentResId)))
		}

		override fun showDatePicker() {
			view?.let {
				// Joda's DateTime takes months 1–12, so the view's callback must send 1-based
				// months; the time is midnight in the default zone.
				it.showDatePicker(selectedDate) { year, month, day ->
					selectedDate = DateTime(year, month, day, 0, 0)
					// Shown as a full month name, a two-digit day and a four-digit year, while the
					// save path sends a separate ISO-style format.
					view?.setExpirationDate(selectedDate!!.toString(DateTimeFormat.forPattern("MMMM dd, yyyy")))
				}
			}
		}

		// Updates the stored state and the view together; the type picker callback also routes
		// through here.
		override fun setType(type: ProfileInsuranceType) {
			selectedType = type
			view?.setType(type)
		}

		override fun showTypePicker() {
			// indexOf returns -1 when the type's string matches no array entry, and that value
			// goes to the view unchanged.
			val types = resourceProvider.getStringArray(R.array.insurance_types)
			view?.showTypePicker(types.indexOf(selectedType.toString())) {
				// The chosen index maps back through fromDisplayName, so array entries must be
				// names that method recognises.
				setType(ProfileInsuranceType.fromDisplayName(types[it]))
			}
		}
	}
}
