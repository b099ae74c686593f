/*
 * Declares LeadAttribute as an enum type with no constants listed.
 */
package com.norrino.pros.leads.view

enum class LeadAttribute
