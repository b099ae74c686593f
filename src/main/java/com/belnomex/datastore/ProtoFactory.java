/*
 * Declares an empty final class with no fields or methods.
 */
package com.belnomex.datastore;

public final class ProtoFactory {}
