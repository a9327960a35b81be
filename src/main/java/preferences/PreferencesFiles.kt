package preferences

import android.content.Context
import app.datastore.a_2
import java.io.File

fun Context.getPreferencesFile(name: String): File {
    return a_2.a(this, "$name.preferences_pb")
}
