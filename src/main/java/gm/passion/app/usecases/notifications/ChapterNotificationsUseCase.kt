/*
 * Holds a ChaptersNotificationDao as a public property and defines no behaviour of its own.
 */
package gm.passion.app.usecases.notifications

import gm.passion.app.domain.dao.ChaptersNotificationDao

class ChapterNotificationsUseCase (
    val dao: ChaptersNotificationDao
)
