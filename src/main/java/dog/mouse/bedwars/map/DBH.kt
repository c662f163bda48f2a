/*
 * Stores favourite map names in a one-column SQLite table whose primary key is the name, so a name
 * is held at most once. Each read or write gets the database from the helper, runs one statement
 * and closes it through use, so callers need no setup or closing order.
 */
package dog.mouse.bedwars.map

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Keeps the favourite maps by name.
 */
class DBH(context: Context) : SQLiteOpenHelper(context, "favourites.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE favourites (name TEXT PRIMARY KEY)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    // A new list each call: Sleep clears the list it holds before it asks again.
    fun getFavorites(): MutableList<String> {
        val names = ArrayList<String>()
        readableDatabase.use { db ->
            db.query("favourites", arrayOf("name"), null, null, null, null, null).use {
                while (it.moveToNext()) {
                    names.add(it.getString(0))
                }
            }
        }
        return names
    }

    fun addFavorite(name: String) {
        writableDatabase.use {
            // CONFLICT_IGNORE turns adding a name that is already stored into a no-op rather than
            // a constraint error, so favouriting one map twice still leaves one row.
            it.insertWithOnConflict(
                "favourites", null, ContentValues().apply { put("name", name) },
                SQLiteDatabase.CONFLICT_IGNORE
            )
        }
    }

    fun deleteFavorite(name: String) {
        // A name that is not stored deletes zero rows and raises nothing.
        writableDatabase.use { it.delete("favourites", "name = ?", arrayOf(name)) }
    }
}
