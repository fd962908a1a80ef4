/*
 * Waits ftime seconds and then ends through onEnd, showing nothing. The sequence runs on the
 * effect node itself, so pause and resume act on this node rather than on a sprite.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;

public class Effect_딜레이 extends Effect_Base
{
	CCSequence m_action;
	
	public Effect_딜레이(float ftime, Listener listener)
	{
		m_Listener = listener;
		
		// With ftime 0.5, onEnd is called 0.5 s after onStart.
		CCDelayTime delay = CCDelayTime.action(ftime);
		CCCallFunc callback = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(delay, callback);
	}
	

	@Override
	public void onPause() 
	{
		if(m_bStart == false)
			return;
		
		pauseSchedulerAndActions();
	}
	
	@Override
	public void onResume() 
	{
		if(m_bStart == false)
			return;

		resumeSchedulerAndActions();
	}


	@Override
	public void onStart()
	{
		super.onStart();

		runAction(m_action);
	}
	
}
