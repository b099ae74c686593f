/*
 * Shows a bottom sheet with an optional title and a clickable list, both rendered from the app
 * store's state while the view is attached. Attaching subscribes to the store through
 * mapDistinctToMainThread with the ListBottomSheet mapper, and render applies each result;
 * detaching clears that subscription. Dismissing the sheet or pressing back dispatches GoBack, and
 * tapping an item dispatches GoBack followed by that item's action.
 */
package com.pelvatia.mobile.core.ui.bottomsheet.list

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.databinding.BottomSheetListBinding
import com.pelvatia.sp.databinding.BottomSheetListItemBinding
import rx.subscriptions.CompositeSubscription

class ListBottomSheetView(
  context: Context,
  attrs: AttributeSet? = null
) : BottomSheetView(context, attrs), HandlesBack {

  private val coreStore = CoreApp.store
  private val mapFromCoreState = ListBottomSheet.toListBottomSheetState

  /**
   * Cleared rather than unsubscribed on detach, so the view can add a new subscription if it is
   * attached again.
   */
  private val subs = CompositeSubscription()

  private val listAdapter = ListBottomSheetAdapter()
  /**
   * Passing true attaches the inflated layout directly to this view.
   */
  private val binding = BottomSheetListBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    with(binding.list) {
      layoutManager = LinearLayoutManager(context)
      adapter = listAdapter
    }

    setBackgroundColor(Color.parseColor("#55000000"))

    setOnDismissListener(object : BottomSheetView.OnDismissListener {
      override fun onDismiss() {
        goBack()
      }
    })
  }

  override val viewBinding: ViewBinding
    get() = binding

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Logs the error, then rethrows it (checked throwables wrapped in a RuntimeException)
    fun onErrorLogAndRethrow(e: Throwable) {
      CoreAppLog.e(e)
      throw when (e) {
        is RuntimeException -> e
        is Error -> e
        else -> RuntimeException(e)
      }
    }

    // Errors are logged and rethrown, so a failing state stream is not silently ignored.
    subs.add(
        coreStore.state()
            .compose(mapDistinctToMainThread(mapFromCoreState))
            .subscribe(this::render, ::onErrorLogAndRethrow)
    )
  }

  override fun onDetachedFromWindow() {
    // Stops the subscription first, so no further states reach render once the view leaves the
    // window.
    subs.clear()
    super.onDetachedFromWindow()
  }

  fun render(model: ListBottomSheetState) {
    with(binding) {
      bottomSheetTitle.visibility = model.showTitle.visibleIfTrue()
      // The title text is set only when the title is shown, so a hidden title keeps its earlier
      // text.
      if (model.showTitle) {
        bottomSheetTitle.setText(model.title)
      }
    }

    // If the list is null, swapData returns early and the previous items stay on screen.
    listAdapter.swapData(model.bottomSheetListItems)
  }

  /**
   * Always consumes the back press and turns it into the same GoBack dispatch that dismissing the
   * sheet sends.
   */
  override fun onBackPressed(): Boolean {
    goBack()
    return true
  }

  private fun goBack() {
    coreStore.dispatch(GoBack())
  }

  inner class ListBottomSheetAdapter : RecyclerView.Adapter<ListBottomSheetAdapter.ListBottomSheetViewHolder>() {

    private val items = ArrayList<BottomSheetListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBottomSheetViewHolder {
      return ListBottomSheetViewHolder(
          BottomSheetListItemBinding.inflate(LayoutInflater.from(context), parent, false)
      )
    }

    override fun onBindViewHolder(holder: ListBottomSheetViewHolder, position: Int) {
      val item = items[position]

      // The image is set only for items with an icon; for other rows the icon view is hidden.
      if (item.showIcon) {
        holder.iconView.setImageResource(item.icon)
      }

      holder.iconView.visibility = item.showIcon.visibleIfTrue()
      holder.labelView.setText(item.label)
      // labelColor is a color resource id, resolved against the view's context.
      holder.labelView.setTextColor(ContextCompat.getColor(context, item.labelColor))
    }

    override fun getItemCount(): Int {
      return items.size
    }

    /**
     * Replaces the whole list and refreshes every row; a null list is ignored.
     */
    fun swapData(items: List<BottomSheetListItem>?) {
      if (items == null) {
        return
      }

      this.items.clear()
      this.items.addAll(items)
      notifyDataSetChanged()
    }

    /**
     * Declared inner so that click handling can read the adapter's items and call the view's
     * goBack.
     */
    inner class ListBottomSheetViewHolder(private val view: BottomSheetListItemBinding) : RecyclerView.ViewHolder(view.root) {

      init {
        itemView.setOnClickListener {
          val position = bindingAdapterPosition
          // Taps that arrive while the holder has no adapter position are dropped, so items is
          // never indexed with NO_POSITION.
          if (position == RecyclerView.NO_POSITION) return@setOnClickListener
          val action = items[position].action
          // The action is read first, then GoBack is dispatched before the item's own action.
          goBack()
          coreStore.dispatch(action)
        }
      }

      val iconView: ImageView
        get() = view.icon

      val labelView: TextView
        get() = view.label
    }
  }
}
