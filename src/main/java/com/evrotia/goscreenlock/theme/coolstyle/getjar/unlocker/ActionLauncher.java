package com.evrotia.goscreenlock.theme.coolstyle.getjar.unlocker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Asks the locker to unlock, with the broadcast com.evrotia.goscreenlock.unlock.
 */
public final class ActionLauncher
{
	public static void launch(Context context, Action action)
	{
		Intent target = null;
		switch (action)
		{
		case PHONE:
			target = new Intent(Intent.ACTION_DIAL);
			break;
		case MESSAGING:
			target = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
			break;
		case CAMERA:
			target = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
			break;
		default:
			break;
		}
		sendUnlock(context, target, null);
	}

	/**
	 * Type 3 with the Intent to start after unlocking (Bundle "shareIntent"), or type 0 for a plain
	 * unlock; action is the locker's own command, or null.
	 */
	public static void sendUnlock(Context context, Intent shareIntent, String action)
	{
		Intent unlock = new Intent("com.evrotia.goscreenlock.unlock");
		unlock.putExtra("theme", context.getPackageName());
		if (shareIntent != null)
		{
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			unlock.putExtra("type", 3);
			Bundle bundle = new Bundle();
			bundle.putParcelable("shareIntent", shareIntent);
			unlock.putExtra("shareIntent", bundle);
		}
		else
		{
			unlock.putExtra("type", 0);
		}
		unlock.putExtra("action", action);
		unlock.putExtra("pkgname", (String) null);
		unlock.putExtra("classname", (String) null);
		context.sendBroadcast(unlock);
	}
}
