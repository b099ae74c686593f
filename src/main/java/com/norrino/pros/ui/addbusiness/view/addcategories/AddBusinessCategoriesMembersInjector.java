/*
 * Field injector for AddBusinessCategoriesFragment. create stores a PreferenceStore provider;
 * injectMembers pulls one store from it and assigns it to the fragment's dataStore field via
 * injectDataStore.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class AddBusinessCategoriesMembersInjector implements MembersInjector<AddBusinessCategoriesFragment> {
    /**
     * Asked for a store on each injectMembers call; whether that store is new or shared is decided
     * by its binding.
     */
    private final Provider<PreferenceStore> dataStoreProvider;

    private AddBusinessCategoriesMembersInjector(Provider<PreferenceStore> provider) {
        this.dataStoreProvider = provider;
    }

    public static MembersInjector<AddBusinessCategoriesFragment> create(Provider<PreferenceStore> provider) {
        return new AddBusinessCategoriesMembersInjector(provider);
    }

    /**
     * Static so a caller can assign the field without an injector instance; the store is written
     * as passed, null included.
     */
    @InjectedFieldSignature("com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesFragment.dataStore")
    public static void injectDataStore(AddBusinessCategoriesFragment addBusinessCategoriesFragment, PreferenceStore preferenceStore) {
        addBusinessCategoriesFragment.dataStore = preferenceStore;
    }

    public void injectMembers(AddBusinessCategoriesFragment addBusinessCategoriesFragment) {
        injectDataStore(addBusinessCategoriesFragment, this.dataStoreProvider.get());
    }
}
