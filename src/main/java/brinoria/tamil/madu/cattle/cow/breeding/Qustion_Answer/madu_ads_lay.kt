/*
 * Lets a user type a question, optionally attach a cropped and shrunk photo, and post both to a
 * server as multipart form data, returning to Forum_Activity on success. Tapping the image opens a
 * crop screen. Its result comes back in onActivityResult, where savefile copies the cropped file
 * into a fixed app-private path. imageCompress then rescales, rotates and rewrites that same file
 * on a worker thread, and a Handler on the main thread shows the picture and fills strImg1. On
 * submit, a confirm dialog URL-encodes the text into question_string and starts
 * GetContacts_ans_insert, which reads question_string, strImg1 and the fixed file, so those must
 * be set before it runs.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.method.ScrollingMovementMethod
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Scroller
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView
import brinoria.milkmanagement.crop_image.ImageLoadingUtils
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MultipartUtility
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils
import brinoria.tamil.madu.cattle.cow.breeding.R

import org.json.JSONArray

/**
 * Screen for posting one forum question; all photo handling goes through the single file named by
 * filename.
 */
class madu_ads_lay : AppCompatActivity() {

    /**
     * Created in onPreExecute of each upload and dismissed when it ends; null until the first
     * submit.
     */
    private var pDialog: ProgressDialog? = null
    var photo_add: ImageView? = null
    private lateinit var utils: ImageLoadingUtils
    var status = ""
    /**
     * URL-encoded question text, set only when the confirm button is pressed with non-empty text;
     * if encoding throws, the previous value is kept.
     */
    var question_string = ""
    /**
     * Empty until a photo has been processed; the upload checks only its length (more than 5) to
     * decide whether to attach the file.
     */
    var strImg1 = ""
    var sp: SharedPreference = SharedPreference()

