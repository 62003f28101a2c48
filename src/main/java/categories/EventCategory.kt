package categories

/**
 * Kind of work an analytics event stands for; also the log category of its messages.
 */
enum class EventCategory {
    Tracking
}
