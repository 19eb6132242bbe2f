/*
 * Animator listener that inherits every callback from AnimatorListenerAdapter unchanged.
 */
package brinoria.milkmanagement

import android.animation.AnimatorListenerAdapter

class SlideInFabListener : AnimatorListenerAdapter()
