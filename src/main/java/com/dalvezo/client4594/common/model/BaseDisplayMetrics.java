/*
 * Holds screen measurements in public fields with no methods, so whoever creates an instance must
 * assign every value.
 */
package com.dalvezo.client4594.common.model;

public class BaseDisplayMetrics {
    
    public int displayWidth; // 屏幕宽度，单位：像素
    
    public int displayHeight; // 屏幕高度，单位：像素
    
    public float density; // 屏幕密度
    
    public float scaledDensity;// 显示字样字体的大小
    
    public int widthPixels; // 屏幕宽度，以像素为单位，如：480px
    
    public int heightPixels; // 屏幕高度，以像素为单位，如：800px
    
}
