// Stand-in for com.google.android.gms.appindexing.AppIndexApi (Google Play services App Indexing),
// which no registry serves. Records the start and end of a user action for indexing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public interface AppIndexApi {

    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}
