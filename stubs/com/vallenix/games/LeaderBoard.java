// Stand-in for the Play Games leaderboards that AppStartActivity uses, which can't be had here: each board keeps
// the best score submitted to it; showing a board displays that score in a dialog.
package com.vallenix.games;

import java.util.HashMap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class LeaderBoard {
	private static LeaderBoard m_instance;
	private final HashMap<Integer, Long> m_mapBest = new HashMap<Integer, Long>();

	public static LeaderBoard GetInstance() {
		if (m_instance == null)
			m_instance = new LeaderBoard();
		return m_instance;
	}

	public void Submit(int board, long score) {
		if (score > GetScore(board))
			m_mapBest.put(board, score);
	}

	/** The best score on the board, 0 while none was submitted. */
	public long GetScore(int board) {
		Long best = m_mapBest.get(board);
		return best == null ? 0 : best;
	}

	/** The dismiss listener hears when the board is closed. */
	public void Show(Activity activity, int board, DialogInterface.OnDismissListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("리더보드 " + board)
				.setMessage(String.format("최고 기록: %,d", GetScore(board)))
				.setPositiveButton("확인", null)
				.setOnDismissListener(listener)
				.show();
	}
}
