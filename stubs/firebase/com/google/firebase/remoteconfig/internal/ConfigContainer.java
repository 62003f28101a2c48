// Stands in for Firebase Remote Config's ConfigContainer (firebase-config), only the members called.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
