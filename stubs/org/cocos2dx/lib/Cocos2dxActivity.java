// Stand-in for the cocos2d-x engine's activity (the engine is not part of this project):
// it creates the game's Cocos2dxGLSurfaceView and shows it, with no renderer behind it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
