package brinoria.tamil.madu.cattle.cow.breeding.Other_classes

import android.app.Activity
import android.app.ProgressDialog
import android.widget.LinearLayout

import com.applovin.sdk.AppLovinSdk

/**
 * The ads of the reading screens: the banner slot at the foot of a screen, and the wait dialog
 * shown between the exit dialog's "yes" and the interstitial appearing (the interstitial's
 * onAdDisplayed dismisses it).
 */
class AdUtils {
    companion object {
        private var loading: ProgressDialog? = null

        /**
         * Starts the ad SDK for the banner unit adUnitId. The SDK in this build serves no banner,
         * so the slot stays empty.
         */
        @JvmStatic
        fun adInitialize(activity: Activity, layout: LinearLayout, adUnitId: String) {
            println("---Banner $adUnitId")
            layout.removeAllViews()
            AppLovinSdk.getInstance(activity).setMediationProvider("max")
            AppLovinSdk.initializeSdk(activity) { }
        }

        fun loadingDialog(activity: Activity) {
            loadingDialogdismiss()
            val dialog = ProgressDialog(activity)
            dialog.setCancelable(false)
            dialog.show()
            loading = dialog
        }

        fun loadingDialogdismiss() {
            loading?.dismiss()
            loading = null
        }
    }
}
