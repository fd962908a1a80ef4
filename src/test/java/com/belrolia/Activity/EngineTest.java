package com.belrolia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrolia.Assist.S;
import com.belrolia.Manager.SceneManager;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest extends AppTestBase {

	@Test
	public void aTouchEndsTheLogoAndTheMainSceneLoopsStartAfterItsFade() throws Exception {
		start();
		idle(500);
		tap(S.SceneManager.GetScene());
		idle(750);
		assertEquals(2, SceneManager.GetInstance().GetSceneID());

		// The smog's endless move starts by name once the 0.7 s fade is over, not before.
		CCNode smog = get(S.SceneManager.GetScene(), "m_node안개");
		idle(600);
		assertEquals(0, smog.getPosition().x, 0);
		idle(200);
		assertTrue(smog.getPosition().x < 0);

		// Its 10 s move has ended, snapped back and begun again.
		idle(10000);
		assertTrue(smog.getPosition().x < 0 && smog.getPosition().x > -100);
	}
}
