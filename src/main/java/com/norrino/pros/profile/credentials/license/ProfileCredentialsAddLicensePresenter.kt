/*
 * Runs the add-license form by holding the user's chosen state, license type and expiration date,
 * while the view supplies the typed license number and name on each call. When a view attaches,
 * the presenter preselects the state from the provider's info and logs a page view. The pickers
 * are shown by the view and report back through callbacks that update this state and refresh the
 * displayed text. Saving checks the fields in a fixed order and then sends one license through the
 * profile manager. The isSaved and userSetState flags decide whether a back press asks to save
 * unsaved input.
 */
package com.norrino.pros.profile.credentials.license

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.utils.SchedulerProvider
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
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ContextResourceProvider

import org.joda.time.DateTime

interface ProfileCredentialsAddLicensePresenter :
  BottomNavPresenter<ProfileCredentialsAddLicenseView> {
  fun onBackPressed(licenseNumber: String, name: String)
  fun validateAndSave(licenseNumber: String, name: String)
  fun showStatePicker()
  fun showDatePicker()
  fun setSelectedType(type: Credential?)
  fun goToLicenseTypeSelect()
  fun logSaveLicense()

  class Default(
    val dependencies: ManagerFactory,
    schedulers: SchedulerProvider,
    coroutines: CoroutineProvider,
    private val resourceProvider: ContextResourceProvider,
    private val profileManager: ProfileManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
  ) : BaseBottomNavPresenter<ProfileCredentialsAddLicenseView>(dependencies, schedulers, coroutines),
    ProfileCredentialsAddLicensePresenter {

    // Read again from spInfoManager on every access, so it reflects the current provider info.
    private val spId: Long
      get() = spInfoManager.requireSpInfo().entityId

    // Parallel to stateAbbreviations: the same index gives a state's display name here and its
    // abbreviation there. Both are loaded on first use.
    private val states: Array<String> by lazy {
      resourceProvider.getStringArray(
        R.array.states
      )
    }
    private val stateAbbreviations: Array<String> by lazy {
      resourceProvider.getStringArray(R.array.state_abbreviations)
    }

    private var selectedStateAbbreviation: String? = null
    private var selectedState: String? = null
    // Only the state picker sets this, so a state preselected in attachView does not count as an
    // edit on back press.
    private var userSetState: Boolean = false
    private var selectedType: Credential? = null
    private var selectedDate: DateTime? = null
    private var isSaved: Boolean = false

    override val bottomNavItemId = R.id.action_place_holder

    override fun attachView(mvpView: ProfileCredentialsAddLicenseView) {
      super.attachView(mvpView)

      // Preselect the state from the service provider's info
      val currentState = spInfoManager.requireSpInfo()
          .state
      // indexOf returns -1 when the provider's state is not in the list, and then nothing is
      // preselected; if it matches abbreviations[4], the display name becomes states[4].
      val index = stateAbbreviations.indexOf(currentState)
      if (index != -1) {
        selectedStateAbbreviation = stateAbbreviations[index]
        selectedState = states[index]
        view?.setState(states[index])
      }

      managerFactory.eventLogger.onPageView("Profile Credentials Add License")
      segmentAnalyticsLogger.log(
        Screen(AnalyticsScreenLocation.ADD_LICENSE).getScreenMetric(
          spId
        )
      )
    }

    override fun onBackPressed(licenseNumber: String, name: String) {
      // The save prompt appears only before a successful save and when any field holds input.
      // Discard closes the screen, and save re-runs validation with the same strings.
      if (!isSaved && (licenseNumber.isNotEmpty() ||
            name.isNotEmpty() ||
            userSetState ||
            !selectedType?.name.isNullOrEmpty() ||
            selectedDate != null)) {
        view?.showSaveChangesDialog(
          {
            view?.onLicenseSaved()
          },
          { validateAndSave(licenseNumber, name) }
        )
      } else {
        view?.onLicenseSaved()
      }
    }

    override fun logSaveLicense() {
      segmentAnalyticsLogger.log(
        Action(
          AnalyticsScreenLocation.ADD_LICENSE,
          AnalyticsUserAction.SAVE
        ).getActionMetric(
          spId
        )
      )
    }

    override fun validateAndSave(licenseNumber: String, name: String) {
      // The checks run in order (number, name, state, type, date), and only the first failing
      // field produces an error.
      when {
        licenseNumber.isEmpty() -> showValidationError(
          R.string.profile_credentials_add_entry_error,
          R.string.a,
          R.string.profile_credentials_license_number
        )

        name.isEmpty() -> showValidationError(
          R.string.profile_credentials_add_entry_error,
          R.string.a,
          R.string.profile_credentials_license_name
        )

        selectedState.isNullOrEmpty() -> showValidationError(
          R.string.profile_credentials_add_select_error,
          R.string.a,
          R.string.profile_credentials_license_state
        )

        selectedType?.name.isNullOrEmpty() -> showValidationError(
          R.string.profile_credentials_add_select_error,
          R.string.a,
          R.string.profile_credentials_license_type
        )

        selectedDate == null -> showValidationError(
          R.string.profile_credentials_add_select_error,
          R.string.an,
          R.string.profile_credentials_license_expiration
        )

        else -> {
          // Both places that set selectedState also set selectedStateAbbreviation, so the state
          // check above guards the !! here. The type id falls back to 0 only if no type is
          // selected.
          val license = SectionData.Credentials.License(
            selectedType?.id ?: 0,
            selectedType?.name ?: "",
            licenseNumber,
            selectedStateAbbreviation!!,
            selectedDate!!.toString("yyyy-MM-dd'T'HH:mm:ssZ"),
            name
          )
          // Only the first emission of the update is used. The work runs on io and the result is
          // handled on ui, while the spinner shows from subscribe until success or error. The
          // disposable is tracked in disposables.
          disposables.add(
            profileManager.updateSection(SectionData.Credentials(listOf(license), null)).asObservable().firstOrError()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showUpdating() }
                .doOnTerminate { view?.hideUpdating() }
                .subscribe(
                  {
                    managerFactory.eventLogger.event("Profile Credentials Add License: Save")
                    // After this, onBackPressed closes the screen without prompting.
                    isSaved = true
                    view?.showLicenseSubmitted {
                      managerFactory.eventLogger.event("Profile Credentials Add License: Close")
                    }
                  },
                  {
                    view?.showError(resourceProvider.getString(R.string.profile_error_message))
                  }
                )
          )
        }
      }
    }

    // Fills the message format with the article string and the field-name string, in that order.
    private fun showValidationError(messageResId: Int, aOrAnResId: Int, argumentResId: Int) {
      view?.showError(
        resourceProvider.getString(
          messageResId,
          resourceProvider.getString(aOrAnResId),
          resourceProvider.getString(argumentResId)
        )
      )
    }

    override fun showStatePicker() {
      // This is -1 when no state is chosen yet, and it is passed to the view as is.
      val stateIndex = states.indexOf(selectedState)
      view?.showStatePicker(selectedState, stateIndex) {
        userSetState = true
        selectedStateAbbreviation = stateAbbreviations[it]
        selectedState = states[it]
        view?.setState(states[it])
      }
    }

    override fun showDatePicker() {
      // The picked date is stored at hour 0, minute 0 in the default time zone and then shown in
      // the view.
      view?.showDatePicker(selectedDate) { year, month, day ->
        selectedDate = DateTime(
          year,
          month,
          day,
          0,
          0
        )
        view?.setExpirationDate(selectedDate!!)
      }
    }

    override fun setSelectedType(type: Credential?) {
      selectedType = type
      view?.setType(type)
    }

    override fun goToLicenseTypeSelect() {
      // The type picker needs a state abbreviation, so a state must be chosen first.
      if (selectedStateAbbreviation != null) {
        view?.goToLicenseTypeSelect(selectedType, selectedStateAbbreviation!!)
      } else {
        view?.showError(resourceProvider.getString(R.string.select_license_error))
      }
    }
  }
}
