/*
 * Holds the arguments of a message thread screen and turns them into, and back out of, the two
 * containers used by Android navigation and lifecycle code: a Bundle and a SavedStateHandle.
 * toBundle and toSavedStateHandle write each of the nine properties under a key equal to its
 * property name. fromBundle and fromSavedStateHandle read those same keys back to build an
 * instance, so the key strings must match across all four methods. A missing key falls back to the
 * constructor default: false, an empty string or null. The two object arguments are stored as
 * Parcelable or Serializable, chosen at runtime by which interface their class implements.
 */
package com.norrino.pros.messaging.v2.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpLead
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The defaults here match the fallbacks that fromBundle and fromSavedStateHandle use for an absent
 * key, so reading an empty container equals calling the no-argument constructor; changing a
 * default in one place only breaks that equality.
 */
@Instrumented
data class ProMessageThreadContainerFragmentArgs(
  val isFromPipeline: Boolean = false,
  val isDeepLink: Boolean = false,
  val isFromTemplateDialog: Boolean = false,
  val isPushNotification: Boolean = false,
  val conversationSid: String = "",
  val pushLink: String = "",
  val populatedMessage: String = "",
  val metadata: TextMessageMetadata? = null,
  val spLead: SpLead? = null,
) : NavArgs {
  /**
   * String properties are written even when empty, so a round trip gives the key present with ""
   * rather than absent; since these properties are non-null, bundles built here never reach the
   * null checks in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromPipeline", this.isFromPipeline)
    result.putBoolean("isDeepLink", this.isDeepLink)
    result.putBoolean("isFromTemplateDialog", this.isFromTemplateDialog)
    result.putBoolean("isPushNotification", this.isPushNotification)
    result.putString("conversationSid", this.conversationSid)
    result.putString("pushLink", this.pushLink)
    result.putString("populatedMessage", this.populatedMessage)
    // The check tests the declared class, not the value, so a null metadata is still written under
    // the key; fromBundle then finds the key and reads back null. If the class implements neither
    // interface, the key is skipped entirely and reading gives the null default.
    if (Parcelable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
      result.putParcelable("metadata", this.metadata as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
      result.putSerializable("metadata", this.metadata as Serializable?)
    }
    // Same choice as for metadata: Parcelable wins when a class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putParcelable("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putSerializable("spLead", this.spLead as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key; the casts only change the static type handed to set, and the
   * value itself goes into the handle unchanged.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromPipeline", this.isFromPipeline)
    result.set("isDeepLink", this.isDeepLink)
    result.set("isFromTemplateDialog", this.isFromTemplateDialog)
    result.set("isPushNotification", this.isPushNotification)
    result.set("conversationSid", this.conversationSid)
    result.set("pushLink", this.pushLink)
    result.set("populatedMessage", this.populatedMessage)
    if (Parcelable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
      result.set("metadata", this.metadata as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
      result.set("metadata", this.metadata as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Serializable?)
    }
    return result
  }

  /**
   * JvmStatic lets Java callers reach both factories as static methods on the class.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProMessageThreadContainerFragmentArgs {
      // Set before any object value is read, so Parcelable or Serializable values of app classes
      // can be rebuilt with this class's loader when get runs below.
      bundle.setClassLoader(ProMessageThreadContainerFragmentArgs::class.java.classLoader)
      val __isFromPipeline : Boolean
      // getBoolean falls back to false for a value of another type, so a mistyped entry reads the
      // same as an absent key.
      if (bundle.containsKey("isFromPipeline")) {
        __isFromPipeline = bundle.getBoolean("isFromPipeline")
      } else {
        __isFromPipeline = false
      }
      val __isDeepLink : Boolean
      if (bundle.containsKey("isDeepLink")) {
        __isDeepLink = bundle.getBoolean("isDeepLink")
      } else {
        __isDeepLink = false
      }
      val __isFromTemplateDialog : Boolean
      if (bundle.containsKey("isFromTemplateDialog")) {
        __isFromTemplateDialog = bundle.getBoolean("isFromTemplateDialog")
      } else {
        __isFromTemplateDialog = false
      }
      val __isPushNotification : Boolean
      if (bundle.containsKey("isPushNotification")) {
        __isPushNotification = bundle.getBoolean("isPushNotification")
      } else {
        __isPushNotification = false
      }
      val __conversationSid : String?
      if (bundle.containsKey("conversationSid")) {
        __conversationSid = bundle.getString("conversationSid")
        if (__conversationSid == null) {
          throw IllegalArgumentException("Argument \"conversationSid\" is marked as non-null but was passed a null value.")
        }
      } else {
        __conversationSid = ""
      }
      val __pushLink : String?
      if (bundle.containsKey("pushLink")) {
        __pushLink = bundle.getString("pushLink")
        if (__pushLink == null) {
          throw IllegalArgumentException("Argument \"pushLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pushLink = ""
      }
      val __populatedMessage : String?
      if (bundle.containsKey("populatedMessage")) {
        __populatedMessage = bundle.getString("populatedMessage")
        if (__populatedMessage == null) {
          throw IllegalArgumentException("Argument \"populatedMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        __populatedMessage = ""
      }
      val __metadata : TextMessageMetadata?
      if (bundle.containsKey("metadata")) {
        // The interface check runs only when the key exists and looks at the class, so a class
        // with neither interface throws UnsupportedOperationException even when the stored value
        // is null.
        if (Parcelable::class.java.isAssignableFrom(TextMessageMetadata::class.java) ||
            Serializable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
          // get returns the raw stored object and the cast accepts null. Another type stored under
          // "metadata" makes the cast throw ClassCastException.
          __metadata = bundle.get("metadata") as TextMessageMetadata?
        } else {
          throw UnsupportedOperationException(TextMessageMetadata::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __metadata = null
      }
      val __spLead : SpLead?
      if (bundle.containsKey("spLead")) {
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          // Same read as metadata: null passes through the cast, and a value of another type fails
          // it.
          __spLead = bundle.get("spLead") as SpLead?
        } else {
          throw UnsupportedOperationException(SpLead::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      // Arguments are positional and must follow the constructor's property order; swapping two
      // Booleans or two Strings would still compile.
      return ProMessageThreadContainerFragmentArgs(__isFromPipeline, __isDeepLink,
          __isFromTemplateDialog, __isPushNotification, __conversationSid, __pushLink,
          __populatedMessage, __metadata, __spLead)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProMessageThreadContainerFragmentArgs {
      // A SavedStateHandle can hold an explicit null, so each Boolean is read as nullable. A
      // present null throws instead of falling back to false, unlike fromBundle, where getBoolean
      // cannot yield null.
      val __isFromPipeline : Boolean?
      if (savedStateHandle.contains("isFromPipeline")) {
        __isFromPipeline = savedStateHandle.get<Boolean?>("isFromPipeline")
        if (__isFromPipeline == null) {
          throw IllegalArgumentException("Argument \"isFromPipeline\" of type boolean does not support null values")
        }
      } else {
        __isFromPipeline = false
      }
      val __isDeepLink : Boolean?
      if (savedStateHandle.contains("isDeepLink")) {
        __isDeepLink = savedStateHandle.get<Boolean?>("isDeepLink")
        if (__isDeepLink == null) {
          throw IllegalArgumentException("Argument \"isDeepLink\" of type boolean does not support null values")
        }
      } else {
        __isDeepLink = false
      }
      val __isFromTemplateDialog : Boolean?
      if (savedStateHandle.contains("isFromTemplateDialog")) {
        __isFromTemplateDialog = savedStateHandle.get<Boolean?>("isFromTemplateDialog")
        if (__isFromTemplateDialog == null) {
          throw IllegalArgumentException("Argument \"isFromTemplateDialog\" of type boolean does not support null values")
        }
      } else {
        __isFromTemplateDialog = false
      }
      val __isPushNotification : Boolean?
      if (savedStateHandle.contains("isPushNotification")) {
        __isPushNotification = savedStateHandle.get<Boolean?>("isPushNotification")
        if (__isPushNotification == null) {
          throw IllegalArgumentException("Argument \"isPushNotification\" of type boolean does not support null values")
        }
      } else {
        __isPushNotification = false
      }
      val __conversationSid : String?
      if (savedStateHandle.contains("conversationSid")) {
        // Same rule as fromBundle: present but null throws, and absent gives "".
        __conversationSid = savedStateHandle.get<String?>("conversationSid")
        if (__conversationSid == null) {
          throw IllegalArgumentException("Argument \"conversationSid\" is marked as non-null but was passed a null value")
        }
      } else {
        __conversationSid = ""
      }
      val __pushLink : String?
      if (savedStateHandle.contains("pushLink")) {
        __pushLink = savedStateHandle.get<String?>("pushLink")
        if (__pushLink == null) {
          throw IllegalArgumentException("Argument \"pushLink\" is marked as non-null but was passed a null value")
        }
      } else {
        __pushLink = ""
      }
      val __populatedMessage : String?
      if (savedStateHandle.contains("populatedMessage")) {
        __populatedMessage = savedStateHandle.get<String?>("populatedMessage")
        if (__populatedMessage == null) {
          throw IllegalArgumentException("Argument \"populatedMessage\" is marked as non-null but was passed a null value")
        }
      } else {
        __populatedMessage = ""
      }
      val __metadata : TextMessageMetadata?
      if (savedStateHandle.contains("metadata")) {
        if (Parcelable::class.java.isAssignableFrom(TextMessageMetadata::class.java) ||
            Serializable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
          // The class check and the null handling match fromBundle, but the value comes from the
          // handle's stored object, not through a Bundle class loader.
          __metadata = savedStateHandle.get<TextMessageMetadata?>("metadata")
        } else {
          throw UnsupportedOperationException(TextMessageMetadata::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __metadata = null
      }
      val __spLead : SpLead?
      if (savedStateHandle.contains("spLead")) {
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          __spLead = savedStateHandle.get<SpLead?>("spLead")
        } else {
          throw UnsupportedOperationException(SpLead::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      // Rebuilds the instance in constructor order, so toSavedStateHandle followed by this call
      // gives back an equal data class instance whenever every value read back is the one that was
      // written.
      return ProMessageThreadContainerFragmentArgs(__isFromPipeline, __isDeepLink,
          __isFromTemplateDialog, __isPushNotification, __conversationSid, __pushLink,
          __populatedMessage, __metadata, __spLead)
    }
  }
}
