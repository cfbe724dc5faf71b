/*
 * Loads the native library when the application starts, printing the error and continuing if
 * loading fails.
 */
package com.lanrorix.zodiacrescue.threeinone;

import android.app.Application;

public class CmgameApplication extends Application {
	
	@Override
	public void onCreate() {
		
        try {
        	System.loadLibrary("megjb");
		} catch (Exception | UnsatisfiedLinkError exp) {
			exp.printStackTrace();
			System.out.println("加载megjb库失败");
		}
	}
}
