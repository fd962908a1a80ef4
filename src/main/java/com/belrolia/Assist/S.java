/*
 * Holds static, app-wide references that other code reads through S; G, for example, calls S.U for
 * random numbers, IDs and number formatting.
 */
package com.belrolia.Assist;

import com.vallenix.Assist.U;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Manager.SceneManager;

/**
 * No field is assigned here, so each stays null until other code sets it.
 */
public final class S {
	
	// 메인 액티비티
	public static AppStartActivity MainActivity;			
	// 리소스 매니저
	public static ResourcesManager ResourcesManager;		
	// 씬 매니저
	public static SceneManager SceneManager;		
	// 게임데이터
	public static G G;	
	
	// 유틸
	public static U U;	
	public static MovieView MovieView;

}
