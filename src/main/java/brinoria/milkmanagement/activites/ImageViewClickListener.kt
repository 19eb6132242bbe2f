/*
 * Loads the image blob of the row whose id sits at the clicked view's tag position in alst_id. It
 * decodes the blob into the activity's edt_bm and opens the image dialog, or shows a no-attachment
 * toast if there is no image.
 */
package brinoria.milkmanagement.activites

import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.widget.Toast

class ImageViewClickListener(private val activity: Viewcattlexpense_1) : View.OnClickListener {
    override fun onClick(v: View) {
        val cursor = Viewcattlexpense_1.milkdb!!.rawQuery(
            "select * from cattleexpense_table where id='" + Viewcattlexpense_1.alst_id!![v.tag as Int] + "'",
            null
        )
        // When no row matches, nothing is shown at all.
        if (cursor.count != 0) {
            cursor.moveToFirst()
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("inimage"))
            if (blob != null) {
                activity.edt_bm = BitmapFactory.decodeByteArray(blob, 0, blob.size)
                // decodeByteArray returns null when the bytes are not a decodable image, such as
                // an empty blob.
                if (activity.edt_bm != null) {
                    activity.imgviewdia()
                } else {
                    val toast = Toast.makeText(activity, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            } else {
                val toast = Toast.makeText(activity, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        cursor.close()
    }
}
