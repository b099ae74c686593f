/*
 * Custom line item that inflates its binding into itself and fills a number label and an
 * HTML-rendered text label from one android:text attribute split on a pipe character.
 */
package com.pelvatia.sp.ui.deleteaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.pelvatia.sp.databinding.ViewDeleteAccountLineItemBinding

class DeleteAccountLineItemView constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
  val b: ViewDeleteAccountLineItemBinding

  init {
    b = ViewDeleteAccountLineItemBinding.inflate(LayoutInflater.from(context), this)

    // android:text holds "number|html text"
    context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
      (getString(0) ?: "")
          .split("|")
          .let { split ->
            b.text.text = HtmlCompat.fromHtml(split.getOrElse(1) { "" },
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                    HtmlCompat.FROM_HTML_MODE_COMPACT)
            // split always yields at least one element: "3|<b>Delete</b>" shows "3" and bold
            // Delete, while a value with no pipe fills only the number and leaves the text empty.
            b.number.text = split[0]
          }

      // The TypedArray is recycled once both labels are set.
      recycle()
    }
  }
}
