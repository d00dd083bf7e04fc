/*
 * Maps weather codes 2 to 8 to condition names; 0, 1 and every other value give "unknow", the same
 * tag WeatherIconView treats as having no themed icon.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

public final class WeatherCodeMapper
{
    public static String getConditionName(int idx)
    {
        switch (idx)
        {
        case 2:
        	return "sunny";	
        case 3:
        	return "cloudy";
        case 4:
        	return "overcast";
        case 5:
        	return "snowy";
        case 6:
        	return "fog";
        case 7:
        	return "rainy";
        case 8:
        	return "thunderstorm";
        case 1:
        case 0:
        default:
        	return "unknow";
        }
    }
}
