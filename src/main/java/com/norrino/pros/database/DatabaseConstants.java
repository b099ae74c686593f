/*
 * A final class with no members, so it holds no constants.
 */
package com.norrino.pros.database;

public final class DatabaseConstants {

}
