// Stands in for the Facebook SDK's com.facebook.internal.PlatformServiceClient (facebook-core), only the members called.
package com.facebook.internal;

import android.os.Bundle;

public abstract class PlatformServiceClient {

    public interface CompletedListener {
        void completed(Bundle result);
    }
}
