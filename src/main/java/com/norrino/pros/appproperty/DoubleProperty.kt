package com.norrino.pros.appproperty

/**
 * Double type property that takes in a default value
 */
interface DoubleProperty: AppPropInterface<Double>
