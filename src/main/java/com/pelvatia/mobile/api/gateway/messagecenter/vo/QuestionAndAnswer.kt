package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** One question a member answered when asking for work; callers read nothing of it yet. */
class QuestionAndAnswer
