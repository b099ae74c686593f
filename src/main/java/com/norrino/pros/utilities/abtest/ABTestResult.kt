/*
 * Models a test outcome as either Control or one of four TestGroup objects. isControlGroup and
 * isNotControlGroup separate Control from every TestGroup.
 */
package com.norrino.pros.utilities.abtest

sealed class ABTestResult {
    val isNotControlGroup get() = !isControlGroup
    val isControlGroup get() = this is Control

    object Control : ABTestResult()

    sealed class TestGroup : ABTestResult() {
        object Default : TestGroup()

        object Test1 : TestGroup()

        object Test2 : TestGroup()

        object Test3 : TestGroup()
    }
}
