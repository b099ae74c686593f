/*
 * Lists the supported social sites, each with the host and path prefix that precedes a username.
 */
package com.norrino.pros.profile.websites

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class SocialMediaSite(val userPath: String) {
    Facebook("facebook.com/"),
    LinkedIn("linkedin.com/in/"),
    Pinterest("pinterest.com/"),
    Twitter("twitter.com/"),
    YouTube("youtube.com/")
}
