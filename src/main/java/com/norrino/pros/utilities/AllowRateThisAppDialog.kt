/*
 * An empty interface, so implementing it adds no members.
 */
package com.norrino.pros.utilities

interface AllowRateThisAppDialog
