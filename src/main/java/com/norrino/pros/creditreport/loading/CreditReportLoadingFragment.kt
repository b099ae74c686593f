/*
 * A non-cancelable dialog that builds its own view in code, a centered progress bar over one line
 * of text, and picks that text from the LoadingType whose ordinal newInstance stores in its
 * arguments.
 */
package com.norrino.pros.creditreport.loading

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The full-screen wait of the credit request flow while a request or the pro's tasks load; it says which. */
class CreditReportLoadingFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps don't dismiss it; whoever shows it must dismiss it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                // requireArguments throws if the fragment was not made by newInstance or otherwise
                // given arguments.
                setText(LoadingType.fromOrdinal(requireArguments().getInt(LOADING_TYPE)).resId)
            })
        }

    companion object {
        private const val LOADING_TYPE = "loadingType"

        fun newInstance(loadingType: LoadingType = LoadingType.CREDIT_REQUEST) =
            CreditReportLoadingFragment().apply { arguments = bundleOf(LOADING_TYPE to loadingType.ordinal) }
    }
}
