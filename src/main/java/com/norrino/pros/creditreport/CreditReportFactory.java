/*
 * Dagger factory for b, with no dependencies and no scope. getInstance hands out one shared
 * factory from a lazily initialised holder, and get and newInstance construct a new b on each
 * call.
 */
package com.norrino.pros.creditreport;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditReportFactory implements Factory<b> {
    @Instrumented
    public static final class SingletonHolder2 {
        static final CreditReportFactory INSTANCE = new CreditReportFactory();

        private SingletonHolder2() {
        }
    }

    public static CreditReportFactory getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    @Override
    public b get() {
        // Both creation paths go through newInstance, so they build objects the same way.
        return newInstance();
    }

    public static b newInstance() {
        return new b();
    }
}
