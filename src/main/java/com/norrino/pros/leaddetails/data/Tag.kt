/*
 * Four fixed tag constants; their name() strings keep the underscores as written.
 */
package com.norrino.pros.leaddetails.data

enum class Tag {
    Email,
    Lead_Number,
    Lead_Fee,
    Lead_Type
}
