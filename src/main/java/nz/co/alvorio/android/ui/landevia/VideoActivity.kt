/*
 * Plays one video full screen from a URL passed in the starting intent, using ExoPlayer. The
 * player exists only between the start or resume callbacks and the pause or stop callbacks.
 * initializePlayer builds the player, binds it to the layout's PlayerView, restores the saved
 * window, position and play flag, and prepares an HTTP progressive source. releasePlayer copies
 * those three values back into fields before it releases the player. Both pause and stop release,
 * and both start and resume may initialize, so whether the player field is null decides if a
 * callback has work to do.
 */
package nz.co.alvorio.android.ui.landevia

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import au.com.koganenergy.android.app.R

import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList
import java.util.Collections

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.util.Clock


class VideoActivity : AppCompatActivity() {
    /**
     * Saved playback state, written by releasePlayer and read by initializePlayer so playback
     * resumes where it stopped; the defaults start window 0 at 0 ms, playing.
     */
    private var playWhenReady = true
    private var player: SimpleExoPlayer? = null
    private var windowIndex = 0
    private var position = 0L

    /**
     * Read from the intent extra on first access and cached after that; null if the extra is
     * absent.
     */
    private val videoUrl by lazy { intent.getStringExtra("VIDEO_URL") }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_video)
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume for immersive sticky full screen: the status and navigation bars are
        // hidden and a swipe shows them only briefly.
        requireViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // On a normal start onStart has already built a player, so this builds one only after
        // onPause released it without a stop.
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs without a check: on first launch and after onStop the player field is null here.
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        // releasePlayer does nothing when onPause has already released the player.
        releasePlayer()
    }

    fun initializePlayer() {
        val renderer = DefaultRenderersFactory(this)
        val trackSelector = DefaultTrackSelector()
        val loadControl = DefaultLoadControl()
        // Uses the calling thread's Looper, or the main Looper if the thread has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val analyticsFactory = AnalyticsCollector(Clock.DEFAULT)

        // Shared bandwidth meter, created once on first use
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this)

        val newPlayer = SimpleExoPlayer.Builder(this, renderer).setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).setAnalyticsCollector(analyticsFactory).setLooper(looper).build()

        player = newPlayer

        val eventListener = object : Player.EventListener {
            override fun onShuffleModeEnabledChanged(z: Boolean) {
            }

            override fun onTracksChanged(array: TrackGroupArray, f2: TrackSelectionArray) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Hides the playback controls while playbackState equals 2 and shows them in every
                // other state.
                requireViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).setUseController(playbackState != 2)
            }

            override fun onSeekProcessed() {
            }

            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
            }

            override fun onPlayerError(error: ExoPlaybackException) {
            }

            override fun onPositionDiscontinuity(reason: Int) {
            }

        }

        newPlayer.addListener(eventListener)

        requireViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).player = newPlayer
        newPlayer.playWhenReady = playWhenReady
        // Restores the window and the millisecond position saved by releasePlayer; on first launch
        // this is window 0 at 0.
        newPlayer.seekTo(windowIndex, position)

        val uri = Uri.parse(videoUrl)
        // The string is passed as the HTTP user agent.
        val factory = DefaultHttpDataSourceFactory("exoplayer-flux")
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
        val extractorsFactory = DefaultExtractorsFactory()
        // Single-file source; every 1024 * 1024 = 1,048,576 loaded bytes the loader checks whether
        // it should keep loading.
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(factory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(MediaItem.fromUri(uri))

        // Attach the new media source, detaching the previous one first
        newPlayer.prepare(mediaSource)
    }

    fun releasePlayer() {
        // Reads the state while the player is still live; this@VideoActivity names the activity's
        // field because inside run the bare name would resolve to the player's own playWhenReady.
        player?.run {
            position = currentPosition
            windowIndex = currentWindowIndex
            this@VideoActivity.playWhenReady = getPlayWhenReady()
            release()
            // Nulling the field makes later releasePlayer calls do nothing and tells onResume to
            // rebuild the player.
            player = null
        }
    }
}
