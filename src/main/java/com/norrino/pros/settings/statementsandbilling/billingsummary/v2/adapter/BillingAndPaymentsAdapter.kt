/*
 * Displays the billing summary as a RecyclerView list of mixed rows: cards, standard rows, an FAQ
 * block, an error panel, dividers, spacers and a time zone label. Each BillingSummaryItem reports
 * a type value, which getItemViewType hands to RecyclerView. onCreateViewHolder turns that value
 * into the matching inflated binding and holder, and onBindViewHolder later dispatches on the
 * item's class to fill that holder. Lists are submitted through ListAdapter, so DIFF_CALLBACK
 * decides which rows are moved, changed or rebound, and holders keep no state beyond their
 * binding.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.BillingGrayDividerBinding
import com.norrino.pros.databinding.ItemBillingCardBinding
import com.norrino.pros.databinding.ItemBillingErrorBinding
import com.norrino.pros.databinding.ItemBillingStandardBinding
import com.norrino.pros.databinding.ItemBillingTimezoneLabelBinding
import com.norrino.pros.databinding.ItemBillingWhiteDividerBinding
import com.norrino.pros.databinding.PaymentFaqBinding
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingAndPaymentItemType
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.BillingSummaryItem

class BillingAndPaymentsAdapter : ListAdapter<BillingSummaryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The view type is the item's type.value, so two items share recycled holders exactly when
     * their values are equal; a value not matched in onCreateViewHolder gets the white divider
     * layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.value

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the item's class, not the view type, so each class must carry the type
        // value whose holder it is cast to here; a mismatch throws ClassCastException at the cast.
        when (val item = currentList[position]) {
            is BillingSummaryItem.CardItem -> (holder as BillingCardHolder).bind(item)
            is BillingSummaryItem.StandardItem -> (holder as StandardItemHolder).bind(item)
            is BillingSummaryItem.FaqItem -> (holder as BillingFaqHolder).bind(item)
            is BillingSummaryItem.ErrorItem -> (holder as BillingErrorHolder).bind(item)
            is BillingSummaryItem.GrayDividerItem,
            is BillingSummaryItem.SpacerItem -> Unit // No binding logic needed
            is BillingSummaryItem.TimeZoneLabelItem -> (holder as TimeZoneLabelHolder).bind(item.labelText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each known type value maps to one layout and one holder class; any other value falls
        // through to the white divider layout held by DefaultItemHolder.
        return when (viewType) {
            BillingAndPaymentItemType.CARD.value -> {
                // attachToParent is false because RecyclerView attaches the view itself; passing
                // parent still lets the root's layout params be resolved against the list.
                val binding = ItemBillingCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BillingCardHolder(binding)
            }

            BillingAndPaymentItemType.STANDARD.value -> {
                val binding = ItemBillingStandardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StandardItemHolder(binding)
            }

            BillingAndPaymentItemType.FAQ.value -> {
                val binding = PaymentFaqBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BillingFaqHolder(binding)
            }

            BillingAndPaymentItemType.GRAY_DIVIDER.value -> {
                val binding = BillingGrayDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                GrayDividerHolder(binding)
            }
            BillingAndPaymentItemType.ERROR.value -> {
                val binding = ItemBillingErrorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BillingErrorHolder(binding)
            }
            BillingAndPaymentItemType.TIME_ZONE_LABEL.value -> {
                val binding = ItemBillingTimezoneLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TimeZoneLabelHolder(binding)
            }
            else -> {
                val binding = ItemBillingWhiteDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DefaultItemHolder(binding)
            }
        }
    }

    inner class BillingCardHolder(private val binding: ItemBillingCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BillingSummaryItem.CardItem) {
            // The shimmer placeholder is shown and animated only while the card loads; when
            // loading ends it is hidden and its animation stopped.
            binding.shimmer.visibility = if (data.loading) View.VISIBLE else View.GONE
            if (data.loading) {
                binding.footerShimmer.visibility =
                    if (data.footerLoading) View.VISIBLE else View.GONE
                binding.shimmer.startShimmer()
            } else {
                binding.shimmer.stopShimmer()
            }
            // Each text view collapses to GONE when its string is empty, so a card with an empty
            // message and link shows only its title and footer.
            binding.title.visibility = if (data.title.isNotEmpty()) View.VISIBLE else View.GONE
            binding.title.text = data.title
            binding.message.visibility = if (data.message.isNotEmpty()) View.VISIBLE else View.GONE
            binding.message.text = data.message
            binding.link.visibility = if (data.link.isNotEmpty()) View.VISIBLE else View.GONE
            binding.link.text = data.link
            // Holders are recycled, so the listener is replaced on every bind and always calls the
            // callback of the item currently bound.
            binding.link.setOnClickListener { data.onLinkClicked() }
            binding.footer.visibility = if (data.footer.isNotEmpty()) View.VISIBLE else View.GONE
            binding.footer.text = data.footer
        }
    }

    inner class BillingErrorHolder(private val binding: ItemBillingErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the error panel texts and routes the primary button to the item's callback,
         * replacing any listener from an earlier item.
         */
        fun bind(data: BillingSummaryItem.ErrorItem) {
            binding.errorTitle.text = data.titleText
            binding.errorMessage.text = data.messageText
            binding.errorPrimaryButton.text = data.primaryButtonText
            binding.errorPrimaryButton.setOnClickListener { data.primaryButtonClicked() }
        }
    }

    inner class BillingFaqHolder(private val binding: PaymentFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets no text; only the help center and chat buttons are wired to the item's callbacks.
         */
        fun bind(data: BillingSummaryItem.FaqItem) {
            binding.visitHelpCenterButton.setOnClickListener {
                data.onViewHelpCenterClicked()
            }
            binding.chatWithSupport.setOnClickListener {
                data.onChatWithSupportClicked()
            }
        }
    }

    /**
     * Needs no bind step, since onBindViewHolder leaves gray divider rows untouched.
     */
    inner class GrayDividerHolder(private val binding: BillingGrayDividerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class StandardItemHolder(private val binding: ItemBillingStandardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BillingSummaryItem.StandardItem) {
            binding.title.text = data.title
            // The whole row, not just the title, takes the click and calls the item's onClick.
            binding.root.setOnClickListener { data.onClick() }
        }
    }

    /**
     * Fallback holder for any view type not matched in onCreateViewHolder; nothing ever binds it.
     */
    inner class DefaultItemHolder(private val binding: ItemBillingWhiteDividerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TimeZoneLabelHolder(private val binding: ItemBillingTimezoneLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Receives only the label string, taken from TimeZoneLabelItem.labelText in
         * onBindViewHolder.
         */
        fun bind(labelText: String) {
            binding.timezoneLabelText.text = labelText
        }
    }

    companion object {
        /**
         * Holds no state, so one instance serves every adapter.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BillingSummaryItem>() {

            // Runs only for pairs already matched by key; equality decides whether the row is
            // rebound with the new item.
            override fun areContentsTheSame(
                oldItem: BillingSummaryItem,
                newItem: BillingSummaryItem
            ): Boolean = oldItem == newItem

            // key identifies a row across list updates, so equal keys let DiffUtil move or rebind
            // a row instead of removing and inserting it; keys must be unique within one list.
            override fun areItemsTheSame(
                oldItem: BillingSummaryItem,
                newItem: BillingSummaryItem
            ): Boolean = oldItem.key == newItem.key
        }
    }
}
