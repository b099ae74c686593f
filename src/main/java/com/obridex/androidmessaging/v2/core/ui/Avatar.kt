/*
 * Models the avatar shown for an item as either an image icon or a letter icon. The LetterIcon
 * factory picks a pair of color resources by matching id.calculateIdSumMod() and takes the title's
 * first character.
 */
package com.obridex.androidmessaging.v2.core.ui

import androidx.annotation.ColorRes

import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.util.calculateIdSumMod
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface Avatar {

    /**
     * Avatar image types, which should take priority over LetterIcons, if we have them.
     */
    @Instrumented
    sealed interface ImageIcon : Avatar {
        /**
         * Fixed image icon that carries no data.
         */
        @Instrumented
        object Angi : ImageIcon

        @Instrumented
        data class Profile(val url: String) : ImageIcon
    }

    /**
     * Identifies a representative icon based on a color and a character
     */
    @Instrumented
    data class LetterIcon(
        val text: Char,
        @ColorRes
        val textColor: Int,
        @ColorRes
        val backgroundColor: Int
    ) : Avatar {
        @Instrumented
        companion object Factory {
            fun create(title: String, id: String): LetterIcon {
                // The pair holds the background color first and the text color second. A value of
                // 3 gives a yellow background with black text, and any value outside 1 to 6 falls
                // through to teal with white text.
                val avatarColor: Pair<Int, Int> = when (id.calculateIdSumMod()) {
                    1 -> Pair(R.color.avatar_bright_green, com.belnomex.ui.R.color.white)
                    2 -> Pair(R.color.avatar_red, com.belnomex.ui.R.color.white)
                    3 -> Pair(R.color.avatar_yellow, R.color.black)
                    4 -> Pair(R.color.avatar_purple, com.belnomex.ui.R.color.white)
                    5 -> Pair(R.color.avatar_cyan, com.belnomex.ui.R.color.white)
                    6 -> Pair(R.color.avatar_grey, com.belnomex.ui.R.color.white)
                    else -> Pair(R.color.avatar_teal, com.belnomex.ui.R.color.white)
                }

                // Grab the first letter of the title
                val letter = if (title.isNotEmpty()) title[0] else ' '

                // Arguments follow the constructor order, so the pair's second element becomes
                // textColor and its first becomes backgroundColor. An empty title produces a
                // space.
                return LetterIcon(
                    letter,
                    avatarColor.second,
                    avatarColor.first
                )
            }
        }
    }
}
