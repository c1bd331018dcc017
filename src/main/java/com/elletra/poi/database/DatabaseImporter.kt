/*
 * Keeps the app's POI database file current with a zipped database bundled as a raw resource, and
 * opens it. ensureUpToDate extracts the bundle, letting resolveName accept an entry only when the
 * date in its name is newer than the one kept in shared preferences. It then opens the driver and
 * checks integrity. On any failure, recreateDatabase clears the stored date and repeats the same
 * steps. As a last resort it deletes the file and opens an empty database.
 */
package com.elletra.poi.database

import android.content.Context
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.util.Log
import com.squareup.sqldelight.android.AndroidSqliteDriver
import java.io.File
import java.util.zip.ZipEntry
import org.threeten.bp.OffsetDateTime

/**
 * Extracts the bundled POI database from the raw resources into the database directory and opens it.
 * If that fails, the database is recreated, and as a last resort started empty.
 */
public class DatabaseImporter(
    private val context: Context,
    private val logger: (String) -> Unit,
    private val onImportException: (Exception) -> Unit
) : ZipExtractor.EntryNameResolver {

    private val dbFile: File = context.getDatabasePath("POIDatabase.db")

    /**
     * Set by resolveName for an accepted entry and written to preferences by saveImportDate; it
     * stays set until clearImportDate.
     */
    private var pendingImportDate: OffsetDateTime? = null
    lateinit var databaseAccess: DatabaseAccess
    lateinit var sqliteDriver: AndroidSqliteDriver

    private fun extractBundledDatabase() {
        Log.d(LOGTAG_POI_IMPORT, "Starting DB Update verification")
        ZipExtractor().extract(context.resources.openRawResource(R.raw.downloaded_database), dbFile.parentFile, this)
        // Runs right after extraction and before the integrity check; if that check then fails,
        // recreateDatabase clears the saved date again.
        saveImportDate()
    }

    private fun checkIntegrity() {
        // integrity_check answers with a single row reading ok for a sound file. Any other text,
        // compared case-insensitively, counts as corruption and raises the exception that
        // ensureUpToDate handles by recreating.
        val query = sqliteDriver.executeQuery(null, "pragma integrity_check", 0, null)
        query.next()
        val ret = query.getString(0)
        if (!ret.equals("OK", ignoreCase = true)) {
            throw SQLiteDatabaseCorruptException("Pragma integrity_check didn't return OK, but '$ret' instead")
        }
    }

    private fun clearImportDate() {
        pendingImportDate = null
        // Writing null removes the key, so the next resolveName compares against OffsetDateTime.MIN
        // and the bundled entry is accepted again.
        preferences().edit().putString(KEY_IMPORT_DATE, null).apply()
    }

    private fun openDatabase() {
        // When the file is absent, the driver creates it from PoiDatabase.schema, which is how the
        // empty fallback in recreateDatabase gets its tables.
        sqliteDriver = AndroidSqliteDriver(PoiDatabase.schema, context, "POIDatabase.db")
        databaseAccess = DatabaseAccess(sqliteDriver)
    }

    private fun readImportDate(): OffsetDateTime? {
        return preferences().getString(KEY_IMPORT_DATE, null)?.let { OffsetDateTime.parse(it) }
    }

    private fun preferences() =
        context.getSharedPreferences("poiDbImportDate", Context.MODE_PRIVATE)

    private fun recreateDatabase() {
        try {
            clearImportDate()
            if (dbFile.exists()) {
                dbFile.delete()
            }
            extractBundledDatabase()
            openDatabase()
            checkIntegrity()
        } catch (rethrown: Exception) {
            logger("${rethrown.message} when trying to recreate POI Database")
            onImportException(rethrown)
            logger("Failed to recreate POI Database from import, attempting to delete DB file and start empty")
            try {
                if (dbFile.exists()) {
                    dbFile.delete()
                }
            } catch (e: Exception) {
                logger("${e.message} when trying to delete POI Database file")
                onImportException(e)
            }
            // try creating and starting empty one
            openDatabase()
            logger("Created database-access from scratch without import")
        }
    }

    private fun saveImportDate() {
        pendingImportDate?.let {
            val lastImport = it.toString()
            preferences().edit().putString(KEY_IMPORT_DATE, lastImport).apply()
        }
    }

    override fun resolveName(zipEntry: ZipEntry): String? {
        // find matches anywhere in the name, and the greedy group takes everything between poi_
        // and the last .db. A name without that pattern gives a null date. A group that is not an
        // ISO offset date-time makes OffsetDateTime.parse throw out of resolveName.
        val match = DB_NAME_PATTERN.find(zipEntry.name)
        val zipEntryDate = match?.groups?.get(1)?.value?.let { OffsetDateTime.parse(it) }
        val lastImport = readImportDate() ?: OffsetDateTime.MIN
        // Equal dates are not newer, so an entry carrying the already stored date takes the else
        // branch.
        if (zipEntryDate != null && zipEntryDate.isAfter(lastImport)) {
            Log.d(LOGTAG_POI_IMPORT, "Importing DB from $zipEntryDate, as it is newer than the last import: $lastImport")
            // save the date for next run
            pendingImportDate = zipEntryDate
            try {
                // The old file is removed before extraction writes the entry under its name; a
                // failed delete is ignored.
                if (dbFile.exists()) {
                    dbFile.delete()
                }
            } catch (ignore: Exception) {
            }
            // import -> store to dbFile
            return dbFile.name
        } else {
            Log.d(LOGTAG_POI_IMPORT, "Not importing DB from $zipEntryDate, as it is older than the last import: $lastImport")
            return null
        }

    }

    fun ensureUpToDate() {
        try {
            extractBundledDatabase()
            openDatabase()
            checkIntegrity()
        }catch (rethrown: Exception){
            logger("${rethrown.message} when trying to assure POI Database update")
            onImportException(rethrown)
            logger("Failed to assure POI Database update, re-creating database")
            recreateDatabase()

        }
    }

    private companion object {
        private const val LOGTAG_POI_IMPORT = "POI-IMPORT"
        private const val KEY_IMPORT_DATE = "poi_import_datetime"
        private val DB_NAME_PATTERN = Regex("""poi_(.*)\.db""")
    }
}
