/*
 * Moves three optional values (a lead, a lead activity and a communication template) for the email
 * compose screen in and out of an Android Bundle or SavedStateHandle. toBundle and
 * toSavedStateHandle write each field under the keys "spLead", "leadActivity" and "template", and
 * fromBundle and fromSavedStateHandle read those same keys back, so the strings must stay
 * identical in both directions. Each field's class is checked at runtime, Parcelable first and
 * then Serializable, and that check decides how the value is stored. A missing key reads back as
 * null.
 */
package com.norrino.pros.leaddetails.views.emailcompose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import java.io.Serializable

/**
 * All three fields default to null, so the screen can be opened with any subset of them, including
 * none.
 */
@Instrumented
data class EmailComposeFragmentArgs(
  val spLead: SpLead? = null,
  val leadActivity: LeadActivity? = null,
  val template: CommTemplate? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
    // A class implementing neither is left out of the bundle without error, and fromBundle then
    // returns null for it because the key is absent.
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      // A null field is still written under its key, so containsKey reports true for it, and
      // reading it back yields null, the same result as an absent key.
      result.putParcelable("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putSerializable("spLead", this.spLead as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.putParcelable("leadActivity", this.leadActivity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.putSerializable("leadActivity", this.leadActivity as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CommTemplate::class.java)) {
      result.putParcelable("template", this.template as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommTemplate::class.java)) {
      result.putSerializable("template", this.template as Serializable?)
    }
    return result
  }

  /**
   * Uses the same key names and the same Parcelable-then-Serializable order as toBundle, so
   * fromSavedStateHandle can rebuild an equal object. Null fields are stored under their keys here
   * too.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.set("leadActivity", this.leadActivity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.set("leadActivity", this.leadActivity as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CommTemplate::class.java)) {
      result.set("template", this.template as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommTemplate::class.java)) {
      result.set("template", this.template as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailComposeFragmentArgs {
      // Setting the class loader lets the bundle unmarshal Parcelable values of the app's own
      // classes. Without it, reading them back can fail to find the class.
      bundle.setClassLoader(EmailComposeFragmentArgs::class.java.classLoader)
      var __spLead : SpLead?
      if (bundle.containsKey("spLead")) {
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          // If the key holds a value of another type, this cast throws ClassCastException instead
          // of returning null.
          __spLead = bundle.get("spLead") as SpLead?
        } else {
          // Reached only when the key is present but SpLead implements neither interface. toBundle
          // never writes such a field, so this case arises only for a bundle filled by other code.
          throw UnsupportedOperationException(SpLead::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      var __leadActivity : LeadActivity?
      if (bundle.containsKey("leadActivity")) {
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
          __leadActivity = bundle.get("leadActivity") as LeadActivity?
        } else {
          throw UnsupportedOperationException(LeadActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __leadActivity = null
      }
      var __template : CommTemplate?
      if (bundle.containsKey("template")) {
        if (Parcelable::class.java.isAssignableFrom(CommTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(CommTemplate::class.java)) {
          __template = bundle.get("template") as CommTemplate?
        } else {
          throw UnsupportedOperationException(CommTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __template = null
      }
      return EmailComposeFragmentArgs(__spLead, __leadActivity, __template)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailComposeFragmentArgs {
      var __spLead : SpLead?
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
      var __leadActivity : LeadActivity?
      if (savedStateHandle.contains("leadActivity")) {
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
          __leadActivity = savedStateHandle.get<LeadActivity?>("leadActivity")
        } else {
          throw UnsupportedOperationException(LeadActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __leadActivity = null
      }
      var __template : CommTemplate?
      if (savedStateHandle.contains("template")) {
        if (Parcelable::class.java.isAssignableFrom(CommTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(CommTemplate::class.java)) {
          __template = savedStateHandle.get<CommTemplate?>("template")
        } else {
          throw UnsupportedOperationException(CommTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __template = null
      }
      // For example, a handle holding only "template" yields args with that template and with
      // spLead and leadActivity set to null.
      return EmailComposeFragmentArgs(__spLead, __leadActivity, __template)
    }
  }
}
