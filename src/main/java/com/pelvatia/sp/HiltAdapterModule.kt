package com.pelvatia.sp

import dagger.Module

/**
 * Included by SPModule; nothing of the SP graph is bound here yet.
 */
@Module
class HiltAdapterModule
