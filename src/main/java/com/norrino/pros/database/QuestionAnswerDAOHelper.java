/*
 * Converts lists of questions and their answers to and from a JSON string. serializeQuestions
 * writes a top-level "questions" array, which parseQuestions reads back. Both parse entry points
 * pass each question object to parseQuestion, which also accepts alternative key spellings for
 * ids, display sequences and the answer array. In serializeQuestions, parseQuestions and
 * parseSingleQuestionArray, JSON errors are logged, not thrown, and the caller gets an empty
 * string, an empty list or null.
 */
package com.norrino.pros.database;

import javax.inject.Inject;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.norrino.pros.data.Answer;
import com.norrino.pros.data.Question;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class QuestionAnswerDAOHelper {
    private static final String tag = QuestionAnswerDAOHelper.class.getName();
    @Inject
    public QuestionAnswerDAOHelper() {
    }

    /**
     * Serializes Question objects to a JSON string
     */
    public String serializeQuestions(List<Question> questions) {
        // Null and empty lists both give an empty string, and parseQuestions turns that string
        // back into an empty list.
        if (questions == null || questions.isEmpty()) {
            return "";
        }
        try {
            JSONObject jsonQuestions = new JSONObject();

            JSONArray jsonQuestionArray = new JSONArray();
            for (int i = 0; i < questions.size(); i++) {
                Question question = questions.get(i);
                JSONObject jsonQuestion = new JSONObject();
                jsonQuestion.put("questionId", question.getQuestionId());
                jsonQuestion.put("questionDisplayText", question.getDisplayText());
                jsonQuestion.put("questionDisplaySequence", question.getDisplaySequence());
                // A question whose answers are null is written without an "answers" key, and
                // parseQuestion then adds no answers for it.
                if (question.getAnswers() != null) {
                    JSONArray jsonAnswerArray = new JSONArray();
                    for (int j = 0; j < question.getAnswers().size(); j++) {
                        Answer answer = question.getAnswers().get(j);
                        JSONObject jsonAnswer = new JSONObject();
                        jsonAnswer.put("answerId", answer.getId());
                        jsonAnswer.put("answerText", answer.getText());
                        jsonAnswer.put("answerDisplayText", answer.getDisplayText());
                        // The key answerDisplaySeq is read back by parseQuestion as its fallback
                        // after answerDisplaySequence.
                        jsonAnswer.put("answerDisplaySeq", answer.getDisplaySequence());
                        jsonAnswerArray.put(jsonAnswer);
                    }
                    jsonQuestion.put("answers", jsonAnswerArray);
                }
                jsonQuestionArray.put(jsonQuestion);
            }

            jsonQuestions.put("questions", jsonQuestionArray);
            return JSONObjectInstrumentation.toString(jsonQuestions);
        }
        catch(JSONException e) {
            Timber.w(e, e.getMessage());
        }
        // Reached only after a JSONException, so a serialization error looks the same to the
        // caller as an empty list.
        return "";
    }

    /**
     * Parse Questions from String
     */
    public List<Question> parseQuestions(String jsonQuestionStr) {
        List<Question> questions = new ArrayList<>();
        if (TextUtils.isEmpty(jsonQuestionStr)) {
            return questions;
        }
        try {
            JSONObject json = new JSONObject(jsonQuestionStr);
            // getJSONArray throws JSONException when the key is absent, so input without
            // "questions" lands in the catch and returns an empty list.
            JSONArray jsonArray = json.getJSONArray("questions");
            if(jsonArray!=null) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonQuestion = jsonArray.getJSONObject(index);
                    questions.add(parseQuestion(jsonQuestion));
                }
            }
            return questions;

        }catch(JSONException jsonException) {
            // If a later question fails to parse, the questions already added before it are still
            // returned.
            Timber.w(jsonException, jsonException.getMessage());
        }
        return questions;
    }

    /**
     * Parse the first Question object from a json "question" array string.
     */
    public Question parseSingleQuestionArray(String jsonQuestionStr) {
        if (TextUtils.isEmpty(jsonQuestionStr)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonQuestionStr);
            // Reads the singular "question" key, unlike parseQuestions, and uses only the first
            // element. An empty array gives null, as does a missing key or malformed input.
            JSONArray jsonArray = json.getJSONArray("question");
            if(jsonArray!=null && jsonArray.length()>0) {
                JSONObject jsonQuestion = jsonArray.getJSONObject(0);
                return parseQuestion(jsonQuestion);
            }
            else {
                return null;
            }
        }catch(JSONException jsonException) {
            Timber.w(jsonException, jsonException.getMessage());
        }
        return null;
    }

    // Answers may come either as "answers" or as "AnswerElements"
    public Question parseQuestion(JSONObject jsonQuestion) throws JSONException {
        Question question = new Question();
        question.setDisplayText(jsonQuestion.optString("questionDisplayText", ""));
        // Falls back to questionID when questionId is absent, and then to 0. For example,
        // {"questionID":7} gives id 7.
        question.setQuestionId(jsonQuestion.optLong("questionId", jsonQuestion.optLong("questionID", 0)));
        question.setDisplaySequence(jsonQuestion.optInt("questionDisplaySequence", 0));
        JSONArray jsonArray = null;
        // When both keys are present, "answers" wins and AnswerElements is ignored.
        if (jsonQuestion.has("answers")) {
            jsonArray = jsonQuestion.getJSONArray("answers");
        }
        else if (jsonQuestion.has("AnswerElements")) {
            jsonArray = jsonQuestion.getJSONArray("AnswerElements");
        }
        if (jsonArray != null) {
            for (int j = 0; j < jsonArray.length(); j++) {
                // The parameter variable is reused to hold each answer object in turn.
                jsonQuestion = jsonArray.getJSONObject(j);
                Answer answer = new Answer();
                // Each answer carries the id of its parent question.
                answer.setQuestionId(question.getQuestionId());
                answer.setText(jsonQuestion.optString("answerText", ""));
                answer.setDisplayText(jsonQuestion.optString("answerDisplayText", ""));
                answer.setDisplaySequence(jsonQuestion.optInt("answerDisplaySequence", jsonQuestion.optInt("answerDisplaySeq", 0)));
                // answerID is preferred over answerId, and an answer object with neither key gets
                // id 0.
                if (jsonQuestion.has("answerID")) {
                    answer.setId(jsonQuestion.optLong("answerID", 0));
                } else {
                    answer.setId(jsonQuestion.optLong("answerId", 0));
                }
                question.getAnswers().add(answer);
            }
        }

        return question;
    }

}
