/*
 * Shows nothing and builds no actions; onStart only calls the base class, and pause and resume do
 * nothing beyond their start check.
 */
package com.belrolia.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;

public class Effect_밀기 extends Effect_Base
{
	public Effect_밀기(Listener listener)
	{
	}
	

	@Override
	public void onPause() 
	{
		if(m_bStart == false)
			return;
		
	}
	
	@Override
	public void onResume() 
	{
		if(m_bStart == false)
			return;

	}


	@Override
	public void onStart()
	{
		super.onStart();

	}
	
}
