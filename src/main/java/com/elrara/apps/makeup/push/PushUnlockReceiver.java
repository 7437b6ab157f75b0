/*
 * On the broadcast for the user unlocking the device, asks PushActivationStore whether a reminder
 * is due. If one is due, it builds a PushMessage and hands it to PushNotifier to show. The title
 * is the app name, and the content and ticker share one string resource.
 */
package com.elrara.apps.makeup.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrara.apps.cosmetic.R;
import com.elrara.libs.push.PushMessage;
import com.elrara.libs.push.PushNotifier;

public class PushUnlockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.endsWith(intent.getAction())) {
            // shouldActivate also records the current time when it returns true, so an unlock soon
            // after shows nothing.
            if (PushActivationStore.shouldActivate(context)) {
                PushMessage message = new PushMessage();
                message.setType(1);

                String content = context.getString(R.string.push_activate_user_content);
                message.setTitle(context.getString(R.string.app_name));
                message.setContent(content);
                message.setTicker(content);
                message.setPayload("");
                PushNotifier.showNotification(context, message);
            }
        }
    }

}
