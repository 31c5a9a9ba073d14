/*
 * Calls the devices callback's onComplete for each item it receives, ignoring the item's value.
 */
package app.presenter;

public final class MyDevicesCompleteAction<T> implements rx.functions.Action1 {
    public final MyDevicesLoader.MyDevicesCallback callback;

    public MyDevicesCompleteAction(MyDevicesLoader.MyDevicesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Object t) {
        callback.onComplete();
    }
}
