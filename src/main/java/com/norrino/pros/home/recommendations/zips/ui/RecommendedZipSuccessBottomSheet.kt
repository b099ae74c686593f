/*
 * Shows a bottom sheet and reports how it was closed as a fragment result, always under
 * RECOMMENDED_ZIP_SUCCESS_KEY. The result goes to the hosting activity's fragment manager, so
 * listeners must register on the activity's supportFragmentManager rather than a parent
 * fragment's. Each of the three buttons, and a cancel, posts a bundle holding a single boolean key
 * set to true: positive, negative, close or outside. Listeners tell the outcomes apart by which
 * key is present. When the dialog is shown, the sheet container's default background is replaced.
 */
package com.norrino.pros.home.recommendations.zips.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norrino.library.utils.UiUtility
import com.norrino.pros.R
import com.norrino.pros.databinding.RecommendedZipSuccessBinding
import com.norrino.pros.utilities.LayoutBottomSheetDialog
import com.norrino.pros.utilities.kotlinextensions.viewBinding

class RecommendedZipSuccessBottomSheet : LayoutBottomSheetDialog(R.layout.recommended_zip_success_layout) {
    private val binding by viewBinding(RecommendedZipSuccessBinding::bind)
    /**
     * Runs on back press or an outside touch but not for the dismiss() calls below, so a button
     * press never also posts the outside key.
     */
    override fun onCancel(dialog: DialogInterface) {
        requireActivity().supportFragmentManager.setFragmentResult(
            RECOMMENDED_ZIP_SUCCESS_KEY,
            bundleOf(
                RECOMMENDED_ZIP_OUTSIDE_CLICK_KEY to true
            )
        )
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Replaces the sheet's default background with a transparent-tinted shape whose top
            // two corners are rounded by 4dp.
            setOnShowListener {
                val shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(0, UiUtility.dpToPx(4).toFloat())
                    .setTopRightCorner(0, UiUtility.dpToPx(4).toFloat())
                    .build()

                val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
                // When the fragment has no context, the tint step is skipped and the drawable
                // keeps its untinted fill.
                this@RecommendedZipSuccessBottomSheet.context?.let {
                    shapeDrawable.setTint(it.getColor(android.R.color.transparent))
                }
                // If the Material container id is not found, the call does nothing and the default
                // background stays.
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.background = shapeDrawable
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The result is posted before dismiss(), so requireActivity() runs while the fragment
            // is still attached; it throws once detached.
            positiveButton.setOnClickListener {
                requireActivity().supportFragmentManager.setFragmentResult(
                    RECOMMENDED_ZIP_SUCCESS_KEY,
                    bundleOf(RECOMMENDED_ZIP_POSITIVE_KEY to true)
                )
                this@RecommendedZipSuccessBottomSheet.dismiss()
            }
            negativeButton.setOnClickListener {
                requireActivity().supportFragmentManager.setFragmentResult(
                    RECOMMENDED_ZIP_SUCCESS_KEY,
                    bundleOf(RECOMMENDED_ZIP_NEGATIVE_KEY to true)
                )
                this@RecommendedZipSuccessBottomSheet.dismiss()
            }
            closeButton.setOnClickListener {
                requireActivity().supportFragmentManager.setFragmentResult(
                    RECOMMENDED_ZIP_SUCCESS_KEY,
                    bundleOf(RECOMMENDED_ZIP_CLOSE_KEY to true)
                )
                this@RecommendedZipSuccessBottomSheet.dismiss()
            }
        }
    }

    companion object {
        const val TAG = "RecommendedZipSuccessBottomSheet"
        const val RECOMMENDED_ZIP_SUCCESS_KEY = "RECOMMENDED_ZIP_SUCCESS_KEY"
        const val RECOMMENDED_ZIP_POSITIVE_KEY = "RECOMMENDED_ZIP_POSITIVE_KEY"
        const val RECOMMENDED_ZIP_NEGATIVE_KEY = "RECOMMENDED_ZIP_NEGATIVE_KEY"
        const val RECOMMENDED_ZIP_CLOSE_KEY = "RECOMMENDED_ZIP_CLOSE_KEY"
        const val RECOMMENDED_ZIP_OUTSIDE_CLICK_KEY = "RECOMMENDED_ZIP_OUTSIDE_KEY"
    }
}
