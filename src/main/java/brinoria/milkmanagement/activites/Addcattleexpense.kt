/*
 * Records a cattle expense by collecting a type, date, amount, remarks and an optional cropped
 * photo, then inserting one row into cattleexpense_table of the private "cow management" database
 * and opening Viewcattlexpense. Activity fields carry state between the steps: the spinner
 * listener fills selectedType, the date picker fills str_year, str_month and str_day, and the crop
 * result fills bmp and byteArray, and saveaddcattleexp reads all of them. A photo goes from the
 * crop screen's result through a copy to a fixed file in internal storage, a WEBP encoding for the
 * database, and a background rescale whose handler shows the preview. Each validation message
 * builds a fresh full-screen alert through dialog2.
 */
package brinoria.milkmanagement.activites

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Message
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.util.Calendar

import brinoria.milkmanagement.Main_milk
import brinoria.milkmanagement.R
import brinoria.milkmanagement.SharedPreference
import brinoria.milkmanagement.Utils
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView
import brinoria.milkmanagement.crop_image.ImageLoadingUtils

class Addcattleexpense : AppCompatActivity(), View.OnClickListener {

    /**
     * Request code that cameraIntent sends with the capture intent.
     */
    private var REQUEST_CAMERA: Int = 0
    var title: TextView? = null
    var spin_type:SearchableSpinner? = null
    var btn_save:Button? = null
    var btn_clear:Button? = null
    private var utils: ImageLoadingUtils? = null
    var fil: File? = null
    /**
     * Request code that performCrop1 sends with the system crop intent.
     */
    val PIC_CROP = 3
    var edtx_date:EditText? = null
    var edtx_amt:EditText? = null
    var edtx_remarks:EditText? = null
    var btn_ok: Button? = null
    var etypeadapter:ArrayAdapter<String>? = null
    var d1: Dialog? = null
    var month:Int = 0
    var year:Int = 0
    var day:Int = 0
    /**
     * Zero-padded parts of the picked date. Only the date picker callback writes them and
     * saveaddcattleexp joins them. They stay null until a date is picked.
     */
    var str_month:String?=null
    var str_year:String?=null
    var str_day:String?=null
    /**
     * Raw values the picker returned, with the month 0-based. They are copied here but not
     * formatted.
     */
    var mmonth:Int = 0
    var myear:Int = 0
    var mday:Int = 0
    /**
     * Text of the current spinner entry. The placeholder string means no real type has been
     * chosen.
     */
    var selectedType: String? = null
    var etype = ArrayList<String>()
    var datePickerDialog: DatePickerDialog? = null
    var milkdb:SQLiteDatabase? = null
    var c2:Cursor? = null
    var calendar: Calendar? = null
    var format:DecimalFormat? = null
    var img_Photo:ImageView? = null
    /**
     * Base64 text of the preview bitmap, set by imageCompress's handler after the rescaled file is
     * written.
     */
    var strImg1 = ""
    /**
     * Request code galleryIntent uses for the media picker.
     */
    private val SELECT_FILE = 1

