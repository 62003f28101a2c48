// Stands in for the Facebook SDK's com.facebook.gamingservices.ContextSwitchDialog (facebook-gamingservices), only the members called.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextSwitchDialog {
    GraphResponse lastResponse;

    /** The cloud-gaming daemon answered the dialog's request: keeps the response. */
    public static void b(ContextSwitchDialog dialog, GraphResponse response) {
        dialog.lastResponse = response;
    }
}
