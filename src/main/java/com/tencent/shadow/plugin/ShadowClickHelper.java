/*
 * Sends a navigation request to the host through the ShadowMiniApplication singleton, tagged with
 * code 14 and the sender's class name. Nothing is sent when the view, context or application
 * instance is null.
 */
package com.tencent.shadow.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class ShadowClickHelper {

  public static void navToHost(View view, String hostClassName){
    if(view != null) {
      navToHost(view.getContext(), hostClassName);
    }
  }

  public static void navToHost(Context context, String hostClassName){
      if(context != null) {
        ShadowMiniApplication application = ShadowMiniApplication.getInstance();
        if (application != null) {
          // getCanonicalName returns null for anonymous and local classes, so service can be null
          // here.
          String service = context.getClass().getCanonicalName();
          // A null or empty target falls back to the sender's own class name, which is what the
          // one-argument overload always sends.
          if (TextUtils.isEmpty(hostClassName)) {
            hostClassName = service;
          }
          application.sendToHost(context, ShadowMiniApplication.getPluginKey(), 14, service, null, hostClassName);
      }
    }
  }

  public static void navToHost(Context context){
    if(context != null) {
      ShadowMiniApplication application = ShadowMiniApplication.getInstance();
      if (application != null) {
        String service = context.getClass().getCanonicalName();
        application.sendToHost(context, ShadowMiniApplication.getPluginKey(), 14, service, null, service);
      }
    }
  }
}
