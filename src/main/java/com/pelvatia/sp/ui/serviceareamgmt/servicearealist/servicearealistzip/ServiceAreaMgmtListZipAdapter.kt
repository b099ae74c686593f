/*
 * Shows a list of zip-code switches, followed by whatever extra rows the pagination delegate
 * reports. swapData fills data and viewModels together, with one entry per zip code at the same
 * index, and takes each checked state from whether the zip appears in the selected list. Both
 * lists are replaced only when the incoming zip list differs. Clicking a switch updates that row's
 * view model and reports the zip and its new state through onItemClicked. Zips in
 * advertisingAreaZipCodes are held on instead, and that list is read when a switch is clicked, not
 * when a row is bound.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.databinding.ItemServiceAreaMgmtZipCodeBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate

class ServiceAreaMgmtListZipAdapter(
    context: Context,
    private val onItemClicked: (String, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Zip codes in display order; its size decides where zip rows end and pagination rows begin.
     */
    private val data = mutableListOf<String>()
    private val advertisingAreaZipCodes = mutableListOf<String>()
    /**
     * Parallel to data: index i holds the checked state for data[i], so swapData clears and
     * refills both together.
     */
    private val viewModels = mutableListOf<ItemViewModel>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder goes to the delegate first; zip holders are then rendered from their view
        // model.
        paginatedAdapterDelegate.onBindViewHolder(holder)

        when (holder) {
            is ZipCodeHolder -> holder.render(getItemViewModel(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ZIP_CODE -> {
                val binding = ItemServiceAreaMgmtZipCodeBinding.inflate(layoutInflater, parent, false)
                ZipCodeHolder(binding)
            }
            else -> paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
        }
    }

    override fun getItemCount(): Int {
        // Example: 20 zips plus one delegate row gives 21 items, with positions 0 to 19 being
        // zips.
        return data.size + paginatedAdapterDelegate.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the end of data maps to the pagination type, which
        // onCreateViewHolder hands to the delegate.
        return if (data.size > position) VIEW_TYPE_ZIP_CODE else PAGINATED_ADAPTER_VIEW_TYPE
    }

    fun getItem(position: Int) = data[position]
    private fun getItemViewModel(position: Int) = viewModels[position]

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    fun swapData(data: List<String>, selectedZipCodes: List<String>) {
        // Equal lists skip the reset, so states toggled by the user survive a repeat of the same
        // data, and a change in selectedZipCodes alone is not applied.
        if (this.data != data) {
            this.data.clear()
            this.viewModels.clear()
            this.data.addAll(data)
            this.viewModels.addAll(data.map {
                toItemViewModel(
                    it,
                    selectedZipCodes.contains(it)
                )
            })
            notifyDataSetChanged()
        }
    }

    fun advertisingAreaZipCodes(advertisingAreaZipCodes: List<String>) {
        // Only stores the list; rows already bound are not rebound.
        if (this.advertisingAreaZipCodes != advertisingAreaZipCodes) {
            this.advertisingAreaZipCodes.clear()
            this.advertisingAreaZipCodes.addAll(advertisingAreaZipCodes)
        }

    }

    inner class ZipCodeHolder(
        val view: ItemServiceAreaMgmtZipCodeBinding
    ) : RecyclerView.ViewHolder(view.root) {

        init {
            view.zipCodeSwitch.setOnClickListener {
                // A detached or pending holder has no position, so there is no view model to
                // update.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val switch = it as Switch
                // ignore user changes if zip code is apart of Advertising Areas
                if (advertisingAreaZipCodes.contains(switch.text)) {
                    // The Switch has already flipped itself when the click listener runs, so an
                    // advertising zip is forced back on and its view model stays untouched.
                    switch.isChecked = true
                } else {
                    val itemViewModel = getItemViewModel(bindingAdapterPosition)
                    // Mirrors the flip the Switch just made, so the row shows the same state when
                    // rebound after scrolling.
                    itemViewModel.isChecked = !itemViewModel.isChecked
                }
                // Reports the switch's current state, which for an advertising zip is true.
                onItemClicked(getItem(bindingAdapterPosition), switch.isChecked)
            }
        }

        fun render(viewModel: ItemViewModel) {
            view.zipCodeSwitch.text = viewModel.zip
            view.zipCodeSwitch.isChecked = viewModel.isChecked
        }
    }

    companion object {
        private const val VIEW_TYPE_ZIP_CODE: Int = 1
        private const val PAGINATED_ADAPTER_VIEW_TYPE: Int = 0
    }
}
