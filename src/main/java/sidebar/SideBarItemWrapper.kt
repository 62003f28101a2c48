/*
 * Copies another node's title, route, bundle and badge at construction, so later changes to the
 * wrapped item are not reflected. An optional icon and tracking name can override the wrapped
 * item's. The copy is flat: it has no children and never expands.
 */
package sidebar

class SideBarItemWrapper(
    item: SideBarNode,
    drawableRes: Int? = null,
    trackingName: String = item.customTrackingName
) : SideBarNode {

    override val sideBarTitle = item.sideBarTitle

    override val navigateName = item.navigateName

    override val bundle = item.bundle

    override var badge: String? = item.badge

    // Falls back to the wrapped item's icon when none is given
    private var drawableRes: Int? = drawableRes ?: item.drawable
    override val drawable: Int get() = drawableRes ?: 0

    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: List<SideBarNode>?
        get() = null

    override var customTrackingName = trackingName

}
