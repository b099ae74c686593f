/*
 * Factory that makes e through its no-argument constructor. create always returns the same
 * factory; get makes a new e each time.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddBusinessCategoriesViewModelFactory implements Factory<e> {

    @Instrumented
    public static final class AddBusinessCategoriesFactoryHolder {
        /**
         * Created lazily on the first create call; one instance suffices because the factory is
         * stateless.
         */
        static final AddBusinessCategoriesViewModelFactory INSTANCE = new AddBusinessCategoriesViewModelFactory();

        private AddBusinessCategoriesFactoryHolder() {
        }
    }

    public static AddBusinessCategoriesViewModelFactory create() {
        return AddBusinessCategoriesFactoryHolder.INSTANCE;
    }

    public static e newInstance() {
        return new e();
    }

    public e get() {
        return newInstance();
    }
}
