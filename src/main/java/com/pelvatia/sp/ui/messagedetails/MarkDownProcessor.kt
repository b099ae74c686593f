package com.pelvatia.sp.ui.messagedetails

/**
 * Turns markdown into styled text. The defaults leave the text as it is.
 */
interface MarkDownProcessor {

    fun process(markdown: String): CharSequence = markdown

    fun processOrDefault(markdown: String, default: String): CharSequence = process(markdown)
}
