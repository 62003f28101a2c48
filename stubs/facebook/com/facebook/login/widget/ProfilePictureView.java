// Stands in for the Facebook SDK's com.facebook.login.widget.ProfilePictureView (facebook-login), only the members called.
package com.facebook.login.widget;

import com.facebook.internal.ImageResponse;

public class ProfilePictureView {
    ImageResponse lastResponse;

    /** The profile picture request answered: keeps the image response. */
    public static void a(ProfilePictureView view, ImageResponse response) {
        view.processResponse(response);
    }

    private void processResponse(ImageResponse response) {
        lastResponse = response;
    }
}