    /**
     * Replaces the default back behaviour: always opens Forum_Activity with an empty "color" extra
     * and finishes this screen so it does not stay on the stack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val i = Intent(this@madu_ads_lay, Forum_Activity::class.java)
            i.putExtra("color", "")
            startActivity(i)
            finish()
        }
    }

    @SuppressLint("Recycle", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.question_layout)
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is alive.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        utils = ImageLoadingUtils(this)
        val text = findViewById<TextView>(R.id.text)
        val relativelayout = findViewById<RelativeLayout>(R.id.relativelayout)
        val question_edit = findViewById<EditText>(R.id.otp_edit)
        val submit = findViewById<TextView>(R.id.submit)
        val backarrow = findViewById<ImageView>(R.id.backarrow)
        photo_add = findViewById(R.id.upload_image_fourm)
        val subtitle = findViewById<TextView>(R.id.subtitle)
        val adsLay = findViewById<LinearLayout>(R.id.ads_lay)

        // Network state is checked once here; the ads layout is not updated if connectivity
        // changes later.
        if (Utils.isNetworkAvailable(this@madu_ads_lay)) {
            adsLay.visibility = View.VISIBLE
        } else {
            adsLay.visibility = View.GONE
        }

        // The scroller, scrollbar and movement method together let a long question scroll inside
        // the edit box.
        question_edit.setScroller(Scroller(applicationContext))
        question_edit.isVerticalScrollBarEnabled = true
        question_edit.setMovementMethod(ScrollingMovementMethod())

        // Hides the keyboard first so it does not remain open, then goes through the dispatcher,
        // so the same callback as the system back button runs.
        backarrow.setOnClickListener {
            val mgr = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.hideSoftInputFromWindow(question_edit.windowToken, 0)
            onBackPressedDispatcher.onBackPressed()
        }

        // Starts the crop screen with guidelines; its result arrives in onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        photo_add!!.setOnClickListener {
            try {
                CropImage.activity(null)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                println("====crop error " + e.message)
            }
        }


        subtitle.text = "கேள்வி கேட்க"
        text.text = "தங்களது சந்தேகம் மற்றும் கேள்விகளை கீழே கொடுக்கவும் "
        question_edit.setBackgroundColor(Color.parseColor("#d9d9d9"))
        question_edit.setTextColor(Color.parseColor("#000000"))
        submit.text = "பதிவேற்ற"
        submit.visibility = View.VISIBLE
        // Network is checked before the confirm dialog. Empty text is checked only after the user
        // confirms, and then only a toast is shown.
        submit.setOnClickListener {
            if (Utils.isNetworkAvailable(this@madu_ads_lay)) {
                val alert = AlertDialog.Builder(this@madu_ads_lay)

                alert.setMessage("தங்களது சந்தேகங்களை சமர்பிக்கலாமா?").setPositiveButton(
                    "சமர்ப்பிக்க"
                ) { _, _ ->
                    if (question_edit.text.isNotEmpty()) {
                        try {
                            // URLEncoder form-encodes the text, so spaces become '+' and non-ASCII
                            // letters become %XX UTF-8 bytes; for example "a b" becomes "a+b".
                            question_string = URLEncoder.encode(question_edit.text.toString(), "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            println("toast" + e.toString())
                        }

                        // A fresh task instance is needed on every submit because an AsyncTask can
                        // be executed only once.
                        GetContacts_ans_insert().execute()
                    } else {
                        Toast.makeText(
                            this@madu_ads_lay,
                            "தங்களது சந்தேகங்களை உள்ளிடவும்", Toast.LENGTH_SHORT
                        ).show()
                    }
                }.setNegativeButton("வேண்டாம்"
                ) { dialog, _ -> dialog.dismiss() }

                alert.create().show()

            } else {
                Toast.makeText(
                    this@madu_ads_lay,
                    "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT
                ).show()
            }
        }


    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop activity request code
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                // savefile must finish before imageCompress, because the compressor reads and
                // rewrites the same copied file at filename.
                savefile(resultUri)
                imageCompress(filename)
            }
        }
    }

    /**
     * Copies the cropped file byte for byte in 1 KB chunks into
     * AppData/Maadu/user_upload_image.jpg, overwriting it (append is false); IO errors are only
     * printed.
     */
    private fun savefile(sourceuri: Uri) {
        val sourceFilename: String? = sourceuri.path

        val destinationDir = File(
            filesDir.toString() + "/AppData/Maadu/"
        )
        destinationDir.mkdirs()
        val destinationFilename = File(destinationDir, "user_upload_image.jpg").absolutePath

        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null

        try {
            bis = BufferedInputStream(FileInputStream(sourceFilename))
            bos = BufferedOutputStream(FileOutputStream(destinationFilename, false))
            val buf = ByteArray(1024)
            var len = bis.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                len = bis.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                bis?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * uri is the absolute file path from filename; decoding and scaling run on a separate thread
     * so the UI thread is not blocked.
     */
    private fun imageCompress(uri: String) {

        // Bound to the calling thread's looper (the main thread, since this is reached from
        // onActivityResult), so handleMessage may touch the ImageView.
        @SuppressLint("HandlerLeak") val handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    0 -> {
                        // Reloads the file after the worker thread has rewritten it with the
                        // scaled, rotated JPEG.
                        val myBitmap = BitmapFactory.decodeFile(
                            File(
                                File(
                                    filesDir.toString() + "/AppData/Maadu/"
                                ),
                                "user_upload_image.jpg"
                            ).path
                        )

                        photo_add!!.visibility = View.VISIBLE
                        photo_add!!.setImageBitmap(myBitmap)
                        // Stores a Base64 WEBP copy of the bitmap; the upload later uses only its
                        // length as a flag.
                        strImg1 = getStringImage(myBitmap)
                    }
                }
            }
        }

