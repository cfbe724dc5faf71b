/*
 * The game's only activity: it fills the screen with the cocos2d-x GL view, then hands itself to
 * the JniBrige singleton, which keeps it as context.
 */
package com.lanrorix.zodiacrescue.threeinone;

import android.app.Activity;
import android.os.Bundle;

import com.mirenor.jni.JniBrige;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ZodiacRescue extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Cocos2dxGLSurfaceView(this));
		JniBrige.getInstance().init(this);
	}
}
