/*
 * Holds an Application and an AppSettingsConfigPref as read-only properties, with no logic of its
 * own.
 */
package gm.passion.app.domain.factories

import android.app.Application
import gm.passion.app.domain.AppSettingsConfigPref

class PendingPurchasesWorkerFactory(
        val appContext: Application,
        val appSettingsConfigPref: AppSettingsConfigPref,
      )