        object : Thread() {
            @SuppressLint("WrongConstant")
            override fun run() {

                var bitmap: Bitmap?

                val imagePath = getRealPathFromURI(uri)!!

                // First decode with inJustDecodeBounds=true to check dimensions
                var outWidth: Int
                var outHeight: Int
                var inWidth: Int
                var inHeight: Int

                //out => Compress Image

                //in => Original Image
                val options: BitmapFactory.Options = BitmapFactory.Options()
                // With inJustDecodeBounds set, only the dimensions are read into options and no
                // pixels are decoded.
                options.inJustDecodeBounds = true
                bitmap = BitmapFactory.decodeFile(imagePath, options)
                inWidth = options.outWidth
                inHeight = options.outHeight
                outWidth = inWidth
                outHeight = inHeight

                // Shrink larger images to fit within 612x816
                val scale = inWidth.toFloat() / inHeight
                if (inHeight > 816f || inWidth > 612f) {
                    if (scale < 0.75f) {
                        outWidth = (816f / inHeight * inWidth).toInt()
                        outHeight = 816
                    } else if (scale > 0.75f) {
                        outWidth = 612
                        outHeight = (612f / inWidth * inHeight).toInt()
                    } else {
                        outWidth = 612
                        outHeight = 816
                    }
                }

                // The sample size is computed against the target size, so the full decode below
                // loads a reduced-resolution bitmap before exact scaling.
                options.inSampleSize = utils.calculateInSampleSize(
                    options, outWidth, outHeight
                )
                options.inJustDecodeBounds = false
                options.inDither = false
                // Gives the decoder its own 16 KB scratch buffer for this decode.
                options.inTempStorage = ByteArray(16 * 1024)
                try {
                    // After this decode, options.outWidth/outHeight hold the sampled bitmap's
                    // size, which the scale factors below rely on.
                    bitmap = BitmapFactory.decodeFile(imagePath, options)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }

                // Create a new image, which has the required height and width
                var scaledBitmap: Bitmap? = null
                try {
                    scaledBitmap = Bitmap.createBitmap(
                        outWidth, outHeight, Bitmap.Config.ARGB_8888
                    )
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }

                //in, out heights and widths
                val scaleX = outWidth / options.outWidth.toFloat()
                val scaleY = outHeight / options.outHeight.toFloat()

                val pivotX = outWidth / 2f
                val pivotY = outHeight / 2f

                val scaleMatrix = Matrix()
                scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY)

                // The bitmap is drawn centred on the pivot and the canvas scales about that same
                // pivot, so the result fills the target canvas exactly.
                val canvas = Canvas(scaledBitmap!!)
                canvas.setMatrix(scaleMatrix)

                canvas.drawBitmap(
                    bitmap!!, pivotX - bitmap.width / 2, pivotY - bitmap.height / 2, Paint(
                        Paint.FILTER_BITMAP_FLAG
                    )
                )

