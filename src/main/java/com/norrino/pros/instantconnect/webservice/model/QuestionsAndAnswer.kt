package com.norrino.pros.instantconnect.webservice.model

/**
 * One question of the customer's request with the answer given, as the lead info sends it.
 */
data class QuestionsAndAnswer(
    var question: String? = null,
    var answer: String? = null
)
