/*
 * Bottom sheet dialog fragment that inflates its view from the layout resource passed to the
 * constructor.
 */
package com.norrino.pros.utilities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ViewBindingBottomSheetDialogFragment(val layoutId: Int) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(layoutId, container, false)
    }
}
