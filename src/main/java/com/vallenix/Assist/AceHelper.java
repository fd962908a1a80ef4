package com.vallenix.Assist;

/**
 * Settings shared by the whole app. G reads them from the save file and writes them back; the
 * sound ids are set by SoundPlayManager at start.
 */
public final class AceHelper {
	public static boolean m_bLoadSaveFile = false;	// 세이브파일 로드여부
	public static String m_sUID;					// UID
	public static int m_iSaveVer = 0;				// 저장파일 버젼
	public static boolean m_bMessageAlarm = true;	// 알림 허용
	public static boolean m_bSound = true;			// 효과음
	public static boolean m_bBGM = true;			// 배경음
	public static boolean m_bVibrate = true;		// 진동
	public static boolean m_bReview = false;		// 리뷰
	public static int m_iGameSpeed = 4;				// 게임속도 1-4
	public static int m_iPopupSoundResID;			// 팝업 사운드
	public static int m_iButtonSoundResID;			// 버튼 사운드
}
