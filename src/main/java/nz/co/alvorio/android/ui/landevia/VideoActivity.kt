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

import k.e.a.b.c0
import k.e.a.b.d0
import k.e.a.b.i_2
import k.e.a.b.k_2
import k.e.a.b.l0.o_2
import k.e.a.b.l0.q_2
import k.e.a.b.n0.f
import k.e.a.b.p0.e
import k.e.a.b.p0.j_2
import k.e.a.b.p0.l_2
import k.e.a.b.p0.m_2
import k.e.a.b.r_2
import k.e.a.b.s_2
import k.e.a.b.v_2


class VideoActivity : AppCompatActivity() {
    // These three values survive releasePlayer, so the next initializePlayer resumes at the same
    // window and position with the same play/pause choice. The defaults start from the beginning
    // and play at once.
    private var playWhenReady = true
    private var player: c0? = null
    private var windowIndex = 0
    private var position = 0L

    // Read lazily, so the intent extra is first looked up when the media source is built, not when
    // the activity is constructed.
    private val videoUrl by lazy { intent.getStringExtra("VIDEO_URL") }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_video)
    }

    // Both onPause and onStop release the player. The second call finds player null and does
    // nothing.
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        requireViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // onStart has already built a player, so this only rebuilds one after onPause released it
        // without a following onStop.
        if (player == null) {
            initializePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    // Each call builds a new player. The saved play flag, window and position are applied before
    // the media source is attached.
    fun initializePlayer() {
        val renderer = i_2(this)
        val trackSelector = DefaultTrackSelector()
        val loadControl = k.e.a.b.g()
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val analyticsFactory = k.e.a.b.e0.a.a_2()

        // Shared bandwidth meter, created once on first use
        val bandwidthMeter: e = synchronized(k.c.a.a.a::class.java) {
            if (k.c.a.a.a.a_4 == null) {
                k.c.a.a.a.a_4 = j_2.b().a()
            }
            k.c.a.a.a.a_4
        }

        val newPlayer = c0(this, renderer, trackSelector, loadControl, null, bandwidthMeter, analyticsFactory, looper)

        player = newPlayer

        val eventListener = object : v_2.a {
            override fun w(z: Boolean) {
            }

            override fun t(array: TrackGroupArray?, f2: f?) {
            }

            override fun y(playbackParameters: s_2) {
            }

            override fun e(playWhenReady: Boolean, playbackState: Int) {
                // The controller is turned off only while playbackState is 2. Any other state
                // turns it back on.
                requireViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).setUseController(playbackState != 2)
            }

            override fun c() {
            }

            override fun k(timeline: d0, manifest: Any?, reason: Int) {
            }

            override fun f(isLoading: Boolean) {
            }

            override fun l(repeatMode: Int) {
            }

            override fun m(error: ExoPlaybackException?) {
            }

            override fun g(shuffleModeEnabled: Int) {
            }

        }

        newPlayer.L()
        newPlayer.c.h.add(eventListener)

        requireViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).player = newPlayer
        newPlayer.b(playWhenReady)
        newPlayer.g(windowIndex, position)

        val uri = Uri.parse(videoUrl)
        val factory = l_2("exoplayer-flux")
        val loadErrorPolicy = m_2()
        val extractorsFactory = k.e.a.b.i0.e()
        val mediaSource: q_2 = o_2(uri, factory, extractorsFactory, loadErrorPolicy, null, 1024 * 1024, null, null)

        // Attach the new media source, detaching the previous one first
        newPlayer.L()
        // The previous source is detached and the collector's entries cleared before the new
        // source is stored. The loop walks a copy, so calls to H can change the underlying list
        // without breaking the iteration.
        val previousSource = newPlayer.w
        if (previousSource != null) {
            previousSource.f(newPlayer.m)
            val collector = newPlayer.m
            for (periodInfo in ArrayList(collector.h.a)) {
                collector.H(periodInfo.c, periodInfo.a)
            }
        }
        newPlayer.w = mediaSource
        mediaSource.e(newPlayer.d_4, newPlayer.m)

        val focusManager = newPlayer.n
        val shouldPlay = newPlayer.i()
        val playerCommand: Int
        // When a_4 is null the command is always 1. Otherwise it is -1 whenever shouldPlay is
        // false.
        if (focusManager.a_4 != null) {
            if (!shouldPlay) {
                playerCommand = -1
            } else {
                if (focusManager.d != 0) {
                    focusManager.a(true)
                }
                playerCommand = 1
            }
        } else {
            playerCommand = 1
        }
        newPlayer.K(newPlayer.i(), playerCommand)

        // Reset the playback state and hand the source over to the playback thread
        val internalPlayer: k_2 = newPlayer.c
        // These fields are reset and o is bumped before the message is sent. The start state is
        // therefore built from cleared counters, with the period id taken from the previous info.
        internalPlayer.s = null
        internalPlayer.u = 0
        internalPlayer.v = 0
        internalPlayer.w = 0L
        val periodId = internalPlayer.t.d(internalPlayer.n, internalPlayer.a)
        val previousInfo = internalPlayer.t
        val startInfo = r_2(
            previousInfo.a,
            previousInfo.b,
            periodId,
            0L,
            -9223372036854775807L,
            2,
            false,
            previousInfo.h,
            previousInfo.i,
            periodId,
            0L,
            0L,
            0L
        )
        internalPlayer.p = true
        internalPlayer.o++
        internalPlayer.f_3.k_3.a.obtainMessage(0, 1, 0, mediaSource).sendToTarget()
        internalPlayer.I(startInfo, false, 4, 1, false, false)
    }

    fun releasePlayer() {
        player?.run {
            // This state is captured before anything is torn down, because the playback thread is
            // about to be released.
            position = C()
            windowIndex = z()
            playWhenReady = i()
            val focusManager = n
            if (focusManager.a_4 != null) {
                focusManager.a(true)
            }
            val internalPlayer: k_2 = c
            val playbackThread = internalPlayer.f_3
            // Ask the playback thread to release and wait until it has done so
            synchronized(playbackThread) {
                if (!playbackThread.A) {
                    playbackThread.k_3.c(7)
                    var interrupted = false
                    while (!playbackThread.A) {
                        try {
                            (playbackThread as java.lang.Object).wait()
                        } catch (exception: InterruptedException) {
                            interrupted = true
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            internalPlayer.e.removeCallbacksAndMessages(null)
            F()
            val surface = o
            if (surface != null) {
                // The surface is released only when p is set, but the reference is cleared either
                // way.
                if (p) {
                    surface.release()
                }
                o = null
            }
            val source = w
            if (source != null) {
                source.f(m)
                w = null
            }
            l.b(m)
            x = Collections.emptyList()
            // Clearing player lets onResume and onStart know a new one is needed.
            player = null
        }
    }
}
