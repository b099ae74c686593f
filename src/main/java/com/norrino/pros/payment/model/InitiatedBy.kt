/*
 * Names which side, consumer or pro, initiated a payment.
 */
package com.norrino.pros.payment.model

enum class InitiatedBy {
    Consumer, Pro
}
