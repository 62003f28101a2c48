package tracking

import java.util.UUID

/**
 * guid identifies one tracked session of business calls.
 */
class IdManager {
    val guid: String = UUID.randomUUID().toString()
}
