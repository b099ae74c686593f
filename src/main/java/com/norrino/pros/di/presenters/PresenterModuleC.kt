/*
 * Registers an empty Hilt module in the singleton component; it adds no bindings.
 */
package com.norrino.pros.di.presenters

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class PresenterModuleC
