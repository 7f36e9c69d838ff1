package gm.passion.app.di

import javax.inject.Qualifier

/** Marks the CoroutineDispatcher for IO work that a view model is given. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IODispatcher
