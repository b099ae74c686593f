/*
 * Manages a single footer row for a paginated RecyclerView list that shows either a loading
 * spinner or an error with a retry button. The host adapter adds itemCount (0 or 1) to its own
 * count, creates the footer through createProgressErrorViewHolder and forwards binding to
 * onBindViewHolder, which applies the current error text and mode. Progress and error are mutually
 * exclusive, so turning one on turns the other off.
 */
package com.pelvatia.sp.ui.misc

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.ItemProgressBinding

/**
 * Delegate that handles showing/hiding progress/error footer
 */
class PaginatedAdapterDelegate {


    /**
     * The holder is inner so the retry click reads the delegate's listener at click time, which
     * picks up later setOnRetryClickedListener calls.
     */
    inner class ProgressErrorViewHolder(val b: ItemProgressBinding)
        : RecyclerView.ViewHolder(b.root) {

        init {
            b.retryButton.setOnClickListener { onRetryClickedListener() }
        }

        fun bindErrorText(@StringRes errorTextRes: Int) {
            b.errorText.text = itemView.context.getString(errorTextRes)
        }

        /**
         * Shows either the spinner or the error layout, never both.
         */
        fun showProgress(show: Boolean) {
            b.progress.visibility = if (show) VISIBLE else GONE
            b.errorLayout.visibility = if (show) GONE else VISIBLE
        }
    }


    private var showError: Boolean = false
    private var showProgress: Boolean = false
    private var onRetryClickedListener: () -> Unit = {}
    @StringRes private var errorStringRes: Int = R.string.network_error_full_screen_text


    val itemCount: Int
        get() = if (isShowing) 1 else 0

    val isShowing: Boolean
        get() = showError || showProgress

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        this.onRetryClickedListener = onRetryClickedListener
    }

    fun createProgressErrorViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup)
        = ProgressErrorViewHolder(ItemProgressBinding.inflate(layoutInflater, parent, false))

    /**
     * Holders of other types are ignored.
     */
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ProgressErrorViewHolder)?.let {
            it.bindErrorText(errorStringRes)
            // When only the error flag is set, showProgress is false here and the error layout is
            // displayed.
            it.showProgress(showProgress)
        }
    }


    fun setErrorText(@StringRes errorStringRes: Int) {
        this.errorStringRes = errorStringRes
    }

    /**
     * Passing false leaves showError as it is, so both flags can end up false, which hides the
     * footer.
     */
    fun showProgress(show: Boolean) {
        if (show) showError = false
        showProgress = show
    }

    fun showProgress() = showProgress

    fun showError(show: Boolean) {
        if (show) showProgress = false
        showError = show
    }

    fun showError() = showError
}
