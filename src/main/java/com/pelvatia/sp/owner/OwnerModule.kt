package com.pelvatia.sp.owner

import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.activity.ActivityLifecycleOwner
import com.pelvatia.mobile.core.activity.result.ActivityResultOwner
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.sp.di.ApplicationScope
import dagger.Module
import dagger.Provides

/**
 * The library's owners that views and action creators inject: the result and media owners are the
 * ones CoreApp made when it was initialized.
 */
@Module
class OwnerModule {

    @ApplicationScope
    @Provides
    fun provideActivityLifecycleOwner(): ActivityLifecycleOwner = ActivityLifecycleOwner()

    @ApplicationScope
    @Provides
    fun provideActivityResultOwner(coreApp: CoreApp): ActivityResultOwner = coreApp.activityResultOwner

    @ApplicationScope
    @Provides
    fun provideNativeMediaOwner(coreApp: CoreApp): NativeMediaOwner = coreApp.nativeMediaOwner
}
