package com.vallenix.Interface;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;

/**
 * What the activity asks of the app's scene manager.
 */
public interface SceneManager_Interface {
	void Destroy();

	Scene_Base GetScene();

	void StartFirstScene();

	void CallScene(int sceneid);

	void onPause();

	void onPausePopup();

	void onResume();

	void onResumePopup();

	void onKeyBack();

	void onTouchEvent(MotionEvent event);
}
