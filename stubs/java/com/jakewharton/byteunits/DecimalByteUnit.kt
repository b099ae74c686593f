// Stand-in for Jake Wharton's byteunits (com.jakewharton.byteunits:byteunits), which is in no
// classpath here: only the member the SP app calls (the HTTP cache size in MEGABYTES, 1 MB =
// 1,000,000 bytes).
package com.jakewharton.byteunits

enum class DecimalByteUnit(private val bytes: Long) {
    MEGABYTES(1_000_000L);

    fun toBytes(count: Long): Long = count * bytes
}
