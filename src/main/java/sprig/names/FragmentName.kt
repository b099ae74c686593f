/*
 * Wraps a fragment name so it cannot be mixed up with EventName or a bare String.
 */
package sprig.names

@JvmInline
value class FragmentName(val name: String)
