/*
 * Drives a RecyclerView whose first row is a header and whose other rows each show one contact
 * preference with a switch. swapContactPrefs stores the incoming list beside a parallel list of
 * mutable view models, and row p reads view model p - 1. The header text depends on whether the
 * scope passed in equals ContactPreferencesScreen. Tapping a switch writes the new state into that
 * row's view model and sends a rebuilt ContactPreference to onPrefSwitchTapped. Links in the SMS
 * preference's subtext go to onTextSpanTapped.
 */
package com.pelvatia.sp.ui.account.contactpreferences.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.ItemContactPreferencesBinding
import com.pelvatia.sp.databinding.ItemHeaderContactPreferencesBinding
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreen
import com.pelvatia.sp.util.TextSpan
import com.pelvatia.sp.util.setSpans

/**
 * This is the key of the only preference whose description gets agreement and privacy links.
 */
private const val CONTACT_PREF_MESSAGE_CENTER_SMS = "message_center_sms"

/**
 * Supplies contact preferences data to the screen.
 */
class ContactPreferencesAdapter(
    context: Context,
    private val scope: Any,
    private val onPrefSwitchTapped: (ContactPreference) -> Unit,
    private val onTextSpanTapped: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list last passed to swapContactPrefs, unchanged, so an equal list can be skipped.
     * Its size also sets the row count.
     */
    private val currentContactPrefs = mutableListOf<ContactPreference>()
    /**
     * Matches currentContactPrefs index for index. These copies are what rows render and what
     * switch taps change.
     */
    private val contactPrefViewModels = mutableListOf<ContactPrefViewModel>()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * A header holder ignores the position. A preference holder at position p renders view model p
     * - 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactPrefViewHolder) {
            holder.render(getContactPrefViewModel(position))
        } else if (holder is ContactPrefHeaderViewHolder) {
            holder.render()
        }
    }

    /**
     * Type 0 builds a preference row. Any other type builds the header, and getItemViewType gives
     * that only for position 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType == 0) {
            true -> ContactPrefViewHolder(
                ItemContactPreferencesBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> ContactPrefHeaderViewHolder(
                ItemHeaderContactPreferencesBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Adds one row for the header, so 3 preferences give 4 rows and an empty list still shows the
     * header.
     */
    override fun getItemCount(): Int = currentContactPrefs.size + 1

    /**
     * Both lists are cleared and refilled together so their indices stay aligned. The whole list
     * is then redrawn rather than diffed.
     */
    fun swapContactPrefs(newContactPrefs: List<ContactPreference>) {
        // A list that is equal by List equals leaves everything untouched and skips the redraw.
        if (this.currentContactPrefs != newContactPrefs) {
            this.currentContactPrefs.clear()
            this.contactPrefViewModels.clear()
            this.currentContactPrefs.addAll(newContactPrefs)
            this.contactPrefViewModels.addAll(newContactPrefs.map { it.toContactPrefViewModel() })
            notifyDataSetChanged()
        }
    }

    /**
     * Shifts past the header, so position 1 reads index 0. Position 0 would give -1 and throw, so
     * only preference-row code calls this.
     */
    private fun getContactPrefViewModel(position: Int): ContactPrefViewModel {
        val correctedPosition = position - 1
        return this.contactPrefViewModels[correctedPosition]
    }

    /**
     * Position 0 is the header (type 1), and every other position is a preference row (type 0).
     */
    override fun getItemViewType(position: Int) = if (position == 0) 1 else 0

    inner class ContactPrefHeaderViewHolder(
        val binding: ItemHeaderContactPreferencesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context
        private val headerText = binding.contactPrefHeaderText

        fun render() {
            // The scope is compared with equals against the ContactPreferencesScreen object. Any
            // other scope gets the push-settings subheading.
            if (scope == ContactPreferencesScreen) {
                headerText.text = context.getString(R.string.contact_pref_help)
            } else {
                headerText.text = context.getString(R.string.push_settings_subheading)
            }
        }
    }

    inner class ContactPrefViewHolder(
        val binding: ItemContactPreferencesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context
        private val contactPrefText = binding.contactPrefText
        private val contactPrefSubText = binding.contactPrefSubtext
        private val contactPrefSwitch: SwitchCompat = binding.contactPrefSwitch

        fun render(model: ContactPrefViewModel) {
            contactPrefText.text = model.displayName
            when (model.key) {
                // Only this key gets agreement and privacy-policy spans over its description. The
                // setSpans callback forwards its url argument to onTextSpanTapped.
                CONTACT_PREF_MESSAGE_CENTER_SMS -> {
                    contactPrefSubText.text = model.description
                    contactPrefSubText.setSpans(
                        { url -> onTextSpanTapped(url) },
                        TextSpan(
                            context.getString(
                                R.string.contact_pref_service_provider_user_agreement
                            ),
                            context.getString(
                                R.string.contact_pref_service_provider_user_agreement_url
                            )
                        ),
                        TextSpan(
                            context.getString(
                                R.string.contact_pref_privacy_policy
                            ),
                            context.getString(
                                R.string.contact_pref_privacy_policy_url
                            )
                        )
                    )
                }
                else -> {
                    contactPrefSubText.text = model.description
                }
            }

            // The checked state is set on every bind because holders are recycled across rows.
            contactPrefSwitch.isChecked = model.enabled
            // The listener is replaced on each bind. It finds its model at tap time through
            // absoluteAdapterPosition instead of capturing the bound one.
            contactPrefSwitch.setOnClickListener { view ->
                val switch = view as SwitchCompat
                val contactPrefViewModel =
                    getContactPrefViewModel(this@ContactPrefViewHolder.absoluteAdapterPosition)
                // Changing the stored view model keeps the new state when the row is rebound. The
                // callback receives a fresh ContactPreference built from it.
                contactPrefViewModel.enabled = switch.isChecked
                onPrefSwitchTapped(contactPrefViewModel.toContactPref())
            }
        }
    }
}
