/*
 * Robolectric tests of the JniBrige bridge: its singleton accessors, alarm scheduling and
 * cancelling against the shadow AlarmManager, and calls toward native code, seen as log lines
 * under the tag megjb. Each test first sets up a ZodiacRescue, so the bridge has a context to work
 * with. The helpers drain the main looper before reading, because the stub GL view posts queued
 * events there.
 */
package com.mirenor.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.lanrorix.zodiacrescue.threeinone.ZodiacRescue;
import com.mirenor.receiver.AlarmReceiver;
import com.mirenor.share.ShareManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JniBrigeTest {
	private ZodiacRescue game;
	private JniBrige bridge;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(ZodiacRescue.class).setup().get();
		bridge = (JniBrige) JniBrige.instance();
	}

	private List<ScheduledAlarm> alarms() {
		// Idling first makes sure anything posted to the main looper has run before the alarms are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlarmManager am = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
		return am.getScheduledAlarms();
	}

	private List<String> megjbLog() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> calls = new ArrayList<String>();
		// Each message names the call and its argument, e.g. "setSoundEnabled 1", so a test can
		// compare the whole list of calls in order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("megjb")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void instanceIsAlwaysTheSameBridge() {
		assertSame(bridge, JniBrige.instance());
		assertSame(bridge, JniBrige.getInstance());
	}

	@Test
	public void startAlarmKeepsOneAlarmToTheReceiver() {
		bridge.startAlarm("30");
		// The second call with the same delay must replace the alarm, not add to it, so exactly
		// one alarm must remain.
		bridge.startAlarm("30");
		List<ScheduledAlarm> alarms = alarms();
		assertEquals(1, alarms.size());
		ScheduledAlarm alarm = alarms.get(0);
		assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
		// "30" is read as seconds: 30 × 1000 = 30000 ms after elapsedRealtime. This holds because
		// Robolectric's clock stands still while the test runs.
		assertEquals(SystemClock.elapsedRealtime() + 30000, alarm.getTriggerAtMs());
		assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void startAlarmSchedulesNothingWhileIsStartAlarm() {
		// isStartAlarm is static and outlives this test, so finally restores false for the tests
		// that follow.
		ShareManager.isStartAlarm = true;
		try {
			bridge.startAlarm("30");
			assertTrue(alarms().isEmpty());
		} finally {
			ShareManager.isStartAlarm = false;
		}
	}

	@Test
	public void cancleAlarmLeavesNoAlarm() {
		bridge.startAlarm("30");
		// The argument is an empty string; the test only needs the earlier alarm to be gone.
		bridge.cancleAlarm("");
		assertTrue(alarms().isEmpty());
	}

	@Test
	public void doSdkSoundEnabledTellsNativeTheSoundIsOn() {
		bridge.doSdkSoundEnabled("");
		assertEquals(List.of("setSoundEnabled 1"), megjbLog());
	}

	@Test
	public void doSdkBillingReportsTheResultOnTheGlQueue() {
		bridge.doSdkBilling("001");
		// Checked before megjbLog idles the looper, so the result must travel through the queued
		// event path rather than be logged at once.
		assertTrue(ShadowLog.getLogsForTag("megjb").isEmpty());
		// 2 is the code the billing stub always answers, so the game is told the purchase failed.
		assertEquals(List.of("billingResult 2"), megjbLog());
	}
}
