/*
 * A plain class with no fields, so two instances never compare equal.
 */
package com.pelvatia.sp.feature.mybusiness.domain

class MyBusinessReviewGradeCountRequest
