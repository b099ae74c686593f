package com.pelvatia.sp.feature.interchangefee.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.MainActivity
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogInterchangeFeeBinding
import com.pelvatia.sp.util.viewBinding

/**
 * Fragment dialog to show the interchange fee terms.
 */

class InterchangeFeeDialog(
  context: Context? = null,
  private val actions: Listener? = null,
  private val analytics: ALAnalytics? = null
) : DialogFragment(R.layout.dialog_interchange_fee) {

  /**
   * Casts the given context, so anything other than a MainActivity throws ClassCastException at
   * construction. Null only in the copy that the fragment manager recreates without arguments.
   */
  private val activity = context as MainActivity?

  private val b by viewBinding(DialogInterchangeFeeBinding::bind)

  /**
   * Tracks whether the dialog is currently shown.
   */
  private var isOpened = false

  /**
   * Set only by toggle. closeDialog reads it, so toggle must run before the close button is
   * tapped.
   */
  private lateinit var stateCached: AppState

  interface Listener {
    fun onAcceptTermsAction()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After a rotation or process restore the fragment manager recreates a shown dialog with no
    // listener or state; the hub shows its own dialog again on its next render, so this copy closes.
    if (activity == null) dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setup()
  }

  private fun setup() {
    // Back press and outside taps cannot dismiss, so closing goes through the buttons here or
    // toggle.
    isCancelable = false
    dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    bindClickListeners()
  }

  private fun bindClickListeners() {
    b.interchangeFeeIvCloseAction.setOnClickListener {
      closeDialog()
    }

    b.interchangeFeeBtnShowTerms.setOnClickListener {
      startActivity(Intent(context, InterchangeFeeTermsActivity::class.java))
    }

    // The listener is notified before dismissal. No analytics event is sent from this path.
    b.interchangeFeeBtnConsent.setOnClickListener {
      actions?.onAcceptTermsAction()
      dismiss()
    }
  }

  private fun closeDialog() {
    InterchangeFeeAnalytics.closeDialogCloseWithoutAcceptTerms(analytics!!, stateCached)
    dismiss()
  }

  fun toggle(state: AppState) {
    stateCached = state

    val hasAllRequirements = state.session.isAdmin
        &&
        !state.angiPayScreenState.hasInterchangeFeeAccepted &&
        !state.paymentEditScreenState.bankAccountLast4Digits.isNullOrEmpty()

    when {
      hasAllRequirements -> show()

      // Si el dialog se encuentra visible entonces lo cerramos
      isOpened -> dismiss()
    }
  }

  private fun show() {
    // The guard keeps the fragment from being added twice under TAG. onDismiss clears the flag.
    if (!isOpened) show(activity!!.supportFragmentManager, TAG)
    isOpened = true
  }

  /**
   * Resets the flag on every dismissal path, so show can add the dialog again.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    isOpened = false
  }

  companion object {
    const val TAG = "InterchangeFeeDialog"
  }
}
