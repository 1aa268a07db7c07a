package app.splash;

import java.util.HashMap;

public class RateLimiter {
   private static final HashMap<String, Long> lastCallTimes;

   static {
      lastCallTimes = new HashMap<String, Long>();
   }

   public static boolean isRateLimited(String key, int intervalMillis) {
      HashMap<String,Long> map = RateLimiter.lastCallTimes;
      Long time = map.get(key);
      long currentTime = System.currentTimeMillis();
      int limit = intervalMillis <= 0 ? 1000 : intervalMillis;

      if(time != null) {
         if((currentTime - time) < limit) {
            return true;
         }
      }

      map.put(key, currentTime);
      return false;
   }
}