                // EXIF is read from the source path; for any orientation other than the three
                // rotations, the matrix stays identity and the image keeps its drawn orientation.
                var orientation: Int
                try {
                    val exif = ExifInterface(imagePath)
                    orientation =
                        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                    Log.d("EXIF", "Exif: $orientation")
                    val matrix = Matrix()
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            matrix.postRotate(90F)
                            Log.d("EXIF", "Exif: $orientation")
                        }

                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            matrix.postRotate(180F)
                            Log.d("EXIF", "Exif: $orientation")
                        }

                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            matrix.postRotate(270F)
                            Log.d("EXIF", "Exif: $orientation")
                        }
                    }
                    // Builds a rotated copy with filtering on; a 90 or 270 degree turn swaps width
                    // and height, for example 612x408 becomes 408x612.
                    scaledBitmap = Bitmap.createBitmap(
                        scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Overwrites the same file it read from with JPEG quality 80, so the upload sends
                // the scaled version.
                val fileOutputStream: FileOutputStream
                val file = File(filename)
                try {
                    fileOutputStream = FileOutputStream(file)
                    scaledBitmap!!.compress(
                        Bitmap.CompressFormat.JPEG, 80, fileOutputStream
                    )
                    fileOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Message 0 is sent once the steps above have run and it tells the handler to
                // display the file.
                val msg = Message()
                msg.what = 0
                handler.sendMessage(msg)
            }
        }.start()
    }

    /**
     * Compresses at WEBP quality 100 and Base64-encodes with DEFAULT flags, which insert line
     * breaks into the output.
     */
    fun getStringImage(bmp: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.WEBP, 100, baos)

        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Every read creates the directory if it is missing. It is the same path savefile writes and
     * the upload task attaches.
     */
    val filename: String
        get() {
            val file =
                File(filesDir.path, "AppData/Maadu/")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath + "/user_upload_image.jpg"
        }

    /**
     * When the resolver returns a cursor, uses the DATA column of its first row; otherwise falls
     * back to the Uri's own path.
     */
    fun getRealPathFromURI(contentURI: String): String? {
        val contentUri: Uri = Uri.parse(contentURI)
        val cursor = contentResolver.query(contentUri, null, null, null, null)
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.moveToFirst()
            val index: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            cursor.getString(index)
        }
    }

    /**
     * The toolbar home button is routed through the dispatcher, so it behaves exactly like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs the upload off the main thread; result is written in doInBackground and read in
     * onPostExecute.
     */
    private inner class GetContacts_ans_insert : AsyncTask<Void?, Void?, Void?>() {
        var result = ""
        override fun doInBackground(vararg arg0: Void?): Void? {
            try {
                val charset = "UTF-8"
                val multipart: MultipartUtility =
                    MultipartUtility(
                        url1, charset
                    )
                // The user id comes from the shared preference key "user_id" and is sent with the
                // encoded question.
                multipart.addFormField("userid", sp.getString(applicationContext, "user_id"))
                multipart.addFormField("question", question_string)
                println("---maadu userid : " + sp.getString(applicationContext, "user_id"))
                println("---maadu question : $question_string")
                println("file" + File(filesDir.path, "AppData/Maadu/user_upload_image.jpg"))

                // Attaches the photo only after strImg1 has been filled by a processed image; if
                // the file has since vanished, an empty field with the same name is sent instead.
                if (strImg1.length > 5) {
                    val upload_file = File(
                        filesDir.path,
                        "AppData/Maadu/user_upload_image.jpg"
                    )
                    if (upload_file.exists()) {
                        println("result : str_img1" + strImg1.length)
                        multipart.addFilePart("uploaded_file[]", upload_file)
                    } else {
                        println("result : str_img1 no file")
                        multipart.addFormField("uploaded_file[]", "")
                    }
                }

                // finish() returns the response as lines. Only the last one is kept and parsed.
                val response: List<String> = multipart.finish()
                println("SERVER REPLIED:$response")

                var last_line: String? = null
                for (line: String in response) {
                    last_line = line
                    println("==============line$line")
                }

                // Expects a JSON array whose first object has a "status" key. An empty response or
                // empty array leaves result empty, and onPostExecute treats that as failure; parse
                // errors fall into the catch.
                if (last_line != null) {
                    val main: JSONArray = JSONArray(last_line)
                    if (main.length() > 0) {
                        result = if (main.getJSONObject(0).getString("status") == "success") {
                            "success"
                        } else {
                            "unsuccess"
                        }
                    }
                    println("==============line2222" + null)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                println("printf question : $e")
                pDialog!!.dismiss()
            }

            return null
        }

        /**
         * The dialog cannot be cancelled, so the user cannot act on the screen while the upload
         * runs.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog = ProgressDialog(this@madu_ads_lay)
            pDialog!!.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...")
            pDialog!!.setCancelable(false)
            pDialog!!.show()
        }

        /**
         * Runs on the main thread after doInBackground; any result other than "success" only shows
         * a failure toast and keeps the screen open.
         */
        override fun onPostExecute(result1: Void?) {
            super.onPostExecute(result1)
            pDialog!!.dismiss()
            if (result == "success") {
                // Set before startActivity, so the value is in place when Forum_Activity starts.
                Forum_Activity.tab_position = 1
                val i = Intent(this@madu_ads_lay, Forum_Activity::class.java)
                i.putExtra("registred", 0)
                i.putExtra("color", "")
                startActivity(i)
                finish()
                Toast.makeText(
                    this@madu_ads_lay, "பதிவேற்றப்பட்டுவிட்டது",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(this@madu_ads_lay, "பதிவேற்றவில்லை", Toast.LENGTH_SHORT).show()
            }
        }
    }
    companion object {
        /**
         * Endpoint that receives the multipart form with userid, question and the optional
         * uploaded_file[] part.
         */
        private const val url1 = "https://api.example/vivasayam/cow_post/cow_insert_question.php"
    }

}
