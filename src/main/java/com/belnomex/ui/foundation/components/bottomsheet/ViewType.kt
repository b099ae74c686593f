/*
 * Lists the row kinds: simple text, paragraph title and paragraph text.
 */
package com.belnomex.ui.foundation.components.bottomsheet

enum class ViewType {
    SIMPLE_TEXT,
    PARAGRAPH_TITLE,
    PARAGRAPH_TEXT
}
