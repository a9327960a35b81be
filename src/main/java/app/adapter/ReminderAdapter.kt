/*
 * A CursorAdapter over the tasks table that inflates the platform two-line list item. bindView
 * fills the item's two text views from the current cursor row.
 */
package app.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView

/** Rows of the reminders table "tasks": the note and, below it, its type, time and date. */
class ReminderAdapter(context: Context?, cursor: Cursor?) : CursorAdapter(context, cursor, 0) {

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // orEmpty turns a null column into an empty string, so a null or empty description falls
        // back to the title.
        val title = cursor.getString(cursor.getColumnIndexOrThrow("title")).orEmpty()
        val description = cursor.getString(cursor.getColumnIndexOrThrow("description")).orEmpty()
        view.findViewById<TextView>(android.R.id.text1).text = description.ifEmpty { title }
        // listOfNotNull drops null columns, so no stray separator appears. For example, a null
        // type with time "08:00" and date "Mon" gives "08:00  Mon". getColumnIndexOrThrow throws
        // if the cursor lacks any of these columns.
        view.findViewById<TextView>(android.R.id.text2).text = listOfNotNull(
            cursor.getString(cursor.getColumnIndexOrThrow("type")),
            cursor.getString(cursor.getColumnIndexOrThrow("time")),
            cursor.getString(cursor.getColumnIndexOrThrow("date"))
        ).joinToString("  ")
    }
}
