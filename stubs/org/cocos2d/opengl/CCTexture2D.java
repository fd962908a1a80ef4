// Stand-in for the cocos2d-android engine's CCTexture2D: an image's asset path and its real pixel size. No GL.
package org.cocos2d.opengl;

public class CCTexture2D {
	private final String path;
	private final int width, height;

	public CCTexture2D(String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
