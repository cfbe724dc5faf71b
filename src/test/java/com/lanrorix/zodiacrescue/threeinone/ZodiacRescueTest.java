/*
 * Robolectric test of the launch path. The package's launcher intent opens GameOpenActivity, which
 * must start ZodiacRescue. Setting that activity up must leave it as the JniBrige context.
 */
package com.lanrorix.zodiacrescue.threeinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import cn.cmgame.billing.api.GameOpenActivity;

import com.mirenor.jni.JniBrige;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZodiacRescueTest {

	@Test
	public void launcherOpensTheGameWhichBindsTheBridge() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		GameOpenActivity open = Robolectric.buildActivity(GameOpenActivity.class, launch).setup().get();
		// This reads the intent that GameOpenActivity passed to startActivity, whose class name
		// comes from the app's g_class_name string.
		Intent next = shadowOf(open).getNextStartedActivity();
		assertEquals(ZodiacRescue.class.getName(), next.getComponent().getClassName());

		ZodiacRescue game = Robolectric.buildActivity(ZodiacRescue.class, next).setup().get();
		// assertSame, not assertEquals: the bridge must hold this very activity instance.
		assertSame(game, JniBrige.getInstance().context);
	}
}
