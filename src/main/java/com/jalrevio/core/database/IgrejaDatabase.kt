/*
 * Provides one process-wide Room database over the eleven listed entity tables, exposing one DAO
 * per area through abstract accessors that Room implements; callers reach it only through
 * getDatabase, which builds it lazily.
 */
package com.jalrevio.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jalrevio.core.activities.eventos.cartoes.CartoesDao
import com.jalrevio.core.database.dao.IgrejaDao
import com.jalrevio.core.database.dao.MenuDao
import com.jalrevio.core.database.dao.NotificacoesDao
import com.jalrevio.core.database.dao.PlanosDao
import com.jalrevio.core.database.dao.SermonDao

/**
 * Schema version is 1 with export off, so any change to these entities needs a version bump and a
 * migration, or Room will fail when opening an existing database file.
 */
@Database(entities = [IgrejaEntity::class, CartoesEntity::class, NotificacoesEntity::class, MenuEntity::class,
    SermonEntity::class, PlanoDeOracaoEntity::class, PlanoDeOracaoLeiturasEntity::class, PlanoDeOracaoDesenvolvimentosEntity::class, PlanoDeOracaoIntercessaoEntity::class, PlanoDeOracaoAgendaEntity::class,
    PlanoDeOracaoAgendaItensEntity::class], version = 1, exportSchema = false)
abstract class IgrejaDatabase : RoomDatabase() {
    abstract fun igrejaDao(): IgrejaDao
    abstract fun cartoesDaO(): CartoesDao
    abstract fun notificacoesDao(): NotificacoesDao
    abstract fun menuDao(): MenuDao
    abstract fun sermonDao() : SermonDao
    abstract fun planosDao() :PlanosDao

    companion object {
        private var INSTANCE: IgrejaDatabase? = null

        /**
         * Builds the database on the first call under a class-level lock, so concurrent first
         * calls still create a single instance; using applicationContext keeps the singleton from
         * holding an Activity.
         */
        fun getDatabase(context: Context): IgrejaDatabase {
            synchronized(IgrejaDatabase::class.java) {
                if (INSTANCE == null) {
                    INSTANCE =
                        Room.databaseBuilder(
                            context.applicationContext,
                            IgrejaDatabase::class.java, "DEMOCH-database"
                        ).build()
                }
            }
            // Non-null here because the synchronized block assigns it whenever it was still null.
            return INSTANCE!!
        }
    }
}
