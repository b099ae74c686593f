// Stands in for RxBinding 1.x (com.jakewharton.rxbinding:rxbinding, whose POM needs
// com.android.support:support-annotations, which the registry does not serve): the one call the SP
// library's redux text fields make.
package com.jakewharton.rxbinding.view;

import android.view.View;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class RxView {
    private RxView() {
    }

    /**
     * Whether the view has focus now, then on every focus change, until unsubscribed. Like the
     * library's, it takes the view's focus listener slot and clears it on unsubscribe.
     */
    public static Observable<Boolean> focusChanges(final View view) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                view.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(hasFocus);
                });
                subscriber.add(Subscriptions.create(() -> view.setOnFocusChangeListener(null)));
                subscriber.onNext(view.hasFocus());
            }
        });
    }
}
