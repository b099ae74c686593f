package com.pelvatia.mobile.core.ui.addresssuggestions

import android.view.View
import android.widget.EditText
import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.core.ui.addOnFocusChanged
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.rxredux.Store

/**
 * Shows the address suggestions mapped from the store's state in a popup anchored to this EditText.
 * When the view is detached the popup is dismissed, and from then on it is also dismissed
 * whenever this view loses focus.
 */
fun <S> EditText.configureAddressSuggestions(
  store: Store<S, Any>,
  scope: Any,
  alLocation: ALLocation,
  mapping: (S) -> List<AddressSuggestion>
) {

  val dropDown = AddressSuggestionsPopup(
    context,
    alLocation,
    this
  ).apply {

    this.scope = scope
    isOutsideTouchable = true
  }

  reduxBindToState(store, mapping) {

     dropDown.render(it)
  }

  this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
      // Dismissing on detach keeps the popup from staying on screen after its anchor leaves the
      // window.
      dropDown.dismiss()

      // This listener is added only on detach, and one more is added on every detach. Focus loss
      // before the first detach does not dismiss.
      addOnFocusChanged { _, hasFocus ->
        if (!hasFocus) {
          dropDown.dismiss()
        }
      }

    }

    override fun onViewAttachedToWindow(v: View) {}
  })
}
