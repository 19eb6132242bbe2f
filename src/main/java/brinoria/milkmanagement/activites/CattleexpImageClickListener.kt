/*
 * Looks up the tapped row by its id and decodes the row's "inimage" blob into the activity's
 * edt_bm. When decoding works, it opens imgviewdia; when the blob is null or cannot be decoded, it
 * shows the same toast instead.
 */
package brinoria.milkmanagement.activites

import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast

/** Image click → show the stored image, or a toast if there is none */
internal class CattleexpImageClickListener(private val viewcattlexpense: Viewcattlexpense) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val cursor = Viewcattlexpense.milkdb!!.rawQuery(
            "select * from cattleexpense_table where id='" + Viewcattlexpense.alst_id!![v.tag as Int] + "'",
            null
        )
        // If no row matches the id, nothing is shown, but the cursor is still closed below.
        if (cursor.count != 0) {
            cursor.moveToFirst()
            val bt = cursor.getBlob(cursor.getColumnIndexOrThrow("inimage"))
            if (bt != null) {
                // BitmapFactory returns null for bytes that do not form a decodable image, which
                // leads to the toast branch.
                viewcattlexpense.edt_bm = BitmapFactory.decodeByteArray(bt, 0, bt.size)
                if (viewcattlexpense.edt_bm != null) {
                    // The bitmap is handed over through the edt_bm field, which is set just before
                    // this call.
                    viewcattlexpense.imgviewdia()
                } else {
                    Toast.makeText(viewcattlexpense, "\u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc1 \u0b8e\u0ba4\u0bc1\u0bb5\u0bc1\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // A missing blob shows the same toast as an undecodable one.
                Toast.makeText(viewcattlexpense, "\u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc1 \u0b8e\u0ba4\u0bc1\u0bb5\u0bc1\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        cursor.close()
    }
}
