/*
 * Forwards a request, returning a future.
 */
package com.microsoft.windowsazure.mobileservices.http;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in type for the mobile backend client library (not served by any registry): the app only
 * calls it from filters that nothing runs.
 */
public interface NextServiceFilterCallback {
    ListenableFuture<ServiceFilterResponse> onNext(ServiceFilterRequest request);
}
