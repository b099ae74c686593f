/*
 * Builds sample service provider value objects for tests, with defaults that line up so the
 * builders combine; callers override only what a test needs.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

fun testContactPreference() = ContactPreference(
    "alerts_updates",
    "Alerts & Updates",
    1,
    "Super Service Award, Scorecard, member review notification",
    true
)

fun testCategory(
    categoryId: Int = 50,
    displayText: String = "Test Category",
    text: String = "test_category"
) = Category(categoryId, displayText, text)

fun testGetCategoriesResponse(
    categories: List<Category> = listOf(testCategory())
) = GetCategoriesResponse(categories)

/**
 * The default category 50 matches testCategory and testCreateCategoryAssociationResponse, so the
 * default fixtures refer to one category.
 */
fun testCategoryAssociation(
    serviceProviderId: Long = 1234L,
    categoryId: Int = 50,
    isVerified: Boolean = true
) = CategoryAssociation(serviceProviderId, categoryId, isVerified)

fun testCreateCategoryAssociationRequest(
    categoryAssociations: List<CategoryAssociation> =
        listOf(testCategoryAssociation())
) = CreateCategoryAssociationRequest(categoryAssociations)

fun testCreateCategoryAssociationResponse(
    categoryAssociationIds: List<Int> = listOf(50)
) = CreateCategoryAssociationResponse(categoryAssociationIds)

fun testAssociateAgreementContract(
    id: Long = 1,
    signed: Boolean = false
) = AssociateAgreementContract(id, signed)

fun testAssociateAgreementContractUrl(
    name: String = "Some Name",
    url: String = "https://contract"
) = AssociateAgreementContractUrl(name, url)

/**
 * Contract IDs run from 0 until cnt, all with one shared signed flag and one URL per index; cnt =
 * 3 gives IDs 0, 1, 2 and Contract 0 to Contract 2, and cnt ≤ 0 gives empty lists.
 */
fun testGetAssocateAgreements(signed: Boolean, cnt: Long = 3) =
    GetAssociateAgreements(
        (0 until cnt).map { AssociateAgreementContract(it, signed) },
        (0 until cnt).map { AssociateAgreementContractUrl("Contract $it", "https://contract/$it") })
