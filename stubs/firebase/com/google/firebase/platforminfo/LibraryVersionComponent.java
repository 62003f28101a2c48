// Stands in for Firebase's com.google.firebase.platforminfo.LibraryVersionComponent (firebase-common), only the members called.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
