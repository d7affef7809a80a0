package app.dbschema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A database schema written as its tables' column definitions ([tables]: name to columns): creates,
 * drops and checks them; what an opened file is handed to is the subclass's [onOpen].
 */
abstract class TableSchema(
    version: Int,
    private val tables: Map<String, String>,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        tables.forEach { (name, columns) -> db.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($columns)") }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        tables.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    // Each table must hold the columns written in tables (names, types, NOT NULL, primary key).
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((name, columns) in tables) {
            val expected = TableInfo(name, columns.split(", ").associate { column(it) }, emptySet(), emptySet())
            val found = TableInfo.read(db, name)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "$name.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private fun column(definition: String): Pair<String, TableInfo.Column> {
        val name = definition.substringAfter('`').substringBefore('`')
        val type = definition.substringAfterLast('`').trim().substringBefore(' ')
        val column = TableInfo.Column(
            name, type, definition.endsWith("NOT NULL"), if ("PRIMARY KEY" in definition) 1 else 0,
            null, TableInfo.CREATED_FROM_ENTITY
        )
        return name to column
    }
}
