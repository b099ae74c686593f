/*
 * Joins the lines with newlines into a SpannableString and puts a new BulletSpan, with the given
 * gap and color, over each line together with its trailing newline.
 */
package com.norrino.sharedcomponents

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.annotation.ColorInt

fun BulletSpan.createBulletList(gapWidth: Int, @ColorInt color: Int, lines: List<String>): SpannableString {
  val spanable = SpannableString(lines.joinToString("\n"))
  val spanLength = spanable.length
  var currentIndex = 0
  lines.forEach { line ->
    val startIndex = currentIndex

    /*
    The "+ 1" is for the new line char between list items
     */
    currentIndex =
      if (currentIndex + line.length + 1 > spanLength) {
        spanLength
      } else {
        currentIndex + line.length + 1
      }
    spanable
      .setSpan(
        BulletSpan(gapWidth, color),
        startIndex,
        currentIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
  }

  return spanable
}
