/*
 * Builds LeadMessagingDetailsRepository from three providers: a ConversationsDao, an
 * SpInfoRepository and a DispatcherProvider. create stores the providers, get reads one value from
 * each, and newInstance calls the repository constructor, so every get returns a new repository
 * despite the Singleton scope recorded in the annotations.
 */
package com.norrino.pros.leads.manager.details;

import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LeadMessagingDetailsRepositoryFactory implements Factory<LeadMessagingDetailsRepository> {

    /**
     * Fields are declared in a different order from the constructor; get and newInstance follow
     * the constructor order: conversations, sp info, dispatcher.
     */
    private final Provider<ConversationsDao> conversationsDaoProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;

    private LeadMessagingDetailsRepositoryFactory(Provider<ConversationsDao> conversationsDaoProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.conversationsDaoProvider = conversationsDaoProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // javax.inject.Provider, dagger.internal.Provider
    public LeadMessagingDetailsRepository get() {
        // Providers are called left to right; a failure in one ends the call before any repository
        // is built.
        return newInstance(this.conversationsDaoProvider.get(), this.spInfoRepositoryProvider.get(), this.dispatcherProvider.get());
    }

    public static LeadMessagingDetailsRepositoryFactory create(Provider<ConversationsDao> conversationsDaoProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new LeadMessagingDetailsRepositoryFactory(conversationsDaoProvider, spInfoRepositoryProvider, dispatcherProvider);
    }

    public static LeadMessagingDetailsRepository newInstance(ConversationsDao conversationsDao, SpInfoRepository spInfoRepository, DispatcherProvider dispatcherProvider) {
        // Code that already holds the three dependencies can call this directly, skipping the
        // providers.
        return new LeadMessagingDetailsRepository(conversationsDao, spInfoRepository, dispatcherProvider);
    }
}
