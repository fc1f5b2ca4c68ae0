/*
 * Room database for the email and account tables at schema version 3, built once from the
 * application context by a lazily initialised holder. Opening a version 1 or 2 file runs the two
 * migrations in order, each adding one non-null text column with a default so existing rows stay
 * valid.
 */
package cn.pelvelix.easy.email.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import cn.pelvelix.easy.email.room.dao.EmailAccountDao
import cn.pelvelix.easy.email.room.dao.EmailDao
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount

import com.pelvelix.utils.ContextUtils

@Database(entities = [Email::class, EmailAccount::class], version = 3, exportSchema = false)
abstract class EmailDatabase : RoomDatabase() {

    abstract fun emailDao(): EmailDao
    abstract fun emailAccountDao(): EmailAccountDao

    companion object {
        /**
         * Reading Holder.holder here forces the lazy builder to run when the companion is first
         * touched, so the first access pays the cost of opening the database.
         */
        var instance = Holder.holder
    }

    private object Holder {
        val holder: EmailDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The builder runs inside lazy, after Holder has finished initialising, so the
            // migration vals declared below are already set when they are passed in.
            Room.databaseBuilder(ContextUtils.getContext().applicationContext, EmailDatabase::class.java, "email_database")
                    .addMigrations(migration_1_2)
                    .addMigrations(migration_2_3)
                    .build()
        }

        /**
         * 升级1-2
         */
        val migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The default is needed because a NOT NULL column added to a table that has rows
                // must give every existing row a value.
                database.execSQL("ALTER TABLE 'EmailTable' ADD COLUMN 'receiveBcc' TEXT NOT NULL DEFAULT \"\"")
            }
        }

        /**
         * 升级2-3
         */
        val migration_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This column is what the identity filter in EmailAccountDao reads, so rows that
                // existed before version 3 all get the default identity.
                database.execSQL("ALTER TABLE 'EmailAccountTable' ADD COLUMN 'identity_id' TEXT NOT NULL DEFAULT \"\"")
            }
        }
    }
}
