/*
 * Pairs an optional social site with a username, which defaults to empty.
 */
package com.norrino.pros.profile.websites

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SetUsername(val site: SocialMediaSite? = null, val username: String = "")
