package callback

/** A SKU option was picked: the item, its option and the option's position in the list. */
fun interface SkuActionListener {
    fun onItemSelected(id: Int, optionId: Int, position: Int)
}
