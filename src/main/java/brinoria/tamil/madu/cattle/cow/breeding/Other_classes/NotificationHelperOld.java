/*
 * Builds and posts app notifications in big-text, big-picture or custom-layout form, using the
 * platform Notification.Builder on a channel from Android O onward and NotificationCompat.Builder
 * before it. The constructor registers the "default" channel on O and later, so the O branches of
 * the public Notification_* methods rely on it existing. In each of those methods the flag value
 * "bt" picks text and any other value picks a picture. Each attaches a PendingIntent from
 * resultPendingIntent (opening cls with extras) or resultPendingIntent1 (viewing a URL), and posts
 * through the lazily fetched NotificationManager under the caller's id, so a repeated id replaces
 * the earlier notification. Picture and large-icon bitmaps come from LargeIcon, which may download
 * them or fall back to the bundled logo.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Wraps the given context so getResources, getPackageName and getSystemService resolve against it.
 * The same context is also kept in the context field for the builders.
 */
class NotificationHelperOld extends ContextWrapper {
    public static final String PRIMARY_CHANNEL = "default";
    Context context;
    /**
     * Set only on O and later. It stays null before O, where channels do not exist.
     */
    NotificationChannel chan1=null;
    private NotificationManager manager;

    public NotificationHelperOld(Context base) {
        super(base);
        context = base;
        // NotificationChannel exists only from API 26, so older devices skip channel setup.
        // Default importance with private lock-screen visibility means the content is hidden on a
        // secure lock screen. Registering here, before any notify, is needed because the O
        // builders name PRIMARY_CHANNEL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            chan1 = new NotificationChannel(PRIMARY_CHANNEL, "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            chan1.setLightColor(Color.GREEN);
            chan1.setShowBadge(true);
            chan1.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(chan1);

        }
    }

    /**
     * The title doubles as the group key, so notifications with equal titles are grouped together.
     * A null txtotimg throws, since nothing here catches it. On O and later the large icon comes
     * from LargeIcon(img), which may download it. Before O the bundled logo is always used and img
     * feeds only the big-picture style.
     */
    public void Notification_normal(int idd, String title, String msg, String img, String txtotimg, String link, int defaultSound, Class cls) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Notification.Builder notificationBuilder = null;
            // "bt" shows msg as expanded big text. Any other value, for example "bi", shows img as
            // a big picture, with the same title and a fixed Tamil summary line.
            if (txtotimg.equals("bt")) {
                notificationBuilder = new Notification.Builder(context, PRIMARY_CHANNEL).setContentTitle(title)
                        .setSound(soundUri).setContentText(msg).setContentIntent(resultPendingIntent(title, msg, idd, cls))
                        .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#6460AA")).setLargeIcon(LargeIcon(img)).setGroup(title + "").setStyle(bigtext1(title, "நித்ரா உழவன் மாடு", msg))
                        .setAutoCancel(true);
            } else {
                notificationBuilder = new Notification.Builder(context, PRIMARY_CHANNEL).setContentTitle(title)
                        .setSound(soundUri).setContentText(msg).setContentIntent(resultPendingIntent(title, msg, idd, cls))
                        .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#6460AA")).setLargeIcon(LargeIcon(img)).setGroup(title + "").setStyle(bigimg1(title, "நித்ரா உழவன் மாடு", img))
                        .setAutoCancel(true);
            }
            // The builder overload of notify calls build itself, whereas the pre-O branches build
            // before calling.
            notify(idd, notificationBuilder);
        }else {
            // Before O there is no channel, so PRIORITY_MAX is set on the builder to rank the
            // notification.
            if (txtotimg.equals("bt")) {
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                        .setSound(soundUri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(getlogo1())
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(title, msg, idd, cls))
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setGroup(title + "")
                        .setStyle(bigtext(title, "நித்ரா உழவன் மாடு", msg));


                notify(idd, notificationBuilder.build());

            }
            else {
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                        .setSound(soundUri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(getlogo1())
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(title, msg, idd, cls))
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setGroup(title + "")
                        .setStyle(bigimg(title, "நித்ரா உழவன் மாடு",img));
                notify(idd, notificationBuilder.build());
            }
        }
    }

    /**
     * title is the expanded body text, and description reaches the opened activity as its
     * "message" extra. group is the group key, and image is the image source for LargeIcon.
     */
    public void Notification_bm(int idd, String group, String description, String image, String txtorimg, String title, int defaultSound, Class cls) {

        System.out.println("yessssss66666666666666");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Notification.Builder notificationBuilder = null;
            // In the "bt" case the collapsed title on O and later is a fixed English string rather
            // than title. The expanded title and summary are both the fixed Tamil string.
            if (txtorimg.equals("bt")) {
                System.out.println("yessssss7777777777777");
                notificationBuilder = new Notification.Builder(context, PRIMARY_CHANNEL).setContentTitle("Tamil Technical Dictionary")
                        .setSound(soundUri).setContentText("").setContentIntent(resultPendingIntent(title, description, idd, cls))
                        .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#6460AA")).setLargeIcon(LargeIcon(image)).setGroup(group + "").setStyle(bigtext1("நித்ரா உழவன் மாடு", "நித்ரா உழவன் மாடு", title))
                        .setAutoCancel(true);
            } else {
                System.out.println("yessssss8888888888");
                notificationBuilder = new Notification.Builder(context, PRIMARY_CHANNEL).setContentTitle(title)
                        .setSound(soundUri).setContentText("").setContentIntent(resultPendingIntent(title, description, idd, cls))
                        .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#6460AA")).setLargeIcon(LargeIcon(image)).setGroup(group + "").setStyle(bigimg1("நித்ரா உழவன் மாடு", title, image))
                        .setAutoCancel(true);
            }
            notify(idd, notificationBuilder);
        }else {

            System.out.println("yessssss99999999999999999");
            // Before O, "bt" uses the fixed Tamil string as the collapsed title. The picture case
            // keeps title as both collapsed and expanded title.
            if (txtorimg.equals("bt")) {
                System.out.println("yessssss100000000000");
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                        .setSound(soundUri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(getlogo1())
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(title, description, idd, cls))
                        .setContentTitle("நித்ரா உழவன் மாடு")
                        .setContentText("")
                        .setGroup(group + "")
                        .setStyle(bigtext("நித்ரா உழவன் மாடு", "நித்ரா உழவன் மாடு", title));


                notify(idd, notificationBuilder.build());

            } else {
                System.out.println("yessssss1010101011");
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                        .setSound(soundUri)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(getlogo1())
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(resultPendingIntent(title, description, idd, cls))
                        .setContentTitle(title)
                        .setContentText("")
                        .setGroup(group + "")
                        .setStyle(bigimg("Tamil Technical Dictionary", title, image));

                notify(idd, notificationBuilder.build());
            }
        }

    }


    /**
     * Everything runs inside one try, so any exception, including a null flag or an unparsable
     * link, is printed and no notification is posted. The text form shows only title and the fixed
     * summary, because its body is "".
     */
    public void Notification1(int idd, String title, String msg, String img, String txtotimg, String link, int defaultSound, Class cls) {
        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder notificationBuilder = null;
                // "bt" opens cls, passing link as the "title" extra and msg as "message". The
                // picture form instead opens link itself through resultPendingIntent1.
                if (txtotimg.equals("bt")) {

                    notificationBuilder = new Notification.Builder(context, PRIMARY_CHANNEL).setContentTitle(title)
                            .setSound(soundUri).setContentText("").setContentIntent(resultPendingIntent(link, msg, idd, cls))
                            .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#6460AA")).setLargeIcon(LargeIcon(img)).setGroup(title + "").setStyle(bigtext1(title, "நித்ரா உழவன் மாடு", ""))
                            .setAutoCancel(true);

                } else {

                    notificationBuilder = new Notification.Builder(context, PRIMARY_CHANNEL).setContentTitle(title)
                            .setSound(soundUri).setContentText("").setContentIntent(resultPendingIntent1(link))
                            .setSmallIcon(getSmallIcon()).setColor(Color.parseColor("#6460AA")).setLargeIcon(LargeIcon(img)).setGroup(title + "").setStyle(bigimg1(title, "நித்ரா உழவன் மாடு", img))
                            .setAutoCancel(true);

                }
                notify(idd, notificationBuilder);
            }else {
                if (txtotimg.equals("bt")) {
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                            .setSound(soundUri)
                            .setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getlogo1())
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setContentIntent(resultPendingIntent(link, msg, idd, cls))
                            .setContentTitle(title)
                            .setContentText("")
                            .setGroup(title + "")
                            .setStyle(bigtext(title, "நித்ரா உழவன் மாடு", ""));


                    notify(idd, notificationBuilder.build());
                }
                else {
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                            .setSound(soundUri)
                            .setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getlogo1())
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setContentIntent(resultPendingIntent1(link))
                            .setContentTitle(title)
                            .setGroup(title + "")
                            .setContentText("")
                            .setStyle(bigimg(title, "நித்ரா உழவன் மாடு",img));

                    notify(idd, notificationBuilder.build());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Uses custom RemoteViews layouts. "bt" sets only the collapsed view; other values add an
     * expanded view whose picture is loaded from image. Only the pre-O branch reads defaultSound.
     */
    public void Notification_custom(int idd, String group, String msg, String image, String size, String description, int defaultSound, Class cls) {

        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The collapsed layout always gets the bundled logo and description as its title.
                // The expanded layout adds the picture into imgg.
                RemoteViews small = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                small.setImageViewResource(R.id.image, getlogo());
                small.setTextViewText(R.id.title, description);
                Notification.Builder notification = null;
                // With "bt" no big view is set, so the notification cannot be expanded.
                if (size.equals("bt")) {
                    notification = new Notification.Builder(context, PRIMARY_CHANNEL).setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA")).setGroup(group + "").setCustomContentView(small);
                } else {
                    RemoteViews big = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    big.setImageViewResource(R.id.image,getlogo());
                    big.setTextViewText(R.id.title, description);
                    big.setImageViewBitmap(R.id.imgg,LargeIcon(image));
                    notification = new Notification.Builder(context, PRIMARY_CHANNEL).setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA")).setGroup(group + "").setCustomContentView(small).setCustomBigContentView(big);
                }
                // Auto-cancel, lights and the tap intent are applied to the built Notification
                // object rather than through the builder. So the tap intent opens cls with
                // description as "title" and msg as "message".
                Notification notification1 = notification.build();

                notification1.priority |= Notification.PRIORITY_MAX;
                notification1.flags |= Notification.FLAG_AUTO_CANCEL;
                notification1.flags |= Notification.FLAG_SHOW_LIGHTS;
                notification1.contentIntent = resultPendingIntent(description, msg, idd, cls);
                getManager().notify(idd, notification1);
            }else {

            // Before O, setContent plays the role of setCustomContentView.
            RemoteViews small = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
            small.setImageViewResource(R.id.image, getlogo());
            small.setTextViewText(R.id.title, description);
            NotificationCompat.Builder notification = null;
            if (size.equals("bt")) {
                notification = new NotificationCompat.Builder(context).setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA")).setGroup(group + "").setContent(small);
            } else {
                RemoteViews big = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                big.setImageViewResource(R.id.image,getlogo());
                big.setTextViewText(R.id.title, description);
                big.setImageViewBitmap(R.id.imgg,LargeIcon(image));
                notification = new NotificationCompat.Builder(context).setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA")).setGroup(group + "").setContent(small).setCustomBigContentView(big);
            }
            Notification notification1 = notification.build();


            // defaultSound 0 asks for the system default sound through the defaults bits. Any
            // other value sets the default notification ringtone URI directly.
            if (defaultSound == 0) {
                notification1.defaults |= Notification.DEFAULT_SOUND;
            } else {
                notification1.sound = soundUri;
            }
            notification1.priority |= Notification.PRIORITY_MAX;
            notification1.flags |= Notification.FLAG_AUTO_CANCEL;
            notification1.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification1.contentIntent = resultPendingIntent(description, msg, idd, cls);
            getManager().notify(idd, notification1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds then posts, so O branches can hand over the builder unbuilt.
     */
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    public void notify(int id, Notification notification) {
        getManager().notify(id, notification);
    }

    /**
     * Status-bar icon shared by every notification posted here.
     */
    private int getSmallIcon() {
        return R.drawable.ulavanmadu;
    }

    /**
     * Drawable id of the bundled logo, used in custom layouts and as the LargeIcon fallback.
     */
    private int getlogo() {
        return R.drawable.madu_valarpu_logo;
    }

    /**
     * Decodes the bundled logo into a Bitmap, used as the large icon on every pre-O path.
     */
    private Bitmap getlogo1() {
        Bitmap aLargeIcon = BitmapFactory.decodeResource(getResources(), getlogo());
        return aLargeIcon;
    }

    /**
     * Strings of length 5 or less, including "", skip the network and give the bundled logo.
     * Longer strings are treated as a URL. A malformed URL is an IOException, so it also falls
     * back to the logo. image_url must not be null.
     */
    private Bitmap LargeIcon(String image_url) {

        // Starts with the logo so short strings need no further work. The later branches decode it
        // again or replace it.
        Bitmap aLargeIcon = BitmapFactory.decodeResource(getResources(), getlogo());
        if (image_url.length() > 5) {
            try {
                URL url = new URL(image_url);
                // try-with-resources closes the connection stream even when decoding fails. If the
                // bytes are not a decodable image, decodeStream yields null, and that null
                // replaces the logo.
                try (InputStream in = (InputStream) url.getContent()) {
                    aLargeIcon = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {

                e.printStackTrace();
                aLargeIcon = BitmapFactory.decodeResource(getResources(), getlogo());
            }
        } else {
            aLargeIcon = BitmapFactory.decodeResource(getResources(), getlogo());
        }
        return aLargeIcon;

    }


    /**
     * Fetched once and cached in manager. The constructor calls it on O and later, so the field is
     * usually set before the first notify.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * title is the expanded title, summary the summary line, msg the expanded body.
     */
    public NotificationCompat.BigTextStyle bigtext(String title, String summary, String msg) {
        NotificationCompat.BigTextStyle text = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .setSummaryText(summary)
                .bigText(msg);

        return text;

    }

    /**
     * Platform counterpart of bigtext, needed because Notification.Builder on O and later takes
     * Notification styles rather than NotificationCompat ones.
     */
    public Notification.BigTextStyle bigtext1(String title, String summary, String msg) {
        Notification.BigTextStyle text = new Notification.BigTextStyle()
                .setBigContentTitle(title)
                .setSummaryText(summary)
                .bigText(msg);

        return text;

    }

    /**
     * The picture goes through LargeIcon, so an image_url of five characters or fewer shows the
     * bundled logo, and a longer one is fetched over the network.
     */
    public NotificationCompat.BigPictureStyle bigimg(String title, String summary, String image_url) {
        NotificationCompat.BigPictureStyle bigpictureStyle = new NotificationCompat.BigPictureStyle()
                .setBigContentTitle(title)
                .bigPicture(LargeIcon(image_url));
        return bigpictureStyle;
    }

    /**
     * Platform style for the O branches. Unlike bigimg it also sets the summary line.
     */
    public Notification.BigPictureStyle bigimg1(String title, String summary, String image_url) {
        Notification.BigPictureStyle bigpictureStyle = new Notification.BigPictureStyle()
                .setBigContentTitle(title)
                .setSummaryText(summary)
                .bigPicture(LargeIcon(image_url));
        return bigpictureStyle;
    }

    /**
     * addParentStack pulls the parent activities that the manifest declares for cls, so Back from
     * the opened screen walks up that chain instead of leaving the app. The request code comes
     * from the current time truncated to int, so each call yields a distinct PendingIntent. A
     * repeated code with FLAG_UPDATE_CURRENT would overwrite the extras held by earlier
     * notifications' intents.
     */
    public PendingIntent resultPendingIntent(String title, String message, int idd, Class cls) {


        Intent resultIntent = set_intent(context, idd, title, message, cls);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(resultIntent);
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Wraps a plain ACTION_VIEW intent for url with no parent stack, so tapping hands the link to
     * whatever app handles it. It uses the same time-based request code as resultPendingIntent.
     */
    public PendingIntent resultPendingIntent1(String url) {


        Intent resultIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(resultIntent);
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of cls in the task come forward, closing
     * activities above it. "Noti_add" is always 1 for intents built here, while the other three
     * extras carry the caller's values.
     */
    public Intent set_intent(Context context, int idd, String title, String message, Class cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", message);
        intent.putExtra("title", title);
        intent.putExtra("idd", idd);
        intent.putExtra("Noti_add", 1);
        return intent;
    }
}
