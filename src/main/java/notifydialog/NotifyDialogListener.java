/*
 * One shared stateless instance, reached through INSTANCE since the constructor is private,
 * dismisses whichever dialog reports the click, whatever button was pressed.
 */
package notifydialog;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class NotifyDialogListener implements DialogInterface.OnClickListener {
    public static final NotifyDialogListener INSTANCE = new NotifyDialogListener();

    private NotifyDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
