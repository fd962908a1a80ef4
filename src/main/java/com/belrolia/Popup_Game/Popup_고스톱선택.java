/*
 * Shows the go-or-stop prompt. The constructor works out the payout for stopping now from the user
 * game manager's score, scale and per-point stake, then lays out the box with that amount and the
 * choice buttons, and decides whether the clear mark takes part. onEnter starts the box's opening
 * action. When the mark is still visible, it also starts a delayed pop-in whose two callbacks play
 * a sound and then start an endless pulse. Both touch handlers read one piece of shared state, the
 * return button's visibility. It switches between box mode, which forwards touches to the base
 * class, and board-view mode, which watches only the return button.
 */
package com.belrolia.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Game.GameManager;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

//=================================================================================================
public class Popup_고스톱선택 extends Popup_Base  //------------------------------
//=================================================================================================
{
	/**
	 * These references are copied from S once, when the popup is built, so a later reassignment of
	 * the S fields does not reach an existing popup.
	 */
	AppStartActivity MainActivity		= S.MainActivity;
	SceneManager	 SceneManager		= S.SceneManager;
	G				 gameData			= S.G;
	U				 utils				= S.U;

	CCSprite  m_sprite팝업     = MakeSprite("popup/pop_box0.png");
	CCLabel   m_label타이틀    = MakeLabel("고 하시겠습니까?", 382,  44, CENTER,  40, ccWHITE3);
	/**
	 * Starts empty; the constructor fills it with the stop payout.
	 */
	CCLabel   m_label금액      = MakeLabel(""               , 382,  44, CENTER,  40, ccWHITE3);
	CCSprite  m_sprite바닥보기 = MakeSprite("popup/pop_btn23.png");
	/**
	 * Added to the popup itself rather than to the box, so it can still be drawn while the box is
	 * hidden for the board view.
	 */
	CCSprite  m_sprite돌아가기 = MakeSprite("popup/pop_btn24.png");
	/**
	 * Starts at scale 0 and only grows into view through the action run in fn_클리어액션.
	 */
	CCSprite  m_sprite클리어   = MakeSprite("popup/mark_clear.png");

	//=============================================================================================
	public Popup_고스톱선택(PopupListener pListener)
	//=============================================================================================
	{
		super(240, 346, pListener);

		// 스톱시의 금액 표시
		GameManager manager = gameData.m_유저게임매니저;
		// The three factors are multiplied as a long; for example score 5, scale 2 and a stake of
		// 100 give 1000, which the next line wraps as + before and 냥 after the fn_숫자스트링 text.
		long lMoney = manager.m_iScore * manager.m_lScale * gameData.m_i점당판돈;
		m_label금액.setString(String.format("+%s냥", gameData.fn_숫자스트링(lMoney)));

		// The Yes image follows the go count: m_iGo of 2 picks popup/pop_btn3.png.
		m_spriteYes = MakeSprite( String.format("popup/pop_btn%d.png", manager.m_iGo+1));
		m_spriteNo  = MakeSprite("popup/pop_btn10.png");          

		// Hidden at first; the visibility of this button is the mode flag that both touch handlers
		// read.
		AddChild(this, m_sprite돌아가기, 148, 290).setVisible(false);
		//-----------------------------------------------------------------------------------------
		AddChildCenter(this   , m_sprite팝업    , DLG_X, DLG_Y);
		AddChild(m_sprite팝업 , m_label타이틀   ,   0,  28);
		AddChild(m_sprite팝업 , MakeLabel("스톱 시", 382,  28, CENTER,  24, ccWHITE3),   0, 120);
		AddChild(m_sprite팝업 , m_label금액     ,   0, 154);
		AddChild(m_sprite팝업 , m_sprite바닥보기, 134, 252);
		// In this popup Yes sits on the left at x 52 and No on the right at x 202.
		AddChild(m_sprite팝업 , m_spriteYes     ,  52, 296);
		AddChild(m_sprite팝업 , m_spriteNo      , 202, 296);
		//-----------------------------------------------------------------------------------------
		AddChildCenter(m_sprite팝업, m_sprite클리어, 326, 282);
		// Scale 0 keeps the mark unseen until the pop-in action grows it. The check that follows
		// hides it entirely when fn_Get컴머니 exceeds lMoney, so an equal amount still shows it.
		m_sprite클리어.setScale(0.0f);

		// 컴머니가 획득 금액보다 많으면 클리어 마크를 숨김
		if(gameData.fn_Get컴머니() > lMoney) m_sprite클리어.setVisible(false);
	}

	//=============================================================================================
	@Override public void onEnter()
	//=============================================================================================
	{
		// The base entry runs first, then the box's opening action. The clear sequence is started
		// last and does nothing if the constructor hid the mark.
		super.onEnter();
		gameData.fn_팝업시작액션(m_sprite팝업);
		fn_클리어액션();
	}

	//=============================================================================================
	@Override public void onKeyBack() {};
	//=============================================================================================

	//=============================================================================================
	@Override public void onTouchDown(float x, float y)
	//=============================================================================================
	{
		//-----------------------------------------------------------------------------------------
		if(m_sprite돌아가기.getVisible())
		//-----------------------------------------------------------------------------------------
		{
			// In board-view mode the base class's press state is cleared and its handler is
			// skipped, so only the return button can react to this touch.
			m_touchNode =  null;
			m_pressNode = null;
			m_pressScale = 1.0f;
			if(                  TouchDownCheck(m_sprite돌아가기, x, y)) ButtonDownEffect(m_sprite돌아가기, true);
		}
		//-----------------------------------------------------------------------------------------
		else
		//-----------------------------------------------------------------------------------------
		{
			// In box mode the base class handles the touch first, and the board-view button is
			// then checked here as well.
			super.onTouchDown(x, y);
			if(                  TouchDownCheck(m_sprite바닥보기, x, y)) ButtonDownEffect(m_sprite바닥보기, true);
		}
	}

	/**
	 * Mirrors onTouchDown: the same visibility flag picks the mode, and a completed tap on either
	 * toggle button swaps which of the box and the return button is shown.
	 */
	@Override public void onTouchUp(float x, float y)
	{
		//-----------------------------------------------------------------------------------------
		if(m_sprite돌아가기.getVisible())
		//-----------------------------------------------------------------------------------------
		{
			// Undoes a press effect only when one was recorded after the reset on touch-down.
			if(m_pressNode != null) ButtonUpEffect();

			if(                  TouchUpCheck(m_sprite돌아가기, x, y))
			{
				// Showing the box again puts both handlers back into box mode on the next touch.
				m_sprite돌아가기.setVisible(false);
				m_sprite팝업.setVisible(true);
			}
		}
		//-----------------------------------------------------------------------------------------
		else
		//-----------------------------------------------------------------------------------------
		{
		    super.onTouchUp(x, y);
			if                   (TouchUpCheck(m_sprite바닥보기, x, y))
			{
				// Hiding the box hides every child added to it, leaving the return button as the
				// only control on screen.
				m_sprite팝업.setVisible(false);
				m_sprite돌아가기.setVisible(true);
			}
		}
	}

	//=============================================================================================
	public void fn_클리어액션()
	//=============================================================================================
	{
		// Runs only for a mark the constructor left visible, so a hidden mark keeps scale 0 and no
		// sound plays.
		if(m_sprite클리어.getVisible())
		{
			CCDelayTime damp = CCDelayTime.action(0.6f);
			// CCCallFunc finds the callback by the method-name string, so fn_클리어사운드 and fn_클리어액션2
			// must stay public and keep these exact names.
			CCCallFunc  cbsm = CCCallFunc.action(this, "fn_클리어사운드");
			CCScaleTo   act1 = CCScaleTo.action(0.5f, 1.2f);
			CCScaleTo   act2 = CCScaleTo.action(0.5f, 1.0f);
			CCCallFunc  cbsa = CCCallFunc.action(this, "fn_클리어액션2");
			// Timeline: a 0.6 s pause, the sound, growth to 1.2 over 0.5 s, a settle to 1.0 over
			// 0.5 s, and then, at 1.6 s, the endless pulse starts.
			CCSequence  seq0 = CCSequence.actions(damp, cbsm, act1, act2, cbsa);
			m_sprite클리어.runAction(seq0);
		}
	}

	//=============================================================================================
	public void fn_클리어사운드()
	//=============================================================================================
	{
		// Called by the sequence just as the mark begins to grow.
		SoundPlayManager.fn_알림();
	}

	//=============================================================================================
	public void fn_클리어액션2()
	//=============================================================================================
	{
		// Started only after the one-time pop-in has finished, so the two scale actions never run
		// on the mark at once.
		m_sprite클리어.runAction(Cocos2dManager.MakeActionScaleUpDownForever(0.5f, 0.2f));
	}

}
