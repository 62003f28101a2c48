/*
 * A single class that serves as a callback for several library and app interfaces, so any of its
 * five shared instances can be handed to whichever interface needs it. Each implemented callback
 * that returns a value forwards its argument to a static method of a library class and returns
 * that result. The class has no fields, so it keeps no state between calls.
 */
package common.factory;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.torlanix.base.views.custom.CustomInputTextLayout;

public final class SimpleFactory implements Bundleable.Creator, LibraryVersionComponent.VersionExtractor,
        SuccessContinuation, Callbacks.Listener, CustomInputTextLayout.ActionListener {

    public static final SimpleFactory FACTORY_0 = new SimpleFactory(0);
    public static final SimpleFactory FACTORY_1 = new SimpleFactory(1);
    public static final SimpleFactory FACTORY_2 = new SimpleFactory(2);
    public static final SimpleFactory FACTORY_3 = new SimpleFactory(3);
    public static final SimpleFactory FACTORY_4 = new SimpleFactory(4);

    public SimpleFactory(int id) {
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return PlaybackParameters.a(bundle);
    }

    @Override
    public String extract(Object input) {
        // The input is cast to Context, so any other object passed here throws ClassCastException
        // before the forwarding call is made.
        return FirebaseCommonRegistrar.b((Context) input);
    }

    @Override
    public Task then(Object configContainer) {
        // Same pattern: an argument that is not a ConfigContainer fails the cast.
        return FirebaseRemoteConfig.e((ConfigContainer) configContainer);
    }

    @Override
    public void onLoginPasswordAction() {
    }
}
