/*
 * UI row state for one other user, so a freshly created click lambda on its own never makes two
 * otherwise identical states unequal.
 */
package com.obridex.inbox.compose.ui

import com.obridex.inbox.Avatar

data class ComposeMessageDetailsUiState(
  val name: String,
  val taskDescription: String,
  val avatar: Avatar,
  val onClick: () -> Unit
) {

  // onClick is left out of equality and hashing
  override fun equals(other: Any?): Boolean {
    return other is ComposeMessageDetailsUiState &&
        other.name == name &&
        other.taskDescription == taskDescription &&
        other.avatar == avatar
  }

  override fun hashCode(): Int {
    // Hashes exactly the three fields that equals compares, so equal states always share a hash.
    return (name.hashCode() * 31 + taskDescription.hashCode()) * 31 + avatar.hashCode()
  }
}
