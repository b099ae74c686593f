/*
 * Shows a list of businesses the user can pick from in a RecyclerView. ListAdapter compares each
 * submitted list against the previous one using SwitchBusinessDiffCallback. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder hands the item at that position to the holder's
 * bind. bind fills in the row's text, shows or hides the package and delegation tags, and routes
 * taps to the constructor callback.
 */
package com.norrino.pros.ui.switchbusiness.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.SwitchBusinessItemBinding
import com.norrino.pros.ui.switchbusiness.model.SwitchBusinessDto
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener

/**
 * Text shown for the SP id when spId is null.
 */
private const val NO_PACKAGE_TYPE = ""

/**
 * Adapter to show a list of businesses for a user to choose from
 *
 * @param onBusinessClicked Will then contain a SwitchBusinessDto as parameter when clicked
 */
@Suppress("MaxLineLength")
class SwitchBusinessAdapter(
        private val onBusinessClicked: (switchBusinessDto: SwitchBusinessDto) -> Unit
) : ListAdapter<SwitchBusinessDto, SwitchBusinessAdapter.SwitchBusinessViewHolder>(SwitchBusinessDiffCallback) {

    override fun onBindViewHolder(holder: SwitchBusinessViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchBusinessViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = SwitchBusinessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwitchBusinessViewHolder(binding)
    }

    /**
     * Declared inner so bind can reach the adapter's onBusinessClicked callback.
     */
    inner class SwitchBusinessViewHolder(
            private val binding: SwitchBusinessItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(switchBusinessDto: SwitchBusinessDto) {
            val context = binding.root.context
            binding.companyName.text = switchBusinessDto.businessName
            binding.companyAddress.text = switchBusinessDto.businessAddress
            // Only visibility depends on showPackageType; the text is set on every bind either
            // way.
            binding.packageType.visibility = if (switchBusinessDto.showPackageType) View.VISIBLE else View.GONE
            binding.packageType.text = switchBusinessDto.packageTypeDisplayName
            // When spId is null the row shows NO_PACKAGE_TYPE instead of the formatted
            // spid_as_string resource.
            binding.spId.text = switchBusinessDto.spId?.let { spid ->
                context.getString(R.string.spid_as_string, spid.toLong().toString())
            } ?: NO_PACKAGE_TYPE
            // Holders are recycled, so the listener is set again on each bind to report the item
            // currently bound.
            binding.root.setOnSafeClickListener {
                onBusinessClicked.invoke(switchBusinessDto)
            }
            // Visibility is set on every bind so a recycled row never keeps a previous business's
            // delegation tag. Text is only set when delegationExpiresAt is non-null, because the
            // tag is hidden otherwise.
            binding.delegationTag.visibility = if (switchBusinessDto.delegationExpiresAt != null) View.VISIBLE else View.GONE
            switchBusinessDto.delegationExpiresAt?.let {
                binding.delegationTag.setText(context.getString(R.string.spid_delegation_expires_at, it))
            }

        }
    }
}
