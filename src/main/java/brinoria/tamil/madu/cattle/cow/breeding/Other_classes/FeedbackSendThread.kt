/*
 * Sends feedback off the calling thread by passing the text of both fields to the activity's
 * send_feedback.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes

import android.os.Handler
import android.widget.EditText

class FeedbackSendThread(private val activity: Main_Activitys, private val message: EditText, private val email: EditText, private val handler: Handler) : Thread() {

    override fun run() {

        try {

            activity.send_feedback(message.text.toString(), email.text.toString())
        } catch (e: Exception) {

        }
        // This runs after the try block, and the catch swallows any Exception, so the handler gets
        // message 0 whether sending succeeded or threw.
        handler.sendEmptyMessage(0)
    }
}
