/*
 * Maps compose details to an avatar. A non-null photo URL becomes a profile image. Otherwise a
 * letter or default icon is built from the name and the other user's id.
 */
package com.obridex.inbox.ui.mappers

import com.obridex.androidmessaging.domain.Mapper
import com.obridex.inbox.Avatar
import com.obridex.inbox.compose.data.ComposeMessageDetails

class ComposeMessageDetailsToAvatar : Mapper<ComposeMessageDetails, Avatar> {

  override fun map(from: ComposeMessageDetails): Avatar {
    val profilePhotoUrl = from.profilePhotoUrl
    // An empty URL string is not null, so it still takes the profile-image branch.
    return if (profilePhotoUrl != null) {
      Avatar.ImageIcon.Profile(profilePhotoUrl)
    } else {
      getDefaultAvatar(
          title = from.name,
          id = from.otherUserId
      )
    }
  }
}
