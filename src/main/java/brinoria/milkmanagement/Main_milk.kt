/*
 * Serves as the milk-management home screen. On creation it opens the SQLite database "cow
 * management", then creates or upgrades the buy, sell and expense tables according to two
 * preference flags, and wires buttons that start the buyer, seller and cattle screens. Backup goes
 * through a chooser dialog: one option hands off to UtilsBackupRestore.backupNew, and the other
 * opens a file picker whose Uri reaches restoreNew through the launcher. The restore icon passes a
 * permission check and then calls restore(), which copies the backup file and its -shm and -wal
 * companions back over the database on a worker thread. The milkdb handle is shared state:
 * restore() and the launcher close it before touching the files, and restore's handler reopens it.
 */
package brinoria.milkmanagement

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import brinoria.milkmanagement.activites.Cattlemaintenance

/**
 * Holds the database handle, the views found in onCreate and the preference handles; only the
 * companion members are shared between instances.
 */
class Main_milk : AppCompatActivity() {
    /**
     * Companion members are static, so they outlive the activity that set them; sp is the
     * preference helper read throughout this class.
     */
    companion object {
        private const val PLUS_ONE_REQUEST_CODE = 0
        /**
         * Exposed as a plain static field so Java callers can read it as Main_milk.sp without a
         * getter.
         */
        @JvmField
        var sp = SharedPreference()
        /**
         * Assigned by fb_load_add on every onCreate and released in onDestroy.
         */
        var adView_fb: AdView? = null
        var add: LinearLayout? = null
        var add_1: LinearLayout? = null

        /**
         * Stores add_banner in add_1 and does nothing with context; onResume passes the current
         * ads_lay here.
         */
        @JvmStatic
        fun load_addFromMain(context: Context?, add_banner: LinearLayout?) {
            add_1 = add_banner
        }
    }

