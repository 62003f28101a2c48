// Stands in for the Facebook SDK's com.facebook.login.LoginFragment (facebook-common), only the members called.
package com.facebook.login;

public class LoginFragment {
    LoginClient.Result loginResult;

    /** The login client finished: keeps the result the fragment returns to its activity. */
    public static void X2(LoginFragment fragment, LoginClient.Result result) {
        fragment.onLoginClientCompleted(result);
    }

    private void onLoginClientCompleted(LoginClient.Result result) {
        loginResult = result;
    }
}
