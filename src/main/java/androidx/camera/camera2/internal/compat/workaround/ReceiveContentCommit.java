/*
 * Turns an input method's commit-content call into a ContentInfoCompat and passes it to the view's
 * receive-content handling. It returns true only when the view consumed all of it.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Hands content committed by the keyboard (an image, a GIF) to the view's receive-content
 * handling, as androidx.core's commit-content listener for a view does.
 */
final class ReceiveContentCommit {

    private static final String EXTRA_INPUT_CONTENT_INFO = "androidx.core.view.extra.INPUT_CONTENT_INFO";

    private ReceiveContentCommit() {
    }

    static boolean onCommitContent(View view, InputContentInfoCompat content, int flags, Bundle opts) {
        Bundle extras = opts;
        // The read-permission grant exists from API 25, and only when the keyboard sets the flag.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Without the permission the content URI cannot be read, so the commit is reported
                // as not handled.
                return false;
            }
            // The caller's Bundle is copied, not changed, before the extra is added.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            // The platform InputContentInfo travels in the extras so the receiving side can reach
            // it.
            extras.putParcelable(EXTRA_INPUT_CONTENT_INFO, (android.os.Parcelable) content.unwrap());
        }
        // A one-item clip carries the content URI, described by the content's description.
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(content.getLinkUri())
                .setExtras(extras)
                .build();
        // performReceiveContent returns the part nobody consumed; null means all of it was taken.
        return ViewCompat.performReceiveContent(view, payload) == null;
    }
}
