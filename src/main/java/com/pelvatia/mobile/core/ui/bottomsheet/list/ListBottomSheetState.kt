package com.pelvatia.mobile.core.ui.bottomsheet.list

import androidx.annotation.StringRes

/** What the list bottom sheet shows. */
data class ListBottomSheetState(
    val showTitle: Boolean = false,
    @StringRes val title: Int = 0,
    val bottomSheetListItems: List<BottomSheetListItem>? = null
)

/** ShowListBottomSheet replaces the whole state; any other action leaves it as it is. */
fun reduceListBottomSheetState(state: ListBottomSheetState, action: Any): ListBottomSheetState =
    if (action is ShowListBottomSheet) {
        ListBottomSheetState(
            showTitle = action.titleRes != -1,
            title = action.titleRes,
            bottomSheetListItems = action.listItems
        )
    } else {
        state
    }
