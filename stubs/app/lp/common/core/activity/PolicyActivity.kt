// Stand-in for the vendor library's policy screen (app.lp PolicyActivity, not served): a toolbar over a WebView.
// The caller's extra `path` (1 = privacy policy, 2 = terms) picks a page of the vendor's; those addresses are not
// known here, so the WebView stays empty.
package app.lp.common.core.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.honor.ctss.tjzj.R

open class PolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this).apply {
            id = R.id.toolbar
            setBackgroundResource(R.color.theme_color_E8364F)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(WebView(this@PolicyActivity), LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
