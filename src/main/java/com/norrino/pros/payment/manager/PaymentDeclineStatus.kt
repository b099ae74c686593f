/*
 * Names the one decline status defined here, PRO_DECLINED.
 */
package com.norrino.pros.payment.manager

enum class PaymentDeclineStatus {
    PRO_DECLINED
}
