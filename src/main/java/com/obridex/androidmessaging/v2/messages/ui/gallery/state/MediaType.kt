/*
 * Kind of media in a slide, which maps to the adapter's view holder type.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

enum class MediaType {
    Image,
    Video,
    Document
}
