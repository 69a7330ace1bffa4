// Host stand-in: the device's calendar provider (authority com.android.calendar), which Robolectric
// has none of. It keeps one calendar and the events it is given in memory and answers query, insert
// and delete the way util/CalendarIntegration uses them (selection: none, or "column LIKE ?" /
// "column = ?"). Registered with Robolectric.setupContentProvider by the start command and the tests,
// which read the events back.
package stubs.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract

class CalendarProviderStub : ContentProvider() {
    private val calendars = listOf(ContentValues().apply {
        put(CalendarContract.Calendars._ID, 1L)
        put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Leki")
    })
    val events = mutableListOf<ContentValues>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    private fun table(uri: Uri) = if (uri.pathSegments.firstOrNull() == "calendars") calendars else events

    private fun matches(row: ContentValues, selection: String?, args: Array<out String>?): Boolean {
        if (selection == null) return true
        val (column, op) = Regex("""(\w+)\s+(LIKE|=)\s+\?""").matchEntire(selection.trim())?.destructured
            ?: throw UnsupportedOperationException("Selection not supported: $selection")
        val value = row.getAsString(column) ?: return false
        val arg = args!![0]
        return if (op == "=") value == arg
        else Regex(arg.split("%").joinToString(".*") { Regex.escape(it) }, RegexOption.IGNORE_CASE).matches(value)
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor {
        val rows = table(uri).filter { matches(it, selection, selectionArgs) }
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        events += ContentValues().apply { values?.let { putAll(it) }; put(CalendarContract.Events._ID, id) }
        return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val before = events.size
        events.removeAll { matches(it, selection, selectionArgs) }
        return before - events.size
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("update")
}
