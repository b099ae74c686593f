/*
 * Drives the onboarding step where a pro picks which SMS numbers receive leads and whether
 * new-lead push notifications are on. bindStep loads SMS contact info through SpInfoManager and
 * passes it to renderContactInfos, which builds one switch row per number plus an add-number row.
 * Each row toggle goes through setSmsEnabled, which keeps a count of enabled numbers that gates
 * the primary button. On Android 13 and later, continuing or skipping with notifications on opens
 * a bottom sheet that either requests the push permission, with the outcome returned through
 * onPermissionResult, or advances without it.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.confirmcontactinfo.manager.ContactInfoPromptManager
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.databinding.NotificationPermissionsDialogBinding
import com.norrino.pros.databinding.ViewOnboardingConfirmContactInfoBinding
import com.norrino.pros.databinding.ViewOnboardingPhoneLineItemBinding
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.onboarding.ButtonFlowDialog
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.model.ContactMethodType
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import io.reactivex.disposables.CompositeDisposable
import ru.noties.markwon.Markwon

@Instrumented
class ContactInfoPageTypeHandler(
    containerCallbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context,
    val schedulerProvider: SchedulerProvider,
    val disposables: CompositeDisposable,
    val confirmContactInfoPersistenceHelper: ContactInfoPromptManager,
    val dataStore: PreferenceStore,
    private val analyticsInterface: AnalyticsInterface,
) :
    BasePageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider, context) ,
    PushPermissionResultCallback{

    /**
     * Set in bindStep; renderContactInfos reads it only when the fetched list is empty, to show
     * text2 as the subtitle.
     */
    private lateinit var step: OnboardingGuideStep
    /**
     * Binding of the whole step view, assigned in bindStep and used by the click handlers and the
     * permission callback, so none of them may run before bindStep.
     */
    private lateinit var binding: ViewOnboardingConfirmContactInfoBinding

    /**
     * Count of numbers currently switched on, changed before each SMS request finishes; the
     * primary button is enabled only while it is above zero.
     */
    private var enabledNumberCount = 0
    override fun getLayoutId(): Int = R.layout.view_onboarding_confirm_contact_info

    /**
     * Shows the permission outcome in the notifications toggle and closes the bottom sheet carried
     * in the ButtonFlowDialog. It calls the base class handlers directly, so this class's
     * overrides, with their analytics events and dialog, do not run a second time; only the
     * primary flow also marks the contact info confirmed.
     */
    override fun onPermissionResult(
        pushPermissionRequestCallbackObject: ButtonFlowDialog,
        permissionGranted: Boolean
    ) {
        binding.notificationsToggle.setChecked(permissionGranted)
        pushPermissionRequestCallbackObject.dialog?.dismiss()
        if (pushPermissionRequestCallbackObject.buttonFlow == BUTTON_FLOW.PRIMARY ) {
            super.onPrimaryClick(pushPermissionRequestCallbackObject.view)
            confirmContactInfoPersistenceHelper.markContactInfoConfirmed()
        }else {
            super.onSecondaryClick(pushPermissionRequestCallbackObject.view)
        }
    }
    fun setSmsEnabled(contactInfo: SpContactInfoDTO, checked: Boolean) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.PRODUCT_TOUR_CONTACT_INFO.description,
            AnalyticsUserAction.ONBOARDING_CONTACT_INFO_ADD_NUMBER.description
        )
        // The count changes as soon as the request is queued, not when it succeeds; the error
        // callback undoes it and refreshes the button. Example: with two numbers on, unchecking
        // one drops the count to 1, and a failed disable raises it back to 2.
        if (checked) {
            disposables.add(
                spInfoManager
                        .enableSms(contactInfo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            // useForLead is updated only on success, so a failed request leaves
                            // the DTO as it was.
                            contactInfo.useForLead = true
                        }, {
                            enabledNumberCount--
                            binding.onboardingButtons.onboardingButtons.onboardingPrimaryButton.isEnabled = enabledNumberCount > 0
                        }),
            )
            enabledNumberCount++
        } else {
            disposables.add(
                spInfoManager
                        .disableSms(contactInfo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                    .subscribe({
                        contactInfo.useForLead = false
                    }, {
                        enabledNumberCount++
                        binding.onboardingButtons.onboardingButtons.onboardingPrimaryButton.isEnabled = enabledNumberCount > 0
                    }),
            )
            enabledNumberCount--
        }
    }

    /**
     * Rebuilds the list from scratch, so the count restarts at zero and every old row is removed
     * before rows are added again.
     */
    fun renderContactInfos(
        contactInfo: ArrayList<SpContactInfoDTO>,
        binding: ViewOnboardingConfirmContactInfoBinding,
    ) {
        enabledNumberCount = 0

        val inflater = LayoutInflater.from(binding.root.context)
        binding.phoneNumberContainer.removeAllViews()
        // An empty list, including the one bindStep passes on a fetch error, shows the step's
        // text2 subtitle and no number rows, but still gets the add-number row.
        if (contactInfo.isNotEmpty()) {
            setMarkdownText(
                binding.subtitleTextView,
                resourceProvider.getString(R.string.contact_info_subtitle)
            )

            contactInfo.forEach {
                val lineItem: ViewOnboardingPhoneLineItemBinding =
                    ViewOnboardingPhoneLineItemBinding.inflate(inflater, binding.phoneNumberContainer, false)
                lineItem.onboardingPhoneNumberText.text = PhoneNumberUtility.formatTenDigit(it.contactAddress)

                // Tapping anywhere on the row flips its switch and sends the new state for this
                // row's contact; the button update afterwards sees the count setSmsEnabled has
                // already adjusted.
                lineItem.root.setOnClickListener { _ ->
                    lineItem.onboardingPhoneNumberSwitch.isChecked = !lineItem.onboardingPhoneNumberSwitch.isChecked
                    setSmsEnabled(it, lineItem.onboardingPhoneNumberSwitch.isChecked)
                    binding.onboardingButtons.onboardingButtons.onboardingPrimaryButton.isEnabled = enabledNumberCount > 0
                }

                // The initial switch state and count come from useForLead; for example, three
                // numbers with one flagged give a count of 1 and an enabled primary button.
                lineItem.onboardingPhoneNumberSwitch.isChecked = it.useForLead
                if (it.useForLead) enabledNumberCount++
                binding.phoneNumberContainer.addView(lineItem.root)
            }
        } else {
            setMarkdownText(
                binding.subtitleTextView,
                step.textValues.text2
            )
        }

        binding.onboardingButtons.onboardingButtons.onboardingPrimaryButton.isEnabled = enabledNumberCount > 0

        val addPhoneNumberItem: View =
            inflater.inflate(R.layout.view_onboarding_add_number_line_item, binding.phoneNumberContainer, false)
        addPhoneNumberItem.setOnClickListener {
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.PRODUCT_TOUR_CONTACT_INFO.description,
                AnalyticsUserAction.ONBOARDING_CONTACT_INFO_ADD_NUMBER.description
            )
            // The container receives the current list and a callback that re-renders the step with
            // whatever list it returns.
            containerCallbacks.confirmContactInfo(contactInfo) { renderContactInfos(it, binding) }
        }

        binding.phoneNumberContainer.addView(addPhoneNumberItem)

        // Runs at the end of every render, whether the list came from the fetch, its error path or
        // the add-number callback.
        containerCallbacks.dismissDialog()
    }

    override fun bindStep(step: OnboardingGuideStep, view: View) {
        super.bindStep(step, view)

        binding = ViewOnboardingConfirmContactInfoBinding.bind(view).apply {
            // With no stored preference the new-lead toggle starts on; each click then writes the
            // toggle's current state back to the store.
            notificationsToggle.setChecked(dataStore.get2(booleanPreferencesKey(PushNotificationType.NewLead.preferenceKey)) ?: true)
            notificationsToggle.setOnClickListener {
                dataStore.put(booleanPreferencesKey(PushNotificationType.NewLead.preferenceKey), notificationsToggle.isChecked)
            }
        }

        this.step = step

        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PRODUCT_TOUR_CONTACT_INFO.description)
        containerCallbacks.showLoading()
        setMarkdownText(binding.titleTextView, step.textValues.title)
        binding.onboardingButtons.onboardingButtons.onboardingPrimaryButton.isEnabled = false
        disposables.add(
            spInfoManager
                .getContactInfo(ContactMethodType.SMS)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ contactInfo: List<SpContactInfoDTO> -> renderContactInfos(ArrayList(contactInfo), binding) }) { throwable: Throwable? ->
                    renderContactInfos(ArrayList(), binding)
                },
            )
    }


    /**
     * On Android 13 and later with notifications on, advancing is left to the bottom sheet's
     * buttons, and marking the contact info confirmed is passed as saved. With notifications off
     * it advances without marking it confirmed. Below Android 13 it advances, stores the toggle,
     * calls showPushPermissionRequest with null and marks confirmed at once.
     */
    override fun onPrimaryClick(view: View) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.PRODUCT_TOUR_CONTACT_INFO.description,
            AnalyticsUserAction.PRODUCT_TOUR_CONTACT_INFO_CONTINUE.description
        )
        // From Android 13 on, notifications need the runtime push permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (binding.notificationsToggle.isChecked) {
                showContactInfoDialog(view, BUTTON_FLOW.PRIMARY, triggerButtonClicked = {
                    super.onPrimaryClick(view)
                }, saved = {
                    confirmContactInfoPersistenceHelper.markContactInfoConfirmed()
                })
            } else {
                super.onPrimaryClick(view)
            }
        } else {
            super.onPrimaryClick(view)
            dataStore.put(booleanPreferencesKey(PushNotificationType.NewLead.preferenceKey), binding.notificationsToggle.isChecked)
            containerCallbacks.showPushPermissionRequest(null)
            confirmContactInfoPersistenceHelper.markContactInfoConfirmed()
        }
    }

    /**
     * Mirrors onPrimaryClick for skipping, but never marks the contact info confirmed, and the
     * dialog gets no saved action.
     */
    override fun onSecondaryClick(view: View) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.PRODUCT_TOUR_CONTACT_INFO.description,
            AnalyticsUserAction.PRODUCT_TOUR_CONTACT_INFO_SKIP.description
        )
        // From Android 13 on, notifications need the runtime push permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (binding.notificationsToggle.isChecked) {
                showContactInfoDialog(view, BUTTON_FLOW.SECONDARY, triggerButtonClicked = { super.onSecondaryClick(view) })
            } else {
                super.onSecondaryClick(view)
            }
        } else {
            super.onSecondaryClick(view)
            dataStore.put(booleanPreferencesKey(PushNotificationType.NewLead.preferenceKey), binding.notificationsToggle.isChecked)
            containerCallbacks.showPushPermissionRequest(null)
        }
    }

    /**
     * Builds a bottom sheet with two choices. The permission button hands the container a
     * ButtonFlowDialog holding this handler, the flow, the view and the sheet, and leaves the
     * sheet open for onPermissionResult to close. The negative button advances through
     * triggerButtonClicked, records the dismissed state, runs saved and closes the sheet.
     */
    fun showContactInfoDialog(view: View, buttonFlow: BUTTON_FLOW, triggerButtonClicked: (View) -> Unit, saved: () -> Unit = {}) {
        val dialog = BottomSheetDialog(view.context)

        val binding = NotificationPermissionsDialogBinding.inflate(LayoutInflater.from(view.context))
        binding.testingButton.setOnClickListener {
            containerCallbacks.showPushPermissionRequest(ButtonFlowDialog(this, buttonFlow, view, dialog))
        }

        binding.testingNegativeButton.setOnClickListener {
            triggerButtonClicked(view)
            confirmContactInfoPersistenceHelper.saveDismissedState()
            saved()
            dialog.dismiss()
        }

        // However the sheet closes, by either button, by the permission result or by the user, the
        // container is notified.
        dialog.setOnDismissListener {
            containerCallbacks.dismissDialog()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
