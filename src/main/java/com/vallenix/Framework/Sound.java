package com.vallenix.Framework;

import android.media.MediaPlayer;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCDirector;

/**
 * Effects and looping background music from raw resources. Effects are silent while
 * AceHelper.m_bSound is off and music while m_bBGM is off. A player the device cannot create is
 * skipped.
 */
public class Sound {
	private static MediaPlayer m_Bgm;
	private static int m_iBgmResID;

	public static void PlayEffect(int resId) {
		if (!AceHelper.m_bSound)
			return;
		MediaPlayer player = MediaPlayer.create(CCDirector.sharedDirector().getActivity(), resId);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
	}

	/** The same track asked for again keeps playing; another one replaces it. */
	public static void PlayBgm(int resId) {
		if (!AceHelper.m_bBGM)
			return;
		if (m_Bgm != null && m_iBgmResID == resId)
			return;
		StopBgm();
		m_Bgm = MediaPlayer.create(CCDirector.sharedDirector().getActivity(), resId);
		if (m_Bgm != null) {
			m_iBgmResID = resId;
			m_Bgm.setLooping(true);
			m_Bgm.start();
		}
	}

	public static void PauseBgm() {
		if (m_Bgm != null && m_Bgm.isPlaying())
			m_Bgm.pause();
	}

	public static void ResumeBgm() {
		if (m_Bgm != null && AceHelper.m_bBGM)
			m_Bgm.start();
	}

	public static void StopBgm() {
		if (m_Bgm != null) {
			m_Bgm.stop();
			m_Bgm.release();
			m_Bgm = null;
		}
		m_iBgmResID = 0;
	}
}
