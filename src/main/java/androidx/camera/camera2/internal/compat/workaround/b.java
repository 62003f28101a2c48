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

    // type tag
    public final int a;
    // wrapped target
    public final Object b;

    /**
     * Every constructor fixes a tag from 0 to 29, and no two share one. Only attachCompleter
     * (0–6), onCompleted(GraphResponse) (10–12), execute (15–18) and then (27–29) switch on it.
     * Every other callback ignores the tag and casts b straight to the one type it expects,
     * throwing ClassCastException for an instance built by a different constructor.
     */
    public b(View view) {
        a = 8;
        b = view;
    }

    public b(WaitForRepeatingRequestStart waitForRepeatingRequestStart) {
        a = 0;
        this.b = waitForRepeatingRequestStart;
    }

    public b(CameraRepository cameraRepository) {
        a = 1;
        b = cameraRepository;
    }

    public b(androidx.camera.core.impl.DeferrableSurface deferrableSurface) {
        a = 2;
        b = deferrableSurface;
    }

    public b(LiveDataObservable liveDataObservable) {
        a = 3;
        b = liveDataObservable;
    }


    public b(YuvToJpegProcessor yuvToJpegProcessor) {
        a = 5;
        b = yuvToJpegProcessor;
    }

    public b(ExtensionsManager extensionsManager) {
        a = 6;
        b = extensionsManager;
    }

    public b(ContextChooseDialog contextChooseDialog) {
        this.a = 10;
        b = contextChooseDialog;
    }

    public b(ContextCreateDialog contextCreateDialog) {
        this.a = 11;
        b = contextCreateDialog;
    }
    public b(ContextSwitchDialog contextSwitchDialog) {
        this.a = 12;
        b = contextSwitchDialog;
    }


    public b(LoginFragment loginFragment) {
        this.a = 13;
        b = loginFragment;
    }
    public b(ProfilePictureView profilePictureView) {
        this.a = 14;
        b = profilePictureView;
    }

    public b(Uploader uploader) {
        this.a = 15;
        b = uploader;
    }

    public b(WorkInitializer workInitializer) {
        this.a = 18;
        b = workInitializer;
    }

    public b(ClientHealthMetricsStore clientHealthMetricsStore) {
        this.a = 16;
        b = clientHealthMetricsStore;
    }

    public b(EventStore eventStore) {
        this.a = 17;
        b = eventStore;
    }

    public b(Format format) {
        this.a = 22;
        b = format;
    }

    public b(ExtractorsFactory extractorsFactory) {
        this.a = 23;
        b = extractorsFactory;
    }

    public b(FlacStreamMetadata flacStreamMetadata) {
        this.a = 19;
        b = flacStreamMetadata;
    }

    public b(DownloadManager downloadManager) {
        this.a = 20;
        b = downloadManager;
    }

    public b(ProgressiveDownloader progressiveDownloader) {
        this.a = 21;
        b = progressiveDownloader;
    }

    public b(RandomTrackSelection.Factory factory) {
        this.a = 24;
        b = factory;
    }

    public b(VideoFrameReleaseHelper videoFrameReleaseHelper) {
        this.a = 25;
        b = videoFrameReleaseHelper;
    }

    public b(Task task) {
        this.a = 29;
        b = task;
    }

    public b(com.google.common.util.concurrent.ListenableFuture listenableFuture) {
        this.a = 4;
        b = listenableFuture;
    }

    public b(CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy) {
        this.a = 26;
        b = crashlyticsNativeComponentDeferredProxy;
    }

    public b(SessionReportingCoordinator sessionReportingCoordinator) {
        this.a = 27;
        b = sessionReportingCoordinator;
    }

    public b(List list) {
        this.a = 9;
        b = list;
    }

    public b(CountDownLatch countDownLatch) {
        this.a = 28;
        b = countDownLatch;
    }

    public b(java.util.function.Predicate predicate) {
        this.a = 7;
        b = predicate;
    }


    /**
     * Tags 0–5 are matched explicitly. Tag 6, and any tag not listed, falls to the default and
     * casts b to ExtensionsManager.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        switch (a) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) b, completer);
            case 1:
                return CameraRepository.a((CameraRepository) b, completer);
            case 2:
                return DeferrableSurface.b((DeferrableSurface) b, completer);
            case 3:
                return LiveDataObservable.d((LiveDataObservable) b, completer);
            case 4:
                return Futures.a((com.google.common.util.concurrent.ListenableFuture) b, completer);
            case 5:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) b, completer);
            default:
                return ExtensionsManager.b((ExtensionsManager) b, completer);

        }

    }

    /**
     * Valid only for instances built from RandomTrackSelection.Factory (tag 24).
     */
    @Override // Adaptive TrackSelection
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) b, definition);
    }

    /**
     * Valid only for tag 22, where b holds the Format.
     */
    @Override
    public Extractor[] createExtractors() {
        Format format = (Format) b;
        return DefaultMediaSourceFactory.a(format);
    }

    /**
     * Valid only for tag 23, where b holds the ExtractorsFactory.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        ExtractorsFactory extractorsFactory = (ExtractorsFactory) b;

        return ProgressiveMediaSource.Factory.a(extractorsFactory, playerId);
    }



    /**
     * Valid only for tag 8. The View in b is passed along with the commit arguments unchanged.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat src, int src2, Bundle dest) {
        return
                ReceiveContentCommit.onCommitContent((View) b,
                        src,
                        src2,
                        dest);
    }

    /**
     * Tags 10 and 11 are explicit. Tag 12, or any other tag, goes to ContextSwitchDialog.
     */
    @Override
    public void onCompleted(final GraphResponse graphResponse) {
        switch (this.a) {
            case 10:
                ContextChooseDialog.b((ContextChooseDialog) this.b, graphResponse);
                break;
            case 11:
                ContextCreateDialog.b((ContextCreateDialog) this.b, graphResponse);
                break;
            default:
                ContextSwitchDialog.b((ContextSwitchDialog) this.b, graphResponse);
                break;
        }
    }


    /**
     * Valid only for tag 13.
     */
    @Override
    public void onCompleted(final LoginClient.Result r2) {
        LoginFragment.X2((LoginFragment) this.b, r2);
    }


    /**
     * Valid only for tag 14.
     */
    @Override
    public void onCompleted(final ImageResponse imageResponse) {
        ProfilePictureView.a((ProfilePictureView) this.b, imageResponse);
    }


    /**
     * Tags 15–17 are explicit; tags 16 and 17 call the store interfaces directly. WorkInitializer
     * (tag 18) is served by the default branch.
     */
    @Override
    public Object execute() {
        switch (a) {
            case 15:
                return Uploader.i((Uploader) b);
            case 16:
                return ((ClientHealthMetricsStore) b).loadClientMetrics();
            case 17:
                return ((EventStore) b).cleanUp();
            default:
                return WorkInitializer.a((WorkInitializer) b);
        }
    }

    /**
     * Valid only for tag 26.
     */
    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.b, provider);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.b, file);
    }

    /**
     * Valid only for tag 21. The three progress values are forwarded in order.
     */
    @Override
    public void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.b, j, j2, j3);
    }

    /**
     * Valid only for tag 20.
     */
    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) this.b, requirementsWatcher, i);
    }

    /**
     * Valid only for tag 19. The seek time in microseconds is mapped to a FLAC sample number,
     * which becomes the search target.
     */
    @Override
    public long timeUsToTargetTime(long j) {
        return ((FlacStreamMetadata) this.b).getSampleNumber(j);
    }

    /**
     * Valid only for tag 25.
     */
    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.b, display);
    }

    /**
     * Adapts the java.util.function.Predicate stored under tag 7 to the androidx Predicate
     * interface. The argument must be a ClipData.Item, or the cast throws.
     */
    @Override
    public boolean test(Object clipDataItem) {
        return ((java.util.function.Predicate) b).test((android.content.ClipData.Item)clipDataItem);
    }

    /**
     * Tags 27 and 28 are explicit. Tag 29, whose target is itself a Task, takes the default branch
     * and receives both the stored task and the completed one.
     */
    @Override
    public Object then(Task task) {
        switch (a) {
            case 27:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) b, task);
            case 28:
                return Utils.c((CountDownLatch) b, task);
            default:
                return FirebaseRemoteConfig.h((Task) b, task);
        }
    }
}
