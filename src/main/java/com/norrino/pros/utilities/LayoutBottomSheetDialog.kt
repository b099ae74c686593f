package com.norrino.pros.utilities

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the given layout, inflated as its view.
 */
open class LayoutBottomSheetDialog(@LayoutRes contentLayoutId: Int) :
    BottomSheetDialogFragment(contentLayoutId)
