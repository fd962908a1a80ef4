/*
 * Asks the player to pick one of two cards. The two card numbers given to the constructor become
 * the images in the Yes and No slots, in place of button images. onEnter plays the box's opening
 * action. As in the other choice popups, the return button's visibility selects the mode. In box
 * mode touches go to the base class and to the board-view button; in board-view mode only the
 * return button is watched.
 */
package com.belrolia.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Game.Card;
import com.belrolia.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

//=================================================================================================
public class Popup_패선택 extends Popup_Base //-----------------------------------------------------
//=================================================================================================
{
	/**
	 * Copied from S at construction, so an existing popup keeps these references.
	 */
	AppStartActivity MainActivity		= S.MainActivity;
	SceneManager	 SceneManager		= S.SceneManager;
	G				 gameData			= S.G;
	U				 utils				= S.U;	

	CCSprite  m_sprite팝업     = MakeSprite("popup/pop_box0.png");
	CCLabel   m_label타이틀    = MakeLabel( "패를 선택하세요", 382, 44, CENTER,  40, ccWHITE3);
	CCSprite  m_sprite바닥보기 = MakeSprite("popup/pop_btn23.png");
	/**
	 * Added to the popup itself, so it stays drawable while the box is hidden.
	 */
	CCSprite  m_sprite돌아가기 = MakeSprite("popup/pop_btn24.png");

	//=============================================================================================
	public Popup_패선택(int iCardNum1, int iCardNum2, PopupListener pListener)
	//=============================================================================================
	{
		super(240, 346, pListener);

		// The first card fills the Yes slot and the second the No slot, so the caller's argument
		// order decides which card maps to which answer.
		m_spriteYes = MakeSprite( Card.GetFileName(iCardNum1));
		m_spriteNo  = MakeSprite( Card.GetFileName(iCardNum2));

		AddChild(this, m_sprite돌아가기, 148, 290).setVisible(false);
		//-----------------------------------------------------------------------------------------
		AddChildCenter(this    , m_sprite팝업     , DLG_X, DLG_Y);
		AddChild(m_sprite팝업  , m_label타이틀    ,  0,  28);
		// The cards sit side by side at x 78 and 204. The board-view button sits lower, at y 302,
		// since there is no separate button row below it.
		AddChild(m_sprite팝업  , m_spriteYes      , 78, 106);
		AddChild(m_sprite팝업  , m_spriteNo       ,204, 106);
		AddChild(m_sprite팝업  , m_sprite바닥보기 ,134, 302);
	}

	//=============================================================================================
	@Override public void onEnter()
	//=============================================================================================
	{
		super.onEnter();
		// Plays the opening action after the base entry; this popup starts no other action.
		gameData.fn_팝업시작액션(m_sprite팝업);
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
			// In board-view mode the base class's press state is cleared and its handler is
			// skipped, so neither card can be pressed.
			m_touchNode = null;
			m_pressNode = null;
			m_pressScale = 1.0f;
			if(TouchDownCheck(m_sprite돌아가기, x, y)) ButtonDownEffect(m_sprite돌아가기, true);
		}
		else
		{
			// The base class handles the touch first, then the board-view button is checked.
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
			// Undoes a press effect only when one was recorded since touch-down.
			if(m_pressNode != null) ButtonUpEffect();
			if(TouchUpCheck(m_sprite돌아가기, x, y))
			{
				// Brings the box back; the next touch is handled in box mode again.
				m_sprite돌아가기.setVisible(false);
				m_sprite팝업.setVisible(true);
			}
		}
		else
		{
			super.onTouchUp(x, y);
			if(TouchUpCheck(m_sprite바닥보기, x, y))
			{
				// Hides the box together with both cards, leaving only the return button.
				m_sprite팝업.setVisible(false);
				m_sprite돌아가기.setVisible(true);
			}
		}
	}
}
