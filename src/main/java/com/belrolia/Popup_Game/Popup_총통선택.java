/*
 * Announces a 총통 hand and asks for a choice. The constructor turns m_i총통카드번호 into the four card
 * images of that group and shows the payout for stopping. It also decides whether the clear mark
 * takes part. The payout uses a fixed 7 points rather than the current score. onEnter opens the
 * box and runs the clear mark's delayed pop-in, whose callbacks play a sound and then start an
 * endless pulse. Touch handling switches between box mode and board-view mode according to whether
 * the return button is visible.
 */
package com.belrolia.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Game.Card;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

//=================================================================================================
public class Popup_총통선택 extends Popup_Base  //-----------------------------------------------------
//=================================================================================================
{
	/**
	 * Copied from S when the popup is built; later changes to S do not reach this instance.
	 */
	AppStartActivity MainActivity		= S.MainActivity;
	SceneManager	 SceneManager		= S.SceneManager;
	G				 gameData			= S.G;
	U				 utils				= S.U;

	CCSprite  m_sprite팝업     = MakeSprite("popup/pop_box0.png");
	CCLabel   m_label타이틀    = MakeLabel("총통입니다!", 382,  44, CENTER,  40, ccWHITE3);
	/**
	 * Filled in by the constructor with the stop payout, in a smaller size than the title to leave
	 * room for the cards.
	 */
	CCLabel   m_label금액      = MakeLabel(""                ,382,  34, CENTER, 30, ccWHITE3);
	CCSprite  m_sprite바닥보기 = MakeSprite("popup/pop_btn23.png");
	CCSprite  m_sprite돌아가기 = MakeSprite("popup/pop_btn24.png");
	/**
	 * Appears only through fn_클리어액션, since the constructor sets its scale to 0.
	 */
	CCSprite  m_sprite클리어   = MakeSprite("popup/mark_clear.png"); 

	//=============================================================================================
	public Popup_총통선택(PopupListener pListener)
	//=============================================================================================
	{
		super(240, 346, pListener);

		// Card numbers run in groups of four, so this finds the first card of the group: a 총통
		// number of 3 gives 9, and cards 9, 10, 11 and 12 are shown.
		int iCardNum = (gameData.m_i총통카드번호-1)*4+1;

		// Each card is scaled to 0.66 so that all four fit side by side, 78 units apart.
		CCSprite csprite0  = MakeSprite(Card.GetFileName(iCardNum  ));     csprite0.setScale(0.66f);
		CCSprite csprite1  = MakeSprite(Card.GetFileName(iCardNum+1));     csprite1.setScale(0.66f);
		CCSprite csprite2  = MakeSprite(Card.GetFileName(iCardNum+2));     csprite2.setScale(0.66f);
		CCSprite csprite3  = MakeSprite(Card.GetFileName(iCardNum+3));     csprite3.setScale(0.66f);

		m_spriteYes = MakeSprite("popup/pop_btn11.png");
		m_spriteNo  = MakeSprite("popup/pop_btn10.png");

		// Hidden on the popup itself; its visibility is the mode flag for both touch handlers.
		AddChild(this, m_sprite돌아가기, 148, 290).setVisible(false);
		//-----------------------------------------------------------------------------------------
		AddChildCenter(this 	 , m_sprite팝업  , DLG_X, DLG_Y);
		AddChild(m_sprite팝업 , m_label타이틀,   0, 28);
		//-----------------------------------------------------------------------------------------
		AddChild(m_sprite팝업, csprite0      ,  40,  82);
		AddChild(m_sprite팝업, csprite1      , 118,  82);
		AddChild(m_sprite팝업, csprite2      , 196,  82);
		AddChild(m_sprite팝업, csprite3      , 274,  82);
		//-----------------------------------------------------------------------------------------
		AddChild(m_sprite팝업 , MakeLabel("스톱 시", 382,  22, CENTER,  18, ccWHITE3),   0, 190);
		AddChild(m_sprite팝업 , m_label금액      ,   0, 212);
		AddChild(m_sprite팝업 , m_sprite바닥보기,  134, 252);
		// Yes on the left and No on the right, as in the go-stop popup.
		AddChild(m_sprite팝업 , m_spriteYes      ,  52, 296);
		AddChild(m_sprite팝업 , m_spriteNo       , 202, 296);
		//-----------------------------------------------------------------------------------------
		AddChildCenter(m_sprite팝업, m_sprite클리어, 326, 282);

		// 스톱시의 금액 표시
		long lMoney = 7L * gameData.m_유저게임매니저.m_lScale * gameData.m_i점당판돈;
		// The payout line above multiplies 7 by the scale and the stake as a long; scale 2 and a
		// stake of 100 give 1400, which is shown with a leading + and a trailing 냥.
		m_label금액.setString(String.format("+%s냥", gameData.fn_숫자스트링(lMoney)));

		// Scale 0 keeps the mark unseen until the pop-in grows it. The check that follows hides it
		// entirely when fn_Get컴머니 exceeds lMoney, so an equal amount keeps it.
		m_sprite클리어.setScale(0.0f);

		// 컴머니가 획득 금액보다 많으면 클리어 마크를 숨김
		if(gameData.fn_Get컴머니() > lMoney) m_sprite클리어.setVisible(false);
	}

	//=============================================================================================
	@Override public void onEnter()
	//=============================================================================================
	{
		// Base entry first, then the box's opening action, then the clear sequence, which does
		// nothing when the mark was hidden.
		super.onEnter();
		gameData.fn_팝업시작액션(m_sprite팝업);
		fn_클리어액션();
	}

	//=============================================================================================
	@Override public void onKeyBack() {}
	//=============================================================================================

	//=============================================================================================
	@Override public void onTouchDown(float x, float y)
	//=============================================================================================
	{
		//-----------------------------------------------------------------------------------------
		if(m_sprite돌아가기.getVisible())
		//-----------------------------------------------------------------------------------------
		{
			// In board-view mode, press state kept by the base class is cleared and its handler is
			// skipped, so the cards and choice buttons cannot be pressed.
			m_touchNode = null;
			m_pressNode = null;
			m_pressScale = 1.0f;
			if(TouchDownCheck(m_sprite돌아가기, x, y)) ButtonDownEffect(m_sprite돌아가기, true);
		}
		else
		{
			// In box mode the base class sees the touch before the board-view button is checked.
			super.onTouchDown(x, y);
			if(TouchDownCheck(m_sprite바닥보기, x, y)) ButtonDownEffect(m_sprite바닥보기, true);
		}
	}

	//=============================================================================================
	@Override public void onTouchUp(float x, float y)
	//=============================================================================================
	{
		//-----------------------------------------------------------------------------------------
		if(m_sprite돌아가기.getVisible())
		//-----------------------------------------------------------------------------------------
		{
			// Releases a press effect only when one was recorded after the reset on touch-down.
			if(m_pressNode != null) ButtonUpEffect();
			if(TouchUpCheck(m_sprite돌아가기, x, y))
			{
				// Shows the box again; the next touch is handled in box mode.
				m_sprite돌아가기.setVisible(false);
				m_sprite팝업.setVisible(true);
			}
		}
		else
		{
			super.onTouchUp(x, y);
			if(TouchUpCheck(m_sprite바닥보기, x, y))
			{
				// Hides the box and, with it, the cards, labels and buttons added to it, so only
				// the return button stays active.
				m_sprite팝업.setVisible(false);
				m_sprite돌아가기.setVisible(true);
			}
		}
	}

	//=============================================================================================
	public void fn_클리어액션()
	//=============================================================================================
	{
		// This guard keeps a hidden mark at scale 0, and no sound is played for it.
		if(m_sprite클리어.getVisible())
		{
			CCDelayTime damp = CCDelayTime.action(0.6f);
			// The callbacks are looked up by these name strings, so both target methods must stay
			// public and keep their names.
			CCCallFunc  cbsm = CCCallFunc.action(this, "fn_클리어사운드");
			CCScaleTo   act1 = CCScaleTo.action(0.5f, 1.2f);
			CCScaleTo   act2 = CCScaleTo.action(0.5f, 1.0f);
			CCCallFunc  cbsa = CCCallFunc.action(this, "fn_클리어액션2");
			// Runs a 0.6 s pause, the sound, a 0.5 s growth to 1.2 and a 0.5 s settle to 1.0, then
			// starts the pulse at 1.6 s.
			CCSequence  seq0 = CCSequence.actions(damp, cbsm, act1, act2, cbsa);
			m_sprite클리어.runAction(seq0);
		}
	}

	//=============================================================================================
	public void fn_클리어사운드()
	//=============================================================================================
	{
		// Plays as the mark starts to grow, 0.6 s after onEnter.
		SoundPlayManager.fn_알림();
	}

	//=============================================================================================
	public void fn_클리어액션2()
	//=============================================================================================
	{
		// Begins only when the one-time pop-in has ended, so the two scale actions do not overlap.
		m_sprite클리어.runAction(Cocos2dManager.MakeActionScaleUpDownForever(0.5f, 0.2f));
	}
}
