package com.pelvatia.sp

/**
 * The signed-in user's business (4242, SignedInSpTestApp's) as the backend stand-in holds it: its
 * profile, category metrics, service and advertising areas and awards, which home and My Business
 * read, and no unread leads or messages.
 */
internal fun holdBusiness() {
    val backend = SpTestApp.backend
    backend.put("/gateway/service-provider-profile/v3/serviceprovider/4242/profile", """{"listingId": 4242, "name": "Pat's Plumbing",
        "hoursInfo": {"acceptsAppointments": true, "hours": [{"day": "MONDAY", "startTime": "08:00", "endTime": "17:00", "hoursType": "OPEN"}]},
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
    backend.put("/gateway/service-provider-profile/v1/serviceprovider/4242/categories/metrics", """{"categoriesWithDetails": [
        {"categoryId": 107, "name": "Plumbing", "categoryMetric": {"overallGrade": "A", "overallGpa": 4.0, "overallReviewCount": 12,
            "recentGrade": "A", "recentGpa": 4.0, "recentReviewCount": 2}, "optIns": []}]}""")
    backend.put("/gateway/office-home/v1/service_providers/4242/service_areas", """{"postalCodes": ["43215", "43201"]}""")
    backend.put("/gateway/office-home/v1/service_providers/4242/advertisingPostalCodes", """{"postalCodes": ["43215"]}""")
    backend.put("/gateway/office-home/v4/service_provider", """{"serviceProviders": [{"id": 4242, "alId": 4242, "name": "Pat's Plumbing",
        "isAdvertiser": true, "primaryAddress": null, "displayGrade": "A", "displayReviewCount": 12, "isSsaWinner": false,
        "delinquency": null, "intercomUserHash": null, "superServiceAwards": [], "businessHighlights": [], "starRating": 4.5, "isNorthStar": false}]}""")
    backend.put("/gateway/office-home/v1/service_provider/activities/unread", """{"activityCounts": {}}""")
    backend.put("/gateway/member-management/v1/users/1001", """{"userId": 1001, "firstName": "Pat", "lastName": "Pro",
        "email": "${SignedInSpTestApp.EMAIL}", "status": "ACTIVE", "addresses": [],
        "primaryContactInformation": {"primaryPhoneNumber": "6145550100", "mobilePhoneNumber": "6145550101"}}""")
    backend.put("/gateway/sp-profile-visitor/v1/leaf_slugs", """{"leafSlugs": [
        {"serviceProviderId": 4242, "url": "http://127.0.0.1/companylist/us/oh/columbus/pats-plumbing-4242"}]}""")
}
