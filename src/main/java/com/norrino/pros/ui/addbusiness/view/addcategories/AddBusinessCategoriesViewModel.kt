/*
 * Keeps the category-picker screen state in two state flows: a navigation event and the list of
 * categories to show. The UI collects both, calls loadCategories to swap the placeholder for eight
 * fixed entries, and calls onBackArrowClicked when the back arrow is pressed.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories

import androidx.lifecycle.ViewModel
import com.norrino.pros.ui.addbusiness.events.AddBusinessCategoriesEvent
import com.norrino.pros.ui.addbusiness.view.addcategories.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddBusinessCategoriesViewModel @Inject constructor(
) : ViewModel() {

    private val _event =
        MutableStateFlow(AddBusinessCategoriesEvent.RESET)

    val event: MutableStateFlow<AddBusinessCategoriesEvent> get() = _event

    /**
     * The starting value is one Category whose id and text are both null.
     */
    private val _categories = MutableStateFlow(listOf(Category()))

    val categories: StateFlow<List<Category>> get() = _categories


    fun onBackArrowClicked() {
        _event.update { AddBusinessCategoriesEvent.BACK_BTN_ARROW_CLICKED }
        // Going back to RESET lets a later click emit again, because a StateFlow skips any value
        // equal to its current one.
        _event.update { AddBusinessCategoriesEvent.RESET }
    }

    // Hard-coded category list
    fun loadCategories() {
        val hardItems = listOf(
            Category(4423, "Plumbing"),
            Category(9999, "Yard work"),
            Category(6402, "Painting"),
            Category(1234, "Power Window"),
            Category(6776, "Roofing"),
            Category(3232, "Water And Cooling"),
            Category(8432, "Landscaping"),
            Category(4327, "Heating")
        )
        _categories.update { hardItems }
    }

}
