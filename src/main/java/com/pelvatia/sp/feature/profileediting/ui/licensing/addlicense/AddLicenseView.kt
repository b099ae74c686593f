/*
 * A custom FrameLayout screen for adding or editing a license. Taps, selections and the date
 * picker go to an injected AddLicenseEventHandler, and the form inputs are bound to the Redux
 * store under AddLicenseScreen. While the view is attached to a window, it subscribes to store
 * state, maps each AppState to an AddLicenseViewModel and renders it. Rendering also builds the
 * certifying-organization fields in a container. It rebuilds them when orgFields is not loaded and
 * otherwise only re-renders the existing ones. Injection in init has to run before any listener or
 * bind call touches the lateinit fields.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAddLicenseBinding
import com.pelvatia.sp.feature.profileediting.domain.OrgField
import com.pelvatia.sp.feature.profileediting.ui.licensing.VerificationStatus
import com.pelvatia.sp.ui.misc.SpinnerOption
import com.pelvatia.sp.ui.misc.configureAsSpinner
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.LicenseSignature
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AddLicenseView(
  context: Context,
  attr: AttributeSet? = null
) : FrameLayout(context, attr) {
  /**
   * Inflated with attachToParent true, so the screen layout becomes this FrameLayout's child.
   */
  val b = ScreenAddLicenseBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Holds the store subscription made on attach. It is cleared on detach and then reused on the
   * next attach.
   */
  val compSub = CompositeSubscription()
  
  @Inject lateinit var eventHandler: AddLicenseEventHandler
  @Inject lateinit var analytics: ALAnalytics
  @Inject lateinit var store: Store<AppState, Any>

  init {
    // Must come first, because the bind calls below read the lateinit store and would throw if it
    // were not yet injected.
    DaggerService.getAppComponent(context).inject(this)

    b.addLicenseToolbarBackButton.setOnClickListener { eventHandler.onToolbarBackTapped() }
    b.addLicenseCategoryInput.setOnClickListener { eventHandler.onCategoryTapped() }
    b.addLicenseStatusChangeButton.setOnClickListener { eventHandler.onChangeStatusTapped() }
    b.addLicenseExpirationCalendarButton.setOnClickListener { displayDatePicker() }
    b.addLicenseActionButton.setOnClickListener { eventHandler.onSaveTapped() }
    b.addLicenseVerifyInfo.setOnClickListener { eventHandler.onVerifyLicenseInfoTapped() }
    b.addLicenseVerifyCheckbox.setOnCheckedChangeListener { _, isChecked -> eventHandler.onVerifyLicenceChecked(
      isChecked
    ) }

    // Choosing a state empties the dynamic organization-field container before notifying the
    // handler. The selected option's id is cast to Long here, and a null option or null id skips
    // the call.
    b.addLicenseStateInput.setOnItemClickListener { adapterView, _, position, _ ->
      b.addLicenseCertifyingOrganizationFieldsContainer.removeAllViews()
      (adapterView.getItemAtPosition(position) as SpinnerOption?)?.id
          ?.let { eventHandler.onStateSelected(it as Long) }
    }

    // Same flow as the state dropdown, but organization option ids are cast to String.
    b.addLicenseCertifyingOrganizationInput.setOnItemClickListener { adapterView, _, position, _ ->
      b.addLicenseCertifyingOrganizationFieldsContainer.removeAllViews()
      (adapterView.getItemAtPosition(position) as SpinnerOption?)?.id
          ?.let { eventHandler.onOrganizationSelected(it as String) }
    }

    // Each input is bound to the store under the same AddLicenseScreen key that render passes
    // below.
    b.addLicenseLicenseNameInput.bind(AddLicenseScreen, store)
    b.addLicenseFirstNameInput.bind(AddLicenseScreen, store)
    b.addLicenseLastNameInput.bind(AddLicenseScreen, store)
    b.addLicenseCompanyNameInput.bind(AddLicenseScreen, store)
    b.addLicenseLicenseNumberInput.bind(AddLicenseScreen, store)
    b.addLicenseStateInput.bind(AddLicenseScreen, store)
    b.addLicenseLicenseAuthorityInput.bind(AddLicenseScreen, store)
    b.addLicenseLicenseExpirationInput.bind(AddLicenseScreen, store)
    b.addLicenseCertifyingOrganizationInput.bind(AddLicenseScreen, store)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Each state emission is mapped to a view model and rendered. Any stream error goes to
    // onErrorLogAndRethrow, which logs it and throws.
    compSub.add(store.state()
        .compose(mapDistinctToMainThread { toAddLicenseViewModel(it) })
        .subscribe(
            { render(it) },
            { onErrorLogAndRethrow(it) })
    )
  }

  override fun onDetachedFromWindow() {
    // clear() unsubscribes and empties the CompositeSubscription but leaves it usable, so a later
    // attach can add a new subscription.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  /**
   * Opens the date picker on the date already typed in the expiration field, or on today's date
   * when the field is blank. Calendar months are zero-based, so a typed month of 3 opens the
   * picker at MONTH 2.
   */
  private fun displayDatePicker() {
    with(Calendar.getInstance()) {
      val mDf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

      try {
        val dateStr = b.addLicenseLicenseExpirationInput.text.toString()
        if (!dateStr.isBlank()) {
          // A null parse result returns without showing any picker. SimpleDateFormat is lenient by
          // default, so an out-of-range month such as 13 rolls over into the next year instead of
          // failing.
          time = mDf.parse(dateStr) ?: return
        }
        val startYear = get(Calendar.YEAR)
        val startMonth = get(Calendar.MONTH)
        val startDay = get(Calendar.DAY_OF_MONTH)

        val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
          val dateString = (month + 1).toString() + "/" + day + "/" + year
          eventHandler.onExpDateSelectedFromDatePicker(dateString)
        }
        DatePickerDialog(context, listener, startYear, startMonth, startDay).show()
      } catch (e: ParseException) {
        // Text that cannot be parsed as MM/dd/yyyy shows a snackbar instead of opening the picker.
        val message = resources.getString(R.string.error_invalid_date_format_mm_dd_yyyy)
        store.dispatch(ShowSnackbar(message, 0))
      }
    }
  }

  /**
   * Reads only addLicenseState and the session from AppState and changes no view, so the view
   * model is built before render touches any widget.
   */
  internal fun toAddLicenseViewModel(appState: AppState): AddLicenseViewModel {
    val addLicenseState = appState.profileDetailsScreenState.addLicenseState
    val categoriesText = with(addLicenseState.categories) {
      val size = size
      // Three categories give "Multiple Categories (3)", one gives that category's name, and none
      // gives an empty string.
      if (size > 1) {
        "Multiple Categories ($size)"
      } else {
        firstOrNull()?.name ?: ""
      }
    }

    val toolbarHeaderText = resources.getString(
        if (addLicenseState.tradeLicenseInformationId == null) {
          // A null tradeLicenseInformationId marks a new license, so the header reads add. Any id
          // switches the header to edit.
          R.string.add_license
        } else {
          R.string.edit_license
        }
    )

    // A null signature renders as an empty status text.
    val signatureText = "${addLicenseState.licenseSignature?.displayName ?: ""}"
    val actionButtonText = resources.getString(
        if (addLicenseState.isVerified && addLicenseState.isEditable) {
          R.string.action_verify
        } else { R.string.action_save
        }
    )


    // A null signature still shows the license form, because only NOT_LICENSED hides it. The
    // verify section is hidden when there is no session sp. The certifying-organization input
    // appears once the state input has any text.
    return AddLicenseViewModel(
        progressBarVisibility = visibleIfTrue(addLicenseState.isLoading),
        toolbarHeaderText = toolbarHeaderText,
        verifyLicenseVisibility = visibleIfTrue(appState.session.sp?.isAdvertiser ?: false),
        categoryText = categoriesText,
        isVerified = addLicenseState.isVerified,
        licenseSignature = signatureText,
        licenseFormVisibility = visibleIfTrue(addLicenseState.licenseSignature != LicenseSignature.NOT_LICENSED),
        unverifiedContainerVisibility = visibleIfTrue(!addLicenseState.isVerified),
        verifiedContainerVisibility = visibleIfTrue(addLicenseState.isVerified),
        isEditable = addLicenseState.isEditable,
        licenseNameInput = addLicenseState.licenseNameInput,
        firstNameInput = addLicenseState.firstNameInput,
        lastNameInput = addLicenseState.lastNameInput,
        companyNameInput = addLicenseState.companyNameInput,
        licenseNumberInput = addLicenseState.licenseNumberInput,
        stateInput = addLicenseState.stateInput,
        licenseAuthorityInput = addLicenseState.licenseAuthorityInput,
        licenseExpirationInput = addLicenseState.licenseExpiration,
        certifyingOrganizationInput = addLicenseState.certifyingOrganization,
        certifyingOrganizationVisibility = visibleIfTrue(addLicenseState.stateInput.text.isNotEmpty()),
        actionButtonText = actionButtonText,
        states = addLicenseState.states,
        certifyingOrgs = addLicenseState.certifyingOrgs,
        orgFields = addLicenseState.orgFields,
        verificationStatus = addLicenseState.verificationStatus
    )
  }

  /**
   * Runs on every emitted view model, so every step here must be safe to repeat. The spinner
   * option lists are rebuilt on every call.
   */
  internal fun render(model: AddLicenseViewModel) {
    b.progress.visibility = model.progressBarVisibility
    b.addLicenseToolbarHeader.text = model.toolbarHeaderText
    b.addLicenseVerifyContainer.visibility = model.verifyLicenseVisibility
    b.addLicenseVerifyCheckbox.isChecked = model.isVerified
    b.addLicenseCategoryInput.text = model.categoryText
    b.addLicenseStatusText.text = model.licenseSignature
    b.addLicenseFormContainer.visibility = model.licenseFormVisibility
    b.addLicenseUnverifiedContainer.visibility = model.unverifiedContainerVisibility
    b.addLicenseVerifiedContainer.visibility = model.verifiedContainerVisibility
    b.addLicenseActionButton.text = model.actionButtonText
    b.addLicenseCertifyingOrganizationInputLayout.visibility = model.certifyingOrganizationVisibility


    b.addLicenseStateInput.configureAsSpinner(model.states.map { SpinnerOption(it.name, it.id) })
    b.addLicenseCertifyingOrganizationInput.configureAsSpinner(model.certifyingOrgs.map { SpinnerOption(it.name, it.id) })

    b.addLicenseLicenseNameInput.render(model.licenseNameInput, AddLicenseScreen, store)
    b.addLicenseFirstNameInput.render(model.firstNameInput, AddLicenseScreen, store)
    b.addLicenseLastNameInput.render(model.lastNameInput, AddLicenseScreen, store)
    b.addLicenseCompanyNameInput.render(model.companyNameInput, AddLicenseScreen, store)
    b.addLicenseLicenseNumberInput.render(model.licenseNumberInput, AddLicenseScreen, store)
    b.addLicenseStateInput.render(model.stateInput, AddLicenseScreen, store)
    b.addLicenseLicenseAuthorityInput.render(model.licenseAuthorityInput, AddLicenseScreen, store)
    b.addLicenseLicenseExpirationInput.render(model.licenseExpirationInput, AddLicenseScreen, store)
    b.addLicenseCertifyingOrganizationInput.render(model.certifyingOrganizationInput, AddLicenseScreen, store)

    // Once fields are loaded, only fields that already hold both an input view and an input state
    // are re-rendered, and the rest are skipped.
    if (model.orgFields.loaded) {
      model.orgFields.fields
          .filter { it.inputState != null && it.input != null }
          .forEach { it.input!!.render(it.inputState!!, AddLicenseScreen, store) }
    } else {
      // The container is cleared so that fields are never duplicated. Fields with options become
      // dropdowns, and the others become text inputs, with their list index used as the view id.
      b.addLicenseCertifyingOrganizationFieldsContainer.removeAllViews()
      model.orgFields.fields.forEachIndexed { index, orgField ->
        if (orgField.options.isNotEmpty()) {
          addSpinner(index, orgField, model.isEditable)
        } else {
          addInput(index, orgField, model.isEditable)
        }
      }
      // The handler is told the dynamic fields now exist, after every field view has been added.
      eventHandler.onFieldsLoaded()
    }

    // Toggles only the fixed inputs. The dynamic fields got their enabled state when they were
    // created.
    disableEditing(model.isEditable)
    addVerificationStatus(model.verificationStatus)
  }

  /**
   * Inflates a dropdown for one organization field, fills it with the field's options, and gives
   * its view id the field's index. It then binds and renders it with the field's starting value
   * and hands the view and state to the handler.
   */
  private fun addSpinner(
      index: Int,
      orgField: OrgField,
      isEditable: Boolean
  ) {
    val view = LayoutInflater.from(context).inflate(
        R.layout.dynamic_spinner,
        b.addLicenseCertifyingOrganizationFieldsContainer,
        false
    )

    val inputLayout = view.findViewById<TextInputLayout>(R.id.dynamic_spinner_input_layout)
    val spinnerInput = view.findViewById<AutoCompleteTextView>(R.id.dynamic_spinner_input)
    // Must be set before the EditTextState is built, because the state is keyed by this id.
    spinnerInput.id = index
    inputLayout.hint = orgField.name
    inputLayout.isEnabled = isEditable
    spinnerInput.configureAsSpinner(orgField.options.map { SpinnerOption(it.name, it.value) })
    b.addLicenseCertifyingOrganizationFieldsContainer.addView(view)

    val state = EditTextState(
        AddLicenseScreen,
        spinnerInput.id,
        orgField.value
    )

    spinnerInput.bind(AddLicenseScreen, store)
    spinnerInput.render(state, AddLicenseScreen, store)
    eventHandler.onFirstLoadOfField(orgField, spinnerInput, state)
  }

  /**
   * The free-text counterpart of addSpinner, with the same id, bind, render and handler sequence
   * but no option list.
   */
  private fun addInput(
      index: Int,
      orgField: OrgField,
      isEditable: Boolean
  ) {
    val view = LayoutInflater.from(context).inflate(
        R.layout.dynamic_edit_text,
        b.addLicenseCertifyingOrganizationFieldsContainer,
        false
    )

    val inputLayout = view.findViewById<TextInputLayout>(R.id.dynamic_edit_text_input_layout)
    val editText = view.findViewById<EditText>(R.id.dynamic_edit_text_input)
    editText.id = index
    inputLayout.hint = orgField.name
    inputLayout.isEnabled = isEditable
    b.addLicenseCertifyingOrganizationFieldsContainer.addView(view)

    val state = EditTextState(
        AddLicenseScreen,
        editText.id,
        orgField.value
    )

    editText.bind(AddLicenseScreen, store)
    editText.render(state, AddLicenseScreen, store)
    eventHandler.onFirstLoadOfField(orgField, editText, state)
  }

  private fun disableEditing(isEditable: Boolean) {
    // The disabled banner shows exactly when editing is off, and the status change button is
    // hidden in that case.
    b.addLicenseDisabledBanner.visibility = visibleIfTrue(!isEditable)
    b.addLicenseVerifyCheckbox.isEnabled = isEditable
    b.addLicenseCategoryInput.isClickable = isEditable
    b.addLicenseStatusChangeButton.visibility = visibleIfTrue(isEditable)
    b.addLicenseLicenseNameInputLayout.isEnabled = isEditable
    b.addLicenseFirstNameInputLayout.isEnabled = isEditable
    b.addLicenseLastNameInputLayout.isEnabled = isEditable
    b.addLicenseCompanyNameInputLayout.isEnabled = isEditable
    b.addLicenseLicenseNumberInputLayout.isEnabled = isEditable
    b.addLicenseStateInputLayout.isEnabled = isEditable
    b.addLicenseLicenseAuthorityInputLayout.isEnabled = isEditable
    b.addLicenseLicenseExpirationInputLayout.isEnabled = isEditable
    b.addLicenseCertifyingOrganizationInputLayout.isEnabled = isEditable
    b.addLicenseActionButton.isEnabled = isEditable
  }

  private fun addVerificationStatus(
      verificationStatus: VerificationStatus?
  ) {
    // A null status leaves the container as it is, so any earlier status view stays. Otherwise the
    // container is replaced with one TextView that takes verificationStatus.style as its default
    // style resource.
    if (verificationStatus != null) {
      b.addLicenseVerificationStatusContainer.removeAllViews()

      val textView = TextView(context, null, 0, verificationStatus.style)
      textView.id = View.generateViewId()
      textView.text = verificationStatus.status
      val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      // The top margin is 40 raw pixels, since setMargins takes pixels rather than dp.
      params.setMargins(0, 40, 0, 0)
      textView.layoutParams = params
      b.addLicenseVerificationStatusContainer.addView(textView)
    }
  }

  /**
   * Logs the error and throws it again. RuntimeException and Error are rethrown as they are, and
   * any other Throwable is wrapped in a RuntimeException.
   */
  private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)
    throw when(e) {
      is RuntimeException -> e
      is Error -> e
      else -> RuntimeException(e)
    }
  }
}
