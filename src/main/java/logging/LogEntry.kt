/*
 * Entries EventLogger accepts; Message is the only kind, so its when needs no else.
 */
package logging

import categories.EventCategory

sealed class LogEntry {
    data class Message(val category: EventCategory, val message: String) : LogEntry()
}
