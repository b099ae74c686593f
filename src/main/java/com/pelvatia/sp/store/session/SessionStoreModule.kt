package com.pelvatia.sp.store.session

import android.content.Context
import com.google.gson.Gson
import com.pelvatia.mobile.core.prefs.LockBox
import com.pelvatia.sp.di.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class SessionStoreModule {
    /**
     * One store for the application: the session is kept in the LockBox, as Gson writes it.
     */
    @ApplicationScope
    @Provides
    internal fun provideSessionStore(context: Context, lockBox: LockBox, gson: Gson): SessionStore =
        RealSessionStore(context, lockBox, gson)
}
