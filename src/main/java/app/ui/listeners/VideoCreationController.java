/*
 * Holds the editor's playback state: the player, the timeline built from media, the display mode,
 * the audio and the effect settings. setImages turns image paths into ImageItems. On its first
 * call it creates the player, which plays with no audio or listener attached. On later calls it
 * rebuilds the timeline for the existing player. applySelection rebuilds the timeline from the
 * same media in a new display mode. Both rebuild paths rewind a prepared player, set the timeline,
 * attach audio when audioUri is set, install a listener that re-renders on surface changes, and
 * then play. The animator callbacks here do nothing.
 */
package app.ui.listeners;

import android.net.Uri;

import app.DisplayMode;
import app.Timeline;
import app.VideoPlayer;
import app.animation.AnimatorHost;
import app.effect.EffectSettings;
import app.media.ImageItem;
import app.media.MediaItem;
import app.media.MediaList;

import b.d.b.b.a.h;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Videofilters;
import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.Videotransitions;

import java.util.ArrayList;
import java.util.List;

public class VideoCreationController implements Videofilters.FilterCallback, AnimatorHost.Listener, Videotransitions.TransitionListener
{

    public DisplayMode displayMode = DisplayMode.WINDOW;
    public EditorHost host;
    public Timeline timeline;
    public VideoPlayer player;
    public EffectSettings settings;
    public Uri audioUri;
    public String audioPath;
    public h interstitialAd;

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onReverseStart() {

    }

    @Override
    public void onReverseEnd() {

    }

    /**
     * Needs a non-null player and timeline, since timeline.mediaList is read to rebuild the timeline
     * for the new display mode.
     */
    public void applySelection(BorderItem borderItem) {
        // Stored first so that buildTimeline below uses the new mode.
        this.displayMode = borderItem.style;
        // Relies on later states being numerically at or above STATE_PREPARED; an earlier player
        // is left as it is.
        if (player.state >= VideoPlayer.STATE_PREPARED) {
            player.release();
            player.seekTo(0);
        }
        // Reuses the current timeline's media list, so the images stay the same and only the
        // display mode changes.
        timeline = app.MovieHelper.buildTimeline(timeline.mediaList, this.displayMode);
        player.setTimeline(timeline);
        // Without an audioUri, no source is set on the player.
        if (audioUri != null) {
            player.setSource(host.getActivity(), audioUri);
        }
        // A new anonymous listener replaces any earlier one on each call.
        player.listener = new VideoPlayer.PlayerListener() {
            @Override
            public void onSurfaceChanged(final VideoPlayer player, final int width, final int height)
            {
                host.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The qualified name reaches the field, because the callback's player
                        // parameter shadows it.
                        VideoCreationController.this.player.requestRender();
                    }
                });
            }

            @Override
            public void onPrepared(VideoPlayer player) {

            }

            @Override
            public void onProgress(VideoPlayer player, float progress) {

            }
        };
        // Called after the timeline, audio source and listener are in place.
        player.play();
    }

    public void setImages(ArrayList<String> imageList) {
        List<MediaItem> medias = new ArrayList<>(imageList.size());
        for (String url : imageList) {
            // Type 2 means PlaylistFiller.fill keeps these items, since it drops items with a type
            // below 2.
            medias.add(new ImageItem(host.getActivity(), url, 2));
        }
        MediaList mediaList = new MediaList(medias);
        if (player == null) {
            player = new VideoPlayer(host.getActivity().getApplicationContext());
            // settings becomes the renderer only when the player is created here, so it should be
            // set before the first call.
            player.renderer = settings;
            timeline = app.MovieHelper.buildTimeline(mediaList, this.displayMode);
            player.setTimeline(timeline);
            player.play();
        } else {
            // Same rewind-and-rebuild sequence as in applySelection, applied to a new media list.
            if (player.state >= VideoPlayer.STATE_PREPARED) {
                player.release();
                player.seekTo(0);
            }
            timeline = app.MovieHelper.buildTimeline(mediaList, this.displayMode);
            player.setTimeline(timeline);
            if (audioUri != null) {
                player.setSource(host.getActivity(), audioUri);
            }
            player.listener = new VideoPlayer.PlayerListener() {
                @Override
                public void onSurfaceChanged(final VideoPlayer player, final int width, final int height) {
                    host.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VideoCreationController.this.player.requestRender();
                        }
                    });

                }

                @Override
                public void onPrepared(VideoPlayer player) {

                }

                @Override
                public void onProgress(VideoPlayer player, float progress) {

                }
            };
            player.play();
        }
    }
}
