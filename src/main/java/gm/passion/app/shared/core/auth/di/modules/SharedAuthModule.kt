/*
 * Registers MPAuthHolder as a Koin singleton, so every injection shares one holder.
 */
package gm.passion.app.shared.core.auth.di.modules

import gm.passion.app.shared.core.auth.MPAuthHolder
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val sharedAuthModule = module {
    singleOf(::MPAuthHolder)
}
