/*
 * Extends the shared quick-message bottom sheet so that it is filled in by the app's Dagger
 * component when it attaches. Its factory builds the dialog's arguments from three names and a
 * send callback.
 */
package com.pelvatia.sp.feature.quickmessage

import android.content.Context

import androidx.core.os.bundleOf

import com.pelvatia.sp.DaggerService
import com.norrino.sharedcomponents.quickmessages.Listener
import com.norrino.sharedcomponents.quickmessages.QuickMessageBottomSheetDialogV2

class QuickMessageDialogInject : QuickMessageBottomSheetDialogV2() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, which comes before onCreate in the fragment
        // lifecycle. Injected members are therefore set before later callbacks use them.
        DaggerService.getAppComponent(context).inject(this)
    }

    companion object {
        fun createInstance(consumerName: String, taskName: String, companyName: String, sendAction: (String) -> Unit): QuickMessageBottomSheetDialogV2 {
            return QuickMessageDialogInject().apply {
                val args = bundleOf(
                    "consumerName" to consumerName,
                    "taskName" to taskName,
                    "companyName" to companyName
                )
                // The send callback is stored as a parcelable Listener under "sendAction", next to
                // the three string arguments.
                args.putParcelable("sendAction", Listener(sendAction))
                arguments = args
            }
        }
    }

}
