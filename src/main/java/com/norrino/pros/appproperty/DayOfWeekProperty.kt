package com.norrino.pros.appproperty

/**
 * [AppProp.DaysOfWeek] type property that takes in a default value
 */
interface DayOfWeekProperty: AppPropInterface<AppProp.DaysOfWeek>