    private val READ_PERMISSION = 10
    private val WRITE_PERMISSION = 20
    var version_name: String? = null
    var backarrow: ImageView? = null
    var ver_name: TextView? = null
    var backup: ImageView? = null
    var restore: ImageView? = null
    /**
     * Opened in onCreate, closed by restore() and by the launcher callback before the stored files
     * are touched, and reopened by restore's handler.
     */
    var milkdb: SQLiteDatabase? = null
    var btn_buy: Button? = null
    var sp1: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    private var exit: Int = 0
    var feedcheck: Int = 0
    var feedratedialog: Dialog? = null
    var pref: SharedPreferences? = null
    var editor_add: SharedPreferences.Editor? = null
    var ads_lay: LinearLayout? = null
    /**
     * Opens the database and runs the schema step on the main thread before any view is looked up,
     * then binds the click handlers and starts the ad load.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_milk)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.statusBarColor)

        // The file name "cow management" must match the path copied in
        // backup() and overwritten in restore().
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null)
        pref = applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
        editor_add = pref!!.edit()

        // When sp reports 0 for "vcode", the whole schema step is skipped and no table is created
        // or altered here.
        if (sp.getInt(applicationContext, "vcode") != 0) {
            // A value of 1 selects the upgrade path that alters existing tables; any other value
            // takes the else branch, which only creates missing tables.
            if (sp.getInt(applicationContext, "milk_update") == 1) {
                try {

                    // The ALTER statements that follow assume buy_setmilkprice, buy_payment,
                    // sel_payment, cattleexpense_table and buy_addmilk already exist.
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_client(id integer primary key autoincrement,name varchar,phno varchar,area varchar,actinact varchar);")
                    // ADD COLUMN throws SQLException if the column already exists or the table is
                    // absent, which moves control to the catch block. No transaction wraps these
                    // statements, so any statement that ran before the failing one stays applied.
                    milkdb!!.execSQL("alter table buy_setmilkprice add column name varchar")
                    milkdb!!.execSQL("alter table buy_setmilkprice add column cid integer")
                    // Every row gets the same cid, taken from the first row whose mid is not 0;
                    // SQLite uses the first row of a scalar subquery. For example, rows with mid 0
                    // and 5 give cid 5 everywhere, and if no row qualifies, cid becomes NULL.
                    milkdb!!.execSQL("update buy_setmilkprice set cid=(select mid from buy_setmilkprice where not mid=0)")
                    milkdb!!.execSQL("alter table buy_payment add column cid integer")
                    milkdb!!.execSQL("alter table buy_payment add column inimage BLOB default null")
                    milkdb!!.execSQL("alter table sel_payment add column inimage BLOB default null")
                    milkdb!!.execSQL("alter table cattleexpense_table add column inimage BLOB default null")
                    // The same subquery as above, so payments receive the same single cid as the
                    // price rows.
                    milkdb!!.execSQL("update buy_payment set cid=(select mid from buy_setmilkprice where not mid=0)")
                    milkdb!!.execSQL("alter table buy_addmilk add column cid integer")
                    milkdb!!.execSQL("update buy_addmilk set cid=(select mid from buy_setmilkprice where not mid=0)")
                    // Records that the upgrade ran, and clears milk_update so the next launch
                    // takes the create-only branch.
                    sp.putInt(this, "update_version", 1)
                    sp.putInt(this, "milk_update", 0)

                } catch (e: SQLException) {
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_client(id integer primary key autoincrement,name varchar,phno varchar,area varchar,actinact varchar);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_setmilkprice(id integer primary key autoincrement,cid integer,name varchar,c_milkprice float,b_milkprice float);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_addmilk(id integer primary key autoincrement,cid integer,date varchar,milktype varchar,session varchar,quantity float,amount float,remarks varchar);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_payment(id integer primary key autoincrement,cid integer,date varchar,inimage BLOB,paidamt float);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_client(id integer primary key autoincrement,name varchar,phno varchar,area varchar,actinact varchar);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_setmilkprice(id integer primary key autoincrement,cid integer,name varchar,c_milkprice float,b_milkprice float);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_addmilk(id integer primary key autoincrement,cid integer,date varchar,milktype varchar,session varchar,quantity float,amount float,remarks varchar);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_payment(id integer primary key autoincrement,cid integer,date varchar,inimage BLOB,paidamt float);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS etypes_table(id integer primary key autoincrement,Type varchar,enabledis varchar);")
                    milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS cattleexpense_table(id integer primary key autoincrement,type varchar,amount float,date varchar,inimage BLOB,remarks varchar);")
                    // Seeds seven default expense types only when the table has no rows, so edits
                    // to existing rows are kept. If every row is deleted, the defaults return the
                    // next time this code runs.
                    val c = milkdb!!.rawQuery("select * from etypes_table", null)
                    if (c.count == 0) {
                        milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('பசுந்தீவனம்','1')")
                        milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('தவிடு','1')")
                        milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('புண்ணாக்கு','1')")
                        milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('அசோலா','1')")
                        milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('வைக்கோல்','1')")
                        milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('மாட்டுத்தீவனம்','1')")
                        milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('பருத்திக்கொட்டை','1')")
                    }
                    c.close()
                    // milk_update is cleared on this path too, so the upgrade is not attempted
                    // again; update_version is not written here.
                    sp.putInt(this, "milk_update", 0)
                }
            } else {
                // Create-only path for a new database or one that is already upgraded; it runs the
                // same statements as the catch block.
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_client(id integer primary key autoincrement,name varchar,phno varchar,area varchar,actinact varchar);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_setmilkprice(id integer primary key autoincrement,cid integer,name varchar,c_milkprice float,b_milkprice float);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_addmilk(id integer primary key autoincrement,cid integer,date varchar,milktype varchar,session varchar,quantity float,amount float,remarks varchar);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS buy_payment(id integer primary key autoincrement,cid integer,date varchar,inimage BLOB,paidamt float);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_client(id integer primary key autoincrement,name varchar,phno varchar,area varchar,actinact varchar);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_setmilkprice(id integer primary key autoincrement,cid integer,name varchar,c_milkprice float,b_milkprice float);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_addmilk(id integer primary key autoincrement,cid integer,date varchar,milktype varchar,session varchar,quantity float,amount float,remarks varchar);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS sel_payment(id integer primary key autoincrement,cid integer,date varchar,inimage BLOB,paidamt float);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS etypes_table(id integer primary key autoincrement,Type varchar,enabledis varchar);")
                milkdb!!.execSQL("CREATE TABLE IF NOT EXISTS cattleexpense_table(id integer primary key autoincrement,type varchar,amount float,date varchar,inimage BLOB,remarks varchar);")
                val c = milkdb!!.rawQuery("select * from etypes_table", null)
                if (c.count == 0) {
                    milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('பசுந்தீவனம்','1')")
                    milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('தவிடு','1')")
                    milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('புண்ணாக்கு','1')")
                    milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('அசோலா','1')")
                    milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('வைக்கோல்','1')")
                    milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('மாட்டுத்தீவனம்','1')")
                    milkdb!!.execSQL("insert into etypes_table (Type,enabledis) values ('பருத்திக்கொட்டை','1')")
                }
                c.close()
            }
        }

        backarrow = findViewById(R.id.backarrow)
        backup = findViewById(R.id.backup)
        restore = findViewById(R.id.restore)

        // The restore icon starts hidden and the backup icon visible.
        backup!!.visibility = View.VISIBLE
        restore!!.visibility = View.GONE

        SharedPreference()
        ads_lay = findViewById(R.id.ads_lay)
        backup!!.setOnClickListener {
            backup_dialog()
        }
        restore!!.setOnClickListener {
            // From API 23 storage access is granted at runtime, so the restore path goes through
            // readPermissionCheck first; older versions call restore() directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                readPermissionCheck()
            } else {
                restore()
            }
        }

        backarrow!!.setOnClickListener { onBackPressed() }
        ads_lay = findViewById(R.id.ads_lay)
        val btn_cattle_sell = findViewById<Button>(R.id.cattle_sell)
        val btn_sell = findViewById<Button>(R.id.btn_sell)
        btn_buy = findViewById(R.id.btn_buy)
        btn_buy!!.setOnClickListener {
            startActivity(Intent(this@Main_milk, Buyer::class.java))
            overridePendingTransition(R.anim.slide, R.anim.slide1)
        }

        btn_cattle_sell.setOnClickListener {
            val inte = Intent(this@Main_milk, Cattlemaintenance::class.java)
            startActivity(inte)
            overridePendingTransition(R.anim.slide, R.anim.slide1)

        }

        btn_sell.setOnClickListener {
            // An empty company_name means no farm address has been saved yet; dialog2 collects one
            // and then opens Seller itself.
            if (sp!!.getString(applicationContext, "company_name").isNotEmpty()) {
                val inte = Intent(this@Main_milk, Seller::class.java)
                startActivity(inte)
                overridePendingTransition(R.anim.slide, R.anim.slide1)
            } else {
                dialog2()
            }

        }

        btn_cattle_sell.startAnimation(
            AnimationUtils.loadAnimation
                (applicationContext, R.anim.button1and3_animation)
        )

        btn_sell.startAnimation(
            AnimationUtils.loadAnimation
                (applicationContext, R.anim.button2_animation)
        )

        // The ad load starts once all views and listeners are set up; load_addnew has an empty
        // body.
        fb_load_add()
        load_addnew()
    }

    override fun onResume() {
        // Runs on every resume, before super.onResume(), so the static add_1 points at the layout
        // of the activity now in front.
        load_addFromMain(this, ads_lay)
        super.onResume()
    }

    /**
     * The radio listener changes only the button label and path text; btn_ok reads the checked id
     * again when clicked, so the action always matches the selection at the moment OK is pressed.
     */
    fun backup_dialog() {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.drive_dialog)
        val img_close = dialog.findViewById<ImageView>(R.id.img_close)
        val backup_rgroup = dialog.findViewById<RadioGroup>(R.id.backup_rgroup)
        val btn_ok = dialog.findViewById<Button>(R.id.btn_ok)
        val local_path = dialog.findViewById<TextView>(R.id.local_path)

