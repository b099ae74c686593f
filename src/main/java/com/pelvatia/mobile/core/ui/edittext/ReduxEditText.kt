package com.pelvatia.mobile.core.ui.edittext

import android.view.View
import android.widget.EditText
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun <S> EditText.bind(scope: Any, store: Store<S, Any>): Subscription = store.run {
  // Dispatched first so the store has a validated state before any text or focus event arrives.
  dispatch(InitialValidation(scope, id))
  CompositeSubscription().apply {
    add(
      RxTextView.textChanges(this@bind)
        .skip(1)
        .subscribe {
          // Only dispatch when the user changes the text.
          if (hasFocus()) {
            // Text changes are skipped while unfocused, so text set by render never comes back as
            // user input.
            dispatch(UpdateInputText(scope, id, text.toString()))
          }
        }
    )
    // RxView.focusChanges replaces any existing focus listener, so the one present at bind time is
    // captured and still called.
    val listener = onFocusChangeListener
    add(
      RxView.focusChanges(this@bind).skip(1).subscribe {
        listener?.onFocusChange(this@bind, it)
        dispatch(SetFocus(scope, id, it))
      }
    )
  }
}

fun <S> EditText.render(state: EditTextState, scope: Any, store: Store<S, Any>) {
  // Always render the error state if needed.
  if (state.showValidationError) {
    setInputError(context.getString(state.errorMsgRes))
  } else {
    setInputError(null)
  }
  // Text is pushed into the view only while it is unfocused, so store updates never overwrite what
  // the user is typing.
  if (!hasFocus()) {
    // Only update the text state from the state if we're not in focus.
    if (state.text != text.toString()) {
      setText(state.text)
      // Puts the cursor after the replaced text.
      setSelection(text.length)
      store.dispatch(ResetForceUpdate(scope, id))
    }
    // bind the focus state to the state.
    if (state.hasFocus) {
      requestFocus()
    }
  }
}

/**
 * Simple extension to allow an EditText to display an error state. This will place the error
 * message inside of a container if it is inside of a TextInputLayout
 */
fun EditText.setInputError(error: String?) {
  // The EditText may sit directly in a TextInputLayout or one level deeper.
  val parent = parent
  val grandParent = parent.parent
  val container = if (parent is TextInputLayout) {
    parent
  } else if (grandParent is TextInputLayout) {
    grandParent
  } else {
    null
  }
  if (container == null) {
    setError(error)
  } else if (container.error != error) {
    container.error = error
  }
}

fun isValidInput(vararg states: EditTextState, focusFirstInvalidField: Boolean = false): Boolean {
  return states.all { it.isInputValid }
}

fun <S> EditText.setupRedux(
  store: Store<S, Any>,
  mapping: (S) -> EditTextState
) {
  val subscriptions = CompositeSubscription()
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
      // clear() unsubscribes but keeps the container usable, so a later reattach can add new
      // subscriptions.
      subscriptions.clear()
    }

    override fun onViewAttachedToWindow(v: View) {
      val state = mapping(store.currentState())
      subscriptions.add(bind(state.scope, store))
      subscriptions.add(
        store.state()
          .compose(mapDistinctToMainThread(mapping))
          .subscribe({ render(it, it.scope, store) }) {
            // Logs, then rethrows; checked throwables are wrapped in a RuntimeException.
            CoreAppLog.e(it)
            when (it) {
              is RuntimeException -> throw it
              is Error -> throw it
              else -> throw RuntimeException(it)
            }
          }
      )
    }
  })
}
