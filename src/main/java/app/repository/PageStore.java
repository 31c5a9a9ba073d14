/*
 * Describes where and how one kind of page is stored: the ObjectStorage client, a path prefix, a
 * file-name pattern, the reflective Type passed to the client, a converter to the storable form
 * and the scheduler for storage work. JalneTiaRepository builds one, and PageLoadSubscriber writes
 * through it.
 */
package app.repository;

import java.lang.reflect.Type;
import java.util.Locale;

import rx.functions.Func1;

import app.ui.util.ObjectStorage;

public class PageStore {
    public String pagePrefix = "hhr/";
    public String fileNameFormat = "%d.json";
    public final ObjectStorage client;
    public final Type type;
    public final Func1 converter;
    public final rx.Scheduler scheduler;
    public static final String TAG = "q0";

    public PageStore(ObjectStorage client,
                     String pagePrefix,
                     String fileNameFormat, Type type,
                     Func1 converter, rx.Scheduler scheduler) {
        this.client = client;
        this.pagePrefix = pagePrefix;
        this.fileNameFormat = fileNameFormat;
        this.type = type;
        this.converter = converter;
        this.scheduler = scheduler;
    }

    /**
     * Formats with the device's default locale; pattern %d.json with page 12 gives 12.json.
     */
    public final String formatFileName(int page) {
        return String.format(Locale.getDefault(),
                this.fileNameFormat,
                page);
    }
}
