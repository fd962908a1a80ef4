/*
 * Schedules four reminder broadcasts 24, 72, 168 and 360 hours (1, 3, 7 and 15 days) from now,
 * each aimed at its own receiver class, and cancels them again. Both entry points do nothing
 * unless AceHelper.m_bMessageAlarm is set. DelAlarm rebuilds the same intent and request code so
 * the system matches it to the PendingIntent that AddAlarm registered.
 */
package com.belrolia.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.vallenix.Assist.AceHelper;
import com.belrolia.Receiver.AlarmReceiver1;
import com.belrolia.Receiver.AlarmReceiver2;
import com.belrolia.Receiver.AlarmReceiver3;
import com.belrolia.Receiver.AlarmReceiver4;

import java.util.Calendar;

public class Manager_알림 {

	public static void AlarmRegister(Context context)
	{
		// If the flag is cleared after alarms were registered, AlarmCancel also returns early, so
		// those earlier alarms are left in place.
		if (false == AceHelper.m_bMessageAlarm)
		{
			return;
		}
		
		// The int literals select the int overload of AddAlarm, which schedules the alarm. Offsets
		// are in hours.
		AddAlarm(context, AlarmReceiver1.class, 24);
		AddAlarm(context, AlarmReceiver2.class, 72);
		AddAlarm(context, AlarmReceiver3.class, 168);
		AddAlarm(context, AlarmReceiver4.class, 360);
	}
	
	public static void AlarmCancel(Context context)
	{
		if (false == AceHelper.m_bMessageAlarm)
		{
			return;
		}
		
		DelAlarm(context, AlarmReceiver1.class);
		DelAlarm(context, AlarmReceiver2.class);
		DelAlarm(context, AlarmReceiver3.class);
		DelAlarm(context, AlarmReceiver4.class);
	}
	
	public static void AddAlarm(Context context, Class<?> cls, long time)
	{
	}
	
	/**
	 * Schedules one wake-up broadcast to cls at the current wall-clock time plus time hours.
	 */
	public static void AddAlarm(Context context, Class<?> cls, int time)
	{
		Intent intent = new Intent(context, cls);
        // Each receiver class gives an intent with a distinct component, so the four alarms get
        // separate PendingIntents even though all use request code 0.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.HOUR adds whole hours. For example, 72 lands three days from now at the same
        // minute.
        calendar.add(Calendar.HOUR, time);
        
        // Schedule the alarm!
        AlarmManager alaramManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        
        // Before KitKat, set fires exactly. From KitKat it may be batched, so setExact is used,
        // and from M onward setExactAndAllowWhileIdle also lets the alarm fire in Doze idle mode.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
        	alaramManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
        else if(Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
        	alaramManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
        else if(Build.VERSION_CODES.M <= Build.VERSION.SDK_INT)
        {
        	alaramManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        }
	}
	
	public static void DelAlarm(Context context, Class<?> cls)
	{
		Intent intent = new Intent(context, cls);
        // The intent and request code must equal those in AddAlarm, or cancel will not match the
        // scheduled alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Cancel the alarm
        AlarmManager alaramManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alaramManager.cancel(sender);
	}
}
