/*
 * Holds a ProfileManager and declares no behaviour of its own.
 */
package gm.passion.app.usecases.chapters

import gm.passion.app.domain.profile.ProfileManager

class ReduceProfileTimestampByHalfUseCase(
    val profileManager: ProfileManager
)
