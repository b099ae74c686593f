/*
 * Builds Navigation `NavDirections` objects, each pairing an action id from the generated `R.id`
 * resources with a `Bundle` of arguments stored under fixed string keys. Each nested data class
 * holds its arguments as constructor properties with defaults, builds a fresh `Bundle` from them
 * whenever `arguments` is read, and reports a constant `actionId`. The companion's factories
 * either construct these classes or return an `ActionOnlyNavDirections` when an action carries no
 * arguments. Destinations read the same keys back, so any key or value-type change must be made on
 * both sides. Object arguments are stored as `Parcelable` or `Serializable`, depending on which
 * interface their declared class implements.
 */
package com.norrino.pros

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.opportunityleads.lead_accepted.AcceptedOppLeadInfo
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import java.io.Serializable

/**
 * The private constructor stops the outer class from being instantiated. It only groups the nested
 * direction types and the companion factories.
 */
class GlobalNavDirections private constructor() {
  /**
   * Carries an optional `Review` object plus a `reviewId` string. With the defaults, the
   * destination still receives both keys: `review` as null and `reviewId` as an empty string.
   */
  data class ActionGlobalAddEditReviewCommentFragment(
    public val review: Review? = null,
    public val reviewId: String = "",
    public val fromBottomNav: Boolean = false,
  ) : NavDirections {
    /**
     * A getter, not a stored value, so each read returns a new `Bundle`. Changes to a returned
     * `Bundle` do not affect this object or later reads.
     */
    override public val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends on the declared class `Review`, not on the runtime value. If `Review`
        // implements `Parcelable`, `putParcelable` is used; otherwise, if it implements
        // `Serializable`, `putSerializable` is used. If it implements neither, the review key is
        // never written. A null review passes the safe cast as null, so the key is present with a
        // null value.
        if (Parcelable::class.java.isAssignableFrom(Review::class.java)) {
            result.putParcelable("review", this.review as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Review::class.java)) {
            result.putSerializable("review", this.review as? Serializable)
        }
        // `putString` always writes the key, so an omitted id arrives as an empty string rather
        // than as a missing argument.
        result.putString("reviewId", this.reviewId)
        result.putBoolean("fromBottomNav", this.fromBottomNav)
        return result
    }

