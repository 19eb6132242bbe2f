/*
 * A Handler subclass whose handleMessage runs on the thread of the Looper passed to its
 * constructor.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes

import android.os.Handler
import android.os.Looper
import android.os.Message

class FeedbackHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val runnable = Runnable {}
    }
}
