package com.belrolia.Assist;

import com.belrolia.gostop_world.R;

/**
 * Settings that ship with the app (res/values/ints.xml), read once from the main activity.
 */
public final class AppSet {
	private static AppSet m_instance;

	public int m_iCross;	// LiveOps 크로스 팝업 스페이스 1-5

	private AppSet()
	{
		m_iCross = S.MainActivity.getResources().getInteger(R.integer.cross_space);
	}

	public static AppSet GetInstance() {
		if( m_instance == null )
			m_instance = new AppSet();

		return m_instance;
	}
}
