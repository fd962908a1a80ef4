// Stand-in for the cocos2d-android engine's CCLabel: a text in a box of given dimensions, with its alignment, font
// size and colour. It draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	public static final int LEFT = 0, CENTER = 1, RIGHT = 2;

	private String string;
	private int alignment;
	private float fontSize;
	private ccColor3B color = new ccColor3B(255, 255, 255);

	public static CCLabel makeLabel(String string, float width, float height, int alignment, float fontSize) {
		CCLabel label = new CCLabel();
		label.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		label.setContentSize(width, height);
		label.string = string;
		label.alignment = alignment;
		label.fontSize = fontSize;
		return label;
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
