/*
 * String helpers that replace a fixed placeholder with the plugin's application id, or read a
 * string resource under a chosen locale.
 */
package com.tencent.shadow.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

public class ConvertUtil {
 /** Replaces the "applicationId" placeholder with the plugin's application id. */
 public static String convert(String toConvert){
  if(TextUtils.isEmpty(toConvert)){
   return toConvert;
  }
  return  toConvert.replaceAll("applicationId","com.example.plugin.app");
 }

 public static final String getText(Locale locale, int rid, Context context){
  // Copying the configuration first leaves the context's own locale untouched.
  Configuration config = new Configuration(context.getResources().getConfiguration());
  config.setLocale(locale);
  return context.createConfigurationContext(config).getResources().getString(rid);
 }
}
