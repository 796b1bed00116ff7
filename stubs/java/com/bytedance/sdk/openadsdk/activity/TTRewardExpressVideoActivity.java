// Stand-in for the ByteDance ad SDK's reward-video activity (com.bytedance.sdk.openadsdk, not served). The app
// only uses its class name (to keep SDK tasks off that screen); the stand-in ads never start it.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTRewardExpressVideoActivity extends Activity {
}
