/*
 * Posts an energy-full notification when the alarm broadcast arrives, but only while the bridge
 * singleton has no Activity set. Tapping the notification opens the billing SDK's
 * GameOpenActivity.
 */
package com.mirenor.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cmgame.billing.api.GameOpenActivity;

import com.lanrorix.zodiacrescue.threeinone.R;
import com.mirenor.jni.JniBrige;
import com.mirenor.share.ShareManager;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The singleton lives per process, so after a restart its context stays null until init
		// runs.
		if (JniBrige.getInstance().context == null) {
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Intent contentIntent = new Intent(context,GameOpenActivity.class);
			PendingIntent pi = PendingIntent.getActivity(context, 0, contentIntent,PendingIntent.FLAG_UPDATE_CURRENT);
			
			Notification notif = new Notification(R.drawable.icon, "主人，主人！你是不是把人家忘了。你现在体力满满的，快带我去玩儿吧",System.currentTimeMillis());
			notif.defaults |= Notification.DEFAULT_SOUND;
			notif.setLatestEventInfo(context, "主人，主人", "你是不是把人家忘了。你现在体力满满的，快带我去玩儿吧", pi);
			// The fixed ID means a repeated alarm replaces the earlier notification instead of
			// adding another.
			nm.notify(ShareManager.ENERGY_NOTIFICATION_ID, notif);
		}
	}
}
