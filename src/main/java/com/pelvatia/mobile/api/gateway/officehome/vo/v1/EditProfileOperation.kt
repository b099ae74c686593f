package com.pelvatia.mobile.api.gateway.officehome.vo.v1

/** One field of a profile edit: the operation the server applies and, for an update, its value. */
sealed class EditProfileOperation<T>(val operation: String)

class UpdateOperation<T>(val value: T) : EditProfileOperation<T>("update")

class DeleteOperation<T> : EditProfileOperation<T>("delete")

class IgnoreOperation<T> : EditProfileOperation<T>("ignore")
