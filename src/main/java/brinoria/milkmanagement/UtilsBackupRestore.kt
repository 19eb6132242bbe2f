/*
 * Copies the app's SQLite database files between its private databases folder and shared storage.
 * The "New" pair work through MediaStore and content Uris, and the "Old" pair work through plain
 * file paths under external storage. Each method does the copying on a fresh background Thread. A
 * Handler built on the caller's thread receives an empty message from that thread and shows a
 * centered Toast. The type argument "milk" selects the "cow management" database, and any other
 * value selects myDB or, in restoreOld, a copy kept in a Backup folder.
 */
package brinoria.milkmanagement

import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.webkit.MimeTypeMap
import android.widget.Toast
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object UtilsBackupRestore {

    @JvmStatic
    fun backupNew(type: String, context: Context) {
        // Looper.myLooper()!! throws before the thread starts if the caller's thread has no
        // looper. Messages are then handled on the caller's thread, normally the main thread,
        // where Toasts can be shown.
        val handler: Handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                val toast: Toast = Toast.makeText(
                    context,
                    "தரவுகள் (Backup) சேமிக்கப்பட்டுவிட்டது!",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    var db: File? = null
                    // The comparison is exact and case-sensitive, so "Milk" or any other string
                    // takes the myDB branch.
                    if (type.equals("milk")) {
                        db = context.getDatabasePath("cow management")
                    } else {
                        // This builds /data/data/<package>/databases/myDB by hand instead of
                        // calling getDatabasePath, as the milk branch does.
                        db = File(Environment.getDataDirectory().toString() + "/data/" + context.packageName + "/databases/myDB")
                    }

                    val values: ContentValues = ContentValues()
                    val resolver: ContentResolver = context.contentResolver
                    val fileUri: Uri =
                        MediaStore.Files.getContentUri("external")

                    if (type.equals("milk")) {
                        // restoreNew routes a file by whether its display name starts with "myDB",
                        // so these names decide where a restore writes.
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "milkdb_v.db")
                    } else {
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "myDB.db")
                    }
                    // MediaStore honours RELATIVE_PATH from Android 10 (API 29), which places the
                    // copy in a subfolder of Downloads.
                    values.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/Brinoria/Uzhavan Maadu/DB"
                    )

                    val uri: Uri? = resolver.insert(fileUri, values)
                    if (uri != null) {
                        val fos: OutputStream? = resolver.openOutputStream(uri)
                        // use closes the output and input streams even when the copy throws, and
                        // the exception then reaches the catch below.
                        fos!!.use { out ->
                            FileInputStream(db).use { src ->
                                val buffer: ByteArray = ByteArray(1024)
                                var len: Int
                                // read returns -1 at end of file, which ends the loop. For
                                // example, a 2500-byte file is written as 1024, 1024 and 452
                                // bytes.
                                while (((src.read(buffer)).also { len = it }) > 0) {
                                    out.write(buffer, 0, len)
                                }
                                out.flush()
                            }
                        }
                    }

                    handler.sendEmptyMessage(0)
                } catch (e: Exception) {
                    // The exception is logged and swallowed, so a failed backup shows no Toast.
                    Log.d("CopyFileFromAssetsToSD", e.message ?: e.toString())
                }
            }
        }.start()
    }

    @JvmStatic
    fun restoreNew(uri: Uri?, context: Context) {
        // This has the same looper requirement as backupNew: the success Toast runs on the calling
        // thread.
        val handler: Handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                val toast: Toast = Toast.makeText(
                    context,
                    "தரவுகள் (Restore) பதிவேற்றப்பட்டுவிட்டது!",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }

        object : Thread() {
            override fun run() {
                try {
                    val context2: ContentResolver = context.contentResolver
                    // Only content whose MIME type maps to the extension "bin" is restored. For
                    // anything else, including a null result, the thread ends without writing or
                    // showing a Toast.
                    val ext: String? = UtilsBackupRestore.getFileExtention(uri, context)
                    if (ext.equals("bin")) {
                        val src: InputStream? = context2.openInputStream(uri!!)
                        // The whole source is read into memory before any destination is opened,
                        // so a failed read leaves the existing database untouched.
                        val data: ByteArray = src!!.use { it.readBytes() }
                        val dst: FileOutputStream
                        // name is null when the query returns no cursor or an empty one.
                        val name: String? = context2.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

                        // A null name or any name not starting with "myDB" goes to "cow
                        // management". For example, "milkdb_v.db" goes there, while "myDB.db"
                        // replaces myDB.
                        if (name?.startsWith("myDB") != true) {
                            dst = FileOutputStream(context.getDatabasePath("cow management"))
                        } else {
                            dst = FileOutputStream("/data/data/" + context.packageName + "/databases/myDB")
                        }
                        dst.use {
                            // FileOutputStream truncates by default, so the database file's
                            // contents are fully replaced by data.
                            it.write(data)
                            it.flush()
                        }
                        handler.sendEmptyMessage(0)
                    }

                } catch (e: Exception) {
                    Log.d("CopyFileFromAssetsToSD", e.message ?: e.toString())
                }
            }
        }.start()
    }


    /**
     * Returns the extension MimeTypeMap gives for the resolver's MIME type, or null when there is
     * no mapping. A null uri throws at the !! instead.
     */
    fun getFileExtention(uri: Uri?, context: Context): String? {
        val cr: ContentResolver = context.getContentResolver()
        val mime: MimeTypeMap = MimeTypeMap.getSingleton()
        return mime.getExtensionFromMimeType(cr.getType(uri!!))
    }

    fun backupOld(context: Context) {
        // The no-argument Handler binds to the looper of the thread that calls backupOld.
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                val toast: Toast = Toast.makeText(
                    context,
                    "தரவுகள் (Backup) சேமிக்கப்பட்டுவிட்டது!",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    // This backs up the "cow management" database only, whatever database is in
                    // use.
                    val db: File =
                        File(Environment.getDataDirectory().toString() + "/data/" + context.packageName + "/databases/cow management")
                    val dst = FileInputStream(db)

                    //open the output stream, here we put the private db file to the sdcard.
                    val ex: File = Environment.getExternalStorageDirectory()
                    val otDir: File = File(ex.absolutePath + "/Brinoria/uzhavan madu/")
                    // The return value of mkdirs is ignored. If the folder cannot be created, the
                    // FileOutputStream below throws and the catch logs it.
                    otDir.mkdirs()
                    val fos: File = File(otDir, "milkdb_v.db")
                    val osw = FileOutputStream(fos)

                    val buffer = ByteArray(1024)
                    var len: Int
                    while (((dst.read(buffer)).also { len = it }) > 0) {
                        osw.write(buffer, 0, len)
                    }
                    // The streams are closed only on this success path. An exception during the
                    // copy skips these close calls.
                    osw.close()
                    dst.close()


                    //check shm and wal files

                    val tshm: File = File(
                        Environment.getDataDirectory()
                            .toString() + "/data/" + context.packageName + "/databases/cow management-shm"
                    )
                    val twal: File = File(
                        Environment.getDataDirectory()
                            .toString() + "/data/" + context.packageName + "/databases/cow management-wal"
                    )


                    // The names milkdb_v-shm and milkdb_v-wal are the ones restoreOld looks for in
                    // this same folder.
                    val oshm: File = File(otDir, "milkdb_v-shm")
                    if (tshm.exists()) {
                        val srg: FileInputStream = FileInputStream(tshm)
                        val dstg = FileOutputStream(oshm)

                        var len1: Int
                        while (((srg.read(buffer)).also { len1 = it }) > 0) {
                            dstg.write(buffer, 0, len1)
                        }
                        dstg.close()
                        srg.close()
                    }

                    val oshm1: File = File(otDir, "milkdb_v-wal")
                    if (twal.exists()) {
                        val srg: FileInputStream = FileInputStream(twal)
                        val dstg = FileOutputStream(oshm1)

                        var len1: Int
                        while (((srg.read(buffer)).also { len1 = it }) > 0) {
                            dstg.write(buffer, 0, len1)
                        }
                        dstg.close()
                        srg.close()
                    }

                    // This is reached only if every copy above succeeded. Otherwise the catch logs
                    // and no Toast appears.
                    handler.sendEmptyMessage(0)
                } catch (e: Exception) {
                    Log.d("CopyFileFromAssetsToSD", e.message ?: e.toString())
                }
            }
        }.start()
    }

    @JvmStatic
    fun restoreOld(type: String, context: Context) {
        var pd: ProgressDialog? = null
        // The one-element array lets the worker thread set a flag that the handler reads later.
        // "a" marks a missing backup file.
        val Error = arrayOf<String?>("")

        val title = if (type.equals("milk")) "பால் மேலாண்மை" else "அறிவிப்புகள்"
        // The dialog is shown on the calling thread before the worker starts and is dismissed in
        // handleMessage or in the IOException branch.
        pd = ProgressDialog.show(
            context,
            title,
            "தரவுகள் (Restore) பதிவேற்றுகிறது காத்திருக்கவும்....",
            true
        )

        val handler: Handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                pd!!.dismiss()
                // An unset flag gives the success Toast. "a" gives the other message, which is
                // shown when the backup file was not found.
                if (Error[0].equals("")) {
                    val toast: Toast = Toast.makeText(
                        context,
                        "தரவுகள் (Restore) பதிவேற்றப்பட்டுவிட்டது!",
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                } else {
                    val toast: Toast =
                        Toast.makeText(context, "முதலில் நகலெடுக்கவும்", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
        }
        object : Thread() {
            override fun run() {
                try {
                    var db: File? = null

                    val backupDB: String

                    // "milk" reads from <external>/Brinoria/uzhavan madu/, and other types read
                    // from its Backup/ subfolder.
                    if (type.equals("milk")) {
                        backupDB =
                            Environment.getExternalStorageDirectory().absolutePath + "/Brinoria/uzhavan madu/"
                    } else {
                        backupDB =
                            Environment.getExternalStorageDirectory().absolutePath + "/Brinoria/uzhavan madu/" + "Backup/"
                    }
                    println(backupDB)

                    if (type.equals("milk")) {
                        db = File(backupDB, "milkdb_v.db")
                    } else {
                        // Other types restore only milkdb_v-wal from Backup/, which is written
                        // over "cow management-wal".
                        db = File(backupDB, "milkdb_v-wal")
                    }
                    // A missing file only sets the flag. The shm/wal step below still runs.
                    if (db!!.exists()) {
                        var dst: FileOutputStream? = null
                        if (type.equals("milk")) {
                            // Opening the destination truncates the live file before the source is
                            // opened.
                            dst = FileOutputStream("/data/data/" + context.packageName + "/databases/cow management")
                        } else {
                            dst =
                                FileOutputStream("/data/data/" + context.packageName + "/databases/cow management-wal")
                        }
                        Error[0] = ""

                        val f = File(backupDB)
                        var src: FileInputStream? = null
                        if (type.equals("milk")) {
                            src = FileInputStream(f.path + "/milkdb_v.db")
                        } else {
                            src = FileInputStream(f.path + "/milkdb_v-wal")
                        }
                        val buffer = ByteArray(1024)
                        var len: Int
                        while (((src!!.read(buffer)).also { len = it }) > 0) {
                            dst!!.write(buffer, 0, len)
                        }
                        dst!!.flush()
                        dst.close()
                        src.close()
                    } else {
                        Error[0] = "a"
                    }


                    //check for shm and wal files
                    if (type.equals("milk")) {
                        db = File(backupDB, "milkdb_v-shm")
                    } else {
                        db = File(backupDB, "myDB-shm")
                    }

                    // Both companions must exist. For other types the names are myDB-shm and
                    // myDB-wal under Backup/, which are restored to myDB's files.
                    val wal: File = if (type.equals("milk")) File(backupDB, "milkdb_v-wal") else File(backupDB, "myDB-wal")
                    if (db.exists() && wal.exists()) {
                        var dst1: FileOutputStream? = null
                        var dst2: FileOutputStream? = null
                        var src1: FileInputStream? = null
                        var src2: FileInputStream? = null


                        if (type.equals("milk")) {
                            dst1 = FileOutputStream("/data/data/" + context.packageName + "/databases/cow management-shm")
                            dst2 = FileOutputStream("/data/data/" + context.packageName + "/databases/cow management-wal")
                            src1 = FileInputStream(backupDB + "/milkdb_v-shm")
                            src2 = FileInputStream(backupDB + "/milkdb_v-wal")
                        } else {
                            dst1 = FileOutputStream("/data/data/" + context.packageName + "/databases/myDB-shm")
                            dst2 = FileOutputStream("/data/data/" + context.packageName + "/databases/myDB-wal")
                            src1 = FileInputStream(backupDB + "/myDB-shm")
                            src2 = FileInputStream(backupDB + "/myDB-wal")
                        }
                        val buffer = ByteArray(1024)
                        var len: Int
                        // Each companion is copied by its own loop into its own destination, and
                        // both loops reuse the same buffer.
                        while (((src1!!.read(buffer)).also { len = it }) > 0) {
                            dst1.write(buffer, 0, len)
                        }
                        while (((src2!!.read(buffer)).also { len = it }) > 0) {
                            dst2!!.write(buffer, 0, len)
                        }


                        dst1.flush()
                        dst1.close()
                        src1.close()

                        dst2!!.flush()
                        dst2.close()
                        src2.close()
                    }
                } catch (e: FileNotFoundException) {
                    Error[0] = "a"
                    e.printStackTrace()
                    println("file not found")
                } catch (e: IOException) {
                    e.printStackTrace()
                    // IOException dismisses the dialog and shows a different Toast through post,
                    // then returns so that the success message below is not also sent.
                    handler.post {
                        pd!!.dismiss()
                        val toast: Toast = Toast.makeText(
                            context,
                            "பதிவேற்றம் தடைபட்டுவிட்டது!",
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                    return
                }
                // This is reached after a normal run or a FileNotFoundException, and handleMessage
                // picks the Toast from the flag.
                handler.sendEmptyMessage(0)
            }
        }.start()
    }
}
