/*
 * Robolectric tests of what AlarmReceiver does with its broadcast. With no game context on
 * JniBrige, it posts one energy reminder notification that opens GameOpenActivity. With a game set
 * up, it posts nothing. deliverAlarm sends the broadcast straight to the receiver and idles the
 * main looper before reading the notifications.
 */
package com.mirenor.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cmgame.billing.api.GameOpenActivity;

import com.lanrorix.zodiacrescue.threeinone.R;
import com.lanrorix.zodiacrescue.threeinone.ZodiacRescue;
import com.mirenor.jni.JniBrige;
import com.mirenor.share.ShareManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	private ShadowNotificationManager deliverAlarm() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void remindsThePlayerWhenNoGameRuns() {
		// The bridge is static, so a game set up in an earlier test may have left its context
		// behind; clearing it makes "no game runs" true here.
		JniBrige.getInstance().context = null;
		ShadowNotificationManager nm = deliverAlarm();
		assertEquals(1, nm.size());
		Notification n = nm.getNotification(ShareManager.ENERGY_NOTIFICATION_ID);
		assertEquals(R.drawable.icon, n.icon);
		assertEquals("主人，主人", shadowOf(n).getContentTitle().toString());
		assertEquals("你是不是把人家忘了。你现在体力满满的，快带我去玩儿吧", shadowOf(n).getContentText().toString());
		// The mask tests only the sound flag; other default bits may be set or not.
		assertNotEquals(0, n.defaults & Notification.DEFAULT_SOUND);
		// Tapping the reminder goes through the launcher activity rather than straight to
		// ZodiacRescue.
		assertEquals(GameOpenActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void staysQuietWhileTheGameRuns() {
		// Setting up the game binds it as the bridge context, which the receiver then finds there.
		Robolectric.buildActivity(ZodiacRescue.class).setup();
		assertEquals(0, deliverAlarm().size());
	}
}
