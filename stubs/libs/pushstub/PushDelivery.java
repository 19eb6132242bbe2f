package pushstub;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Stand-in for the push delivery service, an outside service: hands one message (its data fields,
 * e.g. bm, title, message, image) to the app's push-message receiver as the service would, by a
 * broadcast of the receiver's action to the app's own package with the fields as extras.
 */
public final class PushDelivery {

    /** The action the app's receiver (Other_classes.PushMessageReceiver) is registered for. */
    public static final String ACTION = "brinoria.tamil.madu.cattle.cow.breeding.PUSH_MESSAGE";

    private PushDelivery() {
    }

    public static void deliver(Context context, Map<String, String> data) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        for (Map.Entry<String, String> field : data.entrySet()) {
            intent.putExtra(field.getKey(), field.getValue());
        }
        context.sendBroadcast(intent);
    }
}
