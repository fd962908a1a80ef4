/*
 * Checks the app's reminders under Robolectric. One receiver broadcast posts a single notification
 * titled with the app name, and tapping it opens AppStartActivity. Stopping the activity schedules
 * alarms 1, 3, 7 and 15 days ahead, restarting it cancels them, and none are set while
 * AceHelper.m_bMessageAlarm is false. LiveOps client pushes post only once their delay has passed,
 * and only while pushes are enabled.
 */
package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.belrolia.Receiver.AlarmReceiver3;
import com.belrolia.gostop_world.R;
import com.vallenix.igaworks.LiveOps;
import com.vallenix.Assist.AceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppTestBase {
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void alarmReceiverPostsTheAppsNotificationThatOpensTheApp() {
		app.sendBroadcast(new Intent(app, AlarmReceiver3.class));
		// Runs the main-looper tasks the broadcast queued, so the receiver has finished before the
		// manager is read.
		idle(0);
		List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(AppStartActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void leavingRegistersFourAlarmsReturningCancelsThemAndNoneWhileAlarmsAreOff() {
		start();
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		assertEquals(0, alarms.getScheduledAlarms().size());

		// Taken before stop(), so each trigger time minus now is a whole number of days plus a few
		// milliseconds.
		long now = System.currentTimeMillis();
		controller.pause().stop();
		List<Long> days = new ArrayList<Long>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
			days.add(Math.round((alarm.getTriggerAtMs() - now) / 86400000.0));
		// Sorted so the check does not depend on the order in which the alarms were registered.
		Collections.sort(days);
		assertEquals(List.of(1L, 3L, 7L, 15L), days);

		// Coming back to the app cancels every alarm that leaving it set.
		controller.restart();
		assertEquals(0, alarms.getScheduledAlarms().size());

		// With message alarms off, the same pause and stop schedules nothing.
		AceHelper.m_bMessageAlarm = false;
		controller.pause().stop();
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void liveOpsClientPushesArePostedAfterTheirDelayOnlyWhilePushesAreOn() {
		start();
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		LiveOps.GetInstance().SetPushEnable(false);
		LiveOps.GetInstance().SetNormalTextPushEvent(1000, "보상이 도착했어요", 1);
		// 2000 ms is well past the 1000 ms delay, so this empty result is due to pushes being off,
		// not to timing.
		idle(2000);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());

		LiveOps.GetInstance().SetPushEnable(true);
		LiveOps.GetInstance().SetBigTextPushEvent(1000, "요약", "제목", "본문", "펼친 글", 2);
		// At 500 ms the 1000 ms delay has not run, so nothing is posted yet.
		idle(500);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
		// The clock is now 1500 ms past scheduling. The push is found under id 2, the last
		// argument given, and its text is the third string.
		idle(1000);
		assertEquals("본문", shadowOf(manager).getNotification(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}
}
