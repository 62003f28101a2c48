// Stands in for Firebase's com.google.firebase.inject.Provider (firebase-components), only the members called.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
