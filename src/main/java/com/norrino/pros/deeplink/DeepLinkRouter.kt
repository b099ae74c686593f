/*
 * Maps a deep-link URI string to the screen it should open. followRoute parses the string and
 * keeps each entry of the ordered destinations list whose scheme, host, query, fragment and path
 * rules accept the URI. It drops entries that need a login when no one is logged in, then takes
 * the first remaining entry whose precondition holds. For office hosts it also switches to the
 * business id found in the path, or refuses links other than login and password reset when logged
 * out. The result is emitted as a DeepLinkTarget or a NoAccess target, or the flow fails with a
 * RouteException subclass; each destination carries the extras and back stack that callers receive
 * with it.
 */
package com.norrino.pros.deeplink

import android.app.Activity
import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.activities.LeadDetailsLauncher
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewMessageLeadFilter
import com.norrino.pros.onboarding.OnboardingActivity
import com.norrino.pros.opportunityleads.OpportunityLeadDeepLinkActivity
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.kotlinextensions.isAllDigits
import com.norrino.pros.utilities.kotlinextensions.parseUri
import com.norrino.pros.utility.business.BusinessSwitcher
import com.norrino.sharedcomponents.split.SplitRepository
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking

/**
 * Singleton built by injection. spInfoManager, spInfoRepository and businessSwitcher are read
 * during followRoute, and splitRepository is only handed to ConnectedNumbers.
 * userPermissionManager and oppLeadDisplayManager are plain constructor parameters, used only
 * while building the destinations list.
 */
