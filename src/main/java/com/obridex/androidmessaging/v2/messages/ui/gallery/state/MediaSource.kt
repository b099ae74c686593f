/*
 * Where a slide's content is loaded from, which picks the Glide loading path.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

enum class MediaSource {
    Cache,
    Remote
}
