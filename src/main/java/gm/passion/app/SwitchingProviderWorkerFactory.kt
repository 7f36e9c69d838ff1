/*
 * Builds WorkManager workers for Hilt from a number: classId picks one of five worker classes, and
 * create() constructs that worker. Each constructor dependency is pulled from the singleton
 * component's providers, reached through the SwitchingProvider. Because classId is fixed when the
 * factory is made, one factory instance always yields the same worker type. The providers are read
 * only inside create(), when WorkManager asks for a worker, and each result is cast to the type
 * the worker constructor expects.
 */
package gm.passion.app

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import gm.passion.app.`DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` as SwitchingProvider
import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.data.workers.BigShopAdsStateWorker
import gm.passion.app.data.workers.BookReminderWorker
import gm.passion.app.data.workers.PendingPurchasesWorker
import gm.passion.app.data.workers.ServerTimeUpdatePeriodicWorker
import gm.passion.app.data.workers.UnlockChapterWorker
import gm.passion.app.domain.billing.BillingRepo
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.coming_soon.RemoveBookReminderInDatabaseUseCase
import gm.passion.app.usecases.logging.GetLoggingServerTimeUseCase
import gm.passion.app.usecases.notifications.ChapterNotificationsUseCase

/**
 * Values 0 to 3 select the first four branches below; any other value, negative or larger, falls
 * through to UnlockChapterWorker.
 */
class SwitchingProviderWorkerFactory(
  val classId: Int,
  val provider: SwitchingProvider
) : WorkerAssistedFactory<ListenableWorker> {
  /**
   * appContext and params come from WorkManager and are passed unchanged as the first two
   * arguments of every worker.
   */
  public override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
    return when(classId) {
          // Each cast throws ClassCastException if a provider returns an object of another type,
          // so create() fails instead of building the worker.
          0 -> BigShopAdsStateWorker(
            appContext, params,
            provider.singletonCImpl.provideRewardsConfigSharedPrefProvider.get() as
                RewardsConfigSharedPref)
          // ConfigSharedPref and FetchBookByIdUseCase come from the same providers that the
          // UnlockChapterWorker branch uses.
          1 ->
              BookReminderWorker(appContext, params,
              provider.singletonCImpl.provideConfigSharedPrefProvider.get() as
                  ConfigSharedPref,
              provider.singletonCImpl.removeBookReminderInDatabaseUseCaseProvider.get() as
                  RemoveBookReminderInDatabaseUseCase,
              provider.singletonCImpl.fetchBookByIdUseCaseProvider.get() as
                  FetchBookByIdUseCase
          )
          // Arguments are positional, so their order here must match the PendingPurchasesWorker
          // constructor: profile manager, billing repo, then profile config store.
          2 ->
              PendingPurchasesWorker(appContext, params,
              provider.singletonCImpl.provideAuthManagerProvider.get() as
                  ProfileManager,
              provider.singletonCImpl.billingRepoProvider.get() as BillingRepo,
              provider.singletonCImpl.provideProfileConfigSharedPrefProvider2.get() as
                  ProfileConfigSharedPref
          )
          3 ->
              ServerTimeUpdatePeriodicWorker(appContext, params,
              provider.singletonCImpl.getLoggingServerTimeUseCaseProvider.get() as
                  GetLoggingServerTimeUseCase,
              provider.singletonCImpl.provideStopWatchTimeServiceProvider.get() as
                  StopWatchTimeService
          )
          else -> UnlockChapterWorker(appContext, params,
              provider.singletonCImpl.provideConfigSharedPrefProvider.get() as
                  ConfigSharedPref,
              provider.singletonCImpl.chapterNotificationsUseCaseProvider.get() as
                  ChapterNotificationsUseCase,
              provider.singletonCImpl.provideBooksRepoProvider.get() as BooksRepo,
              provider.singletonCImpl.fetchBookByIdUseCaseProvider.get() as FetchBookByIdUseCase
          )
        }
  }
}
