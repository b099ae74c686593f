/*
 * Declares the intro screen's view contract, adding nothing beyond BottomNavView.
 */
package com.norrino.pros.payment.payforall.productintro

import com.norrino.pros.baseactivities.view.BottomNavView

interface PaymentProductIntroView : BottomNavView
