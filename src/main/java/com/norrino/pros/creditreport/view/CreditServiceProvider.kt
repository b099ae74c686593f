/*
 * Material card that shows a lead's name, date, description, address and lead number. After the
 * texts are bound, a posted check reads how many lines the lead number renders on. If it wraps,
 * the check hides the divider and rewrites the container's constraints so the number sits under
 * the address.
 */
package com.norrino.pros.creditreport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.card.MaterialCardView
import com.norrino.pros.creditreport.state.LeadInfo
import com.norrino.pros.databinding.CreditRequestServiceProviderViewBinding

class CreditServiceProvider(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private val binding: CreditRequestServiceProviderViewBinding =
        CreditRequestServiceProviderViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    fun bindLeadInfo(leadInfo: LeadInfo) {
        binding.name.text = leadInfo.getNameValue()
        binding.date.text = leadInfo.getDateValue()
        binding.description.text = leadInfo.getTaskDescriptionValue()
        binding.address.text = leadInfo.getAddressLineValue()
        binding.leadNumber.text = leadInfo.getLeadIdValue()

        // lineCount only means something after layout, so the check is posted to run once the new
        // text has been measured.
        binding.leadNumber.post {
            if (binding.leadNumber.lineCount > 1) {
                applyWrappedLayout()
            }
        }
    }

    // Moves the lead number below the address when it no longer fits on one line
    fun applyWrappedLayout() {
        binding.divider.visibility = View.GONE
        ConstraintSet().apply {
            clone(binding.container)
            connect(
                binding.leadNumber.id, ConstraintSet.START,
                binding.address.id, ConstraintSet.START, 0
            )
            // Puts the number's top under the address's bottom with a 4 pixel margin, since
            // ConstraintSet margins are in pixels.
            connect(
                binding.leadNumber.id, ConstraintSet.TOP,
                binding.address.id, ConstraintSet.BOTTOM, 4
            )
            applyTo(binding.container)
        }
    }
}
