/*
 * Holds the alarm flag and notification ID that the bridge and receiver share as static fields.
 */
package com.mirenor.share;

public class ShareManager {
	public static boolean isStartAlarm = false;
	private static ShareManager _sm;
	
	// 体力恢复通知使用的id.
	public static int ENERGY_NOTIFICATION_ID = 0x123;

	
	public ShareManager getInstance(){
		if (_sm == null) {
			_sm = new ShareManager();
		}
		return _sm;
	}
	
	
}
