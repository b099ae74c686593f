/*
 * Orders Question items by ascending displaySequence. Each element is cast to Question, so
 * elements of any other type throw.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.data.Question

import java.util.Comparator

import kotlin.comparisons.compareValues

class QuestionsByDisplaySequence<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Question).displaySequence, (o2 as Question).displaySequence)
    }
}
