// Stand-in for the cocos2d-android engine's CGSize: a plain width and height.
package org.cocos2d.types;

public class CGSize {
	public float width, height;

	public CGSize(float w, float h) {
		width = w;
		height = h;
	}
}
