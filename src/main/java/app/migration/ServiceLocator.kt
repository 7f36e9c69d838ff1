/*
 * Lazily creates the migration, sync, event and analytics objects and returns the same instance on
 * each later read. Every getter goes through single, which looks the object up by class name in
 * registries from SdkComponent and builds it under a lock only when absent. Factories read other
 * getters, so the first read of eventRepository also builds syncRepository and, through it, the
 * migration service, use case and local data source.
 */
package app.migration

import config.SdkSettings

import processor.MigrationProcessor

import data.EventRepository
import data.EventRepositoryImpl
import data.LocalDataSource
import data.LocalDataSourceImpl
import data.MigrationService
import data.MigrationServiceImpl
import data.MigrationUseCase
import data.MigrationUseCaseImpl
import data.SyncRepository
import data.SyncRepositoryImpl

import analytics.AnalyticsSender
import analytics.AnalyticsSenderImpl

import store.MigrationStore

import settings.SettingsStore

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import sdk.AndroidSdkComponent
import sdk.SdkComponent
import sdk.SdkRegistry

// Migration setup + repository wiring
class ServiceLocator(
    androidSDKComponent: AndroidSdkComponent = SdkRegistry.androidSdkComponent(),
    private val migrationProcessor: MigrationProcessor,
    private val migrationSiteId: String
) : SdkComponent() {

    /**
     * Context and settings are fetched once when the locator is built, and every object it creates
     * shares them.
     */
    private val context: Context = androidSDKComponent.context()
    private val sdkSettings: SdkSettings = SdkRegistry.sdkSettings()

    val migrationStore: MigrationStore
        get() = single { MigrationStore(migrationSiteId, context, sdkSettings) }

    val settingsStore: SettingsStore
        get() = single { SettingsStore() }

    val coroutineScope: CoroutineScope
        get() = single {
            CoroutineScope(SdkRegistry.coroutineContextProvider().coroutineContext())
        }

    val eventRepository: EventRepository
        get() = single {
            // Reading syncRepository here runs its own single call inside this factory, which is
            // allowed because a JVM monitor is reentrant for the same thread.
            EventRepositoryImpl(sdkSettings, syncRepository)
        }

    val localDataSource: LocalDataSource
        get() = single {
            LocalDataSourceImpl(sdkSettings)
        }

    val syncRepository: SyncRepository
        get() = single {
            SyncRepositoryImpl(migrationService, migrationUseCase, sdkSettings, localDataSource)
        }

    val migrationService: MigrationService
        get() = single {
            MigrationServiceImpl(
                settingsStore,
                sdkSettings,
                migrationProcessor,
            )
        }

    val migrationUseCase: MigrationUseCase
        get() = single {
            MigrationUseCaseImpl(
                migrationStore,
                settingsStore,
                sdkSettings
            )
        }

    val analyticsSender: AnalyticsSender
        get() = single {
            AnalyticsSenderImpl(context, migrationSiteId)
        }

    // Returns the instance registered under T's class name, creating and registering it once
    private inline fun <reified T : Any> single(create: () -> T): T {
        // The key is only the class name, so two getters resolving to the same T would share one
        // object.
        val name = T::class.java.name
        // On a cache hit the lock is skipped entirely.
        val cached = cachedInstances()[name] as? T
        if (cached != null) {
            return cached
        }
        synchronized(instanceRegistry()) {
            val registry = instanceRegistry()
            var instance = registry[name]
            // This is checked again under the lock because another thread may have registered the
            // name after the cache missed, and putIfAbsent keeps whichever instance got in first.
            if (instance == null) {
                instance = create()
                val existing = registry.putIfAbsent(name, instance)
                if (existing != null) {
                    instance = existing
                }
            }
            return instance as T
        }
    }
}
