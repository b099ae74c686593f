/*
 * Shows a dropdown of address suggestions under an EditText. Text changes are debounced and sent
 * to the view event handler with the popup's scope. render() then receives the resulting list,
 * swaps it into the adapter, and shows or hides the popup. Tapping an entry forwards it as the
 * chosen suggestion, dismisses the popup, hides the keyboard and clears a flag that render
 * consults before reopening.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.sp.R
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit

class AddressSuggestionsPopup(
        val context: Context,
        alLocation: ALLocation,
        private val anchor: EditText
) : PopupWindow(context) {

    private val actionCreator = AddressSuggestionsActionCreator(alLocation)
    private val eventHandler = AddressSuggestionsViewEventHandler(CoreApp.store, actionCreator)

    /**
     * This is a var read at each event, so assigning a new value affects only later queries and
     * taps.
     */
    var scope = Any()
    private val suggestionsAdapter = AddressSuggestionAdapter(context)
    private val listView: RecyclerView
    private var currentSuggestions: List<AddressSuggestion> = emptyList()
    private var shouldShowSuggestions = true

    init {
        anchor.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                dismiss()
            }

            override fun onViewDetachedFromWindow(v: View) {

            }
        })

        val layout = LayoutInflater.from(context).inflate(R.layout.core_ui_popup_address_suggestions, null)
        contentView = layout
        listView = contentView.findViewById(R.id.suggestions)
        listView.layoutManager = LinearLayoutManager(context)
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listView.adapter = suggestionsAdapter

        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        // A query is sent only after 500 ms with no further edits; debounce emits on a computation
        // scheduler, so queryChanged runs off the main thread.
        RxTextView.textChanges(anchor)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({ query: CharSequence ->
                    eventHandler.queryChanged(scope, query)
                }, { t: Throwable ->
                    onErrorLogAndRethrow(t)
                })

        suggestionsAdapter.setOnAddressSuggestionClickedListener(object : AddressSuggestionAdapter.OnAddressSuggestionClickedListener {
            override fun onClicked(suggestion: AddressSuggestion) {
                // Cleared so render does not reopen the popup for the next changed non-empty list.
                shouldShowSuggestions = false
                eventHandler.suggestionTapped(scope, suggestion)
                dismiss()
                Keyboards.hideKeyboard(anchor)
            }
        })

        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Does nothing when model equals the stored list. Example: after a tap cleared the flag, a new
     * three-item list is stored and swapped in but not shown, then re-arms the flag, so the next
     * changed non-empty list shows the popup. An empty list dismisses a showing popup and leaves
     * the flag as it was.
     */
    fun render(model: List<AddressSuggestion>) {
        if (currentSuggestions != model) {
            currentSuggestions = model
            suggestionsAdapter.swapData(model)
            if (model.isNotEmpty() && shouldShowSuggestions) {
                showIfNotShowing()
            } else if (isShowing) {
                dismissIfShowing()
            }
            if (model.isNotEmpty()) {
                shouldShowSuggestions = true
            }
        }
    }

    /**
     * Returns true when this back press closed the popup, false when it was not showing, so the
     * caller can handle back itself.
     */
    fun handleBack(): Boolean {
        if (isShowing) {
            dismiss()
            return true
        }
        return false
    }

    private fun showIfNotShowing() {
        if (!isShowing) {
            // INPUT_METHOD_NEEDED lets the soft keyboard stay up while the dropdown is shown.
            inputMethodMode = INPUT_METHOD_NEEDED
            showAsDropDown(anchor)
            listView?.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
            update()
        }
    }

    private fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Logs, then rethrows RuntimeException and Error unchanged and wraps any other throwable in
     * RuntimeException, so the failure escapes the subscription.
     */
    private fun onErrorLogAndRethrow(t: Throwable): Unit {
        CoreAppLog.e(t)
        when (t) {
            is RuntimeException -> throw t
            is Error -> throw t
            else -> throw RuntimeException(t)
        }
    }
}
