// Stand-in for linphone mediastreamer2's AndroidVideoWindowImpl: the video window handed to the
// (stand-in) native engine through talk.setVideoWindow; no engine draws into it.
package org.linphone.mediastream.video;

import android.view.SurfaceView;

public class AndroidVideoWindowImpl {
    public AndroidVideoWindowImpl(SurfaceView renderingSurface, SurfaceView previewSurface) {}

    public void init() {}
}
