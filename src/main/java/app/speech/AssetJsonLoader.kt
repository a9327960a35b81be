package app.speech

import android.content.Context

/** Reads the spoken-time JSON (root "lang": one entry per language) from the assets. */
object AssetJsonLoader {
    private const val FILE_NAME = "speaking_time.json"

    fun loadExampleJson(context: Context): String =
        context.assets.open(FILE_NAME).bufferedReader().use { it.readText() }

    fun loadJSONFromAsset(context: Context): String? =
        try { loadExampleJson(context) } catch (e: Exception) { e.printStackTrace(); null }
}
