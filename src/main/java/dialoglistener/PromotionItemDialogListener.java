/*
 * Click listener that closes the dialog it is attached to, ignoring which button fired.
 */
package dialoglistener;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class PromotionItemDialogListener implements DialogInterface.OnClickListener {
    /**
     * There is a single shared instance, since the listener keeps nothing per dialog and its
     * constructor is private.
     */
    public static final PromotionItemDialogListener INSTANCE = new PromotionItemDialogListener();

    private PromotionItemDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
