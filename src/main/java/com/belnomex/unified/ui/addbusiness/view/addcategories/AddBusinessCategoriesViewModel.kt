/*
 * Holds the category list and a navigation event for the add-business categories screen as
 * StateFlows for the UI to collect. The list starts as a single Category with null id and text.
 * fetchCategories then swaps in a fixed list of eight entries built right here, not loaded from
 * anywhere else.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories

import androidx.lifecycle.ViewModel
import com.belnomex.unified.ui.addbusiness.events.AddBusinessCategoriesEvent
import com.belnomex.unified.ui.addbusiness.view.addcategories.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AddBusinessCategoriesViewModel @Inject constructor(
    ): ViewModel() {

    /**
     * Public and mutable, so any holder of this ViewModel can set it; RESET is its idle value.
     */
    val event = MutableStateFlow(AddBusinessCategoriesEvent.RESET)
    private val _categories = MutableStateFlow<List<Category>>(listOf(Category()))
    val categories: StateFlow<List<Category>> = _categories

    fun fetchCategories() {
        // Calling this again produces an equal list, which StateFlow does not emit a second time.
        _categories.update {
            mutableListOf(
                Category(4423, "Plumbing"),
                Category(9999, "Yard work"),
                Category(6402, "Painting"),
                Category(1234, "Power Window"),
                Category(6776, "Roofing"),
                Category(3232, "Water And Cooling"),
                Category(8432, "Landscaping"),
                Category(4327, "Heating")
            )
        }
    }

    fun backArrowClicked() {
        // Emit the click, then go back to the idle state
        event.update { AddBusinessCategoriesEvent.BACK_BTN_ARROW_CLICKED }
        event.update { AddBusinessCategoriesEvent.RESET }
    }

}
