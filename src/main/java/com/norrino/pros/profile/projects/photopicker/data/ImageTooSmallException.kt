/*
 * Exception whose message defaults to "Image too small" unless overridden.
 */
package com.norrino.pros.profile.projects.photopicker.data

class ImageTooSmallException constructor(override val message: String = "Image too small") :
    Exception()
