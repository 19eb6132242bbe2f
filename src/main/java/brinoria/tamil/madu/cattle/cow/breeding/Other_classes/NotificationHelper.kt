/*
 * Builds and posts status-bar notifications on one channel, PRIMARY_CHANNEL, which the init block
 * registers on Android O and later when the helper is constructed. Each Notification_* method
 * picks its look from noti_size_style: "bt" means expanded text, and any other value means a
 * picture fetched from imgg through largeIcon, or custom RemoteViews layouts in the _custom
 * variants. The tap action comes from resultPendingIntent or resultPendingIntent1, which wrap
 * set_intent or set_intent1 in a TaskStackBuilder so the target activity opens with its manifest
 * parents beneath it. Posting goes through the lazily cached manager, and reusing an ID replaces
 * the earlier notification with that ID. Every Notification_* method except Notification_custom1
 * catches and prints any exception, so a failure there simply posts nothing.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import java.io.IOException
import java.net.URL

import brinoria.tamil.madu.cattle.cow.breeding.R

/**
 * Property initializers and the init block run in declaration order, so mManager and chan1 already
 * hold null when init reads manager and creates the channel.
 */
class NotificationHelper(val context: Context) : ContextWrapper(context) {
    /**
     * Cache behind the manager getter, filled on its first read and reused after that.
     */
    private var mManager: NotificationManager? = null
    /**
     * Assigned only by init on Android O and later, and stays null on older versions.
     */
    var chan1: NotificationChannel? = null
    /**
     * With "bt" the collapsed title is the app name and noti_big_text fills the expanded text.
     * With any other style noti_big_text becomes the title and imgg is downloaded as the picture.
     * A tap opens activity with noti_big_text as the "title" extra and body as "message". A null
     * activity makes resultPendingIntent throw, the catch prints it, and nothing is posted.
     */
    fun Notification_bm(ID: Int, noti_title: String, body: String?, imgg: String, noti_size_style: String, noti_big_text: String?, activity: Class<*>?) {
        try {
            val sound_ = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification: NotificationCompat.Builder
            notification = if (noti_size_style == "bt") {
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSound(sound_)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(logo1)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(noti_big_text, body, ID, activity))
                        .setContentTitle(getString(R.string.app_name)) //title
                        .setContentText("")
                        .setGroup("" + noti_title)
                        .setStyle(bigtext(getString(R.string.app_name),
                                getString(R.string.app_name), noti_big_text))
            } else {
                // bigimg here already downloads imgg once through largeIcon.
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSound(sound_)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(logo1)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(noti_big_text, body, ID, activity))
                        .setContentTitle(noti_big_text) // Set the title
                        .setContentText("")
                        .setGroup("" + noti_title)
                        .setStyle(bigimg(getString(R.string.app_name), noti_big_text, imgg))
            }
            // This setStyle replaces the style set in the chain above. For "bt" the title and
            // summary from bigtext are dropped, and for other styles imgg is downloaded a second
            // time for a picture without the bigimg title.
            if (noti_size_style == "bt") {
                notification.setStyle(NotificationCompat.BigTextStyle().bigText(noti_big_text))
            } else {
                notification.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(largeIcon(imgg)))
            }
            notification.build()
            // notify builds the builder again and posts it under ID, replacing any shown
            // notification with the same ID.
            notify(ID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike Notification_bm, only the "bt" branch opens activity. With any other style a tap
     * views noti_big_text parsed as a URI, and activity and body1 are not used.
     */
    fun Notification1(ID: Int, noti_title: String, body1: String?, imgg: String, noti_size_style: String, noti_big_text: String?, activity: Class<*>?) {
        try {
            val sound_ = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification: NotificationCompat.Builder
            notification = if (noti_size_style == "bt") {
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSound(sound_)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(logo1)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(noti_big_text, body1, ID, activity))
                        .setContentTitle(noti_title) //title
                        .setContentText("")
                        .setGroup("" + noti_title)
                        .setStyle(bigtext(noti_title,
                                getString(R.string.app_name), ""))
            } else {
                // resultPendingIntent1(noti_big_text) makes an ACTION_VIEW intent on
                // Uri.parse(noti_big_text) rather than an intent to an activity.
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSound(sound_)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(logo1)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent1(noti_big_text))
                        .setContentTitle(noti_title) // Set the title
                        .setGroup("" + noti_title)
                        .setContentText("")
                        .setStyle(bigimg(noti_title, getString(R.string.app_name), imgg))
            }
            // Both branches set the same style, so for every noti_size_style the final look is
            // imgg as a big picture, replacing the bigtext or bigimg style from the chain. For
            // example, "bt" with imgg "" still shows the logo as a picture, because largeIcon
            // returns the logo for short URLs.
            if (noti_size_style == "bi") {
                notification.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(largeIcon(imgg)))
            } else {
                notification.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(largeIcon(imgg)))
            }
            notification.build()
            notify(ID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses custom RemoteViews layouts instead of a text or picture style. The collapsed view shows
     * the logo and noti_big_text, and any style other than "bt" adds an expanded layout with
     * imgg's bitmap. Sound, auto-cancel, lights and the tap intent are applied to the built
     * Notification rather than through builder calls.
     */
    fun Notification_custom(ID: Int, titlee: String, body: String?, imgg: String, noti_size_style: String, noti_big_text: String?, activity: Class<*>?) {
        try {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification: NotificationCompat.Builder
            val contentView = RemoteViews(packageName,
                    R.layout.notification_shown_st)
            contentView.setImageViewResource(R.id.image, logo)
            contentView.setTextViewText(R.id.title, noti_big_text)
            notification = if (noti_size_style == "bt") {
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setGroup("" + titlee)
                        .setContent(contentView)
            } else {
                val contentView1 = RemoteViews(packageName,
                        R.layout.notification_shown_bi)
                contentView1.setImageViewResource(R.id.image, logo)
                contentView1.setTextViewText(R.id.title, noti_big_text)
                // largeIcon runs here on the calling thread before the builder is created, so a
                // slow download delays the whole post.
                contentView1.setImageViewBitmap(R.id.imgg, largeIcon(imgg))
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setGroup("" + titlee)
                        .setContent(contentView)
                        .setCustomBigContentView(contentView1)
            }
            // From Android 12 (S) on, DecoratedCustomViewStyle has the system draw its standard
            // header and frame around the custom views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notification.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            }
            val notification1 = notification.build()
            // These fields are combined with or, so the bits already chosen by build() are kept.
            // Plain assignment would clear them.
            notification1.defaults = notification1.defaults or Notification.DEFAULT_SOUND
            notification1.flags = notification1.flags or Notification.FLAG_AUTO_CANCEL
            notification1.flags = notification1.flags or Notification.FLAG_SHOW_LIGHTS
            // Assigned after build, so it becomes the tap action even though the builder set none.
            notification1.contentIntent = resultPendingIntent(noti_big_text, body, ID, activity)
            // notification1 is already built, so it is posted directly rather than through the
            // notify overloads, which call build.
            manager!!.notify(ID, notification1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both notify overloads build the given builder and post the result under id through the
     * cached manager.
     */
    fun notify(id: Int, notification: Notification.Builder) {
        manager!!.notify(id, notification.build())
    }

    fun notify(id: Int, notification: NotificationCompat.Builder) {
        manager!!.notify(id, notification.build())
    }

    /**
     * Resource id of the status-bar icon that every builder here uses.
     */
    private val smallIcon: Int
        private get() = R.drawable.ulavanmadu

    /**
     * Resource id of the logo shown in the custom layouts and returned as the fallback picture.
     */
    private val logo: Int
        private get() = R.drawable.madu_valarpu_logo

    /**
     * Decodes a new Bitmap from logo on every read, so each builder chain gets its own copy.
     */
    private val logo1: Bitmap
        private get() = BitmapFactory.decodeResource(resources, logo)

    /**
     * Runs synchronously. A url of 5 characters or fewer, including an empty one, skips the
     * network and returns the logo. Only an IOException falls back to the logo. Other failures
     * reach the caller.
     */
    private fun largeIcon(url: String): Bitmap {
        BitmapFactory.decodeResource(resources, logo)
        return if (url.length > 5) {
            try {
                val the_bg_url = URL(url)
                // use closes the stream even if decoding throws. decodeStream returns null for
                // data it cannot decode, and the elvis then yields the logo.
                the_bg_url.openStream().use { BitmapFactory.decodeStream(it) }
                        ?: BitmapFactory.decodeResource(resources, logo)
            } catch (e1: IOException) {
                e1.printStackTrace()
                BitmapFactory.decodeResource(resources, logo)
            }
        } else {
            BitmapFactory.decodeResource(resources, logo)
        }
    }

    /**
     * Expanded-text style for NotificationCompat builders: contentTitle replaces the title when
     * expanded, summaryTitle shows as the summary line and bigText as the body.
     */
    fun bigtext(
        contentTitle: String?,
        summaryTitle: String?,
        bigText: String?
    ): NotificationCompat.BigTextStyle {
        return NotificationCompat.BigTextStyle().setBigContentTitle(contentTitle)
            .setSummaryText(summaryTitle).bigText(bigText)
    }

    /**
     * Same as bigtext but for the platform Notification.Builder.
     */
    fun bigtext1(
        contentTitle: String?,
        summaryTitle: String?,
        bigText: String?
    ): Notification.BigTextStyle {
        return Notification.BigTextStyle().setBigContentTitle(contentTitle)
            .setSummaryText(summaryTitle).bigText(bigText)
    }

    /**
     * Calls largeIcon, so creating this style downloads bigImg on the caller's thread.
     */
    fun bigimg(
        contentTitle: String?,
        summaryTitle: String?,
        bigImg: String
    ): NotificationCompat.BigPictureStyle {
        return NotificationCompat.BigPictureStyle()
            .setBigContentTitle(contentTitle)
            .bigPicture(largeIcon(bigImg))
    }

    /**
     * Platform Notification.BigPictureStyle counterpart of bigimg, and it also sets summaryTitle
     * as the summary line.
     */
    fun bigimg1(
        contentTitle: String?,
        summaryTitle: String?,
        bigImg: String
    ): Notification.BigPictureStyle {
        return Notification.BigPictureStyle()
            .setBigContentTitle(contentTitle)
            .setSummaryText(summaryTitle)
            .bigPicture(largeIcon(bigImg))
    }

    /**
     * addParentStack adds the parent activities declared for activity in the manifest, so Back
     * from the opened screen goes to them rather than leaving the task. activity must be non-null,
     * because the !! throws otherwise.
     */
    fun resultPendingIntent(
        titt: String?, msgg: String?,
        idd: Int, activity: Class<*>?
    ): PendingIntent {
        val event1 = set_intent(context, idd, titt, msgg, activity)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(activity!!)
        stackBuilder.addNextIntent(event1)
        // The request code is the current millisecond time truncated to Int, so PendingIntents
        // made in different milliseconds stay distinct. Their extras then do not collide with
        // those of earlier notifications.
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), pendingIntentFlag)!!
    }

    /**
     * Opens url in whatever app handles ACTION_VIEW for it. No parent stack is added, so the stack
     * holds only this intent.
     */
    fun resultPendingIntent1(url: String?): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(intent)
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), pendingIntentFlag)!!
    }

    fun set_intent(
        context: Context?, iddd: Int, titt: String?, msgg: String?,
        activity: Class<*>?
    ): Intent {
        val event = Intent(context, activity)
        // Assignment replaces all flags. CLEAR_TOP means that if activity is already in the task,
        // the activities above it are finished so it ends up on top.
        event.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        event.putExtra("message", msgg)
        event.putExtra("title", titt)
        event.putExtra("idd", iddd)
        // "Noti_add" is always 1 here, next to the caller's title, message and id.
        event.putExtra("Noti_add", 1)
        return event
    }

    /**
     * This works like Notification_bm but also passes type to the opened activity.
     */
    fun Notification_rao(
        type: String?, ID: Int, noti_title: String, body: String?, imgg: String,
        noti_size_style: String, noti_big_text: String?, activity: Class<*>?
    ) {
        try {
            val sound_ = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification: NotificationCompat.Builder

            // Unlike Notification_bm, no setStyle follows the chain, so bigtext's title and
            // summary or bigimg's picture stay in effect and imgg is downloaded only once.
            notification = if (noti_size_style == "bt") {
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSound(sound_)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(logo1)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(
                                resultPendingIntent1(type, noti_big_text, body, ID, activity))
                        .setContentTitle(getString(R.string.app_name)) //title
                        .setContentText("")
                        .setGroup("" + noti_title)
                        .setStyle(bigtext(getString(R.string.app_name),
                                getString(R.string.app_name), noti_big_text))
            } else {
                NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                        .setSound(sound_)
                        .setSmallIcon(smallIcon)
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(logo1)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(
                                resultPendingIntent1(type, noti_big_text, body, ID, activity))
                        .setContentTitle(noti_big_text) // Set the title
                        .setContentText("")
                        .setGroup("" + noti_title)
                        .setStyle(bigimg(getString(R.string.app_name), noti_big_text, imgg))
            }
            notification.build()
            notify(ID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layouts as Notification_custom, but with a different accent colour, noti_big_text as
     * the group key, and type passed on through set_intent1. There is no try/catch, so a null
     * activity, or a failure in largeIcon other than an IOException, reaches the caller.
     */
    fun Notification_custom1(
        type: String?,
        ID: Int,
        titlee: String?,
        body: String?,
        imgg: String,
        noti_size_style: String,
        noti_big_text: String?,
        activity: Class<*>?
    ) {
        val notification: NotificationCompat.Builder
        val sound_ = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val contentView = RemoteViews(packageName,
                R.layout.notification_shown_st)
        contentView.setImageViewResource(R.id.image, logo)
        contentView.setTextViewText(R.id.title, noti_big_text)
        notification = if (noti_size_style == "bt") {
            NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                    .setSmallIcon(smallIcon)
                    .setColor(Color.parseColor("#F2B12F"))
                    .setContent(contentView)
                    .setGroup(noti_big_text)
        } else {
            val contentView1 = RemoteViews(packageName,
                    R.layout.notification_shown_bi)
            contentView1.setImageViewResource(R.id.image, logo)
            contentView1.setTextViewText(R.id.title, noti_big_text)
            contentView1.setImageViewBitmap(R.id.imgg, largeIcon(imgg))
            NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                    .setSmallIcon(smallIcon)
                    .setColor(Color.parseColor("#F2B12F"))
                    .setContent(contentView)
                    .setCustomBigContentView(contentView1)
                    .setGroup(noti_big_text)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notification.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }
        val not = notification.build()
        not.flags = not.flags or Notification.FLAG_AUTO_CANCEL
        // Setting sound on the built Notification only takes effect below Android O. From O on,
        // the channel decides the sound.
        not.sound = sound_
        not.contentIntent = resultPendingIntent1(type, noti_big_text, body, ID, activity)
        manager!!.notify(ID, not)
    }

    /**
     * Overload of resultPendingIntent that goes through set_intent1, so the opened activity also
     * receives type. Kotlin chooses it over the one-argument resultPendingIntent1 by parameter
     * count.
     */
    fun resultPendingIntent1(
        type: String?,
        titt: String?,
        msgg: String?,
        idd: Int,
        activity: Class<*>?
    ): PendingIntent {
        val event1 = set_intent1(context, type, idd, titt, msgg, activity)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(activity!!)
        stackBuilder.addNextIntent(event1)
        return stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), pendingIntentFlag)!!
    }

    /**
     * Same extras as set_intent plus "type", which may be null.
     */
    fun set_intent1(
        context: Context?,
        type: String?,
        iddd: Int,
        titt: String?,
        msgg: String?,
        activity: Class<*>?
    ): Intent {
        val event = Intent(context, activity)
        event.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        event.putExtra("message", msgg)
        event.putExtra("title", titt)
        event.putExtra("idd", iddd)
        event.putExtra("type", type)
        event.putExtra("Noti_add", 1)
        return event
    }

    /**
     * Fetched once and cached in mManager. The cast throws if the service is missing, so any value
     * returned is non-null and the !! uses on it hold.
     */
    private val manager: NotificationManager?
        private get() {
            if (mManager == null) {
                mManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return mManager
        }

    /**
     * Android 12 (S) requires an explicit mutability flag, and every version from R on gets
     * FLAG_IMMUTABLE, so S is covered. Below R, FLAG_UPDATE_CURRENT refreshes the extras of a
     * matching PendingIntent.
     */
    val pendingIntentFlag: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    companion object {
        /**
         * Channel id passed to every builder. It must equal the id created in init, or posts on
         * Android O and later are not shown.
         */
        const val PRIMARY_CHANNEL = "default"
    }

    /**
     * Calling createNotificationChannel again with an existing id mostly keeps the stored
     * settings, so the light, badge, vibration and lockscreen choices below apply when the channel
     * is first created on a device.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create android channel
            chan1 = NotificationChannel(PRIMARY_CHANNEL,
                    "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT)

            // Sets the light color for notifications posted to this channel
            chan1!!.lightColor = Color.GREEN
            // Sets whether notifications posted to this channel show a badge
            chan1!!.setShowBadge(true)
            // Sets whether notifications posted to this channel appear on the lockscreen or not
            chan1!!.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            chan1!!.shouldShowLights()
            chan1!!.enableLights(true)
            chan1!!.enableVibration(true)
            chan1!!.description = getString(R.string.app_name)
            // setAllowBubbles exists only from Android Q, hence the second version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                chan1!!.setAllowBubbles(true)
            }
            // Reading manager here does the first lookup of the system service and fills mManager.
            manager!!.createNotificationChannel(chan1!!)
        }
    }
}
