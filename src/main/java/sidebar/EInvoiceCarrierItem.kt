/*
 * A leaf sidebar entry whose route and bundle are supplied by the caller. Its title is read once
 * from a string resource when the object is built. The badge is the only property that keeps a
 * value assigned to it.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton
import resources.StringResources

class EInvoiceCarrierItem(override val navigateName: String, override val bundle: Bundle) :
    SideBarNode {

    override var badge: String? = null

    override val drawable: Int
        get() = 0

    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: List<SideBarNode>?
        get() = null

    override val customTrackingName: String = ""

    override val sideBarTitle: String = AppSingleton.getInstance().appContext
        .getString(StringResources.sidebar_e_invoice_carrier_title)

}
