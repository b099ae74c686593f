/*
 * Hosts the notes editor bottom sheet. Construction injects dependencies, wires the close, save
 * and dismiss actions, and opens the keyboard. While attached, the view subscribes to store state
 * mapped through toLeadDetailsNotesEditViewModel and renders each distinct model on the main
 * thread. It also binds the edit text to the store under the LeadDetailsNotesEditDialog key and
 * logs a screen load. Detaching drops both subscriptions.
 */
package com.pelvatia.sp.feature.leaddetails.notes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render as renderEditText
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogLeadNotesEditBinding
import com.pelvatia.mobile.core.util.Keyboards
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class LeadDetailsNotesEditDialogView(
  context: Context,
  attrs: AttributeSet?
) : BottomSheetView(context, attrs), HandlesBack {
  @Inject lateinit var store: Store<AppState, Any>
  @Inject lateinit var eventHandler: LeadDetailsNotesEditDialogViewEventHandler
  @Inject lateinit var analytics: ALAnalytics

  private val compSub = CompositeSubscription()
  private val binding = DialogLeadNotesEditBinding.inflate(LayoutInflater.from(context), this)

  init {
    // This fills the lateinit fields before anything reads them; store and eventHandler are only
    // touched later, in callbacks and onAttachedToWindow.
    DaggerService.getAppComponent(context).inject(this)

    // The same listener object handles the sheet's own dismissal and is also handed to the save
    // action creator. Either path therefore hides the keyboard and dispatches GoBack.
    val dismissListener = object : BottomSheetView.OnDismissListener {
      override fun onDismiss() {
        Keyboards.hideKeyboard(this@LeadDetailsNotesEditDialogView)
        eventHandler.onDismiss()
      }
    }

    setOnDismissListener(dismissListener)

    binding.apply {
      closeBtn.setOnClickListener { dismissBottomSheet() }
      updateNotesBtn.setOnClickListener { eventHandler.onUpdateNotesClicked(dismissListener) }
    }

    Keyboards.showKeyboard(binding.notesEditText)
  }

  override val viewBinding: ViewBinding get() = binding

  // HandlesBack
  override fun onBackPressed(): Boolean {
    // Back is consumed by returning true, so the sheet closes through the normal dismiss path
    // instead of default back handling.
    dismissBottomSheet()
    return true
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    compSub.add(store.state()
        .compose(mapDistinctToMainThread(::toLeadDetailsNotesEditViewModel))
        .subscribe(::render, ::onErrorLogAndRethrow))

    compSub.add(binding.notesEditText.bind(LeadDetailsNotesEditDialog, store))
    // Both arguments are the same snapshot, since onLoad only needs the current state.
    LeadDetailsNotesEditDialogAnalytics.onLoad(
        analytics,
        prevState = store.currentState(),
        currentState = store.currentState()
    )
  }

  override fun onDetachedFromWindow() {
    // clear leaves the CompositeSubscription reusable, so a later re-attach can add fresh
    // subscriptions.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  fun render(model: LeadDetailsNotesEditViewModel) {
    binding.apply {
      notesEditText.renderEditText(model.input, LeadDetailsNotesEditDialog, store)
      // The counter string is filled with the raw length; for example, 120 typed characters gives
      // 120.
      notesLimitCount.text = resources.getString(R.string.lead_notes_counter, model.textCount)
      updateNotesBtn.isEnabled = model.submitEnabled
      progress.visibility = model.progressVisibility
    }
  }

  /**
   * Logs the error, then rethrows RuntimeExceptions and Errors unchanged and wraps checked
   * exceptions in RuntimeException, so a stream failure surfaces instead of being swallowed.
   */
  private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)
    when (e) {
      is RuntimeException -> throw e
      is Error -> throw e
      else -> throw RuntimeException(e)
    }
  }
}
