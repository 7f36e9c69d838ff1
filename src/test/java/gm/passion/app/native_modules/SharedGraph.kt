package gm.passion.app.native_modules

import android.app.Application
import gm.passion.app.shared.builder.di.KoinInitLambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/** The shared Koin graph as the app starts it; the modules read their preferences from it. */
fun startSharedGraph(app: Application) {
    startKoin {
        KoinInitLambda({ (it as KoinApplication).androidContext(app) }, 0).invoke(this)
    }
}
