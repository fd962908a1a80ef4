/*
 * Loads three frames of each of two hit effects through the cocos2d shared texture cache into
 * static lists that effect code can read. Each LoadGameSprite call appends another six entries,
 * and UnloadGameSprite only empties the lists, leaving the textures in the shared cache.
 */
package com.belrolia.Manager;

import java.util.ArrayList;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class Manager_프리로드 {
	public static ArrayList<CCTexture2D> m_spriteEffectHit1 = new ArrayList<CCTexture2D>();
	public static ArrayList<CCTexture2D> m_spriteEffectHit2 = new ArrayList<CCTexture2D>();
	
	public static void LoadGameSprite()
	{
		m_spriteEffectHit1.add(CCTextureCache.sharedTextureCache().addImage("effect/hit_0.png"));
		m_spriteEffectHit1.add(CCTextureCache.sharedTextureCache().addImage("effect/hit_1.png"));
		m_spriteEffectHit1.add(CCTextureCache.sharedTextureCache().addImage("effect/hit_2.png"));
		
		m_spriteEffectHit2.add(CCTextureCache.sharedTextureCache().addImage("effect/hit2_0.png"));
		m_spriteEffectHit2.add(CCTextureCache.sharedTextureCache().addImage("effect/hit2_1.png"));
		m_spriteEffectHit2.add(CCTextureCache.sharedTextureCache().addImage("effect/hit2_2.png"));
	}
	
	public static void UnloadGameSprite()
	{
		m_spriteEffectHit1.clear();
		m_spriteEffectHit2.clear();
	}
}
