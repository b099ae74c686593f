/*
 * Type-safe wrapper for an event name string, held as a plain String wherever it is unboxed.
 */
package sprig.names

@JvmInline
value class EventName(val name: String)