        backup_rgroup.setOnCheckedChangeListener { group, checkedId ->
            if (backup_rgroup.checkedRadioButtonId == R.id.backup_internal) {
                btn_ok.isEnabled = true
                btn_ok.text = "  Backup  "
                local_path.visibility = View.VISIBLE
                local_path.text = "Backup Path : " + Environment.getExternalStorageDirectory().absolutePath + "/databases/cow management/milkdb.db"
            } else if (backup_rgroup.checkedRadioButtonId == R.id.backup_drive) {
                val pathstr = Environment.getExternalStorageDirectory().absolutePath
                val path = pathstr + "/" + Environment.DIRECTORY_DOWNLOADS + "/Brinoria/Uzhavan Maadu" + "/DB/"
                println(path)
                val file = File(path, "milkdb_v.db")
                if (!file.exists()) {
                    local_path.visibility = View.VISIBLE
                    local_path.text = "தரவு நகலெடுக்கப்பட்டது"
                    btn_ok.text = "  Ok  "
                    btn_ok.isEnabled = true
                } else {
                    btn_ok.isEnabled = true
                    btn_ok.text = "  Restore  "
                    local_path.visibility = View.VISIBLE
                    local_path.text = "Restore Path : " + Environment.getExternalStorageDirectory().absolutePath + "/databases/cow management/milkdb.db"
                }
            }
        }
        img_close.setOnClickListener { dialog.dismiss() }
        btn_ok.setOnClickListener {
            // Nothing happens until the confirmation dialog is accepted; declining dismisses only
            // the alert, and the chooser dialog stays open.
            if (backup_rgroup.checkedRadioButtonId == R.id.backup_internal) {
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setMessage(
                        ("\n    தங்களின் தகவல் நகலை சேமிக்க வேண்டுமா?\n" +
                                "    (Path : ${Environment.getExternalStorageDirectory().absolutePath}/Farmtools/uzhavan madu/milkdb_v.db)\n    ").trimIndent()
                )

                alertDialog.setTitle("Backup")
                alertDialog.setCancelable(false)

                alertDialog.setPositiveButton("ஆம்") { dialog1, which ->
                    dialog.dismiss()

                    // The chooser dialog is dismissed first, and the copy itself, including where
                    // it is written, is left to UtilsBackupRestore.backupNew with the tag "milk".
                    UtilsBackupRestore.backupNew("milk", this)
                }
                alertDialog.setNegativeButton("இல்லை") { dialog12, which -> dialog12.dismiss()
                }

                alertDialog.create()
                alertDialog.show()
            } else if (backup_rgroup.checkedRadioButtonId == R.id.backup_drive) {
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setMessage(
                        ("\n    தங்களின் நகலை பதிவேற்ற வேண்டுமா?\n" +
                                "    (From Path : ${Environment.getExternalStorageDirectory().absolutePath}/Farmtools/uzhavan madu/milkdb_v.db)\n    ").trimIndent()
                )

                alertDialog.setTitle("Restore")
                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton("ஆம்") { dialog1, which ->
                    dialog.dismiss()
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    launcher.launch(Intent.createChooser(intent, "Open Folder"))
                }
                alertDialog.setNegativeButton("இல்லை") { dialog1, which -> dialog1.dismiss() }

                alertDialog.create()
                alertDialog.show()
            } else {
                // Shown when OK is pressed with neither option selected; the dialog stays open.
                Toast.makeText(this@Main_milk, "ஏதேனும் ஒன்றை தேர்வு செய்யவும்", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }

            }

        }
        dialog.show()
    }

    /**
     * Copies the live database file into the Farmtools folder on external storage on a background
     * thread, then posts a completion toast through a Handler.
     */
    fun backup() {

        // The no-argument Handler binds to the Looper of the thread that calls backup(), so this
        // method must be called from the main thread for the toast to appear.
        val backupDB_Handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                Toast.makeText(this@Main_milk, "தரவுகள் (Backup) சேமிக்கப்பட்டுவிட்டது!", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
            }
        }

        object : Thread() {
            override fun run() {
                val f: File?
                val copy: File?
                var fis: FileInputStream? = null
                var fos: FileOutputStream? = null
                // Built from the data directory and the package name, this path names the same
                // file that openOrCreateDatabase uses.
                val path = Environment.getDataDirectory().toString() + "/data/" + packageName + "/databases/cow management"
                try {
                    f = File(path)
                    fis = FileInputStream(f)
                    val root = Environment.getExternalStorageDirectory()
                    // If the folders cannot be created, the FileOutputStream below throws and the
                    // catch block ends the thread without a toast.
                    File(root.absolutePath + "/Farmtools/uzhavan madu/").mkdirs()
                    copy = File(root.absolutePath + "/Farmtools/uzhavan madu/", "milkdb_v.db")
                    fos = FileOutputStream(copy)
                    // Copies in 1024-byte chunks until read returns -1 at end of file. For
                    // example, a 2500-byte file is written as 1024, 1024 and 452 bytes.
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (fis.read(buffer).also { read = it } > 0) {
                        fos.write(buffer, 0, read)
                    }
                    fos.close()


                    // For WAl File----------------------------------------------------
                    val paths1 = Environment.getDataDirectory().toString() + "/data/" + packageName + "/databases/cow management-shm"
                    // With write-ahead logging, recent changes can sit in the -wal file rather
                    // than the main file, so both companions are copied next to milkdb_v.db when
                    // they exist.
                    val paths2 = Environment.getDataDirectory().toString() + "/data/" + packageName + "/databases/cow management-wal"
                    val wal_copy1 = File(root.absolutePath + "/Farmtools/uzhavan madu/", "milkdb_v-shm")
                    var fichier = File(paths1)
                    if (fichier.exists()) {
                        // use closes each stream even when a read or write throws, and the
                        // exception still reaches the outer catch.
                        FileInputStream(fichier).use { isit ->
                        FileOutputStream(wal_copy1).use { osit ->
                        val buffer1 = ByteArray(1024)
                        var ln: Int
                        while (isit.read(buffer1).also { ln = it } > 0) {
                            osit.write(buffer1, 0, ln)
                        }
                        osit.close()
                        } }
                    }

                    val wal_copy2 = File(root.absolutePath + "/Farmtools/uzhavan madu/", "milkdb_v-wal")
                    fichier = File(paths2)
                    if (fichier.exists()) {
                        FileInputStream(fichier).use { isit ->
                        FileOutputStream(wal_copy2).use { osit ->
                        val buffer1 = ByteArray(1024)
                        var ln: Int
                        while (isit.read(buffer1).also { ln = it } > 0) {
                            osit.write(buffer1, 0, ln)
                        }
                        osit.close()
                        } }
                    }

                } catch (e: Exception) {
                    // e.message can be null, in which case the exception's toString is logged
                    // instead.
                    Log.d("CopyFileFromAssetsToSD", e.message ?: e.toString())
                    return
                } finally {
                    // runCatching absorbs any failure from closing, including a stream that was
                    // never opened or is already closed.
                    runCatching { fis?.close() }
                    runCatching { fos?.close() }
                }
                // This is sent only after the try block completes, so the completion toast appears
                // only when no exception was caught.
                backupDB_Handler.sendEmptyMessage(0)
            }
        }.start()
    }

    /**
     * Shows a progress dialog, closes milkdb, and copies the Farmtools backup over the database
     * files on a worker thread. The handler then dismisses the dialog, reopens the database and
     * chooses a toast from status.
     */
    fun restore() {
        // A one-element array shared between the worker thread and the handler. "" means the
        // backup file was found and copied; "a" means it was missing or could not be opened, which selects the second
        // toast.
        val status = arrayOf("")
        val dialog = ProgressDialog.show(this, "பால் மேலாண்மை", "தரவுகள் (Restore) பதிவேற்றுகிறது காத்திருக்கவும்....", true)
        // Bound to the calling thread's Looper like the handler in backup(); it runs once the
        // worker reaches the final sendEmptyMessage.
        val restoreDB_Handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                dialog.dismiss()
                // Reopened whether or not the copy succeeded, because milkdb was closed before the
                // worker started.
                milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null)
                if (status[0] == "") {
                    Toast.makeText(this@Main_milk, "தரவுகள் (Restore) பதிவேற்றப்பட்டுவிட்டது!", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                } else {
                    Toast.makeText(this@Main_milk, "முதலில் நகலெடுக்கவும்", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                }
            }
        }

        // Closed before the copy so this handle does not write to the file while it is being
        // overwritten.
        milkdb?.close()
        object : Thread() {
            override fun run() {
                var `is`: InputStream? = null
                var os: OutputStream? = null
                try {
                    val path = Environment.getExternalStorageDirectory().absolutePath + "/Farmtools/uzhavan madu/"
                    println(path)
                    val file = File(path, "milkdb_v.db")
                    // When the backup is absent, status becomes "a" and the main file is left as
                    // it is, but the WAL step below still runs.
                    if (file.exists()) {
                        // The output stream truncates the live database file as soon as it opens,
                        // so it is opened only once the backup has opened.
                        status[0] = ""
                        val SDCardRoot = File(path)
                        val fullpath = SDCardRoot.path + "/milkdb_v.db"
                        `is` = FileInputStream(fullpath)
                        os = FileOutputStream("/data/data/" + packageName + "/databases/cow management")
                        val fullpath1 = SDCardRoot.path + "/milkdb_v.db"
                        println(fullpath1)
                        // transfer bytes from the backup copy to the database file
                        val buffer = ByteArray(1024)
                        var length: Int
                        while (`is`.read(buffer).also { length = it } > 0) {
                            os.write(buffer, 0, length)
                        }
                        os.flush()
                        os.close()
                        `is`.close();
                    } else {
                        status[0] = "a"
                    }


                    // For WAL------------------------------------------------------------
                    val paths1 = Environment.getExternalStorageDirectory().absolutePath + "/Farmtools/uzhavan madu/milkdb_v-shm"
                    var fichier = File(paths1)

                    // Both the -shm and -wal copies are gated on both files being present in
                    // the backup folder.
                    if (fichier.exists() && File(path, "milkdb_v-wal").exists()) {
                        // Opening these two outputs truncates the live -shm and -wal files before
                        // either input is opened. If an input then fails to open, the
                        // FileNotFoundException branch sets status to "a".
                        FileOutputStream("/data/data/" + packageName + "/databases/cow management-shm").use { outStr1 ->
                        FileOutputStream("/data/data/" + packageName + "/databases/cow management-wal").use { outStr2 ->
                        val buffer = ByteArray(1024)
                        var length: Int
                        // One buffer serves both copies; each loop writes only the count its own
                        // read returned, so bytes left over from the first file never reach the
                        // second.
                        FileInputStream(Environment.getExternalStorageDirectory().absolutePath + "/Farmtools/uzhavan madu/milkdb_v-shm").use { copy_wal ->
                        FileInputStream(Environment.getExternalStorageDirectory().absolutePath + "/Farmtools/uzhavan madu/milkdb_v-wal").use { copy_wal1 ->
                        while (copy_wal.read(buffer).also { length = it } > 0) {
                            outStr1.write(buffer, 0, length)
                        }

                        while (copy_wal1.read(buffer).also { length = it } > 0) {
                            outStr2.write(buffer, 0, length)
                        }
                        outStr1.flush()
                        outStr1.close()
                        copy_wal.close()
                        outStr2.flush()
                        outStr2.close()
                        copy_wal1.close()
                        } } } }
                    }
                } catch (e: FileNotFoundException) {
                    status[0] = "a"
                    e.printStackTrace()
                    println("file not found")
                } catch (e: IOException) {
                    // This code runs on the worker thread, so the failure toast is posted to the
                    // UI thread rather than shown directly.
                    runOnUiThread {
                        Toast.makeText(this@Main_milk, "பதிவேற்றம் தடைபட்டுவிட்டது!", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, 0)
                            show()
                        }
                    }
                    e.printStackTrace()

                } finally {
                    runCatching { `is`?.close() }
                    runCatching { os?.close() }
                }
                // Sent after try, catch and finally, so the progress dialog is dismissed even when
                // a copy failed.
                restoreDB_Handler.sendEmptyMessage(0)
            }
        }.start()
    }

    /**
     * Registered in a property initializer so it exists before the activity is started, which
     * registerForActivityResult requires. A result without an Intent or a Uri, such as a cancelled
     * pick, is ignored.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

        if (it.data!=null && it.data!!.data!=null){
            // milkdb is closed before the Uri is handed to UtilsBackupRestore.restoreNew and is
            // not reopened in this callback.
            milkdb?.close()
            UtilsBackupRestore.restoreNew(it.data!!.data, this@Main_milk)
        }

    }
    /**
     * Initialises the Audience Network SDK, builds a 50dp-high banner into the static field and
     * requests an ad; the listener only prints whether the load succeeded.
     */
    private fun fb_load_add() {
        AudienceNetworkAds.initialize(this)
        adView_fb = AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)

        val adListener: AdListener = object : AdListener {
            override fun onError(ad: Ad, adError: AdError) { // Ad error callback
                System.out.println("----------- fb no loaded")
            }

            override fun onAdLoaded(ad: Ad) {
                System.out.println("----------- fb loaded")
            }

            override fun onAdClicked(ad: Ad) { // Ad clicked callback
            }

            override fun onLoggingImpression(ad: Ad) { // Ad impression logged callback
            }
        }

        adView_fb!!.loadAd()
        // The listener is attached only through this built config, so the callbacks report on the
        // second loadAd call.
        val loadAdConfig = adView_fb!!.buildLoadAdConfig().withAdListener(adListener).build()
        adView_fb!!.loadAd(loadAdConfig)
    }

    /**
     * If WRITE_EXTERNAL_STORAGE is already granted, goes straight to backup_dialog. Otherwise an
     * explanation dialog opens, and its OK button asks the system, asks again or opens app
     * settings, depending on the first_time_permission_call flag and the rationale state.
     */
    fun storagePermissionCheck() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Permission Request")
            builder.setMessage("தற்பொழுது உள்ள தகவல்களை தங்களது அலைபேசியில் சேமிக்க பின்வரும் permission-களை allow செய்யவேண்டும்.")

            // After the first request, a false rationale result means the system will not show the
            // prompt again, so the message switches to instructions for enabling Storage in app
            // settings.
            if (sp!!.getInt(this, "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                builder.setMessage("தற்பொழுது உள்ள தகவல்களை தங்களது அலைபேசியில் சேமிக்க App settings -ல் உள்ள App permission -ஐ தேர்வு செய்து Storage -ஐ enable செய்ய வேண்டும்.")
            }

            builder.setPositiveButton("சரி") { dialog, which ->


                if (sp!!.getInt(this, "first_time_permission_call") == 0) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 132)
                    sp!!.putInt(this, "first_time_permission_call", 1)

                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 132)
                    } else {
                        // Once the prompt is suppressed, the only route left is the app's details
                        // screen in Settings, opened as a new task kept out of history and
                        // recents.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(intent)
                    }

                } else {


                    // Reached when the flag is already 1 and the permission has been granted since
                    // the dialog opened.
                    backup_dialog()
                }
            }


            builder.setNegativeButton("வேண்டாம்") { dialog, which -> dialog.dismiss() }
            val dialog = builder.create()
            dialog.show()
        } else {
            backup_dialog()
        }
    }

    /**
     * Follows the same decision flow as storagePermissionCheck but ends in restore(); only the
     * entry check tests READ_EXTERNAL_STORAGE, and the checks inside OK test
     * WRITE_EXTERNAL_STORAGE.
     */
    fun readPermissionCheck() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Permission Request")
            builder.setMessage("தற்பொழுது உள்ள தகவல்களை தங்களது அலைபேசியில் சேமிக்க பின்வரும் permission-களை allow செய்யவேண்டும்.")

            if (sp!!.getInt(this, "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                builder.setMessage("தற்பொழுது உள்ள தகவல்களை தங்களது அலைபேசியில் சேமிக்க App settings -ல் உள்ள App permission -ஐ தேர்வு செய்து Storage -ஐ enable செய்ய வேண்டும்.")
            }

            builder.setPositiveButton("சரி") { dialog, which ->

                if (sp!!.getInt(this, "first_time_permission_call") == 0) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 132)
                    sp!!.putInt(this, "first_time_permission_call", 1)

                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 132)
                    } else {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(intent)
                    }

                } else {

                     // Reached when READ was missing on entry, the flag was already 1 and WRITE is
                     // now granted.
                     restore()

                }
            }


            builder.setNegativeButton("வேண்டாம்") { dialog, which -> dialog.dismiss() }
            val dialog = builder.create()
            dialog.show()
        } else {
            restore()
        }
    }


    /**
     * Shows two full-screen dialogs in sequence: a prompt, then a form whose three fields are
     * saved as company_name, company_address and company_place before Seller opens.
     */
    fun dialog2() {
        val post_dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        val post_dialog1 = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        post_dialog.setContentView(R.layout.entry_alert)
        post_dialog1.setContentView(R.layout.seller_address_layout)
        val tv_title = post_dialog.findViewById<TextView>(R.id.title)
        val btn_ok = post_dialog.findViewById<Button>(R.id.btn_ok)

        tv_title.text = "தங்களின் பண்ணை முகவரியை சேர்க்கவும்"
        btn_ok.text = "சேர்க்க"
        btn_ok.setOnClickListener {
            post_dialog.dismiss()
            post_dialog1.show()
            // This btn_ok belongs to the second dialog and shadows the outer one; its listeners
            // are set again each time the first dialog's button is clicked.
            val btn_ok = post_dialog1.findViewById<Button>(R.id.btn_ok)
            val btn_cancel = post_dialog1.findViewById<Button>(R.id.btn_cancel)
            val edtx_fname = post_dialog1.findViewById<EditText>(R.id.edtx_fname)
            val edtx_phno = post_dialog1.findViewById<EditText>(R.id.edtx_phno)
            val edtx_area = post_dialog1.findViewById<EditText>(R.id.edtx_area)
            post_dialog1.findViewById<ImageView>(R.id.img_close).setOnClickListener { post_dialog1.dismiss() }
            btn_cancel.setOnClickListener { post_dialog1.dismiss() }
            btn_ok.setOnClickListener {
                // Fields are checked in the order name, address, place; the first empty one gets
                // its own toast and nothing is saved. Text made only of spaces counts as
                // non-empty.
                if (edtx_fname.text.toString().isNotEmpty()) {
                    if (edtx_phno.text.toString().isNotEmpty()) {
                        if (edtx_area.text.toString().isNotEmpty()) {
                            // Once company_name is saved, the btn_sell check in onCreate passes,
                            // so later taps open Seller directly.
                            sp!!.putString(applicationContext, "company_name", edtx_fname.text.toString())
                            sp!!.putString(applicationContext, "company_address", edtx_phno.text.toString())
                            sp!!.putString(applicationContext, "company_place", edtx_area.text.toString())

                            post_dialog1.dismiss()
                            val inte = Intent(this@Main_milk, Seller::class.java)
                            startActivity(inte)
                            overridePendingTransition(R.anim.slide, R.anim.slide1)
                        } else {
                            Toast.makeText(this@Main_milk, "உங்கள் பண்ணை இடத்தை உள்ளிடவும்", Toast.LENGTH_SHORT).apply {
                                setGravity(Gravity.CENTER, 0, 0)
                                show()
                            }
                        }
                    } else {
                        Toast.makeText(this@Main_milk, "உங்கள் பண்ணை முகவரியை உள்ளிடவும்", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, 0)
                            show()
                        }

                    }

                } else {
                    Toast.makeText(this@Main_milk, "உங்கள் பண்ணை பெயரை உள்ளிடவும்", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }

                }
            }
        }
        post_dialog.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // An identity check against this: after a recreation the newer instance may already have
        // replaced adView_fb, and that view must not be destroyed by the older instance.
        if (adView_fb?.context === this) {
            adView_fb!!.destroy()
            adView_fb = null
        }
        super.onDestroy()
    }

    private fun load_addnew() {
    }

    fun addManager_InterstitialAd() {
    }
}
