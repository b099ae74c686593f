/*
 * Hosts the contact dialog layout and gets its collaborators from the app's Dagger component when
 * it is built. It wires the bound views to ContactALDialogEventHandler once attached. Taps go to
 * the handler. Long presses copy the view's text to the clipboard, and the email long press also
 * logs the email event. Each attach also reports the screen load.
 */
package com.pelvatia.sp.ui.dialog.contact

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ContactAlDialogBinding
import com.pelvatia.sp.util.copyToClipboard
import javax.inject.Inject

@SuppressLint("ClickableViewAccessibility")
class ContactALDialogView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    @Inject
    lateinit var eventHandler: ContactALDialogEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    /**
     * Inflating with this as the parent adds the layout as children of this FrameLayout.
     */
    private val binding = ContactAlDialogBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These delegates read through to the binding's views on each access.
     */
    private val email by binding::email

    private val phone by binding::phone

    private val positiveButton by binding::positiveButton

    private val negativeButton by binding::negativeButton

    init {
        // Injection must finish before onAttachedToWindow, which uses all three injected fields.
        DaggerService.getAppComponent(context).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        email.setOnClickListener { eventHandler.onEmailClicked() }
        phone.setOnClickListener { eventHandler.onPhoneNumberClicked() }
        positiveButton.setOnClickListener { eventHandler.onPositiveButtonClicked() }
        negativeButton.setOnClickListener { eventHandler.onNegativeButtonClicked() }
        // Returning true consumes the long press, so no click fires after it.
        email.setOnLongClickListener {
            (it as? TextView)?.copyToClipboard("Email Copied")
            ContactALDialogAnalytics.emailPressed(analytics, store.currentState())
            true
        }

        phone.setOnLongClickListener {
            (it as? TextView)?.copyToClipboard("Phone Number Copied")
            true
        }

        // The same state is passed as both previous and current, since onLoad reads only the
        // current one. Every reattach sends another screen event.
        ContactALDialogAnalytics.onLoad(analytics, store.currentState(), store.currentState())
    }

    /**
     * Claims every touch that reaches this view, so those touches are not handed on to parent
     * views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
