// Stands in for the Facebook SDK's com.facebook.gamingservices.ContextCreateDialog (facebook-gamingservices), only the members called.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextCreateDialog {
    GraphResponse lastResponse;

    /** The cloud-gaming daemon answered the dialog's request: keeps the response. */
    public static void b(ContextCreateDialog dialog, GraphResponse response) {
        dialog.lastResponse = response;
    }
}
