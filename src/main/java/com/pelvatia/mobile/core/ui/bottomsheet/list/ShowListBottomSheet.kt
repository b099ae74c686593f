package com.pelvatia.mobile.core.ui.bottomsheet.list

import androidx.annotation.StringRes
import com.pelvatia.mobile.core.navigation.NavigateTo

/** Shows [ListBottomSheet] with these rows; a titleRes of -1 shows no title. */
class ShowListBottomSheet(
    @StringRes val titleRes: Int,
    val listItems: List<BottomSheetListItem>
) : NavigateTo(ListBottomSheet)
