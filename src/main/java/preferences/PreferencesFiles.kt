/*
 * Maps a preferences name to its DataStore file by adding the .preferences_pb suffix.
 */
package preferences

import android.content.Context
import app.datastore.getDataStoreFile
import java.io.File

fun Context.getPreferencesFile(name: String): File {
    return getDataStoreFile("$name.preferences_pb")
}
