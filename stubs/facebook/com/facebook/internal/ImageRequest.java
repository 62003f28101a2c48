// Stands in for the Facebook SDK's com.facebook.internal.ImageRequest (facebook-core), only the members called.
package com.facebook.internal;

public class ImageRequest {

    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
