package res;

import android.content.res.Resources;

import appcore.AppSingleton;

/** The application's resources, for code that has no Context of its own. */
public final class ResourceProvider {

    private ResourceProvider() {
    }

    public static Resources get() {
        return AppSingleton.getInstance().getContext().getResources();
    }
}
