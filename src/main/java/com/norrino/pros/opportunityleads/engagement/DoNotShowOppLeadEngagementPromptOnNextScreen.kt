/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package com.norrino.pros.opportunityleads.engagement

interface DoNotShowOppLeadEngagementPromptOnNextScreen
