package com.zenvira.babywindows.api;

import app.http.ApiResponse;

/**
 * Result of one ReqManager.postData request. ReqManager calls exactly one of the three methods,
 * always on the main thread.
 */
public interface ReqListener<T> {

    /**
     * The server answered code 200. result is never null.
     */
    void onComplete(T result);

    /**
     * The server answered another code, a non-2xx HTTP status or unreadable JSON. result is never
     * null and carries a message (the server's text when it sent one).
     */
    void onFailure(ApiResponse result);

    /**
     * No active network, or the request could not reach the server.
     */
    void noNetwork();
}
