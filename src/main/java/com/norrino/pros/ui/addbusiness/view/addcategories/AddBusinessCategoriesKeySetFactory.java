/*
 * Dagger factory for the key-set entry of class e in Hilt's view-model lookup. One shared instance
 * is handed out by create, and get forwards to the key-set module's provideEnabled, so every value
 * it returns is true.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AddBusinessCategoriesKeySetFactory implements Factory<Boolean> {

    @Instrumented
    public static final class AddBusinessCategoriesKeySetHolder {
        /**
         * Built on first access to this holder, which happens in create; the factory has no fields
         * to share.
         */
        static final AddBusinessCategoriesKeySetFactory INSTANCE = new AddBusinessCategoriesKeySetFactory();

        private AddBusinessCategoriesKeySetHolder() {
        }
    }

    public static AddBusinessCategoriesKeySetFactory create() {
        return AddBusinessCategoriesKeySetHolder.INSTANCE;
    }

    public static boolean provideValue() {
        return AddBusinessCategoriesViewModelModule.AddBusinessCategoriesKeySetModule.provideEnabled();
    }

    public Boolean get() {
        return provideValue();
    }
}
