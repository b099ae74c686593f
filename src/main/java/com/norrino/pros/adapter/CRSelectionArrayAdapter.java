/*
 * A spinner adapter over credit request answers in which position 0 serves as a prompt row.
 * getDropDownView inflates a new row on every call, ignoring convertView. It uses the prompt
 * layout at position 0 and a text row showing the item's getAnswerText for every other position.
 * isEnabled turns off position 0, so the prompt cannot be chosen from the dropdown.
 */
package com.norrino.pros.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norrino.pros.R;
import com.norrino.pros.data.creditrequestdata.CreditRequestAnswer;

import java.util.List;

public class CRSelectionArrayAdapter extends ArrayAdapter<CreditRequestAnswer> {
    List<CreditRequestAnswer> answerList;
    public CRSelectionArrayAdapter(Context context, int textViewResourceId,
                                   List<CreditRequestAnswer> objects) {
        super(context, textViewResourceId, objects);
        answerList = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = null;
        if (position == 0){
            row = inflater.inflate(R.layout.cr_spinner_prompt, parent, false);
        } else {
            row = inflater.inflate(R.layout.ha_spinner_dropdown_item, parent, false);
            // The cast requires the root of ha_spinner_dropdown_item to be a TextView; otherwise
            // it throws ClassCastException.
            TextView tv = (TextView) row;
            tv.setText(getItem(position).getAnswerText());
        }
        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
