/*
 * Backs a screen for editing a profile's company website and five social media links. Default
 * turns each stored social URL into a bare username for editing, keeps the edited values in its
 * fields, and rebuilds full https URLs when it validates or saves. attachView fills the view with
 * the starting values and logs the page and screen metrics. Save and back only call
 * validateAndSaveWebsites when some value differs from the original data; otherwise they return
 * without a network call. Saving checks every non-empty URL, then sends the section to the manager
 * on the io scheduler and reports the result on the UI scheduler.
 */
package com.norrino.pros.profile.websites

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.websites.ProfileWebsitesPresenter.SocialMediaSite.Facebook
import com.norrino.pros.profile.websites.ProfileWebsitesPresenter.SocialMediaSite.LinkedIn
import com.norrino.pros.profile.websites.ProfileWebsitesPresenter.SocialMediaSite.Pinterest
import com.norrino.pros.profile.websites.ProfileWebsitesPresenter.SocialMediaSite.Twitter
import com.norrino.pros.profile.websites.ProfileWebsitesPresenter.SocialMediaSite.YouTube
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.UrlValidator
import com.norrino.pros.utilities.di.ResourceProvider

import timber.log.Timber

/**
 * Actions the view forwards to the presenter; Default holds the editing state behind them.
 */
interface ProfileWebsitesPresenter : BottomNavPresenter<ProfileWebsitesView> {

  // When the save button is clicked
  fun onSaveClicked()

  // When the back button is pressed
  fun onBackPressed()

  // When the username is changed for a particular social media site
  fun onUsernameChanged(site: SocialMediaSite, enteredText: String)

  // When the company website is changed
  fun onCompanyWebsiteChanged(text: String)

  /**
   * data is the section as first loaded: it is the baseline for madeChanges and the base that
   * enteredData copies from.
   */
  class Default(
      dependencies: ManagerFactory,
      schedulers: SchedulerProvider,
      coroutines: CoroutineProvider,
      private val data: SectionData.Websites,
      private val manager: ProfileManager,
      private val resourceProvider: ResourceProvider,
      private val urlValidator: UrlValidator,
      private val eventLogger: EventLogger,
      private val segmentAnalyticsLogger: SegmentAnalyticsLogger
  ) : BaseBottomNavPresenter<ProfileWebsitesView>(dependencies, schedulers, coroutines),
      ProfileWebsitesPresenter {

    // Entered info
    private var companyWebsite = data.company
    private var facebookUsername = extractUsername(data.facebook)
    private var linkedinUsername = extractUsername(data.linkedIn)
    private var pinterestUsername = extractUsername(data.pinterest)
    private var twitterUsername = extractUsername(data.twitter)
    private var youtubeUsername = extractUsername(data.youTube)

    // Rebuilt on every read from the current fields; any other properties of data keep their
    // original values through copy, and an empty username becomes "" instead of a URL.
    private val enteredData
      get() = data.copy(company = companyWebsite,
          facebook = buildFullUrl(facebookUsername, SocialMediaSite.Facebook),
          linkedIn = buildFullUrl(linkedinUsername, SocialMediaSite.LinkedIn),
          pinterest = buildFullUrl(pinterestUsername, SocialMediaSite.Pinterest),
          twitter = buildFullUrl(twitterUsername, SocialMediaSite.Twitter),
          youTube = buildFullUrl(youtubeUsername, SocialMediaSite.YouTube))

    override val bottomNavItemId = R.id.action_place_holder

    // Social fields are compared with the re-extracted originals, because the fields hold
    // usernames while data holds full URLs; the company website is compared as stored.
    private val madeChanges
      get() = !(companyWebsite == data.company &&
          facebookUsername == extractUsername(data.facebook) &&
          linkedinUsername == extractUsername(data.linkedIn) &&
          pinterestUsername == extractUsername(data.pinterest) &&
          twitterUsername == extractUsername(data.twitter) &&
          youtubeUsername == extractUsername(data.youTube))

    // Read again on each analytics call instead of being kept in a field.
    private val spId: Long
      get() = spInfoManager.requireSpInfo().entityId

    override fun attachView(mvpView: ProfileWebsitesView) {
      // super.attachView runs first so that view is attached before setSites writes to it.
      super.attachView(mvpView)
      eventLogger.onPageView("Profile Websites")
      setSites()
      segmentAnalyticsLogger.log(
          Screen(AnalyticsScreenLocation.WEBSITES).getScreenMetric(spId)
      )
    }

    override fun onSaveClicked() {
      // Both the event and the Segment action are logged on every click, whether or not anything
      // changed.
      eventLogger.event("Profile Websites: Save")
      segmentAnalyticsLogger.log(
          Action(AnalyticsScreenLocation.WEBSITES, AnalyticsUserAction.SAVE).getActionMetric(spId)
      )

      if (madeChanges) {
        validateAndSaveWebsites()
      } else {
        view?.discardChangesAndReturn()
      }
    }

    override fun onBackPressed() {
      if (madeChanges) {
        // The first callback discards the edits and the second saves them, as the event names
        // logged inside each show.
        view?.showSaveChangesDialog(
            {
              eventLogger.event("Profile Websites: Save Changes: Discard")
              view?.discardChangesAndReturn()
            },
            {
              eventLogger.event("Profile Websites: Save Changes: Save")
              validateAndSaveWebsites()
            }
        )
      } else {
        view?.discardChangesAndReturn()
      }
    }

    override fun onUsernameChanged(site: SocialMediaSite, enteredText: String) {
      when (site) {
        // Each site passes a setter lambda so onChange can run the shared extract-and-correct
        // logic against the matching field.
        Facebook -> onChange(site, enteredText) { facebookUsername = it }
        LinkedIn -> onChange(site, enteredText) { linkedinUsername = it }
        Pinterest -> onChange(site, enteredText) { pinterestUsername = it }
        Twitter -> onChange(site, enteredText) { twitterUsername = it }
        YouTube -> onChange(site, enteredText) { youtubeUsername = it }
      }
    }

    override fun onCompanyWebsiteChanged(text: String) {
      companyWebsite = text
    }

    private fun setSites() {

      view?.setCompanyWebsite(companyWebsite)

      val sites = mapOf(
          Facebook to facebookUsername,
          LinkedIn to linkedinUsername,
          Pinterest to pinterestUsername,
          Twitter to twitterUsername,
          YouTube to youtubeUsername)

      sites.forEach {
        val site = it.key
        val username = it.value
        // This passes notifyWatcher as true; onChange passes false when it writes back a corrected
        // username.
        view?.setUsername(site, username, notifyWatcher = true, moveCursorToEnd = false)
      }

    }

    // After textChanged, extract the username.
    // If the text changed, notify the view what the username really is.
    private fun onChange(
        site: SocialMediaSite,
        enteredText: String,
        function: (String) -> Unit) {

      val extractedText = extractUsername(enteredText)
      function(extractedText)

      if (extractedText != enteredText) {
        view?.setUsername(site, extractedText, notifyWatcher = false, moveCursorToEnd = true)
      }
    }



    internal fun validateAndSaveWebsites() {

      val invalidWebsite = getInvalidUrl()

      // A validation error stops here and sends no request; the view is told the name of the first
      // bad field.
      if (invalidWebsite != null) {
        view?.showValidationError(invalidWebsite)
      } else {
        // firstOrError takes only the first value from updateSection; the subscription is added to
        // disposables.
        disposables.add(
            manager.updateSection(enteredData).asObservable().firstOrError()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                  view?.showUpdating()
                }
                .doOnTerminate {
                  // doOnTerminate runs on both success and error, so the updating indicator is
                  // hidden either way.
                  view?.hideUpdating()
                }
                .subscribe(
                    {
                      view?.finishAndReturn(it)
                    },
                    {
                      Timber.e(it)
                      // The first callback does nothing; the second calls validateAndSaveWebsites
                      // again, which re-validates whatever the fields hold at that time.
                      view?.showUpdateError(
                          {},
                          { validateAndSaveWebsites() }
                      )
                    }
                ))
      }
    }

