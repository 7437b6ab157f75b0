/*
 * Tests the reminder sent on a USER_PRESENT broadcast. An activation time is stored through
 * PushActivationStore, a screen unlock is simulated, and the number of posted notifications is
 * counted. A reminder must appear only when more than 30 days have passed, and tapping it must
 * open WelcomeActivity.
 */
package com.elrara.apps.makeup.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;
import com.elrara.apps.makeup.splashscreen.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushUnlockReceiverTest extends AppTestBase {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000; the long literal keeps the later
     * day multiplications in long arithmetic.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    final ShadowNotificationManager notifications = shadowOf(manager);

    /**
     * Idling the main looper lets the broadcast receiver run before the count is read; the count
     * covers all notifications still posted.
     */
    int unlock() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        return notifications.size();
    }

    @Test
    public void remindsAfterMoreThan30DaysAndTapOpensTheApp() throws Exception {
        // An activation time 31 days ago must give exactly one notification, titled with app_name
        // and carrying the reminder text.
        PushActivationStore.saveActivateTime(app, System.currentTimeMillis() - 31 * DAY);
        assertEquals(1, unlock());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.push_activate_user_content),
                notification.extras.getString(Notification.EXTRA_TEXT));

        // Sending the content intent must start WelcomeActivity, recorded on the application
        // shadow.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), opened.getComponent().getClassName());

        // Even after the first reminder is cancelled, a second unlock posts nothing, so the
        // reminder is not repeated.
        manager.cancelAll();
        assertEquals(0, unlock());
    }

    @Test
    public void noReminderAtExactly30DaysOrWithNothingStored() {
        // With no stored time, an unlock posts nothing; a time exactly 30 days back also posts
        // nothing, so only a gap of more than 30 days triggers a reminder.
        assertEquals(0, unlock());
        PushActivationStore.saveActivateTime(app, System.currentTimeMillis() - 30 * DAY);
        assertEquals(0, unlock());
    }
}
