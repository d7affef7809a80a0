package app.location6

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.NotificationHelper
import navigation.GoToNavigationRepository
import com.torrodex.quechuafinder.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException

/**
 * Handles opening an external GPS navigation app.
 *
 * Key responsibilities:
 * - Launch external GPS app with destination coordinates using a geo intent
 * - Display a notification about the external navigation
 * - Validate GPS app availability before attempting to launch
 * - Return appropriate success/failure results
 */
class GoToNavigationHandler(private val repository: GoToNavigationRepository) {

    /**
     * Attempts to open an external GPS navigation app with the given destination coordinates.
     * Uses a geo intent to launch navigation and displays a notification on success.
     *
     * @param latitude The destination latitude
     * @param longitude The destination longitude
     * @return LocationSource.secondary if successfully launched, or primary on failure
     */
    suspend fun openExternalNavigation(latitude: Double, longitude: Double): LocationSource {
        // This only works with GoToNavigationRepositoryImpl. Any other GoToNavigationRepository
        // throws ClassCastException before anything is launched.
        val navigationRepository = repository as NotificationHelper
        val context = navigationRepository.context
        // Double.toString always writes '.' as the separator, whatever the locale. Magnitudes
        // below 0.001 switch to exponent form, so 0.0001 becomes "1.0E-4".
        val uri = Uri.parse(context.getString(R.string.uri_geo, latitude.toString(), longitude.toString()))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK is required to start an activity from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // This checks for a handler first, because startActivity with no matching app throws
        // ActivityNotFoundException.
        val result: Result<Unit> = if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            Result.success(Unit)
        } else {
            Result.failure(ActivityNotFoundException("No gps found to open"))
        }
        return if (result.isSuccess) {
            val notificationManager = navigationRepository.notificationManager
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists does not duplicate it.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "go-to-navigation-gps",
                        context.getString(R.string.go_to_navigation_notification_external_gps_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            val notification = NotificationCompat.Builder(context, "go-to-navigation-gps")
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(context.getString(R.string.go_to_navigation_notification_external_gps_title))
                .setContentText(context.getString(R.string.go_to_navigation_notification_external_gps_text))
                .setContentIntent(navigationRepository.pendingIntent)
                .setAutoCancel(true)
                .build()
            // The fixed id 0 replaces the previous notification from this handler instead of
            // stacking a new one.
            notificationManager.notify(0, notification)
            LocationSource.secondary
        } else {
            // A failure only reports primary, and the exception in the failed Result is dropped.
            LocationSource.primary
        }
    }
}
