/*
 * Holds the six text values of the add-business form, each paired with a state flow that tells the
 * screen whether to show an error and which message. Setters store the raw text and clear that
 * field's error. onSaveClicked calls validateFields to raise errors, then isFormValid, and emits
 * SAVE_CLICKED only when every field passes. All screen events go through one state flow that is
 * set to an event and then straight back to RESET.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname

import androidx.lifecycle.ViewModel
import com.norrino.pros.ui.addbusiness.events.AddBusinessNameEvent
import com.norrino.pros.ui.addbusiness.events.AddBusinessNameEvent.BACK_BTN_ARROW_CLICKED
import com.norrino.pros.ui.addbusiness.events.AddBusinessNameEvent.CATEGORIES_CLICKED
import com.norrino.pros.ui.addbusiness.events.AddBusinessNameEvent.PHONE_CLICKED
import com.norrino.pros.ui.addbusiness.events.AddBusinessNameEvent.RESET
import com.norrino.pros.ui.addbusiness.events.AddBusinessNameEvent.SAVE_CLICKED
import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddBusinessNameViewModel @Inject constructor() : ViewModel() {

    private val event = MutableStateFlow(RESET)

    private val firstnameFlow = MutableStateFlow(TextInputErrorFlow())
    private val lastnameFlow = MutableStateFlow(TextInputErrorFlow())
    private val mobileNumberFlow = MutableStateFlow(TextInputErrorFlow())
    private val businessNameFlow = MutableStateFlow(TextInputErrorFlow())
    private val zipFlow = MutableStateFlow(TextInputErrorFlow())
    private val categoryFlow = MutableStateFlow(TextInputErrorFlow())

    private var firstname = ""
    private var lastname = ""
    private var mobileNumber = ""
    private var businessName = ""
    private var zip = ""
    private var category = ""

    /**
     * All checks run on trimmed text. Names, business name and category must be non-empty, the
     * phone must be at least 14 characters and the zip exactly 5. For example, " 1234 " trims to 4
     * characters and fails.
     */
    fun isFormValid() : Boolean {
        return firstname.trim().isNotEmpty() &&
                lastname.trim().isNotEmpty() &&
                mobileNumber.trim().length >= 14 &&
                businessName.trim().isNotEmpty() &&
                zip.trim().length == 5 &&
                category.trim().isNotEmpty()
    }

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getEvent() : MutableStateFlow<AddBusinessNameEvent> {
        return event
    }

    fun emitBackEvent() {
        // Going back to RESET lets the same event fire again later, because a StateFlow ignores a
        // value equal to its current one.
        event.update { BACK_BTN_ARROW_CLICKED }
        event.update { RESET }
    }

    fun emitCategoriesEvent() {
        event.update { CATEGORIES_CLICKED }
        event.update { RESET }
    }

    fun emitPhoneEvent() {
        event.update { PHONE_CLICKED }
        event.update { RESET }
    }

    /**
     * Each getter returns its field's flow for the screen to observe. validateFields writes errors
     * into these flows and the matching setter clears them.
     */
    fun getFirstnameFlow() : MutableStateFlow<TextInputErrorFlow> {
        return firstnameFlow
    }

    fun getLastnameFlow() : MutableStateFlow<TextInputErrorFlow> {
        return lastnameFlow
    }

    fun getMobileNumberFlow() : MutableStateFlow<TextInputErrorFlow> {
        return mobileNumberFlow
    }

    fun getBusinessNameFlow() : MutableStateFlow<TextInputErrorFlow> {
        return businessNameFlow
    }

    fun getZipFlow() : MutableStateFlow<TextInputErrorFlow> {
        return zipFlow
    }

    fun getCategoryFlow() : MutableStateFlow<TextInputErrorFlow> {
        return categoryFlow
    }

    fun setFirstname(firstname: String) {
        this.firstname = firstname
        // Every edit clears the error without re-checking the new text. Errors return only when
        // validateFields runs again.
        firstnameFlow.value = TextInputErrorFlow(false)
    }

    fun setLastname(lastname: String) {
        this.lastname = lastname
        lastnameFlow.value = TextInputErrorFlow(false)
    }

    fun setMobileNumber(mobileNumber: String) {
        this.mobileNumber = mobileNumber
        mobileNumberFlow.value = TextInputErrorFlow(false)
    }

    fun setBusinessName(businessName: String) {
        this.businessName = businessName
        businessNameFlow.value = TextInputErrorFlow(false)
    }

    fun setZip(zip: String) {
        this.zip = zip
        zipFlow.value = TextInputErrorFlow(false)
    }

    fun setCategory(category: String) {
        this.category = category
        categoryFlow.value = TextInputErrorFlow(false)
    }

    /**
     * This only raises errors. A field that passes keeps whatever state it already had. Phone
     * fails below 14 trimmed characters and zip unless it has exactly 5.
     */
    fun validateFields() {
        // Each triple holds a failure test, the flow to update and the error state to set, all
        // built from the current text.
        val fieldErrorFlowList = listOf(
            Triple(firstname.trim().isEmpty(), firstnameFlow, TextInputErrorFlow(true, "First Name is required")),
            Triple(lastname.trim().isEmpty(), lastnameFlow, TextInputErrorFlow(true, "Last Name is required")),
            Triple(mobileNumber.trim().length < 14, mobileNumberFlow, TextInputErrorFlow(true, "Phone Number is required")),
            Triple(businessName.trim().isEmpty(), businessNameFlow, TextInputErrorFlow(true, "Business Name is required")),
            Triple(zip.trim().length != 5, zipFlow, TextInputErrorFlow(true, "ZIP is required")),
            Triple(category.trim().isEmpty(), categoryFlow, TextInputErrorFlow(true, "Primary Service Category is required")),
        )

        // Every failing field gets its error, not just the first, so all missing inputs are
        // flagged at once.
        fieldErrorFlowList.forEach { item ->
            if (item.first) item.second.value = item.third
        }
    }

    fun onSaveClicked() {
        // Validation runs first so errors appear even when saving is blocked. isFormValid then
        // repeats the same checks to decide whether to emit.
        validateFields()

        if (isFormValid()) {
            event.update { SAVE_CLICKED }
            event.update { RESET }
        }
    }


}
