// Stand-in for Intercom's Android SDK (see Intercom.kt): the attributes of a registered user.
package io.intercom.android.sdk

class UserAttributes private constructor(val attributes: Map<String, Any?>) {
    class Builder {
        private val attributes = LinkedHashMap<String, Any?>()

        fun withUserId(userId: String?) = apply { attributes["user_id"] = userId }

        fun withEmail(email: String?) = apply { attributes["email"] = email }

        fun withPhone(phone: String?) = apply { attributes["phone"] = phone }

        fun withName(name: String?) = apply { attributes["name"] = name }

        fun withCustomAttributes(custom: Map<String, Any?>) = apply { attributes.putAll(custom) }

        fun build() = UserAttributes(attributes.toMap())
    }
}
