/*
 * Shows the user's profile: id, name and taluk from preferences, a circular photo that can be
 * cropped and replaced, and question and article counts from the server. Without a "mobile_no"
 * preference it hands off to MainActivity_Vanga_Virkka. Otherwise GetContacts_user_status checks
 * the account, and only an active result starts the count tasks and wires the edit button and the
 * "my" panel. A new photo passes through the crop activity, onActivityResult, savefile, then
 * imageCompress on a worker thread, which posts back to a Handler. Background tasks write results
 * into activity fields that their onPostExecute reads.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.hdodenhof.circleimageview.CircleImageView

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView
import brinoria.milkmanagement.crop_image.ImageLoadingUtils
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_login_rename
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MainActivity_Vanga_Virkka
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils
import brinoria.tamil.madu.cattle.cow.breeding.R

import org.json.JSONArray
import org.json.JSONException

class Profile_Activity : AppCompatActivity() {
    var my: RelativeLayout? = null
    var my1: RelativeLayout? = null
    var gotoqus: ImageView? = null
    var gotoqus1: RelativeLayout? = null
    var gotoart1: RelativeLayout? = null
    var gotoart: ImageView? = null
    var backarrow: ImageView? = null
    /**
     * Question totals written by GetContacts_register_details_qus on its background thread and
     * shown in its onPostExecute; they stay 0 until a response with at least one element parses.
     */
    var total_qus_like_count = 0
    var total_qus = 0
    /**
     * Article totals written by GetContacts_register_details_art; its onPostExecute does not put
     * them in any view.
     */
    var total_art = 0
    var total_artlike_count = 0
    var myqus: TextView? = null
    var myart: TextView? = null
    var myartlike: TextView? = null
    var myartcount: TextView? = null
    var myquscout: TextView? = null
    var inactive_txt: TextView? = null
    var myquslike: TextView? = null
    var head_title: TextView? = null
    private var utils: ImageLoadingUtils? = null
    var pDialog: ProgressDialog? = null
    var pDialog1: ProgressDialog? = null
    /**
     * Base64 text of the latest compressed profile photo, set by the Handler in imageCompress
     * through getStringImage.
     */
    var strImg1: String = ""
    /**
     * Request type strings sent with the user id, so the same endpoint returns question totals for
     * type and article totals for type1.
     */
    var type = "likecout_qus"
    var type1 = "likecout_art"
    var toolbar: Toolbar? = null
    var search: ImageView? = null
    /**
     * Stays "" until GetContacts_user_status parses a non-empty response, then becomes "active" or
     * "inactive"; while it is "", onPostExecute takes neither branch.
     */
    var active_status = ""
    var userid: TextView? = null
    var username: TextView? = null
    var villagename: TextView? = null
    var sp: SharedPreference = SharedPreference()
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var profile_image: CircleImageView? = null
    /**
     * Colour extra received from the caller and passed on to every activity this screen starts.
     */
    var color_name: String? = ""
     /**
      * The caller's "action" extra; it decides whether the question link is hidden and what a tap
      * on the "my" panel does.
      */
     var po: String? = ""
    private val TAG = "Main_Activitys"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        utils = ImageLoadingUtils(this@Profile_Activity)
        this.window.statusBarColor = ContextCompat.getColor(applicationContext, brinoria.milkmanagement.R.color.statusBarColor)

        toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        setSupportActionBar(toolbar)
        head_title = toolbar!!.findViewById<View>(R.id.subtitle) as TextView?
        backarrow = toolbar!!.findViewById<View>(R.id.backarrow) as ImageView?

         search = toolbar!!.findViewById<View>(R.id.searchbutton) as ImageView?

        search!!.setImageResource(R.drawable.ic_edit_black_24dp)

        backarrow!!.setOnClickListener { onBackPressed() }

        myqus = findViewById<View>(R.id.myqus_count) as TextView?
        username = findViewById<View>(R.id.user_name) as TextView?
        villagename = findViewById<View>(R.id.village_name) as TextView?

        myquscout = findViewById<View>(R.id.qus_count) as TextView?
        myquslike = findViewById<View>(R.id.like_count) as TextView?

        userid = findViewById<View>(R.id.user_id) as TextView?


        gotoqus = findViewById<View>(R.id.go_to_qus) as ImageView?
        gotoqus1 = findViewById<RelativeLayout>(R.id.go_to_qus1)
        inactive_txt = findViewById<View>(R.id.inactive_txt) as TextView?

        my = findViewById<RelativeLayout>(R.id.my)

        profile_image = findViewById<View>(R.id.profile_image) as CircleImageView?


        swipeRefreshLayout = findViewById<View>(R.id.swiperefresh) as SwipeRefreshLayout?
        swipeRefreshLayout!!.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color)
        // The intent must carry extras, or the non-null assertion throws before any view is set
        // up.
        val bundle = intent.extras!!
        color_name = bundle.getString("color")
        po = bundle.getString("action")

        // A missing "action" extra leaves po null, and null.equals("") is false, so the question
        // link is hidden in that case as well as for any non-empty action.
        if (!po.equals("")) {
            gotoqus1!!.visibility = View.GONE
        }


        head_title!!.text = "சுயவிவரம்"
        val myshapedrawable = (findViewById<View>(R.id.my) as RelativeLayout).background.current as GradientDrawable

        // The stored photo is decoded only when the preference holds a path and that file still
        // exists, so a first visit keeps the layout's default image.
        if (sp.getString(this@Profile_Activity, "profile_image") != "" &&
            File(sp.getString(this@Profile_Activity, "profile_image")).exists()) {
            val b = BitmapFactory.decodeFile(sp.getString(this@Profile_Activity, "profile_image"))
            profile_image!!.setImageBitmap(b)
        }

        // Opens the crop screen with guidelines shown; its result comes back in onActivityResult
        // under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        profile_image!!.setOnClickListener {
            try {
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this@Profile_Activity)

            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                println("====crop error " + ex.message)
            }
        }

        // A stored mobile number is required because GetContacts_user_status sends it to the
        // server; with no number the user is redirected and this activity finishes.
        if (sp.getString(applicationContext, "mobile_no") != "") {
            if (Utils.isNetworkAvailable(this@Profile_Activity)) {
                GetContacts_user_status().execute()
            } else {
                Toast.makeText(
                    this@Profile_Activity, "இணைய சேவையை சரிபார்க்கவும்...",
                    Toast.LENGTH_SHORT).show()
            }
        } else {
            val intent = Intent(this@Profile_Activity, MainActivity_Vanga_Virkka::class.java)
            intent.putExtra("click_type", 4)
            intent.putExtra("color", color_name)
            startActivity(intent)
            finish()
        }


        // Each count task clears isRefreshing in its onPostExecute, so the spinner stops when the
        // first of the two finishes.
        swipeRefreshLayout!!.setOnRefreshListener {
            if (Utils.isNetworkAvailable(this@Profile_Activity)) {
                GetContacts_register_details_qus().execute()
                GetContacts_register_details_art().execute()
            } else {
                swipeRefreshLayout!!.isRefreshing = false
                Toast.makeText(
                    this@Profile_Activity, "இணைய சேவையை சரிபார்க்கவும்...",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only a successful crop is handled: the cropped file is first copied into app storage, then
     * that copy is compressed in place, so savefile must finish before imageCompress reads the
     * file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                savefile(resultUri)
                imageCompress(getFilename())
            }
        }
    }

    /**
     * Copies the cropped file byte for byte to filesDir/AppFiles/Maadu/user_upload_image.jpg,
     * overwriting any earlier photo, and records that path under "profile_image" so onCreate can
     * show it next time.
     */
    private fun savefile(sourceuri: Uri) {
        val sourceFilename = sourceuri.path
        val destinationDir = "$filesDir/AppFiles/Maadu/"
        File(destinationDir).mkdirs()
        val destinationFilename = File(
            destinationDir,
            "user_upload_image.jpg").absolutePath
        sp.putString(this@Profile_Activity, "profile_image", destinationFilename)
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            bis = BufferedInputStream(FileInputStream(sourceFilename))
            bos = BufferedOutputStream(FileOutputStream(destinationFilename, false))
            val buf = ByteArray(1024)
            // Copy only the bytes actually read in each chunk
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
     * Downscales, rotates and re-saves the photo on a new thread, then signals what = 0 to a
     * Handler bound to the caller's Looper. Because onActivityResult runs on the main thread, the
     * Handler's view updates happen there, and the caller must have a Looper or myLooper()!!
     * throws.
     */
    private fun imageCompress(uriStr: String) {
        val handler = object :
            Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                Runnable {

                    if (msg.what == 0) {
                        val file = File(filesDir.toString() +
                                "/AppFiles/Maadu/user_upload_image.jpg")
                        val b = BitmapFactory.decodeFile(file.path)

                        profile_image!!.visibility = View.VISIBLE
                        profile_image!!.setImageBitmap(b)
                        strImg1 = getStringImage(b)
                    }
                }.run()
            }
        }

        object : Thread() {
            override fun run() {
                // Turns the given string into a file path through getRealPathFromURI, which
                // returns the DATA column of the first row or, when the query yields no cursor,
                // the Uri's path.
                val filePath = getRealPathFromURI(uriStr)!!
                var scaledBitmap: Bitmap? = null
                val options = BitmapFactory.Options()
                // The first decode reads only the size into options.outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true
                var bmp = BitmapFactory.decodeFile(filePath, options)
                var actualHeight = options.outHeight
                var actualWidth = options.outWidth
                val imgRatio = actualWidth.toFloat() / actualHeight
                val maxHeight = 816.0f
                val maxWidth = 612.0f

                // Fits the image inside 612 by 816 while keeping its shape. A 4000x3000 photo has
                // ratio 1.33, above 0.75, so height becomes 612 / 4000 * 3000 = 459 and width 612;
                // a 2000x4000 photo has ratio 0.5, so width becomes 816 / 4000 * 2000 = 408 and
                // height 816; an exact 0.75 ratio gives 612x816.
                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    if (imgRatio < maxWidth / maxHeight) {
                        actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                        actualHeight = maxHeight.toInt()
                    } else if (imgRatio > maxWidth / maxHeight) {
                        actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                        actualWidth = maxWidth.toInt()
                    } else {
                        actualHeight = maxHeight.toInt()
                        actualWidth = maxWidth.toInt()
                    }
                }
                // A sample size picked from the target size lets the real decode load a smaller
                // bitmap; afterwards options.outWidth and outHeight hold the sampled size used
                // below.
                options.inSampleSize = utils!!.calculateInSampleSize(options, actualWidth, actualHeight)
                options.inJustDecodeBounds = false
                options.inDither = false
                options.inTempStorage = ByteArray(16 * 1024)
                try {
                    bmp = BitmapFactory.decodeFile(filePath, options)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }
                try {
                    scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }

                // Scale factors from the sampled size to the target; a 1000-pixel-wide sampled
                // decode aimed at 612 gives ratioX 0.612. Drawing the bitmap centred and scaling
                // about the centre makes it fill the canvas.
                val ratioX = actualWidth / options.outWidth.toFloat()
                val ratioY = actualHeight / options.outHeight.toFloat()
                val middleX = actualWidth / 2.0f
                val middleY = actualHeight / 2.0f
                val scaleMatrix = Matrix()
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

                val canvas = Canvas(scaledBitmap!!)
                canvas.matrix = scaleMatrix
                canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2,
                    Paint(Paint.FILTER_BITMAP_FLAG))

                // Orientation is read from the same file's EXIF data. Only 90, 180 and 270 degree
                // tags add a rotation, so every other value leaves the matrix as identity.
                try {
                    val exif = ExifInterface(filePath)
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                    Log.d("EXIF", "Exif: $orientation")
                    val matrix = Matrix()
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            matrix.postRotate(90f)
                            Log.d("EXIF", "Exif: $orientation")
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            matrix.postRotate(180f)
                            Log.d("EXIF", "Exif: $orientation")
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            matrix.postRotate(270f)
                            Log.d("EXIF", "Exif: $orientation")
                        }
                    }
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The output path is the file that was just read; decoding and the EXIF read are
                // complete before FileOutputStream truncates it.
                val filename = getFilename()
                val out: FileOutputStream
                try {
                    out = FileOutputStream(filename)
                    scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // The message is sent even when an IOException was caught, so the Handler still
                // decodes whatever is at the fixed path.
                val message1 = Message()
                message1.what = 0
                handler.sendMessage(message1)
            }
        }.start()
    }

    /**
     * Re-encodes the bitmap as WEBP at quality 100 and returns it as Base64 with the DEFAULT flag,
     * which inserts line breaks into long output.
     */
    fun getStringImage(bmp: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.WEBP, 100, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Creates the AppFiles/Maadu folder under filesDir when it is missing and returns the fixed
     * photo path, the same file savefile writes.
     */
    fun getFilename(): String {
        val file = File(filesDir.path, "AppFiles/Maadu/")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + "/user_upload_image.jpg"
    }

    fun getRealPathFromURI(contentURI: String): String? {
        val contentUri = Uri.parse(contentURI)
        val cursor = contentResolver.query(contentUri, null, null, null, null)
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.moveToFirst()
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            cursor.getString(index)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloads id, name and taluk from preferences each time the screen comes to the foreground, so
     * changes made to those entries while it was paused are shown.
     */
    override fun onResume() {
        super.onResume()
        userid!!.text = sp.getString(this@Profile_Activity, "user_id")
        username!!.text = sp.getString(this@Profile_Activity, "user_name")
        villagename!!.text = sp.getString(this@Profile_Activity, "taluk")
    }

    /**
     * For request code 132, a grant opens the system image picker under RESULT_LOAD_IMAGE; the
     * size check covers an interrupted request, which yields an empty result array.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 132) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("", "Permission has been granted by user")
                val photoPicker = Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(photoPicker, RESULT_LOAD_IMAGE)
            } else {
                Log.i("", "Permission has been denied by user")
            }
        }
    }


    /**
     * Fetches the user's question totals. It shows a non-cancelable dialog in pDialog, reads
     * "totallike" and "quescount" from the first array element, then writes both into the count
     * views.
     */
    private inner class GetContacts_register_details_qus : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog = ProgressDialog(this@Profile_Activity)
            pDialog!!.setMessage("தரவுகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...")
            pDialog!!.setCancelable(false)
            pDialog!!.show()
        }

        override fun doInBackground(vararg arg0: Void?): Void? {
            val sh = HttpHandler1()
            // A JSONException from the service call is rethrown unchecked and ends doInBackground
            // with an exception; parse errors in the response are only logged and leave the old
            // totals.
            val jsonStr = try {
                sh.makeServiceCall(url, sp.getString(this@Profile_Activity, "user_id"), type)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            Log.e(TAG, "ppppppppp=====Response from url: $jsonStr")
            if (jsonStr != null) {
                try {
                    val jsonArray = JSONArray(jsonStr)
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val jsonObject1 = jsonArray.getJSONObject(0)
                        total_qus_like_count = jsonObject1.getInt("totallike")
                        total_qus = jsonObject1.getInt("quescount")
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "ppppppppp=====Json parsing error: " + e.message)
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.")
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            pDialog!!.dismiss()
            myquscout!!.text = "" + total_qus
            myquslike!!.text = "" + total_qus_like_count

            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Same request as the question task but with type1, reading "totallike" and "aritcalcount"
     * into the article fields and using its own dialog field pDialog1.
     */
    private inner class GetContacts_register_details_art : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog1 = ProgressDialog(this@Profile_Activity)
            pDialog1!!.setMessage("தரவுகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...")
            pDialog1!!.setCancelable(false)
            pDialog1!!.show()
        }

        override fun doInBackground(vararg arg0: Void?): Void? {
            val sh = HttpHandler1()
            val jsonStr = try {
                sh.makeServiceCall(url, sp.getString(this@Profile_Activity, "user_id"), type1)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            Log.e(TAG, "ppppppppp=====Response from url: $jsonStr")
            if (jsonStr != null) {
                try {
                    val jsonArray = JSONArray(jsonStr)
                    if (jsonArray != null && jsonArray.length() > 0) {

                        val jsonObject1 = jsonArray.getJSONObject(0)
                        total_artlike_count = jsonObject1.getInt("totallike")
                        total_art = jsonObject1.getInt("aritcalcount")
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "ppppppppp=====Json parsing error: " + e.message)
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.")
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            pDialog1!!.dismiss()
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Checks whether the account for the stored mobile number is active. The first element's
     * "state" decides the status: "active" maps to active and any other value to inactive.
     */
    inner class GetContacts_user_status : AsyncTask<Void?, Void?, Void?>() {
        var pDialog2: ProgressDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()
            this.pDialog2 = ProgressDialog(this@Profile_Activity)
            pDialog2!!.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...")
            // Showing progress dialog
            pDialog2!!.setCancelable(false)
            pDialog2!!.show()

        }
        override fun doInBackground(vararg arg0: Void?): Void? {
            val sh = HttpHandler1(applicationContext)
            val jsonStr2 = try {
                sh.makeServiceCall(url1, sp.getString(applicationContext, "mobile_no"), "active_check")
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            Log.e(TAG, "Response from url: $jsonStr2")
            if (jsonStr2 != null) {
                try {
                    val jsonArray2 = JSONArray(jsonStr2)
                    if (jsonArray2 != null && jsonArray2.length() > 0) {
                        val jsonObject = jsonArray2.getJSONObject(0)
                        val active_status_check: String = jsonObject.getString("state")
                        if ((active_status_check == "active")) {
                            active_status = "active"
                        } else{
                            active_status = "inactive"
                        }
                    }
                } catch (e: JSONException) {
                    Log.e(TAG, "Json parsing error: " + e.message)
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.")
            }
            return null
        }

        /**
         * Only an active status fills the profile text, starts both count tasks and attaches the
         * click handlers, so the edit button and the "my" panel do nothing until the check
         * succeeds. An inactive status reveals inactive_txt instead.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            pDialog2!!.dismiss()
            if ((active_status == "active")) {
                userid!!.text = sp.getString(this@Profile_Activity, "user_id")
                username!!.text = sp.getString(this@Profile_Activity, "user_name")
                villagename!!.text = sp.getString(this@Profile_Activity, "taluk")
                GetContacts_register_details_qus().execute()
                GetContacts_register_details_art().execute()
                // The edit icon opens Activity_login_rename with the same colour extra.
                search!!.setOnClickListener {
                    val intent = Intent(this@Profile_Activity, Activity_login_rename::class.java)
                    intent.putExtra("color", color_name)
                    startActivity(intent)
                }
                // With po "forum" the tap just finishes this screen. With po "" it sets
                // Forum_Activity.tab_position to 1 before starting Forum_Activity with "po" 1. Any
                // other value, including null, makes the tap do nothing.
                my!!.setOnClickListener {
                    if (po.equals("forum")) {
                        println("click working if")

                        finish()


                    } else if (po.equals("")) {
                        Forum_Activity.tab_position = 1
                        val intent = Intent(this@Profile_Activity, Forum_Activity::class.java)
                        intent.putExtra("po", 1)
                        intent.putExtra("color", color_name)
                        startActivity(intent)
                        println("click working else")

                    }


                }
            } else if (active_status == "inactive"){
                inactive_txt!!.visibility = View.VISIBLE
            }

        }
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for the image picker opened after
         * permission is granted.
         */
        private const val RESULT_LOAD_IMAGE = 1
        /**
         * url serves both count tasks, which differ only by the type string; url1 serves the
         * active-state check.
         */
        private const val url = "https://api.example/vivasayam/cow_post/cow_like_dislike.php"
        private const val url1 = "https://api.example/vivasayam/cow_post/active_inactive.php"

    }
}
