/*
 * Declares the actions of the contact info edit screen: a navigation action that carries the
 * form's starting values, marker objects for the save and logo upload outcomes, and a helper that
 * dispatches the navigation.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import android.net.Uri
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.middleware.authedAsyncAction

/**
 * profileImageUrl defaults to "" here, but toEditProfileContactInfoScreen always passes it
 * explicitly, so omitting it there yields null.
 */
data class ToEditProfileContactInfoScreen(
        val spId: Long,
        val profileImageUrl: String? = "",
        val description: String,
        val address1: String,
        val address2: String = "",
        val city: String,
        val state: String,
        val zip: String,
        val phone: String,
        val email: String,
        val website: String
) : NavigateTo(EditProfileContactInfoScreen)

/**
 * saveCompanyInfo dispatches this first, then either SaveCompanyInfoSuccess or
 * SaveCompanyInfoFailed.
 */
object SaveCompanyInfoRequest

object SaveCompanyInfoFailed

object SaveCompanyInfoSuccess

fun toEditProfileContactInfoScreen(
        spId: Long,
        profileImageUrl: String? = null,
        description: String,
        address1: String,
        address2: String = "",
        city: String,
        state: String,
        zip: String,
        phone: String,
        email: String,
        website: String
) = authedAsyncAction {
    dispatch(ToEditProfileContactInfoScreen(
            spId, profileImageUrl, description, address1, address2, city, state, zip, phone, email, website
    ))
}

/** A new logo was picked and its upload started. */
data class UploadLogoRequest(val uri: Uri)

/** The logo at uri was uploaded and becomes the profile image. */
data class UploadLogoResponse(val uri: Uri)

/**
 * Carries no details about the failure.
 */
object UploadLogoError
