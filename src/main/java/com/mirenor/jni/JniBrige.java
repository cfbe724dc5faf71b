/*
 * Bridges native game code to Android alarms and the billing SDK through a lazily created
 * singleton that holds the Activity passed to init. Alarm and billing work is posted to that
 * Activity's UI thread, so init must run before them. Both alarm methods build the same broadcast
 * PendingIntent for AlarmReceiver, so cancelling matches the alarm that was set. Results go back
 * to the game through the native methods.
 */
package com.mirenor.jni;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.mirenor.receiver.AlarmReceiver;
import com.mirenor.share.ShareManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class JniBrige {
    private static JniBrige _instance;
    static String TAG = "ZodiacRescue";
    public Activity context = null;
	
    public static Object instance(){
        return getInstance();
    }
    
    public static JniBrige getInstance(){
        if(_instance == null)
        {
            _instance = new JniBrige();
            Log.v(TAG, "instance init success");
        }
        return _instance;
    }
    
	public void init(Activity ctx){
        context = ctx;
        Log.d(TAG, "Starting setup.");
        context.runOnUiThread(new Runnable() {
			public void run() {
	    		
			}			
		});        
	}
	
    public void startAlarm(final String param) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				// Scheduling is skipped whenever ShareManager.isStartAlarm is true.
				if (!ShareManager.isStartAlarm) {
					// param is a delay in seconds, so "60" gives firstTime = now + 60000 ms; a
					// non-numeric string throws NumberFormatException on the UI thread.
					int alarmTime = Integer.parseInt(param);
					AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
					PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					long firstTime = SystemClock.elapsedRealtime()+alarmTime*1000;
					// Clears any earlier alarm for this PendingIntent before the new one is set.
					am.cancel(pendingIntent);
					// ELAPSED_REALTIME does not wake the device; the broadcast is delivered once
					// it is next awake.
					am.set(AlarmManager.ELAPSED_REALTIME, firstTime, pendingIntent);
				}
			}
		});
	}
    
	public void cancleAlarm(final String param) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				am.cancel(pendingIntent);
			}
		});
	}
	
	/**
	 * param is ignored; the SDK's music setting reaches native code as 1 for enabled and 0 for
	 * disabled.
	 */
	public void doSdkSoundEnabled(String param){
		boolean isEnabled = GameInterface.isMusicEnabled();
		setSoundEnabled(isEnabled?1:0);
	}

	/**
	 * Starts billing for the given pay code and reports the result code to native code.
	 * 
	 * @param param pay code
	 */
	public void doSdkBilling(final String param){
		context.runOnUiThread(new Runnable() {
			public void run() {
				int acquireMode = 2;
				
				GameInterface.doBilling(context, 2, acquireMode, param, null,new GameInterface.IPayCallback() {
					
					@Override
					public void onResult(final int resultCode, String billingIndex, Object arg) {
						// Native code is called on the Cocos2d-x GL thread, so the result is
						// queued there as the integer code's decimal string.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {  
							
			                @Override  
			                public void run() {  
			                    //这里是在GL线程中执行  
			            		billingResult(String.valueOf(resultCode));
			                }  
			            });
					}
				});
			}
		});
	}
	
	public native void setSoundEnabled(int enabled);
	public native void energyRecover();
	public native void exitGame();
	public native void billingResult(String code);
}
