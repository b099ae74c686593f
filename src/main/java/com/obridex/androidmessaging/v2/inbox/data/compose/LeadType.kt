/*
 * A fixed set of three lead type values, whose declaration order sets each ordinal.
 */
package com.obridex.androidmessaging.v2.inbox.data.compose

enum class LeadType {
    PelvaTia,
    ObriDex,
    Handy
}
