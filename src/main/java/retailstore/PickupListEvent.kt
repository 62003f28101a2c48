package retailstore

/**
 * Asks the pickup-store list screen to act; [isClose] true closes it.
 */
data class PickupListEvent(val isClose: Boolean)
