/*
 * Opens the policy screen inherited from PolicyActivity, with the toolbar title chosen from an int
 * "path" extra. The two companion starters write 1 or 2 into that extra, and onCreate reads it
 * back once the base setup has run.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.lp.common.core.activity.PolicyActivity
import com.honor.ctss.tjzj.R

class MyPolicyActivity : PolicyActivity() {
    
    /**
     * Returns null when the layout has no view with this id, so onCreate then skips all toolbar
     * styling.
     */
    fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolbar()?.apply {
            // A value of 2 gives the service title. A value of 1, a missing extra (read as 0) or
            // any other value falls to the privacy policy title.
            when (intent.getIntExtra("path", 0)) {
                2 -> setTitle(R.string.service)
                else -> setTitle(R.string.ad_privacy_policy)
            }
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(R.drawable.icon_general_back_white)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }
    
    companion object {
        @JvmStatic
        fun startPrivacyPolicy(context: Context) {
            val intent = Intent(context, MyPolicyActivity::class.java)
            // NEW_TASK lets a caller holding a non-activity context, such as the application
            // context, start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("path", 1)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startTermsOfUse(context: Context) {
            val intent = Intent(context, MyPolicyActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("path", 2)
            context.startActivity(intent)
        }
    }
}
