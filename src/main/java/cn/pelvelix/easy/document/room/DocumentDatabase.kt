/*
 * Provides one Room database for DocumentBean rows, reached through the companion's instance.
 * Holder builds it once under a synchronized lazy with the application context and the 1→2
 * migration. DocumentListConvert lets list fields be stored as text, and all table access goes
 * through documentDao().
 */
package cn.pelvelix.easy.document.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.pelvelix.easy.document.room.convert.DocumentListConvert
import cn.pelvelix.easy.document.room.dao.DocumentDao
import cn.pelvelix.easy.document.room.entity.DocumentBean
import com.pelvelix.utils.ContextUtils
import kotlin.LazyThreadSafetyMode

/**
 * Raising the version needs a matching Migration added to the builder, or Room fails to open an
 * existing database file.
 */
@Database(
    entities = [DocumentBean::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(DocumentListConvert::class)
abstract class DocumentDatabase : RoomDatabase() {
    abstract fun documentDao(): DocumentDao

    //定义一个静态Database
    companion object {
        //伴生类初始化数据库实例
        var instance: DocumentDatabase =
            Holder.holder
    }

    private object Holder {
        /**
         * Reading instance forces this block, and SYNCHRONIZED keeps concurrent first callers from
         * building two databases.
         */
        val holder: DocumentDatabase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            //创建数据库实例
            Room.databaseBuilder(
                //传入context
                ContextUtils.getContext().applicationContext,
                //表示Database 的class对象
                DocumentDatabase::class.java,
                //数据库名称
                "document_database"
            ).addMigrations(migration_1_2) //1到2的升级
                .build() //构建数据库实例
        }
        val migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Old rows are dropped, not copied, so an upgraded install starts with an empty
                // table.
                database.execSQL("DROP TABLE DocumentTable")
                // These columns must match DocumentBean exactly, since Room checks the schema
                // after migrating.
                database.execSQL("CREATE TABLE IF NOT EXISTS `document_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyId` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `resourceAddress` TEXT NOT NULL, `size` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `password` TEXT NOT NULL, `folder_list` TEXT, `file_list` TEXT)")
            }
        }
    }
}