@Instrumented
@Singleton
class DeepLinkRouter @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val businessSwitcher: BusinessSwitcher,
    private val splitRepository: SplitRepository,
    userPermissionManager: UserPermissionManager,
    oppLeadDisplayManager: OppLeadDisplayManager,
) {
    companion object {
        private const val SCHEME_HTTP = "http"
        private const val SCHEME_HTTPS = "https"
        /**
         * hapro is accepted only by LeadDetails; every other destination keeps the default http
         * and https schemes.
         */
        private const val SCHEME_HAPRO = "hapro"

        /**
         * Hosts are compared with uri.host by exact string equality against each destination's
         * hosts list.
         */
        private const val HOST_PRO = "pro.tradesapp.example"
        private const val HOST_MOBILE = "m.tradesapp.example"
        private const val HOST_PRO_HELP = "prohelp.tradesapp.example"
        private const val HOST_OAUTH = "oauth"
        /**
         * Public and part of the default host list; followRoute treats these two hosts specially,
         * switching business for logged-in users and limiting links for logged-out ones.
         */
        const val HOST_OFFICE_ANGI = "office.homesvc.example"
        const val HOST_OFFICE_STAGE_ANGI = "office-stage.homesvc.example"

        /**
         * Prefixes are tested with startsWith on the path. The pattern strings become regexes that
         * must match the whole path, where .+ stands for the segment after /app/h/ that
         * followRoute reads as a business id on office hosts.
         */
        private const val SERVICES_OFFERED_PREFIX = "/leads/services"
        private const val SERVICE_LOCATIONS_PREFIX = "/leads/coverage"
        private const val SERVICE_LOCATIONS_PATTERN = "/app/h/.+$SERVICE_LOCATIONS_PREFIX"
        private const val LICENSE_INSURANCE_PATTERN = "/app/h/.+/account/insurance-licensing"
        private const val CONNECTED_NUMBERS_PATTERN = "/app/h/.+/account/connected-numbers"

        /**
         * Extras keys for the target screen and the back stack. Values are Destination ordinals
         * for ProAppActivity screens, or MainViewModel.NavFlow values for MainActivity screens.
         */
        const val DESTINATION = "DESTINATION"
        const val BACK_STACK = "BACK_STACK"

        /**
         * Set only by NoAccess, which followRoute emits when matched, reachable destinations all
         * fail their preconditions.
         */
        const val SHOW_NO_ACCESS_KEY = "SHOW_NO_ACCESS_KEY"
    }

    /**
     * Extends Throwable rather than Exception, so code that catches only Exception, including the
     * catch inside followRoute, does not intercept these.
     */
    open class RouteException(message: String?) : Throwable(message)
    /**
     * Each failure carries the raw input string. UnknownRouteException means the string did not
     * parse or nothing matched. PreconditionFailedException means the office-host business
     * handling failed. AccessDeniedException means a login is required.
     */
    data class UnknownRouteException(val uri: String) : RouteException("Unknown route: $uri")
    data class PreconditionFailedException(val uri: String) : RouteException("Route precondition failed: $uri")
    data class AccessDeniedException(val uri: String) : RouteException("Route requires logging in: $uri")

    /**
     * This nested name shadows the package-level DeepLinkTarget interface, so the supertype has to
     * be written fully qualified.
     */
    data class DeepLinkTarget(
        override val destination: DeepLinkDestination,
        override val uri: String
    ) : com.norrino.pros.deeplink.DeepLinkTarget

    /**
     * One route rule. The scheme and host must each equal a list entry. Query regexes are searched
     * within the decoded query, fragment regexes must match the whole fragment, and the path must
     * fully match a pattern or else start with a prefix. Empty query or fragment lists leave that
     * part unchecked, while a destination with no patterns and no prefixes can never match.
     */
    open class DeepLinkDestination(
        override val activityClass: Class<out Activity>,
        val schemes: List<String> = listOf(SCHEME_HTTP, SCHEME_HTTPS),
        val hosts: List<String> = listOf(HOST_PRO, HOST_MOBILE, HOST_PRO_HELP, HOST_OFFICE_ANGI, HOST_OFFICE_STAGE_ANGI),
        val pathPrefixes: List<String> = emptyList(),
        val pathPatterns: List<Regex> = emptyList(),
        val fragments: List<Regex> = emptyList(),
        val query: List<Regex> = emptyList(),
        val requiresLogIn: Boolean = true,
        val precondition: () -> Boolean = { true },
        val extras: Map<String, Serializable> = emptyMap(),
        val backStack: List<Class<out Activity>> = emptyList()
    ) : DeepLinkActivityProvider

    /**
     * The only destination that also accepts the hapro scheme. Because patterns must match the
     * whole path, "/leads/" matches only that exact path, while /leads/pipeline/abc/lead/7 matches
     * the first pattern.
     */
    data class LeadDetails(override val activityClass: Class<out Activity> = LeadDetailsLauncher::class.java) : DeepLinkDestination(
        activityClass,
        schemes = listOf(SCHEME_HTTP, SCHEME_HTTPS, SCHEME_HAPRO),
        pathPrefixes = listOf("/apps/", "/leads/pipeline"),
        pathPatterns = listOf(
            "/leads/pipeline/.*lead/.*".toRegex(),
            "/leads/".toRegex(),
            "/app/h/.+/leads/lead-board".toRegex(),
            "/app/h/.+/leads/lead-board/.*lead/.*".toRegex(),
            "/app/h/.+/lead_details".toRegex()
        )
    )

    /**
     * Any path starting with /ld/ opens the same launcher as LeadDetails.
     */
    data class LeadDetailsShort(override val activityClass: Class<out Activity> = LeadDetailsLauncher::class.java) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/ld/")
    )

    /**
     * Opens the services screen above account settings, but only when the SERVICES_AND_TASKS
     * permission grants access; otherwise a later matching destination or NoAccess is chosen.
     */
    data class ServicesOffered(
        private val userPermissionManager: UserPermissionManager,
        override val activityClass: Class<out Activity> = ProAppActivity::class.java
    ) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf(SERVICES_OFFERED_PREFIX),
        pathPatterns = listOf("/app/h/.+$SERVICES_OFFERED_PREFIX".toRegex()),
        precondition = { userPermissionManager.checkPermission(ProFeature.SERVICES_AND_TASKS).hasAccess() },
        extras = mapOf(
            DESTINATION to Destination.ACCOUNT_SERVICES_OFFERED.ordinal,
            BACK_STACK to arrayListOf(Destination.ACCOUNT_SETTINGS.ordinal)
        )
    )

    /**
     * Same shape as ServicesOffered, gated on the SERVICE_LOCATIONS permission.
     */
    data class ServiceLocations(
        private val userPermissionManager: UserPermissionManager,
        override val activityClass: Class<out Activity> = ProAppActivity::class.java
    ) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf(SERVICE_LOCATIONS_PREFIX),
        pathPatterns = listOf(SERVICE_LOCATIONS_PATTERN.toRegex()),
        precondition = { userPermissionManager.checkPermission(ProFeature.SERVICE_LOCATIONS).hasAccess() },
        extras = mapOf(DESTINATION to Destination.ACCOUNT_SERVICE_LOCATIONS.ordinal, BACK_STACK to arrayListOf(Destination.ACCOUNT_SETTINGS.ordinal))
    )

    /**
     * Reachable only through the full /app/h/<segment>/account/connected-numbers pattern, and it
     * has no precondition.
     */
    data class ConnectedNumbers(override val activityClass: Class<out Activity> = ProAppActivity::class.java, val splitRepository: SplitRepository) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf(CONNECTED_NUMBERS_PATTERN.toRegex()),
        extras = mapOf(DESTINATION to Destination.ACCOUNT_CONNECTED_NUMBERS.ordinal, BACK_STACK to arrayListOf(Destination.ACCOUNT_SETTINGS.ordinal))
    )

    /**
     * Gated on MANAGE_LEAD_VOLUME, and it sets no back stack extra.
     */
    data class LeadFlowSettings(
        val userPermissionManager: UserPermissionManager,
        override val activityClass: Class<out Activity> = ProAppActivity::class.java
    ) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/leads/manage-leads"),
        pathPatterns = listOf("/app/h/.+/leads/manage-leads".toRegex()),
        precondition = { userPermissionManager.checkPermission(ProFeature.MANAGE_LEAD_VOLUME).hasAccess() },
        extras = mapOf(DESTINATION to Destination.ACCOUNT_MANAGE_LEAD_VOLUME.ordinal)
    )

    /**
     * Gated on hasOpportunityLeadsAccess. It sits after OpportunityLeadPush in the destinations
     * list, so push links are tried first.
     */
    data class OpportunityLead(
        private val oppLeadDisplayManager: OppLeadDisplayManager,
        override val activityClass: Class<out Activity> = OpportunityLeadDeepLinkActivity::class.java
    ) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/ol/", "/opportunities/details/ol/"),
        pathPatterns = listOf("/app/h/.+/opportunities?.+".toRegex()),
        precondition = { oppLeadDisplayManager.hasOpportunityLeadsAccess() }
    )

    /**
     * BACK_STACK here is a single ordinal, not a list as in the other destinations.
     */
    data class OpportunityLeadPush(
        private val oppLeadDisplayManager: OppLeadDisplayManager,
        override val activityClass: Class<out Activity> = OpportunityLeadDeepLinkActivity::class.java
    ) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/opportunities?pushType="),
        pathPatterns = listOf("/app/h/.+/opportunities?pushType=.+".toRegex()),
        precondition = { oppLeadDisplayManager.hasOpportunityLeadsAccess() },
        extras = mapOf(BACK_STACK to Destination.OPPORTUNITY_CENTER.ordinal)
    )

    /**
     * Prefix-only route to the opportunity center, with the same access gate as the opportunity
     * lead routes.
     */
    data class OpportunityCenter(
        val oppLeadDisplayManager: OppLeadDisplayManager,
        override val activityClass: Class<out Activity> = ProAppActivity::class.java
    ) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/oc/"),
        precondition = { oppLeadDisplayManager.hasOpportunityLeadsAccess() },
        extras = mapOf(DESTINATION to Destination.OPPORTUNITY_CENTER.ordinal)
    )

    data class Inbox(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/app/h/.+/inbox".toRegex()),
        extras = mapOf(DESTINATION to Destination.INBOX.ordinal)
    )

    /**
     * Matches paths starting with /channel, or any path under /app/h/<segment>/leads/channel
     * through the trailing .*.
     */
    data class Messaging(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/channel"),
        pathPatterns = listOf("/app/h/.+/leads/channel.*".toRegex()),
        extras = mapOf(DESTINATION to Destination.MESSAGE_THREAD.ordinal)
    )

    /**
     * Shares its path pattern with Profile. Only a fragment matching aboutYou selects it, because
     * Profile's empty regex rejects that fragment. Without a fragment both pass, and Profile wins
     * because it comes earlier in the list.
     */
    data class BusinessDescription(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/app/h/.+/profile".toRegex()),
        fragments = listOf("aboutYou".toRegex()),
        extras = mapOf(DESTINATION to Destination.ACCOUNT_PROFILE_BUSINESS_DESCRIPTION.ordinal, BACK_STACK to arrayListOf(Destination.ACCOUNT_SETTINGS.ordinal, Destination.ACCOUNT_PROFILE.ordinal))
    )

    /**
     * The empty regex matches only an empty fragment, so any non-empty fragment excludes this
     * destination.
     */
    data class Profile(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/profile", "/profile/photos"),
        pathPatterns = listOf("/app/h/.+/profile".toRegex(), "/app/h/.+/profile/photos".toRegex()),
        fragments = listOf("".toRegex()),
        extras = mapOf(DESTINATION to Destination.ACCOUNT_PROFILE.ordinal, BACK_STACK to arrayListOf(Destination.ACCOUNT_SETTINGS.ordinal))
    )

    /**
     * /app/account must be the whole path, while /account/ works as a prefix for any deeper path.
     */
    data class Settings(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/account/"),
        pathPatterns = listOf("/app/account".toRegex()),
        extras = mapOf(DESTINATION to Destination.ACCOUNT_SETTINGS.ordinal)
    )

    data class InsuranceLicensing(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf(LICENSE_INSURANCE_PATTERN.toRegex()),
        extras = mapOf(DESTINATION to Destination.ACCOUNT_LICENSE_INSURANCE.ordinal, BACK_STACK to arrayListOf(Destination.ACCOUNT_SETTINGS.ordinal, Destination.ACCOUNT_PROFILE.ordinal))
    )

    /**
     * Opens the leads screen through a prefix only; it has no pattern.
     */
    data class HealthAndSafety(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/health-safety-measures/"),
        extras = mapOf(DESTINATION to Destination.LEADS.ordinal)
    )

    /**
     * First in the list and needs no login. With no query, the query check is skipped and Login
     * wins over RecognizedEmailFragment. With a query, "^$" matches only an empty decoded query
     * and migration=false may appear anywhere, so migration=true falls through to
     * RecognizedEmailFragment.
     */
    data class Login(override val activityClass: Class<out Activity> = MainActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/login".toRegex()),
        query = listOf("^$".toRegex(), "migration=false".toRegex()),
        requiresLogIn = false,
        extras = mapOf(DESTINATION to MainViewModel.NavFlow.LOGIN_FRAGMENT)
    )

    /**
     * Chosen for /login only when the decoded query contains migration=true.
     */
    data class RecognizedEmailFragment(override val activityClass: Class<out Activity> = MainActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/login".toRegex()),
        query = listOf("migration=true".toRegex()),
        requiresLogIn = false,
        extras = mapOf(DESTINATION to MainViewModel.NavFlow.RECOGNIZED_EMAIL, BACK_STACK to arrayListOf(MainViewModel.NavFlow.LOGIN_FRAGMENT))
    )

    /**
     * Needs no login and accepts any path under /password_reset/.
     */
    data class SetNewPasswordFragment(override val activityClass: Class<out Activity> = MainActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/password_reset/.*".toRegex()),
        requiresLogIn = false,
        extras = mapOf(DESTINATION to MainViewModel.NavFlow.SET_NEW_PASSWORD, BACK_STACK to arrayListOf(MainViewModel.NavFlow.LOGIN_FRAGMENT))
    )

    /**
     * One of only two destinations with a non-empty backStack of activity classes; the other is
     * OnboardingGoogleReview.
     */
    data class InstantConnect(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/ic/"),
        pathPatterns = listOf("/app/h/.+/ic".toRegex()),
        extras = mapOf(DESTINATION to Destination.INSTANT_CONNECT.ordinal),
        backStack = listOf(ProAppActivity::class.java)
    )

    /**
     * Besides the target screen, the extras carry the review summary as back stack and
     * showBackArrow set to true.
     */
    data class RequestReview(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPrefixes = listOf("/ratings/request"),
        pathPatterns = listOf("/app/h/.+/ratings/request".toRegex()),
        extras = mapOf(DESTINATION to Destination.RATINGS_AND_REVIEW_OPEN_REVIEW.ordinal, BACK_STACK to arrayListOf(Destination.RATINGS_AND_REVIEWS_SUMMARY.ordinal), "showBackArrow" to true)
    )

    data class ReviewSummary(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/ratings/".toRegex(), "/app/h/.+/ratings".toRegex()),
        extras = mapOf(DESTINATION to Destination.RATINGS_AND_REVIEWS_SUMMARY.ordinal)
    )

    /**
     * The decoded query must contain a state ending in LEADS,0 followed by &code=. For example,
     * state=xyzLEADS%2C0&code=abc decodes to state=xyzLEADS,0&code=abc and matches here. A
     * redirect with no query skips the check, and this entry wins because it comes earlier in the
     * list.
     */
    data class ReviewSummaryGoogleReview(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/app/h/google/redirect".toRegex()),
        query = listOf("state=.+LEADS,0&code=.+".toRegex()),
        extras = mapOf(DESTINATION to Destination.RATINGS_AND_REVIEWS_SUMMARY.ordinal, "PARSE_SSO_CODE" to true)
    )

    /**
     * Same path as the entry above, but a state ending in LEADS,1 opens OnboardingActivity with
     * ProAppActivity as the back stack.
     */
    data class OnboardingGoogleReview(override val activityClass: Class<out Activity> = OnboardingActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/app/h/google/redirect".toRegex()),
        query = listOf("state=.+LEADS,1&code=.+".toRegex()),
        extras = mapOf("PARSE_SSO_CODE" to true),
        backStack = listOf(ProAppActivity::class.java)
    )

    /**
     * The LeadSearchContext extra is built once, when this destination is constructed with the
     * router: 500 leads per page, page 0, the new-message filter, newest first.
     */
    data class NewEmailMessage(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        pathPatterns = listOf("/app/h/.+/new_email_message".toRegex()),
        extras = mapOf(
            DESTINATION to Destination.LEADS.ordinal,
            "leadSearchContext" to LeadSearchContext().apply {
                this.pageSize = 500
                this.pageNum = 0
                this.pipelineFilter = NewMessageLeadFilter()
                this.sortType = SortType.NEWEST
            }
        )
    )

    /**
     * Has no path rules, so the filter in followRoute never selects it even though it is in the
     * list; followRoute builds a new one when matched, reachable destinations all fail their
     * preconditions.
     */
    data class NoAccess(override val activityClass: Class<out Activity> = ProAppActivity::class.java) : DeepLinkDestination(
        activityClass,
        extras = mapOf(SHOW_NO_ACCESS_KEY to true)
    )

    /**
     * Resolves the URI string to the first destination whose rules match it.
     *
     * @param fullUriString - the URI string to map
     * @return Flow that emits the matched [DeepLinkTarget], or fails with a [RouteException]
     */
    fun followRoute(fullUriString: String): Flow<DeepLinkTarget> = flow {
        // Nothing runs until the flow is collected; a string that parseUri cannot turn into a Uri
        // fails the flow with UnknownRouteException.
        val uri = fullUriString.parseUri() ?: throw UnknownRouteException(fullUriString)

        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path
        val fragment = uri.fragment
        // rawQuery stays percent-encoded; it is decoded only inside the query check.
        val query = uri.rawQuery

        // The filter keeps list order, so list position decides between destinations whose rules
        // all accept the URI.
        destinations.filter { routable ->
            // a scheme (and host) MUST be defined
            if (routable.schemes.isNullOrEmpty() ||
                routable.schemes.none { it == scheme } ||
                routable.hosts.isNullOrEmpty() ||
                routable.hosts.none { it == host }
            ) {
                return@filter false
            }

            // Skipped when the destination has no query rules or the URI has no query, so a URI
            // without a query passes every query rule.
            if (routable.query?.isNotEmpty() == true && query != null) {
                val decodedQuery = Uri.decode(query)
                val containsQueryParam =
                    routable.query.any { pattern -> pattern.containsMatchIn(decodedQuery) }
                if (!containsQueryParam) return@filter false
            }

            // Same skip rule as the query check, but matches() requires the whole fragment to
            // match.
            if (routable.fragments.isNotEmpty() && fragment != null) {
                val containsFragmentSequence = routable.fragments.any { fragmentPattern ->
                    fragmentPattern.matches(fragment)
                }
                if (!containsFragmentSequence) return@filter false
            }

            // Whole-path regex match first; an empty pattern list gives false and falls through to
            // the prefixes.
            val hasPathMatch = routable.pathPatterns?.any { pathPattern ->
                pathPattern.matches(path!!)
            } ?: false

            if (!hasPathMatch) {
                // With no pattern hit, a prefix is required, so a destination with neither
                // patterns nor prefixes is always rejected.
                val startsWithPrefix = routable.pathPrefixes?.any { pathPrefix ->
                    path!!.startsWith(pathPrefix)
                }
                if (startsWithPrefix != true) return@filter false
            }
            true
        }.let {
            // Drops login-only destinations when no one is logged in; only Login,
            // RecognizedEmailFragment and SetNewPasswordFragment survive that.
            val accessiblePrerequisites = it.filter { destination ->
                !(destination.requiresLogIn && !spInfoManager.isLoggedIn)
            }
            // gets the first predicate-verified Routable
            val readyDestination = accessiblePrerequisites.firstOrNull { destination ->
                destination.precondition()
            }

            // Office hosts get extra handling after matching. A logged-in user is moved to the
            // business named in the path, and a logged-out user may only open login or password
            // reset paths.
            var isOnOfficeDomain = host == HOST_OFFICE_ANGI || host == HOST_OFFICE_STAGE_ANGI
            try {
                if (isOnOfficeDomain) {
                    if (spInfoManager.isLoggedIn) {
                        val url = path!!
                        // The business id is the segment after app/h/, so
                        // /app/h/123/leads/lead-board gives "123". A path ending in app/h with no
                        // slash after it leaves split with one element, and the index error
                        // becomes PreconditionFailedException.
                        val targetBid = if (url.contains("app/h")) {
                            url.split("app/h/")[1].split("/")[0]
                        } else {
                            ""
                        }
                        // switch to the business named in the link when it is not the current one
                        if (targetBid.isAllDigits()) {
                            // A non-numeric segment such as google skips the switch. A missing
                            // stored business id counts as -1, so any id in the link then triggers
                            // a switch.
                            val tBid = targetBid.toLong()
                            val currentBid = spInfoRepository.getBusinessId() ?: -1L
                            if (currentBid != tBid) {
                                // runBlocking blocks the thread collecting this flow until
                                // switchBusiness emits its first result, which is produced on
                                // Dispatchers.IO; a failed result ends the route.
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
                        // The contains checks accept login or password reset anywhere in the path;
                        // any other office link is refused for logged-out users, even if a
                        // destination matched.
                        if (!url.contains("/password_reset") && !url.contains("/login")) {
                            throw AccessDeniedException(fullUriString)
                        }
                    }
                }
            } catch (e: Exception) {
                // Only failures that are not RouteExceptions reach here, such as a null path, a
                // bad split index or an error from switchBusiness. The two RouteExceptions thrown
                // above pass through unchanged.
                throw PreconditionFailedException(fullUriString)
            }

            // Destinations matched, but every one needs a login the user lacks.
            if (it.isNotEmpty() && accessiblePrerequisites.isEmpty()) {
                throw AccessDeniedException(fullUriString)
            }

            // Reachable matches whose preconditions all fail give NoAccess instead of an error. No
            // match at all gives UnknownRouteException. Otherwise the first ready destination is
            // emitted.
            if (accessiblePrerequisites.isNotEmpty() && readyDestination == null) {
                emit(
                    DeepLinkTarget(
                        NoAccess(),
                        fullUriString,
                    )
                )
            } else if (readyDestination == null) {
                throw UnknownRouteException(fullUriString)
            } else emit(
                DeepLinkTarget(
                    readyDestination,
                    fullUriString,
                )
            )
        }
    }

    /**
     * Order matters, because the first reachable entry whose precondition passes wins: Login
     * before RecognizedEmailFragment, Profile before BusinessDescription, OpportunityLeadPush
     * before OpportunityLead. It is initialized at construction, before followRoute can run.
     */
    private var destinations: List<DeepLinkDestination> = listOf(
        Login(),
        RequestReview(),
        ReviewSummary(),
        ReviewSummaryGoogleReview(),
        OnboardingGoogleReview(),
        OpportunityLeadPush(oppLeadDisplayManager),
        OpportunityLead(oppLeadDisplayManager),
        InstantConnect(),
        OpportunityCenter(oppLeadDisplayManager),
        LeadDetails(),
        LeadDetailsShort(),
        Messaging(),
        Inbox(),
        Profile(),
        Settings(),
        ServicesOffered(userPermissionManager),
        ServiceLocations(userPermissionManager),
        ConnectedNumbers(splitRepository = splitRepository),
        InsuranceLicensing(),
        HealthAndSafety(),
        NewEmailMessage(),
        LeadFlowSettings(userPermissionManager = userPermissionManager),
        SetNewPasswordFragment(),
        RecognizedEmailFragment(),
        BusinessDescription(),
        NoAccess()
    )
}
