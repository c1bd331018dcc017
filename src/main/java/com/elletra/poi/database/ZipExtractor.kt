/*
 * Extracts a zip stream into a directory, one entry at a time. An EntryNameResolver picks each
 * entry's output name or skips it, and each target path is checked against the canonical output
 * directory before anything is written.
 */
package com.elletra.poi.database

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipExtractor {
    fun interface EntryNameResolver {
        /**
         * If null is returned, the Entry will be skipped and not extracted.
         */
        fun resolveName(entry: ZipEntry): String?
    }

    fun extract(inputStream: InputStream, outputDirectory: File, interceptor: EntryNameResolver) {
        val zis = ZipInputStream(inputStream)
        var zipEntry = zis.nextEntry
        if (zipEntry == null) Log.w("POI-IMPORT", "No Zip entries when decompressing files to $outputDirectory.")
        val canonicalOutputDirectory = outputDirectory.canonicalFile

        while (zipEntry != null) {
            val resolvedName = interceptor.resolveName(zipEntry)
            // A null or empty name skips the entry; otherwise the name is resolved against
            // outputDirectory, and an absolute name replaces it entirely.
            val newFile = if (resolvedName.isNullOrEmpty()) null else outputDirectory.resolve(resolvedName)
            // Comparing canonical paths catches names with ".." parts or symlinks that land
            // outside the directory; such entries are logged and not written.
            if (newFile != null && !newFile.canonicalFile.startsWith(canonicalOutputDirectory)) {
                Log.w("POI-IMPORT", "Skipping ${zipEntry.name}: it would be extracted outside of $outputDirectory.")
            } else if (newFile != null) {

                // create directories for sub directories in zip
                newFile.parentFile.mkdirs()
                newFile.delete()

                val fos = FileOutputStream(newFile).buffered()
                Log.d("POI-IMPORT", "Extracting ${zipEntry.name} as ${newFile.path}")
                zis.copyTo(fos)
                fos.flush()
                fos.close()
            }
            // Runs for skipped entries too, moving past their data before nextEntry reads the next
            // header.
            zis.closeEntry()
            zipEntry = zis.nextEntry
        }
    }
}
