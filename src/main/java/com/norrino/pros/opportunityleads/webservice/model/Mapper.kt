/*
 * Converts an OpportunityLeadDTO into an OpportunityDetailDto by copying each field one to one,
 * renaming the con-prefixed consumer fields to consumer-prefixed names. Nested potential leads and
 * question-answer entries go through two private per-item converters, so only
 * toOpportunityDetailDto can be called from outside this file. No value is computed, filtered or
 * defaulted along the way. Each call builds new objects and leaves the source DTO untouched.
 */
package com.norrino.pros.opportunityleads.webservice.model

/**
 * Potential leads and question-answer pairs are converted
 * one by one in their original order, and an empty list stays empty.
 */
public fun OpportunityLeadDTO.toOpportunityDetailDto(): OpportunityDetailDto =
    OpportunityDetailDto(
        oppLeadStatus = oppLeadStatus,
        srOid = srOid,
        taskDescription = taskDescription,
        srUserDescription = srUserDescription,
        srStatus = srStatus,
        submitDateTime = submitDateTime,
        consumerFirstName = conFirstName,
        consumerLastName = conLastName,
        consumerCity = conCity,
        consumerState = conState,
        consumerZip = conZip,
        consumerPreciseLatitude = conPreciseLatitude,
        consumerPreciseLongitude = conPreciseLongitude,
        spExpireTime = spExpireTime,
        spExpireTimeInSeconds = spExpireTimeInSeconds,
        totalExpireTimeInSeconds = totalExpireTimeInSeconds,
        opportunityLeadPotentialLeads = potentialLeads.map { it.toPotentialLeadDto() },
        questionsAndAnswersDto = questionsAndAnswers.map { it.toQuestionAnswerDto() }
    )

/**
 * leadFee becomes leadFeeEstimate and conExpireTime becomes consumerExpireTime.
 */
private fun OppLeadPotentialLeadDTO.toPotentialLeadDto(): PotentialLeadDto =
    PotentialLeadDto(
        spId = spId,
        potentialLeadId = potLeadId,
        spPotentialLeadStatus = spPotentialLeadStatus,
        consumerPotentialLeadStatus = consumerPotentialLeadStatus,
        serviceProfileId = serviceProfileId,
        sortScore = sortScore,
        consumerExpireTime = conExpireTime,
        leadFeeEstimate = leadFee
    )

/**
 * Copies question and answer as they are, with no renaming, and is reached only through the map
 * call on questionsAndAnswers.
 */
private fun QuestionsAndAnswersDTO.toQuestionAnswerDto(): QuestionAnswerDto =
    QuestionAnswerDto(
        question = question,
        answer = answer
    )
