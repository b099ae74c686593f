// Stands in for RxBinding 1.x (com.jakewharton.rxbinding:rxbinding, whose POM needs
// com.android.support:support-annotations, which the registry does not serve): the one call the SP
// library's redux text fields make.
package com.jakewharton.rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class RxTextView {
    private RxTextView() {
    }

    /** The view's text now, then after every change, until unsubscribed. */
    public static Observable<CharSequence> textChanges(final TextView view) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<CharSequence>() {
            @Override
            public void call(final Subscriber<? super CharSequence> subscriber) {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!subscriber.isUnsubscribed()) subscriber.onNext(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                view.addTextChangedListener(watcher);
                subscriber.add(Subscriptions.create(() -> view.removeTextChangedListener(watcher)));
                subscriber.onNext(view.getText());
            }
        });
    }
}
