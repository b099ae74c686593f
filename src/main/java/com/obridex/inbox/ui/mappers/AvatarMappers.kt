/*
 * Builds a fallback avatar from a display title and an id. Some titles get the default image icon.
 * Any other title has its first character drawn on a colour chosen from the id's calculateIdSumMod
 * result.
 */
package com.obridex.inbox.ui.mappers

import com.obridex.androidmessaging.calculateIdSumMod
import com.obridex.androidmessaging.R
import com.obridex.inbox.Avatar

fun getDefaultAvatar(title: String, id: String): Avatar {
  // An empty title must return here because title.first() below would throw. Titles containing
  // either listed word, in any letter case, also get the default icon.
  if (title.isEmpty()||title.contains("angi", ignoreCase = true) || title.contains("test", ignoreCase = true)  ) {
    return Avatar.ImageIcon.Default
  }
  val textColor: Int
  val backgroundColor: Int
  // Results 1 to 6 each pick their own colour. Any other result, such as 0 or a negative value,
  // falls back to teal. Yellow is the only background with black text.
  when (id.calculateIdSumMod()) {
    1 -> {
      backgroundColor = R.color.avatar_bright_green
      textColor = R.color.white
    }
    2 -> {
      backgroundColor = R.color.avatar_red
      textColor = R.color.white
    }
    3 -> {
      backgroundColor = R.color.avatar_yellow
      textColor = R.color.black
    }
    4 -> {
      backgroundColor = R.color.avatar_purple
      textColor = R.color.white
    }
    5 -> {
      backgroundColor = R.color.avatar_cyan
      textColor = R.color.white
    }
    6 -> {
      backgroundColor = R.color.avatar_grey
      textColor = R.color.white
    }
    else -> {
      backgroundColor = R.color.avatar_teal
      textColor = R.color.white
    }
  }

  // For the title "bob" the letter is 'b', because the character's case is kept as given.
  return Avatar.LetterIcon(
      text = title.first(),
      textColor = textColor,
      backgroundColor = backgroundColor
  )
}
