/*
 * Puts JSON replies into SpTestApp.backend under gateway paths for listing 4242 and user 1001. The
 * signed-in app then finds a complete business when it reads the profile, its categories, its
 * areas and its user. openMyBusiness holds these replies before it launches the app, and opens the
 * tab by tapping it like a user. openProfileDetails goes on from there to Profile details.
 * holdBusinessTools adds office-home's current user with admin and business-tools entitlements for
 * 4242, and one payment processor. Each of these helpers only puts replies, so calling one again
 * replaces the reply at each path.
 */
package com.pelvatia.sp

/**
 * The signed-in user's business (4242, SignedInSpTestApp's) as the backend stand-in holds it: its
 * profile, category metrics, service and advertising areas and awards, which home and My Business
 * read, and no unread leads or messages.
 */
internal fun holdBusiness() {
    // All of these replies go to this backend, which the app under test reads.
    val backend = SpTestApp.backend
    // The v3 profile has twelve reviews overall and two recent ones. Monday is open 08:00 to
    // 17:00; Sunday is closed, with null times.
    backend.put("/gateway/service-provider-profile/v3/serviceprovider/4242/profile", """{"listingId": 4242, "name": "Pat's Plumbing",
        "hoursInfo": {"acceptsAppointments": true, "hours": [{"day": "Monday", "startTime": "08:00", "endTime": "17:00", "hoursType": "OpenHours"}, {"day": "Sunday", "startTime": null, "endTime": null, "hoursType": "Closed"}]},
        "description": "Family plumbers since 1998", "servicesOffered": "Leaks, water heaters, drains",
        "serviceProviderType": "BUSINESS", "status": "ACTIVE", "inBusinessSince": 1998, "logo": null, "isCertified": true,
        "primaryAddress": {"id": 1, "addressFirstLine": "12 Main St", "addressSecondLine": null,
            "city": {"id": 2, "name": "Columbus", "abbreviation": null}, "region": {"id": 3, "name": "Ohio", "abbreviation": "OH"},
            "country": {"id": 4, "name": "United States", "abbreviation": "US"}, "postalCode": "43215", "yearBuilt": null,
            "location": {"longitude": -82.99, "latitude": 39.96}, "advertisingZone": null},
        "primaryContactInfo": {"primaryPhoneNumber": {"original": "6145550100", "formatted": "(614) 555-0100"},
            "firstName": "Pat", "lastName": "Pro", "email": "office@patsplumbing.example", "website": "patsplumbing.example"},
        "awards": [], "properties": [],
        "recentCategories": [], "overallCategories": [{"id": 107, "name": "Plumbing", "numberOfReviews": 12, "hasCoupons": false,
            "ratings": [{"name": "overall", "grade": "A"}], "counts": [{"grade": "A", "count": 12}], "isFeatured": true}],
        "notices": [], "displayAds": false, "licenseInformation": {"tradeLicenseInformation": [], "physicianLicenses": []},
        "serviceProviderAllCategoryAggregates": {
            "recentAllCategory": {"numberOfReviews": 2, "ratings": [], "counts": []},
            "allTimeAllCategory": {"numberOfReviews": 12, "ratings": [], "counts": []}}}""")
    // The v5 profile adds one trade license and a primary category 107. Here Sunday leaves out its
    // times rather than setting them to null.
    backend.put("/gateway/service-provider-profile/v5/serviceprovider/4242/profile", """{"listingId": 4242, "name": "Pat's Plumbing",
        "hoursInfo": {"acceptsAppointments": true, "hours": [{"day": "Monday", "hoursType": "OpenHours", "startTime": "08:00", "endTime": "17:00"},
            {"day": "Sunday", "hoursType": "Closed"}]},
        "joinedAt": "2015-04-01T00:00:00Z", "description": "Family plumbers since 1998", "servicesOffered": "Leaks, water heaters, drains",
        "serviceProviderType": "BUSINESS", "status": "ACTIVE", "inBusinessSince": 1998, "logo": null, "isCertified": true,
        "primaryAddress": {"id": 1, "addressFirstLine": "12 Main St", "addressSecondLine": null,
            "city": {"id": 2, "name": "Columbus", "abbreviation": null}, "region": {"id": 3, "name": "Ohio", "abbreviation": "OH"},
            "country": {"id": 4, "name": "United States", "abbreviation": "US"}, "postalCode": "43215", "yearBuilt": null,
            "location": {"longitude": -82.99, "latitude": 39.96}, "advertisingZone": null},
        "primaryContactInfo": {"primaryPhoneNumber": {"original": "6145550100", "formatted": "(614) 555-0100"},
            "firstName": "Pat", "lastName": "Pro", "email": "office@patsplumbing.example", "website": "patsplumbing.example"},
        "awards": [], "properties": [], "notices": [], "displayAds": false, "categoryLevelCategoryId": null,
        "licenseInformation": {"tradeLicenseInformation": [{"tradeLicenseInformationId": 17, "licenseSignature": "Pat Pro",
            "attestationDate": "2024-03-01", "firstName": "Pat", "lastName": "Pro", "companyName": "Pat's Plumbing",
            "categories": [{"categoryId": 107, "categoryName": "Plumbing"}], "number": "PL-20455", "licenseName": "Master Plumber",
            "locale": "OH", "authority": "Ohio Construction Industry Licensing Board", "expiration": "2027-06-30",
            "verificationStatuses": ["VERIFIED"], "licensingAuthorityExternalId": null, "licensingAuthorityAdditionalFields": []}],
            "physicianLicenses": []},
        "serviceProviderAllCategoryAggregate": {"numberOfReviews": 12, "ratings": [], "counts": [], "starRatingCounts": []},
        "categories": [{"id": 107, "name": "Plumbing", "numberOfReviews": 12, "hasCoupons": false, "ratings": [], "counts": [],
            "starRatingCounts": [], "isFeatured": true, "isPrimary": true}]}""")
    // The metrics repeat category 107's twelve reviews, two of them recent, which matches the
    // profile replies.
    backend.put("/gateway/service-provider-profile/v1/serviceprovider/4242/categories/metrics", """{"categoriesWithDetails": [
        {"categoryId": 107, "name": "Plumbing", "categoryMetric": {"overallGrade": "A", "overallGpa": 4.0, "overallReviewCount": 12,
            "recentGrade": "A", "recentGpa": 4.0, "recentReviewCount": 2}, "optIns": []}]}""")
    // The service areas are two postal codes; 43215 is also the primary address's postal code.
    backend.put("/gateway/office-home/v1/service_providers/4242/service_areas", """{"postalCodes": ["43215", "43201"]}""")
    // The business advertises in just one of its service-area codes.
    backend.put("/gateway/office-home/v1/service_providers/4242/advertisingPostalCodes", """{"postalCodes": ["43215"]}""")
    // The office-home list has a single entry whose id and alId are both 4242, and it shows grade
    // A over 12 reviews.
    backend.put("/gateway/office-home/v4/service_provider", """{"serviceProviders": [{"id": 4242, "alId": 4242, "name": "Pat's Plumbing",
        "isAdvertiser": true, "primaryAddress": {"addressFirstLine": "12 Main St", "addressSecondLine": null,
            "city": {"id": 2, "name": "Columbus", "abbreviation": null}, "region": {"id": 3, "name": "Ohio", "abbreviation": "OH"},
            "country": {"id": 4, "name": "United States", "abbreviation": "US"}, "postalCode": "43215", "yearBuilt": null,
            "location": null, "advertisingZone": null}, "displayGrade": "A", "displayReviewCount": 12, "isSsaWinner": false,
        "delinquency": null, "intercomUserHash": null, "superServiceAwards": [], "businessHighlights": [{"name": "Family owned"}], "starRating": 4.5, "isNorthStar": false}]}""")
    // An empty activityCounts object, so there are no unread leads or messages.
    backend.put("/gateway/office-home/v1/service_provider/activities/unread", """{"activityCounts": {}}""")
    // The email is SignedInSpTestApp.EMAIL, so the user record matches the saved session.
    backend.put("/gateway/member-management/v1/users/1001", """{"userId": 1001, "firstName": "Pat", "lastName": "Pro",
        "email": "${SignedInSpTestApp.EMAIL}", "status": "ACTIVE", "addresses": [],
        "primaryContactInformation": {"primaryPhoneNumber": "6145550100", "mobilePhoneNumber": "6145550101"}}""")
    // The public profile link for listing 4242.
    backend.put("/gateway/sp-profile-visitor/v1/leaf_slugs", """{"leafSlugs": [
        {"serviceProviderId": 4242, "url": "http://127.0.0.1/companylist/us/oh/columbus/pats-plumbing-4242"}]}""")
}

