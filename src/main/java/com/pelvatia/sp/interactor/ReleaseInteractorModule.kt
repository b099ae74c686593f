package com.pelvatia.sp.interactor

import com.pelvatia.sp.interactor.media.ReleaseMediaInteractorModule
import dagger.Module

/** The release build's interactors. */
@Module(includes = [ReleaseMediaInteractorModule::class])
class ReleaseInteractorModule
