/*
 * Exposes the member-card and barcode drawable ids as static fields for Java callers.
 */
package t1

object CardDrawables {
    @JvmField
    val default_member_card = app.R.drawable.default_member_card
    @JvmField
    val icon_barcode = app.R.drawable.icon_barcode
}
