// Stand-in for Tencent Shadow's ShadowActivity (the plugin framework's rewritten Activity, not served on Maven
// Central). Here the app runs as a plain APK, so a ShadowActivity is an AppCompatActivity.
package com.tencent.shadow.core.runtime

import androidx.appcompat.app.AppCompatActivity

open class ShadowActivity : AppCompatActivity()
