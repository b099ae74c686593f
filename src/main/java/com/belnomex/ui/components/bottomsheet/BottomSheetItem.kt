/*
 * Models the rows of a bottom sheet list as item types that each get an id when constructed. Each
 * subclass pairs that id with its own text or buttons for equality and hashing. Callbacks are left
 * out of both, so two rows compare equal only when their id and shown content match.
 */
package com.belnomex.ui.components.bottomsheet

import android.widget.RadioButton
import java.util.UUID

/**
 * id defaults to a fresh random UUID, and no subclass passes one. So every construction, including
 * a data-class copy(), yields a distinct id.
 */
abstract class BottomSheetItem(
  val id: String = UUID.randomUUID().toString()
) {

  /**
   * Requires the same runtime class as well as the same id. Each subclass replaces this with its
   * own check.
   */
  override fun equals(other: Any?): Boolean {
    val item = other as? BottomSheetItem
    return item != null && item.javaClass == javaClass && item.id == id
  }

  /**
   * Derived from id alone, which keeps it consistent with the base equals.
   */
  override fun hashCode(): Int = id.hashCode() * 31

  data class SimpleText(
    val text: String,
    val onTapped: () -> Unit
  ) : BottomSheetItem() {

    // Equality uses the id and the text; the callback is ignored.
    override fun equals(other: Any?): Boolean {
      val item = other as? SimpleText
      return item != null && item.id == id && item.text == text
    }

    override fun hashCode(): Int = id.hashCode() * 31 + text.hashCode()
  }

  data class ParagraphText(
    val text: String
  ) : BottomSheetItem() {

    override fun equals(other: Any?): Boolean {
      val item = other as? ParagraphText
      return item != null && item.id == id && item.text == text
    }

    override fun hashCode(): Int = id.hashCode() * 31 + text.hashCode()
  }

  data class ParagraphTitle(
    val text: String
  ) : BottomSheetItem() {

    override fun equals(other: Any?): Boolean {
      val item = other as? ParagraphTitle
      return item != null && item.id == id && item.text == text
    }

    override fun hashCode(): Int = id.hashCode() * 31 + text.hashCode()
  }

  data class SimpleRadioButton(
    val radioButtons: List<RadioButton>,
    val getEditText: (str: String) -> Unit,
    val onButtonClick: () -> Unit
  ) : BottomSheetItem() {

    // Equality uses the id and the buttons; the callbacks are ignored.
    override fun equals(other: Any?): Boolean {
      val item = other as? SimpleRadioButton
      return item != null && item.id == id && item.radioButtons == radioButtons
    }

    override fun hashCode(): Int = id.hashCode() * 31 + radioButtons.hashCode()
  }
}
