package com.pelvatia.sp.data.redux.api.mobile

/** The actions of the change-password call: request, success and error. */
interface ChangePasswordApiCall
