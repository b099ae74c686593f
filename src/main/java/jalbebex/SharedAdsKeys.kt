/*
 * Groups constant string keys for an email, a user id and an ads-origin flag.
 */
package jalbebex

object SharedAdsKeys {
    const val emailKey = "EMAIL"
    const val userIdKey = "USER_ID"
    const val isFromAdsKey = "IS_FROM_ADS"
}
