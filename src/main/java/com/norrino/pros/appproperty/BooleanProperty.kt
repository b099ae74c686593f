package com.norrino.pros.appproperty

/**
 * Boolean type property that takes in a default value
 */
interface BooleanProperty: AppPropInterface<Boolean>
