package item

/** One entry shown by an owner.Owner. */
interface Item
