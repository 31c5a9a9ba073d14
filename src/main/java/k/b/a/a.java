/*
 * Gives Glide a factory whose request managers are ImageRequestManager instances, built from the
 * Glide instance, lifecycle, tree node and context it passes in.
 */
package k.b.a;

import android.content.Context;

import app.image.ImageRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Builds {@link ImageRequestManager} instances.
 */
public final class a implements RequestManagerRetriever.RequestManagerFactory {

    /**
     * Each call creates a new manager and keeps no reference to it here.
     */
    @Override
    public RequestManager build(Glide settings, Lifecycle config,
               RequestManagerTreeNode environment, Context context) {
        return new ImageRequestManager(settings, config, environment, context);
    }
}
