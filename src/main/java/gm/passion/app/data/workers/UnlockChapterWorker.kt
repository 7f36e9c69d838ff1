/*
 * Posts a "new chapter available" notification from a background WorkManager job. The job reads a
 * "book_id" from its input data, loads the stored chapter-notification record for that id and
 * fetches the matching book through the repository. When a book is found, it builds the message
 * text and posts a notification that opens LaunchActivity with the book attached. The record is
 * deleted afterwards whether or not a notification was shown. Errors are logged, and every run
 * reports success.
 */
package gm.passion.app.data.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import gm.passion.app.R
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.ui.launch.LaunchActivity
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.notifications.ChapterNotificationsUseCase

import timber.log.Timber

@HiltWorker
class UnlockChapterWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val sharedPref: ConfigSharedPref,
    private val chapterNotificationsUseCase: ChapterNotificationsUseCase,
    booksRepo: BooksRepo,
    private val fetchBookByIdUseCase: FetchBookByIdUseCase
) : CoroutineWorker(context, params) {

    /**
     * Sets up the channel, builder and tap intent, but posts only when the user setting allows
     * notifications. The fixed notification id 1 means each new post replaces the previous one
     * instead of stacking.
     */
    private fun buildNotification(book: Book, title: String, text: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // NotificationChannel exists only from API 26, so older devices skip channel setup and
        // rely on the builder's own sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.default_notification_channel_id)

            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT).apply {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                description = context.getString(R.string.channel_default_description)
                enableLights(true)
                enableVibration(true)
                setSound(defaultSoundUri, audioAttributes)

                notificationManager?.createNotificationChannel(this)
            }
        }

        val notificationBuilder =
            NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setSound(defaultSoundUri)
                .setAutoCancel(true)

        val intent = Intent(context, LaunchActivity::class.java)
            .apply { putExtra("key_book", book) }

        // From Android 12 (S), a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. With request code 0 and FLAG_UPDATE_CURRENT, a pending intent that is still
        // live gets the latest book extra.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        notificationBuilder.setContentIntent(pendingIntent)

        if (sharedPref.areNotificationsEnabled()) {
            notificationManager?.notify(1, notificationBuilder.build())
        }
    }

    override suspend fun doWork(): Result {
        try {
            val bookId = inputData.getString("book_id")
            Timber.d("UnlockChapterWorker ${bookId}")

            // A missing id returns success so WorkManager does not retry a job that can never
            // finish.
            if (bookId == null) return Result.success()

            val notificationsDao = chapterNotificationsUseCase.dao
            val notificationEntity = notificationsDao.getById(bookId)

            // The book is fetched only when a record exists and holds a book id. A failed fetch
            // gives null, which skips the notification but still lets the record be deleted below.
            val book = notificationEntity?.bookId?.let {
                fetchBookByIdUseCase.booksRepo.fetchBookById(it).getOrNull()
            }

            if (book != null) {
                val title = context.getString(R.string.app_name)
                val text = String.format(
                    context.getString(R.string.new_chapter_is_available_text),
                    notificationEntity?.bookName,
                    notificationEntity?.chapterName
                )
                buildNotification(book, title, text)
            }

            // Runs after any notification, so each record is used once.
            notificationsDao.deleteWithBookId(bookId)
        } catch (e: Exception) {
            // Exceptions are only logged. The success result below means WorkManager never retries
            // a failed run.
            Timber.e(e)
        }

        return Result.success()
    }

}
