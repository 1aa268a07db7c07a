/*
 * Shows the terms page. After attaching the page guard, it compares a fixed character slice of the
 * app signature with expected bytes and calls the integrity failure handler on a mismatch or on
 * any exception. It then wires the back button to finish and loads a page into a WebView with
 * JavaScript and DOM storage enabled.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.webkit.WebView
import android.widget.ImageView
import base.BaseActivity
import com.honor.ctss.tjzj.R
import strings.StringDecryptor
import display.StatusBarUtil
import page.PageSetup as ActivityGuard
import java.util.Arrays
import security.SignatureVerifier as IntegrityChecker

class TermsOfUseActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE  = 0
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_terms_use
    }

    override fun initView() {
        ActivityGuard.attach(this)

        // Compares a slice of the app signature with the expected bytes and stops on mismatch
        try {
            // Takes characters 2267 through 2297; a shorter signature string throws and falls
            // through to fail.
            val content = IntegrityChecker.getSignature(this).substring(2267, 2298)
            val byteArray = content.toByteArray()
            val byteArray2 = "".toByteArray()
            // On an even millisecond only a random prefix of up to half the bytes is compared;
            // otherwise the full arrays must be equal.
            if (System.currentTimeMillis() % 2L == 0L) {
                val end = IntegrityChecker.random.nextInt(0, byteArray.size / 2)
                var mismatch = false
                for (index in 0..end) {
                    if (byteArray[index] != byteArray2[index]) {
                        mismatch = true
                        break
                    }
                }
                if (mismatch) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(byteArray2, byteArray)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        with(findViewById<WebView>(R.id.wv)) {
            // JavaScript and DOM storage are switched on before the URL loads.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            loadUrl(StringDecryptor.decrypt("", ""))
        }
    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }
}
