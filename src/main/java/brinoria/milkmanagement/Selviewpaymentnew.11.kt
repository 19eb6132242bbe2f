package brinoria.milkmanagement

import android.animation.Animator
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.ImageLoadingUtils

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    private var edts_byteArray: ByteArray? = null
    private var flip = 0

    private val PIC_CROP = 0
    var file_name: String = ""
    private var utils: ImageLoadingUtils? = null
    private var calendar: Calendar? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    private var mday: Int = 0
    private var mmonth: Int = 0
    private var myear: Int = 0
    private var edtx_dt: EditText? = null
    private var pystr_day: String? = null
    private var pystr_month: String? = null
    private var pystr_year: String? = null
    private var fil: File? = null

    fun datepic() {
        calendar = Calendar.getInstance()
        day = calendar!!.get(Calendar.DAY_OF_MONTH)
        month = calendar!!.get(Calendar.MONTH)
        year = calendar!!.get(Calendar.YEAR)
        datePickerDialog = DatePickerDialog(this@Selviewpaymentnew,
                DatePickerDialog.OnDateSetListener { view, startYear, monthOfYear, dayOfMonth ->
                    var day = dayOfMonth.toString()
                    // DatePicker months are zero-based. The text shows month + 1 zero-padded, for
                    // example 5 March 2024 becomes "05-03-2024". mmonth keeps the zero-based
                    // value.
                    var month = (monthOfYear + 1).toString()
                    if (day.length == 1) {
                        day = "0$day"
                    }
                    if (month.length == 1) {
                        month = "0$month"
                    }
                    mday = dayOfMonth
                    mmonth = monthOfYear
                    myear = startYear
                    pystr_day = day
                    pystr_month = month
                    pystr_year = "" + startYear
                    edtx_dt!!.setText("$day-$month-$startYear")
                }, year, month, day)
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        // The limit is the last second of today, so today stays selectable and future dates are
        // blocked.
        datePickerDialog!!.datePicker.maxDate = c.timeInMillis
        datePickerDialog!!.show()
    }

    fun slideInFab(mFab: FloatingActionButton?) {

        val params = mFab!!.layoutParams as ViewGroup.MarginLayoutParams
        // Moving by the height plus the bottom margin places the button fully below its resting
        // spot.
        val h = (mFab.height + params.bottomMargin).toFloat()

        // Slides in only from the exact offset set by slideOutFab. Any other position is left
        // alone.
        if (mFab.translationY == h) {
            mFab.show()
            mFab.animate()
                    .setStartDelay(0L)
                    .setDuration(200L)
                    .setInterpolator(FastOutLinearInInterpolator())
                    .translationY(0f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .start()
        }
    }

    fun slideOutFab(mFab: FloatingActionButton?) {

        val params = mFab!!.layoutParams as ViewGroup.MarginLayoutParams
        val h = (mFab.height + params.bottomMargin).toFloat()

        // Slides out only from the resting position. hide() runs once the slide finishes.
        if (mFab.translationY == 0f) {
            mFab.animate()
                    .setStartDelay(0L)
                    .setDuration(200L)
                    .setInterpolator(FastOutLinearInInterpolator())
                    .translationY(h)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            mFab.hide()
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203 is the request code whose result CropImage.getActivityResult reads.
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                file_name = ""
                // The name has one-second resolution, so two crops in the same second write to the
                // same file.
                file_name = "user_upload_image_" + System.currentTimeMillis() / 1000 + ".jpg"
                // The copy must finish before imageCompress, which reads this file on another
                // thread.
                savefile(resultUri)
                imageCompress(getFilename())
            }
        }
    }

    /**
     * Copies the cropped image byte for byte into app-private storage. The output stream is opened
     * with append false, so an existing file of the same name is overwritten.
     */
    private fun savefile(sourceuri: Uri) {
        var source: BufferedInputStream? = null
        var destination: BufferedOutputStream? = null
        try {
            val filename = sourceuri!!.path
            val pdfFile = File(filesDir.toString() + "/" + "/Brinoria/Maadu/")
            pdfFile.mkdirs()
            val destinationPath = File(pdfFile, file_name).absolutePath
            source = BufferedInputStream(FileInputStream(filename))
            destination = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf = ByteArray(1024)
            var len = source.read(buf)
            while (len != -1) {
                destination.write(buf, 0, len)
                len = source.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                source?.close()
                destination?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }

        }
    }

    private fun imageCompress(uri: String) {

        // Requires the calling thread to have a looper. onActivityResult runs on the main thread,
        // which has one.
        var handler = object : Handler(Looper.myLooper()!!) {

            override fun handleMessage(msg: Message) {
                Runnable {

                    if (msg.what == 0) {
                            // Reads back the compressed file written by the worker thread, not the
                            // original crop.
                            val imgFile = File(filesDir.toString() + "/" + "/Brinoria/Maadu/" + file_name)
                            val myBitmap = BitmapFactory.decodeFile(imgFile.path)
                            img_Photo!!.visibility = View.VISIBLE
                            img_Photo!!.setImageBitmap(myBitmap)
                            // Both strImg1 and edts_byteArray hold lossless WEBP encodings of the
                            // same bitmap.
                            strImg1 = getStringImage(myBitmap)!!
                            bitmaptoblop(myBitmap)
                    }
                }.run()
            }
        }

        Thread(Runnable {
            val filePath1 = getRealPathFromURI(uri)!!
            val options1 = BitmapFactory.Options()
            // This pass reads only the dimensions into outWidth and outHeight. No pixels are
            // decoded, so bmp is null here.
            options1.inJustDecodeBounds = true
            var scaledBitmap: Bitmap? = null
            var imgRatio1: Float? = null
            var bmp = BitmapFactory.decodeFile(filePath1, options1)

            var actualHeight1 = options1.outHeight
            var actualWidth1 = options1.outWidth

            // Fits the image inside 612x816 while keeping its aspect ratio. For example, 4000x3000
            // has a ratio of 1.33, above 0.75, so it becomes 612x459. 3000x4000 matches 0.75
            // exactly and becomes 612x816. Images already within both limits keep their size.
            imgRatio1 = actualWidth1.toFloat() / actualHeight1
            val maxRatio1 = (612.0f / 816.0f).toFloat()

            if (actualHeight1 > 816.0f || actualWidth1 > 612.0f) {
                if (imgRatio1 < maxRatio1) {
                    actualWidth1 = (816f / actualHeight1 * actualWidth1).toInt()
                    actualHeight1 = 816
                } else if (imgRatio1 > maxRatio1) {
                    actualHeight1 = (612f / actualWidth1 * actualHeight1).toInt()
                    actualWidth1 = 612
                } else {
                    actualHeight1 = 816
                    actualWidth1 = 612
                }
            }

            // Picks a power-of-two subsample for the target size so the full-size image is never
            // held in memory. utils must be set before this runs.
            options1.inSampleSize = utils!!.calculateInSampleSize(options1, actualWidth1, actualHeight1)
            // Must be switched off, or the next decode returns dimensions only again.
            options1.inJustDecodeBounds = false
            options1.inDither = false
            options1.inTempStorage = ByteArray(16 * 1024)

            try {
                bmp = BitmapFactory.decodeFile(filePath1, options1)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth1, actualHeight1, Bitmap.Config.ARGB_8888)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            // outWidth and outHeight now hold the subsampled size. For example, 4000 wide decoded
            // with a sample size of 4 gives 1000, so ratioX is 612 / 1000 = 0.612.
            val ratioX1 = actualWidth1 / options1.outWidth.toFloat()
            val ratioY1 = actualHeight1 / options1.outHeight.toFloat()
            val middleX1 = actualWidth1 / 2.0f
            val middleY1 = actualHeight1 / 2.0f

            val scaleMatrix1 = Matrix()
            scaleMatrix1.setScale(ratioX1, ratioY1, middleX1, middleY1)

            val canvas1 = Canvas(scaledBitmap!!)
            canvas1.setMatrix(scaleMatrix1)
            // Draws the subsampled bitmap centred and stretched by the matrix, so it exactly fills
            // the target bitmap.
            canvas1.drawBitmap(bmp, middleX1 - bmp.width / 2, middleY1 - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            var bmp12: Bitmap? = scaledBitmap

            try {
                val exif = ExifInterface(filePath1)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                Log.d("EXIF", "Exif: $orientation")

                val matrix = Matrix()
                // EXIF orientation 6, 3 and 8 need 90, 180 and 270 degree rotations. A missing tag
                // reads as 0 and leaves the matrix as identity, so the bitmap is copied unrotated.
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
                bmp12 = Bitmap.createBitmap(scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // This is the same path savefile wrote to. The quality-80 JPEG replaces the full-size
            // copy in place.
            val strMyImagePath = getFilename()

            try {
                val out = FileOutputStream(strMyImagePath)
                bmp12!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // Sent to the handler, which runs on the looper of the thread that called
            // imageCompress. UI updates happen there, not on this worker thread.
            val message = Message()
            message.what = 0
            handler.sendMessage(message)
        }).start()
    }

    fun getStringImage(bmp: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.WEBP, 100, baos)
        val imageBytes = baos.toByteArray()
        // Base64.DEFAULT wraps the output with line breaks.
        val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        return encodedImage
    }

    fun getFilename(): String {
        val file = File(filesDir.path, "Brinoria/Maadu/")
        if (!file.exists()) {
            file.mkdirs()
        }
        val uriSting = file.absolutePath + "/" + file_name
        return uriSting
    }

    /**
     * When the resolver returns no cursor, the URI's own path is used. Otherwise the DATA column
     * of the first row is returned.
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

    private var uri: Uri? = null

    private fun performCrop1(picUri: Uri) {
        try {

            val cropIntent = Intent("com.android.camera.action.CROP")
            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*")
            // set crop properties here
            var path = Environment.getExternalStorageDirectory().absolutePath + "/Brinoria/uzhavan madu/cow management/phots/UserPhoto.jpg"
            cropIntent.putExtra("crop", "true")
            cropIntent.putExtra("scale", true)
            cropIntent.putExtra("circleCrop", "")
            cropIntent.putExtra("return-data", false)
            fil = File(path)

            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(fil!!.path)))
            startActivityForResult(cropIntent, PIC_CROP)
        } catch (anfe: ActivityNotFoundException) {
            // display an error message
            val errorMessage = "Whoops - your device doesn't support the crop action!"
            val toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * A null edts_byteArray means no photo. The delete option resets it to null.
     */
    fun bitmaptoblop(bm :Bitmap?)
    {
        val baos = ByteArrayOutputStream()
        bm!!.compress(Bitmap.CompressFormat.WEBP,100,baos)
         edts_byteArray = baos.toByteArray()
    }

    fun reselectimg() {
        val options = arrayOf<CharSequence>("படத்தை பார்க்க", // 0
                "புகைப்படத்தை எடுக்க", // 1
                "புகைப்படத்தை தேர்வு செய்யவும்", // 2
                "புகைப்படத்தை நீக்க")//3

        val dialog = Dialog(this@Selviewpaymentnew, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)

        dialog.setContentView(R.layout.alert_dialog_recipt)

        val ll_view = dialog.findViewById<View>(R.id.linear_lay) as LinearLayout

        for (i in options.indices) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val mLinearView = inflater.inflate(R.layout.layout_view, null)

            val mText = mLinearView.findViewById<View>(R.id.textview) as TextView

            mText.text = options[i].toString()

            // The tag is the index into options, and the click handler dispatches on it.
            mText.tag = i

            mText.setOnClickListener(View.OnClickListener { v ->


                if (v.tag as Int == 0) {

                    imgviewdia()
                    dialog.dismiss()
                } else if (v.tag as Int == 1) {

                    cameraPermissionFun()
                    dialog.dismiss()
                } else if (v.tag as Int == 2) {

                    GalleryPermissionFun()
                    dialog.dismiss()

                }
                else if (v.tag as Int == 3) {

                    // Deleting resets the placeholder image, flip and the stored bytes together.
                    img_Photo!!.setImageResource(R.drawable.picimage)
                    flip = 0
                    edts_byteArray = null
                    dialog.dismiss()

                }



            })
            ll_view.addView(mLinearView)

        }

        dialog.show()
    }


}
