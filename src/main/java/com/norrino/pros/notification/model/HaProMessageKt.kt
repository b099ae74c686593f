/*
 * Adds named properties over HaProMessage that read fixed keys through its typed getters, so what
 * a missing or malformed value yields depends on the implementation. Several ids accept either a
 * snake_case or camelCase key, and containsKey decides which one is read.
 */
@file:JvmName("HaProMessageKt")

package com.norrino.pros.notification.model

val HaProMessage.entryPointId: String
    get() {
        val snakeCase = "entry_point_id"
        val camelCase = "entryPointId"
        // If both keys exist, the snake_case value wins; if neither does, the camelCase key is
        // read and the getter's default applies.
        return this.getStringExtra(if (containsKey(snakeCase)) snakeCase else camelCase)
    }

val HaProMessage.todoId: String
    get() {
        val snakeCase = "todo_id"
        val camelCase = "todoId"
        return this.getStringExtra(if (containsKey(snakeCase)) snakeCase else camelCase)
    }

val HaProMessage.title: String
    get() = this.getStringExtra("title")

val HaProMessage.message: String
    get() = this.getStringExtra("message")

val HaProMessage.entityId: Long
    get() {
        val snakeCase = "entity_id"
        val camelCase = "entityId"
        return this.getLongExtra(if (containsKey(snakeCase)) snakeCase else camelCase)
    }

val HaProMessage.pushLink: String
    get() = this.getStringExtra("pushLink")

val HaProMessage.sound: String
    get() = this.getStringExtra("sound")

val HaProMessage.interrupt: Boolean
    get() = this.getBooleanExtra("interrupt")

val HaProMessage.srOid: Long
    get() {
        // Only the camelCase key is read here.
        return this.getLongExtra("srOid")
    }

val HaProMessage.leadId: Long
    get() {
        val snakeCase = "lead_id"
        val camelCase = "leadId"
        return this.getLongExtra(if (containsKey(snakeCase)) snakeCase else camelCase)
    }

    val HaProMessage.templateId: Long
    get() {
        val snakeCase = "template_id"
        val camelCase = "templateId"
        return this.getLongExtra(if (containsKey(snakeCase)) snakeCase else camelCase)
    }
