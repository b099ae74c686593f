/*
 * Shows the alert dialog that the store's state describes. While attached, the view subscribes to
 * the state, maps it to an AlertDialogState on the main thread and renders each distinct one;
 * detaching ends that subscription. A button tap dispatches GoBack and then the button's own
 * action, and the view swallows every touch.
 */
package com.pelvatia.mobile.core.ui.dialog.alert

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.sp.R
import rx.subscriptions.CompositeSubscription

class AlertDialogView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val store = CoreApp.store
    private var subs = CompositeSubscription()

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_alert, this)
        setBackgroundColor(Color.parseColor("#55000000"))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new CompositeSubscription is made on each attach, because one that has been
        // unsubscribed cancels anything added to it later.
        subs = CompositeSubscription()
        // Errors are only logged, and an error ends the stream, so the dialog stops rendering
        // until it is attached again.
        subs.add(store.state()
            .compose(mapDistinctToMainThread { AlertDialog.toAlertDialogState(it) })
            .subscribe({ render(it) }, { CoreAppLog.e(it) }))
    }

    override fun onDetachedFromWindow() {
        subs.unsubscribe()
        super.onDetachedFromWindow()
    }

    fun render(state: AlertDialogState) {
        showText(requireViewById(R.id.alert_title), state.title)
        showText(requireViewById(R.id.alert_content), state.content)
        requireViewById<LinearLayout>(R.id.alert_buttons).orientation =
            if (state.stackButtons) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        // Each button is hidden when its text is null or empty, just like the title and content.
        showButton(requireViewById(R.id.alert_negative_button), state.negativeButtonText, state.negativeButtonColor, state.negativeButtonAction)
        showButton(requireViewById(R.id.alert_neutral_button), state.neutralButtonText, state.neutralButtonColor, state.neutralButtonAction)
        showButton(requireViewById(R.id.alert_positive_button), state.positiveButtonText, state.positiveButtonColor, state.positiveButtonAction)
    }

    private fun showText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // A tap closes the dialog first, so an action that navigates starts from the screen below it.
    private fun showButton(button: Button, text: String?, color: Int?, action: Any?) {
        showText(button, text)
        // A null colour leaves the button's current text colour, which may be one set by an
        // earlier render, since the same views are reused.
        color?.let { button.setTextColor(it) }
        // The listener is replaced on each render, so a tap always uses the action of the latest
        // state.
        button.setOnClickListener {
            store.dispatch(GoBack())
            action?.let { store.dispatch(it) }
        }
    }

    // Consumes every touch so it does not reach the views behind the dialog
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = true
}
