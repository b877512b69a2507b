package cn.zenmerio.wbcloud.modules;

import cn.zenmerio.wbcloud.modules.jg.JGVideoPlayActivity;

/**
 * The tracked video player of the older flow (started by VideoListActivity with the same extras as
 * JGVideoPlayActivity). It is the same screen under its older name: layout, progress saving and
 * questions all come from JGVideoPlayActivity, and the inherited static isFullScreen is what
 * CameraActivity reads. Its views are bound by VideoPlayActivity_ViewBinding.
 */
public class VideoPlayActivity extends JGVideoPlayActivity {
}
