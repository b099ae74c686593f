/*
 * Plain holder of one other user's details for composing a message, with a nullable photo URL.
 */
package com.obridex.inbox.compose.data

import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType

class ComposeMessageDetails(
  val otherUserId: String,
  val name: String,
  val taskDescription: String,
  val leadType: LeadType,
  val profilePhotoUrl: String?
)
