// Stand-in for LitePal 3.x (org.litepal.android:kotlin) LitePal: a small working replacement with only
// the members this app uses (no registry serves LitePal). Not the original library.
// Real storage: one SQLite table per model class (android.database.sqlite), columns from the
// model's declared fields by reflection. Database name from assets/litepal.xml <dbname value=".."/>
// when present, else "lekan".
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Xml
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {

    private var context: Context? = null
    private var dbName = "lekan.db"

    /** Must run once (Application.onCreate) before any other call. */
    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
        dbName = readDbName(this.context!!)
    }

    /** First row of the model's table (lowest id), or null when it is empty. */
    @JvmStatic
    fun <T> findFirst(modelClass: Class<T>): T? {
        return withDb(modelClass) { db, table, fields ->
            db.rawQuery("SELECT * FROM \"$table\" ORDER BY id ASC LIMIT 1", null).use { c ->
                if (c.moveToFirst()) readRow(modelClass, fields, c) else null
            }
        }
    }

    /** Deletes all rows of the model's table. */
    @JvmStatic
    fun deleteAll(modelClass: Class<*>): Int {
        // Deletes every row and takes no conditions, unlike LitePal's deleteAll, which also
        // accepts optional where conditions and returns the count of rows matching them.
        return withDb(modelClass) { db, table, _ ->
            db.delete("\"$table\"", null, null)
        }
    }

    /** Inserts or replaces [model]'s row; returns the row id. Used by LitePalSupport.save(). */
    @JvmStatic
    fun saveModel(model: LitePalSupport, currentRowId: Long): Long {
        val modelClass = model.javaClass
        return withDb(modelClass) { db, table, fields ->
            val values = ContentValues()
            val idField = fields.firstOrNull { it.name == "id" }
            for (f in fields) {
                if (f === idField) continue
                putValue(values, f.name, f.get(model))
            }
            val ownId = idField?.let { (it.get(model) as? Number)?.toLong() } ?: 0L
            val rowId = if (ownId != 0L) ownId else currentRowId
            if (rowId != 0L) values.put("id", rowId)
            val newId = db.insertWithOnConflict("\"$table\"", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            if (newId > 0 && idField != null && ownId == 0L) {
                if (idField.type == Long::class.javaPrimitiveType || idField.type == Long::class.javaObjectType) {
                    idField.set(model, newId)
                } else {
                    idField.set(model, newId.toInt())
                }
            }
            newId
        }
    }

    // ---- internals ----

    private fun readDbName(context: Context): String {
        var name = "lekan"
        try {
            context.assets.open("litepal.xml").use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, "UTF-8")
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG && parser.name == "dbname") {
                        val v = parser.getAttributeValue(null, "value")
                        if (!v.isNullOrBlank()) name = v.trim()
                    }
                    event = parser.next()
                }
            }
        } catch (e: Exception) {
            // no litepal.xml: keep the default name
        }
        return if (name.endsWith(".db", ignoreCase = true)) name else "$name.db"
    }

    /** Opens the database for one operation (no handle is kept between calls) and makes sure the table exists. */
    @Synchronized
    private fun <R> withDb(modelClass: Class<*>, block: (SQLiteDatabase, String, List<Field>) -> R): R {
        val ctx = context ?: throw IllegalStateException("LitePal is not initialized: call LitePal.initialize(context) first")
        // Opens and closes the database on every call, unlike LitePal, whose getDatabase keeps one
        // open connection through its open helper.
        val db = ctx.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null)
        try {
            val table = modelClass.simpleName
            val fields = columnFields(modelClass)
            ensureTable(db, table, fields)
            return block(db, table, fields)
        } finally {
            db.close()
        }
    }

    private fun columnFields(modelClass: Class<*>): List<Field> {
        val result = ArrayList<Field>()
        val names = HashSet<String>()
        var c: Class<*>? = modelClass
        while (c != null && c != LitePalSupport::class.java && c != Any::class.java) {
            for (f in c.declaredFields) {
                val m = f.modifiers
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
                if (sqlType(f.type) == null) continue
                if (!names.add(f.name.lowercase())) continue
                f.isAccessible = true
                result.add(f)
            }
            c = c.superclass
        }
        return result
    }

    /**
     * Types without an entry here get no column and are skipped without any error, whereas LitePal
     * also stores java.util.Date fields.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        Int::class.javaPrimitiveType, Int::class.javaObjectType,
        Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Short::class.javaPrimitiveType, Short::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
        Double::class.javaPrimitiveType, Double::class.javaObjectType,
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> "REAL"
        else -> null
    }

    private fun ensureTable(db: SQLiteDatabase, table: String, fields: List<Field>) {
        val cols = StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT")
        for (f in fields) {
            if (f.name == "id") continue
            cols.append(", \"").append(f.name).append("\" ").append(sqlType(f.type))
        }
        // The table is created on first use and never altered afterwards. A field added to a model
        // later therefore has no column, and rows that carry it cannot be inserted. LitePal itself
        // adds such columns when the version in litepal.xml is raised.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"$table\" ($cols)")
    }

    private fun putValue(values: ContentValues, key: String, value: Any?) {
        when (value) {
            null -> values.putNull(key)
            is String -> values.put(key, value)
            is Int -> values.put(key, value)
            is Long -> values.put(key, value)
            is Short -> values.put(key, value)
            is Boolean -> values.put(key, if (value) 1 else 0)
            is Double -> values.put(key, value)
            is Float -> values.put(key, value)
        }
    }

    private fun <T> readRow(modelClass: Class<T>, fields: List<Field>, c: Cursor): T {
        val model = newInstance(modelClass)
        for (f in fields) {
            val index = c.getColumnIndex(f.name)
            if (index < 0 || c.isNull(index)) continue
            val value: Any = when (f.type) {
                String::class.java -> c.getString(index)
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> c.getInt(index)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> c.getLong(index)
                Short::class.javaPrimitiveType, Short::class.javaObjectType -> c.getShort(index)
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> c.getInt(index) != 0
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> c.getDouble(index)
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> c.getFloat(index)
                else -> continue
            }
            f.set(model, value)
        }
        if (model is LitePalSupport) {
            val rowId = c.getLong(c.getColumnIndexOrThrow("id"))
            val baseObjId = LitePalSupport::class.java.getDeclaredField("baseObjId")
            baseObjId.isAccessible = true
            baseObjId.setLong(model, rowId)
        }
        return model
    }

    /** No-arg constructor when there is one, else the shortest one fed with empty values (Kotlin data classes). */
    private fun <T> newInstance(modelClass: Class<T>): T {
        try {
            val noArg = modelClass.getDeclaredConstructor()
            noArg.isAccessible = true
            return noArg.newInstance()
        } catch (e: NoSuchMethodException) {
            // fall through
        }
        @Suppress("UNCHECKED_CAST")
        val ctor = modelClass.declaredConstructors
            .filter { !it.isSynthetic }
            .minByOrNull { it.parameterTypes.size } as Constructor<T>?
            ?: throw IllegalStateException("${modelClass.name} has no usable constructor")
        ctor.isAccessible = true
        val args = ctor.parameterTypes.map { emptyValue(it) }.toTypedArray()
        return ctor.newInstance(*args)
    }

    private fun emptyValue(type: Class<*>): Any? = when (type) {
        String::class.java -> ""
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> 0
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> 0L
        Short::class.javaPrimitiveType, Short::class.javaObjectType -> 0.toShort()
        Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> 0.toByte()
        Char::class.javaPrimitiveType, Char::class.javaObjectType -> ' '
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> false
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> 0.0
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> 0f
        else -> null
    }
}
