/*
 * Reports whether the app was installed more than one month ago. It uses the install date from the
 * profile manager when that loads, and otherwise the package manager's first-install time.
 */
package gm.passion.app.usecases.profile

import android.content.Context
import gm.passion.app.domain.profile.ProfileManager
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class IsOldUserUseCase(private val profileManager: ProfileManager) {

    suspend operator fun invoke(context: Context): Boolean {
        val date = profileManager.getInstallDate().getOrNull()
        val status = date
            ?.plusMonths(1)
            ?.isBefore(LocalDateTime.now())
        if (status != null) {
            return status
        }
        // Reached only when no stored date came back. The epoch milliseconds are read in the
        // device's time zone.
        val installDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime),
            ZoneId.systemDefault())
        return installDate
            .plusMonths(1)
            .isBefore(LocalDateTime.now())
    }
}
