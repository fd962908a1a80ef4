// Stand-in for the cocos2d-android engine's GL surface view: a plain view that the activity shows and that
// CCDirector attaches to. It draws nothing and leaves its touches to the activity.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}
}
