/*
 * Plays the bomb sound for the given user and ends at once without any sprite, so there is nothing
 * to pause or resume.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.belrolia.Manager.SoundPlayManager;

public class EffectBomb extends Effect_Base
{
	int 				m_iUser;
	
	public EffectBomb(int user, Listener listener)
	{
		m_Listener					= listener;
		
		m_iUser = user;
		
	}

	public void onPause() 
	{
		
	}
	
	public void onResume()
	{
		
	}
	
	public void onStart() 
	{
		super.onStart();
		SoundPlayManager.fn_폭탄(m_iUser);
		this.onEnd();
	}
	
	
}
