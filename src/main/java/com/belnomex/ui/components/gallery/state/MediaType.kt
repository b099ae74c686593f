package com.belnomex.ui.components.gallery.state

/**
 * Supported media types for the Media Gallery.
 *
 * @property [mimetype] The mimetype for the media.
 */
public enum class MediaType(
  public val mimetype: String,
) {
  /**
   * Wildcards accept any subtype, while Document accepts only PDF.
   */
  Image(mimetype = "image/*"),
  Video(mimetype = "video/*"),
  Document(mimetype = "application/pdf"),
}
