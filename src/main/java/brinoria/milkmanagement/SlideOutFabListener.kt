/*
 * Hides the given floating action button when the animation it listens to ends.
 */
package brinoria.milkmanagement

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton

class SlideOutFabListener(private val mFab: FloatingActionButton?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Throws if the listener was built with a null button.
        mFab!!.hide()
    }
}
