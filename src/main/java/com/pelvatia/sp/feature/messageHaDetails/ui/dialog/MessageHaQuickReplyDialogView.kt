/*
 * A bottom-sheet dialog that lists quick replies and hands each tap to the injected event handler.
 * Each reply comes from a string-array resource used as a format template, filled with the
 * signed-in user's formatted mobile number. Injection in init must finish before the list is
 * built, because building it reads the store.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogMessageHaQuickReplyBinding
import com.pelvatia.sp.ui.messagedetails.QuickRepliesAdapter
import com.pelvatia.sp.util.formatPhoneNumber
import javax.inject.Inject

class MessageHaQuickReplyDialogView(
  context: Context,
  attrs: AttributeSet? = null
) : BottomSheetView(context, attrs), HandlesBack {
  @Inject
  lateinit var eventHandler: MessageHaQuickReplyDialogViewEventHandler
  @Inject
  lateinit var store: Store<AppState, Any>

  /**
   * The lambda reads eventHandler only when a reply is tapped, so it is fine that this field is
   * set before injection runs in init.
   */
  private val quickRepliesAdapter =
    QuickRepliesAdapter { reply ->
      eventHandler.onQuickReplyTapped(reply)
    }

  private val binding = DialogMessageHaQuickReplyBinding.inflate(LayoutInflater.from(context), this)

  init {
    // This must come first: initBottomSheet reads the lateinit store, which would throw if it had
    // not yet been injected.
    DaggerService.getAppComponent(context)
      .inject(this)
    setOnDismissListener(
      object : BottomSheetView.OnDismissListener {
        override fun onDismiss() {
          eventHandler.onDismiss()
        }
      }
    )
    binding.messageHaQuickReplyCloseBtn.setOnClickListener { dismissBottomSheet() }
    binding.messageHaQuickRepliesRv.apply {
      setHasFixedSize(true)
      adapter = quickRepliesAdapter
    }
    initBottomSheet()
  }

  override val viewBinding: ViewBinding
    get() = binding

  /**
   * Returning true consumes the back press instead of passing it on, and closes the sheet the same
   * way the close button does.
   */
  override fun onBackPressed(): Boolean {
    dismissBottomSheet()
    return true
  }

  private fun initBottomSheet() {
    // Any link in the user-to-mobile chain may be null, and that null is passed on to
    // formatPhoneNumber as is.
    val selfPhoneNumber = formatPhoneNumber(
      store.currentState()
        .session
        .user
        ?.primaryContactInformation
        ?.mobilePhoneNumber
    )
    // Each array entry is the format string and the number is its single argument, so a template
    // such as "Text me at %s" gets the formatted number in place of %s.
    quickRepliesAdapter.swapData(
      resources.getStringArray(R.array.quick_replies)
        .map { reply ->
          String.format(reply, selfPhoneNumber)
        }
        .toList()
    )
  }
}
