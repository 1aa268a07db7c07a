package app.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class StatusBarUtils {
   private static void setNavBarTransparent(Window window) {
      if(window == null) {
         return;
      }

      try {
         String methodName;
         if(Build.VERSION.SDK_INT < 23) {
            methodName = "setSystemUiVisibility";
         }
         else {
            methodName = "setNavigationBarColor";
         }

         Window.class.getMethod(methodName, Integer.TYPE).invoke(window, 0);
      }
      catch(Exception e) {
      }
   }

   public static void setImmersiveStatusBar(Activity activity) {
      if(activity == null) {
         return;
      }

      Window window = activity.getWindow();
      if(window == null) {
         return;
      }

      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt >= 14) {
         int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
         if(sdkInt >= 16) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
         }

         if(sdkInt >= 19) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
         }

         window.getDecorView().setSystemUiVisibility(flags);
      }

      if(sdkInt >= 28) {
         if("".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
               WindowManager.LayoutParams attributes = window.getAttributes();
               Field cutoutField = attributes.getClass().getDeclaredField("layoutInDisplayCutoutMode");
               cutoutField.setAccessible(true);
               cutoutField.setInt(attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
               window.setAttributes(attributes);
            }
            catch(Exception e) {
            }
         }
      }

      if("".equals(Build.MANUFACTURER)) {
         StatusBarUtils.setNavBarTransparent(window);
      }
   }

   public static void setLayoutFullscreen(Activity activity) {
      if(activity == null) {
         return;
      }

      Window window = activity.getWindow();
      if(window == null) {
         return;
      }

      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt >= 14) {
         int flags = View.SYSTEM_UI_FLAG_FULLSCREEN;
         if(sdkInt >= 16) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
         }

         if(sdkInt >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
         }

         window.getDecorView().setSystemUiVisibility(flags);
      }

      if(sdkInt >= 28) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
         window.setAttributes(attributes);
      }

      if(sdkInt >= 21) {
         window.setStatusBarColor(Color.TRANSPARENT);
      }
   }

   public static void clearSystemUiFlags(Activity activity) {
      if(activity == null) {
         return;
      }

      Window window = activity.getWindow();
      if(window == null) {
         return;
      }

      if(Build.VERSION.SDK_INT >= 14) {
         window.getDecorView().setSystemUiVisibility(0);
      }
   }

   public static void resetStatusBar(Activity activity) {
      if(activity == null) {
         return;
      }

      Window window = activity.getWindow();
      if(window == null) {
         return;
      }

      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt >= 14) {
         window.getDecorView().setSystemUiVisibility(0);
      }

      if(sdkInt >= 21) {
         window.setStatusBarColor(activity.getResources().getColor(android.R.color.black));
      }
   }
}
