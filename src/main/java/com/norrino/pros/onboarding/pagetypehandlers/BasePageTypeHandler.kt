/*
 * Base for onboarding page handlers: a subclass names its layout, createView inflates it, and
 * bindStep then fills the shared primary and secondary buttons from the step's text. A button
 * whose label is empty gets no click listener, and a bound one sends clicks to onPrimaryClick or
 * onSecondaryClick, which subclasses may override. The remaining helpers render Markdown through
 * the shared Markwon instance, toggle buttons with an alpha change, wrap bold tags in a colour
 * tag, and expose the constructor dependencies publicly.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import com.norrino.pros.R
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.disableView
import com.norrino.pros.utilities.kotlinextensions.enableView
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.inflateLayout
import com.norrino.pros.utilities.kotlinextensions.show
import ru.noties.markwon.Markwon

abstract class BasePageTypeHandler(
    protected val containerCallbacks: OnboardingView2,
    protected val markwon: Markwon,
    protected val spInfoManager: SpInfoManager,
    protected val resourceProvider: ResourceProvider,
    protected val context: Context
) {
    /**
     * applyColorTags replaces every start tag with the start value and every end tag with the end
     * value.
     */
    private val APP_PROP_INSERT_START_TAG = "<b>"
    private val APP_PROP_INSERT_START_VALUE = "<font color=#365BC3><b>"
    private val APP_PROP_INSERT_END_TAG = "</b>"
    private val APP_PROP_INSERT_END_VALUE = "</font></b>"

    abstract fun getLayoutId(): Int

    /**
     * Returns whether the button stays in use; by default the label comes from the step's text
     * values, so an empty label drops the button.
     */
    open fun bindPrimaryButton(primaryButton: Button, step: OnboardingGuideStep) =
        applyButtonText(primaryButton, step.textValues.button_next)
    open fun bindSecondaryButton(secondaryButton: Button, step: OnboardingGuideStep) =
        applyButtonText(secondaryButton, step.textValues.button_skip)

    /**
     * Overrides must call this so the buttons get bound; a layout without either button id just
     * skips that button.
     */
    @CallSuper
    open fun bindStep(step: OnboardingGuideStep, view: View) {
        val primaryButton: Button? = view.findViewById(R.id.onboardingPrimaryButton)
        val secondaryButton: Button? = view.findViewById(R.id.onboardingSecondaryButton)

        if (primaryButton != null) {
            if (bindPrimaryButton(primaryButton, step)) {
                primaryButton.setOnClickListener { onPrimaryClick(view) }
            }
            else {
                primaryButton.hide()
            }
        }

        if (secondaryButton != null) {
            if (bindSecondaryButton(secondaryButton, step)) {
                secondaryButton.setOnClickListener { onSecondaryClick(view) }
                secondaryButton.show()
            }
            else {
                secondaryButton.hide()
            }
        }
    }
    /**
     * The default next action asks the container to refresh, and any Throwable from it becomes a
     * short generic error toast instead of escaping the click.
     */
    open fun onPrimaryClick(view: View) {
        try {
            containerCallbacks.refreshUi()
        }
        catch(e: Throwable) {
            Toast.makeText(context, R.string.default_error_message, Toast.LENGTH_SHORT).show()
        }
    }
    open fun onSecondaryClick(view: View) {
        try {
            containerCallbacks.hideLoading()
        }
        catch(e: Throwable) {
            Toast.makeText(context, R.string.default_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    fun createView(parentView: ViewGroup): View {
        return parentView.inflateLayout(getLayoutId(), attachToRoot = false)
    }

    /**
     * Returns false for an empty string, after hiding the button, so bindStep skips its listener;
     * otherwise the text is rendered as Markdown, so "**Next**" shows as a bold Next.
     */
    fun applyButtonText(button: Button, text: String): Boolean {
        if (text.isEmpty()) {
            button.hide()
            return false
        } else {
            button.show()
            button.text = markwon.render(markwon.parse(text))
        }
        return true
    }

    fun setMarkdownText(textView: TextView, text: String) {
        textView.text = markwon.render(markwon.parse(text))
    }

    fun disableButton(button: Button) {
        button.disableView()
        button.alpha = 0.5f
    }

    fun enableButton(button: Button) {
        button.enableView()
        button.alpha = 1.0f
    }

    // The same three as receiver calls, the form most handlers use.
    @JvmName("setMarkdownTextOf")
    fun TextView.setMarkdownText(text: String) = setMarkdownText(this, text)

    /**
     * JvmName is needed because these extensions compile to the same JVM signatures as the member
     * methods above.
     */
    @JvmName("disableButtonOf")
    fun Button.disableButton() = disableButton(this)

    @JvmName("enableButtonOf")
    fun Button.enableButton() = enableButton(this)

    /**
     * The protected property already generates getContainerCallbacks() on the JVM, so this public
     * accessor needs another JVM name; the other renamed getters below work the same way.
     */
    @JvmName("containerCallbacksOf")
    fun getContainerCallbacks() = containerCallbacks

    fun getAppPropInsertStartTag(): String {
        return APP_PROP_INSERT_START_TAG
    }

    fun getAppPropInsertStartValue(): String {
        return APP_PROP_INSERT_START_VALUE
    }

    fun getAppPropInsertEndTag(): String {
        return APP_PROP_INSERT_END_TAG
    }

    fun getAppPropInsertEndValue(): String {
        return APP_PROP_INSERT_END_VALUE
    }

    /**
     * "a <b>x</b>" becomes "a " + start value + "x" + end value, and that result is the argument
     * to the onboarding_color_string_format resource.
     */
    fun applyColorTags(inputString: String): String {
        return resourceProvider.getFormattedString(
            R.string.onboarding_color_string_format,
            inputString
                .replace(
                    APP_PROP_INSERT_START_TAG,
                    APP_PROP_INSERT_START_VALUE
                )
                .replace(APP_PROP_INSERT_END_TAG, APP_PROP_INSERT_END_VALUE)
        )
    }

    fun getContext2(): Context = context

    @JvmName("markwonOf")
    fun getMarkwon() = markwon

    @JvmName("resourceProviderOf")
    fun getResourceProvider(): ResourceProvider = resourceProvider

    @JvmName("spInfoManagerOf")
    fun getSpInfoManager() = spInfoManager
}
