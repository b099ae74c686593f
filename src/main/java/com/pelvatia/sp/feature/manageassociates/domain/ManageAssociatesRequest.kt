/*
 * Action sent before fetching associates; the reducer sets loading and clears the error flag.
 */
package com.pelvatia.sp.feature.manageassociates.domain

object ManageAssociatesRequest