/** Starts the signed-in app with its business held and opens the My Business tab, as the user does. */
internal fun openMyBusiness(app: SPApp): android.app.Activity {
    // The replies must be in place before launch, because the app fetches the business as it
    // starts.
    holdBusiness()
    return launch(app).apply {
        tapTab(R.id.bottom_nav_my_business)
        // Every reply above gives 12 reviews, so "(12)" shows wherever the screen takes the count
        // from. The wait lasts up to idleUntil's default of 30 s.
        idleUntil("the business") { "(12)" in texts() }
    }
}

/**
 * The signed-in user as an admin of the business with its business tools (entitlements the session reads
 * from office-home's current user, after the user's businesses), paid through the app's own processor.
 */
internal fun holdBusinessTools() {
    val backend = SpTestApp.backend
    // The user has one business, 4242, the same id used by holdBusiness.
    backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [{"id": 4242,
        "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "profileCompletion": 100, "metrics": null,
        "advertisingStatus": "ACTIVE", "isAdvertiser": true, "starRating": 4.5}]}""")
    // Both entitlements end in ServiceProvider:4242, which ties them to the held business; id 1001
    // is the same user as in holdBusiness.
    backend.put("/gateway/office-home/v1/users/current", """{"id": 1001, "firstName": "Pat", "lastName": "Pro",
        "email": "${SignedInSpTestApp.EMAIL}", "entitlements": ["admin:ServiceProvider:4242", "BusinessManagementTools:ServiceProvider:4242"]}""")
    // There is one processor, which is marked primary.
    backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/payment-processors",
        """{"processors": [{"name": "ANGIPay", "primary": true, "angiPayProviderId": 88, "bankAccountLast4Digits": "6789"}]}""")
}

/** Opens My Business's Profile details once the business's profile has loaded there. */
internal fun openProfileDetails(app: SPApp): android.app.Activity = openMyBusiness(app).apply {
    tap(R.id.profile_details_button)
    // The wait uses the store's state, not a view, so it ends once the profile is loaded, even
    // before it is drawn.
    idleUntil("the profile") { app.store.currentState().profileDetailsScreenState.serviceProvider != null }
}
