// Stands in for Firebase's com.google.firebase.inject.Deferred (firebase-components), only the members called.
package com.google.firebase.inject;

public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
