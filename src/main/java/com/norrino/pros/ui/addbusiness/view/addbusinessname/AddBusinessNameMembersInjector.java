/*
 * Field injector for AddBusinessNameFragment. create wraps a PreferenceStore provider, and
 * injectMembers asks that provider for a store and writes it into the fragment's dataStore field
 * through injectDataStore.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname;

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
public final class AddBusinessNameMembersInjector implements MembersInjector<AddBusinessNameFragment> {
    /**
     * Queried once per injectMembers call; whether each call yields a new store or a shared one
     * depends on how the store is bound.
     */
    private final Provider<PreferenceStore> dataStoreProvider;

    private AddBusinessNameMembersInjector(Provider<PreferenceStore> provider) {
        this.dataStoreProvider = provider;
    }

    public static MembersInjector<AddBusinessNameFragment> create(Provider<PreferenceStore> provider) {
        return new AddBusinessNameMembersInjector(provider);
    }

    /**
     * Static, so the field can be set without an injector instance; there is no null check, so a
     * null store is written as given.
     */
    @InjectedFieldSignature("com.norrino.pros.ui.addbusiness.view.addbusinessname.AddBusinessNameFragment.dataStore")
    public static void injectDataStore(AddBusinessNameFragment addBusinessNameFragment, PreferenceStore preferenceStore) {
        addBusinessNameFragment.dataStore = preferenceStore;
    }

    public void injectMembers(AddBusinessNameFragment addBusinessNameFragment) {
        injectDataStore(addBusinessNameFragment, this.dataStoreProvider.get());
    }
}
