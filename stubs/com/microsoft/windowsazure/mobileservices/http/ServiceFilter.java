/*
 * Handles a request with the next step.
 */
package com.microsoft.windowsazure.mobileservices.http;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in type for the mobile backend client library (not served by any registry): the app only
 * implements it in filters that nothing runs.
 */
public interface ServiceFilter {
    ListenableFuture<ServiceFilterResponse> handleRequest(ServiceFilterRequest request, NextServiceFilterCallback next);
}
