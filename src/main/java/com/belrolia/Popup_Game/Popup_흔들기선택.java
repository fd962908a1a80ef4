/*
 * Asks whether to shake. The three given cards are shown in a row above the board-view button and
 * the Yes and No buttons. The constructor builds this layout and puts the return button, hidden,
 * on the popup itself. onEnter plays the box's opening action. The touch handlers use the return
 * button's visibility to switch modes: box mode forwards touches to the base class, and in
 * board-view mode only the return button responds.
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
public class Popup_흔들기선택 extends Popup_Base //-----------------------------------------------------
//=================================================================================================
{
	/**
	 * Copied from S at construction; later reassignments in S are not seen here.
	 */
	AppStartActivity MainActivity		= S.MainActivity;
	SceneManager	 SceneManager		= S.SceneManager;
	G				 gameData			= S.G;
	U				 utils				= S.U;

	CCSprite  m_sprite팝업     = MakeSprite("popup/pop_box0.png");
	CCLabel   m_label타이틀    = MakeLabel("흔들까요?", 382,  44, CENTER,  40, ccWHITE3);
	CCSprite  m_sprite바닥보기 = MakeSprite("popup/pop_btn23.png");
	/**
	 * A child of the popup rather than the box, so hiding the box does not hide it.
	 */
	CCSprite  m_sprite돌아가기 = MakeSprite("popup/pop_btn24.png");

	//=============================================================================================
	public Popup_흔들기선택(int iCardNum1, int iCardNum2, int iCardNum3, PopupListener pListener)
	//=============================================================================================
	{
		super(240, 346, pListener);

		// Card.GetFileName turns each card number into an image name; the three cards are placed
		// 114 units apart, at x 28, 142 and 256.
		CCSprite csprite1 = MakeSprite( Card.GetFileName(iCardNum1));
		CCSprite csprite2 = MakeSprite( Card.GetFileName(iCardNum2));
		CCSprite csprite3 = MakeSprite( Card.GetFileName(iCardNum3));

		// No goes on the left at x 52 and Yes on the right at x 202, the same order as the
		// card-placement popup.
		m_spriteYes = MakeSprite( "popup/pop_btn13.png");
		m_spriteNo  = MakeSprite( "popup/pop_btn12.png");

		// Starts hidden, so touches begin in box mode.
		AddChild(this, m_sprite돌아가기, 148, 290).setVisible(false);
		//-----------------------------------------------------------------------------------------
		AddChildCenter(this       , m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업     , m_label타이틀,   0,  28);
		//-----------------------------------------------------------------------------------------
		AddChild(m_sprite팝업, csprite1        ,   28,  88);
		AddChild(m_sprite팝업, csprite2        ,  142,  88);
		AddChild(m_sprite팝업, csprite3        ,  256,  88);
		//-----------------------------------------------------------------------------------------
		AddChild(m_sprite팝업 , m_sprite바닥보기, 134, 252);
		AddChild(m_sprite팝업 , m_spriteNo, 52,  296);
		AddChild(m_sprite팝업 , m_spriteYes, 202, 296);
	}

	//=============================================================================================
	@Override public void onEnter()
	//=============================================================================================
	{
		super.onEnter();
		// Plays the opening action after the base entry; nothing else is started.
		gameData.fn_팝업시작액션(m_sprite팝업);
	}

	//=============================================================================================
	@Override public void onKeyBack() {}
	//=============================================================================================

	//=============================================================================================
	@Override public void onTouchDown(float x, float y)
	//=============================================================================================
	{
		if(m_sprite돌아가기.getVisible())
		{
			// While the board is shown, the base class's press state is reset and its handler is
			// skipped, so only the return button reacts.
			m_touchNode =  null;
			m_pressNode = null;
			m_pressScale = 1.0f;
			if(                  TouchDownCheck(m_sprite돌아가기, x, y)) ButtonDownEffect(m_sprite돌아가기, true);
		}
		else
		{
			// In box mode the base class sees the touch before the board-view button is checked.
			super.onTouchDown(x, y);
			if(                  TouchDownCheck(m_sprite바닥보기, x, y)) ButtonDownEffect(m_sprite바닥보기, true);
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
			if(                  TouchUpCheck(m_sprite돌아가기, x, y))
			{
				// Restoring the box puts both handlers back into box mode.
				m_sprite돌아가기.setVisible(false);
				m_sprite팝업.setVisible(true);
			}
		}
		//-----------------------------------------------------------------------------------------
		else
		//-----------------------------------------------------------------------------------------
		{
			super.onTouchUp(x, y);
			if(                  TouchUpCheck(m_sprite바닥보기, x, y))
			{
				// Hiding the box also hides the three cards and its buttons, leaving the return
				// button as the only control.
				m_sprite팝업.setVisible(false);
				m_sprite돌아가기.setVisible(true);
			}
		}
    }
}
