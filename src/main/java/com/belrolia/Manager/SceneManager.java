/*
 * Singleton that builds the active scene from a numeric id, swaps scenes on the UI thread, and
 * routes pause, resume, back-key and touch events. m_iSceneState gates all of this routing: events
 * reach the popup manager or the scene only while the state is 2. A scene change runs pop, cache
 * clear and push in that order, resetting the popup, action and effect managers between scenes.
 */
package com.belrolia.Manager;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Interface.SceneManager_Interface;
import com.belrolia.Assist.S;
import com.belrolia.Scene.Scene_게임;
import com.belrolia.Scene.Scene_로고;
import com.belrolia.Scene.Scene_메인;
import com.belrolia.Scene.Scene_스테이지;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class SceneManager implements SceneManager_Interface {
	private static SceneManager m_instance = null;
	private Scene_Base m_Scene;
	/**
	 * The lifecycle, back-key and touch handlers forward anything only while this is 2, so events
	 * arriving during a rebuild are dropped.
	 */
	public int m_iSceneState = 0;	//0 - none, 1 - change, 2 - play
	
	private SceneManager(){}
	
	public static SceneManager GetInstance()
	{
		if(m_instance == null)
		{
			m_instance = new SceneManager();
		}
		
		return m_instance;
	}
	
	@Override
	public void Destroy()
	{
		// Drops only the static reference, so the next GetInstance returns a fresh manager with no
		// scene and state 0.
		m_instance = null;
	}
	
	@Override
	public Scene_Base GetScene()
	{
		return m_Scene;
	}
	
	public int GetSceneID()
	{
		// Works because NewScene stores the scene id as the node tag. Ids are 1 logo, 2 main, 3
		// game, 4 stage.
		return m_Scene.getTag();
	}
	
	private CCScene NewScene(int sceneid)
	{
		// Each new scene starts with touch input enabled, whatever the previous scene left in this
		// flag.
		S.G.m_b터치입력가능 = true;
		CCScene result = CCScene.node();
		
		m_Scene = null;
		// An id outside 1–4 leaves m_Scene null, so the scene is not initialized.
		switch(sceneid)
		{
		case 1: m_Scene = new Scene_로고(); break;	//logo
		case 2: m_Scene = new Scene_메인(); break;	//main
		case 3: m_Scene = new Scene_게임(); break;	//game
		case 4: m_Scene = new Scene_스테이지(); break; //stage
		}
		
		if(m_Scene != null)
		{
			m_Scene.setTag(sceneid);
			// Update scheduling and touch enabling happen before onInit, so the scene is already
			// ticking and touchable when its own setup runs.
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			m_Scene.onInit();
		}
		
		result.addChild(m_Scene);
		
		return result;
	}
	
	@Override
	public void StartFirstScene()
	{
		m_iSceneState = 0;
		// Id 1 is the logo scene. runWithScene starts the director, which later changes use
		// replaceScene for.
		CCScene result = NewScene(1);
		CCDirector.sharedDirector().runWithScene(result);
		m_iSceneState = 2;
	}
	
	@Override
	public void CallScene(final int sceneid)
	{
		// Posted to the UI thread so the teardown and rebuild run there. The state passes through
		// 1 (change) and 0 and ends at 2, which reopens event routing.
		S.MainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_iSceneState = 1;
				PopScene();
				CacheClear();
				
				m_iSceneState = 0;
				PushScene(sceneid);
				
				m_iSceneState = 2;
			}
		});
	}
	
	private void PopScene()
	{
		//기존 Scene의 Action을 정지시키고, 모든 Child를 삭제
		m_Scene.stopAllActions();
		// Stops the old scene's actions and removes every child with cleanup, so nothing from it
		// keeps running after the replacement.
		m_Scene.removeAllChildren(true);
		
		//팝업 / 액션 / 이펙트 매니저의 Reset()
		S.G.m_팝업매니저.Reset();
		// Resetting the three managers prevents popups, actions and effects of the old scene from
		// carrying into the new one.
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
	}
	
	private void PushScene(int sceneid)
	{
		CCScene result = NewScene(sceneid);
		CCDirector.sharedDirector().replaceScene(result);
	}
	
	public void CacheClear()
	{
	}
	
	@Override
	public void onPause()
	{
		// Pauses background music, then the popup, action and effect managers, then the scene
		// itself. onResume mirrors this order.
		if(m_Scene != null && m_iSceneState == 2)
		{
			Sound.PauseBgm();
			
			//팝업매니저의 Pause()
			S.G.m_팝업매니저.Pause();
			
			//액션매니저의 Pause()
			S.G.m_액션매니저.Pause();
			
			//이펙트매니저의 Pause()
			S.G.m_이펙트매니저.Pause();
			
			m_Scene.onPause();
		}
	}
	
	@Override
	public void onPausePopup()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			m_Scene.onPausePopup();
		}
	}
	
	@Override
	public void onResume()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			Sound.ResumeBgm();
			
			//팝업매니저의 Resume()
			S.G.m_팝업매니저.Resume();
			
			//액션매니저의 Resume()
			S.G.m_액션매니저.Resume();
			
			//이펙트매니저의 Resume()
			S.G.m_이펙트매니저.Resume();
			
			m_Scene.onResume();
		}
	}
	
	@Override
	public void onResumePopup()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			m_Scene.onResumePopup();
		}
	}
	
	@Override
	public void onKeyBack()
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			// An open popup consumes the back key, so the scene sees it only when no popup is
			// showing.
			if(S.G.m_팝업매니저.IsPopup() == true)
			{
				S.G.m_팝업매니저.KeyBack();
			}
			else 
			{
				m_Scene.onKeyBack();
			}
			
		}
		
	}
	
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		if(m_Scene != null && m_iSceneState == 2)
		{
			int action = event.getAction();
			// convertToGL flips Android's top-left origin into cocos2d's bottom-left coordinates
			// before any handler sees the point.
			CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
			
			// An open popup receives every touch, even when m_b터치입력가능 is false. Actions other than
			// down, up and move are ignored in every branch.
			if(S.G.m_팝업매니저.IsPopup() == true)
			{
				if(action == MotionEvent.ACTION_DOWN)
				{
					S.G.m_팝업매니저.TouchDownCheck(location.x, location.y);
				}
				else if(action == MotionEvent.ACTION_UP)
				{
					S.G.m_팝업매니저.TouchUpCheck(location.x, location.y);
				}
				else if(action == MotionEvent.ACTION_MOVE)
				{
					S.G.m_팝업매니저.TouchMoveCheck(location.x, location.y);
				}
			}
			else if(S.G.m_b터치입력가능 == true)
			{
				if(action == MotionEvent.ACTION_DOWN)
				{
					m_Scene.onTouchDown(location.x, location.y);
				}
				else if(action == MotionEvent.ACTION_UP)
				{
					m_Scene.onTouchUp(location.x, location.y);
				}
				else if(action == MotionEvent.ACTION_MOVE) 
				{
					m_Scene.onTouchMove(location.x, location.y);
				}
			}
			else {
				// 터치 입력이 막혀 있어도 게임 씬의 자동치기 중에는 터치를 전달
				if(GetSceneID() == 3 && S.G.m_b자동치기)
				{
					if(action == MotionEvent.ACTION_DOWN)
					{
						m_Scene.onTouchDown(location.x, location.y);
					}
					else if(action == MotionEvent.ACTION_UP)
					{
						m_Scene.onTouchUp(location.x, location.y);
					}
					else if(action == MotionEvent.ACTION_MOVE) 
					{
						m_Scene.onTouchMove(location.x, location.y);
					}
				}
			}
		}
	}

}
