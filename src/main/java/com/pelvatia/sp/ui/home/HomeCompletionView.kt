/*
 * Shows profile completion on a card by setting a text resource and a background drawable, both
 * taken from the given view model.
 */
package com.pelvatia.sp.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelvatia.sp.databinding.CardHomeCompletionBinding

class HomeCompletionView : FrameLayout{
  val b: CardHomeCompletionBinding = CardHomeCompletionBinding.inflate(LayoutInflater.from(context), this)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  fun render(model: HomeCompletionViewModel) {
    // Both model values are resource IDs, which setText and setBackgroundResource look up.
    b.completionPercentage.setText(model.profileCompletenessText)
    b.completionProgress.setBackgroundResource(model.profileCompletenessImage)
  }
}
