package com.microsoft.windowsazure.mobileservices.http;

/**
 * Stand-in type for the mobile backend client library (not served by any registry): the app only
 * names it in fields and filters that nothing runs.
 */
public interface ServiceFilterResponse {
}
