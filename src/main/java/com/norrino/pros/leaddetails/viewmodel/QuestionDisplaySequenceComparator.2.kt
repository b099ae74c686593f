package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.data.Question

internal class QuestionDisplaySequenceComparator: Comparator<Question> {
    /**
     * Sorts ascending by displaySequence; ties return 0, so a stable sort keeps input order.
     */
    override fun compare(o1: Question, o2: Question): Int = compareValues(o1.displaySequence, o2.displaySequence)
}
