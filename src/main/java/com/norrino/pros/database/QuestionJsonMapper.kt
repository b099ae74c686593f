/*
 * Converts question-and-answer lists between Question objects and JSON text. parseQuestions and
 * parseSingleQuestion wrap parseQuestion, which accepts two spellings for several keys.
 * serializeQuestions writes one spelling of each key, and parseQuestion reads that spelling back.
 * JSON errors are logged with Timber and swallowed by the three string-facing methods.
 */
package com.norrino.pros.database

import android.text.TextUtils
import com.norrino.pros.data.Answer
import com.norrino.pros.data.Question
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuestionJsonMapper @Inject constructor() {

    /**
     * Throws JSONException when "answers" or "AnswerElements" is present but is not an array, or
     * when an element is not an object. Missing scalar fields fall back to empty text or 0.
     */
    @Throws(JSONException::class)
    fun parseQuestion(questionJson: JSONObject) : Question {
        val question = Question()
        question.displayText = questionJson.optString("questionDisplayText", "")
        // "questionId" takes priority; "questionID" is read only when it is absent, and 0 is used
        // when both are missing.
        question.questionId = questionJson.optLong("questionId", questionJson.optLong("questionID", 0))
        question.displaySequence = questionJson.optInt("questionDisplaySequence", 0)

        var answerArray: JSONArray? = null
        if (questionJson.has("answers")) {
            answerArray = questionJson.getJSONArray("answers")
        } else if (questionJson.has("AnswerElements")) {
            answerArray = questionJson.getJSONArray("AnswerElements")
        }

        if (answerArray != null) {
            for (i in 0 until answerArray.length()) {
                val answerJson = answerArray.getJSONObject(i)
                val answer = Answer()
                answer.questionId = question.questionId
                answer.text = answerJson.optString("answerText", "")
                answer.displayText = answerJson.optString("answerDisplayText", "")
                // The serializer writes answerDisplaySeq, so a stored 3 is not found under
                // answerDisplaySequence and is read as 3 through the fallback.
                answer.displaySequence = answerJson.optInt("answerDisplaySequence", answerJson.optInt("answerDisplaySeq", 0))
                // Checking has() gives answerID priority over answerId.
                if (answerJson.has("answerID")) {
                    answer.id = answerJson.optLong("answerID", 0)
                } else {
                    answer.id = answerJson.optLong("answerId", 0)
                }
                question.answers.add(answer)
            }
        }

        return question
    }

    /**
     * Expects an object holding a "questions" array. Null or empty text gives an empty list. On a
     * JSON error, the questions parsed before it are kept and returned.
     */
    fun parseQuestions(json: String?) : MutableList<Question> {
        val questions = ArrayList<Question>()
        if (!TextUtils.isEmpty(json)) {
            try {
                val rootObject = JSONObject(json)

                val questionArray = rootObject.getJSONArray("questions")
                for (i in 0 until questionArray.length()) {
                    val questionJson = questionArray.getJSONObject(i)
                    questions.add(parseQuestion(questionJson))
                }

            } catch (e: JSONException) {
                timber.log.Timber.e(e, e.message)
            }
        }

        return questions
    }

    /**
     * Reads only the first element of a "question" array. Returns null when the text is empty, the
     * array is empty or parsing fails.
     */
    fun parseSingleQuestion(json: String?) : Question? {
        if (!TextUtils.isEmpty(json)) {
            try {
                val rootObject = JSONObject(json)
                val questionArray = rootObject.getJSONArray("question")
                return when {
                    questionArray.length() > 0 -> parseQuestion(questionArray.getJSONObject(0))
                    else -> null
                }
            } catch (e: JSONException) {
                timber.log.Timber.e(e, e.message)
            }
        }
        return null
    }

    /**
     * Null input, empty input and a failed build all give "", which parseQuestions turns back into
     * an empty list. result is replaced only after the whole JSON has been built.
     */
    fun serializeQuestions(questions: List<Question>?) : String {
        var result = ""
        if (questions != null) {
            if (!questions.isEmpty()) {
                try {
                    val root = JSONObject()

                    val questionArray = JSONArray()
                    for (qi in questions.indices) {
                        val question = questions[qi]

                        val questionObject = JSONObject()
                        questionObject.put("questionId", question.questionId)
                        questionObject.put("questionDisplayText", question.displayText)
                        questionObject.put("questionDisplaySequence", question.displaySequence)

                        val answerArray = JSONArray()
                        for (ai in question.answers.indices) {
                            val answer = question.answers[ai]

                            val jobAnswer = JSONObject()
                            jobAnswer.put("answerId", answer.id)
                            jobAnswer.put("answerText", answer.text)
                            jobAnswer.put("answerDisplayText", answer.displayText)
                            jobAnswer.put("answerDisplaySeq", answer.displaySequence)
                            answerArray.put(jobAnswer)
                        }

                        questionObject.put("answers", answerArray)
                        questionArray.put(questionObject)
                    }

                    root.put("questions", questionArray)
                    result = root.toString()
                } catch (e: JSONException) {
                    timber.log.Timber.e(e, e.message)
                }

            }
        }
        return result
    }
}
