/*
 * Shows an optional title above a RecyclerView of collapsible rows. The constructor reads the
 * styled attributes and sets up the list, and bindData then turns each content entry into a
 * collapsed view object and hands the list to the adapter. Tapping a row calls toggleItem, which
 * emits the tapped item on clickedItem, flips that row's expanded flag in the kept list and
 * resubmits it. A scroll listener shows the divider under the title once the list is scrolled past
 * its first row.
 */
package com.belnomex.ui.components.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.belnomex.ui.databinding.LayoutAccordionBinding
import com.belnomex.ui.utility.SpacingItemDecoration
import com.belnomex.ui.utility.dpToPx
import kotlinx.coroutines.flow.MutableSharedFlow

class AccordionComponent @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutAccordionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The attribute read in setUpUi replaces the default 16, and the value is copied into every
     * item when bindData builds them.
     */
    private var titleTextSize: Int = 16
    private var items: List<AccordionContentViewObject> = listOf()
    /**
     * extraBufferCapacity 1 lets the non-suspending tryEmit hold one item for a busy collector
     * instead of failing at once.
     */
    val clickedItem = MutableSharedFlow<AccordionContentViewObject>(extraBufferCapacity = 1)

    fun bindData(newData: AccordionDataObject) {
        binding.accordionTitle.text = newData.accordionTitle
        // An empty title hides the whole title row.
        binding.titleContainer.isVisible = newData.accordionTitle.isNotEmpty()
        items = newData.content.toItems()
        binding.accordionRecyclerView.adapter.let { adapter ->
            if (adapter is AccordionAdapter) {
                adapter.submitList(items)
            }
        }
    }

    private fun setUpUi() {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AccordionComponent)

        with(attributes) {
            titleTextSize = getInteger(R.styleable.AccordionComponent_titleTextSize, 16)

            val alignment = getInteger(R.styleable.AccordionComponent_titleAlignment, 0)

            val backgroundColor = getColor(
                R.styleable.AccordionComponent_backgroundColor,
                ContextCompat.getColor(context, R.color.white),
            )

            val titleColor = getColor(
                R.styleable.AccordionComponent_titleColor,
                ContextCompat.getColor(context, R.color.gray_500),
            )

            binding.accordionTitle.gravity = alignment.toGravity()
            binding.accordionTitle.setTextColor(titleColor)
            binding.root.setBackgroundColor(backgroundColor)

            // The TypedArray must be recycled, and every value is read before this call.
            recycle()
        }

        with(binding.accordionRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(16.dpToPx()))
            adapter = AccordionAdapter()
            addOnScrollListener(DividerScrollListener(binding))
        }
    }

    /**
     * Ids are list positions, so the third entry gets id 2, and toggleItem finds rows by that id.
     * A missing content or divider colour falls back to textColor.
     */
    private fun List<AccordionContent>.toItems(): List<AccordionContentViewObject> =
        mapIndexed { index, content ->
            AccordionContentViewObject(
                id = index,
                title = content.title,
                titleSize = titleTextSize,
                content = content.content,
                isVisible = false,
                textColor = content.textColor,
                contentTextColor = content.contentTextColor ?: content.textColor,
                dividerColor = content.dividerColor ?: content.textColor,
                click = { item ->
                    toggleItem(item)
                },
            )
        }

    private fun toggleItem(clickedItem: AccordionContentViewObject) {
        clickedItem.also { item ->
            this.clickedItem.tryEmit(item)
        }

        // Looking up by id toggles the stored copy even if the passed object carries an older
        // isVisible.
        val oldItem = items.find {
            it.id == clickedItem.id
        }

        oldItem?.also {
            // A copy with isVisible flipped replaces the old entry; because areContentsTheSame
            // compares whole objects, only this row is rebound.
            items = items.replaceElement(oldItem, oldItem.copy(isVisible = !oldItem.isVisible))
        }

        binding.accordionRecyclerView.adapter.let {
            if (it is AccordionAdapter) {
                it.submitList(items)
            }
        }
    }

    /**
     * Sits after the property declarations so that binding and titleTextSize are initialised
     * before setUpUi runs; above them, the initialisers would run later and reset titleTextSize to
     * 16.
     */
    init {
        setUpUi()
    }

    private class DividerScrollListener(private val binding: LayoutAccordionBinding) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleViewPosition =
                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()

            // For example, with row 1 at the top the divider shows, and scrolling back until row 0
            // is first hides it.
            firstVisibleViewPosition?.also { position ->
                binding.divider.isVisible = position != 0
            }
        }
    }
}
