// Stands in for the Facebook SDK's internal com.facebook.login.GetTokenLoginMethodHandler (facebook-common), only the members called.
package com.facebook.login;

import android.os.Bundle;

public class GetTokenLoginMethodHandler {
    LoginClient.Request completedRequest;
    Bundle completedResult;

    /** The token service answered for request: completes the login attempt with its result. */
    public static void a(GetTokenLoginMethodHandler handler, LoginClient.Request request, Bundle result) {
        handler.getTokenCompleted(request, result);
    }

    void getTokenCompleted(LoginClient.Request request, Bundle result) {
        completedRequest = request;
        completedResult = result;
    }
}
