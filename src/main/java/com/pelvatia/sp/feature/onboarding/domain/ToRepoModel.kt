package com.pelvatia.sp.feature.onboarding.domain

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.GetServiceProviderChecklistResponse

/** The gateway's checklist in the domain form, items and onboarding tasks in their order. */
fun GetServiceProviderChecklistResponse.toRepoModel(): OnBoardingChecklist = OnBoardingChecklist(
    checklist = items.map { ChecklistItem(name = it.name, completed = it.completed) },
    displayOnBoardingTasksFlag = displayOnBoardingTasks,
    onBoardingTasks = onBoardingTasks.map {
        OnBoardingTask(name = it.name, displayName = it.displayName, description = it.description, completion = it.completion)
    }
)
