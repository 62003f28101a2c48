/*
 * Click listener that dismisses whichever dialog reports the click, whatever button was pressed.
 */
package dialoglistener;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
public final class PromotionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Keeps no state, so this one instance serves every dialog. The private constructor prevents
     * further instances.
     */
    public static final PromotionDialogListener INSTANCE = new PromotionDialogListener();

    private PromotionDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
