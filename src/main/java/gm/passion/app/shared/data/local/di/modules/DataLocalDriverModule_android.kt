/*
 * Supplies one shared SQLDelight driver for the local cache database on Android.
 */
package gm.passion.app.shared.data.local.di.modules

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import gm.passion.app.database.AppCacheDatabase
import gm.passion.app.database.shareddatalocal.schema
import org.koin.core.module.Module
import org.koin.dsl.module

val dataLocalDriverModule: Module = module {
    single<SqlDriver> {
        val context = get<Context>()
        // Opens or creates `app-cache.db` in the regular database directory, since
        // `useNoBackupDirectory` is false. It needs a Context registered in Koin.
        AndroidSqliteDriver(
            schema = AppCacheDatabase::class.schema,
            context = context,
            name = "app-cache.db",
            useNoBackupDirectory = false,
        )
    }
}
