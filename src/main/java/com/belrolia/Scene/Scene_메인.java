/*
 * Builds and runs the stage-select menu scene: a sliding row of four house sprites, cross-faded
 * backgrounds, looping ambient animations, stage labels and a row of buttons. onInit reads the
 * starting stage from G, positions the house row and fills labels through fn_스테이지변경. onEnter fades
 * out the black cover layer and then starts the ambient loops in fn_액션시작. The prev/next buttons
 * change m_iStage and slide the house row; its end callback, fn_스테이지변경, refreshes textures and
 * clears m_bHouseMove. The start button fades the cover back in before switching scenes, and
 * onUpdate keeps the ad-removal countdown box current every frame.
 */
package com.belrolia.Scene;

import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.igaworks.LiveOps;
import com.belrolia.Activity.AppStartActivity;
import com.belrolia.Assist.AppSet;
import com.belrolia.Assist.G;
import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;
import com.belrolia.Manager.SoundPlayManager;
import com.belrolia.Popup.Popup_게임종료;
import com.belrolia.Popup.Popup_광고제거;
import com.belrolia.Popup.Popup_광고제거됨;
import com.belrolia.Popup.Popup_설정;
import com.belrolia.Popup.Popup_크로스;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCPlace;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Scene_메인 extends Scene_Base
{
    /**
     * These references are copied from S once, when the scene object is constructed.
     */
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G G = S.G;
    U U = S.U;

    /**
     * Scratch values rewritten on every onUpdate call while the ad-removal countdown runs.
     */
    long time;
    int min, sec;

    int m_iStage;
    int m_iStageState;
    /**
     * Screen x of m_node하우스 for the current stage, set by fn_하우스좌표계산.
     */
    int m_x;
    /**
     * True from the start of a house slide until fn_스테이지변경 runs at its end; while set, the prev,
     * next and start buttons ignore touches.
     */
    boolean m_bHouseMove;
    /**
     * Set once the closing fade starts, so repeated start taps cannot queue a second fade and
     * scene call.
     */
    boolean m_b씬액션;

    CCSprite m_sprite배경 = MakeSprite("menu/bg_game1.jpg");
    /**
     * The Curr and Next background pairs exist only for the cross-fade in fn_배경액션 and are hidden
     * whenever no slide is running.
     */
    CCSprite m_sprite배경Curr = MakeSprite("menu/bg_game1.jpg");
    CCSprite m_sprite배경Next = MakeSprite("menu/bg_game1.jpg");
    CCSprite m_sprite나뭇잎 = MakeSprite("menu/plant_1.png");
    CCSprite m_sprite나뭇잎Curr = MakeSprite("menu/plant_1.png");
    CCSprite m_sprite나뭇잎Next = MakeSprite("menu/plant_1.png");
    CCSprite m_sprite이전 = MakeSprite("menu/btn_prev.png");
    CCSprite m_sprite다음 = MakeSprite("menu/btn_next.png");
    CCSprite m_sprite설정 = MakeSprite("menu/btn_1.png");
    CCSprite m_sprite랭킹 = MakeSprite("menu/btn_2.png");
    CCSprite m_sprite광고 = MakeSprite("menu/btn_3.png");
    CCSprite m_sprite모어 = MakeSprite("menu/btn_4.png");
    CCSprite m_sprite타임박스 = MakeSprite("menu/time_box.png");
    CCSprite m_sprite시작박스ON = MakeSprite("menu/btn_box1.png");
    CCSprite m_sprite시작박스OFF = MakeSprite("menu/btn_box1.png");
    CCSprite m_sprite시작 = MakeSprite("menu/btn_icon1.png");
    CCSprite m_spriteLight1 = MakeSprite("menu/shine1.png");
    CCSprite m_spriteLight2 = MakeSprite("menu/shine1.png");
    CCSprite m_spriteLight3 = MakeSprite("menu/shine1.png");
    CCSprite m_spriteLight4 = MakeSprite("menu/shine1.png");

    CCLabel m_label탑바 = MakeLabel("", 160, 20, LEFT, 16, ccWHITE3);
    CCLabel m_label스테이지 = MakeLabel("", 168, 24, CENTER, 20, ccWHITE3);
    CCLabel m_label나라 = MakeLabel("", 168, 28, CENTER, 24, ccWHITE3);
    CCLabel m_label레벨 = MakeLabel("", 168, 20, CENTER, 16, ccWHITE3);
    CCLabel m_label시간 = MakeLabel("", 56, 20, CENTER, 14, ccWHITE3);

    CCNode m_node안개 = MakeNode(960, 80);
    CCNode m_node하우스 = MakeNode(1528, 260);
    CCSprite m_sprite하우스1 = MakeSprite("menu/house_1.png");
    CCSprite m_sprite하우스2 = MakeSprite("menu/house_2.png");
    CCSprite m_sprite하우스3 = MakeSprite("menu/house_3.png");
    CCSprite m_sprite하우스4 = MakeSprite("menu/house_4.png");

    /**
     * Full-screen cover added last in onInit so it draws above everything; fading it out or in
     * opens or closes the scene.
     */
    CCColorLayer m_layer씬 = MakeColorLayer(ccBLACK4);

    @Override
    public void onInit()
    {
        // The stage and its state must be known before the house position and labels are computed
        // below.
        m_iStage = G.fn_최종스테이즈번호();
        m_iStageState = G.fn_스테이지상태(m_iStage);

        fn_하우스좌표계산();
        fn_스테이지변경();

        // Draw order matters: the base background first, then Next, then Curr on top, so a
        // cross-fade shows Curr fading away over Next.
        AddChild(this, m_sprite배경);
        AddChildCenter(m_sprite배경, m_sprite나뭇잎, 450, 82);

        AddChild(this, m_sprite배경Next);
        AddChildCenter(m_sprite배경Next, m_sprite나뭇잎Next, 450, 82);

        AddChild(this, m_sprite배경Curr);
        AddChildCenter(m_sprite배경Curr, m_sprite나뭇잎Curr, 450, 82);

        AddChild(this, m_node안개, 0, 368);
        AddChild(m_node안개, "menu/smog.png", 0, 0);
        // The two smog sprites sit 480 apart; fn_안개액션 shifts the node left by exactly 480 and
        // snaps it back, so the loop jumps by one sprite width.
        AddChild(m_node안개, "menu/smog.png", 480, 0);

        AddChild(this, m_node하우스, m_x, 246);
        // Houses are spaced 382 apart at x 0, 382, 764 and 1146, the same step that fn_하우스좌표계산
        // uses.
        AddChild(m_node하우스, m_sprite하우스1, 0, 0);
        fn_하우스불빛효과(m_sprite하우스1, 38, 100);
        fn_하우스불빛효과(m_sprite하우스1, 200, 100);

        AddChild(m_node하우스, m_sprite하우스2, 382, 0);
        fn_하우스불빛효과(m_sprite하우스2, 8, 128);
        fn_하우스불빛효과(m_sprite하우스2, 228, 128);

        AddChild(m_node하우스, m_sprite하우스3, 764, 0);
        fn_하우스불빛효과(m_sprite하우스3, 52, 40);
        fn_하우스불빛효과(m_sprite하우스3, 184, 40);
        fn_하우스불빛효과(m_sprite하우스3, 32, 86);
        fn_하우스불빛효과(m_sprite하우스3, 204, 86);

        AddChild(m_node하우스, m_sprite하우스4, 1146, 0);

        AddChild(this, "menu/top_bar.png");
        AddChild(this, "menu/title_logo.png", 136, 68);

        AddChild(this, m_label탑바, 10, 4);

        AddChild(this, m_label스테이지, 156, 464);
        AddChild(this, m_label나라, 156, 490);
        AddChild(this, m_label레벨, 156, 520);

        AddChild(this, m_sprite이전, 52, 462);
        AddChild(this, m_sprite다음, 348, 462);

        AddChild(this, m_sprite설정, 20, 716);

        AddChild(this, m_sprite랭킹, 92, 716);
        AddChildCenter(m_sprite랭킹, m_spriteLight1, 8, 14);
        AddChildCenter(m_sprite랭킹, m_spriteLight2, 58, 56);
        AddChildCenter(m_sprite랭킹, m_spriteLight3, 14, 54);
        AddChildCenter(m_sprite랭킹, m_spriteLight4, 58, 24);

        AddChild(this, m_sprite광고, 320, 716);
        AddChild(this, m_sprite모어, 392, 716);

        AddChild(this, m_sprite타임박스, 326, 770);
        AddChild(m_sprite타임박스, m_label시간, 0, 0);

        // The OFF box lies under the ON box at the same spot; fn_스테이지변경 hides ON for stage state
        // 2, which exposes OFF.
        AddChild(this, m_sprite시작박스OFF, 164, 548);
        AddChild(this, m_sprite시작박스ON, 164, 548);
        AddChild(this, m_sprite시작, 164, 594);

        // Added after every other child so the cover layer stays on top.
        AddChild(this, m_layer씬);

        // The lights start at scale zero, which keeps them invisible until fn_라이트액션 grows them.
        m_spriteLight1.setScale(0);
        m_spriteLight2.setScale(0);
        m_spriteLight3.setScale(0);
        m_spriteLight4.setScale(0);
    }
    @Override
    public void onEnter()
    {
        super.onEnter();
        // The cover fade starts only after entering; its callback, fn_액션시작, launches the looping
        // animations.
        SoundPlayManager.fn_배경음_메인(m_iStage);
        fn_씬시작액션();
    }
    /**
     * Called by name from the callback at the end of the opening fade, so it must stay public and
     * keep this name.
     */
    public void fn_액션시작()
    {
        fn_나뭇잎액션();
        fn_안개액션();
        fn_시작박스액션();
        fn_라이트액션();

        // Before hour 10, a Popup_크로스 is shown for the first package in this chain that is not
        // installed, with index 1 to 5; if all five are installed, no popup appears.
        if(S.U.GetCurrentHour() < 10)
        {
            if(!S.U.CheckInstallPackage("com.buzzpowder.gostop_time"))
            {
                Popup.Show(new Popup_크로스(1, null));
            }
            else if(!S.U.CheckInstallPackage("com.belrolia.gostop_short"))
            {
                Popup.Show(new Popup_크로스(2, null));
            }
            else if(!S.U.CheckInstallPackage("kr.encom.gostop_p"))
            {
                Popup.Show(new Popup_크로스(3, null));
            }
            else if(!S.U.CheckInstallPackage("kr.gameboost.gostop_revenge"))
            {
                Popup.Show(new Popup_크로스(4, null));
            }
            else if(!S.U.CheckInstallPackage("com.buzzpowder.gostop_free"))
            {
                Popup.Show(new Popup_크로스(5, null));
            }
        }
        else
        {
            // From hour 10 on, m_iCross values 1 to 5 each pick a LiveOps notice popup; any other
            // value shows nothing.
            if(AppSet.GetInstance().m_iCross > -1)
            {
                switch (AppSet.GetInstance().m_iCross)
                {
                    case 1: LiveOps.GetInstance().ShowNotiPopup("popupspace_cross_one"); break;
                    case 2: LiveOps.GetInstance().ShowNotiPopup("popupspace_cross_two"); break;
                    case 3: LiveOps.GetInstance().ShowNotiPopup("popupspace_cross_three"); break;
                    case 4: LiveOps.GetInstance().ShowNotiPopup("popupspace_cross_four"); break;
                    case 5: LiveOps.GetInstance().ShowNotiPopup("popupspace_cross_five"); break;
                }
            }
        }
    }
    @Override
    public void onExit()
    {
        super.onExit();
    }
    @Override
    public void onUpdate(float dt)
    {
        super.onUpdate(dt);

        // Each frame the remaining milliseconds are recomputed from the stored end time. Seconds
        // are zero-padded, so 5 minutes and 7 seconds reads "5:07".
        if(G.m_b광고제거)
        {
            time = G.m_l광고제거시간 - System.currentTimeMillis();

            if(time >= 0)
            {
                min = U.GetMinuteL(time);
                sec = U.GetSecondS(time);

                m_label시간.setString(String.format("%d:%02d", min, sec));
                m_sprite타임박스.setVisible(true);
            }
            else
            {
                // Once the end time has passed, the flag is cleared here, so the toast is shown a
                // single time and later frames take the else branch.
                G.m_b광고제거 = false;
                m_sprite타임박스.setVisible(false);
                ToastMessage.Show("광고 제거가 해제됐습니다.");
            }
        }
        else
        {
            m_sprite타임박스.setVisible(false);
        }
    }
    @Override
    public void onKeyBack()
    {
        // Only a YES answer in the exit popup closes the app; any other button just dismisses it.
        Popup.Show(new Popup_게임종료(new PopupListener()
        {
            @Override
            public void onComplete(Popup_Base popup, int iButton)
            {
                if(iButton == Popup.BUTTON_YES)
                {
                    MainActivity.fn_앱종료();
                }
            }
        }));
    }
    @Override
    public void onTouchDown(float x, float y)
    {
        super.onTouchDown(x, y);

        // Touch-down only plays the press effect; the actions run in onTouchUp. The first three
        // buttons are blocked during a house slide, but the rest stay usable.
        if (!m_bHouseMove && TouchDownCheck(m_sprite이전, x, y))
        {
            ButtonDownEffect(m_sprite이전, true);
        }
        else if (!m_bHouseMove && TouchDownCheck(m_sprite다음, x, y))
        {
            ButtonDownEffect(m_sprite다음, true);
        }
        else if (!m_bHouseMove && TouchDownCheck(m_sprite시작, x, y))
        {
            ButtonDownEffect(m_sprite시작, true);
        }
        else if (TouchDownCheck(m_sprite설정, x, y))
        {
            ButtonDownEffect(m_sprite설정, true);
        }
        else if (TouchDownCheck(m_sprite랭킹, x, y))
        {
            ButtonDownEffect(m_sprite랭킹, true);
        }
        else if (TouchDownCheck(m_sprite광고, x, y))
        {
            ButtonDownEffect(m_sprite광고, true);
        }
        else if (TouchDownCheck(m_sprite모어, x, y))
        {
            ButtonDownEffect(m_sprite모어, true);
        }
    }
    @Override
    public void onTouchUp(float x, float y)
    {
        super.onTouchUp(x, y);

        if (!m_bHouseMove && TouchUpCheck(m_sprite이전, x, y))
        {
            // Stages run from 1 to 4. fn_배경액션이미지 needs both the old and the new stage, so it runs
            // before m_iStage changes. The state is refreshed before the slide so that the end
            // callback draws the right start icon.
            if (m_iStage != 1)
            {
                fn_배경액션이미지(m_iStage, m_iStage - 1);
                m_iStage--;
                m_iStageState = G.fn_스테이지상태(m_iStage);
                fn_하우스이동액션();
            }
        }
        else if (!m_bHouseMove && TouchUpCheck(m_sprite다음, x, y))
        {
            if (m_iStage != 4)
            {
                fn_배경액션이미지(m_iStage, m_iStage + 1);
                m_iStage += 1;
                m_iStageState = G.fn_스테이지상태(m_iStage);
                fn_하우스이동액션();
            }
        }
        else if (!m_bHouseMove && TouchUpCheck(m_sprite시작, x, y))
        {
            // State 1 starts the game and state 3 opens a store page; any other state ignores the
            // tap.
            if (m_iStageState == 1)
            {
                // The chosen stage is stored in G before the fade, because the next scene is
                // loaded only when the fade finishes.
                G.m_i스테이지 = m_iStage;
                fn_씬종료액션();
            }
            else if(m_iStageState == 3)
            {
                U.CallWebBrowser("market://details?id=com.belrolia.gostop_world");
            }
        }
        else if (TouchUpCheck(m_sprite설정, x, y))
        {
            Popup.Show(new Popup_설정(m_iStage, null));
        }
        else if (TouchUpCheck(m_sprite랭킹, x, y))
        {
            MainActivity.ShowLeaderBoard(1);
        }
        else if (TouchUpCheck(m_sprite광고, x, y))
        {
            if(G.m_b광고제거)
            {
                Popup.Show(new Popup_광고제거됨(null));
            }
            else
            {
                Popup.Show(new Popup_광고제거(null));
            }
        }
        else if (TouchUpCheck(m_sprite모어, x, y))
        {
            U.CallWebBrowser("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
        }
    }
    /**
     * The cover layer fades out over 0.7 s, then fn_액션시작 runs. CCCallFunc finds its target method
     * by name, so renaming the method breaks this callback.
     */
    public void fn_씬시작액션()
    {
        CCFadeOut fadeOut = CCFadeOut.action(0.7f);
        CCCallFunc callFunc = CCCallFunc.action(this, "fn_액션시작");
        CCSequence sequence = CCSequence.actions(fadeOut, callFunc);
        m_layer씬.runAction(sequence);
    }
    public void fn_씬종료액션()
    {
        if(!m_b씬액션)
        {
            m_b씬액션 = true;

            CCFadeIn fadeIn = CCFadeIn.action(0.7f);
            CCCallFunc function = CCCallFunc.action(this, "fn_게임시작");
            CCSequence sequence = CCSequence.actions(fadeIn, function);
            m_layer씬.runAction(sequence);
        }
    }
    /**
     * Reached only as the callback after the closing fade in fn_씬종료액션.
     */
    public void fn_게임시작()
    {
        SceneManager.CallScene(4);
    }
    /**
     * Also runs as the callback at the end of each house slide. It swaps the base background and
     * plant to the new stage, hides the cross-fade sprites now covered by them, and clears
     * m_bHouseMove to unlock the buttons.
     */
    public void fn_스테이지변경()
    {
        SoundPlayManager.fn_배경음_메인(m_iStage);

        ChangeSpriteTexture(m_sprite배경, String.format("menu/bg_game%d.jpg", m_iStage));
        ChangeSpriteTexture(m_sprite나뭇잎, String.format("menu/plant_%d.png", m_iStage));
        // The start icon texture is chosen by stage state, not by stage number; state 2, for
        // example, loads btn_icon2.png.
        ChangeSpriteTexture(m_sprite시작, String.format("menu/btn_icon%d.png", m_iStageState));

        m_label탑바.setString(String.format("STAGE %d %s", m_iStage, G.fn_나라이름(m_iStage, true)));
        m_label스테이지.setString(String.format("STAGE %d", m_iStage));
        m_label나라.setString(G.fn_나라이름(m_iStage, false));
        m_label레벨.setString(String.format("%d/10", G.fn_레벨클리어수(m_iStage)));

        if(m_iStageState == 2) m_sprite시작박스ON.setVisible(false);
        else m_sprite시작박스ON.setVisible(true);

        m_sprite배경Curr.setVisible(false);
        m_sprite배경Next.setVisible(false);
        m_bHouseMove = false;
    }
    /**
     * Loads the old stage into the Curr pair and the new one into the Next pair before fn_배경액션
     * fades between them.
     */
    public void fn_배경액션이미지(int curr, int next)
    {
        ChangeSpriteTexture(m_sprite배경Curr, String.format("menu/bg_game%d.jpg", curr));
        ChangeSpriteTexture(m_sprite배경Next, String.format("menu/bg_game%d.jpg", next));

        ChangeSpriteTexture(m_sprite나뭇잎Curr, String.format("menu/plant_%d.png", curr));
        ChangeSpriteTexture(m_sprite나뭇잎Next, String.format("menu/plant_%d.png", next));
    }
    public void fn_나뭇잎액션()
    {
        // Rotating +3 and then -3 degrees returns the plant to its starting angle, so the sway
        // loop never drifts.
        CCRotateBy action1 = CCRotateBy.action(3, 3);
        CCRotateBy action2 = CCRotateBy.action(3, -3);
        CCSequence sequence = CCSequence.actions(action1, action2);
        CCRepeatForever repeatForever = CCRepeatForever.action(sequence);
        m_sprite나뭇잎.runAction(repeatForever);
    }
    public void fn_안개액션()
    {
        CCMoveTo action1 = CCMoveTo.action(10, -480, 432);
        CCPlace action2 = CCPlace.action(CGPoint.ccp(0, 432));
        CCSequence sequence = CCSequence.actions(action1, action2);
        CCRepeatForever repeatForever = CCRepeatForever.action(sequence);
        m_node안개.runAction(repeatForever);
    }
    public void fn_시작박스액션()
    {
        CCAnimation animation = CCAnimation.animation("btn_box1");
        // Frames 1 through 4 are added; the loop stops before 5.
        for(int i=1; i<5; i++)
        {
            animation.addFrame(String.format("menu/btn_box%d.png", i));
        }

        CCAnimate animate = CCAnimate.action(0.40f, animation, false);
        CCRepeatForever repeatForever = CCRepeatForever.action(animate);
        m_sprite시작박스ON.runAction(repeatForever);
    }
    public void fn_하우스좌표계산()
    {
        // Puts the current stage's house at screen x 98: stage 1 gives 98, stage 2 gives 98 - 382
        // = -284, and stage 4 gives 98 - 1146 = -1048. Added to that house's offset inside the
        // node, each case comes back to 98.
        m_x = 98 - ((m_iStage - 1) * 382);
    }
    public void fn_하우스불빛효과(CCSprite house, float x, float y)
    {
        // Each call makes a new glow sprite as a child of the house, so the glow moves with it and
        // blinks on a 2-second fade cycle.
        CCSprite shine = MakeSprite("menu/shine2.png");
        AddChild(house, shine, x, y);
        CCFadeOut action1 = CCFadeOut.action(1);
        CCFadeIn action2 = CCFadeIn.action(1);
        CCSequence sequence = CCSequence.actions(action1, action2);
        CCRepeatForever repeatForever = CCRepeatForever.action(sequence);
        shine.runAction(repeatForever);
    }
    public void fn_하우스이동액션()
    {
        // The flag goes up first to lock the buttons. m_x is recomputed from the already updated
        // m_iStage, and the 0.8 s move lasts as long as the background cross-fade.
        m_bHouseMove = true;
        fn_하우스좌표계산();
        fn_배경액션();

        CCMoveTo action1 = CCMoveTo.action(0.8f, m_x, 554);
        CCCallFunc callFunc = CCCallFunc.action(this, "fn_스테이지변경");
        CCSequence sequence = CCSequence.actions(action1, callFunc);
        m_node하우스.runAction(sequence);
    }
    public void fn_배경액션()
    {
        CCFadeIn fadeIn = CCFadeIn.action(0.8f);
        CCFadeOut fadeOut = CCFadeOut.action(0.8f);

        // Opacities are reset because earlier fades leave Curr at 0 and Next at 255; without the
        // reset, a second slide would start from the wrong values.
        m_sprite배경Curr.setOpacity(255);
        m_sprite나뭇잎Curr.setOpacity(255);

        m_sprite배경Next.setOpacity(0);
        m_sprite나뭇잎Next.setOpacity(0);

        m_sprite배경Curr.setVisible(true);
        m_sprite배경Next.setVisible(true);

        // Each sprite gets its own copy, because one action instance cannot run on several nodes
        // at the same time.
        m_sprite배경Curr.runAction(fadeOut.copy());
        m_sprite나뭇잎Curr.runAction(fadeOut.copy());

        m_sprite배경Next.runAction(fadeIn.copy());
        m_sprite나뭇잎Next.runAction(fadeIn.copy());
    }
    /**
     * The lights start 0.3 s apart, at 0, 0.3, 0.6 and 0.9 s, and each grows for 0.5 s then
     * shrinks for 0.5 s. Light 4 finishes at 1.9 s, waits another 0.9 s, and at 2.8 s calls this
     * method again to restart the cycle.
     */
    public void fn_라이트액션()
    {
        CCDelayTime delay1 = CCDelayTime.action(0.3f);
        CCDelayTime delay2 = CCDelayTime.action(0.6f);
        CCDelayTime delay3 = CCDelayTime.action(0.9f);
        CCScaleTo scaleTo1 = CCScaleTo.action(0.5f, 1);
        CCScaleTo scaleTo2 = CCScaleTo.action(0.5f, 0);
        CCCallFunc callFunc = CCCallFunc.action(this, "fn_라이트액션");
        m_spriteLight1.runAction(CCSequence.actions(scaleTo1.copy(), scaleTo2.copy()));
        m_spriteLight2.runAction(CCSequence.actions(delay1, scaleTo1.copy(), scaleTo2.copy()));
        m_spriteLight3.runAction(CCSequence.actions(delay2, scaleTo1.copy(), scaleTo2.copy()));
        // The first three lights use copies, which leaves the original actions free to run once,
        // here on light 4.
        m_spriteLight4.runAction(CCSequence.actions(delay3, scaleTo1, scaleTo2, delay3.copy(), callFunc));
    }
}
