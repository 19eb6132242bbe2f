/*
 * Shows a swipeable pager of image messages read from the local maintab table, with a header for
 * the current item's user and buttons to share or download its image. onCreate and onResume both
 * rebuild the shared Itm_List from the same query, and the pager adapter reads that same list
 * object, so refilling it and calling notifyDataSetChanged refreshes the pages. The "VIEW_POS"
 * preference picks the opening page, and the page-change listener rebinds the share and download
 * buttons to the item at the position it last reported. Sharing goes through showShareImageDialog,
 * which bumps the stored SHARE count, fetches the image on a worker thread, inserts it into
 * MediaStore and opens a chooser; download_image fetches the raw bytes into app-private storage.
 * storagePermissionCheck and onRequestPermissionsResult coordinate through the "permission"
 * preference, where 2 routes the user to the app settings page instead of the system prompt.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.AdUtils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class ImageMsg_View extends AppCompatActivity {
    /**
     * Only this request code is acted on in onActivityResult; results for 0 and READ_PERMISSION
     * reach that method but do nothing beyond super.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 1;
    TextView txt_like, txt_fav, txt_ul, txt_user, titles1;
    ImageView like, unlike, fav, img_back, share;
    ImageButton wall, download;

    /**
     * pos is the opening page index read from "VIEW_POS" and is reused later by onResume and
     * share_image; cur is the opening page index plus 9.
     */
    int pos,cur;
    String sub_cat = "";
    ViewImagepagerAdapter adapter;
    ExtendedViewPager pager;
    /**
     * The adapter holds this same list object, so clearing and refilling it here changes what the
     * pager shows once notifyDataSetChanged is called.
     */
    ArrayList<Items_GetSet> Itm_List = new ArrayList<Items_GetSet>();
    Items_GetSet item = new Items_GetSet();
    /**
     * db is a readable handle from ladapter, used for the LIKE_COUNT, UNLIKE_COUNT and FAVS_COUNT
     * lookups; the MAINTAB reads and SHARE updates go through db2.
     */
    SQLiteDatabase db,db1;
    DataBaseHelper db2;
    Toolbar mToolbar;
    AlertDialog alert;
    /**
     * Value 10 is used both as the runtime permission request code and as the request code for
     * opening the app settings page.
     */
    private final int READ_PERMISSION = 10;
    LoginDataBaseAdapter ladapter;
    SharedPreference sp;
    /**
     * Written by whichever share path ran last, including from the worker thread in
     * showShareImageDialog.
     */
    Bitmap myBitmap;
    LinearLayout ads_lay;
    RelativeLayout ads_layview;
    LoginDataBaseAdapter dbadapter;
    Button btnyes, btnno;

    /**
     * Built during activity construction on the main thread, so runnables posted to it from worker
     * threads run on the main thread.
     */
    private Handler mUiHandler = new Handler();

    /**
     * Enabled from the start, so every back press finishes the activity and plays the slide-out
     * animation instead of the default.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback( true ) {
        @Override
        public void handleOnBackPressed() {
            ImageMsg_View.this.finish();
            overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour set here is replaced by the fixed colour set a few lines below, after the
        // window flags are adjusted.
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        setContentView(R.layout.activity_image_msg__view);
        getOnBackPressedDispatcher().addCallback(this, callback);
        // permitAll lets the main thread do disk and network work without StrictMode raising an
        // error; the btnyes and btnno handlers in share_image fetch images directly on the main
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, hence these two flag changes before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#303f9f"));

        ladapter = new LoginDataBaseAdapter(getApplicationContext());
        sp = new SharedPreference();
        db = ladapter.getReadableDatabase();
        btnyes = findViewById(R.id.btnyess);
        btnno = findViewById(R.id.btnnoo);
        ads_lay = findViewById(R.id.ads_lay);
        ads_layview = findViewById(R.id.ads_layview);


        // The banner container is shown and the ad loaded only when a network is available;
        // offline, the container is removed from layout with GONE.
        if (Utils.isNetworkAvailable(ImageMsg_View.this)) {
            System.out.println("the values should go in the if part");
            ads_layview.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(ImageMsg_View.this, ads_lay, getString(R.string.Content_Banner));
        }else {
            System.out.println("the values should go in the else part");
            ads_layview.setVisibility(View.GONE);

        }

        img_back = (ImageView) findViewById(R.id.img_back);
        titles1 = (TextView) findViewById(R.id.titles1);

        db2 = new DataBaseHelper(getApplicationContext());
        dbadapter = new LoginDataBaseAdapter(getApplicationContext());
        dbadapter.open();
        sub_cat = sp.getString(getApplicationContext(), "SUB_CAT");

        // Advances the interstitial counter once per creation of this screen.
        showAdWithDelay();
        // The back dispatch finishes the activity through the callback, but finish does not stop
        // this handler, so VP_INT is still reset to 0 afterwards.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
                sp.putInt(getApplicationContext(), "VP_INT", 0);
            }
        });


        // Only active image rows of one fixed sub-category are loaded, newest UID first, so index
        // 0 is the highest UID.
        Cursor c = db2.getQry("SELECT * FROM maintab WHERE SUB_CATEGORY='%E0%AE%AA%E0%AF%8A%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B2%E0%AF%8D+' AND TYPE='img' AND isactive='0' ORDER BY UID DESC");
        Itm_List.clear();
        // With no matching rows the list stays empty, the pager shows no pages, and the size check
        // below skips all header setup.
        if (c.getCount() != 0) {
            if (c.moveToFirst()) {
                do {
                    Items_GetSet ist1 = new Items_GetSet();
                    ist1.setImages(c.getString(c.getColumnIndexOrThrow("IMAGES")));
                    ist1.setUser(c.getString(c.getColumnIndexOrThrow("USERNAME")));
                    ist1.setLike(c.getString(c.getColumnIndexOrThrow("LIKE")));
                    ist1.setUnlike(c.getString(c.getColumnIndexOrThrow("UNLIKE")));
                    ist1.setShare(c.getString(c.getColumnIndexOrThrow("SHARE")));
                    ist1.setFavs(c.getString(c.getColumnIndexOrThrow("FAVOURITES")));
                    // UID is kept as the item id; share and download are later handed this id, not
                    // the list index.
                    ist1.setId(c.getInt(c.getColumnIndexOrThrow("UID")));
                    Itm_List.add(ist1);

                } while (c.moveToNext());
            }
        }
        c.close();

        share = findViewById(R.id.shares_count_img);
        like = findViewById(R.id.like);
        unlike = findViewById(R.id.unlike);
        fav = findViewById(R.id.fav);
        download = findViewById(R.id.download);
        txt_user = findViewById(R.id.user_name);

        pager = (ExtendedViewPager) findViewById(R.id.image_pager);
        // The adapter is given Itm_List itself, not a copy, which is what lets onResume refresh it
        // in place.
        adapter = new ViewImagepagerAdapter(getApplicationContext(), Itm_List);
        pager.setAdapter(adapter);

        // VIEW_POS is written when a page image is tapped in the adapter. The size check below
        // guards only the header: with 5 items and VIEW_POS 7 the header, tag and icon tints are
        // left untouched.
        pos = sp.getInt(getApplicationContext(), "VIEW_POS");
        pager.setCurrentItem(pos);

        if (Itm_List.size() > pos) {
            item = Itm_List.get(pos);
            txt_user.setText("#" + item.getUser());
            share.setTag(item.getId());

            // Any row in LIKE_COUNT for this UID darkens the like icon to #212121; the loop
            // reapplies the same tint per row, so one row or several give the same look.
            c = db.rawQuery("SELECT * FROM LIKE_COUNT WHERE UID='" + Itm_List.get(pos).id + "'" , null);
            c.moveToFirst();
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {

                    do {
                        like.setColorFilter(Color.parseColor("#212121"));
                    } while (c.moveToNext());
                }
            }
            c.close();


            // Same rule as the like lookup: a row in UNLIKE_COUNT for this UID darkens the unlike
            // icon.
            c = db.rawQuery("SELECT * FROM UNLIKE_COUNT WHERE UID='" + Itm_List.get(pos).id + "'" , null);

            c.moveToFirst();
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {

                    do {
                        unlike.setColorFilter(Color.parseColor("#212121"));
                    } while (c.moveToNext());
                }
            }
            c.close();


            // A row in FAVS_COUNT for this UID darkens the favourite icon.
            c = db.rawQuery("SELECT * FROM FAVS_COUNT WHERE UID='" + Itm_List.get(pos).id + "'", null);
       c.moveToFirst();
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {

                    do {
                        fav.setColorFilter(Color.parseColor("#212121"));
                    } while (c.moveToNext());
                }
            }
            c.close();
        }

        // Offsets the pager's current index by 9; with the pager on page 3, cur becomes 12.
        cur = pager.getCurrentItem()+9;


 // The header, share and download buttons are rebound on every scroll callback. position is the index of
 // the leftmost visible page, so the buttons act on the page last reported here.
 pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
     @Override
     public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         // onPageScrolled fires many times during a drag, so the user label and the three lookups
         // below repeat on each callback. The lookups step through their cursors without changing
         // any tint, so the like, unlike and fav colours keep what onCreate set.
         txt_user.setText("#" + Itm_List.get(position).getUser());
         Cursor  c = db.rawQuery("SELECT * FROM LIKE_COUNT WHERE UID='" + Itm_List.get(position).getId() + "'", null);
         c.moveToFirst();
         if (c.getCount() != 0) {
             if (c.moveToFirst()) {

                 do {
                 } while (c.moveToNext());
             }
         }
         c.close();

         c = db.rawQuery("SELECT * FROM UNLIKE_COUNT WHERE UID='" + Itm_List.get(position).getId() + "'", null);

         c.moveToFirst();
         if (c.getCount() != 0) {
             if (c.moveToFirst()) {

                 do {
                 } while (c.moveToNext());
             }
         }
         c.close();

         c = db.rawQuery("SELECT * FROM FAVS_COUNT WHERE UID='" + Itm_List.get(position).getId() + "'", null);

         c.moveToFirst();
         if (c.getCount() != 0) {
             if (c.moveToFirst()) {

                 do {
                 } while (c.moveToNext());
             }
         }
         c.close();

         // The tag holds the item UID, matching what onCreate stores for the opening page.
         share.setTag(Itm_List.get(position).id);

         share.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // position is captured when the listener is built, but the UID is read from
                 // Itm_List at tap time, so after onResume refills the list the tap resolves to
                 // the refreshed entry at that index.
                 int id = Itm_List.get(position).getId();


                // Goes straight to the share dialog without passing through
                // storagePermissionCheck.
                showShareImageDialog(id);
             }
         });

         // Rebound with a new listener each scroll callback, so a tap downloads the item at the
         // last reported position.
         download.setTag(Itm_List.get(position).id);

         download.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 int id = Itm_List.get(position).getId();

                 // download_image receives the UID; with no network it does nothing, with no
                 // message shown.
                 download_image(id);
             }
         });


     }

     @Override
     public void onPageScrollStateChanged(int i) {

     }
     @Override
     public void onPageSelected(int i) {

     }
 });



    }


    /**
     * Handles only request code 1 with a non-null result intent; anything thrown while decoding is
     * printed and swallowed.
     */
    public  void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
         if (requestCode == REQUEST_CODE_CROP_PHOTO && resultIntent != null) {
            try {
                // Reads a fixed file at the root of external storage.
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/IMAGES.jpg";
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                Toast.makeText(ImageMsg_View.this, "படம் வால்பேப்பராக அமைக்கப்பட்டது", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                System.out.println("" + e);
            }
         }
    }


    /**
     * purpose only picks the dialog text: 1 share and download, 2 wallpaper, 3 download. If the
     * permission is already held, the "Permission" preference decides the action: "S" shares, "D"
     * downloads, and any other value does nothing. uid is the item UID passed on.
     */
    public void storagePermissionCheck(final int uid, int purpose) {
        // Only READ_EXTERNAL_STORAGE is checked here, although the prompt below requests both
        // write and read.
        if (ContextCompat.checkSelfPermission(ImageMsg_View.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // Do not have permissions, request them now
            // The value 2 is stored by onRequestPermissionsResult after a denial where no
            // rationale should be shown, in which case the system prompt would not appear again,
            // so the user is sent to the settings page instead.
            if (sp.getInt(ImageMsg_View.this, "permission") == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ImageMsg_View.this);
                builder.setTitle("Permission Request");
                // purpose only selects the message text; a purpose outside 1 to 3 leaves the
                // dialog without a message.
                if (purpose==1)
                    builder.setMessage("இந்த படத்தை பகிர மற்றும் தரவிறக்கம் செய்ய settings பகுதியில் உள்ள storage permission - ஐ  allow செய்ய வேண்டும்.");
                else if (purpose==2)
                    builder.setMessage("இந்த படத்தை wallpaper-அக set செய்ய settings பகுதியில் உள்ள storage permission - ஐ  allow செய்ய வேண்டும்.");
                else if (purpose==3)
                    builder.setMessage("இந்த படத்தை தரவிறக்கம் செய்ய settings பகுதியில் உள்ள storage permission - ஐ  allow செய்ய வேண்டும்.");
                builder.setPositiveButton("சரி", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The package: URI opens this app's own details page in system
                            // settings.
                            Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                            myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The settings result comes back with READ_PERMISSION and is not acted
                            // on in onActivityResult.
                            startActivityForResult(myAppSettings, READ_PERMISSION);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                final AlertDialog ad = builder.create();
                ad.show();
            } else {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ImageMsg_View.this);
                builder.setTitle("Permission Request");

                if (purpose==1)
                    builder.setMessage("இந்த படத்தை பகிர பின்வரும் permission - ஐ  allow செய்ய வேண்டும்.");
                else if (purpose==2)
                    builder.setMessage("இந்த படத்தை wallpaper-அக set செய்ய பின்வரும் permission - ஐ  allow செய்ய வேண்டும்.");
                else if (purpose==3)
                    builder.setMessage("இந்த படத்தை தரவிறக்கம் செய்ய பின்வரும் permission - ஐ  allow செய்ய வேண்டும்.");
                builder.setPositiveButton("சரி", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The user's answer arrives in onRequestPermissionsResult under
                        // READ_PERMISSION, where only the first entry, WRITE_EXTERNAL_STORAGE, is
                        // inspected.
                        ActivityCompat.requestPermissions(ImageMsg_View.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, READ_PERMISSION);
                    }
                });
                final android.app.AlertDialog ad = builder.create();
                ad.show();
            }
        } else {
            // Only reached when read permission is already granted; a "Permission" value other
            // than "S" or "D" does nothing.
            if (sp.getString(getApplicationContext(), "Permission").equals("S")) {
                share_image(uid);
            }else if (sp.getString(getApplicationContext(), "Permission").equals("D")) {
                download_image(uid);
            }
        }
    }


    /**
     * Shows a "share now / later" choice. The argument is an item UID, not a list index. "Share
     * now" bumps the share count, downloads the image, saves it as a new MediaStore image and
     * opens the system chooser, the download and save running on a worker thread.
     */
    private void showShareImageDialog(final int uid) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImageMsg_View.this);
        LayoutInflater inflater = getLayoutInflater();
        // The dialog layout supplies the two text views used as the share-now and share-later
        // buttons.
        View dialogView = inflater.inflate(R.layout.dialog_share_image, null);

        alertDialogBuilder.setView(dialogView);

        final AlertDialog dialog = alertDialogBuilder.create();


        TextView textViewShareNow = dialogView.findViewById(R.id.buttonShareNow);
        TextView textViewShareLater = dialogView.findViewById(R.id.buttonShareLater);

        textViewShareNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the first AlertDialog



                dialog.dismiss();

                // This "Please wait" dialog is dismissed at the end of the same click handler,
                // before the worker thread finishes, so on the online path the ProgressDialog
                // below is what stays visible during the fetch.
                View dialogLayout = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = dialogLayout.findViewById(R.id.messageTextView);
                messageTextView.setText("Please wait...");


                AlertDialog.Builder builder = new AlertDialog.Builder(ImageMsg_View.this);
                builder.setView(dialogLayout);
                builder.setCancelable(false); // Set to false to make the dialog not cancelable
                final AlertDialog alertDialog = builder.create();

                // Show the AlertDialog
                alertDialog.show();



                // Offline, no count is bumped and nothing is fetched; the user is offered the
                // system settings screen instead.
                if (Utils.isNetworkAvailable(ImageMsg_View.this)) {
                    ProgressDialog progress = new ProgressDialog(ImageMsg_View.this);
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.setMessage("தயவு செய்து காத்திருக்கவும்...");
                    // Skipping show while finishing avoids attaching a dialog to a window that is
                    // being torn down.
                    if (!isFinishing())
                        progress.show();






                    // Any earlier Image-1.jpg in this private folder is deleted; the image itself
                    // is later written to MediaStore, not to this file.
                    String stringPath = getFilesDir().getPath();

                    File file = new File(stringPath + "/UzhavanMaadu");

                    file.mkdirs();

                    File finalFile = new File(file, "Image-1" + ".jpg");
                    if (finalFile.exists()) {
                        finalFile.delete();
                    }

                    // SHARE is read, incremented and written back before the fetch starts, so the
                    // count rises even if the download below fails.
                    Cursor getcv = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                    getcv.moveToFirst();


                    // Read, add one, write back. A stored SHARE of "4" becomes 5 and is written as
                    // '5'. The in-memory copy updated is the list entry with this UID.
                    int shares = getcv.getInt(getcv.getColumnIndexOrThrow("SHARE")) + 1;
                    for (Items_GetSet it : Itm_List) {
                        if (it.getId() == uid) it.setShare(String.valueOf(shares));
                    }
                    db2.executeSql("UPDATE MAINTAB SET SHARE='" + shares + "' WHERE UID='" + uid + "'");
                    getcv.close();



                    // Reopened after the update to read the IMAGES name; the cursor is handed to
                    // the worker thread as imgcv and read there.
                    getcv = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                    getcv.moveToFirst();
                    System.out.println("getCV : " + getcv.getCount());
                    System.out.println("finalFile : " + finalFile);
                    final Cursor imgcv = getcv;

                    // Network and MediaStore work run off the main thread; every UI change from
                    // here goes back through mUiHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    try {

                        // The IMAGES value is appended to a fixed base address and passed through
                        // HttpHandler1.resolve before the connection is opened.
                        URL url = new URL(HttpHandler1.resolve("https://media.example/tamilsms/images/" + imgcv.getString(imgcv.getColumnIndexOrThrow("IMAGES"))));
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        // The stream is closed by try-with-resources and the connection is
                        // released in finally, whether or not decoding succeeds.
                        try (InputStream input = conn.getInputStream()) {
                            myBitmap = BitmapFactory.decodeStream(input);
                        } finally {
                            conn.disconnect();
                        }
                        ContentResolver resolver = getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image-1" + ".jpg");
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        // Each tap inserts a new MediaStore row, even though the display name is
                        // the same every time.
                        Uri galleryImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        try (OutputStream fos = resolver.openOutputStream(galleryImageUri)) {
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        }
                        // The chooser is offered only when the insert returned a URI.
                        if (galleryImageUri != null) {
                            final Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, galleryImageUri);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "உழவன் மாடு");
                            intent.putExtra(Intent.EXTRA_TEXT, "அருவி உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய: \n http://bit.ly/2JwvsVz");
                            // startActivity and the dismiss must run on the main thread, so both
                            // are posted instead of called here.
                            mUiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(Intent.createChooser(intent, "Share Image Using"));
                                    progress.dismiss();
                                }
                            });
                        }

                    } catch (Exception e) {
                        System.out.println("ErrorOnSharingImage " + e);
                        // Any failure during fetch, decode or save ends here: the progress dialog
                        // is removed and a short toast shown on the main thread.
                        mUiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to share image", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                        }
                    }).start();
                } else {
                    AlertDialog.Builder alertadd = new AlertDialog.Builder(ImageMsg_View.this);
                    alertadd.setMessage("இந்த Image-ஐ பகிர இணையத்தை ஆன் செய்யவும்.");
                    alertadd.setPositiveButton("ஆன் செய்யவும்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent dialogIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            // Request code 0 gets no handling in onActivityResult, so returning
                            // from settings does not retry the share.
                            startActivityForResult(dialogIntent, 0);
                        }
                    });
                    alertadd.setNegativeButton("வேண்டாம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert = alertadd.create();
                    if (!isFinishing()) {
                        alert.show();
                    }
                }
                // Runs on both the online and offline branches, so the
                // "Please wait" dialog is removed in either case.
                alertDialog.dismiss();

            }

        });

        textViewShareLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Later" only closes the choice dialog; nothing is counted or fetched.
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    /**
     * Does not share immediately. It rebinds btnyes and btnno so the chosen action runs for uid
     * on the next tap. Calling it again replaces both listeners.
     */
    public void share_image(final int uid) {


        System.out.println("ShareImageId == "+uid);

        // Runs the whole fetch on the main thread, which the permitAll StrictMode policy set in
        // onCreate allows.
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Utils.isNetworkAvailable(ImageMsg_View.this)) {
                    ProgressDialog progress = new ProgressDialog(ImageMsg_View.this);
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.setMessage("தயவு செய்து காத்திருக்கவும்...");
                    if (!isFinishing())
                        progress.show();

                    // Writes to a TamilSms folder under private files, a different folder from the
                    // one showShareImageDialog clears.
                    String stringPath = getFilesDir().getPath();

                    File file = new File(stringPath + "/TamilSms");

                    file.mkdirs();

                    File finalFile = new File(file, "Image-1" + ".jpg");
                    if (finalFile.exists()) {
                        finalFile.delete();
                    }

                    Cursor getcv = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                    getcv.moveToFirst();


                    int shares = getcv.getInt(getcv.getColumnIndexOrThrow("SHARE")) + 1;
                    // Unlike showShareImageDialog, the in-memory count updated is the entry at pos.
                    Itm_List.get(pos).setShare(String.valueOf(shares));
                    db2.executeSql("UPDATE MAINTAB SET SHARE='" + shares + "' WHERE UID='" + uid + "'");
                    getcv.close();



                    // Reopened after the update so the IMAGES name is read from the current row.
                    getcv = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                getcv.moveToFirst();
                System.out.println("getCV : "+getcv.getCount());
                System.out.println("finalFile : "+finalFile);

                try {

                    URL url = new URL(HttpHandler1.resolve("https://media.example/tamilsms/images/" + getcv.getString(getcv.getColumnIndexOrThrow("IMAGES"))));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream input = conn.getInputStream();
                    myBitmap = BitmapFactory.decodeStream(input);
                    FileOutputStream out = new FileOutputStream(finalFile);
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                        // The authority must match a FileProvider declared as the package name
                        // plus ".provider", or getUriForFile fails and the exception is caught
                        // below.
                        Uri attachment = FileProvider.getUriForFile(ImageMsg_View.this, getPackageName() + ".provider", finalFile);
                   if (attachment != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, attachment);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Tamil SMS");
                        intent.putExtra(Intent.EXTRA_TEXT, "அருவி தமிழ் SMS செயலி வழியாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய: \n\nhttps://goo.gl/FJln8A");
                        startActivity(Intent.createChooser(intent, "Share Image Using"));
                        progress.dismiss();
                    }
                    // Dismissing a dialog that is no longer showing has no effect, so this second
                    // call only matters when no attachment URI was produced.
                    progress.dismiss();
                } catch (Exception e) {
                    System.out.println("ErrorOnSharingImage "+e);
                }
            }
}
        });

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This handler saves the image instead of sharing it, yet it still bumps SHARE in
                // MAINTAB; only the database is updated, not the in-memory list.
                View dialogLayout = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = dialogLayout.findViewById(R.id.messageTextView);
                messageTextView.setText("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");


                AlertDialog.Builder builder = new AlertDialog.Builder(ImageMsg_View.this);
                builder.setView(dialogLayout);
                builder.setCancelable(false); // Set to false to make the dialog not cancelable
                final AlertDialog alertDialog = builder.create();

                // Show the AlertDialog
                alertDialog.show();
                // Saves under a fixed folder in the root of external storage, replacing any
                // earlier Image-1.jpg there.
                String stringPath = Environment.getExternalStorageDirectory().toString();

                File file = new File(stringPath + "/Aruvi Madu Valarpu");

                file.mkdirs();

                File finalFile = new File(file, "Image-1" + ".jpg");
                if (finalFile.exists()) {
                    finalFile.delete();
                }

                Cursor getcv = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                getcv.moveToFirst();

                int shares = getcv.getInt(getcv.getColumnIndexOrThrow("SHARE")) + 1;
                db2.executeSql("UPDATE MAINTAB SET SHARE='" + shares + "' WHERE UID='" + uid + "'");
                getcv.close();


                getcv = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                getcv.moveToFirst();

                try {

                    URL url = new URL(HttpHandler1.resolve("https://media.example/tamilsms/images/" + getcv.getString(getcv.getColumnIndexOrThrow("IMAGES"))));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream input = conn.getInputStream();
                    myBitmap = BitmapFactory.decodeStream(input);
                    FileOutputStream out = new FileOutputStream(finalFile);

                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    // The wait dialog is dismissed only once the file exists; the catch block
                    // dismisses it on failure.
                    if (finalFile.exists())
                        alertDialog.dismiss();
                } catch (Exception e) {

                    System.out.println("" + e);
                    alertDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Failed to download image", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * uid is an item UID. With no network this does nothing at all. The fetch and file write run on
     * a worker thread, and the result is reported back through a Handler.
     */
    public void download_image(final int uid) {

        // Only the network check gates this method; the storage permission state is not consulted.
        if (Utils.isNetworkAvailable(ImageMsg_View.this)) {


            // The file name takes a number from 0 to 999; a draw of 42 gives Image-42.jpg, and two
            // downloads that draw the same number write to the same name, the later replacing the
            // earlier.
            final String randomnumber = String.valueOf(new Random().nextInt(1000));

            View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
            TextView messageTextView = view.findViewById(R.id.messageTextView);
            messageTextView.setText("Downloading...");

            AlertDialog.Builder builder = new AlertDialog.Builder(ImageMsg_View.this);
            builder.setView(view);
            builder.setCancelable(false); // Set to false to make the dialog not cancelable
            final AlertDialog progress = builder.create();

            // Show the AlertDialog
            progress.show();


            // Created on the calling thread, which for the shown callers is the main thread, so
            // the posts below update the UI there.
            final Handler handler = new Handler();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The MAINTAB lookup also runs on the worker thread, before the connection is
                    // opened.
                    final Cursor getcv = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + uid + "'");
                    getcv.moveToFirst();


                    try {

                        URL url = new URL(HttpHandler1.resolve("https://media.example/tamilsms/images/" + getcv.getString(getcv.getColumnIndexOrThrow("IMAGES"))));
                        HttpURLConnection c = (HttpURLConnection) url.openConnection();
                        c.connect();

                        // Files go to UzhavanMaadu/Downloads under app-private storage, created on
                        // first use by mkdirs.
                        String PATH = getFilesDir().getPath();
                        File download_dir = new File(PATH+ "/UzhavanMaadu/Downloads");
                        download_dir.mkdirs();

                        final String fname = "Image-" + randomnumber +".jpg";
                        File file = new File(download_dir, fname);
                        try (FileOutputStream fos = new FileOutputStream(file);
                             InputStream is = c.getInputStream()) {
                        // Raw bytes are copied in 1024-byte chunks without decoding, so the saved
                        // file is exactly what the server sent; the loop ends when read returns
                        // -1.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, read);
                        }
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                // The toast shows the directory path, not the file name.
                                Toast.makeText(getApplicationContext(), "Image Saved in: " + String.valueOf(download_dir), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Display an error message on the main thread
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to download image", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            }).start();

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are ignored after super has run.
        if (requestCode != READ_PERMISSION) return;

        // Only the first result is checked; for the prompt in storagePermissionCheck that is
        // WRITE_EXTERNAL_STORAGE. An empty result array, such as a cancelled prompt, writes
        // nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Granting stores 1, which storagePermissionCheck treats like any value other than 2
            // and uses the system prompt path.
            sp.putInt(this, "permission", 1);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {

            // No rationale after a denial is stored as 2, which makes storagePermissionCheck send
            // the user to the settings page next time.
            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                sp.putInt(this, "permission", 2);
            } else {
                // When a rationale should be shown, the value is reset to 0 only if the first
                // permission was the write permission; otherwise it is left unchanged.
                if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {

                    sp.putInt(this, "permission", 0);
                }
            }

        }
    }


    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the list is queried twice on first launch,
        // and again every time the screen returns to the front.
        super.onResume();


        Cursor c = db2.getQry("SELECT * FROM maintab WHERE SUB_CATEGORY='%E0%AE%AA%E0%AF%8A%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B2%E0%AF%8D+' AND TYPE='img' AND isactive='0' ORDER BY UID DESC");
        Itm_List.clear();
        if (c.getCount() != 0) {
            if (c.moveToFirst()) {
                do {
                    Items_GetSet ist1 = new Items_GetSet();
                    ist1.setImages(c.getString(c.getColumnIndexOrThrow("IMAGES")));
                    ist1.setUser(c.getString(c.getColumnIndexOrThrow("USERNAME")));
                    ist1.setLike(c.getString(c.getColumnIndexOrThrow("LIKE")));
                    ist1.setUnlike(c.getString(c.getColumnIndexOrThrow("UNLIKE")));
                    ist1.setShare(c.getString(c.getColumnIndexOrThrow("SHARE")));
                    ist1.setFavs(c.getString(c.getColumnIndexOrThrow("FAVOURITES")));
                    ist1.setId(c.getInt(c.getColumnIndexOrThrow("UID")));

                    Itm_List.add(ist1);

                } while (c.moveToNext());
            }
        }
        c.close();
        // Required after refilling the list in place, since the adapter reads the same list
        // object.
        adapter.notifyDataSetChanged();
        // Uses pos from onCreate, not the current page, so the header and share tag are reset to
        // the opening item even if the user had swiped elsewhere.
        if (Itm_List.size() > pos) {



            item = Itm_List.get(pos);

            txt_user.setText("#" + item.getUser());

            share.setTag(item.getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button follows the same back path, so it also finishes with the slide
        // animation.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Builds one page per list entry: each page loads its image with Picasso, shows a placeholder
     * until it arrives, and records its index in "VIEW_POS" when tapped. The images field holds
     * only the most recently built page's view.
     */
    public class ViewImagepagerAdapter extends PagerAdapter {

        TouchImageView images;
        Context context;
        LoginDataBaseAdapter dbadapter;
        LayoutInflater inflater;
        ArrayList<Items_GetSet> imgList = new ArrayList<Items_GetSet>();

        public ViewImagepagerAdapter(Context context, ArrayList<Items_GetSet> imgList) {
            this.context = context;
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            // Reads the shared list, so the page count follows whatever onCreate or onResume last
            // loaded.
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the inflated view itself
            // as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The inflater is fetched from the stored context each time a page is built.
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.image_messages, container, false);
            dbadapter = new LoginDataBaseAdapter(context);
            dbadapter.open();
            images = (TouchImageView) itemView.findViewById(R.id.images);
            Items_GetSet item = imgList.get(position);
            // The image name is appended to a fixed base address and passed through
            // HttpHandler1.resolve before Picasso loads it into the page.
            Picasso.get().load(HttpHandler1.resolve("https://media.example/tamilsms/images/" + item.getImages())).placeholder(R.drawable.loading).into(images);

            images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the literal text "SUB_CAT" under WAPP, and the tapped index under
                    // VIEW_POS, which onCreate reads as its opening page.
                    sp.putString(getApplicationContext(), "WAPP", "SUB_CAT");
                    sp.putInt(getApplicationContext(), "VIEW_POS", position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since the view is its own key.
            container.removeView((View) object);

         }

    }


    /**
     * Cycles the "content_intertial_show" counter: each call adds one until it reaches 4, and the
     * next call resets it to 0, so from 0 the stored values run 1, 2, 3, 4, 0.
     */
    private void showAdWithDelay() {
        System.out.println("-------------------- vPager  showAdWithDelay " + sp.getInt(ImageMsg_View.this, "content_intertial_show"));

        if (sp.getInt(ImageMsg_View.this, "content_intertial_show") == 4) {
            sp.putInt(ImageMsg_View.this, "content_intertial_show", 0);

            System.out.println("======content showAdWithDelay -call ");

        } else {
            sp.putInt(ImageMsg_View.this, "content_intertial_show", sp.getInt(this, "content_intertial_show") + 1);


        }

    }
}
