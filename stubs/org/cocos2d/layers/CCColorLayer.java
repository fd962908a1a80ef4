// Stand-in for the cocos2d-android engine's CCColorLayer: a plain colour over the whole window, with its opacity.
// It draws nothing.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCNode {
	private ccColor4B color;

	public static CCColorLayer node(ccColor4B color) {
		CCColorLayer layer = new CCColorLayer();
		CGSize size = CCDirector.sharedDirector().winSize();
		layer.setContentSize(size.width, size.height);
		layer.color = color;
		layer.setOpacity(color.a);
		return layer;
	}
}
