/*
 * Builds the app's Room database once from the application context and hands out its SpInfoDao, so
 * every DAO consumer shares one database instance.
 */
package com.norrino.pros.di.hiltmigration

import android.content.Context
import androidx.room.Room
import com.norrino.pros.persistence.HAProDatabase
import com.norrino.pros.persistence.RoomMigrations
import com.norrino.pros.persistence.dao.SpInfoDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideHAProDatabase(
        @ApplicationContext context: Context
    ): HAProDatabase =
        Room.databaseBuilder(
            context,
            HAProDatabase::class.java,
            "hapro-db"
        ).addMigrations(*RoomMigrations.getAll)
            .build()

    /**
     * Depends on the singleton database above, so the DAO always comes from that same instance.
     */
    @Provides
    @Singleton
    fun provideSpInfoDao(db: HAProDatabase): SpInfoDao = db.spInfoDao()
}
