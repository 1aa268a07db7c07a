package navigationbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The bottom tab bar of the main screen. */
open class BaseBottomView(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs)
