/*
 * Callback contract for a request's outcome: a start hook, a success hook carrying the result
 * object, and six kinds of failure.
 */
package com.dalvezo.client4594.common.controller;

public interface IResultListener {
    
    
    void onStart();
    
    void onSuccess(Object obj);

    void onFailure(String errorInfo);
 
    void onServerError(String errorInfo);

    void onNetError();
 
    void onUrlError();

    void onUserInvalid();
    
    void onConnectionError();
}
