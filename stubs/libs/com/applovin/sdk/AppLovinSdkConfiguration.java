// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX SDK): this build serves no
// ads; passed to SdkInitializationListener once the stand-in SDK is "initialized".
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {
    }
}
