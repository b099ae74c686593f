/*
 * Screen singleton whose view is a DeleteAccountConfirmation built from the given context and
 * attributes.
 */
package com.pelvatia.sp.ui.deleteaccount.confirmation

import android.content.Context
import android.util.AttributeSet
import com.pelvatia.mobile.core.flow.Screen

object AccountDeleted : Screen() {
  override fun view(context: Context, attrs: AttributeSet?) = DeleteAccountConfirmation(context, attrs)
}
