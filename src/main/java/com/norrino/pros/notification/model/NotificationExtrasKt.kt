/*
 * Extension getters that read named notification fields through NotificationExtrasReader. Most
 * accept both a snake_case and a camelCase key and prefer the snake_case one whenever containsKey
 * reports it, even if its value then fails to parse. The rest read one fixed key. Missing values
 * come back as the reader's own defaults.
 */
package com.norrino.pros.notification.model

/**
 * Example: with entity_id "abc" and entityId "5" both present, the result is getLong on "abc" (-1
 * in MessageExtrasNotificationData), not 5.
 */
fun NotificationExtrasReader.entityId(): Long {
    return if (containsKey("entity_id")) getLong("entity_id") else getLong("entityId")
}

fun NotificationExtrasReader.entryPointId(): String {
    return if (containsKey("entry_point_id")) getString("entry_point_id") else getString("entryPointId")
}

fun NotificationExtrasReader.interrupt(): Boolean = getBoolean("interrupt")

fun NotificationExtrasReader.leadId(): Long {
    return if (containsKey("lead_id")) getLong("lead_id") else getLong("leadId")
}

fun NotificationExtrasReader.message(): String = getString("message")

fun NotificationExtrasReader.proType(): String {
    return if (containsKey("pro_type")) getString("pro_type") else getString("proType")
}

fun NotificationExtrasReader.pushLink(): String = getString("pushLink")

fun NotificationExtrasReader.sound(): String = getString("sound")

fun NotificationExtrasReader.spId(): String {
    return if (containsKey("sp_id")) getString("sp_id") else getString("spId")
}

/**
 * Reads only the camelCase key srOid, unlike srId, which also checks sr_id.
 */
fun NotificationExtrasReader.srOid(): Long = getLong("srOid")

fun NotificationExtrasReader.templateId(): Long {
    return if (containsKey("template_id")) getLong("template_id") else getLong("templateId")
}

fun NotificationExtrasReader.title(): String = getString("title")

fun NotificationExtrasReader.todoId(): String {
    return if (containsKey("todo_id")) getString("todo_id") else getString("todoId")
}

/**
 * Alias of entryPointId, so it follows the same key fallback.
 */
fun NotificationExtrasReader.epId(): String = entryPointId()

fun NotificationExtrasReader.srId(): String {
    return if (containsKey("sr_id")) getString("sr_id") else getString("srId")
}

fun NotificationExtrasReader.proId(): String {
    return if (containsKey("pro_id")) getString("pro_id") else getString("proId")
}
