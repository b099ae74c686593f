/*
 * Contract for storing, checking, listing and deleting deferred-decision markers keyed by SR oid.
 */
package com.norrino.pros.database

interface OppLeadMetadataDao {
  fun getAll(): List<ContextOppLeadMetadataDao.OppLeadMetadata>
  fun storeDeferredDecision(srOid: Int)
  fun wasDecisionDeferred(srOid: Int): Boolean
  fun delete(srOid: Int)
}
