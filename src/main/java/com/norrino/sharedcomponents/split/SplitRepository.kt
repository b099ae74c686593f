package com.norrino.sharedcomponents.split

import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

@Instrumented
class SplitRepository @Inject constructor(
  private val splitOverrideWrapper: SplitOverrideWrapper,
  private val splitManager: SplitManager,
  private val splitTestLogger: SplitTracker,
) {

  fun getTreatment(splitTest: SplitTest): SplitTreatment = getTestGroup(splitTest)

  /** Whether the pro is in the React Native treatment; read once per collection. */
  val isReactNativeTreatmentEnabledFlow: Flow<Boolean>
    get() = flow { emit(getTreatment(SplitTest.PRO_LEADS_REACT_NATIVE).isOn) }

  fun getTestGroup(splitTest: SplitTest, attributes: Map<String, Any> = mapOf()): SplitTreatment {
    val treatment = SplitTreatment.fromValue(splitManager.getTreatmentValue(splitTest.testName, attributes))
    // Logs the parsed treatment name rather than the raw string, once per evaluation.
    splitTestLogger.track(testKey = splitTest.testName, testGroup = treatment.name)
    return treatment
  }

  /** The test's group as a one-value flow, also handed to [block] to log (the SP app's form). */
  fun getAbTest(
    splitTest: SplitTest,
    attributes: Map<String, Any> = mapOf(),
    block: AbTestLoggerInterface
  ): Flow<SplitTreatment> = flow {
    val treatment = getTestGroup(splitTest, attributes)
    block.logAbTest(splitTest.testName, treatment.name)
    emit(treatment)
  }

  fun getTestGroupWithConfig(
    splitTest: SplitTest,
    attributes: Map<String, Any> = mapOf(),
  ): SplitTreatmentWithConfig {
    val result = splitManager.getTreatment(splitTest.testName, attributes)
    val treatment = SplitTreatment.fromValue(result.treatment)
    splitTestLogger.track(testKey = splitTest.testName, testGroup = treatment.name)
    return SplitTreatmentWithConfig(treatment, result.config)
  }

  // Override is always reported as off
  fun isOverrideOn(): Flow<Boolean> = flow<Boolean> {
    emit(false)
  }.catch {
    emit(false)
  }

  // Stores the override toggle and emits the stored value
  fun editOverrideValue(overrideValue: Boolean): Flow<Result<Boolean>> = flow<Result<Boolean>> {
    // Cold flow: the value is stored only when a collector starts, and again on every new
    // collection.
    splitOverrideWrapper.editOverrideValue(overrideValue)
    emit(Result.success(overrideValue))
  }.catch {
    emit(Result.failure(it))
  }

  // update the override for a specific test group
  fun overrideTestGroup(splitTest: SplitTest, testGroup: SplitTreatment): Flow<Result<SplitTreatment>> = flow {
    splitOverrideWrapper.overrideTestDataValue(splitTest, testGroup)
    emit(Result.success(testGroup))
  }.catch {
    emit(Result.failure(it))
  }

  // return each test with its current group, or an empty list while override is off
  fun getAllTests(): Flow<List<Pair<SplitTest, SplitTreatment>>> = flow {
    if (isOverrideOn().first()) {
      // Each test goes through getTestGroup, so listing all tests logs a track entry for every
      // test.
      emit(SplitTest.entries.map { it to getTestGroup(it) })
    } else {
      emit(emptyList())
    }
  }
}
