package app.splash;

import android.app.Activity;
import android.os.Build;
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
         int flags = 2;
         if(sdkInt >= 16) {
            flags = 1794;
         }

         if(sdkInt >= 19) {
            flags |= 4096;
         }

         window.getDecorView().setSystemUiVisibility(flags);
      }

      if(sdkInt >= 28) {
         if("".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
               WindowManager.LayoutParams attributes = window.getAttributes();
               Field cutoutField = attributes.getClass().getDeclaredField("layoutInDisplayCutoutMode");
               cutoutField.setAccessible(true);
               cutoutField.setInt(attributes, 1);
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
         int flags = 4;
         if(sdkInt >= 16) {
            flags = 1284;
         }

         if(sdkInt >= 23) {
            flags |= 8192;
         }

         window.getDecorView().setSystemUiVisibility(flags);
      }

      if(sdkInt >= 28) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.layoutInDisplayCutoutMode = 1;
         window.setAttributes(attributes);
      }

      if(sdkInt >= 21) {
         window.setStatusBarColor(0);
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
