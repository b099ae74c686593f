/*
 * Defines an empty class with no fields, methods or state.
 */
package com.norrino.pros.webservice

class EmptyBody {
    
}
