/*
 * Subclasses FileProvider with no added behaviour, so all file sharing logic is inherited.
 */
package com.obridex.androidmessaging.content

import androidx.core.content.FileProvider

class MessagingFileProvider : FileProvider()
