/*
 * Sealed avatar model, either a colored single-character icon or an image that is a profile URL or
 * a shared default.
 */
package com.obridex.inbox

sealed interface Avatar {
    data class LetterIcon(
        val text: Char,
        val textColor: Int,
        val backgroundColor: Int,
    ) : Avatar

    sealed interface ImageIcon : Avatar {
        data class Profile(val url: String) : ImageIcon
        object Default : ImageIcon
    }
}
