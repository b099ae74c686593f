package com.norrino.pros.opportunityleads.webservice.model

/**
 * ratingScore is always left null here. Potential leads and question-answer pairs are converted
 * one by one in their original order, and an empty list stays empty.
 */
public fun OpportunityLeadDTO.toOpportunityDetailDto(): OpportunityDetailDto =
    OpportunityDetailDto(
        oppLeadStatus = oppLeadStatus,
        ratingScore = null,
        srOid = srOid,
        taskDescription = taskDescription,
        srUserDescription = srUserDescription,
        srStatus = srStatus,
        submitDateTime = submitDateTime,
        conFirstName = conFirstName,
        conLastName = conLastName,
        conCity = conCity,
        conState = conState,
        conZip = conZip,
        conPreciseLatitude = conPreciseLatitude,
        conPreciseLongitude = conPreciseLongitude,
        spExpireTime = spExpireTime,
        spExpireTimeInSeconds = spExpireTimeInSeconds,
        totalExpireTimeInSeconds = totalExpireTimeInSeconds,
        potentialLeads = potentialLeads.map { it.toPotentialLeadDto() },
        questionsAndAnswers = questionsAndAnswers.map { it.toQuestionAnswerDto() }
    )

/**
 * businessId and taskCategoryName are always null here. leadFee becomes cost and conExpireTime
 * becomes consumerExpireTime.
 */
private fun OppLeadPotentialLeadDTO.toPotentialLeadDto(): PotentialLeadDto =
    PotentialLeadDto(
        spId = spId,
        potentialLeadId = potLeadId,
        businessId = null,
        taskCategoryName = null,
        spPotentialLeadStatus = spPotentialLeadStatus,
        consumerPotentialLeadStatus = consumerPotentialLeadStatus,
        serviceProfileId = serviceProfileId,
        sortScore = sortScore,
        consumerExpireTime = conExpireTime,
        cost = leadFee
    )

private fun QuestionsAndAnswersDTO.toQuestionAnswerDto(): QuestionAnswerDto =
    QuestionAnswerDto(
        question = question,
        answer = answer
    )
