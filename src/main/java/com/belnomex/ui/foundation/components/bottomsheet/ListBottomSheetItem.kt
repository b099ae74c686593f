/*
 * Defines the kinds of item a list bottom sheet shows, each identified by a string id that
 * defaults to a fresh random UUID. Equality and hash codes use the id plus the shown content,
 * never the callbacks, so two items match only when they share an id and their text.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import android.widget.RadioButton
import java.util.UUID

abstract class ListBottomSheetItem(val id: String = UUID.randomUUID().toString()) {

    override fun hashCode() = id.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        val o = other as? ListBottomSheetItem ?: return false
        return o.javaClass == this.javaClass && o.id == this.id
    }

    /**
     * Two SimpleText items with the same id and text are equal even if onTapped differs; copy()
     * calls the base constructor again, so a copy gets a new id and is not equal to its source.
     */
    data class SimpleText(
        val text: String,
        val onTapped: () -> Unit,
    ) : ListBottomSheetItem() {

        override fun hashCode() = id.hashCode() * 31 + text.hashCode()

        override fun equals(other: Any?): Boolean {
            val o = other as? SimpleText ?: return false
            return o.id == this.id && o.text == this.text
        }
    }

    data class ParagraphTitle(
        val text: String
    ) : ListBottomSheetItem() {

        override fun hashCode() = id.hashCode() * 31 + text.hashCode()

        override fun equals(other: Any?): Boolean {
            val o = other as? ParagraphTitle ?: return false
            return o.id == this.id && o.text == this.text
        }
    }

    data class ParagraphText(
        val text: String
    ) : ListBottomSheetItem() {

        override fun hashCode() = id.hashCode() * 31 + text.hashCode()

        override fun equals(other: Any?): Boolean {
            val o = other as? ParagraphText ?: return false
            return o.id == this.id && o.text == this.text
        }
    }

    /**
     * Equality compares the RadioButton list element by element and leaves getEditText and
     * onButtonClick out.
     */
    data class SimpleRadioButton(
        val radioButtons: List<RadioButton>,

        val getEditText: (String) -> Unit,

        val onButtonClick: () -> Unit,
    ) : ListBottomSheetItem() {

        override fun hashCode() = id.hashCode() * 31 + radioButtons.hashCode()

        override fun equals(other: Any?): Boolean {
            val o = other as? SimpleRadioButton ?: return false
            return o.id == this.id && o.radioButtons == this.radioButtons
        }
    }
}
