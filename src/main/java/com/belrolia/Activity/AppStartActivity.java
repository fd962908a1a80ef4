package com.belrolia.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.vallenix.Assist.U;
import com.vallenix.ads.AdsListener;
import com.vallenix.ads.InterstitialAds;
import com.vallenix.games.LeaderBoard;
import com.vallenix.igaworks.IGAWorks;
import com.vallenix.igaworks.LiveOps;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.Manager_알림;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The launcher activity: shows the engine's view, fills S, loads the save file and starts the
 * logo scene. Everything Android gives it (touches, back key, pause and resume) goes on to
 * SceneManager.
 */
public class AppStartActivity extends Activity {

	CCGLSurfaceView m_GLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The framework finds the activity through the director, so the view comes first.
		m_GLSurfaceView = new CCGLSurfaceView(this);
		setContentView(m_GLSurfaceView);
		CCDirector.sharedDirector().attachInView(m_GLSurfaceView);
		CCDirector.sharedDirector().setScreenSize(480, 800);

		S.MainActivity = this;
		S.G = G.GetInstance();
		S.U = new U();
		S.SceneManager = SceneManager.GetInstance();

		SoundPlayManager.SetPopupResID();
		SoundPlayManager.SetButtonResID();

		// 세이브파일 로드
		S.G.fn_세이브파일로드();

		// LiveOps 시작 (유저레벨을 타게팅 데이터로)
		IGAWorks.GetInstance().SetActivity(this);
		LiveOps.GetInstance().onCreate("user_level", S.G.m_i유저레벨);

		S.SceneManager.StartFirstScene();
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// 돌아오면 알림 취소
		Manager_알림.AlarmCancel(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		S.SceneManager.onResume();
		LiveOps.GetInstance().onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		S.SceneManager.onPause();
		S.G.fn_세이브파일저장();
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		// 화면을 떠나면 알림 등록 (1, 3, 7, 15일)
		Manager_알림.AlarmRegister(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// The running scene exits while G's managers are still there.
		CCDirector.sharedDirector().end();
		S.SceneManager.Destroy();
		S.G.Destroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		LiveOps.GetInstance().onNewIntent(intent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		S.SceneManager.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			S.SceneManager.onKeyBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 저장하고 앱 종료
	 */
	public void fn_앱종료()
	{
		S.G.fn_세이브파일저장();
		finish();
	}

	/**
	 * 전면광고가 준비되어 있지 않으면 로드
	 */
	public void fn_전면광고로드체크()
	{
		if(!InterstitialAds.GetInstance().IsLoaded())
		{
			InterstitialAds.GetInstance().Load();
		}
	}

	/**
	 * Shows the interstitial unless ads are removed or none is ready; then onClosed comes at once.
	 */
	public void fn_전면광고보기(final AdsListener listener)
	{
		if(S.G.m_b광고제거 || !InterstitialAds.GetInstance().IsLoaded())
		{
			listener.onClosed();
			return;
		}

		S.SceneManager.onPausePopup();
		InterstitialAds.GetInstance().Show(new AdsListener() {
			@Override
			public void onClosed() {
				S.SceneManager.onResumePopup();
				listener.onClosed();
			}
		});
	}

	public void RegisterLeaderBoard(int board, long score)
	{
		LeaderBoard.GetInstance().Submit(board, score);
	}

	public void ShowLeaderBoard(int board)
	{
		S.SceneManager.onPausePopup();
		LeaderBoard.GetInstance().Show(this, board, new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				S.SceneManager.onResumePopup();
			}
		});
	}
}
