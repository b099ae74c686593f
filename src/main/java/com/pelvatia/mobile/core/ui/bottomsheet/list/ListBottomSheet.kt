/*
 * Dialog singleton whose view is a ListBottomSheetView, which reads its state through the mapper
 * held here.
 */
package com.pelvatia.mobile.core.ui.bottomsheet.list

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.flow.Dialog

object ListBottomSheet : Dialog() {

  override fun view(context: Context, attrs: AttributeSet?): ViewGroup {
    return ListBottomSheetView(context, attrs)
  }

  /**
   * Each view reads this once when it is built, so reassigning it affects only views created
   * afterwards.
   */
  internal var toListBottomSheetState: (Any) -> ListBottomSheetState =
    { CoreApp.toCoreAppState(it).listBottomSheet }
}
