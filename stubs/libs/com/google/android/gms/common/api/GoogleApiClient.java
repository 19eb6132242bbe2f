// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services), which no
// registry serves here. This build has no Google Play services to connect to: blockingConnect
// returns at once and the client stays unconnected, as the real one does on a device without them.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    private GoogleApiClient() {
    }

    public boolean isConnected() {
        return false;
    }

    public void blockingConnect() {
    }

    /** Never connected, so there is nothing to close. */
    public void disconnect() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
