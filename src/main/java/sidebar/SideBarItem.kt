/*
 * A general, open leaf entry. Its title, icon, route and bundle are set once by either constructor
 * and marked final, so subclasses cannot override them. Subclasses get a writable badge, a null
 * child list and an expand flag that always reads false.
 */
package sidebar

import android.os.Bundle
import androidx.annotation.StringRes
import appcore.AppSingleton

open class SideBarItem : SideBarNode {

    final override val sideBarTitle: String?
    final override val drawable: Int
    final override val navigateName: String?
    final override val bundle: Bundle?

    constructor(
        title: String?, drawableRes: Int,
        navigate: String?, bundle: Bundle?
    ) {
        // This constructor uses the title text exactly as given, including null.
        this.sideBarTitle = title
        this.drawable = drawableRes
        this.navigateName = navigate
        this.bundle = bundle
    }

    constructor(
        @StringRes titleRes: Int, drawableRes: Int = 0,
        navigate: String?, bundle: Bundle?
    ) {
        // The resource is resolved once, here. drawableRes defaults to 0, but because it comes
        // before parameters that have no default, that default applies only when navigate and
        // bundle are passed by name.
        this.sideBarTitle = AppSingleton.getInstance().appContext.getString(titleRes)
        this.drawable = drawableRes
        this.navigateName = navigate
        this.bundle = bundle
    }

    override var badge: String? = null

    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: List<SideBarNode>?
        get() = null

    override val customTrackingName: String = ""

}
