/*
 * Built-in row types; their ordinals are the adapter's view type ids.
 */
package com.belnomex.ui.components.bottomsheet

internal enum class ViewType {SIMPLE_TEXT, PARAGRAPH_TITLE, PARAGRAPH_TEXT}
