/*
 * Maps each pipeline lead state or attribute to the resources a row needs to show it: an icon, a
 * status background colour, a text colour, a label string and an optional icon tint. The first
 * group of constants describes attributes such as appointments, uncalled leads and new messages,
 * and carries no LeadStatus. The STATUS_ group ties one LeadStatus to each constant. Callers
 * holding only a numeric status code go through getForLeadStatus to reach these resources.
 */
package com.norrino.pros.leads

import androidx.annotation.ColorRes
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

/**
 * A value of 0 in a resource field means the constant has no such resource; resource ID 0 is never
 * valid on Android. iconColorId is the only field with a default, but every constant passes null
 * or a colour explicitly.
 */
@Instrumented
enum class LeadStateOrAttributeEnum(
  val drawableId: Int,
  val statusColorId: Int,
  val textColorId: Int,
  val leadStatus: LeadStatus?,
  val statusTextId: Int,
  @field:ColorRes @param:ColorRes val iconColorId: Int? = null
) {

  /**
   * Attribute constants keep leadStatus null, so getForLeadStatus never returns them and they are
   * reached only by name.
   */
  NEW_APPOINTMENT(
    R.drawable.ic_new_appt_icon,
    0,
    R.color.black,
    null,
    R.string.pipeline_state_appointment_new,
    null
  ),
  CONFIRMED_APPOINTMENT(
    R.drawable.ic_conf_appt_icon,
    0,
    R.color.black,
    null,
    R.string.pipeline_state_appointment_confirmed,
    null
  ),
  OPPORTUNITY(
    R.drawable.ol_job_opp_icon,
    0,
    R.color.black,
    null,
    R.string.pipeline_state_opportunity,
    null
  ),
  /**
   * Only its text colour is set, so it has no icon, background or label to draw.
   */
  CREDIT_REQUEST(0, 0, R.color.black, null, 0, null),
  /**
   * The three uncalled variants share the phone icon and red tint; both job-opportunity variants
   * also share one label.
   */
  UNCALLED(R.drawable.phone, 0, R.color.black, null, R.string.pipeline_state_uncalled, R.color.red),
  UNCALLED_JOB_OPP(
    R.drawable.phone,
    0,
    R.color.black,
    null,
    R.string.lead_job_opp_state_uncalled,
    R.color.red
  ),
  UNCALLED_PRO_SELECT(
    R.drawable.phone,
    0,
    R.color.black,
    null,
    R.string.lead_job_opp_state_uncalled,
    R.color.red
  ),
  NEW_CCP_MESSAGE(
    R.drawable.email,
    0,
    R.color.black,
    null,
    R.string.pipeline_state_new_email,
    null
  ),
  NEW_CHAT_MESSAGE(
    R.drawable.message_bubble,
    0,
    R.color.black,
    null,
    R.string.pipeline_state_new_message,
    R.color.red
  ),
  EMERGENCY(R.drawable.ic_emergency, 0, R.color.black, null, R.string.pipeline_state_emergency, null),
  NEW_APPOINTMENT_RESCHEDULE_PENDING(
    R.drawable.pending_appt_icon,
    0,
    R.color.black,
    null,
    R.string.appointment_reschedule_pending_response,
    null
  ),
  /**
   * FREE has no icon and differs from the others by its green text colour.
   */
  FREE(0, 0, R.color.green, null, R.string.pipeline_state_free, null),
  /**
   * Every status constant uses the same shape drawable and differs by its background colour, so
   * the shape is tinted per status.
   */
  STATUS_INITIAL(
    R.drawable.status_pipeline_shape,
    R.color.status_initial,
    R.color.black,
    LeadStatus.Initial,
    R.string.pipeline_state_status_initial,
    null
  ),
  STATUS_CONTACT_QUALIFY(
    R.drawable.status_pipeline_shape,
    R.color.status_contact_qualify,
    R.color.black,
    LeadStatus.ContactAndQualify,
    R.string.pipeline_state_status_contact,
    null
  ),
  STATUS_CONNECTED(
    R.drawable.status_pipeline_shape,
    R.color.status_connected,
    R.color.black,
    LeadStatus.Connected,
    R.string.pipeline_state_status_connected,
    null
  ),
  STATUS_SELLING(
    R.drawable.status_pipeline_shape,
    R.color.status_selling,
    R.color.black,
    LeadStatus.Selling,
    R.string.pipeline_state_status_selling,
    null
  ),
  STATUS_IN_PROGRESS_WON(
    R.drawable.status_pipeline_shape,
    R.color.haOrange,
    R.color.black,
    LeadStatus.InProgressWon,
    R.string.pipeline_state_status_in_progress,
    null
  ),
  STATUS_INVOICE_SENT(
    R.drawable.status_pipeline_shape,
    R.color.status_invoice_sent,
    R.color.black,
    LeadStatus.InvoiceSent,
    R.string.pipeline_state_status_invoice_sent,
    null
  ),
  STATUS_PAYMENT_RECEIVED(
    R.drawable.status_pipeline_shape,
    R.color.status_payment_received,
    R.color.black,
    LeadStatus.PaymentReceived,
    R.string.pipeline_state_status_payment_received,
    null
  ),
  STATUS_ESTIMATE_SENT(
    R.drawable.status_pipeline_shape,
    R.color.status_estimate_sent,
    R.color.black,
    LeadStatus.EstimateSent,
    R.string.pipeline_state_status_estimate_sent,
    null
  ),
  STATUS_CLOSED_WON(
    R.drawable.status_pipeline_shape,
    R.color.status_closed_won_job,
    R.color.black,
    LeadStatus.ClosedWon,
    R.string.pipeline_state_status_closed_won,
    null
  ),
  /**
   * Closed-lost and closed-cancelled share gray_6 and differ only by label.
   */
  STATUS_CLOSED_LOST(
    R.drawable.status_pipeline_shape,
    R.color.gray_6,
    R.color.black,
    LeadStatus.ClosedLost,
    R.string.pipeline_state_status_closed_lost,
    null
  ),
  STATUS_CLOSED_CANCELLED(
    R.drawable.status_pipeline_shape,
    R.color.gray_6,
    R.color.black,
    LeadStatus.ClosedCancelled,
    R.string.pipeline_state_status_closed_canceled,
    null
  );

  companion object {
    /**
     * Scans the constants in declaration order and returns the first whose LeadStatus code
     * matches. For example, 200 gives STATUS_CONTACT_QUALIFY. Codes of statuses with no constant
     * here, such as 401, 601, 900, 903 and 904, give null, as do unknown codes.
     */
    @JvmStatic
    fun getForLeadStatus(statusCode: Int): LeadStateOrAttributeEnum? {
      for (lsoae in values()) {
        // The null check skips attribute constants, and it lets leadStatus.code be read through a
        // smart cast on the stable val.
        if (lsoae.leadStatus != null && lsoae.leadStatus.code == statusCode) {
          return lsoae
        }
      }
      return null
    }
  }
}
