/*
 * Shows one credit result row: the test description text plus an icon that signals the outcome,
 * tinted green with a checkmark when the test passed and red with a close mark when it failed.
 */
package com.norrino.pros.creditreport.adapter.viewholder

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditResultViewObject
import com.norrino.pros.databinding.CrResultsBestpracticesListItemBinding

class BestPracticeViewHolder(val binding: CrResultsBestpracticesListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CreditResultViewObject) {
        with(binding) {
            bestPracticesText.setText(item.testDescription)
            // Assigned in each branch so exactly one icon is set below; tint and icon are both
            // reset on every bind, so a recycled row never keeps the previous item's look.
            val drawable: Int
            if (item.passed) {
                bestPracticesImage.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        R.color.green_400
                    ), PorterDuff.Mode.SRC_IN
                )
                drawable = com.norrino.pros.R.drawable.ic_checkmark_thin
            } else {
                bestPracticesImage.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        R.color.red_400
                    ), PorterDuff.Mode.SRC_IN
                )
                drawable = com.norrino.pros.R.drawable.ic_close_x_24_px
            }
            bestPracticesImage.setImageResource(drawable)

        }
    }
}
