package gm.passion.app.native_modules

import android.app.Application
import gm.passion.app.shared.builder.di.KoinInitLambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The shared Koin graph as the app starts it; the modules read their preferences from it. */
fun startSharedGraph(app: Application) {
    // The app's start began its own shared graph; this one replaces it.
    stopKoin()
    startKoin {
        KoinInitLambda({ (it as KoinApplication).androidContext(app) }, 0).invoke(this)
    }
}
