/*
 * Asks where to place a card. The constructor lays out a fixed card image, a title, a board-view
 * button and two choice images inside the box, and puts a separate return button, hidden, on the
 * popup itself. onEnter plays the box's opening action. The two touch handlers switch on the
 * return button's visibility. In box mode they forward touches to the base class and watch the
 * board-view button; in board-view mode only the return button can bring the box back.
 */
package com.belrolia.Popup_Game;

import com.vallenix.Assist.U;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

//=================================================================================================
public class Popup_국진선택 extends Popup_Base //-----------------------------------------------------
//=================================================================================================
{
	/**
	 * Copied from S at construction; an existing popup keeps these references even if S changes
	 * later.
	 */
	AppStartActivity MainActivity		= S.MainActivity;
	SceneManager	 SceneManager		= S.SceneManager;
	G				 gameData			= S.G;	
	U				 utils				= S.U;	

	CCSprite  m_sprite팝업     = MakeSprite("popup/pop_box0.png");
	CCLabel   m_label타이틀    = MakeLabel( "어디에 놓을까요?", 382, 44, CENTER,  40, ccWHITE3);
	CCSprite  m_sprite바닥보기 = MakeSprite("popup/pop_btn23.png");
	/**
	 * A child of the popup, not of the box, so it can still be drawn when the box is hidden.
	 */
	CCSprite  m_sprite돌아가기 = MakeSprite("popup/pop_btn24.png");

	//=============================================================================================
	public Popup_국진선택(PopupListener pListener)
	//=============================================================================================
	{
		super(240, 346, pListener);

		// Starts hidden, so the first touches are handled in box mode.
		AddChild(this, m_sprite돌아가기, 148, 290).setVisible(false);
		//-----------------------------------------------------------------------------------------
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		//-----------------------------------------------------------------------------------------

		CCSprite csprite = MakeSprite("card/33.png");
		AddChild(m_sprite팝업 , m_label타이틀, 0, 28);
		// This card image is fixed and does not depend on any game state.
		AddChild(m_sprite팝업 , csprite      , 140, 86);
		//-----------------------------------------------------------------------------------------
		m_spriteYes = MakeSprite("popup/pop_btn15.png");
		m_spriteNo  = MakeSprite("popup/pop_btn14.png");

		AddChild(m_sprite팝업 , m_sprite바닥보기,  134, 252);
		// Unlike the go-stop popup, No is placed on the left and Yes on the right.
		AddChild(m_sprite팝업 , m_spriteNo      ,   52, 296);
		AddChild(m_sprite팝업 , m_spriteYes      , 202, 296);
	}

	//=============================================================================================
	@Override public void onEnter()
	//=============================================================================================
	{
		super.onEnter();
		// Runs after the base entry. This popup has no clear mark, so nothing else is started.
		gameData.fn_팝업시작액션(m_sprite팝업);
	}

	//=============================================================================================
	@Override public void onKeyBack() {}
	//=============================================================================================

	//=============================================================================================
	@Override public void onTouchDown(float x, float y)
	//=============================================================================================
	{
		//=========================================================================================
		if(m_sprite돌아가기.getVisible())
		//=========================================================================================
		{
			// While the board is shown, the base class's press state is reset and its handler is
			// skipped, so only the return button reacts.
			m_touchNode = null;
			m_pressNode = null;
			m_pressScale = 1.0f;
			if(TouchDownCheck(m_sprite돌아가기, x, y)) ButtonDownEffect(m_sprite돌아가기, true);
		}
		else
		{
			super.onTouchDown(x, y);
	    	// Checked after the base handler, so a touch here has already passed through the base
	    	// logic.
	    	if(TouchDownCheck(m_sprite바닥보기, x, y)) ButtonDownEffect(m_sprite바닥보기, true);
	    }
	}

    //=============================================================================================
    @Override public void onTouchUp(float x, float y)
    //=============================================================================================
	{
		//=========================================================================================
		if(m_sprite돌아가기.getVisible())
		//=========================================================================================
		{
			// Only undoes a press effect that was recorded since touch-down.
			if(m_pressNode != null) ButtonUpEffect();
			if(TouchUpCheck(m_sprite돌아가기, x, y))
			{
				// Restoring the box puts both handlers back into box mode.
				m_sprite돌아가기.setVisible(false);
				m_sprite팝업.setVisible(true);
			}
		}
		else
		{
			super.onTouchUp(x, y);
			if(TouchUpCheck(m_sprite바닥보기, x, y))
			{
				// Hiding the box also hides the card and every button added to it, leaving the
				// return button as the only control.
				m_sprite팝업.setVisible(false);
				m_sprite돌아가기.setVisible(true);
			}
		}
	}
}
