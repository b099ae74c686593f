/*
 * Room auto-migration specs, one per schema step, describing renames and drops the automatic
 * schema diff cannot infer; each is paired with its version range in the Database annotation.
 */
package com.obridex.androidmessaging.v2.core.data.cache

import androidx.room.DeleteColumn
import androidx.room.RenameColumn
import androidx.room.RenameTable
import androidx.room.migration.AutoMigrationSpec

object AngiMessagingDataBaseMigrations {

  /**
   * Refers to v2_message because the tables are renamed only in the next step.
   */
  @RenameColumn(
      tableName = "v2_message",
      fromColumnName = "index",
      toColumnName = "message_index"
  )
  class Migrate1to2 : AutoMigrationSpec

  @RenameTable(
      fromTableName = "v2_conversation",
      toTableName = "conversation"
  )
  @RenameTable(
      fromTableName = "v2_message",
      toTableName = "message"
  )
  @RenameTable(
      fromTableName = "v2_participant",
      toTableName = "participant"
  )
  class Migrate2to3 : AutoMigrationSpec

  @DeleteColumn(
      tableName = "participant",
      columnName = "is_online"
  )
  class Migrate3to4 : AutoMigrationSpec

}
