/*
 * Exception that carries a fixed message about an invalid sp id.
 */
package com.norrino.pros.utilities.exception

class InvalidSpInfoException : Exception("invalid sp id exception")
