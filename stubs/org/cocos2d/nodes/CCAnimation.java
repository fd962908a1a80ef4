// Stand-in for the cocos2d-android engine's CCAnimation: a named list of frames, each an asset image.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final String name;
	private final ArrayList<CCTexture2D> frames = new ArrayList<CCTexture2D>();

	private CCAnimation(String name) {
		this.name = name;
	}

	public static CCAnimation animation(String name) {
		return new CCAnimation(name);
	}

	public void addFrame(String path) {
		frames.add(CCTextureCache.sharedTextureCache().addImage(path));
	}

	public ArrayList<CCTexture2D> frames() {
		return frames;
	}
}
