/*
 * Routes callbacks from many unrelated interfaces (camera futures, input content commits, login
 * and dialog results, data-transport critical sections, media extraction, download progress, track
 * selection, display changes, task continuations) to one target object chosen at construction.
 * Each constructor stores that target with a numeric tag naming which constructor ran, and neither
 * field changes afterwards. A callback method either switches on the tag to choose the static
 * helper or instance method that receives the target, or casts target straight to the one type it
 * serves. Arguments pass through unchanged and results are returned as they come back, so an
 * instance works only through the callbacks that match its constructor.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.extensions.ExtensionsManager;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.facebook.GraphResponse;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Callback shared by many call sites; the type tag chosen by the constructor selects
 * which call on the wrapped target each callback method dispatches to.
 */
public final class b implements
        CallbackToFutureAdapter.Resolver,
        androidx.core.util.Predicate,
        InputConnectionCompat.OnCommitContentListener,
        FileDownloadTask.Callback, DaemonRequest.Callback,
        LoginClient.OnCompletedListener, ImageRequest.Callback,
        SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter,
        RequirementsWatcher.Listener, CacheWriter.ProgressListener, ExtractorsFactory, ProgressiveMediaExtractor.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler, Continuation
{

    /**
     * Records which constructor built the instance; only the switching callbacks read it, and
     * because it is final the routing cannot change after construction.
     */
    public final int tag;
    /**
     * The object every callback forwards to; it is held as Object, so each callback recovers the
     * real type by casting, and a mismatch shows up only when that callback runs.
     */
    public final Object target;

    /**
     * Every constructor fixes a tag from 0 to 29, and no two share one. Only attachCompleter
     * (0–6), onCompleted(GraphResponse) (10–12), execute (15–18) and then (27–29) switch on it.
     * Every other callback ignores the tag and casts target straight to the one type it
     * expects, throwing ClassCastException for an instance built by a different constructor.
     */
    public b(View view) {
        tag = 8;
        target = view;
    }

    /**
     * Tag 0 is the first case in attachCompleter; the constructors that follow use the same
     * pattern and differ only in tag and target type.
     */
    public b(WaitForRepeatingRequestStart waitForRepeatingRequestStart) {
        tag = 0;
        target = waitForRepeatingRequestStart;
    }

    public b(CameraRepository cameraRepository) {
        tag = 1;
        target = cameraRepository;
    }

    public b(androidx.camera.core.impl.DeferrableSurface deferrableSurface) {
        tag = 2;
        target = deferrableSurface;
    }

    public b(LiveDataObservable liveDataObservable) {
        tag = 3;
        target = liveDataObservable;
    }


    public b(YuvToJpegProcessor yuvToJpegProcessor) {
        tag = 5;
        target = yuvToJpegProcessor;
    }

    public b(ExtensionsManager extensionsManager) {
        tag = 6;
        target = extensionsManager;
    }

    public b(ContextChooseDialog contextChooseDialog) {
        tag = 10;
        target = contextChooseDialog;
    }

    public b(ContextCreateDialog contextCreateDialog) {
        tag = 11;
        target = contextCreateDialog;
    }
    public b(ContextSwitchDialog contextSwitchDialog) {
        tag = 12;
        target = contextSwitchDialog;
    }


    public b(LoginFragment loginFragment) {
        tag = 13;
        target = loginFragment;
    }
    public b(ProfilePictureView profilePictureView) {
        tag = 14;
        target = profilePictureView;
    }

    public b(Uploader uploader) {
        tag = 15;
        target = uploader;
    }

    public b(WorkInitializer workInitializer) {
        tag = 18;
        target = workInitializer;
    }

    public b(ClientHealthMetricsStore clientHealthMetricsStore) {
        tag = 16;
        target = clientHealthMetricsStore;
    }

    public b(EventStore eventStore) {
        tag = 17;
        target = eventStore;
    }

    public b(Format format) {
        tag = 22;
        target = format;
    }

    /**
     * Tag 23 accepts any ExtractorsFactory, including another b, and
     * createProgressiveMediaExtractor hands it to ProgressiveMediaSource.Factory.a.
     */
    public b(ExtractorsFactory extractorsFactory) {
        tag = 23;
        target = extractorsFactory;
    }

    public b(FlacStreamMetadata flacStreamMetadata) {
        tag = 19;
        target = flacStreamMetadata;
    }

    public b(DownloadManager downloadManager) {
        tag = 20;
        target = downloadManager;
    }

    public b(ProgressiveDownloader progressiveDownloader) {
        tag = 21;
        target = progressiveDownloader;
    }

    public b(RandomTrackSelection.Factory factory) {
        tag = 24;
        target = factory;
    }

    public b(VideoFrameReleaseHelper videoFrameReleaseHelper) {
        tag = 25;
        target = videoFrameReleaseHelper;
    }

    /**
     * Tag 29 has no case of its own in then(Task); that switch reaches it through its default,
     * which casts target back to Task.
     */
    public b(Task task) {
        tag = 29;
        target = task;
    }

    /**
     * Tag 4: attachCompleter passes this future and the completer to Futures.a and returns
     * whatever that call returns.
     */
    public b(com.google.common.util.concurrent.ListenableFuture listenableFuture) {
        tag = 4;
        target = listenableFuture;
    }

    public b(CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy) {
        tag = 26;
        target = crashlyticsNativeComponentDeferredProxy;
    }

    public b(SessionReportingCoordinator sessionReportingCoordinator) {
        tag = 27;
        target = sessionReportingCoordinator;
    }

    public b(List list) {
        tag = 9;
        target = list;
    }

    /**
     * Tag 28: then(Task) passes this latch, together with the incoming task, to Utils.c.
     */
    public b(CountDownLatch countDownLatch) {
        tag = 28;
        target = countDownLatch;
    }

    /**
     * Tag 7: this predicate is used only by test, which delegates to it.
     */
    public b(java.util.function.Predicate predicate) {
        tag = 7;
        target = predicate;
    }


    /**
     * Tags 0–5 are matched explicitly. Tag 6, and any tag not listed, falls to the default and
     * casts target to ExtensionsManager.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        // Example: b(cameraRepository).attachCompleter(c) carries tag 1 and returns
        // CameraRepository.a(cameraRepository, c); the returned object goes back to
        // CallbackToFutureAdapter unchanged.
        switch (tag) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) target, completer);
            case 2:
                return DeferrableSurface.b((DeferrableSurface) target, completer);
            case 3:
                return LiveDataObservable.d((LiveDataObservable) target, completer);
            case 4:
                return Futures.a((com.google.common.util.concurrent.ListenableFuture) target, completer);
            case 5:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) target, completer);
            default:
                return ExtensionsManager.b((ExtensionsManager) target, completer);

        }

    }

    @Override // Adaptive TrackSelection
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Valid only for tag 24; the Definition goes to RandomTrackSelection.Factory.a along with
        // the factory, and the selection it returns is passed straight back.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    /**
     * Valid only for tag 22, where target holds the Format.
     */
    @Override
    public Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a((Format) target);
    }

    /**
     * Valid only for tag 23, where target holds the ExtractorsFactory.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) target, playerId);
    }



    /**
     * Valid only for tag 8. The View in target is passed along with the commit arguments unchanged.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return
                ReceiveContentCommit.onCommitContent((View) target,
                        inputContentInfo,
                        flags,
                        opts);
    }

    @Override
    public void onCompleted(final GraphResponse graphResponse) {
        // Tags 10 and 11 are matched, and tag 12 reaches ContextSwitchDialog through the default.
        // Example: an instance built by b(LoginFragment), tag 13, would also land in the default
        // here and fail the ContextSwitchDialog cast.
        switch (tag) {
            case 10:
                ContextChooseDialog.b((ContextChooseDialog) target, graphResponse);
                break;
            case 11:
                ContextCreateDialog.b((ContextCreateDialog) target, graphResponse);
                break;
            default:
                ContextSwitchDialog.b((ContextSwitchDialog) target, graphResponse);
                break;
        }
    }


    @Override
    public void onCompleted(final LoginClient.Result result) {
        // Valid only for tag 13; LoginFragment.X2 receives the fragment and the login result.
        LoginFragment.X2((LoginFragment) target, result);
    }


    @Override
    public void onCompleted(final ImageResponse imageResponse) {
        // Valid only for tag 14; ProfilePictureView.a receives the view and the image response.
        ProfilePictureView.a((ProfilePictureView) target, imageResponse);
    }


    @Override
    public Object execute() {
        // Tags 15 to 17 are matched, and tag 18 takes the default. Cases 16 and 17 call instance
        // methods on the store, while 15 and 18 go through static helpers; in every case the
        // returned value becomes the critical section's result.
        switch (tag) {
            case 15:
                return Uploader.i((Uploader) target);
            case 16:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 17:
                return ((EventStore) target).cleanUp();
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public void handle(Provider provider) {
        // Valid only for tag 26; the provider is forwarded, together with the proxy, to its static
        // helper.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) target, file);
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // Valid only for tag 21; ProgressiveDownloader.a receives the three byte counts unchanged.
        ProgressiveDownloader.a((ProgressiveDownloader) target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // Valid only for tag 20; DownloadManager.a receives the watcher and the int describing the
        // requirements that are not met.
        DownloadManager.a((DownloadManager) target, requirementsWatcher, notMetRequirements);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Valid only for tag 19; getSampleNumber converts the time, so the binary search works in
        // FLAC sample numbers rather than microseconds.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        // Valid only for tag 25; VideoFrameReleaseHelper.a receives the helper and the new default
        // display.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) target, display);
    }

    @Override
    public boolean test(Object clipDataItem) {
        // Valid only for tag 7; the argument is cast to ClipData.Item first, so any other object
        // throws ClassCastException before the wrapped predicate runs.
        return ((java.util.function.Predicate) target).test((android.content.ClipData.Item)clipDataItem);
    }

    @Override
    public Object then(Task task) {
        // Two tasks can meet here: the one passed to then and, for tag 29, the one held in target,
        // which the default case passes first. Tags 27 and 28 pass their own target together with
        // the incoming task.
        switch (tag) {
            case 27:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            case 28:
                return Utils.c((CountDownLatch) target, task);
            default:
                return FirebaseRemoteConfig.h((Task) target, task);
        }
    }
}
