/*
 * Shows a bottom sheet with an optional title, one button per item and a cancel button, and
 * reports the user's choice through a view model shared with the host activity. Callers set up a
 * Builder, which packs the title and items into the fragment's arguments bundle. onCreateView
 * reads them back from there, so the list survives the fragment being recreated. A tap posts the
 * item's index and cancel posts true, and each then dismisses the sheet.
 */
package com.norrino.pros.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.R
import com.norrino.pros.utilities.kotlinextensions.asArrayList
import com.norrino.pros.utilities.kotlinextensions.setVisibleIf
import kotlinx.parcelize.Parcelize

class HaBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity, so a caller observing the same view model receives the taps and the
     * cancel.
     */
    private val viewModel: HaBottomSheetViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val title: String? = arguments?.getString(TITLE)
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val items: List<Item> = arguments?.getParcelableArrayList(ITEMS) ?: listOf()

        val v: View = inflater.inflate(R.layout.dialog_bottom_sheet, container, false)
        v.requireViewById<TextView>(R.id.bottomSheetTitle).run {
            text = title
            // The title is hidden when it is null, empty or only whitespace.
            setVisibleIf(!title.isNullOrBlank())
        }

        // The item's position in the list is reported, not its label: tapping the second item sets
        // itemClicked to 1.
        items.forEachIndexed { index, item ->
            (inflater.inflate(
                R.layout.view_button_borderless_elevated_arrow,
                container,
                false
            ) as Button).run {
                text = resources.getString(item.label)
                setOnClickListener {
                    viewModel.itemClicked.value = index
                    dismiss()
                }
                v.requireViewById<LinearLayout>(R.id.bottomSheetItemContainer).addView(this)
            }
        }
        v.requireViewById<View>(R.id.bottomSheetCancelButton).setOnClickListener {
            viewModel.cancelled.value = true
            dismiss()
        }
        return v
    }

    @Parcelize
    data class Item(@StringRes val label: Int) : Parcelable

    data class Builder(
        private var title: String? = null,
        private var items: List<Item> = listOf(),
    ) {
        fun title(title: String?) = apply { this.title = title }
        fun items(items: List<Item>) = apply { this.items = items }

        /**
         * Private, so the fragment is only created with its arguments already set, through show.
         */
        private fun build(): HaBottomSheetDialogFragment = newInstance(title, items)
        fun show(manager: FragmentManager, tag: String? = null) {
            this.build().show(manager, tag)
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val ITEMS = "items"

        private fun newInstance(
            title: String?,
            items: List<Item>
        ): HaBottomSheetDialogFragment {
            return HaBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putParcelableArrayList(ITEMS, items.asArrayList())
                }
            }
        }
    }
}
