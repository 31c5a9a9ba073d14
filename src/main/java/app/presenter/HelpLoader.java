/*
 * Holds what is needed to load help content and parses a Help model from a JSON asset.
 */
package app.presenter;

import android.content.Context;

import java.io.IOException;

import nz.co.alvorio.android.model.Help;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;

import rx.Subscription;

public class HelpLoader {

    public final CustomerService customerService;
    public final AssetJsonLoader jsonParser;
    public final Context context;
    public final SchedulerProvider schedulerProvider;
    /**
     * Starts as an empty CompositeSubscription, so it is not null before a load.
     */
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public HelpLoader(CustomerService customerService,
                      AssetJsonLoader jsonParser,
                      Context context,
                      SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.jsonParser = jsonParser;
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Returns null when the asset loader throws IOException, after printing the stack trace, so
     * callers must handle a null Help. Other exceptions propagate.
     */
    public final Help parseHelp(String url) {
        Help help = null;
        try {
            help = (Help) jsonParser.loadAsset(url, Help.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return help;
    }

    public interface HelpCallback {

    }


}
