package com.belrolia.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.vallenix.cocos2d.R;
import com.belrolia.Activity.AppStartActivity;

/**
 * 알림받을 Local 푸쉬 Receiver
 *
 */
public class AlarmReceiver1 extends BroadcastReceiver {
    /**
     * Posts the same fixed local notification every time this receiver fires. The incoming intent
     * is not read.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

		String sTitle = context.getString(R.string.app_name);
        String sText = "고스톱 월드, 어디까지 가봤나요?";

        NotificationManager notificationManager
                = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		// All four alarm receivers use notification id 0. Clearing it first means each alarm
		// replaces the earlier one instead of stacking.
		if (notificationManager!=null)
            notificationManager.cancel(0);

        Intent notificationIntent = new Intent(context, AppStartActivity.class); //인텐트 설정

        // Every receiver uses request code 0 with FLAG_UPDATE_CURRENT, so they all share one
        // PendingIntent for AppStartActivity. No extras are set, so the update changes nothing.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        //Flag 값으로 FLAG_ACTIVITY_CLEAR_TOP 지정하면 액티비티 실행 시 실행될 액티비티 위에 쌓여있던 액티비티가 제거됨.
        //FLAG_ACTIVITY_SINGLE_TOP - 액티비티를 실행시킬 때 이미 같은 액티비티가 스택의 최상에 존재하는 경우
        //그 액티비티를 다시 생성하지 않고 onNewIntent()가 호출됨.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 버전 오레오 이상일 경우
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // All receivers share this channel id. Creating an existing channel again only updates
            // its name and description. Lights, vibration and importance keep their first values.
            String CHANNEL_ID = "gostop_world_noti";

            // 알림 채널 생성
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, sTitle + " 알림", NotificationManager.IMPORTANCE_DEFAULT);

            // 채널에 대한 기본 설정
            channel.setDescription(sTitle + " 알림 설정");

            // 채널의 빛깔 설정
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);

            // 진동 받게 설정
            channel.enableVibration(true);

            // 진동 패턴 설정
            channel.setVibrationPattern(new long[] { 100, 200, 100, 200 });

            // 잠금 화면에서 보여지게 설정
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            // The vibration pattern is in ms and alternates off and on: 100 off, 200 on, 100 off,
            // 200 on, 600 ms in all.
            notificationManager.createNotificationChannel(channel);


            //푸쉬 설정
            Notification.Builder builder1 = new Notification.Builder(context, CHANNEL_ID);
            builder1.setSmallIcon(R.drawable.icon);
            builder1.setContentTitle(sTitle);
            builder1.setContentText(sText);


            builder1.setWhen(System.currentTimeMillis());
            builder1.setContentIntent(pendingIntent); //인텐트 설정


            Notification notification = builder1.build();
            notificationManager.notify(0, notification);
        }
        else {

            // Before Oreo there is no channel, so DEFAULT_SOUND below is the only sound setting.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context) //NotificationCompat.Builder 생성
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(sTitle) //제목 설정
                    .setContentText(sText) //내용 설정
                    .setDefaults(Notification.DEFAULT_SOUND) // 소리
                    .setWhen(System.currentTimeMillis()) //알림 받은 시간 표시
                    .setContentIntent(pendingIntent); //인텐트 설정

            Notification notification = builder.build();

            notificationManager.notify(0, notification); //설정한 내용대로 알림 실행
        }
    } 
}