    var img_backarrow:ImageView? = null
    var Str1: String?=null
    var flip = 0
    /**
     * WEBP bytes of the cropped photo, set by bitmaptoblop. The remove option in reselectimg sets
     * it back to null. When it is non-null, save stores it in the inimage column.
     */
    var byteArray:ByteArray?=null
    var emptyArray:ByteArray?=null
    var sp = SharedPreference()
    /**
     * Bitmap from Utils.compressImage for the last crop. imgviewdia shows it full screen.
     */
    var bmp: Bitmap? = null
    var dialog: Dialog?=null
    /**
     * File Uri that cameraIntent gives the camera as its output target.
     */
    var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_addcattleexpense)
        utils = ImageLoadingUtils(this)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.statusBarColor)
        // The database stays open for the activity's lifetime and onDestroy closes it. It must be
        // opened before initilize, because Spinadap_exptype queries it.
        milkdb = openOrCreateDatabase("cow management", Context.MODE_PRIVATE,null)
        format = DecimalFormat("##########")
        format!!.setMaximumFractionDigits(2)

        // Keeps the soft keyboard hidden when the screen first opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Binds every view and fills the spinner. The listener setup below dereferences those
        // views with !!, so this call must come first.
        initilize()

        spin_type!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // getChildAt(0) is the row the closed spinner displays, so recoloring it colors the
            // chosen type's text.
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, pos: Int, id: Long) {

                // selectedType holds the chosen text. Save compares it with the placeholder added
                // first in Spinadap_exptype.
                selectedType=adapterView.getItemAtPosition(pos).toString()
                (adapterView.getChildAt(0) as TextView).setTextColor(Color.parseColor("#136ae4"))
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }

        // This listener runs after initilize, so it replaces the activity listener set there on
        // the same view. Taps on remarks then only reveal the cursor and never reach onClick.
        edtx_remarks!!.isCursorVisible=false
        edtx_remarks!!.setOnClickListener {
            edtx_remarks!!.isCursorVisible=true
        }

        img_Photo!!.setOnClickListener {

            try {
                // The crop screen's result arrives in onActivityResult under the crop request code.
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this)
            } catch (anfe: ActivityNotFoundException) {
                anfe.printStackTrace()
                println("====crop error " + anfe.message)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, handing Main_milk.load_addFromMain this activity and the layout
        // stored in add.
        Main_milk.load_addFromMain(this,add)
    }

    override fun onDestroy() {
        // Closed before super.onDestroy. Any later use of milkdb on this instance would find the
        // database closed.
        milkdb?.close()
        super.onDestroy()
    }
    /**
     * Must run after milkdb is opened and after setContentView, since it looks views up by id and
     * builds the spinner list from the database.
     */
    fun  initilize() {

        // add lives in the companion object, so all instances share it. Each initilize overwrites
        // it with the current activity's layout, which onResume and imgviewdia's dismiss listener
        // pass to Main_milk.
        add= findViewById(R.id.ads)

        // selectedType stays empty until the spinner reports a selection.
        selectedType=""
        img_backarrow= findViewById(R.id.img_backarrow)
        edtx_date=findViewById(R.id.edtx_date)
        edtx_amt=findViewById(R.id.edtx_amt)
        edtx_remarks=findViewById(R.id.edtx_remarks)
        btn_clear=findViewById(R.id.btn_clear)
        btn_save=findViewById(R.id.btn_save)
        img_Photo = findViewById(R.id.img_photo)

        spin_type=findViewById(R.id.spin_type)
        // Needs spin_type to be found first, because it sets the adapter on it.
        Spinadap_exptype()

        img_backarrow!!.setOnClickListener(this)
        edtx_date!!.setOnClickListener(this)
        edtx_amt!!.setOnClickListener(this)
        edtx_remarks!!.setOnClickListener(this)
        btn_clear!!.setOnClickListener(this)
        btn_save!!.setOnClickListener(this)

    }
    /**
     * edtx_amt and edtx_remarks are also registered here but have no branch, so their taps do
     * nothing in this method.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_backarrow -> {
                finish()
                // Called after finish so the closing animation replaces the default transition.
                overridePendingTransition(R.anim.dslide, R.anim.dslide1)
            }
            R.id.edtx_date -> datepic()

            R.id.btn_clear -> {
                // Restores the placeholder so save rejects the form until a new type is picked.
                // str_day, str_month and str_year keep their old values, but the cleared date text
                // makes save ask for a date again.
                selectedType="செலவு வகையை தேர்வு செய்க"
                edtx_amt!!.setText("")
                edtx_date!!.setText("")
                edtx_remarks!!.setText("")
                spin_type!!.setSelection(0)
            }
            R.id.btn_save -> saveaddcattleexp()

        }
    }

    /**
     * Checks run in a fixed order: type first, then a non-empty date, then a non-blank amount,
     * then an amount other than "0". Each failure shows one message and stops; only a form passing
     * all four reaches the insert.
     */
    fun saveaddcattleexp() {
        // the spinner's first entry is a placeholder, not a real type
        if(selectedType=="செலவு வகையை தேர்வு செய்க") {
            dialog2()
            title!!.text="கால்நடை செலவு வகையை தேர்வு செய்க"
            d1!!.show()
        }
        else{
            // The check uses the visible date text. The stored date comes from the str_ fields
            // that the picker sets together with this text.
            if (edtx_date!!.text.toString().length!=0) {
                // trim with it <= ' ' strips spaces and control characters, so an amount made only
                // of spaces counts as empty.
                if (edtx_amt!!.text.toString().trim { it <= ' ' }.length == 0){
                    dialog2()
                    title!!.text="தொகையை பதிவு செய்யவும்"
                    d1!!.show()
                    return
                }
                // Only the exact trimmed text "0" is rejected here.
                if (edtx_amt!!.text.toString().trim { it <= ' ' } == "0"){
                    dialog2()
                    title!!.text="தொகை பூஜ்யமாக இருக்க கூடாது..!"
                    d1!!.show()
                    return
                }
           val c = ContentValues()
               // An empty selectedType leaves the type column out of the insert.
               if(selectedType!=""){
                   c.put("type", selectedType)
               }
            // The amount is stored as the trimmed text, not parsed into a number.
            c.put("amount",edtx_amt!!.text.toString().trim { it <= ' ' })
            // Stored as year-month-day. With picker values mday 5 and mmonth 2, str_day is "05"
            // and str_month is "03", giving year-03-05.
            c.put("date",str_year.toString()+"-"+str_month.toString()+"-"+str_day.toString())

            var remarks =  edtx_remarks!!.text.toString()
            // break the remarks into lines of 25 characters
            var alteredString = remarks.replace(Regex("(.{" + 25 + "})"), "$1\n")

            // Only an empty string becomes "NA". Remarks made of spaces pass through unchanged.
            if(alteredString.isEmpty()){
                c.put("remarks","NA")
            }
            else{
                c.put("remarks",alteredString)
            }

            // byteArray is non-null only after a crop that has not since been removed through
            // reselectimg.
            if (byteArray != null) {
                c.put("inimage", byteArray)
                println("imageeee"+byteArray)
            }
            else{
                c.put("inimage", emptyArray)
                println("photooooo"+emptyArray)
            }


            // Writes one row holding amount, date, remarks, inimage and, when set, type.
            milkdb!!.insert("cattleexpense_table", null, c)

                Toast.makeText(this@Addcattleexpense, "கால்நடை செலவுகள் வெற்றிகரமாக சேர்க்கப்பட்டன", Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
               val refresh = Intent(this@Addcattleexpense, Viewcattlexpense::class.java)
               // Finishing before starting the list screen removes this form from the back stack,
               // so Back from the list does not return to the filled form.
               finish()
                startActivity(refresh)

                overridePendingTransition(R.anim.slide, R.anim.slide1)

            } else {
                dialog2()
                title!!.text="தேதியை உள்ளிடு"
                d1!!.show()

            }
        }
    }

    /**
     * Rebuilds the list from scratch. clear() keeps repeated calls from duplicating entries, and
     * the placeholder always sits at index 0, which Clear's setSelection(0) and save's check
     * depend on.
     */
    fun Spinadap_exptype()
    {
        etype.clear()
        etype.add("செலவு வகையை தேர்வு செய்க")
        // Only rows with enabledis '1' are listed, with the highest id first.
        c2 =milkdb!!.rawQuery("select * from etypes_table where enabledis='1' order by id desc", null)
        if(c2!!.count !=0){
            while (c2!!.moveToNext()){
                // SQLite column names are case-insensitive, so "Type" here and "type" in the
                // insert can name the same column.
                val strings =c2!!.getString(c2!!.getColumnIndexOrThrow("Type"))
                etype.add(strings)
            }
        }
        c2!!.close()

        etypeadapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, etype)
        etypeadapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spin_type!!.setAdapter(etypeadapter)
    }

    /**
     * Creates a new Dialog on every call and reassigns title and btn_ok. Callers must call this
     * first, then set title's text, then show d1. The dialog cannot be cancelled, so only the OK
     * button closes it.
     */
    fun dialog2() {
        d1 = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        d1!!.setContentView(R.layout.entry_alert)

        title= d1!!.findViewById(R.id.title)
        btn_ok= d1!!.findViewById(R.id.btn_ok)
        d1!!.setCancelable(false)
        btn_ok!!.text="    சரி   "

        btn_ok!!.setOnClickListener { d1!!.dismiss() }
    }

    /**
     * Opens the picker on today's date each time, not on the last picked date.
     */
    fun datepic() {

        calendar = Calendar.getInstance()
        day = calendar!!.get(Calendar.DAY_OF_MONTH)
        month =calendar!!.get(Calendar.MONTH)
        year = calendar!!.get(Calendar.YEAR)

        // The lambda parameters shadow the fields of the same names, which is why the copies below
        // use this@Addcattleexpense.
        datePickerDialog = DatePickerDialog(this@Addcattleexpense, DatePickerDialog.OnDateSetListener { view, myear, mmonth, mday ->
            var dayText=mday .toString()
            // DatePicker months are 0-based, so mmonth 0 becomes "1" and is then padded to "01".
            var monthText=(mmonth + 1).toString()

            // Padding applies only to single digits: day 7 becomes "07" and day 17 stays "17".
            if (dayText.length==1) {
                dayText= "0$dayText"
            }
            if (monthText.length==1) {
                monthText= "0$monthText"
            }

            this@Addcattleexpense.mday =mday
            this@Addcattleexpense.mmonth =mmonth
            this@Addcattleexpense.myear =myear

            str_day=dayText
            str_month=monthText
            str_year= myear.toString()

            // Shown as day-month-year, while save stores year-month-day from the str_ fields.
            edtx_date!!.setText("" + dayText + "-" + monthText + "-" + myear)
        }, year, month, day)

        // The maximum is today at 23:59:59, so the picker allows today but no later day.
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        datePickerDialog!!.datePicker.maxDate = c.timeInMillis

        datePickerDialog!!.show()
    }

    /**
     * Only the crop screen's request code is handled. A result that is not RESULT_OK leaves the
     * photo state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
           // result of the crop screen
           CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
               val result = CropImage.getActivityResult(data)
               if (resultCode == RESULT_OK) {
                   // Order matters. The copy must exist before imageCompress reads the fixed file,
                   // and bmp must be set before bitmaptoblop encodes it.
                   val resultUri = result.uri
                   savefile(resultUri)
                   // Compresses from the crop screen's own output path, not from the copied file,
                   // and the database bytes come from this bitmap.
                   bmp = Utils.compressImage(this, resultUri!!.path)
                   bitmaptoblop(bmp)
                   // Rescales the copied file in the background, rewrites it in place, and then
                   // shows it as the preview.
                   imageCompress(getFilename())
               }
           }
        }
    }

    /**
     * Copies the crop output byte for byte into the fixed internal file.
     */
    private fun savefile(sourceuri: Uri?) {
        val sourceFilename = sourceuri!!.path
        // A fixed path, files/Brinoria/Maadu/user_upload_image.jpg, shared with getFilename and the
        // handler. Each crop overwrites it.
        val destinationFilename = File(this.filesDir.toString() + "/Brinoria/Maadu/")
        destinationFilename.mkdirs()
        val finaldes = File(destinationFilename, "user_upload_image.jpg").absolutePath
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null

        try {
            bis = BufferedInputStream(FileInputStream(sourceFilename))
            // false opens the destination without appending, so each copy replaces the previous
            // photo.
            bos = BufferedOutputStream(FileOutputStream(finaldes, false))
            val buf = ByteArray(1024)
            var len = bis!!.read(buf)
            // read returns -1 at end of stream. Each pass writes only the len bytes actually read
            // into the 1 KB buffer.
            while (len != -1) {
                bos.write(buf, 0, len)
                len = bis!!.read(buf)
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

    @SuppressLint("HandlerLeak")
    private fun imageCompress(imagepath: String) {
        // The handler is bound to the looper of the calling thread. onActivityResult calls this on
        // the main thread, so handleMessage can update img_Photo.
        val handler = object : android.os.Handler(Looper.myLooper()!!) {

            override fun handleMessage(msg: Message) {
                // The Runnable is run at once on the handler's thread. It re-reads the rewritten
                // file, shows it, and stores its Base64 form in strImg1.
                Runnable {
                    if (msg.what == 0) {
                        val path = File(filesDir.toString() + "/Brinoria/Maadu/user_upload_image.jpg")
                        val b = BitmapFactory.decodeFile(path.path)

                        img_Photo!!.visibility = View.VISIBLE
                        img_Photo!!.setImageBitmap(b)
                        strImg1 = getStringImage(b)!!
                    }
                }.run()
            }
        }
        // Decoding, scaling, rotating and writing happen on this worker thread. It sends message 0
        // only after the JPEG is written.
        object : Thread() {

            override fun run() {
                val strFile = getRealPathFromURI(imagepath)!!

                var scaledBitmap: Bitmap? = null

                val options = BitmapFactory.Options()

                //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
                //      you try the use the bitmap here, you will get null.
                options.inJustDecodeBounds = true
                var bmp = BitmapFactory.decodeFile(strFile, options)

                var actualHeight = options.outHeight
                var actualWidth = options.outWidth

                //      max Height and width values of the compressed image is taken as 816x612

                val maxHeight = 816.0f
                val maxWidth = 612.0f
                // The ratio is computed in floating point. For an image 1000
                // wide and 2000 high it is 0.5, which is below 0.75, so the first branch gives a
                // height of 816 and a width of 0.408 × 1000 = 408.
                var imgRatio = actualWidth.toFloat() / actualHeight
                val maxRatio = maxWidth / maxHeight

                //      width and height values are set maintaining the aspect ratio of the image

                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    when {
                        imgRatio < maxRatio -> {
                            imgRatio = maxHeight / actualHeight
                            actualWidth = (imgRatio * actualWidth).toInt()
                            actualHeight = maxHeight.toInt()
                        }
                        // For 2000 wide and 1000 high the ratio is 2, above 0.75, so the factor is
                        // 612/2000 = 0.306, giving a width of 612 and a height of 306.
                        imgRatio > maxRatio -> {
                            imgRatio = maxWidth / actualWidth
                            actualHeight = (imgRatio * actualHeight).toInt()
                            actualWidth = maxWidth.toInt()
                        }
                        else -> {
                            actualHeight = maxHeight.toInt()
                            actualWidth = maxWidth.toInt()
                        }
                    }
                }

                //      setting inSampleSize value allows to load a scaled down version of the original image

                options.inSampleSize = utils!!.calculateInSampleSize(options, actualWidth, actualHeight)

                //      inJustDecodeBounds set to false to load the actual bitmap
                options.inJustDecodeBounds = false

                options.inDither = false
                // A 16 KB scratch buffer for the decoder.
                options.inTempStorage = ByteArray(16 * 1024)

                try {
                    //          load the bitmap from its path
                    bmp = BitmapFactory.decodeFile(strFile, options)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()

                }

                try {
                    scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }

                // After the full decode, outWidth and outHeight hold the sampled size. If 1000 by
                // 2000 were sampled by 2 to 500 by 1000, the ratios would be 408/500 and 816/1000,
                // both 0.816.
                val ratioX = actualWidth / options.outWidth.toFloat()
                val ratioY = actualHeight / options.outHeight.toFloat()
                val middleX = actualWidth / 2.0f
                val middleY = actualHeight / 2.0f

                val scaleMatrix = Matrix()
                // Scaling about the centre and drawing the bitmap centred on that same point makes
                // the scaled image fill the target canvas.
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

                val canvas = Canvas(scaledBitmap!!)
                canvas.matrix = scaleMatrix
                canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

                // If reading the EXIF data fails, the unrotated scaled bitmap is written.
                var rotatedBitmap = scaledBitmap
                //      check the rotation of the image and display it properly
                val exif: ExifInterface
                try {
                    exif = ExifInterface(strFile)

                    // In the EXIF standard, orientation values 6, 3 and 8 call for turning the
                    // image 90, 180 and 270 degrees clockwise. A missing tag reads as 0 and leaves
                    // the matrix as identity.
                    val orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION, 0)
                    Log.d("EXIF", "Exif: $orientation")
                    val matrix = Matrix()
                    if (orientation == 6) {
                        matrix.postRotate(90f)
                        Log.d("EXIF", "Exif: $orientation")
                    } else if (orientation == 3) {
                        matrix.postRotate(180f)
                        Log.d("EXIF", "Exif: $orientation")
                    } else if (orientation == 8) {
                        matrix.postRotate(270f)
                        Log.d("EXIF", "Exif: $orientation")
                    }
                    // With an identity matrix this returns an unrotated bitmap of the same size.
                    rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height,
                            matrix, true)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val out: FileOutputStream
                try {
                    // Overwrites the same fixed file it decoded from. By this point the image is
                    // fully held in memory. use closes the stream even if compress throws.
                    out = FileOutputStream(getFilename())
                    out.use {
                        //          write the compressed bitmap at the destination specified by destination path
                        rotatedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                val message = Message()
                message.what = 0

                // what 0 is the only value the handler acts on.
                handler.sendMessage(message)
            }
        }.start()
    }

    /**
     * Encodes the bitmap as WEBP at quality 100. Base64.DEFAULT wraps the output with line breaks.
     */
    fun getStringImage(bmp: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.WEBP, 100, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Gives the same fixed path that savefile writes and the handler reads, creating the folders
     * if needed.
     */
    fun getFilename(): String {
        val file = File(filesDir.path, "Brinoria/Maadu/")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + "/" + "user_upload_image.jpg"
    }

    /**
     * If the resolver returns no cursor, the Uri's path is used. Otherwise the DATA column of the
     * first row is returned.
     */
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
        // The toolbar's home arrow acts like Back. super still runs afterwards for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks the system crop action to crop picUri and write the result to a file in external
     * storage, under request code PIC_CROP. Devices without that action get a toast instead.
     */
    private fun performCrop1(picUri: Uri?) {
        try {
            val cropIntent = Intent("com.android.camera.action.CROP")
            cropIntent.setDataAndType(picUri, "image/*")
            cropIntent.putExtra("crop", "true")
            cropIntent.putExtra("scale", true)
            cropIntent.putExtra("circleCrop", "")
            cropIntent.putExtra("return-data", false)
            val mImagePath = Environment.getExternalStorageDirectory().absolutePath + "/Brinoria/vivasayam/milkmanagement/phots/UserPhoto.jpg"
            fil = File(mImagePath)
            val path = fil!!.path
            val f = File(path)
            cropIntent.putExtra("output", Uri.fromFile(f))

            startActivityForResult(cropIntent, PIC_CROP)
        } catch (anfe: ActivityNotFoundException) {

            val errorMessage = "Whoops - your device doesn't support the crop action!"
            val toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
            toast.show()
        }

    }
    /**
     * Encodes bm as WEBP at quality 100 into byteArray, which save stores in the inimage column. A
     * null bm throws at the !! dereference.
     */
    fun bitmaptoblop(bm: Bitmap?) {

        val baos = ByteArrayOutputStream()
        bm!!.compress(Bitmap.CompressFormat.WEBP, 100, baos)
        byteArray = baos.toByteArray()

    }
    /**
     * Builds a menu row for each label, tagging each row with its index so one listener can tell
     * the choices apart. The tags are 0 to view, 1 for camera, 2 for gallery and 3 to remove.
     */
    fun reselectimg() {
        val name = arrayOf<CharSequence>("படத்தை பார்க்க", "புகைப்படத்தை எடுக்க", "புகைப்படத்தை தேர்வு செய்யவும்","புகைப்படத்தை நீக்க")
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.alert_dialog_recipt)
        val linearLayout = dialog.findViewById<LinearLayout>(R.id.linear_lay)
        for (i in name.indices) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.layout_view, null)
            val textView = v.findViewById<TextView>(R.id.textview)
            textView.text = name[i]
            textView.tag = i
            textView.setOnClickListener { v ->
                if (v.tag == 0) {
                    imgviewdia()
                    dialog.dismiss()
                } else if (v.tag == 1) {
                    cameraPermissionFun()
                    dialog.dismiss()
                } else if (v.tag == 2) {
                    GalleryPermissionFun()
                    dialog.dismiss()
                }
                else if (v.tag == 3) {
                    // Removing the photo restores the placeholder image and clears byteArray, so a
                    // later save stores emptyArray instead.
                    img_Photo!!.setImageResource(R.drawable.picimage)
                    flip=0
                    byteArray =null
                    dialog.dismiss()

                }
            }
            linearLayout.addView(v)
        }
        dialog.show()
    }

    fun GalleryPermissionFun() {
    }
    /**
     * Shows bmp full screen in a TouchImageView. While the dialog is open, Main_milk loads into
     * the dialog's layout.
     */
    fun imgviewdia() {

        val dialog = Dialog(this@Addcattleexpense, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.viewimagenew)
        val ad = dialog.findViewById<LinearLayout>(R.id.ads_d)
        val imgs = dialog.findViewById<TouchImageView>(R.id.img_zview)
        val imgsfree = dialog.findViewById<ImageView>(R.id.img_vimgback)
        imgsfree.setOnClickListener { dialog.dismiss() }

        imgs.setImageBitmap(bmp)
        Main_milk.load_addFromMain(this@Addcattleexpense, ad)

        dialog.setOnDismissListener {
            // On dismiss, Main_milk loads again into the activity's layout held in add.
            Main_milk.load_addFromMain(this@Addcattleexpense, add)
        }

        dialog.show()
    }
    fun cameraPermissionFun() {
    }
    /**
     * A two-row menu built the same way as reselectimg, with tag 0 for camera and tag 1 for
     * gallery.
     */
    private fun selectImage()
    {
        val name = arrayOf<CharSequence>("புகைப்படத்தை எடுக்கவும்", "கேலரியில் இருந்து தேர்வு செய்யவும்")
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.alert_dialog_recipt)
        val linearLayout = dialog.findViewById<LinearLayout>(R.id.linear_lay)
        for (i in name.indices) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.layout_view, null)
            val textView = v.findViewById<TextView>(R.id.textview)
            textView.text = name[i]
            textView.tag = i
            textView.setOnClickListener { v ->
                if (v.tag == 0) {
                    cameraPermissionFun();
                    dialog.dismiss()
                } else if (v.tag == 1) {
                    GalleryPermissionFun();
                    dialog.dismiss()
                }
            }
            linearLayout.addView(v)
        }
        dialog.show()
    }

    private fun galleryIntent() {
        // Picks an image from the external media store, with the result returned under
        // SELECT_FILE.
        val intent = Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, SELECT_FILE)
    }

    private fun cameraIntent() {
        try {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            val mImagePath = Environment.getExternalStorageDirectory().absolutePath + "/Brinoria/vivasayam/milkmanagement/phots/UserPhoto1.jpg"
            // The camera is asked to write its photo to this external file, and uri keeps that
            // location.
            uri = Uri.fromFile(File(mImagePath))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(intent, REQUEST_CAMERA)
        } catch (anfe: ActivityNotFoundException) {

            val errorMessage = "Whoops - your device doesn't support capturing images!"
            val toast = Toast.makeText(this@Addcattleexpense, errorMessage, Toast.LENGTH_SHORT)
            toast.show()
        }

    }


    companion object {
        /**
         * Shared by every instance of this activity. It holds the layout from the most recent
         * initilize.
         */
        var add:LinearLayout? = null
     }
}
