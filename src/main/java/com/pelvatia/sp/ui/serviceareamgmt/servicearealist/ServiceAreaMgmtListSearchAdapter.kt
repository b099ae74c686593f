/*
 * Shows city suggestions in a RecyclerView, followed by the extra rows that
 * PaginatedAdapterDelegate counts and creates for progress or error. swapData copies the
 * suggestions and builds a matching ItemViewModel list, so data and viewModels must always keep
 * the same length and order. Binding a row reads the view model at its position. A click reads the
 * CitySuggestion at the holder's current position and passes it to onItemClicked.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.officehome.vo.CitySuggestion
import com.pelvatia.sp.databinding.ItemServiceAreaMgmtSearchResultsBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate

class ServiceAreaMgmtListSearchAdapter(
  context: Context,
  private val onItemClicked: (CitySuggestion) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val data: MutableList<CitySuggestion> = mutableListOf()
  private val viewModels: MutableList<ItemViewModel> = mutableListOf()
  private val layoutInflater = LayoutInflater.from(context)

  private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The delegate receives every holder that is bound, whether it is a row or a pagination
    // holder, before any row rendering happens.
    paginatedAdapterDelegate.onBindViewHolder(holder)

    when (holder) {
      is CitySuggestionHolder -> holder.render(getItemViewModel(position))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder = when (viewType) {
      VIEW_HOLDER_ROW -> {
        val binding = ItemServiceAreaMgmtSearchResultsBinding.inflate(layoutInflater, parent, false)
        CitySuggestionHolder(binding)
      }
      else -> paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
    }

    return holder
  }

  /**
   * Suggestions come first and the delegate's items come after them. For example, 3 suggestions
   * plus a delegate count of 1 gives 4 positions, and position 3 is the pagination row.
   */
  override fun getItemCount(): Int = data.size + paginatedAdapterDelegate.itemCount

  override fun getItemViewType(position: Int): Int {
    // Any position at or past data.size is a pagination position. With 3 suggestions, position 3
    // gets VIEW_HOLDER_PAGINATION, which onCreateViewHolder sends to its else branch.
    return if (data.size > position) VIEW_HOLDER_ROW else VIEW_HOLDER_PAGINATION
  }

  fun getItem(position: Int): CitySuggestion {
    return data[position]
  }

  private fun getItemViewModel(position: Int): ItemViewModel {
    return viewModels[position]
  }

  fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
    paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
  }

  fun swapData(data: List<CitySuggestion>) {
    // List equality compares contents, so an equal list skips the clear, the refill and the full
    // rebind.
    if (this.data == data) return

    this.data.clear()
    this.viewModels.clear()

    this.data.addAll(data)
    this.viewModels.addAll(data.map { it.toItemViewModel() })

    // No diff is computed, so every visible row is rebound.
    notifyDataSetChanged()
  }

  inner class CitySuggestionHolder(val view: ItemServiceAreaMgmtSearchResultsBinding) : RecyclerView.ViewHolder(view.root) {
    init {
      view.root.setOnClickListener {
        // The position is read when the click happens, so it matches the current data. It is
        // NO_POSITION while the holder has no adapter position, for example during a pending data
        // change, and that click is ignored.
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          onItemClicked(getItem(position))
        }
      }
    }

    fun render(viewModel: ItemViewModel) {
      view.searchResultCity.text = viewModel.displayText
    }
  }

  companion object {
    private const val VIEW_HOLDER_ROW = 1
    private const val VIEW_HOLDER_PAGINATION = 0
  }
}
