/*
 * Shows a notification banner whose background and icon follow one of three states, and whose
 * message can be plain text or a Spanned with links. Layout attributes set the message, state and
 * optional icon during construction. After that, each setter stores its value and calls
 * updateView, which rebuilds the text, background and icon from all stored fields at once. Apart
 * from the precedence rules inside updateView, the order of setter calls doesn't change the
 * result.
 */
package com.belnomex.ui.components.inlinenotifications

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewInlineNotificationBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InlineNotification @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeWrapper(context, null), attributeSet, defStyleAttr) {

    /**
     * Inflated in the property initializer, which runs before the init block, so the views already
     * exist when the attributes are applied; attachToParent true adds the inflated layout as this
     * view's child.
     */
    val binding: ViewInlineNotificationBinding = ViewInlineNotificationBinding.inflate(
        LayoutInflater.from(this.context),
        this,
        true
    )

    /**
     * Once non-null, this takes precedence over messageText on every refresh, because nothing sets
     * it back to null.
     */
    private var spannedMessage: Spanned? = null
    private var state = InlineNotificationState.SUCCESS
    private var messageText = ""

    // -1 means no custom icon; the state's default icon is used
    private var iconId = -1

    init {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.InlineNotification
        ).apply {
            messageText =
                getString(R.styleable.InlineNotification_android_text) ?: ""
            // The attribute's integer indexes values() by position, so 0, 1 and 2 map to SUCCESS,
            // INFO and WARNING, and a missing attribute gives SUCCESS; any other number makes the
            // array index fail with an exception.
            state = InlineNotificationState.values()[getInt(
                R.styleable.InlineNotification_inlineNotificationType,
                0
            )]

            iconId = getResourceId(R.styleable.InlineNotification_inlineNotificationIcon, -1)

            // Runs while spannedMessage is still null, so at this point only the plain text from
            // android:text is shown.
            updateView()

            // The TypedArray must be released after all reads; nothing may be read from it after
            // this call.
            recycle()
        }
    }

    /**
     * Rewrites every visual part from the stored fields: first the plain text, then the Spanned
     * text over it if one is set, with LinkMovementMethod so links inside it respond to taps.
     */
    private fun updateView() {
        binding.apply {
            message.text = messageText
            spannedMessage?.let {
                message.text = it
                message.movementMethod = LinkMovementMethod.getInstance()
            }

            // Each state sets both the background and a default icon; a custom icon applied below
            // replaces that icon but leaves the background.
            when (state) {
                InlineNotificationState.SUCCESS -> {
                    container.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.inline_notification_success_background,
                        null
                    )
                    icon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_angi_check_blue,
                            null
                        )
                    )
                }
                InlineNotificationState.INFO -> {
                    container.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.inline_notification_info_background,
                        null
                    )
                    icon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.appointment_time,
                            null
                        )
                    )
                }
                InlineNotificationState.WARNING -> {
                    container.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.inline_notification_warning_background,
                        null
                    )
                    icon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_angi_ui_lib_alert,
                            null
                        )
                    )
                }
            }

            // Checked after the state branch so a custom icon wins; for example, setState(WARNING)
            // after setIconId(x) still shows x, on the warning background.
            if (iconId != -1) {
                icon.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, iconId, null)
                )
            }
        }
    }

    /**
     * Every setter follows the same pattern of store, rebuild through updateView, then invalidate
     * to request a redraw.
     */
    fun setIconId(@DrawableRes id: Int) {
        iconId = id
        updateView()
        invalidate()
    }

    fun setMessageText(messageText: String) {
        this.messageText = messageText
        updateView()
        invalidate()
    }

    fun setState(state: InlineNotificationState) {
        this.state = state
        updateView()
        invalidate()
    }

    fun setMessageText(spannedText: Spanned) {
        this.spannedMessage = spannedText
        updateView()
        invalidate()
    }

    @Instrumented
    companion object {
        @Instrumented
        enum class InlineNotificationState(value: Int) {
            SUCCESS(0),
            INFO(1),
            WARNING(2)
        }
    }
}
