/*
 * Hosts the feedback dialog's layout and links it to the Redux store and the event handler.
 * Construction injects dependencies, reports the screen as loaded and wires clicks, so user
 * actions go to the event handler while edit-text changes go through the store. While attached,
 * the view watches store state, picks out the feedback dialog slice and renders it. Detaching
 * drops that subscription.
 */
package com.pelvatia.sp.ui.busmgmttools.feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render as renderReduxEditText
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenBmtFeedbackDialogBinding
import com.pelvatia.sp.ui.busmgmttools.BmtScreenViewEventHandler
import com.pelvatia.mobile.core.util.Keyboards
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class BmtFeedbackDialogScreenView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    @Inject
    lateinit var eventHandler: BmtScreenViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    /**
     * Holds the store subscription while attached; clear() keeps it reusable, so a later attach
     * can add a new subscription.
     */
    val compSub = CompositeSubscription()

    private val binding = ScreenBmtFeedbackDialogBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Must run first: the lateinit fields read on the next lines throw if still unset.
        DaggerService.getAppComponent(context).inject(this)

        eventHandler.onFeedbackScreenLoaded()
        initViews()
    }

    override fun onAttachedToWindow() {
        // At most one state per 500 ms window reaches render, the latest in it;
        // distinctUntilChanged compares whole AppState values before the slice is taken.
        compSub.add(store.state()
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged()
                .map { it.bmtFeedBackDialogScreenState }
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    private fun initViews() {
        binding.feedbackEditText.bind(BmtFeedbackDialogScreen, store)

        binding.closeDialogBtn.setOnClickListener {
            eventHandler.onDismiss()
        }

        binding.feedbackEmailText.setOnClickListener {
            eventHandler.onFeedbackEmailClicked()
        }

        // Returning true consumes the long press, so the click handler does not also open the
        // e-mail client.
        binding.feedbackEmailText.setOnLongClickListener {
            onFeedbackEmailTxtLongPressed(it)
            true
        }

        binding.sendFeedbackBtn.setOnClickListener {
            eventHandler.onFeedbackSendClicked(binding.feedbackEditText.text.toString())
        }
    }

    private fun onFeedbackEmailTxtLongPressed(emailView: View) {
        val clipboard = emailView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A view that is not a TextView copies an empty string.
        val clipData = ClipData.newPlainText("text", (emailView as? TextView)?.text ?: "")
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(emailView.context, "Email copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Renders the given [BmtFeedBackDialogScreenState]
     */
    internal fun render(state: BmtFeedBackDialogScreenState) {

        // Blank text such as "   " keeps the send button disabled.
        binding.sendFeedbackBtn.isEnabled = !state.feedbackText.text.isBlank()

        // The keyboard is hidden on every render where the state says the field lacks focus.
        if (!state.feedbackText.hasFocus)
            Keyboards.hideKeyboard(this)

        binding.feedbackEditText.renderReduxEditText(state.feedbackText, BmtFeedbackDialogScreen, store)


    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // RuntimeException and Error are rethrown as they are; any other Throwable is wrapped, so
        // the stream error still crashes with its cause.
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }

    }
}
