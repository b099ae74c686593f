package com.norrino.pros.deeplink

import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.kotlinextensions.isAllDigits
import com.norrino.pros.utilities.kotlinextensions.parseUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

@Instrumented
class DeepLinkRouter {

    fun followRoute(fullUriString: String): Flow<DeepLinkRoute> = flow {
        // A string that cannot be parsed as a URI ends the flow with UnknownRouteException before
        // any destination is checked.
        val uri = parseUri(fullUriString) ?: throw UnknownRouteException(fullUriString)

        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path
        val fragment = uri.fragment
        val query = uri.rawQuery

        // A destination with no schemes or no hosts never matches, so both lists must name this
        // URI's values.
        destinations.filter { routable ->
            // a scheme (and host) MUST be defined
            if (routable.schemes.isNullOrEmpty() ||
                routable.schemes.none { it == scheme } ||
                routable.hosts.isNullOrEmpty() ||
                routable.hosts.none { it == host }
            ) {
                return@filter false
            }

            // The query is checked only when both the destination has patterns and the URI has a
            // query, and it is matched as one decoded string.
            if (routable.query?.isNotEmpty() == true && query != null) {
                val decodedQuery = Uri.decode(query)
                val containsQueryParam =
                    routable.query.any { pattern -> pattern.matches(decodedQuery) }
                if (!containsQueryParam) return@filter false
            }

            // A URI without a fragment passes this check even when the destination lists fragment
            // patterns.
            if (routable.fragments.isNotEmpty() && fragment != null) {
                val containsFragmentSequence = routable.fragments.any { fragmentPattern ->
                    fragmentPattern.matches(fragment)
                }
                if (!containsFragmentSequence) return@filter false
            }

            // Full path patterns are tried first, then prefixes; a destination with neither is
            // rejected.
            val hasPathMatch = routable.pathPatterns?.any { pathPattern ->
                pathPattern.matches(path!!)
            } ?: false

            if (!hasPathMatch) {
                val startsWithPrefix = routable.pathPrefixes?.any { pathPrefix ->
                    path!!.startsWith(pathPrefix)
                }
                if (startsWithPrefix != true) return@filter false
            }
            true
        }.let {
            // When logged out, destinations that need a login are dropped.
            val accessiblePrerequisites = it.filter { destination ->
                !(destination.requiresLogIn && !spInfoManager.isLoggedIn)
            }
            // gets the first predicate-verified Routable
            val readyDestination = accessiblePrerequisites.firstOrNull { destination ->
                destination.precondition()
            }

            // Example: on this host, the path "/app/h/123/leads" gives target business 123, and
            // the link switches to it if it is not the current one.
            var isOnOfficeDomain = host == "workspace.example"
            try {
                if (isOnOfficeDomain) {
                    if (spInfoManager.isLoggedIn) {
                        val url = path!!
                        val targetBid = if (url.contains("app/h")) {
                            url.split("app/h/")[1].split("/")[0]
                        } else {
                            ""
                        }
                        // switch to the business named in the link when it is not the current one
                        if (targetBid.isAllDigits()) {
                            val tBid = targetBid.toLong()
                            // With no stored business id, any numeric target differs from -1, so a
                            // switch is always attempted.
                            val currentBid = spInfoRepository.getBusinessId() ?: -1L
                            if (currentBid != tBid) {
                                // Blocks this flow until the switch reports its result.
                                val switchedBusiness = runBlocking {
                                    businessSwitcher.switchBusiness(tBid).flowOn(Dispatchers.IO).first()
                                }
                                if (switchedBusiness.isFailure) {
                                    throw PreconditionFailedException(fullUriString)
                                }
                            }
                        }
                    } else {
                        val url = path!!
                        if (!url.contains("/password_reset") && !url.contains("/login")) {
                            throw AccessDeniedException(fullUriString)
                        }
                    }
                }
            } catch (e: Exception) {
                // Every exception above, including the AccessDeniedException for logged-out users,
                // leaves as PreconditionFailedException.
                throw PreconditionFailedException(fullUriString)
            }

            // Routes matched but all of them need a login the user lacks.
            if (it.isNotEmpty() && accessiblePrerequisites.isEmpty()) {
                throw AccessDeniedException(fullUriString)
            }

            // Routes are reachable but none passed its precondition, so a NoAccess route is
            // emitted instead of an error.
            if (accessiblePrerequisites.isNotEmpty() && readyDestination == null) {
                emit(
                    DeepLinkRoute(
                        NoAccess(),
                        fullUriString,
                    )
                )
            } else if (readyDestination == null) {
                throw UnknownRouteException(fullUriString)
            } else emit(
                DeepLinkRoute(
                    readyDestination,
                    fullUriString,
                )
            )
        }
    }

}
