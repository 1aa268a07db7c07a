package app.splash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class ProcessUtils {
   public static String getCurrentProcessName(Context context) {
      String name = ProcessUtils.readProcessNameFromProc();
      if(TextUtils.isEmpty(name)) {
         name = ProcessUtils.getProcessNameFromActivityManager(context);
      }

      if(TextUtils.isEmpty(name)) {
         name = "";
      }

      return name;
   }

   public static String getProcessNameFromActivityManager(Context context) {
      try {
         int pid = Process.myPid();
         List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
         if(processes == null) {
            return "";
         }

         for(ActivityManager.RunningAppProcessInfo info : processes) {
            if(info.pid == pid) {
               return info.processName;
            }
         }
      }
      catch(Exception e) {
      }

      return "";
   }

   public static String readProcessNameFromProc() {
      BufferedReader reader = null;
      String name;
      try {
         reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/cmdline"));
         name = reader.readLine();
         if(!TextUtils.isEmpty(name)) {
            name = name.trim();
         }
      }
      catch(Throwable e) {
         if(reader != null) {
            try {
               reader.close();
            }
            catch(IOException closeError) {
            }
         }

         return "";
      }

      try {
         reader.close();
      }
      catch(IOException e) {
      }

      return name;
   }

   public static boolean isMainProcess(Context context) {
      String processName = ProcessUtils.getCurrentProcessName(context);
      String packageName = context.getPackageName();
      if(TextUtils.isEmpty(processName) || TextUtils.isEmpty(packageName)) {
         return false;
      }

      return processName.equals(packageName);
   }
}
