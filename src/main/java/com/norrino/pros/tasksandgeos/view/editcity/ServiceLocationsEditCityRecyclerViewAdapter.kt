/*
 * Shows the edit-city screen as a RecyclerView list of a header, zip-code rows and a footer, each
 * a subtype of EditCityListItem. getItemViewType maps each subtype to a view-type constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back to
 * that subtype's holder, so these three mappings must stay in step. The holders copy item fields
 * into views and pass clicks and toggles to the item's own callbacks. The zip row also writes its
 * toggle state back into the item.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.bumptech.glide.Glide
import com.norrino.pros.R
import com.norrino.pros.databinding.ServiceEditCityFooterRowBinding
import com.norrino.pros.databinding.ServiceEditCityHeaderRowBinding
import com.norrino.pros.databinding.ServiceEditCityZipCodeRowBinding
import com.norrino.pros.tasksandgeos.view.editcity.data.EditCityListItem
import com.norrino.pros.tasksandgeos.view.editcity.data.EditCityListItem.FooterItem
import com.norrino.pros.tasksandgeos.view.editcity.data.EditCityListItem.HeaderItem
import com.norrino.pros.tasksandgeos.view.editcity.data.EditCityListItem.ZipCodeItem
import com.norrino.pros.utilities.kotlinextensions.toDp

internal class ServiceLocationsEditCityRecyclerViewAdapter : ListAdapter<EditCityListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<EditCityListItem>() {
        /**
         * Both checks use equality, so any changed field makes DiffUtil treat the row as removed
         * and re-added rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: EditCityListItem, newItem: EditCityListItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: EditCityListItem, newItem: EditCityListItem): Boolean =
            oldItem == newItem
    }
) {

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val ZIP_CODE_VIEW_TYPE = 1
        private const val FOOTER_VIEW_TYPE = 2
    }

    // The when has no else branch, so a new subtype must be handled here, in onBindViewHolder and
    // in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ZipCodeItem -> ZIP_CODE_VIEW_TYPE
        is HeaderItem -> HEADER_VIEW_TYPE
        is FooterItem -> FOOTER_VIEW_TYPE
    }

    // Puts the customer service number into the view-only message and styles only that number as a
    // link. indexOf finds its first occurrence: a 14-character number found at index 20 gets a
    // span from 20 to 34. The formatted text must contain the number.
    fun Context.buildViewOnlyCallText(): SpannableString {
        val number = getString(R.string.service_locations_customer_service_number)
        val viewOnlyCallText = String.format(getString(R.string.view_only_call), number)

        val numberLocationStart = viewOnlyCallText.indexOf(number)
        val numberLocationEnd = numberLocationStart + number.length

        return SpannableString(viewOnlyCallText).apply {
            setSpan(
                TextAppearanceSpan(this@buildViewOnlyCallText, com.belnomex.ui.R.style.link_base),
                numberLocationStart,
                numberLocationEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (val item = getItem(position)) {
        is HeaderItem -> (holder as HeaderViewHolder).bind(item)
        is FooterItem -> (holder as FooterViewHolder).bind(item)
        is ZipCodeItem -> (holder as ZipCodeViewHolder).bind(item)
    }

    // Only the three constants returned by getItemViewType reach here; any other value throws.
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER_VIEW_TYPE -> HeaderViewHolder(ServiceEditCityHeaderRowBinding.inflate(LayoutInflater.from(parentView.context), parentView, false))
        ZIP_CODE_VIEW_TYPE -> ZipCodeViewHolder(ServiceEditCityZipCodeRowBinding.inflate(LayoutInflater.from(parentView.context), parentView, false))
        FOOTER_VIEW_TYPE -> FooterViewHolder(ServiceEditCityFooterRowBinding.inflate(LayoutInflater.from(parentView.context), parentView, false))
        else -> throw IllegalStateException()
    }

    inner class HeaderViewHolder(val binding: ServiceEditCityHeaderRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeaderItem): Unit = with(binding) {
            with(mapImageView) {
                // The map image size is only known after layout
                val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed before any work, so it runs once per bind and
                        // later layout passes don't reload the image.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The map request gets the size in dp, while Glide gets the raw pixel
                        // size. A null result leaves the image unloaded.
                        item.createMapBoxStaticImage(
                            width.toDp(),
                            height.toDp(),
                        )?.let { mapStaticImageUrl ->
                            Glide.with(this@with)
                                .load(mapStaticImageUrl.url().toString())
                                .override(width, height)
                                .centerCrop()
                                .into(this@with)
                        }
                    }
                }
                viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
            }

            tvSelectedZipText.text = item.selectedText

            with(viewOnlyCall) {
                isVisible = item.showViewOnlyCall
                // The extension is reachable because this is an inner class. The styled text is
                // rebuilt on every bind.
                val info = InsightBoxView.InfoContent(itemView.context.buildViewOnlyCallText())
                bindType(info)

                setOnClickListener {
                    item.onCallCustomerServiceClicked()
                }
            }

            tvAllZipCodesOnLink.apply {
                isVisible = item.modifiable
                // This link turns every zip on and the footer link turns them off. Both links are
                // hidden when the item isn't modifiable.
                setOnClickListener { item.onAllZipsToggleChanged(true) }
            }

            editButtonContainer.apply {
                // The same button reads edit or view depending on modifiable, but it always calls
                // onEditOnMapClicked.
                setText(if (item.modifiable) R.string.edit_on_map else R.string.view_on_map)
                setOnClickListener { item.onEditOnMapClicked() }
            }
        }
    }

    inner class ZipCodeViewHolder(val binding: ServiceEditCityZipCodeRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ZipCodeItem): Unit = with(binding) {
            // The old listener is cleared before isChecked is set, so a recycled row doesn't
            // report the new item's state to the previous item's callback.
            tvToggle.setOnCheckedChangeListener(null)

            tvZipCode.text = item.zipCode

            tvToggle.apply {
                isVisible = item.toggleShown
                isEnabled = item.modifiable
                isChecked = item.active

                setOnCheckedChangeListener { _, isChecked ->
                    item.onSingleZipToggleChanged(isChecked)
                    // Storing the state in the item lets a later bind of the same object show the
                    // current check state.
                    item.active = isChecked
                }
            }
        }
    }

    inner class FooterViewHolder(val binding: ServiceEditCityFooterRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FooterItem): Unit = with(binding) {
            tvAllZipCodesOffLink.apply {
                isVisible = item.modifiable
                setOnClickListener { item.onAllZipsToggleChanged(false) }
            }
        }
    }
}