    /**
     * Declared in the class body rather than the constructor, so it is identical for every
     * instance and is left out of the generated `equals`, `hashCode` and `copy`.
     */
    override public val actionId: Int = R.id.action_global_addEditReviewCommentFragment
  }

  /**
   * The `leadId` default here is `0L`, unlike the `-1L` default of the lead-details action.
   * Calling `actionToCloseLead()` with no argument therefore sends 0 under `leadId`.
   */
  data class ActionGlobalCloseLeadFragment(
    public val leadId: Long = 0L,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("leadId", this.leadId)
        return result
    }

    override public val actionId: Int = R.id.action_global_closeLeadFragment
  }

  data class ActionGlobalConfirmContactInfoAddNumberFragment(
    public val contactInfos: Array<SpContactInfoDTO>? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // Arrays take a different path from single objects: there is no class check, and the array
        // is hard-cast to a `Parcelable` array before storing. A null array stores null under
        // `contactInfos`.
        result.putParcelableArray("contactInfos", this.contactInfos as Array<out Parcelable>?)
        return result
    }

    override public val actionId: Int = R.id.action_global_confirmContactInfoAddNumberFragment
  }

  data class ActionGlobalDeleteAccountFragment(
    public val email: String = "",
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // An omitted email reaches the destination as an empty string, never as null.
        result.putString("email", this.email)
        return result
    }

    override public val actionId: Int = R.id.action_global_deleteAccountFragment
  }

  /**
   * Three independently optional objects, each passed through its own `Parcelable`/`Serializable`
   * check. Any of them can be null without affecting how the others are stored.
   */
  data class ActionGlobalEmailComposeFragment(
    public val spLead: SpLead? = null,
    public val leadActivity: LeadActivity? = null,
    public val template: CommTemplate? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // `SpLead` goes under the key `spLead` here. The template-chooser and note actions store
        // the same type under `lead`.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("spLead", this.spLead as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("spLead", this.spLead as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putParcelable("leadActivity", this.leadActivity as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putSerializable("leadActivity", this.leadActivity as? Serializable)
        }
        // `CommTemplate` follows the same declared-class rule. It is written last, but order
        // inside a `Bundle` has no effect; only the keys matter.
        if (Parcelable::class.java.isAssignableFrom(CommTemplate::class.java)) {
            result.putParcelable("template", this.template as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommTemplate::class.java)) {
            result.putSerializable("template", this.template as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_emailComposeFragment
  }

  /**
   * Takes the same `SpLead` type as the compose action but stores it under `lead`, so a
   * destination reading `spLead` for this action would find nothing.
   */
  data class ActionGlobalEmailTemplateChooserFragment(
    public val lead: SpLead? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("lead", this.lead as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("lead", this.lead as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_emailTemplateChooserFragment
  }

  /**
   * Uses the same `leadSearchContext` key and storage rule as `ActionGlobalLeadsFragment`.
   * `isSortIntent` is always written, as an explicit false by default.
   */
  data class ActionGlobalFilterAndSortFragment(
    public val isSortIntent: Boolean = false,
    public val leadSearchContext: LeadSearchContext? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isSortIntent", this.isSortIntent)
        if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
            result.putParcelable("leadSearchContext", this.leadSearchContext as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
            result.putSerializable("leadSearchContext", this.leadSearchContext as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_filterAndSortFragment
  }

  /**
   * Both ids default to `-1L` and are stored as `Long`. A caller that omits them sends -1 for
   * each, and the destination must read them with `getLong`.
   */
  data class ActionGlobalIcSdsAlreadyAcceptedFragment(
    public val leadId: Long = -1L,
    public val srOid: Long = -1L,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("leadId", this.leadId)
        result.putLong("srOid", this.srOid)
        return result
    }

    override public val actionId: Int = R.id.action_global_icSdsAlreadyAcceptedFragment
  }

  data class ActionGlobalInboxFragmentContainer(
    public val navigateToAutomationsTab: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // With the default, an explicit false is written rather than the key being left out.
        result.putBoolean("navigateToAutomationsTab", this.navigateToAutomationsTab)
        return result
    }

    override public val actionId: Int = R.id.action_global_inboxFragmentContainer
  }

  /**
   * Seven primitive arguments, all written on every read. The three ids default to `-1L` and the
   * four flags to false. For example, `actionToLeadDetails(leadId = 42)` yields `leadId` 42,
   * `templateId` -1, `entryPointId` -1 and every flag false.
   */
  data class ActionGlobalLeadDetailsFragment(
    public val leadId: Long = -1L,
    public val templateId: Long = -1L,
    public val entryPointId: Long = -1L,
    public val isJobDetails: Boolean = false,
    public val isChasePush: Boolean = false,
    public val isStatusChange: Boolean = false,
    public val changedPro: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("leadId", this.leadId)
        result.putLong("templateId", this.templateId)
        result.putLong("entryPointId", this.entryPointId)
        result.putBoolean("isJobDetails", this.isJobDetails)
        result.putBoolean("isChasePush", this.isChasePush)
        result.putBoolean("isStatusChange", this.isStatusChange)
        result.putBoolean("changedPro", this.changedPro)
        return result
    }

    override public val actionId: Int = R.id.action_global_LeadDetailsFragment
  }

  /**
   * The `LeadActivity` is stored under `message` here. The compose action stores the same type
   * under `leadActivity`, and the note actions store it under `note`.
   */
  data class ActionGlobalLeadMessageDetailFragment(
    public val spLead: SpLead? = null,
    public val message: LeadActivity? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("spLead", this.spLead as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("spLead", this.spLead as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putParcelable("message", this.message as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putSerializable("message", this.message as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_leadMessageDetailFragment
  }

  data class ActionGlobalLeadsFragment(
    public val clearFilter: Boolean = false,
    public val leadSearchContext: LeadSearchContext? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("clearFilter", this.clearFilter)
        if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
            result.putParcelable("leadSearchContext", this.leadSearchContext as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
            result.putSerializable("leadSearchContext", this.leadSearchContext as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_leadsFragment
  }

  /**
   * Builds exactly the same `Bundle` as `ActionGlobalNoteFragment`. The two differ only in
   * `actionId`, so which destination opens depends on which factory is called.
   */
  data class ActionGlobalNote(
    public val lead: SpLead? = null,
    public val note: LeadActivity? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("lead", this.lead as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("lead", this.lead as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putParcelable("note", this.note as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putSerializable("note", this.note as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_note
  }

  /**
   * Same keys and storage rule as `ActionGlobalNote`, but routed through
   * `action_global_noteFragment`.
   */
  data class ActionGlobalNoteFragment(
    public val lead: SpLead? = null,
    public val note: LeadActivity? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("lead", this.lead as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("lead", this.lead as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putParcelable("note", this.note as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putSerializable("note", this.note as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_noteFragment
  }

  data class ActionGlobalNotificationSettings(
    public val isFromRecommendations: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // The key keeps the `is` prefix, unlike `fromRecommendations` in the profile-overview
        // action.
        result.putBoolean("isFromRecommendations", this.isFromRecommendations)
        return result
    }

    override public val actionId: Int = R.id.action_global_notificationSettings
  }

  /**
   * `srOid` is an `Int` here and is written with `putInt`, while the accept and already-accepted
   * actions send `srOid` as a `Long`. A destination must use the matching getter, because
   * `Bundle.getLong` on an `Int` entry returns the default instead of the value.
   */
  data class ActionGlobalOppLeadFragment(
    public val data: IntentData? = null,
    public val fromHomePage: Boolean = false,
    public val srOid: Int = 0,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // `IntentData` is stored under the key `data` by the same declared-class check.
        // `fromHomePage` and `srOid` are always written after it.
        if (Parcelable::class.java.isAssignableFrom(IntentData::class.java)) {
            result.putParcelable("data", this.data as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntentData::class.java)) {
            result.putSerializable("data", this.data as? Serializable)
        }
        result.putBoolean("fromHomePage", this.fromHomePage)
        result.putInt("srOid", this.srOid)
        return result
    }

    override public val actionId: Int = R.id.action_global_oppLeadFragment
  }

  /**
   * Mixes three primitives with an optional `AcceptedOppLeadInfo`. `srOid` defaults to `0L` here,
   * unlike the `-1L` default of the already-accepted action.
   */
  data class ActionGlobalOpportunityLeadAcceptFragment(
    public val srOid: Long = 0L,
    public val outsideCoverageArea: Boolean = false,
    public val isFromPushNotification: Boolean = false,
    public val acceptedInfo: AcceptedOppLeadInfo? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("srOid", this.srOid)
        result.putBoolean("outsideCoverageArea", this.outsideCoverageArea)
        result.putBoolean("isFromPushNotification", this.isFromPushNotification)
        // `acceptedInfo` is the only object argument. When null, or when its class implements
        // neither interface, only the three primitive keys carry values.
        if (Parcelable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
            result.putParcelable("acceptedInfo", this.acceptedInfo as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
            result.putSerializable("acceptedInfo", this.acceptedInfo as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_opportunityLeadAcceptFragment
  }

  data class ActionGlobalOpportunityLeadDeclinedFragment(
    public val category: Int = 0,
    public val potLeadId: Int = 0,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // Both values are `Int` and default to 0, so a call with no arguments sends `category` 0
        // and `potLeadId` 0.
        result.putInt("category", this.category)
        result.putInt("potLeadId", this.potLeadId)
        return result
    }

    override public val actionId: Int = R.id.action_global_opportunityLeadDeclinedFragment
  }

  data class ActionGlobalOpportunityLeadDetailsFragment(
    public val leadId: Int = 0,
    public val autoAccept: Boolean = false,
    public val autoDecline: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // `leadId` here is an `Int` defaulting to 0 and written with `putInt`.
        // `ActionGlobalLeadDetailsFragment` sends a `Long` defaulting to `-1L` under the same key
        // name.
        result.putInt("leadId", this.leadId)
        result.putBoolean("autoAccept", this.autoAccept)
        result.putBoolean("autoDecline", this.autoDecline)
        return result
    }

    override public val actionId: Int = R.id.action_global_opportunityLeadDetailsFragment
  }

  data class ActionGlobalOpportunityLeadErrorFragment(
    public val title: String = "",
    public val message: String = "",
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // Both strings default to empty and are always written, so the stored values are never
        // null when built through this class.
        result.putString("title", this.title)
        result.putString("message", this.message)
        return result
    }

    override public val actionId: Int = R.id.action_global_opportunityLeadErrorFragment
  }

  /**
   * Same key and storage rule as the pending action below; only `actionId` differs.
   */
  data class ActionGlobalOpportunityLeadExpiredFragment(
    public val opportunityLeadDTO: OpportunityDetailDto? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
            result.putParcelable("opportunityLeadDTO", this.opportunityLeadDTO as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
            result.putSerializable("opportunityLeadDTO", this.opportunityLeadDTO as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_opportunityLeadExpiredFragment
  }

  data class ActionGlobalOpportunityLeadPendingFragment(
    public val opportunityLeadDTO: OpportunityDetailDto? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
            // Identical `Bundle` contents to the expired action, so the destination, not the
            // arguments, decides how the `OpportunityDetailDto` is shown.
            result.putParcelable("opportunityLeadDTO", this.opportunityLeadDTO as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
            result.putSerializable("opportunityLeadDTO", this.opportunityLeadDTO as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_opportunityLeadPendingFragment
  }

  /**
   * The largest argument set: four flags, three strings defaulting to empty, and two optional
   * objects. Every flag and string key is always present, while `metadata` and `spLead` depend on
   * the declared-class check.
   */
  data class ActionGlobalProMessageThreadContainerFragment(
    public val isFromPipeline: Boolean = false,
    public val isDeepLink: Boolean = false,
    public val isFromTemplateDialog: Boolean = false,
    public val isPushNotification: Boolean = false,
    public val conversationSid: String = "",
    public val pushLink: String = "",
    public val populatedMessage: String = "",
    public val metadata: TextMessageMetadata? = null,
    public val spLead: SpLead? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isFromPipeline", this.isFromPipeline)
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putBoolean("isFromTemplateDialog", this.isFromTemplateDialog)
        result.putBoolean("isPushNotification", this.isPushNotification)
        result.putString("conversationSid", this.conversationSid)
        result.putString("pushLink", this.pushLink)
        result.putString("populatedMessage", this.populatedMessage)
        // `TextMessageMetadata` comes from the imported messaging package. Its storage form
        // follows whichever of `Parcelable` or `Serializable` that class implements, and nothing
        // is written for it if neither applies.
        if (Parcelable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
            result.putParcelable("metadata", this.metadata as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TextMessageMetadata::class.java)) {
            result.putSerializable("metadata", this.metadata as? Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("spLead", this.spLead as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("spLead", this.spLead as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_proMessageThreadContainerFragment
  }

  data class ActionGlobalProfileOverviewFragment(
    public val fromRecommendations: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // The key is `fromRecommendations`, without the `is` prefix used by the
        // notification-settings action.
        result.putBoolean("fromRecommendations", this.fromRecommendations)
        return result
    }

    override public val actionId: Int = R.id.action_global_profileOverviewFragment
  }

  data class ActionGlobalRatingsAndReviewsOpenReviewFragment(
    public val showBackArrow: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // Defaults to false, so the key is always present even when the caller does not set it.
        result.putBoolean("showBackArrow", this.showBackArrow)
        return result
    }

    override public val actionId: Int = R.id.action_global_ratingsAndReviewsOpenReviewFragment
  }

  /**
   * `ssoCode` is the only nullable `String` argument. `putString` stores a null as a present key
   * with a null value, unlike the empty-string defaults elsewhere.
   */
  data class ActionGlobalRatingsAndReviewsRequestReviewSummaryFragment(
    public val parseSsoCode: Boolean = false,
    public val ssoCode: String? = null,
    public val fromBottomNav: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("parseSsoCode", this.parseSsoCode)
        // When `parseSsoCode` is true, the code still travels separately under `ssoCode`. Neither
        // value is checked against the other here.
        result.putString("ssoCode", this.ssoCode)
        result.putBoolean("fromBottomNav", this.fromBottomNav)
        return result
    }

    override public val actionId: Int =
        R.id.action_global_ratingsAndReviewsRequestReviewSummaryFragment
  }

  data class ActionGlobalResetPasswordFragment(
    public val loginDTO: SpLoginDTO? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // `SpLoginDTO` is stored under `loginDTO` by the declared-class rule; a null login stores
        // null.
        if (Parcelable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
            result.putParcelable("loginDTO", this.loginDTO as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLoginDTO::class.java)) {
            result.putSerializable("loginDTO", this.loginDTO as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_resetPasswordFragment
  }

  data class ActionGlobalReviewDetailsFragment(
    public val reviewDetails: ReviewDetails? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // `ReviewDetails` is the only argument, so with a null value the `Bundle` holds just the
        // `reviewDetails` key set to null, provided the class implements either interface.
        if (Parcelable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
            result.putParcelable("reviewDetails", this.reviewDetails as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
            result.putSerializable("reviewDetails", this.reviewDetails as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_reviewDetailsFragment
  }

  /**
   * Targets a nested navigation graph rather than a single fragment. `spLead` uses the same key
   * and storage rule as the other `spLead` actions.
   */
  public data class ActionGlobalToCreditRequestNavGraph(
    public val spLead: SpLead? = null,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("spLead", this.spLead as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("spLead", this.spLead as? Serializable)
        }
        return result
    }

    override public val actionId: Int = R.id.action_global_to_credit_request_nav_graph
  }

  public data class ActionGlobalToImportReviewsNavGraph(
    public val originValue: Int = 0,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // A plain `Int` that defaults to 0 and is always written.
        result.putInt("originValue", this.originValue)
        return result
    }

    override public val actionId: Int = R.id.action_global_to_import_reviews_nav_graph
  }

  data class ActionHomeRecommendationsReviewsBottomSheet(
    public val isCvr: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        // Always written, false by default.
        result.putBoolean("isCvr", this.isCvr)
        return result
    }

    override public val actionId: Int = R.id.action_home_recommendations_reviews_bottom_sheet
  }

  data class ActionInstantConnectFragment(
    public val token: String = "",
    public val pushLinkToken: String = "",
    public val appInterrupt: Boolean = false,
    public val pushNotification: Boolean = false,
  ) : NavDirections {
    override public val arguments: Bundle get() {
        val result = Bundle()
        result.putString("token", this.token)
        // The `Bundle` keys here are snake_case (`push_link_token`, `app_interrupt`,
        // `push_notification`) and differ from the property names, so a destination must read
        // those exact strings. Only `token` matches its property name.
        result.putString("push_link_token", this.pushLinkToken)
        result.putBoolean("app_interrupt", this.appInterrupt)
        result.putBoolean("push_notification", this.pushNotification)
        return result
    }

    override public val actionId: Int = R.id.action_instantConnectFragment
  }

  // Factory methods for the global navigation actions.
  public companion object {
    @CheckResult
    public fun actionToNewMembershipTips(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_newMembershipTipsFragment)

    /**
     * Forwards both values unchanged, with defaults matching the data class, so `actionToNote()`
     * equals `ActionGlobalNote()` under data-class equality.
     */
    @CheckResult
    public fun actionToNote(lead: SpLead? = null, note: LeadActivity? = null): NavDirections =
        ActionGlobalNote(lead = lead, note = note)

    /**
     * Same parameters as `actionToNote`, but yields the `noteFragment` action.
     */
    @CheckResult
    public fun actionToNoteFragment(lead: SpLead? = null, note: LeadActivity? = null):
        NavDirections = ActionGlobalNoteFragment(lead = lead, note = note)

    @CheckResult
    public
    fun actionToNotificationSettings(isFromRecommendations: Boolean = false): NavDirections =
        ActionGlobalNotificationSettings(isFromRecommendations = isFromRecommendations)

    /**
     * Passes `srOid` through as an `Int`, so callers holding a `Long` id must convert it before
     * calling.
     */
    @CheckResult
    public fun actionToOppLead(
      `data`: IntentData? = null,
      fromHomePage: Boolean = false,
      srOid: Int = 0,
    ): NavDirections = ActionGlobalOppLeadFragment(`data` = `data`, fromHomePage = fromHomePage, srOid =
        srOid)

    /**
     * Nothing is attached for this action; only the action id is carried.
     */
    @CheckResult
    public fun actionToOpportunityCenter(): NavDirections = ActionOnlyNavDirections(R.id.action_global_opportunityCenterFragment)

    @CheckResult
    public
    /**
     * Named arguments keep the three same-typed values aligned with the data class, where
     * positional passing could silently swap `outsideCoverageArea` and `isFromPushNotification`.
     */
    fun actionToOpportunityLeadAccept(
      srOid: Long = 0L,
      outsideCoverageArea: Boolean = false,
      isFromPushNotification: Boolean = false,
      acceptedInfo: AcceptedOppLeadInfo? = null,
    ): NavDirections = ActionGlobalOpportunityLeadAcceptFragment(srOid = srOid, outsideCoverageArea =
        outsideCoverageArea, isFromPushNotification = isFromPushNotification, acceptedInfo =
        acceptedInfo)

    @CheckResult
    public
    /**
     * Both ids are `Int`; omitting them sends 0 for each.
     */
    fun actionToOpportunityLeadDeclined(category: Int = 0, potLeadId: Int = 0): NavDirections =
        ActionGlobalOpportunityLeadDeclinedFragment(category = category, potLeadId = potLeadId)

    @CheckResult
    public
    /**
     * `autoAccept` and `autoDecline` are independent flags. Nothing here prevents both from being
     * true at once.
     */
    fun actionToOpportunityLeadDetails(
      leadId: Int = 0,
      autoAccept: Boolean = false,
      autoDecline: Boolean = false,
    ): NavDirections = ActionGlobalOpportunityLeadDetailsFragment(leadId = leadId, autoAccept = autoAccept,
        autoDecline = autoDecline)

    @CheckResult
    public
    /**
     * Omitted strings arrive as empty strings.
     */
    fun actionToOpportunityLeadError(title: String = "", message: String = ""): NavDirections =
        ActionGlobalOpportunityLeadErrorFragment(title = title, message = message)

    @CheckResult
    public fun actionToOpportunityLeadExpired(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections = ActionGlobalOpportunityLeadExpiredFragment(opportunityLeadDTO = opportunityLeadDTO)

    @CheckResult
    public fun actionToOpportunityLeadPending(opportunityLeadDTO: OpportunityDetailDto? = null):
        NavDirections = ActionGlobalOpportunityLeadPendingFragment(opportunityLeadDTO = opportunityLeadDTO)

    /**
     * Argument-free, like the other `ActionOnlyNavDirections` factories.
     */
    @CheckResult
    public fun actionToOpportunityLeadTooSlow(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_opportunityLeadTooSlowFragment)

    @CheckResult
    public
    /**
     * Every parameter has a default, so callers name only what they set. For example,
     * `actionToProMessageThreadContainer(isDeepLink = true, pushLink = link)` sends `isDeepLink`
     * true, `pushLink` set, the other flags false, the other strings empty, and null `metadata`
     * and `spLead`.
     */
    fun actionToProMessageThreadContainer(
      isFromPipeline: Boolean = false,
      isDeepLink: Boolean = false,
      isFromTemplateDialog: Boolean = false,
      isPushNotification: Boolean = false,
      conversationSid: String = "",
      pushLink: String = "",
      populatedMessage: String = "",
      metadata: TextMessageMetadata? = null,
      spLead: SpLead? = null,
    ): NavDirections = ActionGlobalProMessageThreadContainerFragment(isFromPipeline = isFromPipeline,
        isDeepLink = isDeepLink, isFromTemplateDialog = isFromTemplateDialog,
        isPushNotification = isPushNotification, conversationSid = conversationSid, pushLink =
        pushLink, populatedMessage = populatedMessage, metadata = metadata, spLead = spLead)

    @CheckResult
    public fun actionToProfileOverview(fromRecommendations: Boolean = false): NavDirections =
        ActionGlobalProfileOverviewFragment(fromRecommendations = fromRecommendations)

    @CheckResult
    public
    /**
     * With no arguments, the resulting `Bundle` holds a null review, an empty `reviewId` and
     * `fromBottomNav` false.
     */
    fun actionToAddEditReviewComment(
      review: Review? = null,
      reviewId: String = "",
      fromBottomNav: Boolean = false,
    ): NavDirections = ActionGlobalAddEditReviewCommentFragment(review = review, reviewId = reviewId,
        fromBottomNav = fromBottomNav)

    @CheckResult
    public
    fun actionToRatingsAndReviewsOpenReview(showBackArrow: Boolean = false): NavDirections =
        ActionGlobalRatingsAndReviewsOpenReviewFragment(showBackArrow = showBackArrow)

    @CheckResult
    public fun actionToCloseLead(leadId: Long = 0L): NavDirections =
        ActionGlobalCloseLeadFragment(leadId = leadId)

    @CheckResult
    public
    /**
     * The nullable `ssoCode` parameter is forwarded as is; an omitted one becomes a null entry.
     */
    fun actionToRatingsAndReviewsRequestReviewSummary(
      parseSsoCode: Boolean = false,
      ssoCode: String? = null,
      fromBottomNav: Boolean = false,
    ): NavDirections = ActionGlobalRatingsAndReviewsRequestReviewSummaryFragment(parseSsoCode =
        parseSsoCode, ssoCode = ssoCode, fromBottomNav = fromBottomNav)

    @CheckResult
    public
    /**
     * The array reference is handed to the data class unchanged and only cast when `arguments` is
     * read.
     */
    fun actionToConfirmContactInfoAddNumber(contactInfos: Array<SpContactInfoDTO>? = null):
        NavDirections = ActionGlobalConfirmContactInfoAddNumberFragment(contactInfos = contactInfos)

    @CheckResult
    public fun actionToRecommendations(): NavDirections = ActionOnlyNavDirections(R.id.action_global_recommendationsFragment)

    @CheckResult
    public fun actionToCustomDateFilter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_customDateFilterFragment)

    /**
     * A null `loginDTO` is allowed and reaches the destination as a null entry.
     */
    @CheckResult
    public fun actionToResetPassword(loginDTO: SpLoginDTO? = null): NavDirections =
        ActionGlobalResetPasswordFragment(loginDTO = loginDTO)

    @CheckResult
    public fun actionToDeleteAccount(email: String = ""): NavDirections =
        ActionGlobalDeleteAccountFragment(email = email)

    @CheckResult
    public
    fun actionToReviewDetails(reviewDetails: ReviewDetails? = null): NavDirections =
        ActionGlobalReviewDetailsFragment(reviewDetails = reviewDetails)

    @CheckResult
    public fun actionToDeleteAccountSuccessful(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_deleteAccountSuccessfulFragment)

    @CheckResult
    public
    /**
     * Each object is optional. Passing only `template` still yields `spLead` and `leadActivity`
     * entries set to null, as long as their classes implement `Parcelable` or `Serializable`.
     */
    fun actionToEmailCompose(
      spLead: SpLead? = null,
      leadActivity: LeadActivity? = null,
      template: CommTemplate? = null,
    ): NavDirections = ActionGlobalEmailComposeFragment(spLead = spLead, leadActivity = leadActivity,
        template = template)

    @CheckResult
    public fun actionToReviewsList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_reviewsListFragment)

    @CheckResult
    public fun actionToSearchLeads(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_searchLeadsFragment)

    /**
     * The parameter is named `lead`, matching the `Bundle` key used by the data class.
     */
    @CheckResult
    public fun actionToEmailTemplateChooser(lead: SpLead? = null): NavDirections =
        ActionGlobalEmailTemplateChooserFragment(lead = lead)

    @CheckResult
    public fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settingsFragment)

    /**
     * Returns the nested-graph action; the `spLead` key matches the other `spLead` actions.
     */
    @CheckResult
    public fun actionToCreditRequestNavGraph(spLead: SpLead? = null): NavDirections =
        ActionGlobalToCreditRequestNavGraph(spLead = spLead)

    @CheckResult
    public
    /**
     * `isSortIntent` and `leadSearchContext` are independent; either can be set without the other.
     */
    fun actionToFilterAndSort(isSortIntent: Boolean = false,
        leadSearchContext: LeadSearchContext? = null): NavDirections = ActionGlobalFilterAndSortFragment(isSortIntent =
        isSortIntent, leadSearchContext = leadSearchContext)

    /**
     * The value is forwarded as an `Int`; omitting it sends 0.
     */
    @CheckResult
    public fun actionToImportReviewsNavGraph(originValue: Int = 0): NavDirections =
        ActionGlobalToImportReviewsNavGraph(originValue = originValue)

    @CheckResult
    public
    /**
     * Omitting both ids yields -1 for each, matching the data class defaults.
     */
    fun actionToIcSdsAlreadyAccepted(leadId: Long = -1L, srOid: Long = -1L): NavDirections =
        ActionGlobalIcSdsAlreadyAcceptedFragment(leadId = leadId, srOid = srOid)

    @CheckResult
    public
    fun actionToHomeRecommendationsReviewsBottomSheet(isCvr: Boolean = false): NavDirections =
        ActionHomeRecommendationsReviewsBottomSheet(isCvr = isCvr)

    @CheckResult
    public
    fun actionToInboxFragmentContainer(navigateToAutomationsTab: Boolean = false): NavDirections =
        ActionGlobalInboxFragmentContainer(navigateToAutomationsTab = navigateToAutomationsTab)

    @CheckResult
    public
    /**
     * Parameter names are camelCase, while the resulting `Bundle` uses the snake_case keys written
     * by `ActionInstantConnectFragment`.
     */
    fun actionToInstantConnect(
      token: String = "",
      pushLinkToken: String = "",
      appInterrupt: Boolean = false,
      pushNotification: Boolean = false,
    ): NavDirections = ActionInstantConnectFragment(token = token, pushLinkToken = pushLinkToken,
        appInterrupt = appInterrupt, pushNotification = pushNotification)

    @CheckResult
    public
    /**
     * The defaults here repeat those of `ActionGlobalLeadDetailsFragment`, so omitted ids arrive
     * as -1 and omitted flags as false.
     */
    fun actionToLeadDetails(
      leadId: Long = -1L,
      templateId: Long = -1L,
      entryPointId: Long = -1L,
      isJobDetails: Boolean = false,
      isChasePush: Boolean = false,
      isStatusChange: Boolean = false,
      changedPro: Boolean = false,
    ): NavDirections = ActionGlobalLeadDetailsFragment(leadId = leadId, templateId = templateId,
        entryPointId = entryPointId, isJobDetails = isJobDetails, isChasePush = isChasePush,
        isStatusChange = isStatusChange, changedPro = changedPro)

    /**
     * Uses the id `global_action_connected_numbers_nav_graph` and attaches no arguments.
     */
    @CheckResult
    public fun actionToConnectedNumbersNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_connected_numbers_nav_graph)

    @CheckResult
    public
    /**
     * The `LeadActivity` parameter is named `message`, matching the `Bundle` key the data class
     * writes.
     */
    fun actionToLeadMessageDetail(spLead: SpLead? = null, message: LeadActivity? = null):
        NavDirections = ActionGlobalLeadMessageDetailFragment(spLead = spLead, message = message)

    @CheckResult
    public
    /**
     * `clearFilter` and `leadSearchContext` are sent together. Passing `clearFilter = true` with a
     * context still delivers both values.
     */
    fun actionToLeadsList(clearFilter: Boolean = false,
        leadSearchContext: LeadSearchContext? = null): NavDirections = ActionGlobalLeadsFragment(clearFilter =
        clearFilter, leadSearchContext = leadSearchContext)
  }
}