    // The user may or may not have entered a full URL, such as https://www.facebook.com/username.
    // We only want to extract the username from that input.
    // If they really only entered a username (and no URL), the fullUrl.removePrefix calls will
    // do nothing.
    private fun extractUsername(fullUrl: String?): String {
      return fullUrl?.removePrefix("http://")
          ?.removePrefix("https://")
          ?.removePrefix("www.")
          ?.removePrefix(Facebook.userPath)
          ?.removePrefix(LinkedIn.userPath)
          ?.removePrefix(Pinterest.userPath)
          ?.removePrefix(Twitter.userPath)
          ?.removePrefix(YouTube.userPath)
          ?: ""
    }

    // Return the full URL based on the username and which site the username is for.
    // If the username is null, or if it is empty, returns a blank string
    private fun buildFullUrl(username: String?, site: SocialMediaSite): String {
      return if (username.isNullOrEmpty()) {
        ""
      } else {
        "https://www.${site.userPath}$username"
      }
    }

    /**
     * Validate the entered websites.
     * @return If all the strings are valid URLs or empty,
     *  null is returned. Otherwise, the name of the first field with an invalid URL is returned.
     */
    private fun getInvalidUrl(): String? {
      // Each URL and the name of the field to set the error on.
      val invalidUrlChecks = listOf<Pair<String, String>>(
          companyWebsite to resourceProvider.getString(R.string.profile_websites_company),
          buildFullUrl(facebookUsername, Facebook) to "Facebook",
          buildFullUrl(linkedinUsername, LinkedIn) to "LinkedIn",
          buildFullUrl(pinterestUsername, Pinterest) to "Pinterest",
          buildFullUrl(twitterUsername, Twitter) to "Twitter",
          buildFullUrl(youtubeUsername, YouTube) to "YouTube")
      // Checks run in list order, company first, so the first failing field is returned; social
      // fields are checked as built URLs. The company label comes from string resources, while the
      // social labels are fixed strings.
      invalidUrlChecks.forEach {
        val url = it.first
        val field = it.second

        // Empty strings pass validation.
        if (url.isNotEmpty() &&
            !urlValidator.isValidUrl(url)) {
          // Returning from inside forEach exits getInvalidUrl itself, so later fields are not
          // checked.
          return field
        }
      }

      // No invalid URL was found, so return null
      return null
    }

    /**
     * Test Only
     */
    fun getCompanyWebsiteForTesting() = companyWebsite
    // This exposes madeChanges to tests; the other getters expose the current field values.
    fun getHasMadeChangesForTesting(): Boolean = madeChanges
    fun getFacebookUsernameForTesting() = facebookUsername
    fun getLinkedInUsernameForTesting() = linkedinUsername
    fun getPinterestUsernameForTesting() = pinterestUsername
    fun getTwitterUsernameForTesting() = twitterUsername
    fun getYouTubeUsernameForTesting() = youtubeUsername

  }

  enum class SocialMediaSite(val userPath: String) {
    Facebook("facebook.com/"),
    LinkedIn("linkedin.com/in/"),
    Pinterest("pinterest.com/"),
    Twitter("twitter.com/"),
    YouTube("youtube.com/user/")

  }

}
