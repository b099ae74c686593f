package com.belnomex.ui.components.gallery.state

/**
 * Picks how a slide loads: Cache by Uri, Remote cached by id.
 */
public enum class MediaSource {
  /**
   * Items sourced from the cache.
   */
  Cache,
  /**
   * Items sourced from a remote server.
   */
  Remote,
}
