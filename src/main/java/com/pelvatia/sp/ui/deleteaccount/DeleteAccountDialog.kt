/*
 * Dialog entry for the delete-account flow, whose view is a new DeleteAccountBottomSheet built
 * from the given context and attributes.
 */
package com.pelvatia.sp.ui.deleteaccount

import android.content.Context
import android.util.AttributeSet
import com.pelvatia.mobile.core.flow.Dialog

object DeleteAccountDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?) =
        DeleteAccountBottomSheet(context, attrs)

}
