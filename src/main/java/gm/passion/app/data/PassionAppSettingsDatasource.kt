package gm.passion.app.data

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds only the dispatcher; it declares no members of its own.
 */
class PassionAppSettingsDatasource(
    val ioDispatcher: CoroutineDispatcher,
)
