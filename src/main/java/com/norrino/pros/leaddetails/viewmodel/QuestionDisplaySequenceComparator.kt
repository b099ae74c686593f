/*
 * Orders questions by ascending displaySequence; compareValues puts null before any non-null
 * value.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.data.Question

internal class QuestionDisplaySequenceComparator : Comparator<Question> {
    override fun compare(o1: Question, o2: Question): Int {
        return compareValues(o1.displaySequence, o2.displaySequence)
    }
}
