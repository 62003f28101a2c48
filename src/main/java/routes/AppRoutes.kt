/*
 * Holds the app's one Router; @JvmField lets Java read AppRoutes.ROUTER directly.
 */
package routes

object AppRoutes {
    @JvmField
    val ROUTER: Router = Router()
}
