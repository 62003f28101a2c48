// Stands in for the Facebook SDK's com.facebook.login.LoginClient (facebook-common), only the members called.
package com.facebook.login;

public class LoginClient {

    public interface OnCompletedListener {
        void onCompleted(Result result);
    }

    public static class Request {
    }

    public static class Result {
    }
}
