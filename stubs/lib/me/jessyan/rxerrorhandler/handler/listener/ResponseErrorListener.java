// Stand-in for rxerrorhandler's ResponseErrorListener (library not served here; called members
// only, written from this app's callers).
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
