// Stands in for the Facebook SDK's com.facebook.gamingservices.ContextChooseDialog (facebook-gamingservices), only the members called.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextChooseDialog {
    GraphResponse lastResponse;

    /** The cloud-gaming daemon answered the dialog's request: keeps the response. */
    public static void b(ContextChooseDialog dialog, GraphResponse response) {
        dialog.lastResponse = response;
    }
}
