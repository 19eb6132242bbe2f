// Stand-in for com.google.android.gms.common.api.Api (Google Play services), which no registry
// serves here. A token for an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
