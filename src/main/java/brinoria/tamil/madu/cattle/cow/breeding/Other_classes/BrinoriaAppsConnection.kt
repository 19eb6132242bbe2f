/*
 * Keeps a Custom Tabs client and session in one-element arrays supplied by the caller, so results
 * are visible outside. On connect it stores the client, warms it up, then opens a session;
 * disconnect clears only the client.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes

import android.content.ComponentName

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class BrinoriaAppsConnection(private val clientHolder: Array<CustomTabsClient?>, private val sessionHolder: Array<CustomTabsSession?>) : CustomTabsServiceConnection() {

    override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {

        clientHolder[0] = customTabsClient
        clientHolder[0]!!.warmup(0L)
        sessionHolder[0] = clientHolder[0]!!.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        clientHolder[0] = null
    }
}
