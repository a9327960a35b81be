/*
 * Builds a SingleProcessDataStore from the given file producer, serializer, corruption handler and
 * scope, running the supplied migrations as a single initialization task.
 */
package app.store

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore
import java.io.File
import uf.f0_2
import app.store.a_2
import app.store.c_2
import app.store.f_2
import z1.b_2

object DataStoreFactory {
    fun <T> create(
        serializer: f_2<T>,
        corruptionHandler: b_2<T>?,
        migrations: List<DataMigration<T>>,
        scope: f0_2,
        produceFile: () -> File,
    ): c_2<T> {
        // A null corruptionHandler falls back to a new z1.a_2 instance.
        val handler: a_2<T> = corruptionHandler ?: z1.a_2()
        return SingleProcessDataStore(
            produceFile,
            serializer,
            listOf(DataMigrationInitializer.a.b(migrations)),
            handler,
            scope,
        )
    }
}
