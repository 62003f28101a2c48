// Stands in for the Facebook SDK's com.facebook.gamingservices.cloudgaming.DaemonRequest (facebook-gamingservices), only the members called.
package com.facebook.gamingservices.cloudgaming;

import com.facebook.GraphResponse;

public class DaemonRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
