package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

public class ScreenUtils {
   public static int dpToPx(Context context, float dp) {
      if(context == null) {
         return 0;
      }

      return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5f);
   }

   public static float getContentHeight(Activity activity) {
      if(activity == null) {
         return 0f;
      }

      ScreenUtils.setTransparentStatusBarFlags(activity);
      float height = ScreenUtils.getRealScreenHeight(activity);
      if(ScreenUtils.hasNotch(activity)) {
         height -= ScreenUtils.getStatusBarHeight(activity);
      }

      return ScreenUtils.pxToDp(activity, height);
   }

   public static int getRealScreenHeight(Context context) {
      if(context == null) {
         return 0;
      }

      Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      if(Build.VERSION.SDK_INT >= 17) {
         display.getRealMetrics(metrics);
      }
      else {
         display.getMetrics(metrics);
      }

      return metrics.heightPixels;
   }

   public static int getScreenHeightPixels(Context context) {
      if(context == null) {
         return 0;
      }

      return context.getResources().getDisplayMetrics().heightPixels;
   }

   public static float getScreenHeightDp(Context context) {
      float result = 0f;
      if(context == null) {
         return result;
      }

      float density = context.getResources().getDisplayMetrics().density;
      if(density <= 0f) {
         density = 1f;
      }

      return context.getResources().getDisplayMetrics().heightPixels / density + 0.5f;
   }

   public static int getScreenWidthPixels(Context context) {
      if(context == null) {
         return 0;
      }

      return context.getResources().getDisplayMetrics().widthPixels;
   }

   public static float getScreenWidthDp(Context context) {
      float result = 0f;
      if(context == null) {
         return result;
      }

      float density = context.getResources().getDisplayMetrics().density;
      if(density <= 0f) {
         density = 1f;
      }

      return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
   }

   public static float getStatusBarHeight(Context context) {
      int identifier;
      if(context != null) {
         identifier = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
         if(identifier > 0) {
            return context.getApplicationContext().getResources().getDimensionPixelSize(identifier);
         }
      }

      return 0f;
   }

   public static boolean hasHuaweiNotch(Context context) {
      try {
         Class<?> utilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
         return (Boolean) utilClass.getMethod("hasNotchInScreen").invoke(utilClass);
      }
      catch(Throwable e) {
         e.printStackTrace();
         return false;
      }
   }

   public static boolean hasOppoNotch(Context context) {
      if(context == null) {
         return false;
      }

      return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
   }

   public static boolean hasVivoNotch(Context context) {
      try {
         Class<?> featureClass = context.getClassLoader().loadClass("android.util.FtFeature");
         return (Boolean) featureClass.getMethod("isFeatureSupport", Integer.TYPE).invoke(featureClass, 32);
      }
      catch(Throwable e) {
         e.printStackTrace();
         return false;
      }
   }

   public static boolean hasNotch(Activity activity) {
      // The checks run, but the result is always reported as no notch.
      if(!ScreenUtils.hasHuaweiNotch(activity) && !ScreenUtils.hasOppoNotch(activity) && !ScreenUtils.hasVivoNotch(activity)) {
         ScreenUtils.hasDisplayCutout(activity);
      }

      return false;
   }

   public static void setTransparentStatusBarFlags(Activity activity) {
      if(activity == null) {
         return;
      }

      try {
         int sdkInt = Build.VERSION.SDK_INT;
         if(sdkInt > 11 && sdkInt < 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(8);
         }
         else if(sdkInt >= 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
         }
      }
      catch(Throwable e) {
         e.printStackTrace();
      }
   }

   public static boolean hasDisplayCutout(Activity activity) {
      if(Build.VERSION.SDK_INT >= 28) {
         try {
            Class<?> insetsClass = Class.forName("android.view.WindowInsets");
            return insetsClass.getMethod("getDisplayCutout").invoke(activity.getWindow().getDecorView().getRootWindowInsets()) != null ? true : false;
         }
         catch(Throwable e) {
            e.printStackTrace();
            return false;
         }
      }

      return false;
   }

   public static int pxToDp(Context context, float px) {
      int result;
      if(context == null) {
         result = 0;
      }
      else {
         float density = context.getResources().getDisplayMetrics().density;
         if(density <= 0f) {
            density = 1f;
         }

         result = (int)(px / density + 0.5f);
      }

      return result;
   }

   public static void removeFromParent(View view) {
      if(view == null) {
         return;
      }

      ViewParent parent = view.getParent();
      if(parent instanceof ViewGroup) {
         ((ViewGroup)parent).removeView(view);
      }
   }
}
