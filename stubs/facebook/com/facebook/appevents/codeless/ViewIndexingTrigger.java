// Stands in for the Facebook SDK's internal com.facebook.appevents.codeless.ViewIndexingTrigger (facebook-core), only the members called.
package com.facebook.appevents.codeless;

public class ViewIndexingTrigger {

    public interface OnShakeListener {
        void onShake();
    }
}
