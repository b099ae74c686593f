/*
 * Shows, in a bottom sheet, a read-only preview of the email a review request sends. The layout is
 * inflated with no data. Once the view exists, the preview body string is passed through the
 * injected placeholder highlighter and the result is set on the body text view. Hilt fills the
 * injected fields through the generated base class.
 */
package com.norrino.pros.ratingsandreviews.openreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.R
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the email a customer receives when the pro sends an email review request, with its
 * placeholders highlighted.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class EmailPreviewBottomSheet : Hilt_EmailPreviewBottomSheet() {

    @Inject
    lateinit var styleUtil: PlaceholderHighlighter

    @Inject
    lateinit var analyticsInterface: AnalyticsInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_email_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text shown is whatever highlightPlaceholders returns for the raw string resource. It
        // is rebuilt on each view creation, so a recreated view is styled again.
        view.findViewById<TextView>(R.id.email_preview_body).text =
            styleUtil.highlightPlaceholders(getString(R.string.email_review_request_preview_body))
    }

    companion object {
        /**
         * Takes no arguments, so the sheet needs nothing from whoever opens it.
         */
        fun newInstance() = EmailPreviewBottomSheet()
    }
}
