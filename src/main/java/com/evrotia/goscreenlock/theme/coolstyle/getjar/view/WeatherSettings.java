/*
 * Keeps screen size, fonts and lock-screen options as static fields shared by all views.
 * loadSettings fills them from a Bundle and screen metrics. The scale helpers convert sizes from a
 * 720 by 1280 design to the current screen, so they return the design values until loadSettings
 * has run.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.StatusBarHelper;

/**
 * <br>类描述: 设置信息集合类
 */
public final class WeatherSettings 
{
    public static int use24HourTime = 1;
    public static boolean lockSound = false;
    public static boolean unlockSound = true;
    public static String dateFormat = "MMMM d";
    
    public static boolean displayDate = true;
    public static boolean quake = true;
    public static boolean fullscreen = false;
    public static boolean randomFlag = false;
    
    public static int callState = 0;
    public static int smsState = 0;
    public static int batteryState = 0;

    public static int batteryLevel = 50;
    
    public static int screenWidth = 720;
    public static int screenHeight = 1280;
    
    public static float widthScale = 1;
    public static float heightScale = 1;
    
    public static Typeface timeFont ;
	public static Typeface otherFont ;
	
	public static String lastFormat = null;
	public static int themeVariant = 0;

    public WeatherSettings()
    {
    }
    
    public static int scaleWidth(int value)
    {
    	// Multiplies before dividing so integer rounding happens once: 5 becomes 7 at width 1080,
    	// since 7.5 truncates.
    	return value*WeatherSettings.screenWidth/720;
    }
    
    public static int getHorizontalPadding()
    {
        return 20*screenWidth/720;
    }
    
    public static int getVerticalPadding()
    {
        // 20 pixels of the 1280-high design, which is 18 at height 1152.
        return 20*screenHeight/1280;
    }
    
    public static void loadSettings(Context context,Bundle bundle)
    {
    	// Fonts are loaded from assets only on the first call and reused afterwards.
    	if(otherFont==null)
    		otherFont = Typeface.createFromAsset(context.getResources().getAssets(),
    				"font/other.ttf");
    	if(timeFont==null)
    		timeFont = Typeface.createFromAsset(context.getResources().getAssets(),
    				"font/time.ttf");
    	
    	//获取数据
    	displayDate = bundle.getBoolean("isdisplaydate");
    	// Only the literal "default" maps to the built-in pattern; any other value, including null
    	// for a missing key, is stored as it is.
    	String sDateFormat = bundle.getString("dateformat");
    	if("default".equals(sDateFormat))
    	{
    		dateFormat = "MMMM d";
    	}else{
    		dateFormat = sDateFormat;
    	}
    	// Bundle getters return false or 0 for missing keys, so absent options turn off rather
    	// than keeping the defaults above.
    	lockSound = bundle.getBoolean("islocksound");
    	unlockSound = bundle.getBoolean("isunlocksound");
    	quake = bundle.getBoolean("isquake");
    	use24HourTime = bundle.getInt("istime24");
    	callState = bundle.getInt("call");
    	smsState = bundle.getInt("sms");
    	fullscreen = bundle.getBoolean("isfullscreen");
    	batteryState = bundle.getInt("batterystate");
    	batteryLevel = bundle.getInt("batterylevel");
    	
    	
    	screenWidth = StatusBarHelper.screenWidth;
    	// Outside fullscreen the status bar height is taken off the usable height.
    	if(fullscreen)
	    	screenHeight = StatusBarHelper.screenHeight;
    	else
    		screenHeight = StatusBarHelper.screenHeight - StatusBarHelper.statusBarHeight;
    	if(Build.DEVICE.endsWith("mx2")||
    			Build.DEVICE.endsWith("mx3"))
    	{
    		
    	}else if(Build.DEVICE.endsWith("mx4")){
    		
    	}
    	
    	// Math.random is below 1, so randomFlag is true about half the time, and a product of
    	// exactly 50 counts as false.
    	double rand = Math.random();
    	randomFlag = rand*100.0 > 50.0 ;
    }
}
