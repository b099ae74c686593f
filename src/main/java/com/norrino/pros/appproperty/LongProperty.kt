package com.norrino.pros.appproperty

/**
 * Long type property that takes in a default value
 */
interface LongProperty: AppPropInterface<Long>
