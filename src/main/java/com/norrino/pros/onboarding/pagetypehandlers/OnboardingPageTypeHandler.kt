/*
 * Supplies the shared behaviour of onboarding page handlers: a subclass gives a layout id,
 * createView inflates it into a parent without attaching it, and bindView then wires the common
 * primary and secondary buttons from the step's text values. Button text is parsed and rendered as
 * markdown through Markwon, and a button whose text is empty is hidden and gets no click listener.
 * Clicks go to the container callbacks, and anything thrown there becomes a short error toast.
 * Helpers show initials from the stored contact name, recolor bold markup and toggle buttons with
 * a matching alpha.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.onboarding.OnboardingContainerCallbacks
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.disable
import com.norrino.pros.utilities.kotlinextensions.enable
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.visible
import ru.noties.markwon.Markwon

/**
 * Call createView before bindView, since bindView looks up its buttons inside the view that
 * createView inflated.
 */
abstract class OnboardingPageTypeHandler(
    val containerCallbacks: OnboardingContainerCallbacks,
    val markwon: Markwon,
    val spInfoManager: SpInfoManager,
    val resourceProvider: ResourceProvider
) {

    /**
     * Used only by getHTMLText, which swaps each start tag and end tag for its colored value.
     */
    protected val APP_PROP_INSERT_START_TAG = "<b>"
    protected val APP_PROP_INSERT_START_VALUE = "<font color=#365BC3><b>"
    protected val APP_PROP_INSERT_END_TAG = "</b>"
    protected val APP_PROP_INSERT_END_VALUE = "</font></b>"

    abstract fun getLayoutId(): Int

    fun createView(parentView: ViewGroup): View {
        return parentView.inflateIntoSelf(getLayoutId(), false)
    }

    /**
     * A layout without one of the button ids simply skips that button, because findViewById
     * returns null and the let block does not run.
     */
    open fun bindView(step: OnboardingGuideStep, view: View){
        val primaryButton = view.findViewById<Button>(R.id.onboardingPrimaryButton)
        val secondaryButton = view.findViewById<Button>(R.id.onboardingSecondaryButton)
        primaryButton?.let {
            if(bindPrimaryButton(it, step)) {
                it.setOnClickListener{
                    onPrimaryButtonClicked(view)
                }
            } else {
                it.gone()
            }
        }
        secondaryButton?.let {
            if(bindSecondaryButton(it, step)){
                it.setOnClickListener{
                    onSecondaryButtonClicked(view)
                }
                it.visible()
            } else {
                it.gone()
            }
        }
    }

    /**
     * The Boolean result decides whether bindView attaches the click listener; subclasses override
     * this to change the text or rules.
     */
    protected open fun bindPrimaryButton(primaryButton: Button, step: OnboardingGuideStep): Boolean {
        return bindOrHideButton(button = primaryButton, text = step.textValues.button_next)
    }

    /**
     * runCatching catches any Throwable from the callback, so a failing navigation shows the
     * default error toast instead of crashing; the toast uses the application context from
     * ManagerFactory, not the view's.
     */
    protected open fun onPrimaryButtonClicked(view: View){
        kotlin
            .runCatching { containerCallbacks.onPrimaryButtonClicked() }
            .onFailure {
                Toast.makeText(
                    ManagerFactory.Util.getInstance().app,
                    R.string.default_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Same contract as bindPrimaryButton, using the step's skip text.
     */
    protected open fun bindSecondaryButton(secondaryButton: Button, step: OnboardingGuideStep): Boolean {
        return bindOrHideButton(button = secondaryButton, text = step.textValues.button_skip)
    }

    /**
     * Mirrors onPrimaryButtonClicked, forwarding to the secondary callback with the same toast on
     * failure.
     */
    protected open fun onSecondaryButtonClicked(view: View) {
        kotlin
            .runCatching { containerCallbacks.onSecondaryButtonClicked() }
            .onFailure {
                Toast.makeText(
                    ManagerFactory.Util.getInstance().app,
                    R.string.default_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Parsing then rendering turns markdown into a styled CharSequence rather than showing raw
     * markup.
     */
    protected fun bindTextView(textView: TextView, text: String){
        textView.text = markwon.render(markwon.parse(text))
    }

    protected fun bindOrHideButton(button: Button, text: String): Boolean {
        // Only an exactly empty string hides the button; whitespace-only text still shows it.
        if(text.isEmpty()){
            button.gone()
            return false
        } else {
            button.visible()
            button.text = markwon.render(markwon.parse(text))
            return true
        }
    }

    /**
     * With either contact name blank, the tap button stays visible and a non-cancelable dialog
     * offers a call; otherwise, for "Ana" and "Lee", the format receives 'A' and 'L', the outline
     * shows them in script font and the primary button is enabled.
     */
    protected open fun onInitialsButtonClicked(view: View){
        val button = view.findViewById<Button>(R.id.tapToInitialButton)
        val initialsOutline = view.findViewById<TextView>(R.id.initialsOutline)
        val onboardingPrimaryButton = view.findViewById<Button>(R.id.onboardingPrimaryButton)
        val info = spInfoManager.requireSpInfo()
        if(info.contactFirstName.isBlank() || info.contactLastName.isBlank()) {
            button.visible()
            // This code is inserted into the customer care message along with the care phone
            // number.
            val errorCode = "5501"
            val formattedErrorMessage = resourceProvider
                .getString(
                    R.string.contact_customer_care_w_error_code,
                    view.context.getString(R.string.new_customer_care_number),
                    errorCode
                )
            AlertDialog.Builder(view.context)
                .setCancelable(false)
                .setTitle(view.context.getString(R.string.error_dialog_title))
                .setMessage(formattedErrorMessage)
                .setNegativeButton(view.context.getString(R.string.close), null)
                .setPositiveButton(view.context.getString(R.string.call_now)) { _, _ ->
                    containerCallbacks.callCustomerService()
                }.show()
        } else {
            button.gone()
            val initials = resourceProvider.getString(
                R.string.onboarding_name_initials_format,
                info.contactFirstName.firstOrNull() ?: "",
                info.contactLastName.firstOrNull() ?: ""
            )
            initialsOutline.text = initials
            initialsOutline.setTextColor(ContextCompat.getColor(view.context, R.color.black))
            initialsOutline.typeface = ResourcesCompat.getFont(view.context, R.font.segoe_script)
            initialsOutline.visible()
            // The primary button becomes usable only once initials are shown.
            enableButton(onboardingPrimaryButton)
        }
    }

    protected fun getHTMLText(inputString: String) : String{
        // For "<b>x</b>" this yields "<font color=#365BC3><b>x</font></b>"; the first replacement
        // adds "<b>" but no "</b>", so the second replacement leaves it alone.
        val inputValue = inputString.replace(APP_PROP_INSERT_START_TAG,APP_PROP_INSERT_START_VALUE).replace(APP_PROP_INSERT_END_TAG,APP_PROP_INSERT_END_VALUE)
        return resourceProvider.getString(
            R.string.onboarding_color_string_format,
            inputValue
        )
    }

    /**
     * Full alpha pairs with enable so the button also looks active; disableButton uses half alpha
     * as the visual cue.
     */
    protected fun enableButton(button: Button){
        button.enable()
        button.alpha = 1f
    }

    protected fun disableButton(button: Button){
        button.disable()
        button.alpha = 0.5f
    }
}
