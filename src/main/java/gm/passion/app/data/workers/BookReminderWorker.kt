/*
 * Runs a WorkManager job that turns a scheduled book reminder into a notification. doWork reads
 * the book id from the input data, fetches the book, deletes its stored reminder and then passes a
 * title and message to buildNotification. buildNotification creates the "default" channel on
 * Android O and later. It then builds a notification that opens LaunchActivity with the book
 * attached, and posts it only when the config preference allows notifications. Every path through
 * doWork returns success, including a missing id, a failed fetch or a thrown exception.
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
import gm.passion.app.util.extensions.e
import gm.passion.app.R
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.models.Book
import gm.passion.app.ui.launch.LaunchActivity
import gm.passion.app.usecases.books.FetchBookByIdUseCase
import gm.passion.app.usecases.coming_soon.RemoveBookReminderInDatabaseUseCase

@HiltWorker
class BookReminderWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val sharedPref: ConfigSharedPref,
    private val removeBookReminderInDatabaseUseCase: RemoveBookReminderInDatabaseUseCase,
    private val fetchBookByIdUseCase: FetchBookByIdUseCase
) : CoroutineWorker(
    context,
    params
) {
    override suspend fun doWork(): Result {
        return try {
            // With no "book_id" in the input, nothing is fetched or shown and the job still
            // succeeds.
            val bookId = inputData.getString("book_id")
            if (bookId != null) {
                fetchBookByIdUseCase.booksRepo.fetchBookById(bookId)
                    .getOrNull()?.let { book ->
                        removeBookReminderInDatabaseUseCase(book)

                        val title = context.getString(R.string.book_alan_notification_title)

                        val message =
                            context.getString(
                                R.string.book_alan_notification_message,
                                book.name ?: ""
                            )

                        buildNotification(book, title, message)
                    }
            }
            Result.success()
        } catch (ex: Exception) {
            ex.e()
            // Exceptions are only logged; returning success means WorkManager neither retries the
            // job nor marks it failed.
            Result.success()
        }
    }

    fun buildNotification(book: Book, title: String, message: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // The same default sound is set on the channel for O and later and on the builder, which
        // earlier versions use.
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every reminder; creating a channel with an existing id does not change
            // its sound or importance.
            val channel = NotificationChannel(
                "default",
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.description = context.getString(R.string.notification_channel_description)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(soundUri, audioAttributes)
            notificationManager?.createNotificationChannel(channel)
        }

        // The channel id must match the "default" channel created above.
        val builder = NotificationCompat.Builder(context, "default")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setColor(
                ContextCompat.getColor(
                    context,
                    R.color.md_theme_light_primary
                )
            )
            .setSound(
                soundUri
            )
            .setAutoCancel(true)

        val intent = Intent(context, LaunchActivity::class.java).also { intent ->
            intent.putExtra(
                "key_book",
                book
            )
        }

        // Android 12 and later require an explicit mutability flag on a PendingIntent. Because
        // request code 0 and the same target are used for every book, all reminders share one
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its book extra with the latest one.
        builder.setContentIntent(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        )

        // Only notify when notifications are enabled
        if (sharedPref.areNotificationsEnabled()) {
            // The tag is fixed and the id is the hash of the book id, so a second reminder for the
            // same book replaces the earlier notification.
            notificationManager?.notify(
                BookReminderWorker::class.java.simpleName,
                book.bookId.hashCode(),
                builder.build()
            )
        }
    }
}
