/*
 * Backs a list or spinner with the answers of one question, sorted by screen text, and renders
 * each answer as a single TextView. The constructor sorts the list once, so positions from
 * getItem, getItemId and getPositionForId all refer to that sorted order. The two view methods
 * recycle views the same way but inflate different row layouts for the closed and dropdown states.
 */
package com.norrino.pros.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.data.Answer;
import com.norrino.pros.data.Question;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Instrumented
public class AnswerAdapter extends BaseAdapter {

    /**
     * Held in sorted order after construction; every position-based method indexes it directly.
     */
    private List<Answer> mAnswers;
    private LayoutInflater mLayoutInflater;

    public AnswerAdapter(Context context, Question question) {
        this.mAnswers = question.getAnswers();
        // Sorts the list from getAnswers in place by case-sensitive String order; Collections.sort
        // is stable, so answers with equal screen text keep their incoming order, and every screen
        // text must be non-null.
        Collections.sort(mAnswers, new Comparator<Answer>() {
            @Override
            public int compare(Answer lhs, Answer rhs) {
                return lhs.getScreenText().compareTo(rhs.getScreenText());
            }
        });
        mLayoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    /**
     * Linear scan that returns the first position whose id matches; an unknown id returns 0, the
     * same as the first item, e.g. ids [7, 3, 9] give 1 for id 3 and 0 for id 5.
     */
    public int getPositionForId(long answerId)
    {
        for(int i=0;i<getCount();i++)
        {
            if(mAnswers.get(i).getId()==answerId)
                return i;

        }
        return 0;
    }
    
    @Override
    public int getCount() {
        return mAnswers.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only by casting it to TextView, so the root of both row layouts
        // must be a TextView or the cast fails.
        TextView answerView = (TextView) convertView;
        if (answerView == null) {
            answerView = (TextView) getLayoutInflater().inflate(
                    R.layout.pause_leads_spinner_dropdown,
                    parent,
                    false
            );
        }

        answerView.setText(((Answer) getItem(position)).getScreenText());

        return answerView;
    }

    @Override
    public Object getItem(int position) {
        return mAnswers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mAnswers.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView answerView = (TextView) convertView;
        if (answerView == null) {
            answerView = (TextView) getLayoutInflater().inflate(
                    R.layout.pause_leads_reason_row,
                    parent,
                    false
            );
        }

        answerView.setText(((Answer) getItem(position)).getScreenText());

        return answerView;
    }

}
