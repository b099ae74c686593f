package com.norrino.pros.appproperty

/**
 * Int type property that takes in a default value
 */
interface IntProperty: AppPropInterface<Int>
