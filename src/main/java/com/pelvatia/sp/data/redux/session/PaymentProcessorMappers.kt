package com.pelvatia.sp.data.redux.session

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentSettingsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SetPrimaryPaymentProcessorResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.PaymentProcessor as ApiPaymentProcessor

fun ApiPaymentProcessor.toEntity() = PaymentProcessor(name, primary, angiPayProviderId, bankAccountLast4Digits)

fun GetPaymentSettingsResponse.toEntity() = PaymentProcessorsResponse(processors.map { it.toEntity() })

fun SetPrimaryPaymentProcessorResponse.toEntity() = PaymentProcessorsResponse(processors.map { it.toEntity() })
