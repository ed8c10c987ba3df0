/*
 * On create, the activity stores itself in Instance, builds the UnityPlayer and has DgsdkUtil
 * register its channel notifiers.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    public static UnityPlayerActivity Instance;
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        mUnityPlayer = new UnityPlayer(this);
        DgsdkUtil.getInstance().initQkNotifiers();
    }
}
