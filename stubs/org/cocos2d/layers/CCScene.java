// Stand-in for the cocos2d-android engine's CCScene: the root node of a screen, the size of the window.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCScene extends CCNode {
	public static CCScene node() {
		CCScene scene = new CCScene();
		CGSize size = CCDirector.sharedDirector().winSize();
		scene.setContentSize(size.width, size.height);
		return scene;
	}
}
