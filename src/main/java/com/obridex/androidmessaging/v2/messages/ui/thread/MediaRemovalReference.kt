/*
 * Exposes the view model's removeMedia as a function value taking the attachment to remove.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment

fun MessageThreadFragment.removeMediaReference(): (MediaAttachment) -> Unit = viewModel::removeMedia
