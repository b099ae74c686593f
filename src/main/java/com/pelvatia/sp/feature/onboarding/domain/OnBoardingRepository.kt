/*
 * Loads an SP's onboarding checklist as a suspend call returning RepoTry.
 */
package com.pelvatia.sp.feature.onboarding.domain

import com.pelvatia.sp.util.RepoTry

interface OnBoardingRepository {
    suspend fun getSPChecklist(spId: Long): RepoTry<OnBoardingChecklist>
}
