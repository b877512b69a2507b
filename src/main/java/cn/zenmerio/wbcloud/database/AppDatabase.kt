/*
 * Room database over the login and dic tables, handed out as one lazily built, process-wide
 * instance through getInstance.
 */
package cn.zenmerio.wbcloud.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [LoginEntity::class, DictionaryEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase(){

    abstract fun loginDao(): LoginDao
    abstract fun dicDao(): DictionaryDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "MyRoom.db")
                .fallbackToDestructiveMigration()
                .build()
    }

}
